/*
 * Connects the preference fragment to its inflated layout: the days list, dayparts list, next and
 * previous buttons are required views stored in the fragment's fields, and each button's clicks go
 * to onClickNext or onClickPrevious through a debouncing listener. The returned unbinder detaches
 * both button listeners and nulls all four fields.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentpreference;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class AppointmentPreferenceFragment$$ViewBinder<T extends AppointmentPreferenceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_days, "field 'lv_days'");
    target.lv_days = finder.castView(view, R.id.lv_days, "field 'lv_days'");
    view = finder.findRequiredView(source, R.id.lv_dayparts, "field 'lv_dayparts'");
    target.lv_dayparts = finder.castView(view, R.id.lv_dayparts, "field 'lv_dayparts'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_volgende' and method 'onClickNext'");
    target.btn_volgende = finder.castView(view, R.id.btn_next, "field 'btn_volgende'");
    unbinder.nextButton = view;
    // The debouncing listener lets a quick double tap reach onClickNext only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_previous, "field 'btn_vorige' and method 'onClickPrevious'");
    target.btn_vorige = finder.castView(view, R.id.btn_previous, "field 'btn_vorige'");
    // The unbinder keeps its own references to the buttons, so clearing their listeners does not
    // depend on the fragment's fields.
    unbinder.previousButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevious();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppointmentPreferenceFragment> implements Unbinder {
    private T target;

    View nextButton;

    View previousButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target is dropped after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The lists get no listeners here, so unbinding them only drops the fragment's references.
      target.lv_days = null;
      target.lv_dayparts = null;

      nextButton.setOnClickListener(null);
      target.btn_volgende = null;

      previousButton.setOnClickListener(null);
      target.btn_vorige = null;
    }
  }
}
