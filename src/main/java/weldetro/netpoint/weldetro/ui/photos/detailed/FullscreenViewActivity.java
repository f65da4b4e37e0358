/*
 * Hosts FullscreenViewFragment in a layout without a toolbar, passing on the photo list and start
 * index read from the launching intent.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import android.support.v4.app.Fragment;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;

public class FullscreenViewActivity extends PersonalActivity {

    public static final String PHOTOS_KEY = "photos";
    public static final String CURRENT_PHOTO = "current_photo";

    @Override
    protected Fragment getFragment() {
        // If the intent has no CURRENT_PHOTO extra, -1 is passed as the position. Both values
        // become the fragment's arguments.
        return FullscreenViewFragment.newInstance(getIntent().getParcelableArrayListExtra(PHOTOS_KEY), getIntent().getIntExtra(CURRENT_PHOTO, -1));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_default_no_toolbar;
    }
}
