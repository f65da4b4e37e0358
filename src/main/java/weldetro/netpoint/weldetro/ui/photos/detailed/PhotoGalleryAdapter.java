/*
 * Shows one thumbnail cell per photo in the given list and loads each thumbnail URL with Picasso.
 * A tap on a cell's container is forwarded with the cell's position to an optional
 * OnItemClickListener set after construction. The adapter keeps the caller's list by reference,
 * and getItemCount reports its current size.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.Photo;

import java.util.List;

public class PhotoGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryAdapter.ViewHolder> {

    private List<Photo> mPhotos;
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    public PhotoGalleryAdapter(Context context, List<Photo> photos) {
        this.mContext = context;
        this.mPhotos = photos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_gallery_photo, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Every bind sets a new click listener on the recycled cell, replacing the one left from
        // its previous photo. With no listener registered, taps do nothing.
        final Photo photo = mPhotos.get(position);

        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
        // Picasso cancels any earlier request for the same ImageView, so a recycled cell does not
        // end up with a stale thumbnail.
        Picasso.with(mContext).load(photo.getThumbnailImageUrl()).into(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ViewGroup container;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageview);
            // The layout's item container must really be a RelativeLayout; otherwise this cast
            // throws, even though the field only needs a ViewGroup.
            container = (RelativeLayout) itemView.findViewById(R.id.itemcontainer);
        }

    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

    /**
     * A later call replaces the listener, and passing null turns click forwarding off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
