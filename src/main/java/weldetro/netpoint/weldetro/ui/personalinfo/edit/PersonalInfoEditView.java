/*
 * Screen states the edit presenter sets during a save: saving, saved or failed.
 */
package weldetro.netpoint.weldetro.ui.personalinfo.edit;

import weldetro.netpoint.weldetro.ui.base.personal.PersonalView;

public interface PersonalInfoEditView extends PersonalView {

    void showSaving();

    void showSaved();

    void showSaveError();
}
