/*
 * Connects PersonalInfoEditFragment's bound fields to its layout's views and its Save button to
 * save(). bind first lets the PersonalFragment binder handle the inherited views. The cast of that
 * call's result to InnerUnbinder relies on the parent returning the unbinder made by
 * createUnbinder. Here createUnbinder builds an InnerUnbinder, which releases the parent's
 * bindings and then these.
 */
package weldetro.netpoint.weldetro.ui.personalinfo.edit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment$$ViewBinder;

public class PersonalInfoEditFragment$$ViewBinder<T extends PersonalInfoEditFragment> extends PersonalFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout lacks the id, naming the field in its message. content
    // needs no cast because it is a plain View.
    view = finder.findRequiredView(source, R.id.contentcontainer, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.edt_address, "field 'address'");
    // castView checks the found view against the field's type, so a wrong widget type fails here
    // rather than at first use.
    target.address = finder.castView(view, R.id.edt_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.edt_house_number, "field 'houseNumber'");
    target.houseNumber = finder.castView(view, R.id.edt_house_number, "field 'houseNumber'");
    view = finder.findRequiredView(source, R.id.edt_house_number_suffix, "field 'houseNumberSuffix'");
    target.houseNumberSuffix = finder.castView(view, R.id.edt_house_number_suffix, "field 'houseNumberSuffix'");
    view = finder.findRequiredView(source, R.id.edt_zipcode, "field 'zipcode'");
    target.zipcode = finder.castView(view, R.id.edt_zipcode, "field 'zipcode'");
    view = finder.findRequiredView(source, R.id.edt_city, "field 'city'");
    target.city = finder.castView(view, R.id.edt_city, "field 'city'");
    view = finder.findRequiredView(source, R.id.spn_country, "field 'country'");
    target.country = finder.castView(view, R.id.spn_country, "field 'country'");
    view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.edt_phone_number, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.edt_phone_number_2, "field 'phoneNumber2'");
    target.phoneNumber2 = finder.castView(view, R.id.edt_phone_number_2, "field 'phoneNumber2'");
    view = finder.findRequiredView(source, R.id.edt_sms_number, "field 'smsNumber'");
    target.smsNumber = finder.castView(view, R.id.edt_sms_number, "field 'smsNumber'");
    view = finder.findRequiredView(source, R.id.edt_email, "field 'email'");
    target.email = finder.castView(view, R.id.edt_email, "field 'email'");
    // The Save view is kept on the unbinder so that its click listener can be removed on unbind.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'save'");
    unbinder.saveView = view;
    // The debouncing listener drops a click that arrives before it re-arms itself, so a fast
    // double tap runs save() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.save();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Extends the parent's unbinder, so one unbind call clears both the inherited bindings and
   * these.
   */
  protected static class InnerUnbinder<T extends PersonalInfoEditFragment> extends PersonalFragment$$ViewBinder.InnerUnbinder<T> {
    View saveView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Parent bindings are released first. Then every field set in bind is nulled and the Save
      // listener removed, so the fragment holds no views after its view is gone.
      super.unbind(target);

      target.content = null;
      target.address = null;
      target.houseNumber = null;
      target.houseNumberSuffix = null;
      target.zipcode = null;
      target.city = null;
      target.country = null;
      target.phoneNumber = null;
      target.phoneNumber2 = null;
      target.smsNumber = null;
      target.email = null;
      saveView.setOnClickListener(null);
    }
  }
}
