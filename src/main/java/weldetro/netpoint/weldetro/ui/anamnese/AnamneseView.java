/*
 * Callbacks the presenter uses for load and upload progress, loaded data and errors. The
 * no-argument showError is used when there is no message; the String variant shows the server's
 * message.
 */
package weldetro.netpoint.weldetro.ui.anamnese;

import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.CaseHistory;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalView;

public interface AnamneseView extends PersonalView {

    void showLoading();

    void showEmpty();

    void showData(CaseHistory caseHistory);

    void showError();

    void showError(String message);

    void showUploading();

    void showUploadingFailed();

    void showUploadingSucceeded();
}
