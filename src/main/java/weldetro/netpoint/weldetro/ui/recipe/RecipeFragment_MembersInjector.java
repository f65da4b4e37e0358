/*
 * Fills a RecipeFragment's presenter and adapter fields from two Dagger providers. injectMembers
 * sets both at once after a null check, while the static methods set one field each from a
 * provider passed in.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeFragment_MembersInjector implements MembersInjector<RecipeFragment> {
  private final Provider<RecipePresenter> recipePresenterProvider;

  private final Provider<RecipeAdapter> recipeAdapterProvider;

  public RecipeFragment_MembersInjector(
      Provider<RecipePresenter> recipePresenterProvider, Provider<RecipeAdapter> recipeAdapterProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails at get().
    assert recipePresenterProvider != null;
    this.recipePresenterProvider = recipePresenterProvider;
    assert recipeAdapterProvider != null;
    this.recipeAdapterProvider = recipeAdapterProvider;
  }

  public static MembersInjector<RecipeFragment> create(
      Provider<RecipePresenter> recipePresenterProvider, Provider<RecipeAdapter> recipeAdapterProvider) {
    return new RecipeFragment_MembersInjector(recipePresenterProvider, recipeAdapterProvider);
  }

  @Override
  public void injectMembers(RecipeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the adapter. Each comes from a fresh get(), so any sharing
    // follows each provider's scope.
    instance.recipePresenter = recipePresenterProvider.get();
    instance.recipeAdapter = recipeAdapterProvider.get();
  }

  public static void injectRecipePresenter(
      RecipeFragment instance, Provider<RecipePresenter> recipePresenterProvider) {
    instance.recipePresenter = recipePresenterProvider.get();
  }

  public static void injectRecipeAdapter(
      RecipeFragment instance, Provider<RecipeAdapter> recipeAdapterProvider) {
    instance.recipeAdapter = recipeAdapterProvider.get();
  }
}
