/*
 * Shows the orthodontist list with its loading, error and empty states, acting as the view for the
 * injected presenter. onViewCreated sets up the list and pull-to-refresh, attaches to the
 * presenter and starts a first load; onDestroyView detaches. The presenter drives the screen
 * through the show methods, which switch between the spinner, the refresh layout and the message
 * panel. The pullToRefresh flag separates a swipe reload, which keeps the current list, from a
 * full load.
 */
package weldetro.netpoint.weldetro.ui.orthochooser;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.model.Orthodontist;
import weldetro.netpoint.weldetro.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class OrthoChooserFragment extends BaseFragment implements OrthoChooserView {

    @BindView(R.id.button_message)
    Button messageButton;
    @BindView(R.id.image_message)
    ImageView messageImage;
    @BindView(R.id.text_message)
    TextView messageText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.layout_message)
    View messageView;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    OrthoChooserPresenter orthoChooserPresenter;
    @Inject
    OrthoChooserAdapter orthoChooserAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
        // The views are set up before attaching, so any presenter callback already finds the
        // adapter and refresh listener in place.
        orthoChooserPresenter.attachView(this);
        // false marks a full load, so showLoading shows the central progress bar rather than the
        // swipe indicator.
        orthoChooserPresenter.loadOrthos(false);
    }


    public void setUpViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(orthoChooserAdapter);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.primary_dark);
        swipeRefreshLayout.setColorSchemeResources(R.color.accent);
        // A swipe reloads with pullToRefresh true, so loading and error feedback use the refresh
        // indicator and a Snackbar instead of the full-screen panels.
        swipeRefreshLayout.setOnRefreshListener(() -> orthoChooserPresenter.loadOrthos(true));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        orthoChooserPresenter.detachView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mvp_recyclerview;
    }

    @Override
    protected void injectDependencies() {
        DaggerOrthoChooserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // On a swipe, only the refresh indicator spins and the list stays visible. On a full load,
        // the progress bar appears and any earlier message is hidden.
        if (pullToRefresh) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showData(List<Orthodontist> data) {

        orthoChooserAdapter.setData(data);
        orthoChooserAdapter.notifyDataSetChanged();
        // Stops every loading indicator, hides the message panel, and shows the list layout again
        // after an earlier error or empty state hid it.
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(boolean pullToRefresh) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed swipe keeps the old list and shows a short Snackbar. A failed full load
        // replaces the list with the error panel, whose button starts a new load.
        if (pullToRefresh) {
            Snackbar
                    .make(getView(), R.string.text_error_loading_orthos_short, Snackbar.LENGTH_SHORT)
                    .show();
        } else {
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
            messageText.setText(R.string.text_error_loading_orthos);
            messageImage.setImageResource(R.drawable.ic_sentiment_very_dissatisfied_gray_120dp);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        // Stops the swipe indicator here as well, since an empty result can follow either kind of
        // load.
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        messageText.setText(R.string.text_no_orthos);
        messageImage.setImageResource(R.drawable.ic_empty_glass_gray_120dp);
        messageView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button_message)
    public void onMessageButtonClicked() {
        // Retrying from the message panel counts as a full load, so the progress bar shows again.
        orthoChooserPresenter.loadOrthos(false);
    }
}
