/*
 * Binds PhotoShareActivity's single ImageView from the view with id imageview and throws if the
 * layout lacks it. It returns an unbinder that later sets that field back to null. The unbinder is
 * single-use: once target has been cleared, a further unbind() throws IllegalStateException.
 */
package weldetro.netpoint.weldetro.beugelpassen;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class PhotoShareActivity$$ViewBinder<T extends PhotoShareActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageview, "field 'imageView'");
    return unbinder;
  }

  /**
   * Protected so a subclass can substitute an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhotoShareActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imageView = null;
    }
  }
}
