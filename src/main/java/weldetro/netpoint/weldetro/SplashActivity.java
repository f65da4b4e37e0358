/*
 * Acts as a launch router: it injects its fields from the application's component, chooses between
 * the drawer and the introduction from stored session state, and then finishes. A non-zero stored
 * ortho id counts as a practice already chosen. Finishing keeps this screen off the back stack.
 */
package weldetro.netpoint.weldetro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import weldetro.netpoint.weldetro.ui.introduction.IntroductionActivity;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import javax.inject.Inject;

/**
 * Opens the drawer when a practice is stored, the introduction otherwise.
 */
public class SplashActivity extends AppCompatActivity {

    @Inject
    OrthoSessionHandler orthoSessionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((WeldeTroApplication) getApplication()).getApplicationComponent().inject(this);

        // orthoSessionHandler is only set once the inject call above has run, so that call must
        // come first. An id of 0 is treated as nothing stored.
        if (orthoSessionHandler.getOrthoId() != 0) {
            startActivity(new Intent(this, DrawerActivity.class));
        } else {
            startActivity(new Intent(this, IntroductionActivity.class));
        }
        // Called on both branches, so Back from either screen leaves the app instead of returning
        // here.
        finish();
    }
}
