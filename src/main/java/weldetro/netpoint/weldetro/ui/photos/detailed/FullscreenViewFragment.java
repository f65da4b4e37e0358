/*
 * Shows full-size photos in a swipeable pager that opens at a chosen index, with a close button
 * and a save button. newInstance stores the photo list and index in the fragment arguments. When
 * showScreenContent runs, setUpViews reads them back, builds the pager adapter and sets the button
 * listeners. Saving loads the current page's large image with Picasso into a Target, inserts the
 * bitmap into MediaStore, and reports success with a toast or failure with an alert, dismissing
 * the progress dialog either way.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.Photo;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragmentOffline;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;
import weldetro.netpoint.weldetro.utility.DialogUtility;

import java.util.ArrayList;
import java.util.List;

public class FullscreenViewFragment extends PersonalFragmentOffline {

    @BindView(R.id.btnClose)
    Button btnClose;

    @BindView(R.id.btnSaveImage)
    Button btnSaveImage;

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.contentcontainer)
    View content;

    /**
     * Progress dialog for the running save. It is set in the save click handler and dismissed by
     * the Target callbacks.
     */
    private ProgressDialog mProgressDialog;

    // Picasso keeps only a weak reference to a Target; this field keeps the save alive.
    private Target saveTarget;

    /**
     * The photos and index travel in the arguments bundle under the activity's keys, so Android
     * restores them when the fragment is recreated.
     */
    public static FullscreenViewFragment newInstance(ArrayList<Photo> photos, int position) {
        FullscreenViewFragment fullscreenViewFragment = new FullscreenViewFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(FullscreenViewActivity.PHOTOS_KEY, photos);
        args.putInt(FullscreenViewActivity.CURRENT_PHOTO, position);
        fullscreenViewFragment.setArguments(args);
        return fullscreenViewFragment;
    }

    @Override
    public void showScreenContent() {
        super.showScreenContent();
        // Each call rebuilds the adapter and listeners from the arguments.
        setUpViews();
    }

    @Override
    public void hideScreenContent() {

    }

    @Override
    protected void injectDependencies() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullscreen_view;
    }

    private void setUpViews() {
        content.setVisibility(View.VISIBLE);
        List<Photo> photos = getArguments().getParcelableArrayList(FullscreenViewActivity.PHOTOS_KEY);
        // A -1 that the activity passed for a missing extra arrives here unchanged and goes
        // straight to setCurrentItem.
        int currentPhoto = getArguments().getInt(FullscreenViewActivity.CURRENT_PHOTO);
        // The adapter and the save handler use the same list, so a page number is also the list
        // index of its photo.
        viewPager.setAdapter(new FullScreenImageAdapter(getActivity(), photos));
        viewPager.setCurrentItem(currentPhoto);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ActivityMonitor flag is set before finishing, just as the gallery sets it
                // before starting this screen.
                ActivityMonitor.getInstance().setFromActivity(true);
                getActivity().finish();
            }
        });

        btnSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mProgressDialog is replaced on each click. A callback dismisses whichever dialog
                // was stored last.
                mProgressDialog = DialogUtility.showProgressDialog(getActivity(), false);
                mProgressDialog.setMessage("Afbeelding opslaan...");
                mProgressDialog.show();
                // The photo saved is the page showing at click time; for example, page 2 saves
                // photos.get(2).
                Photo photo = photos.get(viewPager.getCurrentItem());
                Picasso.with(getActivity())
                        .load(photo.getLargeImageUrl())
                        .into(saveTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                // The image is stored with an empty title and description; a failed
                                // insert (null) is reported as a failed save.
                                if (MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "", "") == null) {
                                    onBitmapFailed(null);
                                    return;
                                }
                                // Only after a successful insert are the dialog dismissed and the
                                // short toast shown.
                                mProgressDialog.dismiss();
                                Toast.makeText(getActivity(), "De foto is opgeslagen!", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                // The dialog is dismissed on failure too, so it never stays open once
                                // loading ends.
                                mProgressDialog.dismiss();
                                DialogUtility.showInfoAlert(getActivity(), "Fout", "De foto kon niet worden opgeslagen. Probeer het later nogmaals.");
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
            }
        });
    }
}
