/*
 * Binds the fragment's list view after the parent binder has attached its own views. On unbind it
 * clears that reference again, so the fragment no longer holds the view. In both binding and
 * unbinding, the parent step runs first.
 */
package weldetro.netpoint.weldetro.ui.financial;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalFragment$$ViewBinder;

public class InvoiceFragment$$ViewBinder<T extends InvoiceFragment> extends LcePersonalFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    View view;
    // If the layout has no view with this id, binding fails here, and the quoted field name goes
    // into the error message.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InvoiceFragment> extends LcePersonalFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.recyclerView = null;
    }
  }
}
