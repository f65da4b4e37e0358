/*
 * Binds and clears the detail fragment's two TextViews on top of the views that the
 * PersonalFragment parent binder handles. bind delegates to the parent first, which obtains its
 * unbinder through createUnbinder. unbind clears the parent's fields before nulling these two.
 */
package weldetro.netpoint.weldetro.ui.appointments.view.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment$$ViewBinder;

public class AppointmentDetailFragment$$ViewBinder<T extends weldetro.netpoint.weldetro.ui.appointments.view.detail.AppointmentDetailFragment> extends weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the layout lacks this id, naming the field in the message;
    // castView then converts the view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.appointment_time, "field 'appointmentTime'");
    target.appointmentTime = finder.castView(view, R.id.appointment_time, "field 'appointmentTime'");
    view = finder.findRequiredView(source, R.id.appointment_description, "field 'appointmentDescription'");
    target.appointmentDescription = finder.castView(view, R.id.appointment_description, "field 'appointmentDescription'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overriding this makes super.bind create this subclass, so the InnerUnbinder cast at the
    // start of bind succeeds.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends weldetro.netpoint.weldetro.ui.appointments.view.detail.AppointmentDetailFragment> extends weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.appointmentTime = null;
      target.appointmentDescription = null;
    }
  }
}
