/*
 * Binds SetupAccountFragment's views from a layout into its fields and wires three of them to
 * click handlers, returning an unbinder that reverses the work. bind looks up each id through the
 * Finder, casts the view to the field's type and assigns it. For the login button and the two
 * checkboxes it also keeps the view in the unbinder and installs a listener that calls the
 * fragment's handler. unbind on the result clears those listeners and nulls every bound field, and
 * it may be called only once.
 */
package weldetro.netpoint.weldetro.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class SetupAccountFragment$$ViewBinder<T extends weldetro.netpoint.weldetro.ui.settings.SetupAccountFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is required, so a root without this id fails the lookup instead of leaving the
    // field null; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.zipcode, "field 'mZipCode'");
    target.mZipCode = finder.castView(view, R.id.zipcode, "field 'mZipCode'");
    view = finder.findRequiredView(source, R.id.date_of_birth, "field 'mDateOfBirth'");
    target.mDateOfBirth = finder.castView(view, R.id.date_of_birth, "field 'mDateOfBirth'");
    view = finder.findRequiredView(source, R.id.online_code, "field 'mOnlineCodeEdit'");
    target.mOnlineCodeEdit = finder.castView(view, R.id.online_code, "field 'mOnlineCodeEdit'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onLoginPressed'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    // Kept so unbind can detach the listener from this same view, because the target's field is
    // nulled there.
    unbinder.loginView = view;
    // The debouncing wrapper drops quick repeat taps, so a burst of taps calls onLoginPressed
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginPressed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_buitenland, "field 'checkbox_buitenland' and method 'onBuitenlandCrossed'");
    target.checkbox_buitenland = finder.castView(view, R.id.checkbox_buitenland, "field 'checkbox_buitenland'");
    unbinder.buitenlandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBuitenlandCrossed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receive_notifications, "field 'mReceiveNotifications' and method 'checkBoxChecked'");
    target.mReceiveNotifications = finder.castView(view, R.id.receive_notifications, "field 'mReceiveNotifications'");
    unbinder.notificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkBoxChecked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends weldetro.netpoint.weldetro.ui.settings.SetupAccountFragment> implements Unbinder {
    private T target;

    View loginView;

    View buitenlandView;

    View notificationsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the "still bound" flag: it is null after the first call, so a second
      // call throws instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mName = null;
      target.mZipCode = null;
      target.mDateOfBirth = null;
      target.mOnlineCodeEdit = null;
      loginView.setOnClickListener(null);
      target.login = null;
      buitenlandView.setOnClickListener(null);
      target.checkbox_buitenland = null;
      notificationsView.setOnClickListener(null);
      target.mReceiveNotifications = null;
    }
  }
}
