/*
 * Base activity for personal screens that decides, on every resume, whether the patient session
 * stays authenticated. Leaving through the up button or back press sets the shared ActivityMonitor
 * flag. The next onResume, in whichever PersonalActivity comes to the front, copies that flag into
 * the session handler and then clears it. A resume that has no such navigation before it therefore
 * marks the user as unauthenticated.
 */
package weldetro.netpoint.weldetro.ui.base.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.ui.base.BaseActivity;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Inject;

public abstract class PersonalActivity extends BaseActivity {

    @Inject PatientSessionHandler patientSessionHandler;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((WeldeTroApplication)getApplication()).getApplicationComponent().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success = true;
        if (item.getItemId() == android.R.id.home) {
            // Set before finish so the activity resumed underneath keeps the user authenticated.
            ActivityMonitor.getInstance().setFromActivity(true);
            this.finish();
        } else {
            // Other menu items go to the superclass, and its result is returned unchanged.
            success = super.onOptionsItemSelected(item);
        }

        return success;
    }

    @Override
    public void onBackPressed() {
        ActivityMonitor.getInstance().setFromActivity(true);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        boolean isFromActivity = ActivityMonitor.getInstance().isFromActivity();

        patientSessionHandler.setUserAuthenticated(isFromActivity);
        // Reset so that a later resume without back or up navigation, such as returning from
        // another app, drops authentication.
        ActivityMonitor.getInstance().setFromActivity(false);
    }
}
