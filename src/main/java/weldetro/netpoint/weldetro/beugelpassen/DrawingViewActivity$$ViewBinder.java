/*
 * Looks up the four views DrawingViewActivity needs by resource id, casts each to its field's type
 * and stores it on the target, then returns an unbinder that later nulls those same fields.
 * findRequiredView throws when an id is absent, so the layout must contain all four views. Each
 * unbinder works once: after the first unbind() its target is null, so a second call throws
 * IllegalStateException.
 */
package weldetro.netpoint.weldetro.beugelpassen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class DrawingViewActivity$$ViewBinder<T extends DrawingViewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtBeugelInstruction, "field 'txtInstruction'");
    target.txtInstruction = finder.castView(view, R.id.txtBeugelInstruction, "field 'txtInstruction'");
    view = finder.findRequiredView(source, R.id.undo, "field 'undoButton'");
    target.undoButton = finder.castView(view, R.id.undo, "field 'undoButton'");
    view = finder.findRequiredView(source, R.id.next, "field 'nextButton'");
    target.nextButton = finder.castView(view, R.id.next, "field 'nextButton'");
    view = finder.findRequiredView(source, R.id.drawingview, "field 'drawingView'");
    target.drawingView = finder.castView(view, R.id.drawingview, "field 'drawingView'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder whose unbind(T) clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DrawingViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference is what turns a repeated unbind() into an exception.
      target = null;
    }

    protected void unbind(T target) {
      target.txtInstruction = null;
      target.undoButton = null;
      target.nextButton = null;
      target.drawingView = null;
    }
  }
}
