/*
 * Declares the fragment-scoped injector for RecipeFragment, built on ApplicationComponent's
 * objects and RecipeModule's providers.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(
    dependencies = ApplicationComponent.class,
    modules = RecipeModule.class
)
public interface RecipeComponent {
  void inject(RecipeFragment recipeFragment);
}
