/*
 * Drives the code login screen as the role screen opens it. open() taps the student choice on
 * SelectLoginRoleActivity, then builds the screen from the intent that tap started. The tests
 * cover the terms dialog shown on opening, the flow of sending a code and then logging in, and the
 * local check that stops a short code before any request. Requests are read back through the
 * AppBackend rule's fieldsOf and server. LoggedInUser.serve is called on the rule before the one
 * flow that goes all the way to the main page.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.LoggedInUser;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.register.SelectLoginRoleActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.util.PreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Registering (the code login registers a new number) from the student's choice on the role screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginVerificationCodeActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    private LoginVerificationCodeActivity open() {
        SelectLoginRoleActivity roles = Robolectric.buildActivity(SelectLoginRoleActivity.class).setup().get();
        TestScreens.click(roles.findViewById(R.id.tv_normal));
        // Runs the main looper's pending work so the start caused by the click is recorded before
        // getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(LoginVerificationCodeActivity.class,
                shadowOf(roles).getNextStartedActivity()).setup().get();
    }

    private static void click(LoginVerificationCodeActivity screen, int id) {
        TestScreens.click(screen.findViewById(id));
    }

    @Test
    public void agreeingToTheTermsStoresTheConsentAndClosesTheDialog() {
        LoginVerificationCodeActivity screen = open();
        // Right after open() the terms dialog is the latest dialog, so it is taken from
        // ShadowDialog rather than looked up on the screen.
        Dialog terms = ShadowDialog.getLatestDialog();
        TextView disagree = terms.findViewById(R.id.tv_left);
        TextView agree = terms.findViewById(R.id.tv_right);
        assertEquals("不同意", disagree.getText().toString());
        assertEquals("同意", agree.getText().toString());

        TestScreens.click(agree);

        // Agreeing stores "01" under this preference key, closes the dialog and leaves the screen
        // running.
        assertEquals("01", PreferenceUtil.get("arg_terms_of_service_dialog_flg", ""));
        assertFalse(terms.isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registerWithCodeSendsPhoneAndCodeAndOpensTheMainPage() throws Exception {
        LoggedInUser.serve(backend);
        LoginVerificationCodeActivity screen = open();

        ((EditText) screen.findViewById(R.id.et_phone)).setText(LoggedInUser.PHONE);
        click(screen, R.id.tv_get_code_btn);
        // The phone is already in the code request's fields when the click returns, while the
        // confirming toast appears later, so only the toast is waited for.
        assertEquals(LoggedInUser.PHONE, backend.fieldsOf("static/appSendCheckcode").get("phone"));
        AppBackend.waitFor(() -> "验证码已发送，注意查收".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.et_verification_code)).setText("123456");
        ((CheckBox) screen.findViewById(R.id.cb_terms_of_service)).setChecked(true);
        click(screen, R.id.tv_login_btn);

        assertEquals(LoggedInUser.PHONE, backend.fieldsOf("static/appNewlogin").get("loginphone"));
        assertEquals("123456", backend.fieldsOf("static/appNewlogin").get("code"));
        // "01" is the role sent for the student choice made on the role screen in open().
        assertEquals("01", backend.fieldsOf("static/appNewlogin").get("loginRole"));
        // The main page is started only after the answers arrive off the main thread. The test
        // waits with peek, which leaves the intent queued, and then takes it with get.
        AppBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainPageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortCodeShowsTheMessageAndSendsNothing() throws Exception {
        LoginVerificationCodeActivity screen = open();

        ((EditText) screen.findViewById(R.id.et_phone)).setText(LoggedInUser.PHONE);
        ((EditText) screen.findViewById(R.id.et_verification_code)).setText("12345");
        ((CheckBox) screen.findViewById(R.id.cb_terms_of_service)).setChecked(true);
        click(screen, R.id.tv_login_btn);

        // A five-digit code trips the check; the six-digit code in the test above passes it.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // The absence of any appNewlogin request shows that the check runs before the network
        // call.
        assertNull(backend.server.lastRequest("static/appNewlogin"));
    }
}
