/*
 * Form for editing the patient's address, phone numbers, e-mail and country. The NAWData travels
 * in the fragment arguments. showScreenContent copies it into the fields and the country spinner.
 * save copies the fields back, marks the chosen country and passes the object to the presenter.
 * The presenter answers through showSaving and then showSaved or showSaveError, which share one
 * progress dialog.
 */
package weldetro.netpoint.weldetro.ui.personalinfo.edit;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.Country;
import weldetro.netpoint.weldetro.mvpmodel.entity.NAWData;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment;
import weldetro.netpoint.weldetro.ui.personalinfo.DaggerPersonalInfoComponent;
import weldetro.netpoint.weldetro.ui.personalinfo.PersonalInfoFragment;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;
import weldetro.netpoint.weldetro.utility.DialogUtility;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Edit form of the patient's NAW data; Save sends the changed data to the server.
 */
public class PersonalInfoEditFragment extends PersonalFragment<PersonalInfoEditView, PersonalInfoEditPresenter>
        implements PersonalInfoEditView {

    /**
     * Handed to the base class through getPresenter.
     */
    @Inject PersonalInfoEditPresenter personalInfoEditPresenter;
    /**
     * Supplies the user code that save writes into the NAWData.
     */
    @Inject PatientSessionHandler patientSessionHandler;

    @BindView(R.id.contentcontainer) View content;
    @BindView(R.id.edt_address) EditText address;
    @BindView(R.id.edt_house_number) EditText houseNumber;
    @BindView(R.id.edt_house_number_suffix) EditText houseNumberSuffix;
    @BindView(R.id.edt_zipcode) EditText zipcode;
    @BindView(R.id.edt_city) EditText city;
    @BindView(R.id.spn_country) Spinner country;
    @BindView(R.id.edt_phone_number) EditText phoneNumber;
    @BindView(R.id.edt_phone_number_2) EditText phoneNumber2;
    @BindView(R.id.edt_sms_number) EditText smsNumber;
    @BindView(R.id.edt_email) EditText email;

    /**
     * Created in showSaving and dismissed in showSaved or showSaveError. Those two hit null if
     * they run before showSaving.
     */
    private ProgressDialog progressDialog;

    /**
     * The NAWData goes into the arguments bundle, which the fragment keeps across recreation.
     */
    public static PersonalInfoEditFragment newInstance(NAWData nawData) {
        PersonalInfoEditFragment fragment = new PersonalInfoEditFragment();
        Bundle args = new Bundle();
        args.putParcelable(PersonalInfoFragment.dataKEY, nawData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Gegevens wijzigen");
        // start() comes after the super call, since nothing in this class assigns the presenter
        // field.
        presenter.start();
    }

    @Override
    public PersonalInfoEditPresenter getPresenter() {
        return personalInfoEditPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_info_edit;
    }

    @Override
    protected void injectDependencies() {
        // Builds a new PersonalInfoComponent on the application component each time, then injects
        // the presenter and session handler into this fragment.
        DaggerPersonalInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    private NAWData getNAWData() {
        // Returns null when the arguments lack the key. Neither showScreenContent nor save allows
        // that.
        return getArguments().getParcelable(PersonalInfoFragment.dataKEY);
    }

    @Override
    public void showScreenContent() {
        super.showScreenContent();
        content.setVisibility(View.VISIBLE);

        NAWData nawData = getNAWData();
        address.setText(nawData.getAddress());
        houseNumber.setText(nawData.getHouseNumber());
        houseNumberSuffix.setText(nawData.getHouseNumberSuffix());
        zipcode.setText(nawData.getZipcode());
        city.setText(nawData.getCity());
        phoneNumber.setText(nawData.getPhoneNumber());
        phoneNumber2.setText(nawData.getPhoneNumber2());
        smsNumber.setText(nawData.getSmsNumber());
        email.setText(nawData.getEmail());

        List<String> names = new ArrayList<>();
        // Row 0 is selected when no country has current set to "1". If several have it, the last
        // one wins.
        int current = 0;
        if (nawData.getCountries() != null) {
            for (Country c : nawData.getCountries()) {
                if ("1".equals(c.getCurrent())) {
                    // Read before the add, so it is the row this country is about to get. For
                    // countries A "0", B "1", C "0", names ends as A, B, C and current is 1.
                    current = names.size();
                }
                names.add(c.getCountry());
            }
        }
        // A null country list leaves the spinner empty.
        country.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names));
        country.setSelection(current);
    }

    @Override
    public void hideScreenContent() {
        content.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.btn_save)
    public void save() {
        NAWData nawData = getNAWData();
        // Every field is overwritten with the form's current text, so a cleared field is sent as
        // an empty string.
        nawData.setUserCode(Long.toString(patientSessionHandler.getUserCode()));
        nawData.setAddress(address.getText().toString());
        nawData.setHouseNumber(houseNumber.getText().toString());
        nawData.setHouseNumberSuffix(houseNumberSuffix.getText().toString());
        nawData.setZipcode(zipcode.getText().toString());
        nawData.setCity(city.getText().toString());
        nawData.setPhoneNumber(phoneNumber.getText().toString());
        nawData.setPhoneNumber2(phoneNumber2.getText().toString());
        nawData.setSmsNumber(smsNumber.getText().toString());
        nawData.setEmail(email.getText().toString());
        if (nawData.getCountries() != null) {
            // Relies on the spinner rows being in the same order as getCountries(), as built in
            // showScreenContent. With selection 2, the third country gets "1" and the others "0".
            // With no selection the position is -1, and every country gets "0".
            for (int i = 0; i < nawData.getCountries().size(); i++) {
                nawData.getCountries().get(i).setCurrent(i == country.getSelectedItemPosition() ? "1" : "0");
            }
        }
        // The presenter reports back through showSaving, then showSaved or showSaveError.
        presenter.saveNAWData(nawData);
    }

    @Override
    public void showSaving() {
        progressDialog = DialogUtility.showProgressDialog(getActivity(), false);
        progressDialog.setMessage("Gegevens opslaan...");
    }

    @Override
    public void showSaved() {
        progressDialog.dismiss();
        Toast.makeText(getActivity(), "Uw gegevens zijn opgeslagen", Toast.LENGTH_SHORT).show();
        ActivityMonitor.getInstance().setFromActivity(true);
        // Closes the host activity only after a successful save.
        getActivity().finish();
    }

    @Override
    public void showSaveError() {
        progressDialog.dismiss();
        // The activity stays open on failure, so the entered data is kept for another try.
        DialogUtility.showInfoAlert(getActivity(), "Fout", "Uw gegevens konden niet worden opgeslagen. Probeer het later nogmaals.");
    }
}
