/*
 * Binds the three views the create-appointment screen needs onto the fragment's fields, after the
 * inherited binder has bound the base fragment's views, and sets the same fields back to null when
 * unbound.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment$$ViewBinder;

public class CreateAppointmentFragment$$ViewBinder<T extends CreateAppointmentFragment> extends LoginCheckFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the parent returning the unbinder built by the createUnbinder override
    // below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each view is required: if the id is missing from the layout, findRequiredView fails, and the
    // quoted field name goes into that error.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.view_no_appointments_to_show, "field 'mViewNoAppointmentsToShow'");
    target.mViewNoAppointmentsToShow = finder.castView(view, R.id.view_no_appointments_to_show, "field 'mViewNoAppointmentsToShow'");
    view = finder.findRequiredView(source, R.id.txt_no_appointments, "field 'mNoAppointments'");
    target.mNoAppointments = finder.castView(view, R.id.txt_no_appointments, "field 'mNoAppointments'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateAppointmentFragment> extends LoginCheckFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // These are cleared after the parent's fields, so the fragment keeps no views once it is
      // unbound.
      target.mViewPager = null;
      target.mViewNoAppointmentsToShow = null;
      target.mNoAppointments = null;
    }
  }
}
