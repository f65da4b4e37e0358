/*
 * Fetches the ViewPager (id viewpager) and the page indicator (id pageindicator) from
 * ExplanationActivity's layout and assigns them to mPager and mPageIndicator. It throws if either
 * id is missing. Its unbinder nulls both fields, and a second unbind() throws
 * IllegalStateException because target is cleared after the first.
 */
package weldetro.netpoint.weldetro.beugelpassen.explanation;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.thirdparty.viewpagerindicator.CirclePageIndicator;

public class ExplanationActivity$$ViewBinder<T extends ExplanationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.viewpager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.pageindicator, "field 'mPageIndicator'");
    target.mPageIndicator = finder.castView(view, R.id.pageindicator, "field 'mPageIndicator'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExplanationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPager = null;
      target.mPageIndicator = null;
    }
  }
}
