/*
 * Hosts PhotoGalleryFragment for one photo category, which arrives as a parcelable extra under
 * PHOTO_CATEGORY_KEY.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import android.support.v4.app.Fragment;

import weldetro.netpoint.weldetro.mvpmodel.entity.PhotoCategory;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;

public class PhotoGalleryActivity extends PersonalActivity {

    public final static String PHOTO_CATEGORY_KEY = "photo_category";
    public final static String PHOTO_CATEGORY_TITLE = "photo_title";

    @Override
    protected Fragment getFragment() {
        // The cast fixes the extra's type as PhotoCategory before it goes into the fragment's
        // arguments.
        return PhotoGalleryFragment.newInstance((PhotoCategory) getIntent().getParcelableExtra(PHOTO_CATEGORY_KEY));
    }
}
