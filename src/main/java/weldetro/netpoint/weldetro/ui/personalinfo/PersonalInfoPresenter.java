/*
 * Loads NAWData through PersonalInfoModel and hands the stream to the LcePersonalPresenter base,
 * which delivers it to a PersonalInfoView.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModel;
import weldetro.netpoint.weldetro.mvpmodel.entity.NAWData;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

public class PersonalInfoPresenter extends LcePersonalPresenter<PersonalInfoView, NAWData>
{
    private PersonalInfoModel personalInfoModel;

    public PersonalInfoPresenter(PatientSessionHandler patientSessionHandler, PersonalInfoModel personalInfoModel)
    {
        super(patientSessionHandler);
        this.personalInfoModel = personalInfoModel;
    }

    public void loadData(boolean pullToRefresh)
    {
        // A pull-to-refresh passes false to getNAWData, and an ordinary load passes true.
        subscribe(personalInfoModel.getNAWData(!pullToRefresh), pullToRefresh);
    }

    @Override
    protected boolean isEmpty(NAWData data)
    {
        // Only a null result counts as empty. An NAWData whose fields are all blank is still
        // shown.
        return data == null;
    }
}
