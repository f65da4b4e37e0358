/*
 * Loads parent information from ParentInfoModel and passes the resulting stream to the
 * LcePersonalPresenter base, which shows it in a ParentInfoView. The isEmpty override decides when
 * the base treats loaded data as empty instead of showing it.
 */
package weldetro.netpoint.weldetro.ui.parentinfo;

import weldetro.netpoint.weldetro.mvpmodel.ParentInfoModel;
import weldetro.netpoint.weldetro.mvpmodel.entity.ParentInfo;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

public class ParentInfoPresenter extends LcePersonalPresenter<ParentInfoView, ParentInfo>
{
    private ParentInfoModel parentInfoModel;

    public ParentInfoPresenter(PatientSessionHandler patientSessionHandler, ParentInfoModel parentInfoModel)
    {
        super(patientSessionHandler);
        this.parentInfoModel = parentInfoModel;
    }

    void loadData(boolean pullToRefresh)
    {
        // The model receives the inverse of pullToRefresh: a pull-to-refresh passes false, and an
        // ordinary load passes true.
        subscribe(parentInfoModel.getParentInformation(!pullToRefresh), pullToRefresh);
    }

    @Override
    protected boolean isEmpty(ParentInfo data)
    {
        // Three cases count as empty: null data, null information text, or information equal to
        // "". Whitespace-only text is not treated as empty.
        return data == null || data.getInformation() == null || data.getInformation().equals("");
    }
}
