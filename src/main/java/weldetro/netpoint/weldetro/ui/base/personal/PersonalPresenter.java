/*
 * Holds the pin-gate logic for personal screens. start reads the session handler to pick one of
 * three view states. tryLogin compares an entered code with the stored pin and counts failures,
 * locking the user out at three.
 */
package weldetro.netpoint.weldetro.ui.base.personal;

import weldetro.netpoint.weldetro.ui.base.BasePresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import timber.log.Timber;

public class PersonalPresenter<V extends PersonalView>  extends BasePresenter<V> {

    private final int MAX_LOGIN_TRIES = 3;

    /**
     * Static, so the failure count is shared by every presenter instance and survives view
     * recreation. Only a successful login resets it.
     */
    private static int loginTries;

    private PatientSessionHandler patientSessionHandler;

    public PersonalPresenter(PatientSessionHandler patientSessionHandler) {

        this.patientSessionHandler = patientSessionHandler;
    }


    public void start() {
        checkViewAttached();

        // No user code shows the login-required notice. A user code without a pin shows content
        // directly. With a pin, the pin entry appears unless the session is already authenticated,
        // for example by PersonalActivity on resume.
        if (patientSessionHandler.hasUserCode()) {
            if (patientSessionHandler.hasPincode()) {
                if (patientSessionHandler.isUserAuthenticated()) {
                    Timber.d("User already authenticated");
                    getMvpView().showScreenContent();
                } else {
                    Timber.d("Usercode and pincode present");
                    getMvpView().hideScreenContent();
                    getMvpView().showLogin();
                }
            } else {
                Timber.d("Usercode present");
                getMvpView().showScreenContent();
            }
        } else {
            Timber.d("No usercode present");
            getMvpView().hideScreenContent();
            getMvpView().showLoginRequired();
        }
    }


    public void tryLogin(String code) {
        // Trace from zero with wrong codes: first try gives showLoginFailed(1), second gives
        // showLoginFailed(2), third gives showLockedOut. Later calls return the lockout before any
        // comparison is made.
        if (loginTries >= MAX_LOGIN_TRIES) {
            getMvpView().showLockedOut();
            return;
        }
        loginTries++;
        if (validLogin(code)) {
            // Success resets the shared counter and marks the session authenticated, which
            // PersonalActivity may override on the next resume.
            loginTries = 0;
            patientSessionHandler.setUserAuthenticated(true);
            getMvpView().showScreenContent();
        } else {
            if (loginTries >= MAX_LOGIN_TRIES) {
                getMvpView().showLockedOut();
            } else {
                getMvpView().showLoginFailed(loginTries);
            }
        }
    }


    private boolean validLogin(String code) {
        String pin = patientSessionHandler.getPincode();
        return pin.equals(code);
    }
}
