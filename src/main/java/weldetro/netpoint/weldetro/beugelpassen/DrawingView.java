/*
 * Shows a photo fitted to the view, lets the user draw a stroke around an area, zooms that area to
 * the view's width, and lets the user tap brackets onto it in two rows before saving. The State
 * enum drives the work. onTouchEvent records the stroke's bounding box in NOZOOM or adds DrawItems
 * in FIRSTROW and SECONDROW, onDraw renders according to state, and undo() and next() move between
 * states and notify drawingViewStateListener. The fit factor and offsets that onDraw computes
 * (zoomMultiplier, cx, cy, fullScreenWidth) are later read by onTouchEvent and next(). In FINISH,
 * next() maps the brackets back to full-screen photo coordinates and storePhoto() runs obs, which
 * redraws them at the photo's own resolution into a PNG and passes it to the share activity.
 */
package weldetro.netpoint.weldetro.beugelpassen;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import weldetro.netpoint.weldetro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Before the user zooms in, callers must call setActivity, assign drawingViewStateListener and
 * call setPath; onDraw draws no photo until setPath has set initialized.
 */
public class DrawingView extends View {

    /**
     * Used for toasts, for enabling nextButton in drawBrackets, and by obs to start sharing, so it
     * must be set before any of those run.
     */
    private DrawingViewActivity activity;

    /**
     * Bracket side length as a fraction of the zoomed photo's height, so brackets keep the same
     * size relative to the photo at any zoom.
     */
    private static final double RELATIVE_BRACKET_SIZE = 0.03;
    /**
     * Static, so it is shared by all instances; it stays 0 until the first NOZOOM draw reads the
     * canvas limit, and the zoom step in onTouchEvent depends on that having happened.
     */
    private static int MAX_BITMAP_DIMENSION = 0;

    //drawing path
    private Path drawPath;

    //listener for state changes
    public DrawingViewStateListener drawingViewStateListener;

    /**
     * drawPaint strokes the user's selection path, linePaint joins brackets of a finished row, and
     * canvasPaint draws canvasBitmap with dithering.
     */
    private Paint drawPaint, canvasPaint, linePaint;

    //initial color
    private int paintColor = 0xFF660000;

    //canvas
    private Canvas drawCanvas;

    //canvas bitmap
    private Bitmap canvasBitmap;

    //brush sizes
    private float brushSize, lastBrushSize;

    //erase flag
    private boolean erase = false;

    //min max photo values for cropping
    private float xMin = -1, xMax = -1, yMin = -1, yMax = -1;

    //list of drawitems which represent the brackets during try out
    private List<DrawItem> redrawList = new ArrayList<DrawItem>();
    /**
     * Second row of brackets; while zoomed, every item holds view coordinates, and in FINISH
     * next() rewrites both lists to full-screen photo coordinates.
     */
    private List<DrawItem> redrawList2 = new ArrayList<DrawItem>();

    //Bitmaps
    private Bitmap photo = null;
    /**
     * The whole photo scaled so the selected area spans the view's width; it is null again after
     * undo returns to NOZOOM.
     */
    private Bitmap zoomedPhoto = null;
    /**
     * Rebuilt on every NOZOOM draw from the current view size.
     */
    private Bitmap fullScreenPhoto = null;

    private String path = "";

    //Current activity state
    private State state = State.NOZOOM;

    //Media type image
    private static final int MEDIA_TYPE_IMAGE = 100;

    //Has the view been initialized?
    private boolean initialized = false;

    //view height and width
    private double viewWidth = 0, viewHeight = 0;

    //photo height and width
    private double photoWidth = 0, photoHeight = 0;

    //zoomedPhoto height and width
    private double zoomedPhotoWidth = 0, zoomedPhotoHeight = 0;

    //fullscreen photo height and width
    private double fullScreenWidth = 0, fullScreenHeight = 0;

    //zoom multiplier
    private double zoomMultiplier = 0;

    //coordinates on the original photo
    private double xMinOnOriginal = 0;
    private double xMaxOnOriginal = 0;
    private double yMinOnOriginal = 0;
    private double yMaxOnOriginal = 0;

    //corner of the zoomedPhoto
    private double xCorner = 0;
    /**
     * With xCorner, the pixel of zoomedPhoto that lands on the view's top-left: onDraw draws
     * zoomedPhoto at (-xCorner, -yCorner), and next() adds both values back to bracket positions.
     */
    private double yCorner = 0;

    //fullscreen photo x and y coordinates on screen
    private float cx = 0, cy = 0;

    /**
     * Size of the selected area once scaled onto zoomedPhoto, used only to centre that area in the
     * view.
     */
    private double zoomedAreaHeight = 0, zoomedAreaWidth = 0;

    //Beugel bitmaps
    private Bitmap originalPic = null;
    /**
     * Bracket image sized for zoomedPhoto; every DrawItem placed by touch shares it.
     */
    private Bitmap zoomedPic;
    /**
     * Used only as the bitmap of the unused starting item in drawBrackets; originalPic is the
     * source that zoomedPic is scaled from.
     */
    private Bitmap pic;

    /**
     * Each subscription reruns this body, drawing the brackets onto a photo-sized bitmap, writing
     * it as PNG and starting sharing; storePhoto runs it on an io thread.
     */
    Observable<Boolean> obs = Observable.create(new Observable.OnSubscribe<Boolean>() {
        @Override
        public void call(Subscriber<? super Boolean> subscriber) {
            // Full original resolution, not view size, so the saved image keeps every photo pixel.
            Bitmap bitmap = Bitmap.createBitmap((int) photoWidth, (int) photoHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);

            canvas.drawBitmap(photo, 0, 0, new Paint());

            // The copies, rather than the view's lists, are passed to updateBracketLocations,
            // which rewrites positions and bitmaps.
            List<DrawItem> firstRow = copyArrayList(redrawList);
            List<DrawItem> secondRow = copyArrayList(redrawList2);

            // Brackets already sit in full-screen photo coordinates, so one factor reaches
            // original pixels: on a 4000-wide photo shown 1080 wide, x 510 becomes about 1889.
            double fullScreenToOriginal = photoWidth / fullScreenWidth;
            updateBracketLocations(firstRow, fullScreenToOriginal, 0, 0);
            updateBracketLocations(secondRow, fullScreenToOriginal, 0, 0);

            drawBrackets(canvas, firstRow, true);
            drawBrackets(canvas, secondRow, true);

            // Can be null if the folder cannot be created.
            File pictureFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);
            try (FileOutputStream out = new FileOutputStream(pictureFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                // Runs on the io thread, before onNext reaches the main-thread subscriber.
                activity.startShareActivity(pictureFile.getAbsolutePath());
                subscriber.onNext(true);
            } catch (IOException e) {
                subscriber.onError(e);
            }
            subscriber.onCompleted();
        }
    });

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The same resource is decoded twice, so pic and originalPic are separate bitmaps.
        pic = BitmapFactory.decodeResource(getResources(), R.drawable.bracket);
        originalPic = BitmapFactory.decodeResource(getResources(), R.drawable.bracket);

        setupDrawing();
    }

    /**
     * Set params for the drawing view.
     */
    private void setupDrawing() {
        brushSize = 10;
        lastBrushSize = brushSize;
        drawPath = new Path();

        // The rounded joins and caps keep the freehand selection stroke smooth.
        drawPaint = new Paint();
        drawPaint.setColor(paintColor);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeWidth(brushSize);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);

        canvasPaint = new Paint(Paint.DITHER_FLAG);

        linePaint = new Paint();
        linePaint.setColor(Color.DKGRAY);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * @param type type of new file
     */
    private static File getOutputMediaFile(int type) {
        // Stays null for any type other than MEDIA_TYPE_IMAGE.
        File mediaFile = null;

        // The shared public Pictures folder, so saved images are visible to other apps and survive
        // uninstall.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BeugelPassen");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("BeugelPassen", "failed to create directory");
                // Returning null here makes the FileOutputStream in obs fail.
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The timestamp has one-second resolution, so two saves in the same second get the same
        // name.
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".png");
        }
        return mediaFile;
    }

    public void setActivity(DrawingViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Decodes, rotates and then measures, in that order, because a 90 or 270 degree rotation swaps
     * width and height.
     */
    public void setPath(String pathTemp) {
        path = pathTemp;
        photo = BitmapFactory.decodeFile(path);
        rotatePhoto();

        photoWidth = photo.getWidth();
        photoHeight = photo.getHeight();

        initialized = true;
    }

    /**
     * Correctly rotate the picture, depending on where the phone was held.
     */
    public void rotatePhoto() {
        // Replaces photo with a rotated copy when the EXIF orientation says so; any other
        // non-normal orientation gets an identity matrix and just a copy; a read error leaves
        // photo unrotated.
        ExifUtil exifUtil = new ExifUtil();
        try {
            int orientation = exifUtil.getExifOrientation(path);

            if (orientation != ExifInterface.ORIENTATION_NORMAL) {
                Matrix matrix = new Matrix();
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);

                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                }
                // Filtering is on, so the rotated copy is resampled smoothly.
                photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for down, move and up so later events of the gesture keep arriving; every such
     * event triggers a redraw.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //touch down, start of touch
                if (state == State.NOZOOM) {
                    drawPath.moveTo(touchX, touchY);
                    updateMinMaxXYValues(touchX, touchY);
                } else if (state == State.FIRSTROW) {
                    // Each touch-down places one bracket centred on the touch point; move and up
                    // add nothing in these states.
                    redrawList.add(new DrawItem(zoomedPic, touchX, touchY, true));
                } else if (state == State.SECONDROW) {
                    redrawList2.add(new DrawItem(zoomedPic, touchX, touchY, true));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //moving the touch
                if (state == State.NOZOOM) {
                    drawPath.lineTo(touchX, touchY);
                    updateMinMaxXYValues(touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_UP:
                //finish the touch
                if (state == State.NOZOOM) {
                    drawPath.lineTo(touchX, touchY);
                    updateMinMaxXYValues(touchX, touchY);

                    if (!invalidMinMaxXYValues()) {
                        // Removes the letterbox offset and undoes the fit: with zoomMultiplier
                        // 0.27 and cy 555, a touch at (540, 960) maps to (2000, 1500) on the
                        // photo.
                        xMinOnOriginal = (xMin - cx) / zoomMultiplier;
                        xMaxOnOriginal = (xMax - cx) / zoomMultiplier;
                        yMinOnOriginal = (yMin - cy) / zoomMultiplier;
                        yMaxOnOriginal = (yMax - cy) / zoomMultiplier;

                        double xDif = xMaxOnOriginal - xMinOnOriginal;
                        double yDif = yMaxOnOriginal - yMinOnOriginal;

                        // Chosen so the box's width fills the view; a box 400 photo pixels wide on
                        // a 1080 view gives 2.7, making zoomedPhoto 10800 by 8100.
                        double zoomedMultiplier = viewWidth / xDif;

                        zoomedPhotoWidth = photoWidth * zoomedMultiplier;
                        zoomedPhotoHeight = photoHeight * zoomedMultiplier;

                        zoomedAreaHeight = zoomedMultiplier * yDif;
                        zoomedAreaWidth = zoomedMultiplier * xDif;

                        // Puts the box's top-left at the view's top-left once zoomedPhoto is drawn
                        // at minus this corner.
                        xCorner = xMinOnOriginal * zoomedMultiplier;
                        yCorner = yMinOnOriginal * zoomedMultiplier;

                        // Shrinks every zoom value by one factor so the larger side equals the
                        // canvas limit and the aspect ratio holds; with a 4096 limit, 10800 by
                        // 8100 becomes 4096 by 3072.
                        if (zoomedPhotoWidth > MAX_BITMAP_DIMENSION || zoomedPhotoHeight > MAX_BITMAP_DIMENSION) {
                            double multi = 0;

                            if ((zoomedPhotoWidth / MAX_BITMAP_DIMENSION) > (zoomedPhotoHeight / MAX_BITMAP_DIMENSION)) {
                                multi = MAX_BITMAP_DIMENSION / zoomedPhotoWidth;
                            } else {
                                multi = MAX_BITMAP_DIMENSION / zoomedPhotoHeight;
                            }

                            zoomedPhotoWidth *= multi;
                            zoomedPhotoHeight *= multi;
                            xCorner *= multi;
                            yCorner *= multi;
                            zoomedAreaHeight *= multi;
                            zoomedAreaWidth *= multi;
                        }

                        // When the area no longer fills the view, the corner moves back by half
                        // the gap so the area sits centred; the corner may go negative.
                        if (viewHeight > zoomedAreaHeight) {
                            double diff = viewHeight - zoomedAreaHeight;
                            yCorner -= diff / 2;
                        }

                        if (viewWidth > zoomedAreaWidth) {
                            double diff = viewWidth - zoomedAreaWidth;
                            xCorner -= diff / 2;
                        }

                        zoomedPhoto = scaleBitmap(photo, (int) zoomedPhotoWidth, (int) zoomedPhotoHeight);

                        // Square bracket at 3% of zoomed height: 8100 gives 243 pixels.
                        zoomedPic = scaleBitmap(originalPic, (int) (1.0 * zoomedPhotoHeight * RELATIVE_BRACKET_SIZE), (int) (1.0 * zoomedPhotoHeight * RELATIVE_BRACKET_SIZE));

                        state = State.FIRSTROW;

                        // State codes passed to the listener are 0 NOZOOM, 1 FIRSTROW, 2 SECONDROW
                        // and 3 FINISH; DONE sends none.
                        drawingViewStateListener.onDrawingViewStateChanged(1);

                        // Clearing the path and bounds lets a later undo back to NOZOOM start a
                        // fresh selection.
                        drawPath.reset();
                        resetMinMaxXYValues();
                    } else {
                        drawPath.reset();
                        resetMinMaxXYValues();
                        showToast("Teken een cirkel om je mond");
                    }
                }
                break;
            default:
                // Other actions, such as cancel, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A blank bitmap the size of the view, drawn first on every frame.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In DONE nothing is drawn at all, because the bracket lists then hold full-screen photo
        // coordinates rather than view coordinates.
        if (state != State.DONE) {
            canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);

            if (initialized) {
                if (state == State.NOZOOM) {
                    if (this.getWidth() != 0 && this.getHeight() != 0) {

                        // Read here because the limit comes from the hardware canvas, which only
                        // onDraw receives.
                        MAX_BITMAP_DIMENSION = canvas.getMaximumBitmapWidth();

                        viewWidth = this.getWidth();
                        viewHeight = this.getHeight();

                        // The photo is fitted by width when it is wider than the view in
                        // proportion, else by height, so it fits whole. A 4000x3000 photo on a
                        // 1080x1920 view gives 0.27, so the full-screen photo is 1080x810 with
                        // cy = 555.
                        if (photoWidth / photoHeight > viewWidth / viewHeight) {
                            zoomMultiplier = viewWidth / photoWidth;
                        } else {
                            zoomMultiplier = viewHeight / photoHeight;
                        }

                        fullScreenWidth = zoomMultiplier * photoWidth;
                        fullScreenHeight = zoomMultiplier * photoHeight;

                        fullScreenPhoto = scaleBitmap(photo, (int) fullScreenWidth, (int) fullScreenHeight);

                        double cx_total = viewWidth - fullScreenWidth;
                        // The fit never exceeds the view, so the gap is not negative; half of it
                        // centres the photo.
                        cx = (float) (cx_total == 0 ? 0 : Math.abs(cx_total / 2));

                        double cy_total = viewHeight - fullScreenHeight;
                        cy = (float) (cy_total == 0 ? 0 : Math.abs(cy_total / 2));

                        Timber.d(String.format("X:%f, Y:%f", cx, cy));
                        canvas.drawBitmap(fullScreenPhoto, (int) cx, (int) cy, new Paint());
                    }
                } else if (state == State.FIRSTROW || state == State.SECONDROW || state == State.FINISH) {
                    // The saved corner is reused on every frame, so the zoomed view stays fixed
                    // while brackets are placed.
                    canvas.drawBitmap(zoomedPhoto, -((int) (xCorner)), -((int) (yCorner)), new Paint());
                }
            }
            // The selection stroke is drawn over the photo; outside NOZOOM it has been reset and
            // is empty.
            canvas.drawPath(drawPath, drawPaint);

            // The row being edited is drawn without lines and finished rows with lines, so each
            // row shows joined only after next() has sorted it.
            if (state == State.FIRSTROW) {
                drawBrackets(canvas, redrawList, false);
            } else if (state == State.SECONDROW) {
                drawBrackets(canvas, redrawList, true);
                drawBrackets(canvas, redrawList2, false);
            } else if (state == State.FINISH) {
                drawBrackets(canvas, redrawList, true);
                drawBrackets(canvas, redrawList2, true);
            }

        }
    }

    /**
     * Draws each bracket centred on its point; with drawLine, neighbours in list order are joined
     * and each bracket is painted after the lines touching it, so it covers their ends.
     */
    public void drawBrackets(Canvas canvas, List<DrawItem> list, boolean drawLine) {
        // Called on every draw, so the next button follows the list drawn last. In SECONDROW that
        // is redrawList2. obs draws off the main thread and leaves the button alone.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            activity.nextButton.setEnabled(!list.isEmpty());
        }
        if (drawLine) {
            // A single bracket has no neighbour, so only its image is drawn.
            if (list.size() == 1) {
                DrawItem d = list.get(0);
                Bitmap tempPilC = d.getBitmap();
                canvas.drawBitmap(tempPilC, d.getX() - (tempPilC.getWidth() / 2), (d.getY()) - (tempPilC.getHeight() / 2), null);
            } else {
                // Never drawn: the loop skips index 0 and replaces this item before it is read.
                DrawItem prevDrawItem = new DrawItem(pic, 0, 0, true);
                for (int i = 0; i < list.size(); i++) {
                    DrawItem d = list.get(i);
                    if (i != 0) {
                        // The line to the current item is drawn before the previous bracket, so
                        // that bracket sits above both of its lines.
                        canvas.drawLine(prevDrawItem.getX(), prevDrawItem.getY(), d.getX(), d.getY(), linePaint);
                        Bitmap tempPilP = prevDrawItem.getBitmap();
                        canvas.drawBitmap(tempPilP, prevDrawItem.getX() - (tempPilP.getWidth() / 2), (prevDrawItem.getY()) - (tempPilP.getHeight() / 2), null);
                    }
                    // The last bracket has no following line, so it is drawn here instead of in a
                    // later step.
                    if (i == list.size() - 1) {
                        Bitmap tempPilC = d.getBitmap();
                        canvas.drawBitmap(tempPilC, d.getX() - (tempPilC.getWidth() / 2), (d.getY()) - (tempPilC.getHeight() / 2), null);
                    }
                    prevDrawItem = d;
                }
            }
        } else {
            // An empty list draws nothing, but the main-thread call above still disables the next
            // button.
            for (DrawItem d : list) {
                Bitmap tempPilC = d.getBitmap();
                canvas.drawBitmap(tempPilC, d.getX() - (tempPilC.getWidth() / 2), (d.getY()) - (tempPilC.getHeight() / 2), null);
            }
        }
    }

    /**
     * Scales on both axes independently, so the result may change the aspect ratio; a null source
     * gives null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, float newWidth, float newHeight) {
        if (bitmapToScale == null)
            return null;

        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(newWidth / width, newHeight / height);
        Bitmap resizedBitmap = null;
        try {
            // Any exception from createBitmap makes this return null, so callers can receive null.
            resizedBitmap = Bitmap.createBitmap(bitmapToScale, 0, 0, bitmapToScale.getWidth(), bitmapToScale.getHeight(), matrix, true);
        } catch (Exception e) {
        }
        return resizedBitmap;
    }

    /**
     * A zero-width or zero-height box would make the zoom factor in onTouchEvent infinite, so a
     * tap or a straight horizontal or vertical stroke counts as invalid.
     */
    public boolean invalidMinMaxXYValues() {
        return (xMin == xMax || yMin == yMax);
    }

    /**
     * Grows the bounding box to include the point; -1 marks a bound as unset, which
     * resetMinMaxXYValues restores.
     */
    public void updateMinMaxXYValues(float x, float y) {
        if (xMin == -1) {
            xMin = x;
        } else {
            if (x < xMin) {
                xMin = x;
            }
        }

        if (xMax == -1) {
            xMax = x;
        } else {
            if (x > xMax) {
                xMax = x;
            }
        }

        if (yMin == -1) {
            yMin = y;
        } else {
            if (y < yMin) {
                yMin = y;
            }
        }

        if (yMax == -1) {
            yMax = y;
        } else {
            if (y > yMax) {
                yMax = y;
            }
        }
    }

    public void resetMinMaxXYValues() {
        xMin = -1;
        xMax = -1;
        yMin = -1;
        yMax = -1;
    }

    /**
     * Needs activity set, because it is used as the toast context.
     */
    public void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes the last bracket of the row being edited; an empty first row returns to NOZOOM,
     * while an empty second row cannot step back to the first.
     */
    public void undo() {
        if (state == State.FIRSTROW) {
            if (!redrawList.isEmpty()) {
                redrawList.remove(redrawList.size() - 1);
            } else {
                // Dropping zoomedPhoto while keeping redrawList empty lets the user draw a new
                // selection and zoom again.
                state = State.NOZOOM;
                drawingViewStateListener.onDrawingViewStateChanged(0);
                zoomedPhoto = null;
            }
        } else if (state == State.SECONDROW) {
            if (!redrawList2.isEmpty()) {
                redrawList2.remove(redrawList2.size() - 1);
            } else {
                showToast("Er is niets om ongedaan te maken");
            }
        } else if (state == State.NOZOOM) {
            showToast("Er is niets om ongedaan te maken");
        } else if (state == State.FINISH) {
            showToast("Er is niets om ongedaan te maken");
        }
        invalidate();
    }

    /**
     * Moves forward one state per call; each row must hold at least one bracket, which
     * updateBracketLocations relies on in FINISH.
     */
    public void next() {
        if (state == State.FIRSTROW) {
            if (!redrawList.isEmpty()) {
                // Sorting when a row is finished is what makes the connecting lines in
                // drawBrackets run left to right.
                sortBracketsByX(redrawList);
                state = State.SECONDROW;
                drawingViewStateListener.onDrawingViewStateChanged(2);
            } else {
                showToast("Je hebt nog geen brackets geplaatst");
            }
        } else if (state == State.SECONDROW) {
            if (!redrawList2.isEmpty()) {
                sortBracketsByX(redrawList2);
                state = State.FINISH;
                drawingViewStateListener.onDrawingViewStateChanged(3);
            } else {
                showToast("Je hebt nog geen brackets geplaatst");
            }
        } else if (state == State.FINISH) {
            // Both widths scale the same photo width, so their ratio turns zoomed pixels into
            // full-screen ones: 1080 over 10800 gives 0.1, and a 243-pixel bracket becomes 24.3.
            double zoomedToFullScreen = fullScreenWidth / zoomedPhotoWidth;

            updateBracketLocations(redrawList, zoomedToFullScreen, xCorner, yCorner);
            updateBracketLocations(redrawList2, zoomedToFullScreen, xCorner, yCorner);

            storePhoto();

            // Set straight after starting the save so onDraw stops drawing the lists, which now
            // hold different coordinates.
            state = State.DONE;
        } else if (state == State.NOZOOM) {
            showToast("Je hebt nog niet ingezoomd om brackets te plaatsen");
        }

        invalidate();
    }

    /**
     * Collections.sort is stable, so brackets with equal x keep the order they were placed in.
     */
    public void sortBracketsByX(List<DrawItem> drawItemList) {
        Collections.sort(drawItemList, new Comparator<DrawItem>() {
            @Override
            public int compare(DrawItem o1, DrawItem o2) {
                return Float.compare(o1.getX(), o2.getX());
            }
        });
    }

    /**
     * Maps each point by adding the translation and then multiplying; every item receives one
     * scaled copy of the first item's bitmap, so the list must not be empty.
     */
    public void updateBracketLocations(List<DrawItem> list, double multiplier, double xTranslation, double yTranslation) {
        Bitmap bitmap = list.get(0).getBitmap();
        Bitmap scaledBitmap = scaleBitmap(bitmap, (float) (bitmap.getWidth() * multiplier), (float) (bitmap.getHeight() * multiplier));

        for (DrawItem d : list) {
            // Through next() and obs, a 243-pixel bracket becomes 24.3 and then 90, which is 3% of
            // a 3000-pixel-high photo.
            float x = (float) ((d.getX() + xTranslation) * multiplier);
            float y = (float) ((d.getY() + yTranslation) * multiplier);

            d.setX(x);
            d.setY(y);

            d.setBitmap(scaledBitmap);
        }
    }

    /**
     * Shows a modal spinner that only the subscriber's onCompleted or onError dismisses.
     */
    public void storePhoto() {
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Foto opslaan...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // obs runs on an io thread while callbacks run on the main thread, where the dialog and
        // toast must be touched.
        obs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                progressDialog.cancel();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.cancel();
                showToast("Er is iets fout gegaan met het opslaan van de foto");
            }

            @Override
            public void onNext(Boolean s) {

            }
        });
    }

    /**
     * Builds a new list from newCopy of each item, leaving the original list unchanged.
     */
    public List<DrawItem> copyArrayList(List<DrawItem> drawItems) {
        List<DrawItem> copy = new ArrayList<DrawItem>();
        for (DrawItem drawItem : drawItems) {
            copy.add(drawItem.newCopy());
        }
        return copy;
    }

    /**
     * Decodes only the bounds first, picks a power-of-two sample size from the target size,
     * decodes the file and then applies the EXIF rotation.
     */
    public Bitmap resizeBitMapImage(File f, int desiredWidth, int desiredHeight) {
        Bitmap bitMapImage = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), options);
        double sampleSize = 0;
        // Scales by the side whose size is further from its target: 4000 by 3000 aiming at 1000 by
        // 1000 compares 2000 with 3000, so it scales by width.
        Boolean scaleByHeight = Math.abs(options.outHeight - desiredHeight) >= Math.abs(options.outWidth - desiredWidth);
        // Very small images keep sample size 0, which the decoder treats as 1; otherwise the
        // target sides must not be zero, because of the integer division.
        if (options.outHeight * options.outWidth * 2 >= 1638) {
            sampleSize = scaleByHeight ? options.outHeight / desiredHeight : options.outWidth / desiredWidth;
            // Rounds down to a power of two, turning 4000 over 1000 into 4 and 6 into 4; a ratio
            // of 0 gives 0.
            sampleSize = (int) Math.pow(2d, Math.floor(Math.log(sampleSize) / Math.log(2d)));
        }
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[128];
        // retry with a doubled sample size until decoding succeeds
        while (true) {
            try {
                options.inSampleSize = (int) sampleSize;
                bitMapImage = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
                break;
            } catch (Exception ex) {
                sampleSize = sampleSize * 2;
            }
        }

        ExifUtil exifUtil = new ExifUtil();
        Bitmap correctBmp = null;
        try {
            int orientation = exifUtil.getExifOrientation(new File(f.getAbsolutePath()).getAbsolutePath());
            if (orientation != ExifInterface.ORIENTATION_NORMAL) {
                Matrix matrix = new Matrix();
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);

                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                }
                correctBmp = Bitmap.createBitmap(bitMapImage, 0, 0, bitMapImage.getWidth(), bitMapImage.getHeight(), matrix, true); // rotating bitmap
            } else {
                correctBmp = bitMapImage;
            }
        } catch (IOException e) {
            // When the orientation cannot be read, null is returned even though the decode
            // succeeded.
            e.printStackTrace();
        }
        return correctBmp;
    }

    /**
     * next() steps through these in declared order; undo() only steps back from FIRSTROW to
     * NOZOOM.
     */
    public enum State {
        NOZOOM,
        FIRSTROW,
        SECONDROW,
        FINISH,
        DONE
    }
}
