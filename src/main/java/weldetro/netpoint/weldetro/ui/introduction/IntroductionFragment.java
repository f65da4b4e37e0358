/*
 * Shows a welcome card that slides in; the next button swaps it for a loading card, then fetches
 * the orthodontist data, stores it in the session handler and opens the drawer activity in place
 * of this one. onCreateView injects dependencies, binds views, parks both cards off screen and
 * asks for location permissions. onStart animates the welcome card in, and clickedNext animates
 * the swap and schedules loadData on mHandler. onDestroyView unbinds the views and drops any
 * pending load, and both API callbacks check isAdded before touching the activity.
 */
package weldetro.netpoint.weldetro.ui.introduction;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import weldetro.netpoint.weldetro.BuildConfig;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.model.OrthoData;
import weldetro.netpoint.weldetro.utility.DialogUtility;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.Utility;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * {@link android.support.v4.app.Fragment} for showing the introduction view.
 */
public class IntroductionFragment extends Fragment {

    private static final String TAG = "IntroductionFragment";

    /* UI */
    @BindView(R.id.cv_welcome)
    View mWelcomeCard;
    @BindView(R.id.cv_loading)
    View mLoadingCard;
    @BindView(R.id.welkom_message)
    TextView mWelcomeMessage;
    /**
     * Cards start rotated by this many degrees and leave rotated the opposite way; DURATION is in
     * milliseconds, so each slide takes one second.
     */
    private final int ROTATION = 90;
    private final int DURATION = 1000;
    /**
     * Read once in onCreateView; hideViews puts cards this far to the right and animateOut sends
     * them this far to the left.
     */
    private int mScreenWidth;
    Unbinder unbinder;
    /**
     * Posting through this handler, not the view, lets onDestroyView cancel a load that has not
     * started yet.
     */
    private final Handler mHandler = new Handler();

    /* API */
    @Inject
    WeldeTroApi weldeTroApi;

    @Inject
    OrthoSessionHandler orthoSessionHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection below must finish before loadData is reached, since loadData uses weldeTroApi
        // and orthoSessionHandler.
        View rootView = inflater.inflate(R.layout.fragment_introduction, container, false);

        ((WeldeTroApplication) getActivity().getApplication())
                .getApplicationComponent()
                .inject(this);

        getActivity().setTitle(getString(R.string.app_name));

        // Binding must happen before setText and hideViews below, which use the bound fields; the
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        mWelcomeMessage.setText(getString(R.string.introduction_message_welkom, getString(R.string.app_name)));

        mScreenWidth = Utility.getScreenWidth(getActivity());
        // Both cards now sit one screen width to the right, turned 90 degrees, which is where the
        // entrance animations start; on a 1080 px wide screen the welcome card later moves from
        // offset 1080 to 0.
        hideViews();

        // Request code 0; the result is delivered to the activity's permission callback, and
        // nothing in this fragment reads it.
        ActivityCompat.requestPermissions(getActivity(), new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
                },
                0);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Brings the welcome card back from its hidden offset and rotation after a 250 ms start
        // delay.
        animateIn(mWelcomeCard, 250);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A load still waiting on its delay is dropped with the view.
        mHandler.removeCallbacksAndMessages(null);
    }

    @SuppressWarnings("ConstantConditions")
    private void animateIn(View v, long delay) {
        // Returns the view to its laid-out position and upright; the anticipate-overshoot
        // interpolator first pulls back slightly, then passes the end point and settles, so the
        // card swings into place.
        v.animate()
                .translationX(0)
                .rotation(0)
                .setDuration(DURATION)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setStartDelay(delay)
                .start();
    }

    private void hideViews() {
        mWelcomeCard.setTranslationX(mScreenWidth);
        mLoadingCard.setTranslationX(mScreenWidth);
        mWelcomeCard.setRotation(ROTATION);
        mLoadingCard.setRotation(ROTATION);
    }

    @OnClick(R.id.btn_next)
    public void clickedNext() {
        // Both animations start after 100 ms and last 1000 ms, so they end 1100 ms after the tap;
        // the 1500 ms delay below makes loadData run about 400 ms after the loading card has
        // settled.
        animateOut(mWelcomeCard, 100);
        animateIn(mLoadingCard, 100);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }, 1500);
    }

    @SuppressWarnings("ConstantConditions")
    private void animateOut(View v, long delay) {
        // Mirrors animateIn: the card ends a full screen width to the left at minus 90 degrees,
        // leaving on the side opposite to where it came in.
        v.animate()
                .translationX(-mScreenWidth)
                .rotation(-ROTATION)
                .setDuration(DURATION)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setStartDelay(delay).start();
    }

    private void loadData() {
        // The dialog is shown before the request starts and is dismissed in both callbacks once
        // the fragment is still attached.
        final ProgressDialog progressDialog = DialogUtility.showProgressDialog(getActivity(), false);
        progressDialog.setMessage("Data ophalen...");
        progressDialog.show();

        String id = Integer.toString(BuildConfig.ORTHO_CODE);
        // The query part is only the numeric code with no key; for example, a code of 12 gives
        // "OrthodontistData?12".
        String path = "OrthodontistData?" + id;

        weldeTroApi.getOrthoData(path, new Callback<OrthoData>() {
            @Override
            public void success(OrthoData orthoData, Response response) {
                // Left while loading (rotated, closed): there is no activity to go on from.
                if (!isAdded()) return;
                progressDialog.dismiss();
                // The data is stored before DrawerActivity starts; finishing this activity
                // afterwards keeps the back button from returning to the introduction.
                orthoSessionHandler.storeOrthoData(orthoData);

                startActivity(new Intent(getActivity(), DrawerActivity.class));
                getActivity().finish();
            }

            @Override
            public void failure(RetrofitError error) {
                // Same guard as in success; on failure the loading card stays on screen and an
                // alert is shown over it.
                if (!isAdded()) return;
                progressDialog.dismiss();
                DialogUtility.showInfoAlert(getActivity(), "Fout", "Er is iets fout gegaan. Probeer het later nogmaals.");

            }
        });
    }

    private void showInfoDialog(String message) {
        // Builds a one-button alert with a fixed error title, and its button only dismisses the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setTitle("Fout")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
