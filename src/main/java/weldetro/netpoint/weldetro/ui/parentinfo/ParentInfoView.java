/*
 * View contract for parent information; it adds nothing to LcePersonalView for ParentInfo.
 */
package weldetro.netpoint.weldetro.ui.parentinfo;

import weldetro.netpoint.weldetro.mvpmodel.entity.ParentInfo;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

public interface ParentInfoView extends LcePersonalView<ParentInfo>
{
}
