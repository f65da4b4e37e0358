/*
 * Extends the PersonalFragment binder so that an InvoiceDetailFragment gets both the views its
 * base class binds and its own RecyclerView. bind lets the parent bind first and then looks up
 * R.id.recyclerview. The InnerUnbinder here clears the parent's fields through super.unbind and
 * then nulls recyclerView.
 */
package weldetro.netpoint.weldetro.ui.financial.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment$$ViewBinder;

public class InvoiceDetailFragment$$ViewBinder<T extends InvoiceDetailFragment> extends PersonalFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the parent's bind builds its unbinder through createUnbinder, which
    // this class overrides to return its own InnerUnbinder.
    InvoiceDetailFragment$$ViewBinder.InnerUnbinder unbinder = (InvoiceDetailFragment$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InvoiceDetailFragment> extends PersonalFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.recyclerView = null;
    }
  }
}
