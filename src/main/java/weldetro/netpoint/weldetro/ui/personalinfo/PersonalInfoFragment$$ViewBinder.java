/*
 * Binds the container view and the edit button for PersonalInfoFragment on top of the bindings
 * made by the LcePersonalFragment binder. The matching InnerUnbinder keeps the button so that it
 * can detach the listener and clear the field later.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalFragment$$ViewBinder;

public class PersonalInfoFragment$$ViewBinder<T extends PersonalInfoFragment> extends LcePersonalFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast succeeds because the base bind obtains its unbinder through createUnbinder, which
    // this class overrides to return the subclass.
    PersonalInfoFragment$$ViewBinder.InnerUnbinder unbinder = (PersonalInfoFragment$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout has no view with this id, so fragment_personal_info
    // must contain both container and btn_edit.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.btn_edit, "method 'editInformation'");
    unbinder.editView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not start the edit
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editInformation();
      }
    });
    return unbinder;
  }

  @Override protected PersonalInfoFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new PersonalInfoFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonalInfoFragment> extends LcePersonalFragment$$ViewBinder.InnerUnbinder<T> {
    View editView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base bindings are released first. Then the container reference is cleared and the click
     * listener is removed, so the view no longer refers to the fragment.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.container = null;

      editView.setOnClickListener(null);
    }
  }
}
