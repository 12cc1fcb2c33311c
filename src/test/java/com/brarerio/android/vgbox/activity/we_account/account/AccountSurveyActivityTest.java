/*
 * Runs the account and withdrawal screens for a logged-in boss account against scripted replies.
 * The survey shows the balance and the bind and ID hints, and its withdraw entry opens the
 * withdrawal screen, where a six-key password dialog sends the transfer. The @Before sets the user
 * and the default replies that openWithdrawal relies on, and single tests override a path with
 * answer before building screens. Other tests cover an amount below the minimum, an Alipay account
 * bound after authorisation, a boss who has not yet applied, and setting a transfer password
 * twice.
 */
package com.brarerio.android.vgbox.activity.we_account.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.we_account.id_auth.ApplyBossActivity;
import com.brarerio.android.vgbox.activity.we_account.password.CheckPasswordActivity;
import com.brarerio.android.vgbox.activity.we_account.withdraw.WithDrawDepositActivity;
import com.brarerio.android.vgbox.activity.we_account.withdraw.WithDrawDepositResultActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.MyKeyboard;
import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The we-account job: the account survey shows the balance, its withdraw entry sends a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class AccountSurveyActivityTest {

    /**
     * The rule gives each test a fresh backend, so overrides in one test don't reach the next.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logInAsBoss() {
        // What login leaves behind: the user bean and the authId.
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\",\"ridchildren\":\"09\","
                + "\"uname\":\"张老板\",\"phone\":\"13800000000\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class);
        // The uname and phone of this bean, and the orgid from orgmap, are what the transfer
        // request is expected to send as operator, phone and orgid.
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
        // There is one WeChat account, paytype "01", whose accountname the withdrawal screen
        // shows. accountMoney "120.5" is expected on the survey as "120.50", with two decimals.
        backend.answer("appFindAccountInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"accountInfo\":{"
                + "\"accountMoney\":\"120.5\",\"havetransferpassword\":\"00\","
                + "\"orguser\":{\"rid\":\"05\",\"ridchildren\":\"09\"},"
                + "\"accountList\":[{\"paytype\":\"01\",\"account\":\"wx-union-1\",\"accountname\":\"老板微信\","
                + "\"money\":120.5,\"transfermoney\":100.0}]}}");
        // bossflg "01" is expected to give the ID row the view-or-reapply hint. The
        // boss-application test answers "03" to get the apply hint instead.
        backend.answer("appFindApplyBossByOrgid", "{\"status\":\"0\",\"msg\":\"成功\",\"bossflg\":\"01\"}");
    }

    /**
     * The shared start of the withdrawal tests. It opens the survey, checks its hints, taps
     * through to the withdrawal screen and taps the WeChat row, so each caller begins with that
     * row chosen.
     */
    private WithDrawDepositActivity openWithdrawal() throws Exception {
        // As the mine page opens it.
        AccountSurveyActivity survey = Robolectric.buildActivity(AccountSurveyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountSurveyActivity.class)).setup().get();
        TextView balance = survey.findViewById(R.id.tv_account_balance);
        // The balance arrives with the account reply, possibly after setup has returned, so it is
        // polled.
        AppBackend.waitFor(() -> "120.50".equals(balance.getText().toString()));
        assertEquals("auth-1", backend.fieldsOf("appFindAccountInfo").get("authId"));
        assertEquals("已绑定账号/密码", ((TextView) survey.findViewById(R.id.tv_bind_account_hint)).getText().toString());
        AppBackend.waitFor(() -> "查看/重新申请".equals(
                ((TextView) survey.findViewById(R.id.tv_id_auth_hint)).getText().toString()));

        click(survey.findViewById(R.id.tv_do_withdraw_deposit));
        // Read without waiting, because the withdraw tap starts the activity at once and needs no
        // reply first.
        Intent next = shadowOf(survey).getNextStartedActivity();
        assertEquals(WithDrawDepositActivity.class.getName(), next.getComponent().getClassName());
        WithDrawDepositActivity withdraw = Robolectric.buildActivity(WithDrawDepositActivity.class, next).setup().get();
        assertEquals("用户名 ：老板微信", ((TextView) withdraw.findViewById(R.id.tv_wx_account)).getText().toString());
        click(withdraw.findViewById(R.id.rl_wx));
        return withdraw;
    }

    /** Taps a view and lets the main looper run what the tap posted (the click debouncer's re-enable). */
    private static void click(View view) {
        TestScreens.click(view);
    }

    @Test
    public void withdrawsToTheBoundWechatAccount() throws Exception {
        WithDrawDepositActivity withdraw = openWithdrawal();
        ((EditText) withdraw.findViewById(R.id.et_withdraw_money)).setText("50");
        click(withdraw.findViewById(R.id.tv_withdraw));

        // The password dialog is added by a fragment transaction, and running the pending ones
        // makes it findable by its tag.
        withdraw.getSupportFragmentManager().executePendingTransactions();
        Fragment dialog = withdraw.getSupportFragmentManager().findFragmentByTag("verifyPasswordDialog");
        MyKeyboard keyboard = dialog.getView().findViewById(R.id.keyboard);
        // Positions 0 to 5 enter 123456, so the sent transferpwd must equal md5Password of that
        // string rather than the raw digits.
        for (int key : new int[]{0, 1, 2, 3, 4, 5}) {
            keyboard.performItemClick(null, key, key);
        }

        Map<String, String> fields = backend.fieldsOf("exempt/appTransferMoney");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("o1", fields.get("orgid"));
        assertEquals("50", fields.get("money"));
        assertEquals("01", fields.get("paytype"));
        assertEquals("张老板", fields.get("operator"));
        assertEquals("13800000000", fields.get("phone"));
        assertEquals(CommonUtil.md5Password("123456"), fields.get("transferpwd"));
        // The result screen starts only after the transfer reply, hence the wait.
        AppBackend.waitFor(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        assertEquals(WithDrawDepositResultActivity.class.getName(),
                shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedWithdrawalShowsTheServersMessage() throws Exception {
        // Overrides the default transfer reply for this test with status "1". The toast is
        // expected to show errmsg exactly as sent.
        backend.answer("exempt/appTransferMoney", "{\"status\":\"1\",\"errmsg\":\"提现密码错误\"}");
        WithDrawDepositActivity withdraw = openWithdrawal();
        ((EditText) withdraw.findViewById(R.id.et_withdraw_money)).setText("20");
        click(withdraw.findViewById(R.id.tv_withdraw));
        withdraw.getSupportFragmentManager().executePendingTransactions();
        MyKeyboard keyboard = withdraw.getSupportFragmentManager().findFragmentByTag("verifyPasswordDialog")
                .getView().findViewById(R.id.keyboard);
        // Six presses of the same key. The scripted reply refuses the transfer whatever is typed.
        for (int key : new int[]{8, 8, 8, 8, 8, 8}) {
            keyboard.performItemClick(null, key, key);
        }

        assertEquals("20", backend.fieldsOf("exempt/appTransferMoney").get("money"));
        AppBackend.waitFor(() -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal must start no result screen.
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }

    @Test
    public void aBossWhoNeverAppliedOpensTheApplicationFromTheIdRow() throws Exception {
        // Overrides the @Before reply for this test only.
        backend.answer("appFindApplyBossByOrgid", "{\"status\":\"0\",\"msg\":\"成功\",\"bossflg\":\"03\"}");
        AccountSurveyActivity survey = Robolectric.buildActivity(AccountSurveyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountSurveyActivity.class)).setup().get();
        AppBackend.waitFor(() -> "去申请".equals(
                ((TextView) survey.findViewById(R.id.tv_id_auth_hint)).getText().toString()));

        click(survey.findViewById(R.id.rl_id_auth));
        assertEquals(ApplyBossActivity.class.getName(),
                shadowOf(survey).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tooSmallAnAmountIsRefusedAndNothingIsSent() throws Exception {
        WithDrawDepositActivity withdraw = openWithdrawal();
        ((EditText) withdraw.findViewById(R.id.et_withdraw_money)).setText("0.2");
        // 0.2 is under the 0.3 minimum named in the toast.
        click(withdraw.findViewById(R.id.tv_withdraw));

        // Read straight after the tap, without waiting, because the amount is refused before any
        // request is sent.
        assertEquals("提现金额不小于0.3元", ShadowToast.getTextOfLatestToast());
        assertNull(withdraw.getSupportFragmentManager().findFragmentByTag("verifyPasswordDialog"));
        // A null lastRequest means no request reached that path.
        assertNull(backend.server.lastRequest("exempt/appTransferMoney"));
    }

    @Test
    public void withdrawAllAndWithdrawTapsOnANewlyBoundAlipayAccountWithoutABalanceKeepTheScreenOpen() throws Exception {
        // userInfo is itself a JSON string inside the reply, so it is escaped twice, once for Java
        // and once for the outer JSON. The nick_name inside it is what the Alipay row is expected
        // to show.
        backend.answer("code/getAliUserinfo", "{\"status\":\"0\",\"userInfo\":"
                + "\"{\\\"alipay_user_info_share_response\\\":{\\\"user_id\\\":\\\"2088\\\",\\\"nick_name\\\":\\\"老板支付宝\\\"}}\"}");
        // Saving the account fails, yet the row is still expected to show the nick name, as the
        // assertion below checks.
        backend.answer("appSetAccountNumber", "{\"status\":\"1\",\"errmsg\":\"账户保存失败\"}");
        WithDrawDepositActivity withdraw = openWithdrawal();
        Map<String, String> authorised = new HashMap<>();
        authorised.put("resultStatus", "9000");
        authorised.put("result", "success=true&result_code=200&auth_code=A1&user_id=2088");
        // The map is what AuthTask is set to return when the bind tap authorises: resultStatus
        // "9000" with an auth_code and user_id.
        AuthTask.setResultForTest(authorised);
        click(withdraw.findViewById(R.id.rl_bind_zfb));
        AppBackend.waitFor(() -> "账户保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名 ：老板支付宝", ((TextView) withdraw.findViewById(R.id.tv_zfb_account)).getText().toString());

        // On this account, withdraw-all followed by a typed 10 is expected to leave the amount at
        // 10 and open no password dialog.
        click(withdraw.findViewById(R.id.tv_withdraw_all));
        EditText money = withdraw.findViewById(R.id.et_withdraw_money);
        money.setText("10");
        click(withdraw.findViewById(R.id.tv_withdraw));

        assertEquals("10", money.getText().toString());
        assertNull(withdraw.getSupportFragmentManager().findFragmentByTag("verifyPasswordDialog"));
    }

    @Test
    public void aMistypedSecondPasswordCanBeTypedAgainAndIsSet() throws Exception {
        // The intent's type, not an extra, selects the set-password mode.
        Intent set = new Intent(RuntimeEnvironment.getApplication(), CheckPasswordActivity.class).setType("set_pwd");
        CheckPasswordActivity first = Robolectric.buildActivity(CheckPasswordActivity.class, set).setup().get();
        type(first, 0, 1, 2, 3, 4, 5);
        // Six keys on the first screen start a second CheckPasswordActivity to repeat the
        // password.
        Intent again = shadowOf(first).getNextStartedActivity();
        CheckPasswordActivity second = Robolectric.buildActivity(CheckPasswordActivity.class, again).setup().get();
        // Only the last key differs, so the confirm tap is expected to refuse with the mismatch
        // toast.
        type(second, 0, 1, 2, 3, 4, 6);
        click(second.findViewById(R.id.tv_confirm));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        // The same second screen must accept the keys again after the mismatch, and this time they
        // match the first entry.
        type(second, 0, 1, 2, 3, 4, 5);
        click(second.findViewById(R.id.tv_confirm));

        // The password is sent hashed with md5Password, the same as the transfer password.
        assertEquals(CommonUtil.md5Password("123456"), backend.fieldsOf("appSetAccountCipher").get("transferpwd"));
    }

    /** Taps the keys of the six-digit pad at these positions (0 is "1", 5 is "6"). */
    private static void type(CheckPasswordActivity screen, int... keys) {
        MyKeyboard keyboard = screen.findViewById(R.id.keyboard);
        for (int key : keys) {
            // The view argument is null, and the key position is passed as both the position and
            // the id.
            keyboard.performItemClick(null, key, key);
        }
    }
}
