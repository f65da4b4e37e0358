package weldetro.netpoint.weldetro.beugelpassen;

import android.graphics.Bitmap;

/**
 * One bracket placed on the photo: its picture and the point it is centred on.
 */
public class DrawItem {

    private Bitmap bitmap;
    private float x;
    private float y;
    private boolean visible;

    public DrawItem(Bitmap bitmap, float x, float y, boolean visible) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.visible = visible;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /**
     * A copy that can be moved and given another picture without changing this item.
     */
    public DrawItem newCopy() {
        return new DrawItem(bitmap, x, y, visible);
    }
}
