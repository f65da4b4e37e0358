/*
 * Declares the recipe operations for a user: fetching their recipes and placing an order that
 * carries a token.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.mvpmodel.entity.RecipeOrderResponse;
import weldetro.netpoint.weldetro.mvpmodel.entity.RecipeResponse;

import rx.Observable;

public interface RecipeModel {
    Observable<RecipeResponse> getRecipes(long userCode);
    Observable<RecipeOrderResponse> orderRecipe(long userCode, String token);
}
