/*
 * Builds a fresh DisplayMetrics, fills it from the activity's default display, and returns its
 * pixel width.
 */
package weldetro.netpoint.weldetro.utility;

import android.app.Activity;
import android.util.DisplayMetrics;

public class Utility {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
