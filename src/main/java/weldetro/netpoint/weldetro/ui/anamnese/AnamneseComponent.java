/*
 * Dagger component that injects AnamneseFragment from the application-wide graph plus
 * AnamneseModule, with bindings scoped to one fragment's lifetime.
 */
package weldetro.netpoint.weldetro.ui.anamnese;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = AnamneseModule.class
)
public interface AnamneseComponent {

    void inject(AnamneseFragment fragment);
}
