/*
 * Wires the general info fragment's layout into its view fields and click handlers, and undoes
 * that wiring on unbind. bind first lets the LcePersonalFragment binder do its own binding, then
 * takes the unbinder it returns as this class's InnerUnbinder. It looks up nine views by id and
 * casts them into the fragment's text and image fields, then attaches debounced click listeners to
 * five buttons that call the fragment's action methods. The button views are kept only on the
 * unbinder, so unbind can clear the fragment's fields and detach those listeners after the
 * superclass has undone its part.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalFragment$$ViewBinder;

public class GeneralInfoFragment$$ViewBinder<T extends GeneralInfoFragment> extends LcePersonalFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects super.bind to hand back an instance of this class's InnerUnbinder, which
    // createUnbinder below builds; any other unbinder type would throw ClassCastException here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each lookup is required, so a layout missing one of these ids makes bind fail, and the
    // quoted text names the field in that error; castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.txt_website, "field 'mWebsite'");
    target.mWebsite = finder.castView(view, R.id.txt_website, "field 'mWebsite'");
    view = finder.findRequiredView(source, R.id.txt_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.txt_email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.txt_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.txt_opening_hours, "field 'mOpeningHours'");
    target.mOpeningHours = finder.castView(view, R.id.txt_opening_hours, "field 'mOpeningHours'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.txt_address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.img_gmaps_map, "field 'mMap'");
    target.mMap = finder.castView(view, R.id.img_gmaps_map, "field 'mMap'");
    view = finder.findRequiredView(source, R.id.img_useful, "field 'mIconShare'");
    target.mIconShare = finder.castView(view, R.id.img_useful, "field 'mIconShare'");
    view = finder.findRequiredView(source, R.id.img_times, "field 'mIconTime'");
    target.mIconTime = finder.castView(view, R.id.img_times, "field 'mIconTime'");
    view = finder.findRequiredView(source, R.id.img_contact, "field 'mIconContact'");
    target.mIconContact = finder.castView(view, R.id.img_contact, "field 'mIconContact'");
    // Buttons get no field on the fragment; the view is stored on the unbinder instead, because
    // unbind needs it to remove the listener.
    view = finder.findRequiredView(source, R.id.btn_gmaps_route, "method 'routeOrtho'");
    unbinder.routeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not start the same intent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.routeOrtho();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_gmaps, "method 'orthoMaps'");
    unbinder.mapsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.orthoMaps();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_contact_call, "method 'callOrtho'");
    unbinder.callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callOrtho();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_contact_mail, "method 'openLinkMail'");
    unbinder.mailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openLinkMail();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_other, "method 'openLinkAdditional'");
    unbinder.shareOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openLinkAdditional();
      }
    });
    return unbinder;
  }

  /**
   * Overriding this lets the superclass work with an unbinder that also has slots for the five
   * button views set in bind.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the button views from bind; unbind assumes bind ran to completion and set all five.
   */
  protected static class InnerUnbinder<T extends GeneralInfoFragment> extends LcePersonalFragment$$ViewBinder.InnerUnbinder<T> {
    View routeView;
    View mapsView;
    View callView;
    View mailView;
    View shareOtherView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base class releases its own bindings first, then this level nulls the fragment's
      // fields so it no longer points at views from a released layout.
      super.unbind(target);

      target.mWebsite = null;
      target.mEmail = null;
      target.mPhone = null;
      target.mOpeningHours = null;
      target.mAddress = null;
      target.mMap = null;
      target.mIconShare = null;
      target.mIconTime = null;
      target.mIconContact = null;

      // Each listener holds a reference to the target fragment, so clearing them breaks the link
      // from the views back to the fragment.
      routeView.setOnClickListener(null);
      mapsView.setOnClickListener(null);
      callView.setOnClickListener(null);
      mailView.setOnClickListener(null);
      shareOtherView.setOnClickListener(null);
    }
  }
}
