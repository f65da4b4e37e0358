/*
 * Hosts the three-page appointment-making flow and shows its loading, error, empty and data
 * states. Dagger injects a presenter, and onViewCreated installs the pager adapter, then attaches
 * and starts that presenter. dataLoader picks a presenter request based on the visible page, and
 * the presenter reports back through the MakeAppointmentView methods. showingData decides whether
 * a later error replaces the screen or only shows a snackbar.
 */
package weldetro.netpoint.weldetro.ui.appointments.make;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.appointments.make.subfragments.MakeAppointmentBaseFragment;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment;

import javax.inject.Inject;

import timber.log.Timber;

public class MakeAppointmentFragment extends PersonalFragment<MakeAppointmentView, MakeAppointmentPresenter>
        implements MakeAppointmentView {

    @Inject
    MakeAppointmentPresenter makeAppointmentPresenter;

    @BindView(R.id.layout_message)
    View messageView;
    @BindView(R.id.text_message)
    TextView messageText;
    @BindView(R.id.image_message)
    ImageView messageImage;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    FragmentPagerAdapter fragmentPagerAdapter;

    /**
     * Is true once data or the empty state has been shown. After that, errors leave the content in
     * place and only show a snackbar.
     */
    private boolean showingData = false;


    public static MakeAppointmentFragment newInstance() {
        return new MakeAppointmentFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle("Afspraak maken");

        // The adapter is installed before the presenter is attached and started, because showData
        // reads both fragmentPagerAdapter and viewPager.
        fragmentPagerAdapter = new MakeAppointmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentPagerAdapter);

        makeAppointmentPresenter.attachView(this);
        makeAppointmentPresenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching after the views are torn down stops the presenter from calling back into views
        // that no longer exist.
        makeAppointmentPresenter.detachView();
    }

    @Override
    public void showScreenContent() {
        super.showScreenContent();

        setUpViews();
        // Resetting the flag means a failure of this first load shows the full-screen error rather
        // than a snackbar.
        showingData = false;
        dataLoader();
        // Pull-to-refresh reloads only the page currently visible.
        swipeRefreshLayout.setOnRefreshListener(() -> dataLoader());

    }

    @Override
    public void hideScreenContent() {

    }

    private void setUpViews() {
    }

    // Loads the data belonging to the currently visible page.
    final void dataLoader() {

        // Page index selects the request. For example, the second page (index 1) calls
        // sendPreferences(false), and any index outside 0 to 2 sends nothing. Every call passes
        // false, so refreshes also take the non-pull-to-refresh paths in showLoading and
        // showError.
        switch (viewPager.getCurrentItem()) {
            case 0:
                makeAppointmentPresenter.loadAppointments(false);
                break;
            case 1:
                makeAppointmentPresenter.sendPreferences(false);
                break;
            case 2:
                makeAppointmentPresenter.loadPossibleAppointments(false);
                break;
        }

    }


    @Override
    public MakeAppointmentPresenter getPresenter() {
        return makeAppointmentPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_make_appointment;
    }

    @Override
    protected void injectDependencies() {
        // Each call builds a new component, so the PerFragment-scoped presenter and model are new
        // for every injection.
        DaggerMakeAppointmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    public void showData(Object data) {
        // Marks data as shown and clears every loading or message indicator. It then passes the
        // data to the MakeAppointmentBaseFragment that the adapter returns for the current pager
        // position.
        showingData = true;
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        ((MakeAppointmentBaseFragment) fragmentPagerAdapter.getItem(viewPager.getCurrentItem())).showData(data);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

        // Pull-to-refresh uses the layout's own spinner. Otherwise the central progress bar is
        // shown and any earlier message is hidden, while the content's visibility stays as it was.
        if (pullToRefresh) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);

        }
    }

    @Override
    public void showError(boolean pullToRefresh) {
        Timber.d ("showError (" + pullToRefresh + ")");

        // The spinner is stopped in every case, so a failed refresh never leaves it running.
        swipeRefreshLayout.setRefreshing(false);

        // Example: the first load fails with showingData false and pullToRefresh false, so the
        // content is replaced by the error message. A failure after data arrived only shows the
        // short snackbar.
        if (pullToRefresh || showingData) {
            Snackbar.make(getView(), R.string.text_error_loading_general_short, Snackbar.LENGTH_SHORT).show();
        } else {
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
            messageText.setText(R.string.text_error_loading_general);
            messageImage.setImageResource(R.drawable.ic_sentiment_very_dissatisfied_gray_120dp);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        // The empty state counts as shown content, so a later failed reload shows a snackbar over
        // it instead of replacing it.
        showingData = true;
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        messageText.setText(R.string.appointments_empty);
        messageImage.setImageResource(R.drawable.ic_empty_glass_gray_120dp);
        messageView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button_message)
    public void onMessageButtonClicked() {
        Timber.d("Button clicked");
        // The message-view button retries the request for the page currently visible.
        dataLoader();
    }
}
