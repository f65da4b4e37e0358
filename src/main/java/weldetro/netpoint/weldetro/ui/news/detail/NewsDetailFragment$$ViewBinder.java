/*
 * Connects the four views of the news detail layout to a fragment's fields, and later clears them.
 * bind looks up each id in the source, casts the view to the field's type and stores it. The
 * returned unbinder keeps the target so that unbind can null those same fields, once.
 */
package weldetro.netpoint.weldetro.ui.news.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class NewsDetailFragment$$ViewBinder<T extends NewsDetailFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so the error raised for a missing id points at it.
    view = finder.findRequiredView(source, R.id.txtDateAuthor, "field 'date'");
    target.date = finder.castView(view, R.id.txtDateAuthor, "field 'date'");
    view = finder.findRequiredView(source, R.id.txtBody, "field 'body'");
    target.body = finder.castView(view, R.id.txtBody, "field 'body'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'title'");
    target.title = finder.castView(view, R.id.txtTitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.imgArticle, "field 'image'");
    target.image = finder.castView(view, R.id.imgArticle, "field 'image'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewsDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.date = null;
      target.body = null;
      target.title = null;
      target.image = null;
    }
  }
}
