/*
 * Logs a patient in, clicks the drawer's QR toolbar item and decodes the shown image with ZXing,
 * to check that it encodes the patient's user code as decimal text.
 */
package weldetro.netpoint.weldetro.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class QRCodeDialogTest {

    @Test
    public void toolbarItemShowsThePatientsCodeAsQrCode() throws Exception {
        WeldeTroServer.reset();
        AccountTestSupport.storePractice();
        long userCode = TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();

        assertTrue(shadowOf(drawer).clickMenuItem(R.id.action_qrcode));

        QRCodeDialog dialog = (QRCodeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content view holds the image as its first child.
        ImageView image = (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Pixels are copied row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it;
        // decode throws when it finds no code, which fails the test.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The user code returned by TestSupport.logIn must come back as its decimal string.
        assertEquals(Long.toString(userCode), read);
    }
}
