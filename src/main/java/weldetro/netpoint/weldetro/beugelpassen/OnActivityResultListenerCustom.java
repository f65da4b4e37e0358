package weldetro.netpoint.weldetro.beugelpassen;

import android.content.Intent;

/**
 * Receives the activity results that DrawerActivity forwards instead of handing them to its
 * fragments.
 */
public interface OnActivityResultListenerCustom {

    void onActivityResultEvent(int requestCode, int resultCode, Intent data);
}
