/*
 * Shows photo categories as a RecyclerView list. Each row gets the category title and, through
 * ImageLoader, the thumbnail of the category's first photo. A tap on a row passes that category to
 * the registered listener. The list is replaced through setData, which does not notify the
 * RecyclerView, so the caller must request a refresh afterwards.
 */
package weldetro.netpoint.weldetro.ui.photos;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.PhotoCategory;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoCategoryAdapter extends RecyclerView.Adapter<PhotoCategoryAdapter.CategoryViewHolder>
{
    private ImageLoader imageLoader;
    private List<PhotoCategory> photoCategories;
    private OnCategoryClickListener onCategoryClickListener;

    public PhotoCategoryAdapter(ImageLoader imageLoader)
    {
        this.imageLoader = imageLoader;
        photoCategories = new ArrayList<>();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final CategoryViewHolder categoryViewHolder = new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_photo, parent, false));
        categoryViewHolder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not at creation, since holders are reused for
            // other rows; NO_POSITION during a pending update and a missing listener both make the
            // tap do nothing.
            if (onCategoryClickListener != null && categoryViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION)
            {
                onCategoryClickListener.onCategoryClick(photoCategories.get(categoryViewHolder.getAdapterPosition()));
            }
        });
        return categoryViewHolder;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position)
    {
        PhotoCategory photoCategory = photoCategories.get(position);

        holder.txt_title.setText(photoCategory.getTitle());

        // get(0) assumes a non-empty photo list; an empty or null list here throws, so callers
        // must filter such categories out first.
        imageLoader.loadImage(photoCategory.getPhotos().get(0).getThumbnailImageUrl(), holder.img_header);
    }

    @Override
    public int getItemCount()
    {
        return photoCategories.size();
    }

    public void setData(List<PhotoCategory> photoCategories)
    {
        // Keeps the given list itself rather than a copy, so later changes to it show up on the
        // next bind.
        this.photoCategories = photoCategories;
    }

    public void setOnCategoryClickListener(OnCategoryClickListener onCategoryClickListener)
    {
        this.onCategoryClickListener = onCategoryClickListener;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.img_header)
        ImageView img_header;
        @BindView(R.id.txt_title)
        TextView txt_title;

        public CategoryViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCategoryClickListener
    {
        void onCategoryClick(PhotoCategory photoCategory);
    }
}
