/*
 * Dagger factory that builds the RecipeAdapter by passing a PrettyTime from its provider to
 * RecipeModule.provideRecipeAdapter. Scoping to one adapter per fragment is done outside this
 * class.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class RecipeModule_ProvideRecipeAdapterFactory implements Factory<RecipeAdapter> {
  private final RecipeModule module;

  private final Provider<PrettyTime> prettyTimeProvider;

  public RecipeModule_ProvideRecipeAdapterFactory(
      RecipeModule module, Provider<PrettyTime> prettyTimeProvider) {  
    // These asserts run only when the JVM has assertions enabled, so a null argument is otherwise
    // stored unchecked.
    assert module != null;
    this.module = module;
    assert prettyTimeProvider != null;
    this.prettyTimeProvider = prettyTimeProvider;
  }

  @Override
  public RecipeAdapter get() {  
    // Each call fetches PrettyTime from the provider and creates a new adapter. A null from the
    // module throws with the message below.
    return Preconditions.checkNotNull(
        module.provideRecipeAdapter(prettyTimeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecipeAdapter> create(
      RecipeModule module, Provider<PrettyTime> prettyTimeProvider) {  
    return new RecipeModule_ProvideRecipeAdapterFactory(module, prettyTimeProvider);
  }
}
