/*
 * Subclasses supply the fragment and may swap the layout. The layout must hold a view with id
 * container and may hold a toolbar. onCreate adds the fragment only on a fresh start. After
 * recreation the fragment manager restores it instead.
 */
package weldetro.netpoint.weldetro.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import weldetro.netpoint.weldetro.R;

/**
 * Shows the fragment from getFragment() in the container of getContentView(), under a toolbar
 * with an up button when the layout has one.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract Fragment getFragment();

    protected int getContentView() {
        return R.layout.activity_default;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Adding on a restored state would put a second copy over the restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, getFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity rather than navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
