/*
 * Callbacks the orthodontist presenter drives: loading and error echo the pull-to-refresh flag,
 * and showEmpty covers null or empty results.
 */
package weldetro.netpoint.weldetro.ui.orthochooser;

import weldetro.netpoint.weldetro.model.Orthodontist;
import weldetro.netpoint.weldetro.ui.base.MvpView;

import java.util.List;

public interface OrthoChooserView extends MvpView {

    void showLoading(boolean pullToRefresh);

    void showError(boolean pullToRefresh);

    void showEmpty();

    void showData(List<Orthodontist> orthodontistList);
}
