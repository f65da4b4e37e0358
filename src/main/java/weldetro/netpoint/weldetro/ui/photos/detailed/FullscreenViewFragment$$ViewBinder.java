/*
 * Binds the views of FullscreenViewFragment. bind first lets the PersonalFragment binder set the
 * base fields, then looks up the pager, the close and save buttons and the content container by id
 * and stores them in the fragment's fields. The InnerUnbinder returned by createUnbinder clears
 * those same fields after the base unbinding, so bind and unbind must name the same fields.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment$$ViewBinder;

public class FullscreenViewFragment$$ViewBinder<T extends FullscreenViewFragment> extends PersonalFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Obtain view references.
    View view;
    // findRequiredView throws with the quoted field description when the id is missing from the
    // layout, and castView fails if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btnClose, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btnClose, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.btnSaveImage, "field 'btnSaveImage'");
    target.btnSaveImage = finder.castView(view, R.id.btnSaveImage, "field 'btnSaveImage'");
    view = finder.findRequiredView(source, R.id.contentcontainer, "field 'content'");
    // content is declared as a plain View, so it is assigned without a cast.
    target.content = view;

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FullscreenViewFragment> extends PersonalFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Clearing the fields after the base unbind stops the fragment from keeping references to
      // views that are gone.
      target.viewPager = null;
      target.btnClose = null;
      target.btnSaveImage = null;
      target.content = null;
    }
  }
}
