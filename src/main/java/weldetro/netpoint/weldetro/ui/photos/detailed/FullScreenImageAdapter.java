/*
 * Pages through a list of photos, building an ImageView for a page when the pager asks and loading
 * its large image with Picasso. The view itself is the page's key, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import weldetro.netpoint.weldetro.mvpmodel.entity.Photo;

import java.util.List;

/**
 * One page per photo, each showing the photo's large image.
 */
public class FullScreenImageAdapter extends PagerAdapter {

    private Activity activity;
    private List<Photo> photos;

    public FullScreenImageAdapter(Activity activity, List<Photo> photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // The list is kept by reference; after changing it the pager needs notifyDataSetChanged.
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Loads asynchronously; the empty view is added at once and filled when the image arrives.
        Picasso.with(activity).load(photos.get(position).getLargeImageUrl()).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
