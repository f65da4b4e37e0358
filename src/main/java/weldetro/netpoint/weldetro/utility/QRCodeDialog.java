/*
 * Encodes the patient's user code as a QR code with ZXing, copies the code matrix into a bitmap
 * pixel by pixel and shows it as the dialog's only content.
 */
package weldetro.netpoint.weldetro.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import timber.log.Timber;

/**
 * Shows the user code of the logged-in patient as a QR code.
 */
public class QRCodeDialog extends Dialog {

    /**
     * Width and height in pixels of both the code matrix and the bitmap.
     */
    private static final int SIZE = 600;

    private PatientSessionHandler patientSessionHandler;

    public QRCodeDialog(Context context, PatientSessionHandler patientSessionHandler) {
        super(context);
        this.patientSessionHandler = patientSessionHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Uw QR-code");

        ImageView imageView = new ImageView(getContext());
        try {
            // The code is encoded as its decimal text; with no stored code this is "0".
            BitMatrix matrix = new QRCodeWriter().encode(Long.toString(patientSessionHandler.getUserCode()), BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Rows are laid out one after another, so pixel x=5, y=2 lands at index
                    // 2*600+5 = 1205; BitMatrix.get takes x first.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // RGB_565 is enough because only black and white are drawn.
            Bitmap bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.RGB_565);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            Timber.e(e, "QR code could not be made");
        }
        // Runs even after a failed encode, leaving an empty image view.
        setContentView(imageView);
    }
}
