/*
 * Declares the per-fragment injector for the orthodontist chooser, drawing on OrthoChooserModule
 * and the application component to fill the fragment's fields.
 */
package weldetro.netpoint.weldetro.ui.orthochooser;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(
        modules = OrthoChooserModule.class,
        dependencies = ApplicationComponent.class
)
public interface OrthoChooserComponent {
    void inject(OrthoChooserFragment orthoChooserFragment);
}
