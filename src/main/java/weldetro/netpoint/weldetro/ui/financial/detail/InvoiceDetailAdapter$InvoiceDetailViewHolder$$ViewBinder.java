/*
 * Connects the three TextViews of an invoice operation row to an InvoiceDetailViewHolder and
 * clears them again. bind looks up each view id in the inflated row, casts the view to the field's
 * type and stores it, then returns an InnerUnbinder that holds the holder. Calling unbind on that
 * object nulls the same three fields and drops its reference to the holder.
 */
package weldetro.netpoint.weldetro.ui.financial.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class InvoiceDetailAdapter$InvoiceDetailViewHolder$$ViewBinder<T extends InvoiceDetailAdapter.InvoiceDetailViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the row layout lacks txt_date;
    // the same holds for the other two ids.
    view = finder.findRequiredView(source, R.id.txt_date, "field 'date'");
    target.date = finder.castView(view, R.id.txt_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'price'");
    target.price = finder.castView(view, R.id.txt_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.txt_description, "field 'description'");
    target.description = finder.castView(view, R.id.txt_description, "field 'description'");
    return unbinder;
  }

  /**
   * Being protected, this method can be overridden by a subclass binder to return its own
   * unbinder, which also clears that subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InvoiceDetailAdapter.InvoiceDetailViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so each unbinder works exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.date = null;
      target.price = null;
      target.description = null;
    }
  }
}
