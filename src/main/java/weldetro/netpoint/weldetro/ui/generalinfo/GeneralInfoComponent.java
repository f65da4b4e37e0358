/*
 * Per-fragment Dagger component that adds GeneralInfoModule's bindings to ApplicationComponent's
 * and injects GeneralInfoFragment.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(modules = GeneralInfoModule.class, dependencies = ApplicationComponent.class)
public interface GeneralInfoComponent {

    void inject(GeneralInfoFragment generalInfoFragment);

}
