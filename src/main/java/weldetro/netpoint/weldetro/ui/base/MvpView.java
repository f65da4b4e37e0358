package weldetro.netpoint.weldetro.ui.base;

/**
 * Marker for the views a {@link Presenter} drives.
 */
public interface MvpView {
}
