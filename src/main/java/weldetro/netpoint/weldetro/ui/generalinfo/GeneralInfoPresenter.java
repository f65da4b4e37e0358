/*
 * Loads GeneralInfo for the general info screen by asking the model and passing its result, along
 * with the refresh flag, to the base class's subscribe.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import weldetro.netpoint.weldetro.mvpmodel.GeneralInfoModel;
import weldetro.netpoint.weldetro.mvpmodel.entity.GeneralInfo;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

public class GeneralInfoPresenter extends LcePersonalPresenter<GeneralInfoView, GeneralInfo> {

    private GeneralInfoModel generalInfoModel;

    public GeneralInfoPresenter(PatientSessionHandler patientSessionHandler, GeneralInfoModel generalInfoModel) {
        super(patientSessionHandler);
        this.generalInfoModel = generalInfoModel;
    }

    public void loadData(boolean pullToRefresh) {
        // The flag is inverted, so a normal load passes true to the model and a pull-to-refresh
        // passes false.
        subscribe(generalInfoModel.getGeneralInfo(!pullToRefresh), pullToRefresh);
    }

    @Override
    protected boolean isEmpty(GeneralInfo data) {
        // Only null counts as empty; a GeneralInfo whose fields are all blank still counts as
        // data.
        return data == null;
    }
}
