/*
 * Exercises the drawing screen on its own. Each test opens it on a 400x300 black JPEG written with
 * a chosen EXIF orientation, then reads what the view draws from Robolectric's canvas description.
 * Brackets are counted as occurrences of the bracket drawable in that description, and joining
 * lines through the shadow canvas's line count. The frame, tap and stroke helpers come from
 * BeugelPassenTest.
 */
package weldetro.netpoint.weldetro.beugelpassen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weldetro.netpoint.weldetro.beugelpassen.BeugelPassenTest.frame;
import static weldetro.netpoint.weldetro.beugelpassen.BeugelPassenTest.stroke;
import static weldetro.netpoint.weldetro.beugelpassen.BeugelPassenTest.tap;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import weldetro.netpoint.weldetro.R;

/**
 * The steps of placing brackets on the photo, undo, and turning the photo as the camera was held.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawingViewTest {

    @Test
    public void stepsOfTheDrawingAndUndo() throws Exception {
        DrawingViewActivity activity = open("none");
        DrawingView view = activity.findViewById(R.id.drawingview);
        TextView instruction = activity.findViewById(R.id.txtBeugelInstruction);
        View next = activity.findViewById(R.id.next);
        View undo = activity.findViewById(R.id.undo);

        // Before a circle is drawn, both Next and a tap only give toasts.
        next.performClick();
        assertEquals("Je hebt nog niet ingezoomd om brackets te plaatsen", ShadowToast.getTextOfLatestToast());
        tap(view, 100, 100);
        assertEquals("Teken een cirkel om je mond", ShadowToast.getTextOfLatestToast());
        // Unzoomed, the 400x300 photo is fitted at scale 0.8, giving 320x240, and drawn 20 down.
        assertTrue(BeugelPassenTest.describe(frame(view)).contains("scale 0.8 0.8]] with filter at (0,20)"));
        stroke(view, 80, 100, 240, 90, 250, 160, 90, 170);
        assertTrue(instruction.getText().toString().contains("bovenste"));
        String zoomed = BeugelPassenTest.describe(frame(view));
        // After the circle the photo is drawn at a negative offset, zoomed in on the mouth, with
        // no brackets yet; undo then returns to the circle step.
        assertTrue(zoomed.contains("with filter at (-"));
        assertEquals(0, brackets(zoomed));
        undo.performClick();
        assertTrue(instruction.getText().toString().contains("rondje"));

        stroke(view, 80, 100, 240, 90, 250, 160, 90, 170);
        tap(view, 40, 100);
        tap(view, 160, 110);
        tap(view, 280, 100);
        // Three taps give three brackets, and undo removes only the last one.
        assertEquals(3, brackets(frame(view)));
        undo.performClick();
        assertEquals(2, brackets(frame(view)));
        // Tapping again restores three brackets before Next.
        tap(view, 280, 100);
        frame(view);
        next.performClick();

        assertTrue(instruction.getText().toString().contains("onderste"));
        // On the lower step, with no bracket placed there yet, undo has nothing to remove.
        undo.performClick();
        assertEquals("Er is niets om ongedaan te maken", ShadowToast.getTextOfLatestToast());
        tap(view, 60, 200);
        // Counts cover both rows: 3 upper + 1 lower = 4 brackets, then 5. Lines stay at 2 until
        // the result step draws a third, and Next is enabled at each check.
        assertTrue(frameAndCheck(view, next, 4, 2));
        tap(view, 250, 210);
        assertTrue(frameAndCheck(view, next, 5, 2));
        next.performClick();
        assertTrue(instruction.getText().toString().contains("resultaat"));
        assertTrue(frameAndCheck(view, next, 5, 3));
    }

    @Test
    public void photoIsTurnedAsTheCameraWasHeld() throws Exception {
        String upright = BeugelPassenTest.describe(frameOf(open("none")));
        // Without a tag the photo is drawn unturned at its own 400x300.
        assertFalse(upright.contains("rotate"));
        assertTrue(upright.contains("with width 400 and height 300"));

        String turned = BeugelPassenTest.describe(frameOf(open("6")));
        // EXIF orientation 6 turns the photo by 90 degrees and swaps the drawn size to 300x400; 3
        // turns it by 180.
        assertTrue(turned.contains("rotate 90.0]] with filter at (0,0) with width 300 and height 400"));
        assertTrue(BeugelPassenTest.describe(frameOf(open("3"))).contains("rotate 180.0"));
    }

    /**
     * h800dp makes the screen taller, so the width limits the fit: 320 / 300 gives the x scale of
     * 1.0666667.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void portraitPhotoFitsTheWidthOfATallerView() throws Exception {
        // Turned to 300x400 on a view 320 wide and over 500 high: fitted by width, centred in height.
        assertTrue(BeugelPassenTest.describe(frameOf(open("6"))).contains("post=[scale 1.0666667 1.065]] with filter at (0,91)"));
    }

    /** Draws a frame; checks the brackets and joining lines drawn and returns whether Next is enabled. */
    private static boolean frameAndCheck(DrawingView view, View next, int brackets, int lines) {
        // Draws a fresh frame, so the counts reflect the view's state after the last touch.
        Canvas canvas = frame(view);
        assertEquals(brackets, brackets(canvas));
        assertEquals(lines, shadowOf(canvas).getLinePaintHistoryCount());
        return next.isEnabled();
    }

    private static int brackets(Canvas canvas) {
        return brackets(BeugelPassenTest.describe(canvas));
    }

    private static int brackets(String drawn) {
        // split with limit -1 keeps trailing empty strings, so n occurrences always give n + 1
        // parts, even when the text ends with the name; no occurrence gives 0.
        return drawn.split("drawable/bracket", -1).length - 1;
    }

    private static Canvas frameOf(DrawingViewActivity activity) {
        return frame(activity.findViewById(R.id.drawingview));
    }

    /** The drawing screen with a 400x300 camera photo of the given EXIF orientation. */
    private static DrawingViewActivity open(String orientation) throws Exception {
        // The file is named after the orientation, such as 6.jpg, so each open writes its own
        // photo; "none" writes no EXIF tag.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), orientation + ".jpg");
        BeugelPassenTest.writeJpeg(photo, 400, 300, orientation.equals("none") ? null : orientation);
        return Robolectric.buildActivity(DrawingViewActivity.class,
                new Intent().putExtra("path", photo.getAbsolutePath())).setup().get();
    }
}
