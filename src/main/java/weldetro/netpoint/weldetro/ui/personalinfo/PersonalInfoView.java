/*
 * View contract for personal data; it adds nothing to LcePersonalView for NAWData.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import weldetro.netpoint.weldetro.mvpmodel.entity.NAWData;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

public interface PersonalInfoView extends LcePersonalView<NAWData>
{
}
