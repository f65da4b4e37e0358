package weldetro.netpoint.weldetro.ui.base.personal.lce;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * A base fragment for implementing a Model-View-Presenter (MVP) pattern, as well as the Loading-Content-Error (LCE) pattern.
 * When all 'generic' methods and views need to be implemented, this one needs to be extended, otherwise use 'LcePersonalFragment'.
 *
 * @param <V> The view, must implement the {@link LcePersonalView}
 * @param <P> The presenter, must use the {@link LcePersonalPresenter} and implement this interface
 * @param <M> The model data as return type for the view
 */
public abstract class StrLcePersonalFragment<M, V extends LcePersonalView, P extends LcePersonalPresenter<V, M>> extends LcePersonalFragment<SwipeRefreshLayout, M, V, P> {

    /*
        Fragment (Life-cycle)
     */

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A swipe reloads with pullToRefresh true, so the content stays and errors go to a
        // Snackbar.
        contentView.setOnRefreshListener(() -> loadData(true));
    }

    @Override
    public void showContent() {
        super.showContent();

        contentView.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);

        // The refresh spinner stops after super has chosen between the full-screen error and the
        // Snackbar.
        contentView.setRefreshing(false);
    }
}
