/*
 * Hosts the drawing step on the captured photo. onCreate reads the image file path from the 'path'
 * extra, hands it and this activity to the DrawingView, and registers itself as that view's state
 * listener. Undo and next button taps are forwarded to the view. Whenever the view reports a new
 * state, the matching instruction text is shown. startShareActivity opens PhotoShareActivity for a
 * given image path.
 */
package weldetro.netpoint.weldetro.beugelpassen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;

import java.util.ArrayList;

/**
 * Activity for drawing the lips and braces on an image taken with the camera.
 *
 */

public class DrawingViewActivity extends AppCompatActivity implements View.OnClickListener, DrawingViewStateListener{

    /**
     * Image path taken from the launching intent and passed on to the DrawingView.
     */
    private String path = "";

    //Instruction text display
    @BindView(R.id.txtBeugelInstruction) TextView txtInstruction;
    //Buttons
    @BindView(R.id.undo) Button undoButton;
    @BindView(R.id.next) Button nextButton;
    // Drawing surface showing the photo
    @BindView(R.id.drawingview) DrawingView drawingView;


    private Integer stage = 1;
    //The instruction text per phase
    private ArrayList<String> phases;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beugel_test_drawing_view);
        // Must follow setContentView, because binding searches the inflated layout; the bound
        // fields stay null until this runs.
        ButterKnife.bind(this, this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The list position equals the state number reported by the view: 0 asks the user to
        // circle the lips, 1 and 2 the upper and lower teeth, and 3 leads to the result. Any state
        // outside 0..3 makes phases.get throw IndexOutOfBoundsException.
        phases = new ArrayList<>(4);
        phases.add("Teken een rondje om je lippen om er op in te zoomen.");
        phases.add("Tik op je bovenste tanden om er brackets op te zetten en druk op 'Volgende'.");
        phases.add("Tik op je onderste tanden om er brackets op te zetten en druk op 'Volgende'.");
        phases.add("Druk op 'Volgende' om het resultaat te zien en om je foto te kunnen delen.");
        undoButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Enables the view's drawing cache, so its rendered content can be read back as a bitmap
        // through getDrawingCache.
        drawingView.setDrawingCacheEnabled(true);
        drawingView.drawingViewStateListener = this;

        Intent intent = getIntent();
        // The launching intent must carry extras with a 'path' string; getExtras() returns null
        // otherwise and this line would throw. ExplanationActivity puts the key when it starts
        // this screen.
        path = intent.getExtras().getString("path");
        drawingView.setPath(path);
        drawingView.setActivity(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            // The settings item is consumed without any action.
            case R.id.action_settings:
                return true;
            // Up navigation opens DrawerActivity and finishes this activity, instead of returning
            // to the explanation screen.
            case android.R.id.home:
                startActivity(new Intent(this, DrawerActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Wraps the path under the same 'path' key that PhotoShareActivity.onCreate reads.
     */
    public void startShareActivity(String path){
        Intent intent = new Intent(this, PhotoShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id selects the action; the next case is
        // last, so its missing break changes nothing.
        switch (v.getId()) {
            case R.id.undo:
                drawingView.undo();
                break;
            case R.id.next:
                drawingView.next();
        }

    }

    //Put the right content in the instructionText per state
    @Override
    public void onDrawingViewStateChanged(int newState) {
        // The state is used directly as the list index, so for example state 2 shows the
        // instruction for the lower teeth.
        txtInstruction.setText(phases.get(newState));
    }
}
