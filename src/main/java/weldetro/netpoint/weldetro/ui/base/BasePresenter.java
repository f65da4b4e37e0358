/*
 * Stores one view at a time. attachView replaces any earlier view. detachView sets it to null,
 * after which getMvpView returns null.
 */
package weldetro.netpoint.weldetro.ui.base;

/**
 * Holds the attached view; subclasses reach it through getMvpView().
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    private V mvpView;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    /**
     * Throws MvpViewNotAttachedException when no view is held, so callers stop before touching a
     * null view.
     */
    public void checkViewAttached() {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }
}
