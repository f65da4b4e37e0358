package weldetro.netpoint.weldetro.ui.base.personal.lce;

import weldetro.netpoint.weldetro.ui.base.personal.PersonalView;

/**
 * A custom view, implementing the Model-View-Presenter pattern, and the Loading-Content-Error pattern.
 *
 * @param <M> The model data as return type for the view
 */
public interface LcePersonalView<M> extends PersonalView {

    /**
     * Starts showing the loading information on the view.
     */
    void showLoading(final boolean pullToRefresh);

    /**
     * The retrieved content will be shown since the view stopped loading.
     */
    void showContent();

    /**
     * Display an error message if unsuccessful loading.
     */
    void showError(final Throwable error, final boolean pullToRefresh);

    /**
     * Show (or refresh) it's data
     */
    void showData(final M data);

    /**
     * Will be called when there is no data. No loading or error messages.
     */
    void showEmpty();

    /**
     * Loads the data again using (MVP) presenter.
     */
    void loadData(final boolean pullToRefresh);
}
