/*
 * Loads an image from a URL into an ImageView, optionally with a placeholder drawable.
 */
package weldetro.netpoint.weldetro.utility;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(String url, ImageView imageView);

    void loadImage(String url, @DrawableRes int placeholder, ImageView imageView);
}
