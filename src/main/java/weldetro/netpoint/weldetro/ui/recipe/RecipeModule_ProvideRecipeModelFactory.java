/*
 * Dagger factory that builds a RecipeModel by passing the WeldeTroApi from its provider to
 * RecipeModule.provideRecipeModel.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.RecipeModel;

import javax.inject.Provider;

/**
 * Caches nothing. Every get() builds a new model from the current WeldeTroApi provider value.
 */
public final class RecipeModule_ProvideRecipeModelFactory implements Factory<RecipeModel> {
  private final RecipeModule module;

  private final Provider<WeldeTroApi> weldeTroApiProvider;

  public RecipeModule_ProvideRecipeModelFactory(
      RecipeModule module, Provider<WeldeTroApi> weldeTroApiProvider) {  
    // These asserts take effect only with assertions enabled.
    assert module != null;
    this.module = module;
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
  }

  @Override
  public RecipeModel get() {  
    // A null from provideRecipeModel throws with the message below instead of being passed on to
    // the presenter.
    return Preconditions.checkNotNull(
        module.provideRecipeModel(weldeTroApiProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecipeModel> create(
      RecipeModule module, Provider<WeldeTroApi> weldeTroApiProvider) {  
    return new RecipeModule_ProvideRecipeModelFactory(module, weldeTroApiProvider);
  }
}
