/*
 * Loads the photo categories through PhotoModel and hands the result to the subscription handling
 * of LcePersonalPresenter, which drives a PhotoView. The presenter adds only two decisions to the
 * base class: whether the model may answer from its stored data, and when a loaded result counts
 * as empty.
 */
package weldetro.netpoint.weldetro.ui.photos;

import weldetro.netpoint.weldetro.mvpmodel.PhotoModel;
import weldetro.netpoint.weldetro.mvpmodel.entity.PhotoCategory;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import java.util.List;

public class PhotoPresenter extends LcePersonalPresenter<PhotoView, List<PhotoCategory>> {

    private PhotoModel photoModel;

    public PhotoPresenter(PatientSessionHandler patientSessionHandler, PhotoModel photoModel) {
        super(patientSessionHandler);
        this.photoModel = photoModel;
    }

    public void loadData(boolean pullToRefresh) {
        // A pull-to-refresh passes false to getPhotoCategories and a normal load passes true; the
        // same pullToRefresh value then goes to subscribe.
        subscribe(photoModel.getPhotoCategories(!pullToRefresh), pullToRefresh);
    }

    @Override
    protected boolean isEmpty(List<PhotoCategory> data) {
        if (data == null || data.isEmpty()) {
            return true;
        }

        // Categories alone do not make the data non-empty. For example, two categories whose photo
        // lists are null and [] give count 0, so the result is true. A single photo in any
        // category gives false.
        int count = 0;
        for (PhotoCategory photoCategory : data) {
            if (photoCategory.getPhotos() != null && !photoCategory.getPhotos().isEmpty()) {
                count++;
            }
        }
        return count == 0;
    }
}
