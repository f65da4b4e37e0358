/*
 * Implements the recipe operations by passing straight through to the API, with no local caching.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.entity.RecipeOrderResponse;
import weldetro.netpoint.weldetro.mvpmodel.entity.RecipeResponse;

import rx.Observable;

public class RecipeModelImpl implements RecipeModel {

    private WeldeTroApi weldeTroApi;

    public RecipeModelImpl(WeldeTroApi weldeTroApi) {
        this.weldeTroApi = weldeTroApi;
    }

    @Override
    public Observable<RecipeResponse> getRecipes(long userCode) {
        // The user code is appended to a path string, so 42 becomes "Recipe?42".
        return weldeTroApi.getRecipes("Recipe?" + userCode);
    }

    @Override
    public Observable<RecipeOrderResponse> orderRecipe(long userCode, String token) {
        return weldeTroApi.orderRecipe(Long.toString(userCode), token);
    }
}
