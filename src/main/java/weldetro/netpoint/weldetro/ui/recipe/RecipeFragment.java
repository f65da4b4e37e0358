/*
 * Shows the patient's recipes in a pull-to-refresh list and lets the user order one after
 * confirming in a dialog. Dagger injects the presenter and adapter, and onViewCreated attaches the
 * fragment and starts the presenter. The presenter then calls back through RecipeView to show
 * loading, data, empty, error and order states. showScreenContent sets up the list and starts a
 * non-refresh load. The showingData flag decides whether a load error replaces the screen with a
 * message or only raises a Snackbar.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.Recipe;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RecipeFragment extends PersonalFragment<RecipeView, RecipePresenter> implements RecipeView {

    /**
     * Created once per fragment component by RecipeModule.
     */
    @Inject RecipePresenter recipePresenter;
    @Inject RecipeAdapter recipeAdapter;

    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.swipe_to_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_message) View messageView;
    @BindView(R.id.text_message) TextView messageText;
    @BindView(R.id.image_message) ImageView messageImage;
    @BindView(R.id.progress) ProgressBar progressBar;

    /**
     * Set by showRecipeRequestLoading. The request error and success callbacks dismiss it, so they
     * expect that call to have come first.
     */
    ProgressDialog progressDialog;

    /**
     * Set to true by showRecipes and showEmpty, and reset to false by showScreenContent.
     * showErrorLoadingRecipes reads it to choose its branch.
     */
    private boolean showingData;

    public static RecipeFragment newInstance() {
        return new RecipeFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is attached before start so that callbacks made during start reach this
        // fragment.
        recipePresenter.attachView(this);
        recipePresenter.start();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are unbound so that it stops calling into
        // them.
        recipePresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showScreenContent() {
        super.showScreenContent();
        setupViews();

        // Cleared so that a failure of the first load shows the full error screen rather than a
        // Snackbar.
        showingData = false;

        // False selects the centred progress bar instead of the swipe spinner.
        recipePresenter.loadRecipes(false);
    }

    private void setupViews() {
        recipeAdapter.setOnRecipeClickListener(recipe -> {
            // A value of 1 shows an information dialog without an order button. Any other value
            // leads to the confirmation dialog.
            if(recipe.alreadyRequested == 1) {
                showRecipeAlreadyOrderedDialog(recipe);
            }
            else {
                showRecipeOrderConfirmationDialog(recipe);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recipeAdapter);

        recipePresenter.attachView(this);

        getActivity().setTitle("Recepten");

        // Pull-to-refresh passes true, so loading shows only the spinner and a failure shows a
        // Snackbar while the list stays.
        swipeRefreshLayout.setOnRefreshListener(() -> recipePresenter.loadRecipes(true));
    }

    private void showRecipeAlreadyOrderedDialog(Recipe recipe) {
        new AlertDialog.Builder(getContext())
                .setTitle("Recept bestellen")
                .setMessage("U heeft dit recept reeds besteld. Probeer het nogmaals na de afgesproken tijd voor herhaalrecepten")
                .create()
                .show();
    }

    private void showRecipeOrderConfirmationDialog(Recipe recipe) {
        new AlertDialog.Builder(getContext())
                .setTitle("Recept bestellen")
                .setMessage("Weet u zeker dat u " + recipe.recipe + " wilt bestellen?")
                .setPositiveButton("Ja", (dialog, which) -> recipePresenter.requestRecipe(recipe))
                .setNegativeButton("Nee", (dialog, which) -> {})
                .create()
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mvp_recyclerview_refresh_personal;
    }

    @Override
    protected void injectDependencies() {
        DaggerRecipeComponent.builder()
                .applicationComponent(((WeldeTroApplication) getActivity().getApplication()).getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public RecipePresenter getPresenter() {
        return recipePresenter;
    }

    @Override
    public void showRecipes(List<Recipe> recipes) {
        showingData = true;

        recipeAdapter.setData(recipes);
        recipeAdapter.notifyDataSetChanged();

        // Clears both loading indicators, so this works whether the load was a pull or a normal
        // load.
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingRecipes(boolean pullToRefresh) {
        // A pull shows only the spinner. A normal load shows the progress bar and hides the
        // message, but leaves the list's visibility as it is.
        if(pullToRefresh) {
            swipeRefreshLayout.setRefreshing(true);
        }
        else {
            progressBar.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorLoadingRecipes(boolean pullToRefresh) {
        Timber.d("showError (" + pullToRefresh + ")");

        swipeRefreshLayout.setRefreshing(false);

        // If the first load fails (pullToRefresh false, showingData false), the list is replaced
        // by the error message with its retry button. A failed pull, or a failure after data or
        // the empty state was shown, leaves the screen as it is.
        if(!pullToRefresh && !showingData) {
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);

            messageText.setText(getString(R.string.recipes_error));
            messageImage.setImageResource(R.drawable.ic_sentiment_very_dissatisfied_gray_120dp);
            messageView.setVisibility(View.VISIBLE);
        }
        else {
            // A normal reload put the progress bar up; it goes away with the error.
            progressBar.setVisibility(View.GONE);
            Snackbar.make(getView(), getString(R.string.recipes_error), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showEmpty() {
        // Counts as shown data, so a later non-refresh error raises a Snackbar over this empty
        // message instead of replacing it.
        showingData = true;

        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);

        messageText.setText(R.string.recipes_empty);
        messageImage.setImageResource(R.drawable.ic_empty_glass_gray_120dp);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecipeRequestLoading(Recipe recipe) {
        // An indeterminate dialog titled with the recipe's name.
        progressDialog = ProgressDialog.show(getContext(), recipe.recipe, "Aan het bestellen...", true);
    }

    @Override
    public void showRecipeRequestError(String error) {
        progressDialog.dismiss();

        new AlertDialog.Builder(getContext())
                .setMessage(error)
                .create()
                .show();
    }

    @Override
    public void showRecipeRequestSuccess(String success) {
        progressDialog.dismiss();

        new AlertDialog.Builder(getContext())
                .setTitle("Succes")
                .setMessage(success)
                .setOnDismissListener(dialog -> recipePresenter.loadRecipes(false))
                .create()
                .show();
    }

    /**
     * The button in the message layout works as a retry after an error.
     */
    @OnClick(R.id.button_message)
	public void onMessageButtonClick() {
		recipePresenter.loadRecipes(false);
	}

    @Override
    public void hideScreenContent() {
        // INVISIBLE, unlike GONE, keeps the views' layout space.
        swipeRefreshLayout.setVisibility(View.INVISIBLE);
        messageView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
