/*
 * ButterKnife binder for ParentInfoFragment. bind lets the base binder bind its fields first, then
 * looks up the information text view and the info card by id and assigns them to the fragment. The
 * inner unbinder clears both fields after the base unbind has run.
 */
package weldetro.netpoint.weldetro.ui.parentinfo;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalFragment$$ViewBinder;

public class ParentInfoFragment$$ViewBinder<T extends ParentInfoFragment>
    extends LcePersonalFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast throws a ClassCastException if the superclass returns an unbinder that is not an
    // InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, and names the field in the
    // message.
    view = finder.findRequiredView(source, R.id.txt_information_for_parents, "field 'txtInformation'");
    target.txtInformation = finder.castView(view, R.id.txt_information_for_parents, "field 'txtInformation'");
    view = finder.findRequiredView(source, R.id.cv_info_parents, "field 'mCardInfoParents'");
    target.mCardInfoParents = finder.castView(view, R.id.cv_info_parents, "field 'mCardInfoParents'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ParentInfoFragment>
      extends LcePersonalFragment$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.txtInformation = null;
      target.mCardInfoParents = null;
    }
  }
}
