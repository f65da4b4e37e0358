/*
 * Loads a patient's recipes and places an order for a single recipe, reporting each result to the
 * attached RecipeView. Both requests take the user code from the session handler, run the model
 * call on the io scheduler and deliver results on the Android main thread. Each subscription is
 * added to one shared CompositeSubscription, which detachView unsubscribes so that no callback
 * reaches a view that is gone. Each request first calls checkViewAttached, so the view must be
 * attached before either is made.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import weldetro.netpoint.weldetro.mvpmodel.RecipeModel;
import weldetro.netpoint.weldetro.mvpmodel.entity.Recipe;
import weldetro.netpoint.weldetro.mvpmodel.entity.RecipeOrderResponse;
import weldetro.netpoint.weldetro.mvpmodel.entity.RecipeResponse;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RecipePresenter extends PersonalPresenter<RecipeView> {

    private RecipeModel recipeModel;
    private PatientSessionHandler patientSessionHandler;

    /**
     * Holds every running request. Once it has been unsubscribed, RxJava unsubscribes anything
     * added to it later, so this presenter delivers nothing after detachView.
     */
    private CompositeSubscription subscriptions;

    public RecipePresenter(RecipeModel recipeModel, PatientSessionHandler patientSessionHandler) {
        super(patientSessionHandler);
        this.recipeModel = recipeModel;
        this.patientSessionHandler = patientSessionHandler;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        super.detachView();
        // The check stops a second detach from unsubscribing again.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    public void loadRecipes(final boolean pullToRefresh) {
        checkViewAttached();
        // The pullToRefresh flag is passed through to the loading and error callbacks so the view
        // can choose which indicator to show.
        getMvpView().showLoadingRecipes(pullToRefresh);
        // subscribeOn puts the model call on the io scheduler, while observeOn moves the onNext
        // and onError calls to the main thread so they can touch the view.
        subscriptions.add(recipeModel.getRecipes(patientSessionHandler.getUserCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RecipeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showErrorLoadingRecipes(pullToRefresh);
                    }

                    @Override
                    public void onNext(RecipeResponse recipeResponse) {
                        // Status 1 with a non-empty list shows the recipes, and status 1 with a
                        // null or empty list shows the empty state, as status 2 does. Any other
                        // status is shown as a loading error.
                        switch (recipeResponse.status) {
                            case 1:
                                if (recipeResponse.recipes == null || recipeResponse.recipes.size() == 0) {
                                    getMvpView().showEmpty();
                                } else {
                                    getMvpView().showRecipes(recipeResponse.recipes);
                                }
                                break;
                            case 2:
                                getMvpView().showEmpty();
                                break;
                            default:
                                getMvpView().showErrorLoadingRecipes(pullToRefresh);
                                break;
                        }
                    }
                }));
    }

    public void requestRecipe(Recipe recipe) {
        checkViewAttached();
        // The recipe is passed to the view so it can mark that single item as loading until
        // success or error arrives.
        getMvpView().showRecipeRequestLoading(recipe);
        subscriptions.add(recipeModel.orderRecipe(patientSessionHandler.getUserCode(), recipe.recipe)
                .delay(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<RecipeOrderResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showRecipeRequestError("Er is iets fout gegaan bij het bestellen, probeer het later opnieuw");
                    }

                    @Override
                    public void onNext(RecipeOrderResponse recipeOrderResponse) {
                        // Status 1 and status 2 show the server's message as success and error
                        // respectively. Any other status shows a fixed fallback error text.
                        switch (recipeOrderResponse.status) {
                            case 1:
                                getMvpView().showRecipeRequestSuccess(recipeOrderResponse.message);
                                break;
                            case 2:
                                getMvpView().showRecipeRequestError(recipeOrderResponse.message);
                                break;
                            default:
                                getMvpView().showRecipeRequestError("Er is iets fout gegaan bij het bestellen");
                                break;
                        }
                    }
                }));
    }

}
