/*
 * Shows the vision and approach texts. When the stored video URL contains a recognizable video id,
 * it also loads a thumbnail that opens the video when tapped. The presenter is injected in
 * injectDependencies through a newly built DaggerVisionComponent, and onViewCreated starts the
 * first load without pull-to-refresh. Results arrive through showData, which passes the Vision to
 * the parent's showData before filling the views.
 */
package weldetro.netpoint.weldetro.ui.vision;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.Vision;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class VisionFragment extends StrLcePersonalFragment<Vision, VisionView, VisionPresenter> implements VisionView {

    @BindView(R.id.txt_vision)
    TextView visionTxt;

    @BindView(R.id.txt_approach)
    TextView approach;

    @BindView(R.id.image_videoview)
    ImageView videoThumbnail;

    @BindView(R.id.img_vision)
    ImageView iconVision;

    @BindView(R.id.img_approach)
    ImageView iconApproach;

    @BindView(R.id.img_videoview)
    ImageView iconVideo;

    @Inject
    VisionPresenter visionPresenter;

    public static VisionFragment newInstance() {
        return new VisionFragment();
    }


    @Override
    public VisionPresenter getPresenter() {
        return visionPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle("Visie & werkwijze");

        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vision;
    }

    @Override
    protected void injectDependencies() {
        // A new component is built on every call, so the scoped model and presenter are new for
        // each injection and are never shared between fragment instances.
        DaggerVisionComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected boolean needAuthentication() {
        return false;
    }

    @Override
    public void showData(Vision vision) {
        super.showData(vision);

        setInfo(vision);
    }

    private void setInfo(final Vision vision) {
        // A null Vision leaves every view as it is, and nothing is cleared.
        if (vision != null) {
            visionTxt.setText(vision.getVision());
            approach.setText(vision.getApproach());

            String videoThumbnailURL = "http://img.youtube.com/vi/%s/hqdefault.jpg";
            // Captures the YouTube video id from the various URL forms
            Pattern p = Pattern.compile("(?:(?:.be/|embed/|v/|\\?v=|&v=|/videos/)|(?:[\\w+]+#\\w/\\w(?:/[\\w]+)?/\\w/))([\\w-_]+)", Pattern.CASE_INSENSITIVE);

            // When the URL is null or has no match, no thumbnail is loaded and no click listener
            // is set, so the image keeps whatever it showed before.
            if (vision.getVideoUrl() != null) {
                Matcher m = p.matcher(vision.getVideoUrl());
                if (m.find()) {
                    // find() takes the first match, and group 1 is the id that follows the matched
                    // prefix. For a watch URL ending in ?v=abc123&t=10, the ?v= alternative
                    // matches, the group stops at the ampersand and gives abc123, and the format
                    // puts that id into the thumbnail path.
                    String videoID = m.group(1);
                    videoThumbnailURL = String.format(videoThumbnailURL, videoID).replace("?v=", "");
                    Picasso.with(getActivity()).load(videoThumbnailURL).into(videoThumbnail);

                    // The listener opens the full stored URL with ACTION_VIEW, not just the id, so
                    // any app that handles the link can play it. startActivity throws if no app
                    // can.
                    videoThumbnail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(vision.getVideoUrl())));
                        }
                    });
                }
            }
        }
    }
}
