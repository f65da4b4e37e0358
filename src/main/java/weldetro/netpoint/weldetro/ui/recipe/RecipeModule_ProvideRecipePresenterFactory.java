/*
 * Dagger factory that builds the RecipePresenter by asking its two providers for a RecipeModel and
 * a PatientSessionHandler, then passing both to RecipeModule.provideRecipePresenter. Through the
 * model provider, each get creates a new model as well.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.RecipeModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class RecipeModule_ProvideRecipePresenterFactory implements Factory<RecipePresenter> {
  private final RecipeModule module;

  private final Provider<RecipeModel> recipeModelProvider;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public RecipeModule_ProvideRecipePresenterFactory(
      RecipeModule module, 
      Provider<RecipeModel> recipeModelProvider, 
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
    assert module != null;
    this.module = module;
    assert recipeModelProvider != null;
    this.recipeModelProvider = recipeModelProvider;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  @Override
  public RecipePresenter get() {  
    // The two providers are called in argument order, model first. A null presenter throws with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideRecipePresenter(recipeModelProvider.get(), patientSessionHandlerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static create method is another way to build the factory and gives the same result as the
   * constructor.
   */
  public static Factory<RecipePresenter> create(
      RecipeModule module, 
      Provider<RecipeModel> recipeModelProvider, 
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
    return new RecipeModule_ProvideRecipePresenterFactory(module, recipeModelProvider, patientSessionHandlerProvider);
  }
}
