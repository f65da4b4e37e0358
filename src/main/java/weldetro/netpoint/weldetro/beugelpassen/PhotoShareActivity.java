/*
 * Shows the finished image and lets the user share it. onCreate decodes the file named in the
 * 'path' extra into the ImageView and keeps the path in a field. The share menu item then wraps
 * that same file in a file Uri and offers it through an ACTION_SEND chooser.
 */
package weldetro.netpoint.weldetro.beugelpassen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldetro.netpoint.weldetro.R;

import java.io.File;

/**
 * Activity for displaying the photo with the braces on the teeth and sharing it with others.
 *
 */

public class PhotoShareActivity extends AppCompatActivity {

    //Put the images here
    @BindView(R.id.imageview) ImageView imageView;
    /**
     * Read in onCreate and reused by the share action, so both refer to the same file.
     */
    private String path;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beugel_share_photo);
        ButterKnife.bind(this, this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        path = intent.getExtras().getString("path");
        // BitmapFactory.decodeFile returns null when the file cannot be decoded; the ImageView
        // then simply shows no image.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu){
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.beugelpassen_photoshare_menu, menu);
        // Adds the share item from the menu resource to the toolbar menu.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.action_share:
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The stream is declared as PNG whatever the file's extension, so the chooser
                // offers apps that accept that image type.
                shareIntent.setType("image/png");
                Uri imageUri = Uri.fromFile(new File(path));
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Kijk eens hoe deze beugel mij staat! :)");
                // createChooser lets the user pick the target app each time, even if a default is
                // set.
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
