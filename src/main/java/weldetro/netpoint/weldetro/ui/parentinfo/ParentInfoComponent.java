/*
 * Per-fragment Dagger component that draws on ApplicationComponent and ParentInfoModule to fill a
 * ParentInfoFragment's injected fields.
 */
package weldetro.netpoint.weldetro.ui.parentinfo;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(modules = ParentInfoModule.class, dependencies = ApplicationComponent.class)
public interface ParentInfoComponent {

    void inject(ParentInfoFragment parentInfoFragment);

}
