package weldetro.netpoint.weldetro.ui.auth;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import weldetro.netpoint.weldetro.ui.base.BaseActivity;

/**
 * Sets up or switches off the code lock, as the extras of the starting intent say.
 */
public class AuthenticationActivity extends BaseActivity {

    public static final String AUTHENTICATION_IS_FOR_SETUP_KEY = "auth_for_setup";
    public static final String AUTHENTICATION_TURN_OFF_KEY = "auth_turn_off";

    @Override
    protected Fragment getFragment() {
        Bundle extras = getIntent().getExtras();
        boolean isForSetup = extras != null && extras.getBoolean(AUTHENTICATION_IS_FOR_SETUP_KEY);
        boolean isForTurnOff = extras != null && extras.getBoolean(AUTHENTICATION_TURN_OFF_KEY);
        return AuthenticationFragment.newInstance(isForSetup, isForTurnOff);
    }
}
