package weldetro.netpoint.weldetro.beugelpassen;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reads how the camera was held from a photo's EXIF data.
 */
public class ExifUtil {

    /**
     * The EXIF orientation (1 upright, 3 upside down, 6 and 8 turned a quarter); 1 when the photo
     * has none.
     */
    public int getExifOrientation(String path) throws IOException {
        ExifInterface exif = new ExifInterface(path);
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }
}
