/*
 * Extends the LCE base binder so an AppointmentFragment also gets its listview bound and cleared.
 * bind lets the parent bind first, then stores the required listview view in the fragment; the
 * InnerUnbinder here clears the parent's fields before nulling listview.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalFragment$$ViewBinder;

public class AppointmentFragment$$ViewBinder<T extends AppointmentFragment> extends LcePersonalFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the parent's bind to return the unbinder made by createUnbinder, which is
    // overridden below.
    InnerUnbinder<T> viewBinding = (InnerUnbinder<T>)super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    return viewBinding;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppointmentFragment> extends LcePersonalFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.listview = null;
    }
  }
}
