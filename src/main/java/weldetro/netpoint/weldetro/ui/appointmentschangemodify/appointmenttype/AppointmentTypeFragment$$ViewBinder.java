/*
 * Wires AppointmentTypeFragment's views after inflation. It looks up the list and the Next button
 * in the source and stores the list in the fragment's field. List item clicks go to setSelection
 * with the clicked position, and Next clicks go to onClickNext. The returned unbinder keeps both
 * views so that unbind can detach the listeners and clear the field, and it may be used only once.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmenttype;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class AppointmentTypeFragment$$ViewBinder<T extends AppointmentTypeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that appear in the error when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView' and method 'setSelection'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    unbinder.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // Only the position is forwarded; the clicked row view and its id are dropped.
          target.setSelection(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClickNext'");
    unbinder.nextButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickNext();
        }
      });
    return unbinder;
  }

  /**
   * Overridable hook so that subclasses can return an unbinder that also clears their own
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppointmentTypeFragment> implements Unbinder {
    private T target;

    View listView;

    View nextButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target marks the bindings as cleared, so the check above throws on any later
      // call.
      target = null;
    }

    protected void unbind(T target) {
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      target.mListView = null;

      nextButton.setOnClickListener(null);
    }
  }
}
