package weldetro.netpoint.weldetro;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonElement;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import weldetro.netpoint.weldetro.mvpmodel.entity.Patient;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmPatient;
import weldetro.netpoint.weldetro.utility.DateUtility;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

/**
 * Waits for work the app hands to background threads (Retrofit, Rx io) and then to the main looper,
 * which Robolectric keeps paused until a test idles it. The looper's clock runs a frame (16 ms) a
 * round, so layout passes and delayed posts happen as time passes on a device.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs a patient of the server's seed data in as the login form does: authenticates with the
     * app's own API (the stand-in server must be up), then stores the session fields and the
     * Realm patient row the way SetupAccountFragment does. dateOfBirth is ddMMyyyy as in the seed
     * data. Returns the user code the server handed out.
     */
    public static long logIn(String name, String zipcode, String dateOfBirth, String onlineCode) throws Exception {
        ApplicationComponent component = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        JsonElement answer = component.weldeTroApi().synchronousAuthenticate(
                Integer.toString(BuildConfig.ORTHO_CODE), zipcode, dateOfBirth, onlineCode);
        long userCode = Long.parseLong(answer.getAsJsonObject().get("user_code").getAsString());
        String dateText = DateUtility.financialFormat(new SimpleDateFormat("ddMMyyyy", Locale.US).parse(dateOfBirth));

        PatientSessionHandler session = component.patientSessionHandler();
        session.setUserCode(userCode);
        session.setUserName(name);
        session.setOnlineCode(onlineCode);
        session.setZipcode(zipcode);
        session.setDateOfBirth(dateText);

        Patient patient = new Patient();
        patient.setUserCode(Long.toString(userCode));
        patient.setUserName(name);
        patient.setDateOfBirth(dateText);
        patient.setZipcode(zipcode);
        patient.setOnlineCode(onlineCode);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealm(new RealmPatient(patient)));
        }
        return userCode;
    }
}
