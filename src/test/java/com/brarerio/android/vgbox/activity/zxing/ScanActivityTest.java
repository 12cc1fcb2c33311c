/*
 * Feeds QR codes to ScanActivity through a Robolectric camera shadow and checks how each kind of
 * code is handled. A web-login code is reported with the user's phone and opens the login
 * confirmation. A roll-call code of the user's org opens punch-in for the student's class for
 * staff, and is refused for a student. Another org's clock-in code is refused without stopping the
 * scanner. scanning grants the camera permission, builds the activity and shows one code; show
 * reaches the camera the view opened by reflection and hands it a synthetic NV21 frame built by
 * frameShowing.
 */
package com.brarerio.android.vgbox.activity.zxing;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.punch_in.single_student.SinglePunchInActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scanner: a code seen by the camera is acted on. A web-login code is reported to the server
 * with the user's phone and opens the login confirmation; a student's roll-call code opens the
 * punch-in of the student's class for the org's staff, and is refused to a student.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /**
     * The rule gives each test a fresh backend, so replies and recorded requests don't carry over.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void aWebLoginCodeIsSentAndOpensTheLoginConfirmation() throws Exception {
        // roleid "01" with a phone, and that phone is what the login report must carry.
        signIn("{\"user\":{\"uid\":\"s1\",\"roleid\":\"01\",\"phone\":\"13800000000\"}}");
        ScanActivity scan = scanning("https://login.example/code/phonescan?uuid=abc123");

        Map<String, String> fields = backend.fieldsOf("code/phonescan");
        // The uuid query value from the scanned text is sent to the server and also passed to the
        // confirmation screen.
        assertEquals("abc123", fields.get("uuid"));
        assertEquals("13800000000", fields.get("phone"));
        // flag "05" is the fixed value the login report is expected to carry.
        assertEquals("05", fields.get("flag"));
        AppBackend.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(LoginWe17Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("abc123", next.getStringExtra("uuid"));
    }

    @Test
    public void aStudentsRollCallCodeOfTheOrgOpensThePunchInOfTheStudentsClass() throws Exception {
        // roleid "05" with orgid o1, matching the org part of the code scanned below.
        signIn("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\",\"ridchildren\":\"09\",\"orgid\":\"o1\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}");
        backend.answer("appfindAllStisListBySystid", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":["
                + "{\"claid\":\"c1\",\"claname\":\"周六素描班\",\"stid\":\"stA\",\"stname\":\"小明\"}]}");
        // As the fields sent below show, the text before "!@" becomes the orgid (o1) and the text
        // after it the systid (st9).
        ScanActivity scan = scanning("o1!@st9");

        Map<String, String> fields = backend.fieldsOf("appfindAllStisListBySystid");
        assertEquals("o1", fields.get("orgid"));
        assertEquals("st9", fields.get("systid"));
        assertEquals("auth-1", fields.get("authId"));
        AppBackend.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(SinglePunchInActivity.class.getName(), next.getComponent().getClassName());
        // The stid of the reply's row goes out as a JSON array string, so the single row stA gives
        // ["stA"].
        assertEquals("[\"stA\"]", next.getStringExtra("arg_stid"));
    }

    @Test
    public void aStudentCannotScanARollCallCode() throws Exception {
        // The org matches the code, but roleid "01" is refused before any request, so nothing is
        // sent and nothing opens.
        signIn("{\"user\":{\"uid\":\"s1\",\"roleid\":\"01\",\"orgid\":\"o1\"}}");
        ScanActivity scan = scanning("o1!@st9");

        AppBackend.waitFor(() -> "您不能为学员打卡".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.server.lastRequest("appfindAllStisListBySystid"));
        assertNull(shadowOf(scan).peekNextStartedActivity());
    }

    @Test
    public void anOrgAccountIsToldItCannotScanADailyClockInCodeAndGoesOnScanning() throws Exception {
        signIn("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\",\"ridchildren\":\"09\",\"orgid\":\"o1\",\"phone\":\"13800000000\"}}");
        // The org part after "!@" is o2, not the user's o1, hence the other-org toast.
        ScanActivity scan = scanning("https://attend.example/appStudentAttend!@o2");
        AppBackend.waitFor(() -> "您无法扫描其他机构的二维码".equals(ShadowToast.getTextOfLatestToast()));

        // Showing a second code to the same activity proves it is still scanning after the
        // refusal.
        show(scan, "https://login.example/code/phonescan?uuid=abc123");

        assertEquals("abc123", backend.fieldsOf("code/phonescan").get("uuid"));
    }

    /**
     * Each test signs in its own user, and every test uses the same authId.
     */
    private static void signIn(String json) {
        UserRepository.getInstance().setUserBean(new Gson().fromJson(json, User.class));
        UserRepository.getInstance().setAuthId("auth-1");
    }

    /** Opens the scanner as the main page's scan icon does and shows its camera the QR code of text. */
    private static ScanActivity scanning(String text) throws Exception {
        // Granted before the activity is set up, so the permission is already held when the
        // scanner starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup().get();
        show(scan, text);
        return scan;
    }

    /** Shows the scanner's camera the QR code of text. */
    private static void show(ScanActivity scan, String text) throws Exception {
        Camera camera = camera(scan.findViewById(R.id.zxingview));
        // The shadow's preview callback delivers the frame as if the camera had produced it.
        shadowOf(camera).invokePreviewCallback(frameShowing(text, camera));
    }

    /** The camera the scanner view opened. */
    private static Camera camera(Object scannerView) throws Exception {
        // QRCodeView keeps its camera in a private field, so reflection reads it; the cast yields
        // null if no camera was opened.
        Field field = QRCodeView.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        return (Camera) field.get(scannerView);
    }

    /** A preview frame (NV21) of the camera's preview size with the QR code of text in its middle. */
    private static byte[] frameShowing(String text, Camera camera) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Three quarters of the shorter side leaves a blank margin; for example, a 640x480 preview
        // gives a side of 360.
        int side = Math.min(size.width, size.height) * 3 / 4;
        // The matrix's own width and height are read back below rather than assuming they equal
        // side.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full-size luma plane followed by a half-size interleaved chroma plane, so a
        // 640x480 preview needs 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma. The loop below writes only the first width*height bytes, the luma
        // plane, so the chroma plane stays at 128.
        Arrays.fill(frame, (byte) 128);
        // Centres the code: with 640x480 and a 360-wide code, left is 140 and top is 60.
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int cx = x - left;
                int cy = y - top;
                // Pixels outside the code's box count as light, and the bounds checks keep
                // code.get within the matrix.
                boolean dark = cx >= 0 && cy >= 0 && cx < code.getWidth() && cy < code.getHeight() && code.get(cx, cy);
                // Luma is 0 for a dark module and 255 for a light one, one byte per pixel, row by
                // row.
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }
}
