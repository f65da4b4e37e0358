/*
 * Contract for a presenter that attaches to and detaches from a view of type V.
 */
package weldetro.netpoint.weldetro.ui.base;

public interface Presenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();
}
