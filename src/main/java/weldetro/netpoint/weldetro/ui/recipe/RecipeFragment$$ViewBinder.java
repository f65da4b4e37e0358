/*
 * Binds the views of a RecipeFragment layout to the fragment's fields and wires the message button
 * to onMessageButtonClick, on top of what the PersonalFragment binder binds. bind first lets the
 * parent bind, which builds the unbinder through createUnbinder, then finds each id and casts it
 * to its field's type. The returned unbinder reverses this by nulling those fields and removing
 * the button's click listener. findRequiredView throws when an id is absent, so the layout must
 * contain all seven ids.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment$$ViewBinder;

public class RecipeFragment$$ViewBinder<T extends weldetro.netpoint.weldetro.ui.recipe.RecipeFragment>
    extends weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent must bind first. The cast holds because createUnbinder is overridden below to
    // return this subclass.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.image_message, "field 'messageImage'");
    target.messageImage = finder.castView(view, R.id.image_message, "field 'messageImage'");
    view = finder.findRequiredView(source, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.layout_message, "field 'messageView'");
    // The field is a plain View, so no cast is needed.
    target.messageView = view;
    view = finder.findRequiredView(source, R.id.text_message, "field 'messageText'");
    target.messageText = finder.castView(view, R.id.text_message, "field 'messageText'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.button_message, "method 'onMessageButtonClick'");
    // Kept on the unbinder so that unbind can clear this listener later.
    unbinder.messageButtonView = view;
    // The debouncing listener filters repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageButtonClick();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends weldetro.netpoint.weldetro.ui.recipe.RecipeFragment>
      extends weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment$$ViewBinder.InnerUnbinder<T> {
    View messageButtonView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent is cleared first, then these fields are nulled so that the fragment keeps no
     * views after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.recyclerView = null;
      target.messageImage = null;
      target.swipeRefreshLayout = null;
      target.messageView = null;
      target.messageText = null;
      target.progressBar = null;

      messageButtonView.setOnClickListener(null);
    }
  }
}
