package weldetro.netpoint.weldetro;

import android.support.v4.app.Fragment;

import weldetro.netpoint.weldetro.model.Orthodontist;
import weldetro.netpoint.weldetro.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * Lets the user choose a practice from the "orthos" list it was started with.
 */
public class OrthoActivity extends BaseActivity {

    @SuppressWarnings("unchecked")
    @Override
    protected Fragment getFragment() {
        return OrthoFragment.newInstance((ArrayList<Orthodontist>) getIntent().getSerializableExtra("orthos"));
    }
}
