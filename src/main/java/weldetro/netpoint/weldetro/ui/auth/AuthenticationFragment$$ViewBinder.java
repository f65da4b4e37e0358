/*
 * Extends the login-check binder with one more binding. After the parent binds its views, the auth
 * root layout is looked up and stored in the fragment. Unbinding runs the parent's cleanup first
 * and then clears that field.
 */
package weldetro.netpoint.weldetro.ui.auth;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment$$ViewBinder;

public class AuthenticationFragment$$ViewBinder<T extends AuthenticationFragment> extends LoginCheckFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // This cast succeeds only if the parent's bind obtains its unbinder from createUnbinder, which
    // this class overrides below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.auth_view_not_parent, "field 'mAuthViewNotParent'");
    target.mAuthViewNotParent = finder.castView(view, R.id.auth_view_not_parent, "field 'mAuthViewNotParent'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AuthenticationFragment> extends LoginCheckFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.mAuthViewNotParent = null;
    }
  }
}
