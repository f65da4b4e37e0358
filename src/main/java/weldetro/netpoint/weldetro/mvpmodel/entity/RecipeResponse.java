/*
 * Pairs a status int with a public list of Recipe objects and compares them by value, so equal
 * responses need equal statuses and equal lists, or both lists null.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

import java.util.List;

public class RecipeResponse {
    public int status;
    public List<Recipe> recipes;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecipeResponse that = (RecipeResponse) o;

        if (status != that.status) return false;
        // List equality compares the elements one by one, in order.
        return recipes != null ? recipes.equals(that.recipes) : that.recipes == null;

    }

    @Override
    public int hashCode() {
        int result = status;
        result = 31 * result + (recipes != null ? recipes.hashCode() : 0);
        return result;
    }
}
