/*
 * Hosts the main screen, a navigation drawer whose account header lists stored patients and
 * account actions and whose body lists the modules from the ortho session, each mapped to a
 * content fragment. onCreate checks Play services, reads the stored patients from Realm into
 * patientDrawerItems, and only then builds the header and the drawer. Module clicks go through
 * onItemClick to selectFragment, which keeps a history stack that onBackPressed pops. Header
 * clicks in onProfileChanged log in, log out, toggle the code lock, fetch orthodontists, or switch
 * patient. Switching patient re-walks the Realm patients in the same order that was used to number
 * them. Logout may first unregister push notifications with the server, and then endUserSession
 * wipes local data and recreates the activity.
 */
package weldetro.netpoint.weldetro;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import io.realm.Realm;
import io.realm.RealmQuery;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.beugelpassen.BeugelPassenPhotoFragment;
import weldetro.netpoint.weldetro.beugelpassen.OnActivityResultListenerCustom;
import weldetro.netpoint.weldetro.model.Orthodontist;
import weldetro.netpoint.weldetro.model.PatientDrawerItem;
import weldetro.netpoint.weldetro.model.TempDrawerItem;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmAppointment;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmCountry;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmInvoice;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmInvoiceOperation;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmNAWData;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmParentInfo;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmPatient;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmPhoto;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmPhotoCategory;
import weldetro.netpoint.weldetro.notification.RegistrationIntentService;
import weldetro.netpoint.weldetro.ui.anamnese.AnamneseActivity;
import weldetro.netpoint.weldetro.ui.appointments.view.AppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.ChangeAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.ChangeAppointmentFragment.PlaceholderFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.CreateAppointmentFragment;
import weldetro.netpoint.weldetro.ui.auth.AuthenticationActivity;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;
import weldetro.netpoint.weldetro.ui.financial.InvoiceFragment;
import weldetro.netpoint.weldetro.ui.generalinfo.GeneralInfoFragment;
import weldetro.netpoint.weldetro.ui.introduction.IntroductionActivity;
import weldetro.netpoint.weldetro.ui.news.NewsFragment;
import weldetro.netpoint.weldetro.ui.parentinfo.ParentInfoFragment;
import weldetro.netpoint.weldetro.ui.personalinfo.PersonalInfoFragment;
import weldetro.netpoint.weldetro.ui.photos.PhotoFragment;
import weldetro.netpoint.weldetro.ui.privacypolicy.PrivacyPolicyActivity;
import weldetro.netpoint.weldetro.ui.recipe.RecipeFragment;
import weldetro.netpoint.weldetro.ui.settings.SetupAccountActivity;
import weldetro.netpoint.weldetro.ui.vision.VisionFragment;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;
import weldetro.netpoint.weldetro.utility.DialogUtility;
import weldetro.netpoint.weldetro.utility.GpsTracker;
import weldetro.netpoint.weldetro.utility.NotificationHandler;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.QRCodeDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class DrawerActivity extends AppCompatActivity implements Drawer.OnDrawerItemClickListener, AccountHeader.OnAccountHeaderListener {

    /**
     * Request code handed to the Play services error dialog, so a result from that dialog comes
     * back under this code.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    public static MenuItem refreshItem;
    private static final String TAG = DrawerActivity.class.getSimpleName();
    /**
     * Fixed identifiers for the non-module drawer and header entries. They sit between the module
     * ids 0 to 13 that getFragmentForIndex maps and the patient identifiers, which start at 201,
     * so click handlers can tell the three kinds apart by number alone.
     */
    private final int SETTINGS_ID = 50;
    private final int LOGIN_ID = 60;
    private final int LOGOUT_ID = 70;
    private final int AUTH_ID = 80;
    private final int GO_BACK = 90;
    private final int PRIVACY_POLICY = 100;
    /**
     * Extra keys that onProfileChanged puts on the AuthenticationActivity intent. Exactly one of
     * the two is true, depending on whether a code lock is stored.
     */
    public static String AUTHENTICATION_IS_FOR_SETUP_KEY = "auth_for_setup";
    public static String AUTHENTICATION_TURN_OFF_KEY = "auth_turn_off";
    /**
     * Filled once in onCreate from Realm, with identifiers 201, 202 and so on in result order. It
     * is not re-read afterwards, so it reflects the patients stored when the activity was created.
     */
    private ArrayList<PatientDrawerItem> patientDrawerItems = new ArrayList<>();

    private Drawer mDrawer;
    private Toolbar mToolbar;
    private AccountHeader mAccountHeader;

    @Inject
    WeldeTroApi weldeTroApi;
    @Inject
    OrthoSessionHandler orthoSessionHandler;
    @Inject
    PatientSessionHandler patientSessionHandler;
    @Inject
    NotificationHandler notificationHandler;

    /**
     * History of previously shown module ids, used as a stack whose top is the last element.
     */
    private ArrayList<Integer> fragmentList = new ArrayList<>();
    /**
     * Starts at 1, which getFragmentForIndex maps to NewsFragment.
     */
    private int currentFragmentId = 1;
    /**
     * Stays true until the first selectFragment call, so the initial selection is never pushed
     * onto the history and a back press before any selection falls through to the default
     * behaviour.
     */
    private boolean first = true;
    /**
     * Only one listener is held, so a later registration replaces the earlier one.
     */
    private OnActivityResultListenerCustom eventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        ((WeldeTroApplication) getApplication()).getApplicationComponent().inject(this);

        // Notification registration starts only when Play services are present. When they are
        // missing, checkPlayServices may already have shown a dialog or called finish, and
        // onCreate still carries on.
        if (checkPlayServices()) {
            Timber.d("Found play services");
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        } else {
            Timber.d("No play services");
        }
        // The location is used by GpsTracker in the GO_BACK header action. That action falls back
        // to the unfiltered orthodontist list when no location is available.
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);

        // Must run before setUpDrawer, because getProfileItems builds the header profiles from
        // patientDrawerItems.
        setPatientDrawerItems();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be the action bar before setUpDrawer hands it to DrawerBuilder for the
        // drawer toggle.
        setSupportActionBar(mToolbar);

        //set up supportactionbar for later use
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //huge function that builds the navigation menu
        setUpDrawer(savedInstanceState);

        //select the initial drawer item after the drawer is set
        mDrawer.setSelectionAtPosition(1);
    }

    private void setPatientDrawerItems() {
        // try-with-resources closes the Realm instance afterwards. Each PatientDrawerItem keeps
        // only a name, an identifier and a flag, never the Realm object, so nothing outlives the
        // closed instance.
        try(Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<RealmPatient> results = realm.where(RealmPatient.class);
            //start above the fixed menu identifiers so patient profiles don't collide with them
            long patientIdentifier = 200;
            // Example: three stored patients get the identifiers 201, 202 and 203 in result order.
            // onProfileChanged depends on that same order to map a clicked identifier back to a
            // patient.
            for (RealmPatient realmPatient : results.findAll()) {
                patientIdentifier++;
                // Only the patient whose online code equals the session's is flagged.
                // resetProfileItems later makes that patient the active header profile.
                boolean selected = patientSessionHandler.getOnlineCode().equals(realmPatient.getOnlineCode());
                patientDrawerItems.add(new PatientDrawerItem(patientIdentifier,realmPatient.getUserName(),selected));
            }
        }
    }

    /**
     * The drawer state and the header state go into one bundle before the superclass stores it.
     * onCreate gives savedInstanceState back to both builders through withSavedInstance.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //add the values which need to be saved from the drawer to the bundle
        Bundle saved = mDrawer.saveInstanceState(outState);
        //add the values which need to be saved from the account header to the bundle
        super.onSaveInstanceState(mAccountHeader.saveInstanceState(saved));
    }

    /**
     * Starts the introduction activity and removes the local ortho ID so that this is not registered any more.
     */
    private void startIntroductionActivity() {
        orthoSessionHandler.removeOrthoId();

        Intent returnIntent = new Intent(this, IntroductionActivity.class);
        startActivity(returnIntent);
        // Finishing removes this activity, so pressing back from the introduction does not return
        // to a drawer whose ortho id is gone.
        finish();
    }

    /**
     * Returns true only when isGooglePlayServicesAvailable reports SUCCESS. On a user-resolvable
     * error it shows the platform dialog; otherwise it finishes the activity. Both failure paths
     * return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Timber.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * set up the drawer
     */
    private void setUpDrawer(Bundle savedInstanceState) {
        List<IProfile> profileDrawerItems = getProfileItems();
        IProfile[] profileArrayItems = new IProfile[profileDrawerItems.size()];
        // toArray fills the presized array and returns it, giving the header builder its varargs
        // input.
        profileArrayItems = profileDrawerItems.toArray(profileArrayItems);

        AccountHeaderBuilder accountHeaderBuilder = new AccountHeaderBuilder().withActivity(this)
                .withHeaderBackground(R.drawable.header)
                .withProfileImagesVisible(false)
                .addProfiles(profileArrayItems)
                .withOnAccountHeaderListener(this)
                .withSavedInstance(savedInstanceState);
        // With no patient logged in, the header's selection text becomes a login prompt, which
        // matches the lone login entry that getProfileItems returns in that state.
        if (!patientSessionHandler.hasUserCode()) {
            accountHeaderBuilder.withSelectionFirstLine("Log in")
                                .withSelectionSecondLine("Druk hier om in te loggen");
        }
        mAccountHeader = accountHeaderBuilder.build();

        // The module items come first, in ortho session order, followed by a divider and the
        // privacy policy entry.
        List<IDrawerItem> drawerItems = getItemsFromNewList();

        IDrawerItem[] drawerItemArray = new IDrawerItem[drawerItems.size()];
        drawerItemArray = drawerItems.toArray(drawerItemArray);

        mDrawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(mToolbar)
                .withAccountHeader(mAccountHeader)
                .withActionBarDrawerToggle(true)
                .addDrawerItems(drawerItemArray)
                .withOnDrawerItemClickListener(this)
                .withSavedInstance(savedInstanceState)
                .build();

        // Opening and closing the drawer both rebuild the header profiles, so a code lock changed
        // elsewhere shows the right label the next time the drawer is seen.
        mDrawer.getDrawerLayout().setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                resetProfileItems();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                resetProfileItems();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * When logged in, this returns one ProfileDrawerItem per stored patient, then the add-account
     * entry (LOGIN_ID), the logout entry (LOGOUT_ID) and the code lock toggle (AUTH_ID). With two
     * patients that makes five profiles. When logged out, it returns only the login entry.
     */
    private ArrayList<IProfile> getProfileItems() {
        ArrayList<IProfile> items = new ArrayList<>();
        if (patientSessionHandler.hasUserCode()) {
            //get drawable
            Drawable imageProfile = getResources().getDrawable(R.drawable.image_profile);

            //add all the learned profiles
            for (PatientDrawerItem patientDrawerItem : patientDrawerItems) {
                items.add(new ProfileDrawerItem().withName(patientDrawerItem.name).withIcon(imageProfile).withIdentifier(patientDrawerItem.identifier));
            }
            //add the options
            items.add(new ProfileSettingDrawerItem().withName("Account toevoegen").withDescription("Druk hier om een account toe te voegen").withIcon(ContextCompat.getDrawable(this, R.drawable.ic_add_transparent_black_24dp)).withIdentifier(LOGIN_ID));
            items.add(new ProfileSettingDrawerItem().withName("Log uit").withDescription("Log uit bij" + getString(R.string.app_name)).withIcon(GoogleMaterial.Icon.gmd_remove_circle).withIdentifier(LOGOUT_ID));
            // The label depends on whether a code is stored in the "weldetro" preferences under
            // AUTHENTICATION_KEY_PREFERENCE. A missing or empty value gives the set-up label;
            // anything else gives the turn-off label.
            String authText = "Zet codeslot uit";
            String codeOfApp = getSharedPreferences("weldetro", MODE_PRIVATE).getString(LoginCheckFragment.AUTHENTICATION_KEY_PREFERENCE, "");
            if (codeOfApp.length() == 0) {
                authText = "Stel codeslot in";
            }
            items.add(new ProfileSettingDrawerItem().withName(authText).withDescription("Zet authenticator aan/uit").withIcon(ContextCompat.getDrawable(this, R.drawable.ic_settings_transparent_black_24dp)).withIdentifier(AUTH_ID));
        } else {
            items.add(new ProfileSettingDrawerItem().withName("Log in").withDescription("Druk hier om in te loggen").withIcon(ContextCompat.getDrawable(this, R.drawable.ic_add_transparent_black_24dp)).withIdentifier(LOGIN_ID));
        }
        return items;
    }

    private List<IDrawerItem> getItemsFromNewList() {
        // The order of this list sets the order of the drawer items.
        List<TempDrawerItem> drawerItems = orthoSessionHandler.getNewModuleList();
        List<IDrawerItem> items = new ArrayList<>();
        for (TempDrawerItem item : drawerItems) {
            //the module with id 11 is not shown in the drawer
            if (item.id != 11) {
                items.add(createDrawerItemSimple(item));
            }
        }
        // Added after the loop, so the divider and the privacy policy entry always come last.
        items.add(new DividerDrawerItem());
        items.add(new SecondaryDrawerItem().withName("Privacy policy").withIdentifier(PRIVACY_POLICY).withEnabled(true));
        return items;
    }

    /**
     * This function does the actual creation of the items in the drawer: a section header or a primary item with its icon.
     */
    private IDrawerItem createDrawerItemSimple(TempDrawerItem tempDrawerItem) {
        // Section headers get no identifier, so they carry no module id. Primary items use the
        // module id as their identifier, and onItemClick passes that id to selectFragment.
        return tempDrawerItem.isHeader ?
                new SectionDrawerItem().withName(tempDrawerItem.title)
                :
                new PrimaryDrawerItem().withName(tempDrawerItem.title).withIcon(tempDrawerItem.icon).withIdentifier(tempDrawerItem.id).withEnabled(true);
    }

    /**
     * Rebuilds the header from getProfileItems and re-activates the patient flagged as selected.
     * It does not re-query Realm; it relies on patientDrawerItems as built in onCreate.
     */
    private void resetProfileItems() {
        ArrayList<IProfile> profileItems = getProfileItems();
        mAccountHeader.setProfiles(profileItems);
        // If several patients share the session's online code, the last one in the list ends up
        // active.
        for (PatientDrawerItem drawerItem : patientDrawerItems) {
            if (drawerItem.selected) {
                mAccountHeader.setActiveProfile(drawerItem.identifier);
            }
        }
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        if (drawerItem != null) {
            // The identifier is a long. The module ids and the fixed ids here are small enough to
            // survive the cast to int.
            int id = (int) drawerItem.getIdentifier();

            if (id == SETTINGS_ID) {
                //start settings
                Intent settings = new Intent(this, SetupAccountActivity.class);
                startActivity(settings);
                // The settings screen replaces this activity rather than stacking on it, so coming
                // back means a fresh DrawerActivity.
                finish();
            } else if (id == PRIVACY_POLICY) {
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
            } else {
                // Any other identifier, including every module id, is treated as a fragment id.
                selectFragment(id);
            }
        }
        return false;
    }

    /**
     * Pushes the currently shown id before switching, unless it already sits on top of the stack.
     * Trace: the first call shows 1 without pushing. Selecting 4 pushes 1, giving [1]. Selecting 6
     * pushes 4, giving [1,4], and 6 is now current.
     */
    public void selectFragment(int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = getFragmentForIndex(id);
        if (!first) {
            try {
                // On an empty stack, get(-1) throws IndexOutOfBoundsException. The catch pushes in
                // that case, so the empty stack is handled through the exception path.
                if (fragmentList.get(fragmentList.size() - 1) != currentFragmentId) {
                    fragmentList.add(currentFragmentId);
                }
            } catch (IndexOutOfBoundsException e) {
                fragmentList.add(currentFragmentId);
            }
        }
        // currentFragmentId always holds the id now on screen. It starts at 1 and is pushed onto
        // fragmentList by the next selection.
        currentFragmentId = id;
        // commitAllowingStateLoss does not throw when it runs after onSaveInstanceState, but such
        // a change may not survive a state restore.
        if (fragment != null) fragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();

        first = false;
    }

    /**
     * Maps module ids to fragments. Id 11 never arrives from the drawer, because
     * getItemsFromNewList skips it. Unmapped ids get a placeholder built from id + 1; for example,
     * 42 gives PlaceholderFragment.newInstance(43).
     */
    private Fragment getFragmentForIndex(int id) {
        Fragment fragment;
        switch (id) {
            case 0:
                fragment = ChangeAppointmentFragment.newInstance();
                break;
            case 1:
                fragment = new NewsFragment();
                break;
            case 2:
                fragment = GeneralInfoFragment.newInstance();
                break;
            case 3:
                fragment = VisionFragment.newInstance();
                break;
            case 4:
                fragment = AppointmentFragment.newInstance();
                break;
            case 5:
                fragment = CreateAppointmentFragment.newInstance();
                break;
            case 6:
                fragment = new PhotoFragment();
                break;
            case 7:
                fragment = new InvoiceFragment();
                break;
            case 8:
                fragment = PersonalInfoFragment.newInstance();
                break;
            case 9:
                fragment = RecipeFragment.newInstance();
                break;
            case 10:
                fragment = BeugelPassenPhotoFragment.newInstance();
                break;
            case 12:
                // Starts the anamnesis screen as a side effect on every call with 12 and returns a
                // placeholder. onBackPressed therefore special-cases 12 to avoid launching the
                // screen again.
                Intent anamneseIntent = new Intent(this, AnamneseActivity.class);
                startActivity(anamneseIntent);
                fragment = PlaceholderFragment.newInstance(id + 1);
                break;
            case 13:
                fragment = ParentInfoFragment.newInstance();
                break;
            default:
                fragment = PlaceholderFragment.newInstance(id + 1);
                break;
        }
        return fragment;
    }

    @Override
    public boolean onProfileChanged(View view, IProfile iProfile, boolean b) {
        // Branches on the identifier: the fixed ids come first, and anything above 200 is treated
        // as a patient profile.
        if (iProfile instanceof IDrawerItem && iProfile.getIdentifier() == LOGIN_ID) {
            //start the setup activity if available
            Intent login = new Intent(this, SetupAccountActivity.class);
            startActivity(login);
        } else if (iProfile instanceof IDrawerItem && iProfile.getIdentifier() == LOGOUT_ID) {
            //log the current user out
            logOut();
        } else if (iProfile instanceof IDrawerItem && iProfile.getIdentifier() == AUTH_ID) {
            String codeOfApp = getSharedPreferences("weldetro", MODE_PRIVATE).getString(LoginCheckFragment.AUTHENTICATION_KEY_PREFERENCE, "");
            Intent auth = new Intent(this, AuthenticationActivity.class);
            Bundle extras = new Bundle();
            // A stored code means the lock gets turned off; no stored code means it gets set up.
            extras.putBoolean(AUTHENTICATION_IS_FOR_SETUP_KEY, codeOfApp.length() == 0);
            extras.putBoolean(AUTHENTICATION_TURN_OFF_KEY, codeOfApp.length() != 0);
            auth.putExtras(extras);
            startActivity(auth);
        } else if (iProfile instanceof IDrawerItem && iProfile.getIdentifier() == GO_BACK) {
            // Asks for orthodontists, filtered by location when coordinates are available. On
            // success it hands the result to OrthoActivity.
            GpsTracker gps = new GpsTracker(this);

            String longitude = "";
            String latitude = "";
            // check if GPS enabled
            if (gps.canGetLocation()) {
                latitude = String.valueOf(gps.getLatitude());
                longitude = String.valueOf(gps.getLongitude());
            }
            Callback<ArrayList<Orthodontist>> orthoCallback = new Callback<ArrayList<Orthodontist>>() {
                @Override
                public void success(ArrayList<Orthodontist> orthodontists, Response response) {
                    // logOut may return before the session has ended, because with notifications
                    // on it waits for a server reply.
                    logOut();
                    orthoSessionHandler.clearOrthoData();
                    Intent orthoActivity = new Intent(DrawerActivity.this, OrthoActivity.class);
                    orthoActivity.putExtra("orthos", orthodontists);
                    startActivity(orthoActivity);
                    finish();
                }

                @Override
                public void failure(RetrofitError error) {
                    // Skips the dialog while the activity is finishing, since Android cannot show
                    // a dialog on a window that is going away.
                    if (!isFinishing()) {
                        DialogUtility.showInfoAlert(DrawerActivity.this, "Fout", "Er is iets fout gegaan tijdens het ophalen van de orthodontisten. Probeer het later nogmaals.");
                    }
                }
            };
            // Falls back to the unfiltered list when the longitude is empty or "0", or the
            // latitude is empty. For example, with GPS off both stay "", so getOrthodontists is
            // called.
            if ((longitude.equals("") | longitude.equals("0")) || (latitude.equals(""))) {
                weldeTroApi.getOrthodontists(orthoCallback);
            } else {
                weldeTroApi.getOrthodontistsLocation(longitude, latitude, orthoCallback);
            }
        } else if (iProfile.getIdentifier() > 200) {
            // Recomputes the identifiers by counting up from 200 in Realm result order. This
            // matches setPatientDrawerItems only while the stored patients and their order are
            // unchanged since onCreate.
            long initialPatientIdentifier = 200;
            try (Realm realm = Realm.getDefaultInstance()){
                for(RealmPatient realmPatient : realm.where(RealmPatient.class).findAll()) {
                    initialPatientIdentifier++;
                    //if the current profile identifier equals the patientidentifier
                    if (initialPatientIdentifier == iProfile.getIdentifier()) {
                        //switch the user to the corresponding code
                        switchUser(realmPatient);
                        break;
                    }
                }
            }
        }
        //false if you have not consumed the event and it should close the drawer
        return true;
    }

    private void switchUser(RealmPatient realmPatient) {
        //we are able to switch the user
        patientSessionHandler.setUserCode(Long.parseLong(realmPatient.getUserCode()));
        patientSessionHandler.setUserName(realmPatient.getUserName());
        patientSessionHandler.setOnlineCode(realmPatient.getOnlineCode());
        patientSessionHandler.setZipcode(realmPatient.getZipcode());
        patientSessionHandler.setDateOfBirth(realmPatient.getDateOfBirth());

        //restart the same activity so it gets all the info of the other user as well
        Intent intent = new Intent(DrawerActivity.this, DrawerActivity.class);
        startActivity(intent);
        finish();


    }

    /**
     * If the notification preference is true, this unregisters the push token with the server and
     * ends the session only on status 1. Any other reply or a failure shows an error and leaves
     * the user logged in. If the preference is false or missing, the session ends at once.
     */
    private void logOut() {
        final String USER_RECEIVES_NOTIFICATIONS = "user_receives_notifications";
        final SharedPreferences prefs = getSharedPreferences("weldetro", MODE_PRIVATE);
        if (prefs.getBoolean(USER_RECEIVES_NOTIFICATIONS, false)) {
            final ProgressDialog progressDialog = DialogUtility.showProgressDialog(DrawerActivity.this, false);
            progressDialog.setMessage("Uitloggen...");
            progressDialog.show();
            String token = notificationHandler.getFcmRegistrationToken();
            final String usercode = Long.toString(patientSessionHandler.getUserCode());
            weldeTroApi.getSwitchPushSMS(usercode, token, "android", true, new Callback<JsonElement>() {
                @Override
                public void success(JsonElement jsonElement, Response response) {
                    progressDialog.dismiss();
                    if (statusCodeFromResponse(jsonElement) == 1) {
                        // The preference is cleared only after a confirmed status, so a failed
                        // attempt leaves it true and the next logout tries the server again.
                        prefs.edit().putBoolean(USER_RECEIVES_NOTIFICATIONS, false).apply();
                        endUserSession();
                    } else {
                        //show alert dialog
                        if (!isFinishing()) {
                            DialogUtility.showInfoAlert(DrawerActivity.this, "Fout", "Er is iets fout gegaan bij het uitloggen. Probeer het later nogmaals.");
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    progressDialog.dismiss();
                    //show alert dialog
                    if (!isFinishing()) {
                        DialogUtility.showInfoAlert(DrawerActivity.this, "Fout", "Er is iets fout gegaan bij het uitloggen. Probeer het later nogmaals.");
                    }
                }
            });
        } else {
            endUserSession();
        }

    }

    /**
     * Returns the "status" field as an int, or -1 when the element is null, is not an object, or
     * has no status. For example, {"status":1} gives 1 and {"message":"x"} gives -1. A non-numeric
     * status makes getAsInt throw.
     */
    private int statusCodeFromResponse(JsonElement jsonElement) {
        int code = -1;
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject messageObject = jsonElement.getAsJsonObject();
            if (messageObject.has("status")) {
                JsonElement statusElement = messageObject.get("status");
                code = statusElement.getAsInt();
            }
        }
        return code;
    }

    /**
     * Clears the session and then deletes every row of the listed Realm classes in one
     * transaction. Because RealmPatient is included, the header's patient list comes back empty.
     */
    private void endUserSession() {
        patientSessionHandler.clearSession();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmAppointment.class).findAll().deleteAllFromRealm();
        realm.where(RealmCountry.class).findAll().deleteAllFromRealm();
        realm.where(RealmInvoice.class).findAll().deleteAllFromRealm();
        realm.where(RealmInvoiceOperation.class).findAll().deleteAllFromRealm();
        realm.where(RealmNAWData.class).findAll().deleteAllFromRealm();
        realm.where(RealmParentInfo.class).findAll().deleteAllFromRealm();
        realm.where(RealmPhoto.class).findAll().deleteAllFromRealm();
        realm.where(RealmPhotoCategory.class).findAll().deleteAllFromRealm();
        realm.where(RealmPatient.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

        // recreate runs onCreate again, which now reads an empty patient table and a cleared
        // session and so builds the logged-out header.
        mDrawer.resetDrawerContent();
        recreate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The header is rebuilt each time the menu is prepared, so the profiles follow the current
        // session.
        resetProfileItems();
        // The QR code item is only ever switched on here. When logged out it keeps the visibility
        // the inflated menu gives it.
        if (patientSessionHandler.hasUserCode()) {
            menu.findItem(R.id.action_qrcode).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case R.id.action_qrcode:
                // The dialog receives the session handler, so it uses the patient who is current
                // at click time.
                new QRCodeDialog(DrawerActivity.this, patientSessionHandler).show();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //forward the result to the registered listener
        if (eventListener != null) {
            Log.d(TAG, "Alerting listener");
            eventListener.onActivityResultEvent(requestCode,resultCode,data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then pops the module history, and only when neither
        // applies falls back to the default behaviour.
        if (mDrawer != null && mDrawer.isDrawerOpen()) {
            mDrawer.closeDrawer();
        } else if (fragmentList.size() != 0 && !first) {
            // Back pops the history. The last recorded id is shown again and becomes
            // currentFragmentId, so the next forward selection pushes it back.
            currentFragmentId = fragmentList.get(fragmentList.size() - 1);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The anamnesis gets its placeholder back without being opened again.
            fragmentManager.beginTransaction()
                    .replace(R.id.container, currentFragmentId == 12 ? PlaceholderFragment.newInstance(currentFragmentId + 1) : getFragmentForIndex(currentFragmentId))
                    .commitAllowingStateLoss();
            // Passing false updates the highlight without firing onItemClick, so restoring a
            // module does not push new history.
            mDrawer.setSelection(currentFragmentId, false);
            // The entry is removed only after it has been read and shown. Example: [1,4] with 6
            // current shows 4 and leaves [1].
            fragmentList.remove(fragmentList.size() - 1);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Timber.d("123456 called onpause in activity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The authenticated flag is copied from ActivityMonitor and then reset there, so it is
        // true only for the first resume after the monitor flag was set.
        patientSessionHandler.setUserAuthenticated(ActivityMonitor.getInstance().isFromActivity());
        ActivityMonitor.getInstance().setFromActivity(false);
        // Rebuilding here refreshes the code lock label after returning from
        // AuthenticationActivity.
        resetProfileItems();
    }

    /**
     * Fragments register here to receive onActivityResult calls; passing null stops the
     * forwarding.
     */
    public void setOnActivityResultListenerCustom(OnActivityResultListenerCustom eventListener) {
        this.eventListener = eventListener;
    }
}
