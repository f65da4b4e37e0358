/*
 * Butter Knife binder that fills PersonalFragment's four pin-related view fields from the given
 * source by resource id. Every lookup is optional, so a layout without one of these ids leaves
 * that field null instead of failing to bind. The returned unbinder clears the same four fields
 * when the view is torn down.
 */
package weldetro.netpoint.weldetro.ui.base.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);

    View view;
    view = finder.findOptionalView(source, R.id.view_need_login, null);
    target.loginRequiredView = view;
    view = finder.findOptionalView(source, R.id.view_need_auth, null);
    target.pinView = view;
    view = finder.findOptionalView(source, R.id.txt_header, null);
    // castView converts the found view to the field's declared type, TextView here and EditText
    // below, and the field name is passed in for its error message.
    target.pinText = finder.castView(view, R.id.txt_header, "field 'pinText'");
    view = finder.findOptionalView(source, R.id.codeInputField, null);
    target.pinInput = finder.castView(view, R.id.codeInputField, "field 'pinInput'");
    return inner;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simple unbinder that null-outs the reference to the target.
   */
  public static class InnerUnbinder<T extends PersonalFragment> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and lets repeated unbind calls be detected.
      target = null;
    }

    protected void unbind(T target) {
      target.loginRequiredView = null;
      target.pinView = null;
      target.pinText = null;
      target.pinInput = null;
    }
  }
}
