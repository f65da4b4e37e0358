/*
 * Per-fragment Dagger component whose PersonalInfoModule bindings, on top of ApplicationComponent,
 * serve both the personal info screen and its edit screen.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditFragment;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(modules = PersonalInfoModule.class, dependencies = ApplicationComponent.class)
public interface PersonalInfoComponent {

    void inject(PersonalInfoFragment personalInfoFragment);

    void inject(PersonalInfoEditFragment personalInfoEditFragment);

}
