/*
 * Connects the modify fragment to its inflated layout: it looks up the required list and next
 * button in source, stores the list in mListView, routes row clicks to setSelection with the row
 * position and next-button clicks to onClickNext, and returns an unbinder that later detaches both
 * listeners.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentmodifyable;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class AppointmentModifyFragment$$ViewBinder<T extends AppointmentModifyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView' and method 'setSelection'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    unbinder.listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.setSelection(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClickNext'");
    unbinder.nextButton = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a quick
    // double tap calls onClickNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppointmentModifyFragment> implements Unbinder {
    private T target;

    View listView;

    View nextButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: target is cleared after the first call, so a second call throws
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ((AdapterView<?>) listView).setOnItemClickListener(null);
      // Clearing the field keeps the fragment from holding on to the list of a destroyed layout.
      target.mListView = null;

      nextButton.setOnClickListener(null);
    }
  }
}
