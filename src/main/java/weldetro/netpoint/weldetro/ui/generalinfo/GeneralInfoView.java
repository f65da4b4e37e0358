/*
 * View contract for the general info screen, adding nothing beyond LcePersonalView typed for
 * GeneralInfo.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import weldetro.netpoint.weldetro.mvpmodel.entity.GeneralInfo;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

public interface GeneralInfoView extends LcePersonalView<GeneralInfo> {

}
