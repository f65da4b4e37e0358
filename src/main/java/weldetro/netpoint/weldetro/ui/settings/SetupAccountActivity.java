package weldetro.netpoint.weldetro.ui.settings;

import android.support.v4.app.Fragment;

import weldetro.netpoint.weldetro.ui.base.BaseActivity;

/**
 * Hosts the login form that adds a patient account to the app.
 */
public class SetupAccountActivity extends BaseActivity {

    @Override
    protected Fragment getFragment() {
        return SetupAccountFragment.newInstance(0);
    }
}
