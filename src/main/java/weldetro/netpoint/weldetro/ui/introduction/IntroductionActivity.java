/*
 * Shows IntroductionFragment in BaseActivity's default layout; a new one is made only on a fresh
 * start.
 */
package weldetro.netpoint.weldetro.ui.introduction;

import android.support.v4.app.Fragment;

import weldetro.netpoint.weldetro.ui.base.BaseActivity;

public class IntroductionActivity extends BaseActivity {

    @Override
    protected Fragment getFragment() {
        return new IntroductionFragment();
    }
}
