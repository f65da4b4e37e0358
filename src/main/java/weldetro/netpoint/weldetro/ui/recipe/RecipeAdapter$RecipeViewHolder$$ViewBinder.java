/*
 * Fills a RecipeViewHolder's three view fields from a row view and returns an Unbinder that clears
 * them. bind looks up each id through the Finder, which fails when a required view is absent, and
 * casts the two text views. The unbinder holds the target until unbind nulls its fields.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class RecipeAdapter$RecipeViewHolder$$ViewBinder<T extends RecipeAdapter.RecipeViewHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recipe, "field 'recipe'");
    target.recipe = finder.castView(view, R.id.recipe, "field 'recipe'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
    // container is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RecipeAdapter.RecipeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because the target is set to null after the first unbind, a second call throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recipe = null;
      target.orderStatus = null;
      target.container = null;
    }
  }
}
