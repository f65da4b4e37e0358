/*
 * Binds a ContactInfoView's text and icon fields to the views with matching ids in its layout, and
 * returns an unbinder that clears them again. bind looks up each required view by id through the
 * Finder, casts it to the field's type and stores it on the target. The returned InnerUnbinder
 * holds that target until unbind is called once.
 */
package weldetro.netpoint.weldetro.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

@SuppressWarnings("ALL")
public class ContactInfoView$$ViewBinder<T extends weldetro.netpoint.weldetro.views.ContactInfoView>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with this id exists, and the quoted field name is used
    // in that failure message.
    view = finder.findRequiredView(source, R.id.txt_primary, "field 'primary'");
    target.primary = finder.castView(view, R.id.txt_primary, "field 'primary'");
    view = finder.findRequiredView(source, R.id.txt_secondary, "field 'secondary'");
    target.secondary = finder.castView(view, R.id.txt_secondary, "field 'secondary'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.img_icon, "field 'icon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends weldetro.netpoint.weldetro.views.ContactInfoView>
          implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this, through their own createUnbinder, to clear further fields.
     */
    protected void unbind(T target) {
      target.primary = null;
      target.secondary = null;
      target.icon = null;
    }
  }
}
