/*
 * Loads images with Picasso for the ImageLoader interface.
 */
package weldetro.netpoint.weldetro.utility;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageLoaderPicasso implements ImageLoader {

    private Context context;

    public ImageLoaderPicasso(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        // Picasso.with returns the shared instance, so each call reuses its cache.
        Picasso.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(String url, @DrawableRes int placeholder, ImageView imageView) {
        // The placeholder shows while loading and stays if the load fails.
        Picasso.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
