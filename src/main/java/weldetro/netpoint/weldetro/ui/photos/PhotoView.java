/*
 * View contract whose content data is a list of PhotoCategory; it adds no methods of its own.
 */
package weldetro.netpoint.weldetro.ui.photos;

import weldetro.netpoint.weldetro.mvpmodel.entity.PhotoCategory;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

import java.util.List;

public interface PhotoView extends LcePersonalView<List<PhotoCategory>> {
}
