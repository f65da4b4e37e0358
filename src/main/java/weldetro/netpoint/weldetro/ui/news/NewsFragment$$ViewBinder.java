/*
 * Binds the fragment's RecyclerView from the layout view with id recyclerview, after the parent
 * binder has bound the inherited views, and clears it again on unbind. bind and InnerUnbinder
 * mirror each other: each field bind assigns here, unbind sets back to null.
 */
package weldetro.netpoint.weldetro.ui.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalFragment$$ViewBinder;

public class NewsFragment$$ViewBinder<T extends weldetro.netpoint.weldetro.ui.news.NewsFragment> extends LcePersonalFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast expects the parent's unbinder to be this class's InnerUnbinder, which is the type
    // createUnbinder below returns.
    weldetro.netpoint.weldetro.ui.news.NewsFragment$$ViewBinder.InnerUnbinder unbinder = (weldetro.netpoint.weldetro.ui.news.NewsFragment$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    return unbinder;
  }

  @Override protected weldetro.netpoint.weldetro.ui.news.NewsFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new weldetro.netpoint.weldetro.ui.news.NewsFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends weldetro.netpoint.weldetro.ui.news.NewsFragment> extends LcePersonalFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Parent fields are cleared first, then recyclerView, so the fragment keeps no reference to
      // a destroyed view.
      target.recyclerView = null;
    }
  }
}
