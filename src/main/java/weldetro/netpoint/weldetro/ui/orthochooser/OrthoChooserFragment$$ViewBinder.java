/*
 * Binds seven views of the chooser layout to fragment fields, and wires the message button's click
 * to onMessageButtonClicked. The unbinder keeps the button view separately, so unbind can both
 * remove the click listener and null every field.
 */
package weldetro.netpoint.weldetro.ui.orthochooser;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class OrthoChooserFragment$$ViewBinder<T extends OrthoChooserFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    // The error text names both the field and the click method, because this one view serves both.
    view = finder.findRequiredView(source, R.id.button_message, "field 'messageButton' and method 'onMessageButtonClicked'");
    target.messageButton = finder.castView(view, R.id.button_message, "field 'messageButton'");
    // Kept on the unbinder so the listener can be removed through it, without depending on the
    // fragment's messageButton field.
    unbinder.messageButtonView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMessageButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.image_message, "field 'messageImage'");
    target.messageImage = finder.castView(view, R.id.image_message, "field 'messageImage'");
    view = finder.findRequiredView(source, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.layout_message, "field 'messageView'");
    // messageView is a plain View field, so no cast is needed.
    target.messageView = view;
    view = finder.findRequiredView(source, R.id.text_message, "field 'messageText'");
    target.messageText = finder.castView(view, R.id.text_message, "field 'messageText'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrthoChooserFragment> implements Unbinder {
    private T target;

    View messageButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      // Removing the listener stops a later click from calling into a fragment whose views have
      // been released.
      messageButtonView.setOnClickListener(null);
      target.messageButton = null;
      target.messageImage = null;
      target.swipeRefreshLayout = null;
      target.messageView = null;
      target.messageText = null;
      target.progressBar = null;
    }
  }
}
