/*
 * Lets a patient log into their account for the current practice and switch push notifications on
 * or off. onCreateView injects dependencies, binds views and sets up the date picker and the
 * notification checkbox. onLoginPressed first checks Realm for a stored row with the same zip code
 * and online code, then calls authenticate with the form values. A reply carrying a user code is
 * written to the session handler and to a Realm patient row by parseJson. When notifications are
 * checked, a second call registers the device token, and a failed registration is undone through
 * logOut.
 */
package weldetro.netpoint.weldetro.ui.settings;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.Realm;

import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.entity.Patient;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmAppointment;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmCountry;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmInvoice;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmInvoiceOperation;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmNAWData;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmParentInfo;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmPatient;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmPhoto;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmPhotoCategory;
import weldetro.netpoint.weldetro.utility.DateUtility;
import weldetro.netpoint.weldetro.utility.DialogUtility;
import weldetro.netpoint.weldetro.utility.NotificationHandler;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SetupAccountFragment extends Fragment {
    private static final String TAG = SetupAccountFragment.class.getSimpleName();

    @BindView(R.id.name)
    EditText mName;

    @BindView(R.id.zipcode)
    EditText mZipCode;

    @BindView(R.id.date_of_birth)
    EditText mDateOfBirth;

    @BindView(R.id.online_code)
    EditText mOnlineCodeEdit;

    @BindView(R.id.login)
    Button login;

    @BindView(R.id.checkbox_buitenland)
    CheckBox checkbox_buitenland;

    @BindView(R.id.receive_notifications)
    CheckBox mReceiveNotifications;

    /**
     * Filled by the application component in onCreateView; every handler below uses them, so none
     * may run before that inject call.
     */
    @Inject WeldeTroApi weldeTroApi;
    @Inject OrthoSessionHandler orthoSessionHandler;
    @Inject PatientSessionHandler patientSessionHandler;
    @Inject NotificationHandler notificationHandler;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Holds the chosen birth date; it starts at the current date and time, so a login without
     * picking a date sends today's date.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    private Date selectedDate;

    /**
     * When true, zip code, birth date and online code are locked and the title reads as editing.
     */
    private boolean isForEditing = false;

    /**
     * Creates the fragment with the given position stored in its arguments under "position".
     */
    public static SetupAccountFragment newInstance(int position) {
        SetupAccountFragment fragment = new SetupAccountFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        ((WeldeTroApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        // Comes after injection; the following lines read both the bound views and the injected
        // orthoSessionHandler.
        unbinder = ButterKnife.bind(this, rootView);

        // For a Belgian practice the zip code hint is set to four digits.
        if (orthoSessionHandler.getOrthoBelgium()) {
            mZipCode.setHint("1234");
        }
        mZipCode.setEnabled(!isForEditing);
        mDateOfBirth.setEnabled(!isForEditing);
        mOnlineCodeEdit.setEnabled(!isForEditing);

        Locale currentLocale = getResources().getConfiguration().locale;
        // Sets the process-wide default locale to the resource locale, which affects any later
        // default-locale formatting.
        Locale.setDefault(currentLocale);

        mDateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date in mCalendar and onDateSet writes the choice back;
                // its zero-based month matches Calendar.MONTH, so no offset is needed.
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mCalendar.set(Calendar.YEAR, year);
                        mCalendar.set(Calendar.MONTH, monthOfYear);
                        mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateDateLabel();
                    }

                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Without an FCM token the checkbox is disabled and unchecked whatever the stored
        // preference; with one it mirrors userReceivesNotifications.
        boolean hasDeviceToken = notificationHandler.hasFcmRegistrationToken();
        mReceiveNotifications.setEnabled(hasDeviceToken);
        mReceiveNotifications.setChecked((hasDeviceToken) && (patientSessionHandler.userReceivesNotifications()));

        login.setText(R.string.button_login);

        getActivity().setTitle(isForEditing ? "Wijzigen" : "Account instellen");

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; unbind throws on a second call, so this must
        // pair with exactly one bind.
        unbinder.unbind();
    }
    private void updateDateLabel() {
        // Only the displayed text; the session and Realm row store this text, while onLoginPressed
        // formats the date it sends separately from mCalendar.
        mDateOfBirth.setText(DateUtility.financialFormat(mCalendar.getTime()));
    }

    /**
     * Always removes the session patient's Realm row, so that the same account can log in again,
     * and clears the session. With showToast false it stops there, leaving the rest of Realm
     * untouched and the activity open. With true it also runs the Realm block, finishes the
     * activity and shows a toast.
     */
    private void logOut(boolean showToast){
        // The session's user code is matched as a decimal string, the form savePatientToDb writes,
        // and it is read here before clearSession runs.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.where(RealmPatient.class).equalTo("userCode", Long.toString(patientSessionHandler.getUserCode())).findAll().deleteAllFromRealm());
        }
        this.patientSessionHandler.clearSession();

        if (!showToast) return;

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmAppointment.class).findAll();
        realm.where(RealmCountry.class).findAll();
        realm.where(RealmInvoice.class).findAll();
        realm.where(RealmInvoiceOperation.class).findAll();
        realm.where(RealmNAWData.class).findAll();
        realm.where(RealmParentInfo.class).findAll();
        realm.where(RealmPhoto.class).findAll();
        realm.where(RealmPhotoCategory.class).findAll();
        realm.where(RealmPatient.class).findAll();
        realm.commitTransaction();

        this.getActivity().finish();

        Toast.makeText(getActivity(), "Succesvol uitgelogd", Toast.LENGTH_SHORT).show();
    }

    private void userLoggedIn(){
        // CLEAR_TOP with NEW_TASK starts the dashboard and removes activities above an existing
        // DrawerActivity instance in its task.
        final Intent dashboardIntent = new Intent(getActivity(), DrawerActivity.class);
        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dashboardIntent);
    }

    @OnClick(R.id.checkbox_buitenland)
    public void onBuitenlandCrossed(View v){
        // Checking sets hints for the alternate format; unchecking restores only the zip code
        // hint, choosing the Belgian or the other form from the session.
        if (checkbox_buitenland.isChecked()) {
            mOnlineCodeEdit.setHint("12345");
            mZipCode.setHint("postcode");
        } else {
            if (orthoSessionHandler.getOrthoBelgium()) {
                mZipCode.setHint("1234");
            } else {
                mZipCode.setHint("1234AB");
            }
        }
    }

    @OnClick(R.id.login)
    public void onLoginPressed(View v) {
        // Refuses a second login for a zip code and online code pair already stored in Realm,
        // before any dialog or request is made.
        if (isPatientLoggedIn(mZipCode.getText().toString(), mOnlineCodeEdit.getText().toString())){
            DialogUtility.showInfoAlert(getActivity(), "Fout", "Gebruiker is al ingelogd in deze app. Wissel van account om de gegevens van deze gebruiker op te halen.");
            return;
        }

        final String orthoCode = Integer.toString( orthoSessionHandler.getOrthoId() );
        final ProgressDialog progressDialog = DialogUtility.showProgressDialog(this.getActivity(), false);
        progressDialog.setMessage("Inloggen...");
        progressDialog.show();

        // The preference is saved before the request, so it stays set even if the login then
        // fails.
        this.patientSessionHandler.setUserReceivesNotifications(this.mReceiveNotifications.isChecked());

        // Example: 5 March 2001 in mCalendar becomes "05032001".
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("ddMMyyyy", new Locale("nl_NL"));
        final String dateOfBirth = dateFormatter.format(mCalendar.getTime());

        weldeTroApi.authenticate(orthoCode, mZipCode.getText().toString(), dateOfBirth, mOnlineCodeEdit.getText().toString(), new Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                // The screen was left or rotated while the request ran; its views are unbound.
                if (getView() == null) return;
                // parseJson writes the session and the Realm row only when the reply has
                // user_code; otherwise nothing is stored and the error alert follows.
                boolean success = parseJson(jsonElement);
                if (success){
                    if (mReceiveNotifications.isChecked()){
                        String token = notificationHandler.getFcmRegistrationToken();
                        String userCode = Long.toString(patientSessionHandler.getUserCode());
                        // The last argument is false, the same value checkBoxChecked sends when
                        // switching notifications on.
                        weldeTroApi.getSwitchPushSMS(userCode, token, "android", false, new Callback<JsonElement>() {
                            @Override
                            public void success(JsonElement jsonElement, Response response) {
                                if (getView() == null) return;
                                progressDialog.dismiss();

                                int statusCode = statusCodeFromResponse(jsonElement);
                                // Only a status of 2 counts as success; a reply without a status
                                // yields -1 and lands here.
                                if (statusCode != 2){
                                    DialogUtility.showInfoAlert(getActivity(), "Fout", "Kon niet inloggen: registratie voor notificaties mislukt.");
                                    // This clears the session and the Realm patient row that
                                    // parseJson wrote.
                                    logOut(false);
                                } else {
                                    userLoggedIn();
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                if (getView() == null) return;
                                progressDialog.dismiss();
                                DialogUtility.showInfoAlert(getActivity(), "Fout", "Kon niet inloggen: registratie voor notificaties mislukt.");
                                logOut(false);
                            }
                        });

                    } else {
                        // No registration call is made when the box is unchecked; the login is
                        // complete once the user code is stored.
                        progressDialog.dismiss();
                        userLoggedIn();
                    }
                } else {
                    progressDialog.dismiss();
                    DialogUtility.showInfoAlert(getActivity(), "Fout", "Kan niet inloggen. De ingevulde account informatie komt wellicht niet voor in onze database.");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (getView() == null) return;
                progressDialog.dismiss();
                // The alert includes the RetrofitError's own text.
                DialogUtility.showInfoAlert(getActivity(), "Fout", "Kan niet inloggen. " + error.toString());
            }
        });
    }

    /**
     * Returns -1 for null, a non-object or an object without "status"; a status Gson cannot read
     * as an int makes getAsInt throw. Example: {"status":2} gives 2, {} gives -1.
     */
    private int statusCodeFromResponse(JsonElement json){
        int statusCode = -1;
        if (json != null && json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("status")) {
                JsonElement statusElement = object.get("status");
                statusCode = statusElement.getAsInt();
            }
        }
        return statusCode;
    }

    @OnClick(R.id.receive_notifications)
    public void checkBoxChecked(View v) {
        CheckBox checkBox = (CheckBox) v;

        // Before login there is no user code, so the toggle only changes the box; onLoginPressed
        // saves its state when the user logs in.
        if (!patientSessionHandler.hasUserCode()) return;

        final boolean checked = checkBox.isChecked(); // Will contain the new state after toggling.
        final ProgressDialog progressDialog = DialogUtility.showProgressDialog(this.getActivity(), false);

        String progressMsg = checked ? "Registreren voor notificaties..." : "Notificaties uitschakelen...";
        progressDialog.setMessage(progressMsg);
        progressDialog.show();

        String token = notificationHandler.getFcmRegistrationToken();
        String userCode = Long.toString(patientSessionHandler.getUserCode());
        // Passes the negation of the new state: switching on sends false, switching off sends
        // true.
        weldeTroApi.getSwitchPushSMS(userCode, token, "android", !checked, new Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                if (getView() == null) return;

                // Switching on succeeds only on status 2 and switching off only on status 1.
                // Either success saves the preference from the box; any other status or a failure
                // flips the box back to its previous state.
                if (checked){
                    progressDialog.dismiss();

                    int statusCode = statusCodeFromResponse(jsonElement);
                    if (statusCode == 2){
                        patientSessionHandler.setUserReceivesNotifications(mReceiveNotifications.isChecked());
                        Toast.makeText(getActivity(), "Notificaties ingeschakeld", Toast.LENGTH_SHORT).show();
                    } else {
                        DialogUtility.showInfoAlert(getActivity(), "Fout", "Er is iets fout gegaan bij het inschakelen van notificaties. Probeer het later nogmaals.");
                        checkBox.setChecked(false);
                    }
                } else {
                    progressDialog.dismiss();

                    int statusCode = statusCodeFromResponse(jsonElement);

                    if (statusCode == 1){
                        patientSessionHandler.setUserReceivesNotifications(mReceiveNotifications.isChecked());
                        Toast.makeText(getActivity(), "Notificaties uitgeschakeld", Toast.LENGTH_SHORT).show();
                    } else {
                        DialogUtility.showInfoAlert(getActivity(), "Fout", "Er is iets fout gegaan bij het uitschakelen van notificaties. Probeer het later nogmaals.");
                        checkBox.setChecked(true);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (getView() == null) return;
                progressDialog.dismiss();

                if (checked) {
                    DialogUtility.showInfoAlert(getActivity(), "Fout", "Er is iets fout gegaan bij het inschakelen van notificaties. Probeer het later nogmaals.");
                    checkBox.setChecked(false);
                } else {
                    DialogUtility.showInfoAlert(getActivity(), "Fout", "Er is iets fout gegaan bij het uitschakelen van notificaties. Probeer het later nogmaals.");
                    checkBox.setChecked(true);
                }
            }
        });
    }

    private boolean isPatientLoggedIn(final String zipcode, final String onlineCode) {
        // A one-element array lets the transaction lambda set the result, since a captured local
        // must be effectively final.
        final boolean[] isLoggedIn = {false};

        try (Realm realm = Realm.getDefaultInstance()) {
            // Both fields must match exactly; a row matching only one of them does not count as
            // logged in.
            realm.executeTransaction( r -> {
                RealmPatient realmPatient = r.where(RealmPatient.class)
                        .equalTo("zipcode", zipcode)
                        .equalTo("onlineCode", onlineCode)
                        .findFirst();

                isLoggedIn[0] = realmPatient != null;
            });
        }

        return isLoggedIn[0];
    }

    /**
     * Writes a new row from the current form text, with the user code as a decimal string, the
     * form logOut matches against.
     */
    private void savePatientToDb(long userCode){
        Patient patient = new Patient();
        patient.setUserCode(Long.toString(userCode));
        patient.setUserName(mName.getText().toString());
        patient.setDateOfBirth(mDateOfBirth.getText().toString());
        patient.setZipcode(mZipCode.getText().toString());
        patient.setOnlineCode(mOnlineCodeEdit.getText().toString());

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction( r -> {
                RealmPatient realmPatient = new RealmPatient(patient);
                r.copyToRealm(realmPatient);
            });
        }
    }

    /**
     * Example: {"user_code":"1042"} stores 1042 in the session along with the form's name, online
     * code, zip code and displayed birth date, saves the Realm row and returns true. A reply
     * without user_code returns false and stores nothing. A non-numeric code makes Long.parseLong
     * throw.
     */
    private boolean parseJson(JsonElement jsonElement){
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject object = jsonElement.getAsJsonObject();
            if (object.has("user_code")) {
                JsonElement userCodeElement = object.get("user_code");
                String usrCodeString = userCodeElement.getAsString();
                long userCode = Long.parseLong(usrCodeString);

                this.patientSessionHandler.setUserCode(userCode);
                this.patientSessionHandler.setUserName(this.mName.getText().toString());
                this.patientSessionHandler.setOnlineCode(this.mOnlineCodeEdit.getText().toString());
                this.patientSessionHandler.setZipcode(this.mZipCode.getText().toString());
                this.patientSessionHandler.setDateOfBirth(this.mDateOfBirth.getText().toString());

                savePatientToDb(userCode);

                return true;
            }
        }
        return false;
    }
}
