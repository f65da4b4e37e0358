/*
 * Loads the Vision through the model and hands the resulting stream to the parent's subscribe,
 * which receives the same pull-to-refresh flag.
 */
package weldetro.netpoint.weldetro.ui.vision;

import weldetro.netpoint.weldetro.mvpmodel.VisionModel;
import weldetro.netpoint.weldetro.mvpmodel.entity.Vision;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

public class VisionPresenter extends LcePersonalPresenter<VisionView, Vision> {

    private VisionModel visionModel;

    public VisionPresenter(PatientSessionHandler patientSessionHandler, VisionModel model) {
        super(patientSessionHandler);
        visionModel = model;
    }

    public void loadData(boolean pullToRefresh) {

        // A normal load passes true to getVision and a pull-to-refresh passes false, so the flag
        // is inverted. What true and false mean inside getVision is decided by the model.
        subscribe(visionModel.getVision(!pullToRefresh), pullToRefresh);

    }

    /**
     * Only null counts as empty, so a Vision whose texts are blank is still treated as data.
     */
    @Override
    protected boolean isEmpty(Vision vision) {
        return vision == null;
    }
}
