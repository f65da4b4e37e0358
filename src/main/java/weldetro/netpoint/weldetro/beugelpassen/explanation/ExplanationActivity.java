/*
 * Runs a five-page swipeable walkthrough and then takes the photo the drawing screen works on.
 * ScreenSlidePagerAdapter builds one ExplanationFragment per page. The first page's button closes
 * the activity, and the last page's button calls startPhotoActivity. That method creates a
 * timestamped file under the shared Pictures/BeugelPassen folder, asks the camera to write there,
 * and keeps the file's Uri in fileUri, which survives recreation through the instance state. On
 * RESULT_OK, onActivityResult passes the file's absolute path to DrawingViewActivity.
 */
package weldetro.netpoint.weldetro.beugelpassen.explanation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.beugelpassen.DrawingViewActivity;
import weldetro.netpoint.thirdparty.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Activity for handling the start of the camera, by explaining how the app works before starting the camera.
 */
public class ExplanationActivity extends AppCompatActivity {

    /**
     * Returned by getCount. Positions 0..4 each have their own case in
     * ExplanationFragment.onCreateView; a larger value reaches the default case, which repeats the
     * first page's text and image.
     */
    private static final int NUM_PAGES = 5;
    /**
     * getOutputMediaFile only builds a file for these two values and returns null for any other.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * Matched in onActivityResult to recognise the camera's reply.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;

    @BindView(R.id.pageindicator) CirclePageIndicator mPageIndicator;

    /**
     * Kept because the camera writes to the location given as EXTRA_OUTPUT. The result is found
     * through this Uri, not through the returned data, so it is saved with the instance state.
     */
    private Uri fileUri;
    @BindView(R.id.viewpager) ViewPager mPager;
    private FragmentPagerAdapter mPagerAdapter;
    private String selectedImagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beugel_activity_explanation);
        // Restored before anything else, because the activity can be recreated while the camera is
        // in front, and onActivityResult then reads fileUri.
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("fileUri");
        }
        ButterKnife.bind(this, this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Done after setAdapter, so the indicator is linked to a pager that already holds its
        // pages.
        mPageIndicator.setViewPager(mPager);

        setTitle("Uitleg");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // fileUri is still null if no photo was requested yet; Bundle.putParcelable accepts null.
        outState.putParcelable("fileUri", fileUri);
    }

    public void startPhotoActivity() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The extra name is not a MediaStore constant, so whether facing 1 is honoured depends on
        // the camera app.
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // Assigned before launching so the result handler can locate the photo. A null value means
        // the folder could not be created, and the camera is not started.
        fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
        if (fileUri == null) {
            Toast.makeText(this, "De foto kan niet worden opgeslagen", Toast.LENGTH_SHORT).show();
            return;
        }
        // With EXTRA_OUTPUT the camera writes the full image to this file, which is why
        // onActivityResult ignores the returned data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Helper method to create a file uri for saving an image. Takes two possible values to determine the file for the picture or video.
     * Returns null when getOutputMediaFile does.
     */
    private static Uri getOutputMediaFileUri(int type) {
        File file = getOutputMediaFile(type);
        return file == null ? null : Uri.fromFile(file);
    }

    /**
     * Helper method to create a timestamped media file in the public pictures directory.
     */
    private static File getOutputMediaFile(int type) {

        // A BeugelPassen subfolder of the shared Pictures directory, created on first use.
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "BeugelPassen"
        );

        if (!mediaStorageDir.exists()) {
            // mkdirs also creates missing parent folders; on failure null travels back to
            // startPhotoActivity, which shows a toast.
            if (!mediaStorageDir.mkdirs()){
                Log.d("BeugelPassen", "failed to create directory");
                return null;
            }
        }

        // Second-resolution timestamp in the default locale and time zone, e.g. IMG_<8-digit
        // date>_140307.jpg for a capture at 14:03:07; two captures within one second get the same
        // name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());

        // Stays null for an unknown type, which getOutputMediaFileUri passes on as a null Uri.
        File mediaFile = null;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg"
            );
        } else if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_" + timeStamp + ".mp4"
            );
        }

        return mediaFile;
    }

    /**
     * This method handles the result coming back from the MediaStore app, in this case the camera.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed capture is ignored and the user stays on the walkthrough.
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // fileUri is a file Uri, so getPath yields the filesystem path.
                selectedImagePath = fileUri.getPath();
                File f = new File(selectedImagePath);
                String absolutePath = f.getAbsolutePath();

                //Start the drawing the lips activity and send over the path
                Intent intent = new Intent(this, DrawingViewActivity.class);
                Bundle bundle = new Bundle();
                // Uses the key that DrawingViewActivity.onCreate reads.
                bundle.putString("path", absolutePath);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        }
    }


    /**
     * A pager adapter that represents 5 ExplanationFragment objects, in sequence
     */
    private class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
            // that position, so each page is normally built once.
            Fragment fragment = new ExplanationFragment();
            Bundle args = new Bundle();
            // The position travels in the arguments, which survive recreation, so the fragment can
            // rebuild its page.
            args.putInt(ExplanationFragment.ARG_IMAGE_NUMBER, position); // Our object is just an integer :-P
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    /**
     * A simple fragment displaying images and text with a button
     */
    public static class ExplanationFragment extends Fragment implements View.OnClickListener {

        public static final String ARG_IMAGE_NUMBER = "image_number";
        /**
         * The page position; onCreateView picks the content from it, and onClick picks the
         * button's action.
         */
        private int image;

        @BindView(R.id.textview) TextView textView;
        @BindView(R.id.imageview) ImageView imageView;
        @BindView(R.id.button) Button button;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.beugel_fragment_explanation, container, false);
            ButterKnife.bind(this, rootView);
            // Always present, because ScreenSlidePagerAdapter sets the arguments on every fragment
            // it creates.
            image = getArguments().getInt(ARG_IMAGE_NUMBER);
            button.setOnClickListener(this);
            // Only pages 0 and 4 show the button, labelled skip and try. The others make it
            // INVISIBLE, so it keeps its space in the layout.
            switch(image){
                case 0:
                    button.setVisibility(View.VISIBLE);
                    button.setText(getResources().getString(R.string.explanation_button_skip));
                    textView.setText(getResources().getString(R.string.explanation_step_1));
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.bp1));
                    break;
                case 1:
                    button.setVisibility(View.INVISIBLE);
                    textView.setText(getResources().getString(R.string.explanation_step_2));
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.bp2));
                    break;
                case 2:
                    button.setVisibility(View.INVISIBLE);
                    textView.setText(getResources().getString(R.string.explanation_step_3));
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.bp3));
                    break;
                case 3:
                    button.setVisibility(View.INVISIBLE);
                    textView.setText(getResources().getString(R.string.explanation_step_4));
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.bp4));
                    break;
                case 4:
                    button.setVisibility(View.VISIBLE);
                    button.setText(getResources().getString(R.string.explanation_button_try));
                    textView.setText(getResources().getString(R.string.explanation_step_5));
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.bp5));
                    break;
                // Leaves the button's visibility and label as they were inflated.
                default:
                    textView.setText(getResources().getString(R.string.explanation_step_1));
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.bp1));
                    break;
            }
            return rootView;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button:
                    // The button acts only on page 0, where it leaves the walkthrough, and on page
                    // 4, where it starts the camera.
                    switch (image) {
                        case 0:
                            getActivity().finish();
                            break;
                        // The cast assumes the host is ExplanationActivity, as it is for fragments
                        // created by ScreenSlidePagerAdapter.
                        case 4:
                            ((ExplanationActivity)getActivity()).startPhotoActivity();
                            break;
                    }
                    break;
            }
        }
    }


}
