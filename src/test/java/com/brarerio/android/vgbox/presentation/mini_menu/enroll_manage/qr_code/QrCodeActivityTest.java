/*
 * Signs in a user parsed from JSON, opens the QR code enrolment form from the enrolment screen,
 * and fills it with a blank name and a phone number. It checks that submitting shows the name
 * prompt as a toast and that no create request is recorded. The settings and QR code replies are
 * set before the screens are built, since the form asks for them as it starts.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.EnrollManageActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void theEnrolmentFormRefusesAnEmptyNameAndSendsNothing() throws Exception {
        // The orgmap's oname is what the later assert reads back from tv_org_name.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\",\"napicurl\":\"\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"address\":\"人民路1号\",\"otypenames\":\"美术\"}}", User.class));
        backend.answer("appEnrolStudentsManage/getEnrStuQrcodeSettingByOrgid", "{\"status\":\"0\","
                + "\"enrStuQrcodeSetting\":{\"cilshow\":\"01\",\"gradeshow\":\"01\",\"schoolshow\":\"01\","
                + "\"addressshow\":\"01\",\"hobbyshow\":\"01\",\"introductionshow\":\"01\",\"code\":\"01\"}}");
        // The QR code reply uses a loopback address, so nothing outside the test is fetched.
        backend.answer("appEnrolStudentsManage/getQrCode", "{\"status\":\"0\",\"qrcode\":{\"qrcode\":\"http://127.0.0.1/q/1\"}}");

        EnrollManageActivity enroll = Robolectric.buildActivity(EnrollManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnrollManageActivity.class)).setup().get();
        TestScreens.click(enroll.findViewById(R.id.ll_qr_code));
        // The enrolment screen only starts the next intent; the form is built from it by hand.
        Intent next = shadowOf(enroll).getNextStartedActivity();
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class, next).setup().get();
        backend.fieldsOf("appEnrolStudentsManage/getEnrStuQrcodeSettingByOrgid");
        // The loading view going GONE is the sign that both replies have been applied to the form.
        AppBackend.waitFor(() -> activity.findViewById(R.id.ll_refresh).getVisibility() == android.view.View.GONE);
        assertEquals("演示机构", ((TextView) activity.findViewById(R.id.tv_org_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_name)).setText("  ");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000001");
        // The name is two spaces rather than empty, so the toast appears only if the check ignores
        // whitespace.
        TestScreens.click(activity.findViewById(R.id.tv_commit));

        assertEquals("请填写学员姓名", ShadowToast.getTextOfLatestToast());
        // A null here means no request to the create path was recorded, which is how "sends
        // nothing" is checked.
        assertNull(backend.server.lastRequest("appEnrolStudentsManage/createEnrolStudent"));
    }
}
