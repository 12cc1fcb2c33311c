/*
 * Drives a WeChat group-course payment from the course screen to WeChat's cancelled answer and
 * checks that the course stays unpaid. A logged-in user, an installed package and the AppBackend
 * rule's canned server answers let StartOrAttendCollageCourseActivity register the student and get
 * a bill with prepay fields. The test then builds the SDK's own response message and lets
 * MMessageActV2 start the app's entry. Finally it checks that the waiting screen queries the bill
 * and enables payment again.
 */
package com.brarerio.android.vgbox.wxapi;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.collage_course.normal.StartOrAttendCollageCourseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a group course by WeChat: WeChat's answer comes back through WXPayEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Answers the app's requests by path and records the fields each one sent; answer and fieldsOf
     * below use it.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aCancelledAnswerLeavesTheCourseUnpaid() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"02\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("0123")}; // not WeChat's: the SDK sends it nothing
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        backend.answer("appActivityGroupBooking", "{\"status\":\"0\",\"activityregistration\":"
                + "{\"arid\":\"ar1\",\"nid\":\"n1\",\"name\":\"小明\",\"phone\":\"13900000001\",\"gid\":\"g1\"}}");
        // The fee answer's bill id b1 is the one the order query must send back later, as the
        // appPayOrderQuery assertion checks.
        backend.answer("exempt/appGroupBookingFee", "{\"status\":\"0\",\"billid\":\"b1\",\"billno\":\"no1\","
                + "\"resp\":{\"partnerid\":\"p1\",\"prepayid\":\"wx1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        // As the course detail screen's "开团" opens it.
        InformationBean.DataBean course = new Gson().fromJson(
                "{\"nid\":\"n1\",\"orgid\":\"o1\",\"money\":99.5}", InformationBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartOrAttendCollageCourseActivity.class)
                .putExtra("collage_course_data", course).putExtra("arg_initiator", "00");
        StartOrAttendCollageCourseActivity activity = Robolectric.buildActivity(StartOrAttendCollageCourseActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_student_name)).setText("小明");
        ((TextView) activity.findViewById(R.id.tv_student_age)).setText("7");
        ((TextView) activity.findViewById(R.id.tv_student_gender)).setText("男");
        ((EditText) activity.findViewById(R.id.et_student_phone)).setText("13900000001");
        // Chooses WeChat as the way to pay before confirming. The fee request's paymenttype field
        // appWxPay, asserted below, proves the choice took effect.
        TestScreens.click(activity.findViewById(R.id.rl_pay_confirm_wx));
        shadowOf(Looper.getMainLooper()).idle(); // lets butterknife take the next click
        TestScreens.click(activity.findViewById(R.id.tv_pay_confirm));
        assertEquals("appWxPay", backend.fieldsOf("exempt/appGroupBookingFee").get("paymenttype"));
        // Runs the main looper's queued work so the confirm step finishes before WeChat's reply is
        // sent.
        shadowOf(Looper.getMainLooper()).idle();

        // WeChat answers "cancelled" to the app's pay entry, as the SDK's message channel sends it.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The SDK addresses its answer to the wxapi.WXPayEntryActivity class under the app's
        // package, so the entry must live at exactly that name.
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = answer;
        args.content = "weixin://sendresp";
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // Robolectric records the start instead of running it, so the entry is built from this
        // recorded intent.
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent must resolve through the manifest to WXPayEntryActivity; a renamed or
        // undeclared entry fails here.
        assertEquals(WXPayEntryActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(fromWeChat, 0).activityInfo.name);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
        // The entry handles the answer and closes itself at once.
        assertTrue(entry.isFinishing());

        // The waiting screen: cancelled, and the server (no payment stored) confirms it unpaid.
        assertTrue(ShadowToast.showedToast("支付已取消"));
        assertEquals("b1", backend.fieldsOf("exempt/appPayOrderQuery").get("billid"));
        // waitFor polls until the query's answer, which holds no payment, shows the failure toast.
        AppBackend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The confirm button is enabled again so the user can pay anew, and no further screen
        // opens.
        assertTrue(activity.findViewById(R.id.tv_pay_confirm).isEnabled());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
