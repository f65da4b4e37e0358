/*
 * Runs an appointment change as a series of pages in a view pager that cannot be swiped, with this
 * fragment acting as presenter for every page. The first page lists the patient's changeable
 * appointments. Picking one moves either to a preference page or straight to a choose page,
 * depending on a flag from the first request. Picking a slot asks for confirmation and then saves
 * the change. Between steps the fragment keeps the chosen change type, the availability and one
 * progress dialog reference. Later pages are appended to the adapter on first use, and a
 * successful save rebuilds the adapter with only the first page.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.JsonElement;

import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.model.appointment.AppointmentAvailability;
import weldetro.netpoint.weldetro.model.appointment.AppointmentChange;
import weldetro.netpoint.weldetro.model.appointment.AppointmentChangeAvailability;
import weldetro.netpoint.weldetro.model.appointment.AppointmentChangePossibilityWrapper;
import weldetro.netpoint.weldetro.model.appointment.AppointmentChangeType;
import weldetro.netpoint.weldetro.model.appointment.AppointmentChangeTypeWrapper;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPossibility;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPreference;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentmodifyable.AppointmentModifyFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentmodifyable.IModifyPresenter;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentmodifyable.IModifyView;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentpreference.AppointmentPreferenceFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentpreference.IPreferencePresenter;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentpreference.IPreferenceView;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentselect.AppointmentChooseFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentselect.IChoosePresenter;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentselect.IChooseView;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;
import weldetro.netpoint.weldetro.utility.DateUtility;
import weldetro.netpoint.weldetro.utility.DialogUtility;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangeAppointmentFragment extends LoginCheckFragment implements IModifyPresenter, IPreferencePresenter, IChoosePresenter {

    /**
     * The modify page is passed to the constructor, and selectViews.get(0) is read back as that
     * page when the adapter is rebuilt; later pages are appended to selectViews.
     */
    private FragmentAdapter mAdapter;
    /**
     * Every page view is set once in onViewCreated and used to show the loaded appointment list.
     */
    private IModifyView mModifyView;
    /**
     * Stays null until the preference page is first needed, and is reset to null after a
     * successful save; the null check decides whether to append the page.
     */
    private IPreferenceView mPreferenceView;
    /**
     * Stays null until the choose page is first needed, and is reset to null after a successful
     * save; either path that reaches the choose page checks it before appending.
     */
    private IChooseView mChooseView;

    /**
     * One shared reference: each request overwrites it with a new dialog, and the callback
     * dismisses whichever dialog it then points to.
     */
    private ProgressDialog mDialog;
    /**
     * The session's long user code as a decimal string, e.g. 12345 becomes "12345"; it is sent
     * with every request.
     */
    private String mUserCode;
    /**
     * Set by modifyAppointmentNext. Its date, practitioner and quantity identify the appointment
     * being changed in the preference request, the possibilities request and the save.
     */
    private AppointmentChangeType mAppointmentChangeType;
    /**
     * Filled either by the preference page or with every day and part of day set to true;
     * appointmentChooseRequestData reads it to build the search.
     */
    private AppointmentAvailability mAppointmentAvailability;
    /**
     * Decides whether step two is the preference page or the choose page. It is false unless the
     * modify response sets it.
     */
    private boolean mChoosePreferences;

    @Inject
    WeldeTroApi mWeldeTroApi;

    /**
     * Filled by the injection call in onViewCreated, which must run before the user code is read
     * from it.
     */
    @Inject
    PatientSessionHandler patientSessionHandler;

    /**
     * Paging is turned off in onViewCreated, so only the Next and Previous methods change the
     * page.
     */
    @BindView(R.id.viewpager)
    UnscrollableViewPager mViewPager;
    /**
     * Made visible together with hideContent when a request returns no appointments.
     */
    @BindView(R.id.view_no_appointments_to_show) RelativeLayout mViewNoAppointmentsToShow;

    public static ChangeAppointmentFragment newInstance() {
        return new ChangeAppointmentFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_create_appointment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //weldeTro dependency injection
        ((WeldeTroApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        //If we are busy in changing an appointment and press the phones back button we will go 1 step back.
        getView().setFocusableInTouchMode(true);
        // The root view must be focusable in touch mode and hold focus, or its key listener never
        // receives the back key.
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // Reacting only to ACTION_DOWN makes one press step back one page, not once for
                // down and again for up.
                if( event.getAction() == KeyEvent.ACTION_DOWN ) {
                    if( keyCode == KeyEvent.KEYCODE_BACK ) {
                        if (mViewPager.getCurrentItem() != 0){ //on the first screen the default back behaviour applies
                            // Used for every page after the first, whichever page is showing; e.g.
                            // from page 2 it goes to page 1.
                            selectPreferencePrevious();
                            return true;
                        }
                    }
                }
                // Returning false leaves other keys, and back on the first page, to default
                // handling.
                return false;
            }
        } );

        // Depends on the injection above having set patientSessionHandler.
        mUserCode = Long.toString(patientSessionHandler.getUserCode());

        mViewPager.setPagingEnabled(false);
        // The modify page is always the first page and is created once here; the adapter starts
        // with this page only.
        final AppointmentModifyFragment modifyFragment = new AppointmentModifyFragment();
        modifyFragment.setPresenter(this);
        mModifyView = modifyFragment;

        mAdapter = new FragmentAdapter(getChildFragmentManager(), modifyFragment);
        mViewPager.setAdapter(mAdapter);

        getActivity().setTitle("Afspraak wijzigen");
    }

    @Override
    protected void showContent() {
        mViewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideContent() {
        mViewPager.setVisibility(View.GONE);
    }

    @Override
    public void modifyRequestData() {

        // The progress dialog cannot be cancelled, which blocks input until the callback dismisses it.
        // Each request replaces mDialog with a new dialog.
        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage("Data ophalen...");
        mDialog.setCancelable(false);
        mDialog.show();

        // The response decides the rest of the flow. A null wrapper shows a generic error. A
        // wrapper with no appointment list shows the no-appointments view and hides the pager.
        // Otherwise the list goes to the modify page.
        mWeldeTroApi.getAppointmentModifyOld(this.mUserCode, new Callback<AppointmentChangeTypeWrapper>() {
            @Override
            public void success(AppointmentChangeTypeWrapper changeTypeWrapper, Response response) {
                if (changeTypeWrapper != null){
                    // Stored before any branch so that modifyAppointmentNext knows which second
                    // page to use; the stored value stays until the next successful response.
                    mChoosePreferences = changeTypeWrapper.choosePreferences;
                    if (changeTypeWrapper.appointments != null){
                        mModifyView.showContent(changeTypeWrapper.appointments);
                        mDialog.dismiss();
                    }
                    else {
                        mDialog.dismiss();
                        mViewNoAppointmentsToShow.setVisibility(View.VISIBLE);
                        hideContent();
                    }
                }
                else{
                    // response was NULL, which should normally not happen but just to be safe...
                    mDialog.dismiss();
                    showInfoDialog("Er is iets fout gegaan, probeer het later opnieuw");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                mDialog.dismiss();
                // The raw error text is shown to the user.
                showInfoDialog(error.toString());
            }
        });
    }

    @Override
    public void modifyAppointmentNext(final AppointmentChangeType appointment) {
        // A null selection shows a message and stays on the current page.
        if (appointment == null) {
            showInfoDialog("U heeft geen afspraaktype geselecteerd");
            return;
        }

        this.mAppointmentChangeType = appointment;

        // When true, the preference page is added and its data requested. When false, the choose
        // page is added and the search runs at once with no preferences applied.
        if (mChoosePreferences) {
            // The page is created only once; choosing again after going back reuses it and just
            // reloads its data.
            if (mPreferenceView == null) {
                final AppointmentPreferenceFragment prefFragment = new AppointmentPreferenceFragment();
                prefFragment.setPresenter(this);
                mPreferenceView = prefFragment;

                mAdapter.selectViews.add(prefFragment);
                // The pager only sees the new page count after this notification, so it must come
                // before the page change below.
                mAdapter.notifyDataSetChanged();
            }

            this.selectPreferenceRequestData();
        }
        else{
            if (mChooseView == null) {
                final AppointmentChooseFragment chooseFragment = new AppointmentChooseFragment();
                chooseFragment.setPresenter(this);
                mChooseView = chooseFragment;

                mAdapter.selectViews.add(chooseFragment);
                mAdapter.notifyDataSetChanged();
            }

            // set all availabilities to true, as we do not show the preferences form
            mAppointmentAvailability = new AppointmentAvailability();
            mAppointmentAvailability.monday = true;
            mAppointmentAvailability.tuesday = true;
            mAppointmentAvailability.wednesday = true;
            mAppointmentAvailability.thursday = true;
            mAppointmentAvailability.friday = true;
            mAppointmentAvailability.saturday = true;
            mAppointmentAvailability.sunday = true;
            mAppointmentAvailability.morning = true;
            mAppointmentAvailability.afternoon = true;
            mAppointmentAvailability.evening = true;

            this.appointmentChooseRequestData();
        }

        // The next page is selected as soon as the request is sent, not when it returns; the
        // non-cancellable progress dialog covers the wait.
        int currentPage = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(currentPage + 1, true);
    }

    public void selectPreferenceRequestData() {
        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage("Data ophalen...");
        mDialog.setCancelable(false);
        mDialog.show();

        // Needs mAppointmentChangeType, which modifyAppointmentNext sets before the only call in
        // this class.
        String date = DateUtility.webserviceFormat(mAppointmentChangeType.date);
        String practitioner = mAppointmentChangeType.practitioner;
        String quantity = mAppointmentChangeType.quantity;
        mWeldeTroApi.getAppointmentModifyPreferences(mUserCode, practitioner, date, quantity, new Callback<AppointmentPreference>() {
            @Override
            public void success(AppointmentPreference appointmentPreference, Response response) {
                // mPreferenceView is set before the only call in this class, so the response goes
                // straight to the preference page.
                mPreferenceView.showContent(appointmentPreference);
                mDialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                mDialog.dismiss();
                showInfoDialog(error.toString());
            }
        });
    }

    public void appointmentChooseRequestData() {
        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage("Data ophalen...");
        mDialog.setCancelable(false);
        mDialog.show();

        // The search combines the stored availability with the practitioner, date and quantity of
        // the appointment being changed and the user code.
        AppointmentChangeAvailability availability = new AppointmentChangeAvailability(mAppointmentAvailability);
        availability.practitioner = mAppointmentChangeType.practitioner;
        availability.datetime = DateUtility.webserviceFormat(mAppointmentChangeType.date);
        availability.quantity = mAppointmentChangeType.quantity;
        availability.userCode = mUserCode;

        mWeldeTroApi.getAppointmentModifyPossibilities(availability, new Callback<AppointmentChangePossibilityWrapper>() {
            @Override
            public void success(AppointmentChangePossibilityWrapper appointmentPossibilityWrapper, Response response) {
                // An empty list shows the no-appointments view and hides the pager. Otherwise the
                // appointments field is checked again, and if it is null or empty a message is
                // shown instead of the list.
                if (appointmentPossibilityWrapper.getAppointments().size() == 0){
                    mViewNoAppointmentsToShow.setVisibility(View.VISIBLE);
                    hideContent();
                    mDialog.dismiss();
                }
                else{
                    mDialog.dismiss();

                    /*
                        Show appointments
                     */
                    if (appointmentPossibilityWrapper.appointments != null && appointmentPossibilityWrapper.appointments.size() > 0){
                        mChooseView.showContent(appointmentPossibilityWrapper.appointments);
                    }
                    else{
                        showInfoDialog("Er zijn geen mogelijkheden voor de gegeven voorkeuren");
                    }

                }
            }

            @Override
            public void failure(RetrofitError error) {
                mDialog.dismiss();
                showInfoDialog(error.toString());
            }
        });
    }

    private void showInfoDialog(String message) {
        // Shows a titled error dialog whose only button closes it; the message is passed in by the
        // caller.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(message)
                .setTitle("Fout")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    @Override
    public void selectPreferenceNext(final AppointmentAvailability appointmentAvailability) {
        // A null availability shows a message and leaves the page unchanged.
        if (appointmentAvailability == null){
            showInfoDialog("U heeft geen afspraaktype geselecteerd");
            return;
        }
        // Replaces any availability from an earlier pass through this page.
        mAppointmentAvailability = appointmentAvailability;

        // Same lazy append as in modifyAppointmentNext: on a second pass the existing choose page
        // is reused.
        if (mChooseView == null) {
            final AppointmentChooseFragment chooseFragment = new AppointmentChooseFragment();
            chooseFragment.setPresenter(this);
            mChooseView = chooseFragment;

            mAdapter.selectViews.add(chooseFragment);
            mAdapter.notifyDataSetChanged();
        }

        this.appointmentChooseRequestData();

        // Advances right after sending the request. From the preference page at index 1 this moves
        // to the choose page at index 2.
        int currentPage = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(currentPage + 1, true);
    }

    @Override
    public void selectPreferencePrevious() {
        // Also called by the back key handler for any page after the first.
        int currentPage = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(currentPage - 1, true);
    }

    @Override
    public void appointmentChooseNext(final AppointmentPossibility appointmentPossibility) {

        // Show confirm dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The confirmation text includes the chosen slot's date in the display format.
        String message = "Weet u zeker dat u de afspraak op " + DateUtility.appointmentFormat(appointmentPossibility.date) + " wilt inplannen?";

        builder.setMessage(message)
                .setTitle("Verificatie")
                .setPositiveButton("Ja", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {

                        dialog.dismiss(); // close dialog

                        // Show dialog that we are storing the requested appointment
                        mDialog = new ProgressDialog(getActivity());
                        mDialog.setMessage("Data ophalen...");
                        mDialog.setCancelable(false);
                        mDialog.show();

                        // The change carries the old appointment (date, practitioner, quantity)
                        // next to the new slot (length, date, practitioner). Practitioner and
                        // quantity arrive as strings and are parsed to int, e.g. "12" becomes 12.
                        AppointmentChange change = new AppointmentChange();
                        change.userCode = mUserCode;
                        change.appointmentDate = DateUtility.webserviceFormat(mAppointmentChangeType.date);
                        change.appointmentPractitioner = Integer.parseInt(mAppointmentChangeType.practitioner);
                        change.appointmentQuantity = Integer.parseInt(mAppointmentChangeType.quantity);
                        change.length = appointmentPossibility.appointmentLength;
                        change.date = DateUtility.webserviceFormat(appointmentPossibility.date);
                        change.practitioner = appointmentPossibility.practitioner;

                        mWeldeTroApi.getAppointmentModifySave(change, new Callback<JsonElement>() {
                            @Override
                            public void success(JsonElement jsonElement, Response response) {
                                mDialog.dismiss();
                                try {
                                    // Reads status.code from the JSON body. A missing member
                                    // throws inside the try, and so does a code other than 1, so
                                    // both end in the error alert.
                                    int statusCode = jsonElement.getAsJsonObject().get("status").getAsJsonObject().get("code").getAsJsonPrimitive().getAsInt();
                                    // 1 is status ok
                                    if (statusCode != 1){
                                        throw new Exception("Something went wrong");
                                    }

                                    //everything is ok now we will reset the view
                                    // Remove fragments from viewpager (except the first one (AppointmentModifyFragment))
                                    // A new adapter drops the later pages; they are made anew on the next change.
                                    mPreferenceView = null;
                                    mChooseView = null;
                                    // The first page is reused rather than recreated, so
                                    // mModifyView still points to a page in the new adapter.
                                    mAdapter = new FragmentAdapter(getChildFragmentManager(), mAdapter.selectViews.get(0));
                                    mViewPager.setAdapter(mAdapter);

                                    // Output success message
                                    Toast.makeText(getActivity(), "De afspraak is gewijzigd!", Toast.LENGTH_SHORT).show();


                                    // Set current page to first page that should be left in viewpager
                                    mViewPager.setCurrentItem(0);
                                }
                                catch (Exception ex) {
                                    // On any failure the adapter and current page are left as they
                                    // were, so the user can try again.
                                    DialogUtility.showInfoAlert(getActivity(), "Fout", "Er is iets fout gegaan bij het wijzigen van de afspraak. Probeer het later nogmaals.");
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                mDialog.dismiss();
                                DialogUtility.showInfoAlert(getActivity(), "Fout", "Er is iets fout gegaan bij het wijzigen van de afspraak. " + error.toString());
                            }
                        });
                    }
                })
                .setNegativeButton("Nee", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Choosing no only closes the dialog; nothing is sent.
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    @Override
    public void appointmentChoosePrevious() {
        // From the choose page this returns to index 1 (the preference page) when preferences are
        // used, or to index 0 (the modify page) when they are not.
        int currentPage = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(currentPage - 1, true);
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * Stores the number under key "nr" in the fragment arguments, which onCreateView reads
         * back.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt("nr", sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);
            TextView textView = (TextView) rootView.findViewById(R.id.textview);
            // Shows the stored number after fixed text, e.g. 3 gives "Hello world 3".
            textView.setText("Hello world " + getArguments().getInt("nr"));
            return rootView;
        }
    }

}
