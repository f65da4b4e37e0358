/*
 * Binds the title, distance and logo views of one orthodontist list row to the view holder's
 * fields, and returns an unbinder that clears them. The view holder asks ButterKnife for this
 * binding in its constructor, once per inflated row.
 */
package weldetro.netpoint.weldetro.ui.orthochooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class OrthoChooserAdapter$OrthoViewHolder$$ViewBinder<T extends OrthoChooserAdapter.OrthoViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the row layout lacks the id, and the cast then checks the view against
    // the field's type.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'title'");
    target.title = finder.castView(view, R.id.txt_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txt_distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.txt_distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.img_logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.img_logo, "field 'logo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrthoChooserAdapter.OrthoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice throws, because the first call dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.distance = null;
      target.logo = null;
    }
  }
}
