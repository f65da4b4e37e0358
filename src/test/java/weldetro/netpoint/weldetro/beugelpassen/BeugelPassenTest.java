/*
 * Drives the bracket try-on module end to end under Robolectric: from the drawer entry through the
 * explanation pager, the camera intent and the drawing screen to the sharing screen. It also
 * covers the pager's dot indicator and the case where the pictures folder cannot be used. The
 * server is started once for the class. The static helpers are shared with DrawingViewTest. frame
 * renders a view onto a fresh bitmap so the shadow canvas can be inspected, and tap, stroke and
 * touch send MotionEvents straight to a view.
 */
package weldetro.netpoint.weldetro.beugelpassen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.materialdrawer.Drawer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.BuildConfig;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.beugelpassen.explanation.ExplanationActivity;

@RunWith(RobolectricTestRunner.class)
public class BeugelPassenTest {

    /**
     * Runs once for the whole class; openModule reads the practice data from it.
     */
    @BeforeClass
    public static void startServer() {
        WeldeTroServer.start();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tryOnFromTheDrawerToSharing() throws Exception {
        // Selects drawer item 10, whose fragment holds the start button clicked next.
        DrawerActivity drawer = openModule(10);
        click(drawer.findViewById(R.id.button_beugel_start));
        // The explanation is started for a result from the drawer, so the photo fragment must be
        // the drawer's event listener to receive that result; the field is not public and is read
        // by reflection.
        ShadowActivity.IntentForResult forResult = shadowOf(drawer).getNextStartedActivityForResult();
        assertEquals(ExplanationActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(BeugelPassenPhotoFragment.EXPLANATION_REQUEST_CODE, forResult.requestCode);
        Field listener = DrawerActivity.class.getDeclaredField("eventListener");
        listener.setAccessible(true);
        assertTrue(listener.get(drawer) instanceof BeugelPassenPhotoFragment);

        ExplanationActivity explanation = Robolectric.buildActivity(ExplanationActivity.class, forResult.intent).setup().get();
        ViewPager pager = explanation.findViewById(R.id.viewpager);
        // Five pages; index 4 is the last one, which holds the camera button.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        TestSupport.waitUntil(() -> true);
        View page = currentPage(explanation);
        assertEquals(explanation.getString(R.string.explanation_step_5), ((TextView) page.findViewById(R.id.textview)).getText().toString());
        // Registers DeviceMediaStore under the media store's authority before the camera button is
        // pressed, so the calls made to it there are answered.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        click(page.findViewById(R.id.button));

        ShadowActivity.IntentForResult camera = shadowOf(explanation).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the camera's photo itself at the uri the intent asked for: 400x300 with
        // no EXIF orientation. Its bytes are kept to compare with the saved result.
        writeJpeg(new File(output.getPath()), 400, 300, null);
        byte[] photo = Files.readAllBytes(new File(output.getPath()).toPath());
        // RESULT_OK makes the explanation start the drawing screen with the photo's path.
        shadowOf(explanation).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TestSupport.waitUntil(() -> true);

        Intent drawIntent = shadowOf(explanation).getNextStartedActivity();
        assertEquals(new File(output.getPath()).getAbsolutePath(), drawIntent.getStringExtra("path"));
        DrawingViewActivity drawing = Robolectric.buildActivity(DrawingViewActivity.class, drawIntent).setup().get();
        DrawingView view = drawing.findViewById(R.id.drawingview);
        TextView instruction = drawing.findViewById(R.id.txtBeugelInstruction);
        // Drawn once before any touch, as a screen would be.
        frame(view);

        // A closed stroke around the mouth: down at (80,200), moves to (240,190) and (250,260), up
        // at (90,270). After it the instruction asks for the upper brackets.
        stroke(view, 80, 200, 240, 190, 250, 260, 90, 270);
        frame(view);
        assertTrue(instruction.getText().toString().contains("bovenste"));
        // Three taps place three upper brackets before Next moves to the lower row.
        tap(view, 40, 100);
        tap(view, 160, 110);
        tap(view, 280, 100);
        frame(view);
        click(drawing.findViewById(R.id.next));
        assertTrue(instruction.getText().toString().contains("onderste"));
        // Three lower taps; undo then removes the last, leaving two before Next leads to the
        // result step.
        tap(view, 60, 220);
        tap(view, 270, 220);
        tap(view, 160, 230);
        drawing.findViewById(R.id.undo).performClick();
        frame(view);
        click(drawing.findViewById(R.id.next));
        assertTrue(instruction.getText().toString().contains("resultaat"));
        frame(view);
        // Saving draws off the main thread; the next button is only touched on the main thread.
        Thread main = Thread.currentThread();
        List<Thread> offMain = new ArrayList<>();
        Button next = drawing.nextButton;
        // The activity's nextButton field is swapped for a wrapper that records any thread calling
        // setEnabled off the main thread and passes the call on to the real button. The click
        // below goes to the real button kept in next, and that starts the save.
        drawing.nextButton = new Button(drawing) {
            @Override
            public void setEnabled(boolean enabled) {
                if (Thread.currentThread() != main) {
                    offMain.add(Thread.currentThread());
                }
                next.setEnabled(enabled);
            }
        };
        click(next);

        // Polls until the next started activity is the share screen; peek leaves the intent queued
        // for the get below.
        TestSupport.waitUntil(() -> shadowOf(drawing).peekNextStartedActivity().getComponent() != null
                && shadowOf(drawing).peekNextStartedActivity().getComponent().getClassName().equals(PhotoShareActivity.class.getName()));
        Intent shareIntent = shadowOf(drawing).getNextStartedActivity();
        File saved = new File(shareIntent.getStringExtra("path"));
        // The saved image must differ from the camera bytes, showing the drawing was written into
        // it, and it must lie in a BeugelPassen folder.
        assertFalse(Arrays.equals(photo, Files.readAllBytes(saved.toPath())));
        assertEquals("BeugelPassen", saved.getParentFile().getName());

        PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class, shareIntent).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.imageview)).getDrawable());
        // Sharing goes through a chooser whose wrapped intent sends the saved PNG by its file uri.
        shadowOf(share).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Empty means every setEnabled made while saving and sharing ran on the main thread.
        assertEquals(Collections.emptyList(), offMain);

        // Answers the result request the drawer started at the beginning, with RESULT_CANCELED.
        shadowOf(drawer).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void explanationDotsFollowThePageAndSkipLeaves() {
        // Built without an intent, straight on its first page.
        ExplanationActivity explanation = Robolectric.buildActivity(ExplanationActivity.class).setup().get();
        ViewPager pager = explanation.findViewById(R.id.viewpager);
        View indicator = explanation.findViewById(R.id.pageindicator);
        // dots gives [filled index, dot count]: page 0 of 5 gives [0, 5], and after moving to page
        // 3 the fourth dot is filled.
        assertEquals(Arrays.asList(0, 5), dots(indicator));
        pager.setCurrentItem(3);
        assertEquals(Arrays.asList(3, 5), dots(indicator));

        pager.setCurrentItem(0);
        TestSupport.waitUntil(() -> true);
        View page = currentPage(explanation);
        assertEquals(explanation.getString(R.string.explanation_step_1), ((TextView) page.findViewById(R.id.textview)).getText().toString());
        // The first page's button reads as Skip, and clicking it finishes the explanation.
        assertEquals(explanation.getString(R.string.explanation_button_skip), ((TextView) page.findViewById(R.id.button)).getText().toString());
        click(page.findViewById(R.id.button));
        assertTrue(explanation.isFinishing());
    }

    @Test
    public void tryNeedsThePicturesFolderAndItsPhotoOutlivesARecreatedScreen() throws Exception {
        // As root no permission bars the folder; a link into a plain file does.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File blocker = new File(pictures, "blocker");
        assertTrue(blocker.createNewFile());
        File folder = new File(pictures, "BeugelPassen");
        // BeugelPassen becomes a symbolic link to a path under a plain file, so the folder can
        // neither be created nor used. The camera button must then show the toast and start
        // nothing.
        Files.createSymbolicLink(folder.toPath(), new File(blocker, "BeugelPassen").toPath());
        ActivityController<ExplanationActivity> controller = Robolectric.buildActivity(ExplanationActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.viewpager)).setCurrentItem(4);
        TestSupport.waitUntil(() -> true);
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        click(currentPage(controller.get()).findViewById(R.id.button));
        assertEquals("De foto kan niet worden opgeslagen", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());

        // With the link removed the folder can be made, and the camera is started for a result.
        Files.delete(folder.toPath());
        click(currentPage(controller.get()).findViewById(R.id.button));
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // recreate destroys and rebuilds the activity. The result goes to the new instance, which
        // must still start the drawing screen with the path the camera was given.
        ExplanationActivity recreated = controller.recreate().get();
        shadowOf(recreated).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(new File(output.getPath()).getAbsolutePath(), shadowOf(recreated).getNextStartedActivity().getStringExtra("path"));
    }

    /** The filled dot and the number of dots the indicator draws. */
    private static List<Integer> dots(View indicator) {
        ShadowCanvas canvas = shadowOf(frame(indicator));
        // Stays -1 when no circle is filled; if several are filled, the last index wins.
        int filled = -1;
        // Every circle drawn in the frame is counted, so the count is the number of dots.
        for (int i = 0; i < canvas.getCirclePaintHistoryCount(); i++) {
            if (canvas.getDrawnCircle(i).paint.getStyle() == Paint.Style.FILL) {
                filled = i;
            }
        }
        return Arrays.asList(filled, canvas.getCirclePaintHistoryCount());
    }

    /**
     * The device's media store as far as starting the camera with a file uri asks it: the file
     * is registered and keeps its own uri.
     */
    public static class DeviceMediaStore extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Any call is answered with the file uri of the path passed as arg, under
            // EXTRA_STREAM; method and extras are ignored.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Creation succeeds; the other operations return null or 0, as nothing else is asked
            // of this provider.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The drawer with the practice's data stored as the introduction stores it (the stand-in
     * server must be up), after the patient picked the module with this id.
     */
    public static DrawerActivity openModule(int module) throws Exception {
        ApplicationComponent component = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // Fetches the practice data over the API with the build's practice code and stores it
        // through the session handler, as the introduction stores it.
        component.orthoSessionHandler().storeOrthoData(
                component.weldeTroApi().getOrthoDataRx("OrthodontistData?" + BuildConfig.ORTHO_CODE).toBlocking().first());
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // mDrawer is not public. setSelection with true also fires the item's click listener, as a
        // patient's tap would.
        Field field = DrawerActivity.class.getDeclaredField("mDrawer");
        field.setAccessible(true);
        ((Drawer) field.get(drawer)).setSelection(module, true);
        TestSupport.waitUntil(() -> true);
        return drawer;
    }

    /** The page the pager shows: the fragment it made primary. */
    static View currentPage(FragmentActivity activity) {
        // Takes the first fragment that has a view and the user-visible hint. Pager adapters set
        // that hint on the primary page only, so the neighbouring pages kept alive are skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Writes a black RGB JPEG of the given size and creates missing parent folders. A non-null
     * orientation is stored as the EXIF orientation tag; null leaves the tag out.
     */
    static void writeJpeg(File file, int width, int height, String orientation) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
    }

    /** Draws the view as a screen frame would; the canvas keeps what was drawn. */
    static Canvas frame(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return canvas;
    }

    /**
     * Robolectric's text record of the draw calls on the canvas; the tests search it for scales,
     * offsets, rotations and drawable names.
     */
    static String describe(Canvas canvas) {
        return shadowOf(canvas).getDescription();
    }

    /**
     * Asserts the view is enabled first, so a test fails when the screen has not enabled the
     * button yet.
     */
    static void click(View button) {
        assertTrue(button.isEnabled());
        button.performClick();
    }

    /**
     * Down and up at the same point, with no move between them.
     */
    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * xy holds x,y pairs: the first pair is the DOWN point, the last the UP point and every pair
     * between them a MOVE. For example, 8 values give DOWN, two MOVEs and UP. With a single pair,
     * DOWN and UP share the point.
     */
    static void stroke(View view, float... xy) {
        touch(view, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length - 2; i += 2) {
            touch(view, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(view, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now; the final 0 is the meta state.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
