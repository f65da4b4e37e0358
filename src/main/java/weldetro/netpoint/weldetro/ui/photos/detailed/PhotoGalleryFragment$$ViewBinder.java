/*
 * Binds the views of PhotoGalleryFragment. bind lets the PersonalFragment binder set the base
 * fields first, then finds the recycler view and content container by id and assigns them. The
 * InnerUnbinder from createUnbinder clears both fields after the base unbinding, so the two lists
 * must stay in step.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment$$ViewBinder;

public class PhotoGalleryFragment$$ViewBinder<T extends PhotoGalleryFragment> extends PersonalFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Obtain view references.
    View view;
    // A missing id makes findRequiredView throw with the quoted field description, and castView
    // checks that the view is a RecyclerView.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.contentcontainer, "field 'content'");
    target.content = view;

    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PhotoGalleryFragment> extends PersonalFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Nulling the fields after the base unbind drops references to destroyed views.
      target.recyclerView = null;
      target.content = null;
    }
  }
}
