/*
 * Binds two views from the inflated layout onto the fragment: the view pager and the panel shown
 * when there are no appointments. The parent binder runs first. The returned unbinder clears these
 * two fields after the parent has cleared its own.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment$$ViewBinder;

public class ChangeAppointmentFragment$$ViewBinder<T extends weldetro.netpoint.weldetro.ui.appointmentschangemodify.ChangeAppointmentFragment> extends LoginCheckFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the parent's bind builds its unbinder through createUnbinder, which
    // this class overrides to return its own InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // The description string names the target field and is used in the error raised when the
    // required view is absent from the layout.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.view_no_appointments_to_show, "field 'mViewNoAppointmentsToShow'");
    target.mViewNoAppointmentsToShow = finder.castView(view, R.id.view_no_appointments_to_show, "field 'mViewNoAppointmentsToShow'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends weldetro.netpoint.weldetro.ui.appointmentschangemodify.ChangeAppointmentFragment> extends LoginCheckFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent fields are released first, then the two views bound here are set to null.
      super.unbind(target);
      target.mViewPager = null;
      target.mViewNoAppointmentsToShow = null;
    }
  }
}
