/*
 * Wires the four view fields of a LoginCheckFragment to views found by ID under a root object, and
 * returns an unbinder that clears them again. bind must run before any of those fields are read,
 * and the returned unbinder can be used only once.
 */
package weldetro.netpoint.weldetro.ui.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class LoginCheckFragment$$ViewBinder<T extends LoginCheckFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, with the quoted field name in its message, if the ID is absent; the
    // two plain View fields need no cast, unlike the TextView and EditText ones.
    target.mNeedLogin = finder.findRequiredView(source, R.id.view_need_login, "field 'mNeedLogin'");
    target.mNeedAuth = finder.findRequiredView(source, R.id.view_need_auth, "field 'mNeedAuth'");
    view = finder.findRequiredView(source, R.id.txt_header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.txt_header, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.codeInputField, "field 'mCodeInputView'");
    target.mCodeInputView = finder.castView(view, R.id.codeInputField, "field 'mCodeInputView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends LoginCheckFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already nulled and throws, so each binding can be
      // released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mNeedLogin = null;
      target.mNeedAuth = null;
      target.mHeader = null;
      target.mCodeInputView = null;
    }
  }
}
