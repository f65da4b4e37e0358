/*
 * Binds the list view of MakeAppointmentGetAppointmentFragment and clears it again. bind looks up
 * the view with id list_view in the source as a required view, casts it and stores it in the
 * fragment's listView; the returned InnerUnbinder later nulls that field.
 */
package weldetro.netpoint.weldetro.ui.appointments.make.subfragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import weldetro.netpoint.weldetro.R;

public class MakeAppointmentGetAppointmentFragment$$ViewBinder<T extends MakeAppointmentGetAppointmentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    return viewBinding;
  }

  /**
   * Overridable hook so a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MakeAppointmentGetAppointmentFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: target is nulled afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
    }
  }
}
