/*
 * Runs a booking wizard in a view pager with swiping turned off, so the page changes only through
 * this fragment's own calls. Page 0 lists appointment types fetched from the API. Picking a type
 * adds a preference page if the type response asked for preferences, or otherwise a page of
 * possible slots, and then moves one page on. The fragment is presenter for all three child pages:
 * they call back into it, and it fetches data and pushes the results into them through their view
 * interfaces. Shared fields carry data between the steps: the user code, the chosen type, the
 * availability filter, the preference flag and the progress dialog. Because of this, the type
 * request must finish before a type is chosen.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.JsonElement;

import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.model.appointment.AppointmentAvailability;
import weldetro.netpoint.weldetro.model.appointment.AppointmentMakeType;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPossibility;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPossibilityWrapper;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPreference;
import weldetro.netpoint.weldetro.model.appointment.AppointmentTypeWrapper;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentpreference.AppointmentPreferenceFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentpreference.IPreferencePresenter;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentpreference.IPreferenceView;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentselect.AppointmentChooseFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentselect.IChoosePresenter;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentselect.IChooseView;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmenttype.AppointmentTypeFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmenttype.ISelectTypePresenter;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmenttype.ISelectTypeView;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;
import weldetro.netpoint.weldetro.utility.DateUtility;
import weldetro.netpoint.weldetro.utility.DialogUtility;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CreateAppointmentFragment extends LoginCheckFragment implements ISelectTypePresenter, IPreferencePresenter, IChoosePresenter {
        /**
         * Filled by the generated view binder and set back to null when it unbinds.
         */
        @BindView(R.id.viewpager) UnscrollableViewPager mViewPager;
        @BindView(R.id.view_no_appointments_to_show) RelativeLayout mViewNoAppointmentsToShow;
        @BindView(R.id.txt_no_appointments) TextView mNoAppointments;

        /**
         * One progress dialog is shared by every request. Each request replaces it, and each
         * callback dismisses whichever dialog the field holds at that moment.
         */
        private ProgressDialog mDialog;
        private FragmentAdapter mAdapter;
        private String mUserCode;
        /**
         * The type picked on page 0. Its id is sent with the preference, slot and booking
         * requests, so those can run only after a type has been chosen.
         */
        private AppointmentMakeType mAppointmentMakeType;
        /**
         * The filter sent with the slot request: either the user's preferences or, when there is
         * no preference page, a filter with every field true.
         */
        private AppointmentAvailability mAppointmentAvailability;
        /**
         * The type page exists from onViewCreated on. The choose and preference pages below are
         * made when first needed, so a null field means that page is not yet in the adapter.
         */
        private ISelectTypeView mSelectTypeView;
        private IChooseView mSelectChooseView;
        private IPreferenceView mSelectPreferenceView;
        /**
         * Set from the type response. It decides whether the step after the type is the preference
         * page or the slot page.
         */
        private boolean mChoosePreferences;

        @Inject WeldeTroApi mWeldeTroApi;
        @Inject PatientSessionHandler patientSessionHandler;

    public static CreateAppointmentFragment newInstance() {
        return new CreateAppointmentFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_create_appointment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((WeldeTroApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        // Necessary to determine if fragment intercepted back click.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // On any page after the first, a back press steps back one page and is consumed. On page 0
        // the listener returns false, so the activity handles back as usual.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mViewPager.getCurrentItem() != 0) {
                            selectPreferencePrevious();
                            return true;
                        }
                        return false;
                    }
                }
                return false;
            }
        });

        // The numeric user code is kept as a string, the form in which each request below takes
        // it.
        mUserCode = Long.toString(patientSessionHandler.getUserCode());

        // Load the first view.
        mViewPager.setPagingEnabled(false);
        // The adapter starts with the type page alone. Because paging is off, pages change only
        // through the Next and Previous callbacks.
        AppointmentTypeFragment selectTypeFragment = new AppointmentTypeFragment();
        mSelectTypeView = selectTypeFragment;
        selectTypeFragment.setPresenter(this);
        mAdapter = new FragmentAdapter(getChildFragmentManager(), selectTypeFragment);
        mViewPager.setAdapter(mAdapter);
        getActivity().setTitle("Afspraak maken");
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
    public void appointmentTypeRequestData() {
        // A new dialog that cannot be cancelled blocks the screen until the callback dismisses it.
        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage("Data ophalen...");
        mDialog.setCancelable(false);
        mDialog.show();

        mWeldeTroApi.getAppointmentTypes(mUserCode, new Callback<AppointmentTypeWrapper>() {
            @Override
            public void success(AppointmentTypeWrapper appointmentTypeWrapper, Response response) {
                // Check if appointments returned.
                if (appointmentTypeWrapper != null && appointmentTypeWrapper.getAppointments() != null && appointmentTypeWrapper.getAppointments().size() != 0) {
                    // The flag is stored before the list is shown, so it is already set when the
                    // user picks a type.
                    mChoosePreferences = appointmentTypeWrapper.isChoosePreference();
                    mSelectTypeView.showContent(appointmentTypeWrapper.getAppointments());
                    mDialog.dismiss();
                } else {
                    // A missing or empty list replaces the pager with the no-appointments view.
                    mNoAppointments.setText("Er zijn geen afspraken om te maken.");
                    mViewNoAppointmentsToShow.setVisibility(View.VISIBLE);
                    hideContent();
                    mDialog.dismiss();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The info dialog shows the Retrofit error text.
                mDialog.dismiss();
                showInfoDialog(error.toString());
            }
        });
    }

    @Override
    public void appointmentTypeNext(AppointmentMakeType appointmentMakeType) {
        // A null type keeps the pager on page 0 and only shows an error.
        if (appointmentMakeType == null) {
            showInfoDialog("U heeft geen afspraaktype geselecteerd");
        } else {
            mAppointmentMakeType = appointmentMakeType;
            // With preferences, page 1 is the preference page and the slot page is added later as
            // page 2. Without them, the slot page becomes page 1.
            if (mChoosePreferences) {
                // Each page is added only once. When the user returns to this step, the existing
                // page is reused and only its data is fetched again.
                if (mSelectPreferenceView == null) {
                    AppointmentPreferenceFragment selectPreferenceFragment = new AppointmentPreferenceFragment();
                    selectPreferenceFragment.setPresenter(this);
                    mSelectPreferenceView = selectPreferenceFragment;
                    mAdapter.selectViews.add(selectPreferenceFragment);
                    // notifyDataSetChanged lets the pager see the new page count before the page
                    // change below.
                    mAdapter.notifyDataSetChanged();
                }
                selectPreferenceRequestData();
            } else {
                if (mSelectChooseView == null) {
                    AppointmentChooseFragment selectChooseFragment = new AppointmentChooseFragment();
                    selectChooseFragment.setPresenter(this);
                    mSelectChooseView = selectChooseFragment;
                    mAdapter.selectViews.add(selectChooseFragment);
                    mAdapter.notifyDataSetChanged();
                }
                // No preferences form: every day and day part may be offered.
                mAppointmentAvailability = new AppointmentAvailability();
                mAppointmentAvailability.monday = mAppointmentAvailability.tuesday = mAppointmentAvailability.wednesday = true;
                mAppointmentAvailability.thursday = mAppointmentAvailability.friday = mAppointmentAvailability.saturday = true;
                mAppointmentAvailability.sunday = mAppointmentAvailability.morning = mAppointmentAvailability.afternoon = true;
                mAppointmentAvailability.evening = true;
                // The request starts before the page change. Its results reach the choose page
                // through mSelectChooseView.
                appointmentChooseRequestData();
            }
            // Moves one page on, for example from 0 to 1.
            int currentPage = mViewPager.getCurrentItem();
            mViewPager.setCurrentItem(++currentPage, true);
        }
    }

    /**
     * Reads the chosen type's id, so it runs only after appointmentTypeNext has set it. The
     * response goes to the preference page without any empty check.
     */
    public void selectPreferenceRequestData() {
        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage("Data ophalen...");
        mDialog.setCancelable(false);
        mDialog.show();

        mWeldeTroApi.getAppointmentPreferences(mUserCode, Integer.toString(mAppointmentMakeType.getId()), new Callback<AppointmentPreference>() {
            @Override
            public void success(AppointmentPreference appointmentPreference, Response response) {
                mSelectPreferenceView.showContent(appointmentPreference);
                mDialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                mDialog.dismiss();
                showInfoDialog(error.toString());
            }
        });
    }

    /**
     * Needs mAppointmentAvailability and mAppointmentMakeType, which both Next methods set before
     * calling this.
     */
    public void appointmentChooseRequestData() {
        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage("Data ophalen...");
        mDialog.setCancelable(false);
        mDialog.show();

        // The filter object is reused, so the user and type codes are written into it each time
        // before it is sent.
        mAppointmentAvailability.userCode = mUserCode;
        mAppointmentAvailability.appointmentCode = Integer.toString(mAppointmentMakeType.getId());

        mWeldeTroApi.getAppointmentMakeResults(mAppointmentAvailability, new Callback<AppointmentPossibilityWrapper>() {
            @Override
            public void success(AppointmentPossibilityWrapper appointmentPossibilityWrapper, Response response) {
                // Dismissed first, so the dialog closes whether or not any slots came back.
                mDialog.dismiss();

                // When there are no slots, the choose page stays as it was and a message is shown.
                // The pager has already moved on by then.
                if (appointmentPossibilityWrapper != null && appointmentPossibilityWrapper.possibilities != null && appointmentPossibilityWrapper.possibilities.size() > 0) {
                    mSelectChooseView.showContent(appointmentPossibilityWrapper.possibilities);
                } else {
                    showInfoDialog("Er zijn geen mogelijkheden voor de gegeven voorkeuren");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                mDialog.dismiss();
                showInfoDialog(error.toString());
            }
        });
    }

    /**
     * An error dialog with a single button that only closes it.
     */
    private void showInfoDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setTitle("Fout")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void selectPreferenceNext(AppointmentAvailability appointmentAvailability) {
        // A null availability keeps the pager on the preference page.
        if (appointmentAvailability == null) {
            showInfoDialog("U heeft geen afspraaktype geselecteerd");
        } else {
            mAppointmentAvailability = appointmentAvailability;
            // The slot page is made once, as the page after the preferences.
            if (mSelectChooseView == null) {
                AppointmentChooseFragment selectChooseFragment = new AppointmentChooseFragment();
                selectChooseFragment.setPresenter(this);
                mSelectChooseView = selectChooseFragment;
                mAdapter.selectViews.add(selectChooseFragment);
                mAdapter.notifyDataSetChanged();
            }
            appointmentChooseRequestData();
            // Advances from the preference page, for example from 1 to 2.
            int currentPage = mViewPager.getCurrentItem();
            mViewPager.setCurrentItem(++currentPage, true);
        }
    }

    @Override
    public void selectPreferencePrevious() {
        // Steps back one page, for example from 2 to 1. The back key listener also calls this from
        // any page after the first.
        int currentPage = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(--currentPage, true);
    }

    @Override
    public void appointmentChooseNext(final AppointmentPossibility appointmentPossibility) {
        // A booking needs a yes in this confirmation dialog, which shows the formatted slot date.
        // A no closes the dialog and sends nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String text = "Weet u zeker dat u de afspraak op " + DateUtility.appointmentFormat(appointmentPossibility.date) + " wilt inplannen?";
        builder.setMessage(text)
                .setTitle("Verificatie")
                .setPositiveButton("Ja", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        mDialog = new ProgressDialog(getActivity());
                        mDialog.setMessage("Data ophalen...");
                        mDialog.setCancelable(false);
                        mDialog.show();

                        // The user code and type id are written into the caller's object.
                        appointmentPossibility.userCode = mUserCode;
                        appointmentPossibility.appointmentCode = mAppointmentMakeType.getId();

                        mWeldeTroApi.saveAppointmentMake(appointmentPossibility, new Callback<JsonElement>() {
                            @Override
                            public void success(JsonElement jsonElement, Response response) {
                                mDialog.dismiss();
                                // Check if status is actually success.
                                try {
                                    // Reads status.code from the response. A missing key or a
                                    // wrong JSON type throws, and any throw or any code other than
                                    // 1 ends in the error alert below.
                                    int code = jsonElement.getAsJsonObject().get("status").getAsJsonObject().get("code").getAsJsonPrimitive().getAsInt();
                                    if (code == 1) {
                                        // A new adapter drops the later pages; they are made anew on the next booking.
                                        mSelectPreferenceView = null;
                                        mSelectChooseView = null;
                                        // Index 0 is the type page made in onViewCreated, and it
                                        // becomes the only page of the new adapter.
                                        mAdapter = new FragmentAdapter(getChildFragmentManager(), mAdapter.selectViews.get(0));
                                        mViewPager.setAdapter(mAdapter);
                                        Toast.makeText(getActivity(), "De afspraak is gemaakt!", Toast.LENGTH_SHORT).show();
                                        mViewPager.setCurrentItem(0);
                                    } else {
                                        throw new Exception("Something went wrong");
                                    }
                                } catch (Exception e) {
                                    DialogUtility.showInfoAlert(getActivity(), "Fout", "Er is iets fout gegaan bij het maken van de afspraak. Probeer het later nogmaals.");
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                mDialog.dismiss();
                                // For a network or HTTP failure, the alert adds the Retrofit error
                                // text.
                                DialogUtility.showInfoAlert(getActivity(), "Fout", "Er is iets fout gegaan met het maken van de afspraak. " + error.toString());
                            }
                        });
                    }
                })
                .setNegativeButton("Nee", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void appointmentChoosePrevious() {
        // The same one-page step back as selectPreferencePrevious.
        int currentPage = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(--currentPage, true);
    }
}
