/*
 * Declares how the photo screen's presenter, model and adapter are built, each under @PerFragment
 * scope, so a component holds one of each.
 */
package weldetro.netpoint.weldetro.ui.photos;

import dagger.Provides;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.PhotoModel;
import weldetro.netpoint.weldetro.mvpmodel.PhotoModelRealmCache;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

@dagger.Module
public class PhotoModule
{
    @Provides
    @PerFragment
    public PhotoPresenter providesPhotoPresenter(PatientSessionHandler patientSessionHandler, PhotoModel photoModel)
    {
        return new PhotoPresenter(patientSessionHandler, photoModel);
    }

    @Provides
    @PerFragment
    public PhotoModel providesPhotoModel(WeldeTroApi weldeTroApi, PatientSessionHandler patientSessionHandler)
    {
        // Callers asking for PhotoModel receive the PhotoModelRealmCache implementation, built
        // from the API and session handler.
        return new PhotoModelRealmCache(weldeTroApi, patientSessionHandler);
    }

    @Provides
    @PerFragment
    public PhotoCategoryAdapter providesPhotoCategoryAdapter(ImageLoader imageLoader)
    {
        // The adapter needs only the image loader; the fragment sets its click listener later.
        return new PhotoCategoryAdapter(imageLoader);
    }
}
