/*
 * Shows the list of practices passed in through the fragment arguments in a RecyclerView. Tapping
 * a row fetches that practice's data from the web service, stores it together with the practice's
 * belgium flag through OrthoSessionHandler, then opens DrawerActivity and finishes the hosting
 * activity. The fragment must be built with newInstance so that onViewCreated finds the list. The
 * injected fields are filled through the application component in injectDependencies, and
 * chooseOrtho needs both of them. On a failed request an alert is shown and the user stays on the
 * list to try again.
 */
package weldetro.netpoint.weldetro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.model.OrthoData;
import weldetro.netpoint.weldetro.model.Orthodontist;
import weldetro.netpoint.weldetro.ui.base.BaseFragment;
import weldetro.netpoint.weldetro.ui.orthochooser.OrthoChooserAdapter;
import weldetro.netpoint.weldetro.utility.DialogUtility;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the practices handed in; a pick loads and stores that practice's data and opens the drawer.
 */
public class OrthoFragment extends BaseFragment {

    /**
     * The one key shared by newInstance, which writes the list, and onViewCreated, which reads it
     * back.
     */
    private static final String ORTHOS_KEY = "orthos";

    @Inject
    WeldeTroApi weldeTroApi;

    @Inject
    OrthoSessionHandler orthoSessionHandler;

    /**
     * Kept as a field because the click listeners index into it by adapter position.
     */
    private ArrayList<Orthodontist> orthodontists;

    public static OrthoFragment newInstance(ArrayList<Orthodontist> orthodontists) {
        OrthoFragment fragment = new OrthoFragment();
        Bundle arguments = new Bundle();
        // The list travels as a Serializable in the arguments, so it survives the fragment being
        // recreated.
        arguments.putSerializable(ORTHOS_KEY, orthodontists);
        fragment.setArguments(arguments);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Kies uw orthodontist");
        // This needs creation through newInstance; without arguments, getArguments() returns null
        // and this line throws.
        orthodontists = (ArrayList<Orthodontist>) getArguments().getSerializable(ORTHOS_KEY);

        OrthoChooserAdapter adapter = new OrthoChooserAdapter(
                getApplicationComponent().imageLoader(), getApplicationComponent().numberFormatter());
        // The same list backs both the adapter and the click lookup, so an adapter position is
        // also an index into orthodontists.
        adapter.setData(orthodontists);

        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The adapter has no click listener of its own, so each row gets one as it is attached.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // The position is looked up at click time, so a recycled row view resolves to
                // whatever item it currently shows.
                child.setOnClickListener(v -> chooseOrtho(orthodontists.get(recyclerView.getChildAdapterPosition(v))));
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                // Clearing the listener on detach stops a recycled view from keeping a handler
                // while it sits in the pool.
                child.setOnClickListener(null);
            }
        });
    }

    private void chooseOrtho(Orthodontist orthodontist) {
        final ProgressDialog progressDialog = DialogUtility.showProgressDialog(getActivity(), false);
        progressDialog.setMessage("Data ophalen...");
        // The dialog is shown before the request starts and is hidden in both callbacks, so it
        // never outlives the call.
        progressDialog.show();

        // The practice code is appended after "OrthodontistData?" to form the relative path; for
        // example, code 123 gives "OrthodontistData?123".
        weldeTroApi.getOrthoData("OrthodontistData?" + orthodontist.orthoCode, new Callback<OrthoData>() {
            @Override
            public void success(OrthoData orthoData, Response response) {
                progressDialog.hide();
                // Both values are written before DrawerActivity starts, so they are already stored
                // when it opens.
                orthoSessionHandler.storeOrthoData(orthoData);
                orthoSessionHandler.storeOrthoBelgium(orthodontist.belgium);

                startActivity(new Intent(getActivity(), DrawerActivity.class));
                // Finishing the host means Back from the drawer does not return to this list.
                getActivity().finish();
            }

            @Override
            public void failure(RetrofitError error) {
                // The dialog is hidden before the alert so that the two do not overlap.
                progressDialog.hide();
                DialogUtility.showInfoAlert(getActivity(), "Fout", "Er is iets fout gegaan. Probeer het later nogmaals.");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // A layout that supplies the RecyclerView with id recyclerview read in onViewCreated.
        return R.layout.fragment_mvp_recyclerview;
    }

    @Override
    protected void injectDependencies() {
        // Fills weldeTroApi and orthoSessionHandler; chooseOrtho dereferences both.
        getApplicationComponent().inject(this);
    }
}
