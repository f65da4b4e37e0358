/*
 * Dagger component that injects VisionFragment from VisionModule and the bindings
 * ApplicationComponent exposes, sharing @PerFragment objects within one component.
 */
package weldetro.netpoint.weldetro.ui.vision;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(modules = VisionModule.class, dependencies = ApplicationComponent.class)
public interface VisionComponent {

    void inject(VisionFragment visionFragment);

}
