/*
 * Names the view contract of the vision screen, which adds nothing to the personal LCE view
 * contract for Vision.
 */
package weldetro.netpoint.weldetro.ui.vision;

import weldetro.netpoint.weldetro.mvpmodel.entity.Vision;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

public interface VisionView extends LcePersonalView<Vision> {
}
