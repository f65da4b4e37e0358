/*
 * Wires the introduction fragment's views from its inflated layout and hooks the next button to
 * clickedNext, returning an unbinder that later undoes this. bind fills the three view fields on
 * the target and keeps the button on the unbinder, because the target has no field for it. unbind
 * then clears those fields and the button's listener, and it may run only once.
 */
package weldetro.netpoint.weldetro.ui.introduction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class IntroductionFragment$$ViewBinder<T extends IntroductionFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder subclass
    // that also clears fields it adds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cv_welcome, "field 'mWelcomeCard'");
    target.mWelcomeCard = view;
    view = finder.findRequiredView(source, R.id.cv_loading, "field 'mLoadingCard'");
    target.mLoadingCard = view;
    view = finder.findRequiredView(source, R.id.welkom_message, "field 'mWelcomeMessage'");
    target.mWelcomeMessage = finder.castView(view, R.id.welkom_message, "field 'mWelcomeMessage'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'clickedNext'");
    unbinder.nextButton = view;
    // The debouncing listener filters out rapid repeat taps before doClick runs, so a double tap
    // does not call clickedNext twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickedNext();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IntroductionFragment> implements Unbinder {
    private T target;

    View nextButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws rather than doing nothing, because target is nulled after the first
      // one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mWelcomeCard = null;
      target.mLoadingCard = null;
      target.mWelcomeMessage = null;
      nextButton.setOnClickListener(null);
    }
  }
}
