/*
 * Fills the view holder's container, date and price fields with views found by id in the source,
 * failing if any id is missing. It returns an unbinder that clears those fields, and the unbinder
 * can be used once.
 */
package weldetro.netpoint.weldetro.ui.financial;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class InvoiceAdapter$InvoiceViewHolder$$ViewBinder<T extends InvoiceAdapter.InvoiceViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created through an overridable hook, so a subclass binder can add its
        // own fields to clear.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = view;

        view = finder.findRequiredView(source, R.id.txt_date, "field 'date'");
        target.date = finder.castView(view, R.id.txt_date, "field 'date'");

        view = finder.findRequiredView(source, R.id.txt_price, "field 'price'");
        target.price = finder.castView(view, R.id.txt_price, "field 'price'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends InvoiceAdapter.InvoiceViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);
            target = null;
        }

        /**
         * Subclasses override this and call super to clear extra fields.
         */
        protected void unbind(T target) {
            target.container = null;
            target.date = null;
            target.price = null;
        }
    }
}
