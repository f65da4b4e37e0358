package weldetro.netpoint.weldetro.beugelpassen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.beugelpassen.explanation.ExplanationActivity;

import timber.log.Timber;

/**
 * Start of the brace try-on in the drawer: leads into the explanation, which takes the photo.
 * DrawerActivity hands activity results to its listener rather than to its fragments, so this
 * fragment registers itself there and starts activities through the activity.
 */
public class BeugelPassenPhotoFragment extends Fragment implements OnActivityResultListenerCustom {

    public static final int EXPLANATION_REQUEST_CODE = 10;

    public static BeugelPassenPhotoFragment newInstance() {
        return new BeugelPassenPhotoFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((DrawerActivity) context).setOnActivityResultListenerCustom(this);
    }

    @Override
    public void onDetach() {
        ((DrawerActivity) getActivity()).setOnActivityResultListenerCustom(null);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beugel_fragment_photo, container, false);
        view.findViewById(R.id.button_beugel_start).setOnClickListener(v ->
                getActivity().startActivityForResult(new Intent(getActivity(), ExplanationActivity.class), EXPLANATION_REQUEST_CODE));
        return view;
    }

    @Override
    public void onActivityResultEvent(int requestCode, int resultCode, Intent data) {
        if (requestCode == EXPLANATION_REQUEST_CODE) {
            Timber.d("Back from the brace try-on, result " + resultCode);
        }
    }
}
