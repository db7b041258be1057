/*
 * Robolectric tests of the WeChat module, run in native graphics mode so that bitmaps really
 * encode and decode. They cover API registration at start, text, image and web page shares, login
 * and share answers arriving through WXEntryActivity, and the image jobs that draw a QR code onto
 * a picture or copy one into the gallery. WeChat counts as installed once a bare package named
 * com.tencent.mm is added, and each request handed to it is read back from the next started
 * activity's extras. Background work is awaited by polling, and results are checked in Run.js,
 * Run.logs and the MediaStore image table.
 */
package app.wechat;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import app.core.common.router.util.ServiceLocator;
import app.wechat.image.ImageShareUtil;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvavio.common.api.ModuleWxService;
import com.ixvavio.naticode.AppActivity;
import com.ixvavio.naticode.Run;
import com.ixvavio.naticode.WXNativeMethod;
import com.nb123123.zcfff.R;
import com.nb123123.zcfff.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static com.tencent.mm.opensdk.constants.ConstantsAPI.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeChatTest {
    /**
     * Includes non-ASCII characters, so the QR round trip also tests text encoding.
     */
    private static final String QR = "https://game.example/邀请?u=1";
    private Application app;
    private ModuleWxService wx;
    private String bg;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        wx = ServiceLocator.getWxService();
        // ImageShareUtil keeps static state between calls; resetting it here keeps a pending image
        // from one test out of the next.
        ImageShareUtil.image = "";
        ImageShareUtil.shareToWechat = false;
        // A 400 x 400 blue background; the QR tests draw onto it, so every percentage below refers
        // to 400 px.
        bg = png("bg.png", 400, 400, Color.BLUE);
    }

    @Test
    public void appStartRegistersTheApiAndTheRefreshReceiver() {
        assertEquals(List.of("registerApp appId=YOUR_WECHAT_APP_ID"), Run.logs("WXApiStub"));
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        Run.idle();
        // The refresh broadcast adds exactly one more WXApiStub line; Run.idle lets the receiver
        // run first.
        assertEquals(2, Run.logs("WXApiStub").size());
    }

    @Test
    public void shareToSessionSendsWhatTheJsonGave() throws Exception {
        installWx();
        // Returns the text 1 here because installWx added the package above.
        assertEquals("1", WXNativeMethod.wxIsInstall());
        assertEquals(1, WXNativeMethod.shareToWx("text", "{\"text\":\"你好\",\"desc\":\"d1\"}"));
        Bundle text = sent(0, "text");
        assertEquals("你好", text.getString(KEY_TEXT));
        assertEquals("d1", text.getString(KEY_MSG_DESCRIPTION));
        assertEquals(1, WXNativeMethod.shareToWx("image", "{\"path\":\"" + png("p.png", 30, 20, Color.RED) + "\"}"));
        // The two-argument shareToWx sends to scene 0; the image data keeps its full 30 x 20 size,
        // while the thumbnail is 120 px wide.
        assertImage(sent(0, "img"), 30, 20);
        assertEquals(1, WXNativeMethod.shareToWx("url", "{\"url\":\"https://x.y/z\",\"title\":\"T\",\"desc\":\"D\"}"));
        assertPage(sent(0, "webpage"));
    }

    @Test
    public void shareToSceneSendsToThatScene() throws Exception {
        installWx();
        // timeline maps to scene 1 and favorite to scene 2.
        assertEquals(1, WXNativeMethod.shareToWx("timeline", "image", "{\"path\":\"" + png("p.png", 30, 20, Color.RED) + "\"}"));
        assertImage(sent(1, "img"), 30, 20);
        assertEquals(1, WXNativeMethod.shareToWx("favorite", "url", "{\"url\":\"https://x.y/z\",\"title\":\"T\",\"desc\":\"D\"}"));
        assertPage(sent(2, "webpage"));
    }

    @Test
    public void unknownTypeOrSceneOrUnloadableImageSendsNothing() {
        installWx();
        // One message holds fields for every share type, so only the type, the scene or the image
        // path decides the outcome below.
        String msg = "{\"text\":\"t\",\"desc\":\"d\",\"path\":\"/missing.png\"}";
        // Each case returns 0 and starts no activity: an unknown type, an unknown scene, and an
        // image path that cannot be loaded.
        assertEquals(0, WXNativeMethod.shareToWx("video", msg));
        assertEquals(0, WXNativeMethod.shareToWx("moments", "text", msg));
        assertEquals(0, WXNativeMethod.shareToWx("image", msg));
        assertEquals(0, WXNativeMethod.shareToWxImage(Uri.fromFile(new File("/missing.png"))));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutWeChatTheToastShowsAndNothingIsSent() {
        assertEquals("0", WXNativeMethod.wxIsInstall());
        // Without WeChat, shareToWx still returns 1 but only shows the no_install_wx toast, which
        // is checked after Run.idle.
        assertEquals(1, WXNativeMethod.shareToWx("text", "{\"text\":\"t\",\"desc\":\"d\"}"));
        Run.idle();
        assertEquals(app.getString(R.string.no_install_wx), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginAsksForTheUserInfoAndItsCodeReachesTheGame() {
        installWx();
        WXNativeMethod.wxLogin();
        Bundle req = shadowOf(app).getNextStartedActivity().getExtras();
        assertEquals(COMMAND_SENDAUTH, req.getInt(KEY_COMMAND_TYPE));
        assertEquals("snsapi_userinfo", req.getString(KEY_AUTH_SCOPE));
        assertEquals("wx_login_state", req.getString(KEY_AUTH_STATE));
        Bundle resp = answer(COMMAND_SENDAUTH, 0);
        resp.putString(KEY_AUTH_CODE, "c0de");
        // WXEntryActivity is already finishing when create returns, and the login code reaches the
        // game unchanged.
        assertTrue(open(resp).isFinishing());
        assertEquals(List.of("wxLoginInfoResult('c0de')"), Run.js());
    }

    @Test
    public void shareAnswerReachesTheGameAsItsErrorCode() {
        // The error code -2 reaches the game as text through wxShareResult.
        assertTrue(open(answer(COMMAND_SENDMESSAGE_TO_WX, -2)).isFinishing());
        assertEquals(List.of("wxShareResult('-2')"), Run.js());
    }

    @Test
    public void shareWebPageDrawsTheQrWhereThePercentagesSaySavesAndShares() throws Exception {
        installWx();
        // The final true also asks for a WeChat share, so the test waits for the second WXApiStub
        // line, since the work does not finish on the test thread.
        wx.shareWebPage(bg, QR, "50", "25", "40", true);
        await(() -> Run.logs("WXApiStub").size() == 2);
        assertEquals(List.of("saveImageResult('1')"), Run.js());
        assertEquals(List.of("image/jpeg"), gallery());
        Bitmap out = savedImage();
        // 50% of 400 px is a 200 px code; its top-left corner is at 25% x 40% = (100, 160).
        assertEquals(QR, readQr(Bitmap.createBitmap(out, 100, 160, 200, 200)));
        // The code covers x 100..299 and y 160..359, so these points, just outside each edge, are
        // still background blue.
        for (int[] p : new int[][] {{97, 260}, {303, 260}, {200, 157}, {200, 363}}) {
            assertEquals(Color.BLUE, near(out.getPixel(p[0], p[1]), Color.BLUE));
        }
        // Points 3 px inside each edge are white, so the drawn code has a white margin right out
        // to its border.
        for (int[] p : new int[][] {{103, 260}, {297, 260}, {200, 163}, {200, 357}}) {
            assertEquals(Color.WHITE, near(out.getPixel(p[0], p[1]), Color.WHITE));
        }
        // (200, 260) is the centre of the code, 100 + 100 by 160 + 100; it matches the launcher
        // icon's centre pixel (24, 24), so the icon is drawn over the middle of the code.
        int logo = BitmapFactory.decodeResource(app.getResources(), R.mipmap.ic_launcher).getPixel(24, 24);
        assertEquals(logo, near(out.getPixel(200, 260), logo));
        // The shared image is the whole 400 x 400 result, and assertImage checks for its 120 px
        // wide thumbnail.
        assertImage(sent(0, "img"), 400, 400);
    }

    @Test
    public void openMiniProgramSavesTheImageAtTheUrl() throws Exception {
        String url = Uri.fromFile(new File(png("m.png", 64, 32, Color.GREEN))).toString();
        // The URL here is a file URI; the picture is saved to the gallery at its own size.
        wx.openMiniProgram(url);
        await(() -> Run.js().size() == 1);
        assertEquals(List.of("saveImageResult('1')"), Run.js());
        // FF D8 is the JPEG start-of-image marker, so the PNG input is stored as JPEG.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(saved(), 2));
        Bitmap out = savedImage();
        assertEquals(Arrays.asList(64, 32), Arrays.asList(out.getWidth(), out.getHeight()));
        // JPEG is lossy, so the colour is compared through near instead of exactly.
        assertEquals(Color.GREEN, near(out.getPixel(32, 16), Color.GREEN));
    }

    @Test
    public void anUnloadableImageGivesZeroAndSavesNothing() throws Exception {
        // Neither call throws for a missing file; each reports saveImageResult('0'), and the
        // gallery stays empty.
        wx.shareWebPage("/missing.png", QR, "50", "25", "40", false);
        wx.openMiniProgram("file:///missing.png");
        await(() -> Run.js().size() == 2);
        assertEquals(Collections.nCopies(2, "saveImageResult('0')"), Run.js());
        assertEquals(List.of(), gallery());
    }

    @Test
    public void aPendingShareRunsOnceWhenStorageIsGranted() throws Exception {
        AppActivity game = Run.game();
        // Without the storage permission granted, the call saves nothing yet.
        wx.shareImage(bg, QR, "50", "25", "40", false);
        assertEquals(List.of(), gallery());
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // Request code 16; the denial does not drop the job, because the grant that follows still
        // saves the picture.
        game.onRequestPermissionsResult(16, perms, new int[] {PackageManager.PERMISSION_DENIED});
        game.onRequestPermissionsResult(16, perms, granted);
        // the save leaves nothing pending, so a later grant saves nothing
        await(() -> Run.js().size() == 1 && ImageShareUtil.image.isEmpty());
        assertEquals(QR, readQr(Bitmap.createBitmap(savedImage(), 100, 160, 200, 200)));
        assertEquals(List.of("image/jpeg"), gallery());
    }

    /** The bytes of the last image saved to the gallery. */
    private byte[] saved() throws Exception {
        // The last row the query returns is taken as the latest save.
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertTrue(c.moveToLast());
            Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
            try (InputStream in = app.getContentResolver().openInputStream(row)) {
                return in.readAllBytes();
            }
        }
    }

    private Bitmap savedImage() throws Exception {
        byte[] bytes = saved();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The MIME type of each image row in the gallery. */
    private List<String> gallery() {
        List<String> rows = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)));
            }
        }
        return rows;
    }

    private void installWx() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A bare PackageInfo with only the package name is enough for the module to treat WeChat
        // as installed.
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** The next request handed to WeChat, checked for its scene and transaction prefix. */
    private Bundle sent(int scene, String transaction) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Polls because the request may be started off the test thread; the one-element array lets
        // the lambda hand the intent back.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WX_PACKAGE, next[0].getPackage());
        Bundle req = next[0].getExtras();
        assertEquals(COMMAND_SENDMESSAGE_TO_WX, req.getInt(KEY_COMMAND_TYPE));
        assertEquals(scene, req.getInt(KEY_SCENE));
        // The transaction id must be the given prefix followed only by digits, for example img123.
        assertTrue(req.getString(KEY_TRANSACTION).matches(transaction + "\\d+"));
        return req;
    }

    private static void assertImage(Bundle req, int width, int height) {
        byte[] data = req.getByteArray(KEY_IMAGE_DATA);
        Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
        assertEquals(Arrays.asList(width, height), Arrays.asList(image.getWidth(), image.getHeight()));
        byte[] thumb = req.getByteArray(KEY_MSG_THUMB);
        // Image shares carry a thumbnail 120 px wide.
        assertEquals(120, BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getWidth());
    }

    private static void assertPage(Bundle req) {
        assertEquals("https://x.y/z", req.getString(KEY_WEBPAGE_URL));
        assertEquals("T", req.getString(KEY_MSG_TITLE));
        assertEquals("D", req.getString(KEY_MSG_DESCRIPTION));
        byte[] thumb = req.getByteArray(KEY_MSG_THUMB);
        // Web page shares carry a thumbnail 48 px wide.
        assertEquals(48, BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getWidth());
    }

    /** An answer from WeChat of the given type and error code, as its intent's extras. */
    private static Bundle answer(int type, int errCode) {
        Bundle extras = new Bundle();
        extras.putInt(KEY_COMMAND_TYPE, type);
        extras.putInt(KEY_ERR_CODE, errCode);
        return extras;
    }

    private Activity open(Bundle answer) {
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(answer);
        // Only create is run, because WXEntryActivity handles the answer and calls finish inside
        // onCreate.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    private String png(String name, int width, int height, int color) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single solid colour lets the pixel checks compare against one value, even after JPEG
        // encoding.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static String readQr(Bitmap code) throws Exception {
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // PURE_BARCODE tells the reader that the crop holds only the code, so it reads the modules
        // directly instead of searching for the code in a larger image.
        return new QRCodeReader().decode(binary, Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** The expected colour when the JPEG's pixel is within 40 of it on each channel, else the pixel. */
    private static int near(int pixel, int expected) {
        // A tolerance of 40 per channel absorbs JPEG artefacts; returning the actual pixel on a
        // miss makes assertEquals show the colour that was found.
        boolean close = Math.abs(Color.red(pixel) - Color.red(expected)) < 40
                && Math.abs(Color.green(pixel) - Color.green(expected)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(expected)) < 40;
        return close ? expected : pixel;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after ten seconds, checking the condition every 20 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
