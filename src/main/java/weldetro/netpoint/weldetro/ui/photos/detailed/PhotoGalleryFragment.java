/*
 * Shows the photos of one category as a three-column staggered grid and opens the full-screen
 * viewer on a tap. newInstance stores the category in the arguments. When showScreenContent runs,
 * setupViews reads the category back, builds a PhotoGalleryAdapter over its photos and registers a
 * listener that starts FullscreenViewActivity with the whole list and the tapped position.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.Photo;
import weldetro.netpoint.weldetro.mvpmodel.entity.PhotoCategory;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragmentOffline;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;

import java.util.ArrayList;

public class PhotoGalleryFragment extends PersonalFragmentOffline {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.contentcontainer)
    View content;

    public static PhotoGalleryFragment newInstance(PhotoCategory photoCategory) {
        PhotoGalleryFragment photoGalleryFragment = new PhotoGalleryFragment();
        Bundle args = new Bundle();
        args.putParcelable(PhotoGalleryActivity.PHOTO_CATEGORY_KEY, photoCategory);
        photoGalleryFragment.setArguments(args);
        return photoGalleryFragment;
    }

    @Override
    public void showScreenContent() {
        super.showScreenContent();
        setupViews();
    }

    @Override
    public void hideScreenContent() {

    }

    @Override
    protected void injectDependencies() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gallery;
    }

    private void setupViews() {
        // Three spans, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from moving items around to close gaps
        // between columns.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        PhotoCategory photoCategory = getArguments().getParcelable(PhotoGalleryActivity.PHOTO_CATEGORY_KEY);
        // The same ArrayList feeds the adapter and the intent, so a tapped position points at the
        // same photo in the viewer.
        final ArrayList<Photo> photos = photoCategory.getPhotos();
        PhotoGalleryAdapter photoGalleryAdapter = new PhotoGalleryAdapter(getActivity(), photos);
        photoGalleryAdapter.setOnItemClickListener(new PhotoGalleryAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The ActivityMonitor flag is set before leaving for the viewer, and the viewer's
                // close button sets it again when returning.
                ActivityMonitor.getInstance().setFromActivity(true);
                Intent intent = new Intent(getActivity(), FullscreenViewActivity.class);
                intent.putParcelableArrayListExtra(FullscreenViewActivity.PHOTOS_KEY, photos);
                // The viewer opens at the tapped index; for example, tapping the fourth cell
                // passes 3.
                intent.putExtra(FullscreenViewActivity.CURRENT_PHOTO, position);
                getActivity().startActivity(intent);
            }
        });
        recyclerView.setAdapter(photoGalleryAdapter);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }
}
