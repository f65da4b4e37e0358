/*
 * Binds the six views of the vision screen to the fragment's fields and clears them again on
 * unbind, in addition to the bindings made by the parent binder. bind first calls the parent's
 * bind and casts the unbinder it returns to this class's InnerUnbinder.
 */
package weldetro.netpoint.weldetro.ui.vision;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalFragment$$ViewBinder;

public class VisionFragment$$ViewBinder<T extends VisionFragment> extends LcePersonalFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast succeeds only if the parent's bind obtains its unbinder from the createUnbinder
    // override below.
    VisionFragment$$ViewBinder.InnerUnbinder unbinder =  (VisionFragment$$ViewBinder.InnerUnbinder)super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the error message
    // names the quoted field. castView then converts the view to the field's type, so a view of
    // the wrong type fails here and not at first use.
    view = finder.findRequiredView(source, R.id.txt_vision, "field 'visionTxt'");
    target.visionTxt = finder.castView(view, R.id.txt_vision, "field 'visionTxt'");
    view = finder.findRequiredView(source, R.id.txt_approach, "field 'approach'");
    target.approach = finder.castView(view, R.id.txt_approach, "field 'approach'");
    view = finder.findRequiredView(source, R.id.image_videoview, "field 'videoThumbnail'");
    target.videoThumbnail = finder.castView(view, R.id.image_videoview, "field 'videoThumbnail'");
    view = finder.findRequiredView(source, R.id.img_vision, "field 'iconVision'");
    target.iconVision = finder.castView(view, R.id.img_vision, "field 'iconVision'");
    view = finder.findRequiredView(source, R.id.img_approach, "field 'iconApproach'");
    target.iconApproach = finder.castView(view, R.id.img_approach, "field 'iconApproach'");
    view = finder.findRequiredView(source, R.id.img_videoview, "field 'iconVideo'");
    target.iconVideo = finder.castView(view, R.id.img_videoview, "field 'iconVideo'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VisionFragment> extends LcePersonalFragment$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent clears its own fields first. These six are then set to null so the fragment keeps
     * no reference to the views after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.visionTxt = null;
      target.approach = null;
      target.videoThumbnail = null;
      target.iconVision = null;
      target.iconApproach = null;
      target.iconVideo = null;
    }
  }
}
