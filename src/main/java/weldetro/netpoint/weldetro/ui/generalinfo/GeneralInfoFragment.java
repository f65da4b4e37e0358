/*
 * Displays general contact details (website, email, phone, opening hours, address) with a static
 * map image, and offers buttons to get a route, open a map, call, send mail and share. Dagger
 * fills the presenter in injectDependencies; onViewCreated sets the title and calls
 * loadData(false), which goes to the presenter held by the base class. The result arrives in
 * showData, which stores the GeneralInfo in the generalInfo field and fills the views. The click
 * handlers read that stored field, so they rely on showData having already delivered data.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.GeneralInfo;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;
import weldetro.netpoint.weldetro.utility.IntentUtility;

import javax.inject.Inject;

public class GeneralInfoFragment extends StrLcePersonalFragment<GeneralInfo, GeneralInfoView, GeneralInfoPresenter> implements GeneralInfoView {

    @Inject
    GeneralInfoPresenter generalInfoPresenter;
    @BindView(R.id.txt_website)
    TextView mWebsite;
    @BindView(R.id.txt_email)
    TextView mEmail;
    @BindView(R.id.txt_phone)
    TextView mPhone;
    @BindView(R.id.txt_opening_hours)
    TextView mOpeningHours;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.img_gmaps_map)
    ImageView mMap;
    @BindView(R.id.img_useful)
    ImageView mIconShare;
    @BindView(R.id.img_times)
    ImageView mIconTime;
    @BindView(R.id.img_contact)
    ImageView mIconContact;
    private GeneralInfo generalInfo;

    public static GeneralInfoFragment newInstance() {
        return new GeneralInfoFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title is a fixed string rather than a string resource.
        getActivity().setTitle("Algemeen");

        // false marks a normal load rather than pull-to-refresh; the presenter inverts it, so the
        // model is asked with true.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public GeneralInfoPresenter getPresenter() {
        return generalInfoPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_general_info;
    }

    @Override
    protected void injectDependencies() {
        // Builds this screen's component on top of the application component and injects
        // generalInfoPresenter into this fragment.
        DaggerGeneralInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected boolean needAuthentication() {
        return false;
    }

    @Override
    public void showData(GeneralInfo data) {
        super.showData(data);
        setInfo(data);
    }

    /**
     * The field is replaced even when the argument is null, but the views are then left showing
     * whatever they held before.
     */
    private void setInfo(GeneralInfo generalInfo) {
        this.generalInfo = generalInfo;
        if (generalInfo != null) {
            mWebsite.setText(generalInfo.getWebsite());
            mEmail.setText(generalInfo.getEmailadres());
            mPhone.setText(generalInfo.getTelefoon());
            mOpeningHours.setText(generalInfo.getOpeningHours());
            mAddress.setText(generalInfo.getAddress());
            // For latitude 52.1 and longitude 5.3 the marker part becomes
            // markers=color:orange%7Clabel:S%7C52.1,5.3, where %7C is the encoded '|' separator;
            // zoom 15 and size 450x200 are fixed.
            String url = "https://maps.googleapis.com/maps/api/staticmap?zoom=15&size=450x200" +
                    "&maptype=roadmap&markers=color:orange%7Clabel:S%7C" + generalInfo.getLatitude() + "," +
                    generalInfo.getLongitude() + "&key=" + getActivity().getString(R.string.google_api_key);
            // Picasso fetches the image in the background and sets it on mMap when it arrives.
            Picasso.with(getActivity()).load(url).into(mMap);
        }
    }

    @OnClick(R.id.btn_gmaps_route)
    public void routeOrtho() {
        Intent intent = IntentUtility.createRouteIntent(generalInfo.getAddress());
        startActivity(intent);
    }

    @OnClick(R.id.btn_gmaps)
    public void orthoMaps() {
        Intent i = IntentUtility.createMapsIntent(generalInfo.getLongitude(), generalInfo.getLatitude());
        startActivity(i);
    }

    @OnClick(R.id.btn_contact_call)
    public void callOrtho() {
        Intent intent = IntentUtility.createDialerIntent(generalInfo.getTelefoon());
        startActivity(intent);
    }

    @OnClick(R.id.btn_contact_mail)
    public void openLinkMail() {
        // The mail body is a single space, and the subject comes from a string resource.
        Intent intent = IntentUtility.createMailIntent(getActivity(), generalInfo.getEmailadres(), getString(R.string.mail_subject_default), " ");
        startActivity(intent);
    }

    @OnClick(R.id.btn_share_other)
    public void openLinkAdditional() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The share text is the message_share_other resource formatted with the app name and a
        // fixed second argument, then parsed from HTML into styled text.
        sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(getString(R.string.message_share_other, getString(R.string.app_name), "vendor.example")));
        sendIntent.setType("text/html");
        startActivity(sendIntent);
    }
}
