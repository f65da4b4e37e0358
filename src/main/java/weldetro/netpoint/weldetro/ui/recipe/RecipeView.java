/*
 * Callbacks that RecipePresenter drives: list loading states that carry the pullToRefresh flag,
 * and states for ordering one recipe that carry the server's message or a fixed error text.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import weldetro.netpoint.weldetro.mvpmodel.entity.Recipe;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalView;

import java.util.List;

public interface RecipeView extends PersonalView {

    void showRecipes(List<Recipe> recipes);

    void showEmpty();

    void showErrorLoadingRecipes(boolean pullToRefresh);

    void showLoadingRecipes(boolean pullToRefresh);

    void showRecipeRequestLoading(Recipe recipe);

    void showRecipeRequestError(String message);

    void showRecipeRequestSuccess(String message);
}
