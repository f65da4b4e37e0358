/*
 * Dagger component that injects PhotoFragment from PhotoModule and the bindings
 * ApplicationComponent exposes, sharing @PerFragment objects within one component.
 */
package weldetro.netpoint.weldetro.ui.photos;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(modules = PhotoModule.class, dependencies = ApplicationComponent.class)
public interface PhotoComponent {

    void inject(PhotoFragment photoFragment);

}
