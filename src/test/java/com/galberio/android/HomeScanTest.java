/*
 * Checks the scan button in the home title bar. Logged out, it opens the login screen. Logged in
 * and with camera permission, it starts the capture screen for a result, and the main screen shows
 * the decoded code in a toast. A QR image is written to the Pictures folder first, and native
 * graphics mode gives the bitmap real pixels so that it can be decoded.
 */
package com.galberio.android;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.galberio.android.activity.MainActivity;
import com.galberio.android.activity.login.LoginActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Issue 4, job 11: scanning from the home title bar. NATIVE graphics, so the scanner stand-in reads real pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScanTest extends AppTestBase {

    @Test
    public void scanNeedsLoginThenToastsTheCodeOfTheNewestPicture() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.lsg_home_title_scan);
        next(LoginActivity.class);
        login();

        // Encodes the text into a 200 × 200 matrix. Pixel i is column i % 200 of row i / 200; e.g.
        // i = 201 is column 1 of row 1, drawn black where the matrix bit is set.
        BitMatrix code = new QRCodeWriter().encode("https://shop.example/coupon/42", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) pixels[i] = code.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        picture("code.png", png.toByteArray());
        // Granting the camera permission lets the second tap go straight to the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.lsg_home_title_scan);
        // The capture activity is built from the very intent the main screen started. Its result
        // is then handed back by hand through receiveResult, since nothing else delivers it to the
        // main screen.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        ShadowActivity capture = shadowOf(Robolectric.buildActivity(CaptureActivity.class, scan).setup().get());
        shadowOf(main).receiveResult(scan, capture.getResultCode(), capture.getResultIntent());
        waitForToast("扫描结果为：https://shop.example/coupon/42");
    }
}
