/*
 * Runs the photo overview screen. Injection supplies the presenter and category adapter, and
 * onViewCreated sets up a two-column grid and starts the presenter. loadData forwards refresh
 * requests to the presenter, and showData passes the categories that have photos to the adapter.
 * Tapping a category opens PhotoGalleryActivity with that category as an extra.
 */
package weldetro.netpoint.weldetro.ui.photos;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.PhotoCategory;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryActivity;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;
import weldetro.netpoint.weldetro.views.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoFragment extends StrLcePersonalFragment<List<PhotoCategory>, PhotoView, PhotoPresenter>
{
    @Inject
    PhotoPresenter photoPresenter;

    @Inject
    PhotoCategoryAdapter photoCategoryAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Foto's");

        // The monitor flag is set before startActivity, so it is already in place when the gallery
        // activity starts.
        photoCategoryAdapter.setOnCategoryClickListener(category -> {
            Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
            intent.putExtra(PhotoGalleryActivity.PHOTO_CATEGORY_KEY, category);
            ActivityMonitor.getInstance().setFromActivity(true);
            startActivity(intent);
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setHasFixedSize(true);
        // Kept equal to the GridLayoutManager's 2 columns; changing one without the other makes
        // them disagree on the column count.
        int spanCount = 2;
        int spacing = 40;
        boolean includeEdge = true;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        recyclerView.setAdapter(photoCategoryAdapter);
        // Runs last, once the click listener, layout manager and adapter are in place.
        presenter.start();
    }

    @Override
    public PhotoPresenter getPresenter()
    {
        return photoPresenter;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_mvp_recyclerview_refresh_personal;
    }

    @Override
    protected void injectDependencies()
    {
        // Each call builds a fresh component, so the scoped presenter, model and adapter are new
        // for every injection.
        DaggerPhotoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    public void loadData(boolean pullToRefresh)
    {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void showData(List<PhotoCategory> data)
    {
        super.showData(data);
        // Only categories with at least one photo are shown; the first photo is used as header image
        List<PhotoCategory> visibleCategories = new ArrayList<>();
        for ( PhotoCategory category : data )
        {
            if ( category.getPhotos() != null && !category.getPhotos().isEmpty() )
            {
                visibleCategories.add(category);
            }
        }
        photoCategoryAdapter.setData(visibleCategories);
        // Needed because setData only swaps the list. Example: categories with 3, 0 and null
        // photos leave one row.
        photoCategoryAdapter.notifyDataSetChanged();
    }
}
