/*
 * Shows recipes in a RecyclerView, one row per recipe with its text and a Dutch order status, and
 * reports row taps to a listener. onCreateViewHolder inflates a row and attaches one click handler
 * per holder. That handler reads the holder's current position when clicked, so recycled rows
 * report the right recipe. onBindViewHolder fills in the text.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.Recipe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.ocpsoft.prettytime.PrettyTime;

public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.RecipeViewHolder> {
    private List<Recipe> recipes;
    private PrettyTime prettyTime;
    private OnRecipeClickListener onRecipeClickListener;

    public RecipeAdapter(PrettyTime prettyTime) {
        this.prettyTime = prettyTime;
        recipes = new ArrayList<>();
    }

    @Override
    public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecipeViewHolder recipeViewHolder =  new RecipeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recipe, parent, false));
        recipeViewHolder.container.setOnClickListener(view -> {
            // Clicks are ignored when no listener is set or when the holder currently has no
            // adapter position, for example after its item was removed.
            if (onRecipeClickListener != null && recipeViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onRecipeClickListener.onRecipeClick(recipes.get(recipeViewHolder.getAdapterPosition()));
            }
        });
        return recipeViewHolder;
    }

    @Override
    public void onBindViewHolder(RecipeViewHolder holder, int position) {
        Recipe recipe = recipes.get(position);
        holder.recipe.setText(recipe.recipe);
        // Only the value 1 counts as ordered, and any other value shows "Nog niet besteld". When
        // the value is 1, dateLastRequest must be non-null, because daysAgo reads it.
        if (recipe.alreadyRequested == 1) {
            holder.orderStatus.setText("Reeds besteld: " + daysAgo(recipe.dateLastRequest));
        } else {
            holder.orderStatus.setText("Nog niet besteld");
        }
    }

    /**
     * Counts whole elapsed days, rounded down: an order 50 hours ago gives 2 and prints
     * "Eergisteren". One 23 hours ago gives 0 and prints "Vandaag", even if it fell on the
     * previous calendar day.
     */
    private String daysAgo(Date date) {
        long now = Calendar.getInstance(new Locale("NL")).getTimeInMillis();
        long ordered = date.getTime();
        int days = (int)TimeUnit.MILLISECONDS.toDays(now - ordered);
        String returnString;
        switch (days) {
            case 0: returnString = "Vandaag"; break;
            case 1: returnString = "Gisteren"; break;
            case 2: returnString = "Eergisteren"; break;
            default: returnString = days + " dagen geleden"; break;
        }
        return returnString;
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    /**
     * Keeps the caller's list itself and calls no notify method, so the caller must refresh the
     * view.
     */
    public void setData(List<Recipe> recipes) {
        this.recipes = recipes;
    }

    public void setOnRecipeClickListener(OnRecipeClickListener onRecipeClickListener) {
        this.onRecipeClickListener = onRecipeClickListener;
    }

    public interface OnRecipeClickListener {
        void onRecipeClick(Recipe recipe);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, and they stay package-visible
     * so the binder can assign them.
     */
    class RecipeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recipe) TextView recipe;
        @BindView(R.id.order_status) TextView orderStatus;
        @BindView(R.id.container) View container;

        public RecipeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
