/*
 * Drives the photo screens end to end against the reset test server. The drawer's photo list must
 * show two categories with loaded thumbnails. A tap on a category starts the gallery, and a tap on
 * its second photo starts the full-screen pager at that photo. The save button then writes the
 * large image through the content resolver. Each next activity is built by hand from the intent
 * the previous one started, so both the intent contents and the screen built from them are
 * checked.
 */
package weldetro.netpoint.weldetro.ui.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport.text;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.mvpmodel.entity.Photo;
import weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport;
import weldetro.netpoint.weldetro.ui.photos.detailed.FullscreenViewActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    @Test
    public void categoriesOpenTheirGallery_aPhotoOpensFullScreen_andSaveStoresIt() throws Exception {
        WeldeTroServer.reset();
        ContentTestSupport.logIn();
        DrawerActivity drawer = ContentTestSupport.open("Foto's").get();
        RecyclerView categories = drawer.findViewById(R.id.recyclerview);
        TestSupport.waitUntil(() -> categories.getChildCount() == 2);
        assertEquals("Begin behandeling", text(categories.getChildAt(0), R.id.txt_title));
        assertEquals("Tussenstand", text(categories.getChildAt(1), R.id.txt_title));
        ImageView thumbnail = categories.getChildAt(0).findViewById(R.id.img_header);
        // The width check tells a 120-pixel-wide loaded thumbnail apart from any other bitmap
        // drawable set on the view before it.
        ContentTestSupport.waitWithClock(() -> thumbnail.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() == 120);

        // A tap right after the list's data changed, before the next layout, has no category to open.
        categories.getAdapter().notifyDataSetChanged();
        ContentTestSupport.tap(categories.getChildAt(0));
        // The first tap must start nothing; the second tap, on the same child, is expected to
        // start the gallery.
        assertNull(AccountTestSupport.nextStarted(drawer));
        ContentTestSupport.tap(categories.getChildAt(0));
        Intent intent = AccountTestSupport.awaitStart(drawer, PhotoGalleryActivity.class);
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class, intent).setup().get();
        RecyclerView photos = gallery.findViewById(R.id.recyclerview);
        TestSupport.waitUntil(() -> photos.getChildCount() == 2);
        ContentTestSupport.tap(photos.getChildAt(1));
        intent = AccountTestSupport.awaitStart(gallery, FullscreenViewActivity.class);
        FullscreenViewActivity fullScreen = Robolectric.buildActivity(FullscreenViewActivity.class, intent).setup().get();
        ViewPager pager = fullScreen.findViewById(R.id.pager);
        // Two pages match the two photos in the gallery, and page 1 is current because the photo
        // at position 1 was tapped, so the pager takes both the list and the chosen index from the
        // intent.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // Saved before the photo is in memory, as while its page is still loading.
        List<Photo> shown = intent.getParcelableArrayListExtra(FullscreenViewActivity.PHOTOS_KEY);
        // Picasso's invalidate drops the large image from its memory cache, so the save cannot
        // reuse an already decoded bitmap and has to handle a photo that is not in memory yet.
        Picasso.with(fullScreen).invalidate(shown.get(1).getLargeImageUrl());
        ShadowContentResolver pictures = shadowOf(fullScreen.getContentResolver());
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // Output written to the image URI with id 1, the one the save's insert is expected to
        // produce, is collected in stored so the bytes can be decoded below.
        pictures.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), stored);
        ContentTestSupport.tap(fullScreen.findViewById(R.id.btnSaveImage));
        ContentTestSupport.waitWithClock(() -> "De foto is opgeslagen!".equals(ShadowToast.getTextOfLatestToast()));
        // The insert must target the external images collection itself; the appended id comes from
        // the resolver.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures.getInsertStatements().get(0).getUri());
        Bitmap image = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
        // 360 by 480 is the large image's size, not the 120-wide thumbnail's, so the save used the
        // full-size photo.
        assertEquals(360, image.getWidth());
        assertEquals(480, image.getHeight());
    }
}
