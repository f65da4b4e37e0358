/*
 * Fragment that shows a block of parent information text on top of an LCE base fragment.
 * injectDependencies builds a fresh ParentInfoComponent and injects the presenter, onViewCreated
 * sets the title and starts that presenter, and showData writes the received text into the bound
 * TextView after re-decoding it. Each injectDependencies call builds a new component, so the
 * per-fragment scope yields one presenter per call.
 */
package weldetro.netpoint.weldetro.ui.parentinfo;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.ParentInfo;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

public class ParentInfoFragment extends StrLcePersonalFragment<ParentInfo, ParentInfoView, ParentInfoPresenter>
        implements ParentInfoView {

    @BindView(R.id.txt_information_for_parents)
    TextView txtInformation;

    @BindView(R.id.cv_info_parents)
    CardView mCardInfoParents;

    @Inject
    ParentInfoPresenter parentInfoPresenter;

    public static ParentInfoFragment newInstance() {
        return new ParentInfoFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Info voor ouders");
        // parentInfoPresenter stays null until injectDependencies has run, so start() throws if
        // injection has not happened by this point.
        parentInfoPresenter.start();
    }

    @Override
    public ParentInfoPresenter getPresenter() {
        return parentInfoPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_parents;
    }

    @Override
    protected void injectDependencies() {
        DaggerParentInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void showData(ParentInfo data) {

        super.showData(data);

        // Re-decode text that arrived as ISO-8859-1 but holds UTF-8 bytes
        try {
            // Example: é sent as the UTF-8 bytes C3 A9 but read as ISO-8859-1 shows as Ã©.
            // getBytes returns C3 A9, and decoding those bytes as UTF-8 gives é again.
            txtInformation.setText(new String(data.getInformation().getBytes("iso-8859-1"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }
}
