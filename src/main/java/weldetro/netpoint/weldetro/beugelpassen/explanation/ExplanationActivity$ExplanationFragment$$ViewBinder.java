/*
 * Binds the image, text and button views of one ExplanationFragment page. The lookups search the
 * source passed in, which for fragments is the inflated root view rather than the activity. The
 * returned unbinder nulls all three fields, and a second unbind() throws IllegalStateException
 * because target is already gone.
 */
package weldetro.netpoint.weldetro.beugelpassen.explanation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class ExplanationActivity$ExplanationFragment$$ViewBinder<T extends ExplanationActivity.ExplanationFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageview, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.textview, "field 'textView'");
    target.textView = finder.castView(view, R.id.textview, "field 'textView'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Protected so a subclass can return an unbinder that clears extra fields as well.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ExplanationActivity.ExplanationFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields bound above, so the unbound fragment keeps no references to
     * views of a destroyed layout.
     */
    protected void unbind(T target) {
      target.imageView = null;
      target.textView = null;
      target.button = null;
    }
  }
}
