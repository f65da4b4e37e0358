/*
 * Dagger module that supplies the recipe screen's presenter, adapter and model, each scoped
 * @PerFragment. The presenter gets the model built here from WeldeTroApi, plus a
 * PatientSessionHandler, and the adapter gets a PrettyTime.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.RecipeModel;
import weldetro.netpoint.weldetro.mvpmodel.RecipeModelImpl;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

import org.ocpsoft.prettytime.PrettyTime;

@Module
public class RecipeModule {

    @Provides
    @PerFragment
    public RecipePresenter provideRecipePresenter(RecipeModel recipeModel, PatientSessionHandler patientSessionHandler) {
        return new RecipePresenter(recipeModel, patientSessionHandler);
    }

    @Provides
    @PerFragment
    public RecipeAdapter provideRecipeAdapter(PrettyTime prettyTime) {
        return new RecipeAdapter(prettyTime);
    }

    @Provides
    @PerFragment
    public RecipeModel provideRecipeModel(WeldeTroApi weldeTroApi) {
        // Callers receive the model behind the RecipeModel interface.
        return new RecipeModelImpl(weldeTroApi);
    }
}
