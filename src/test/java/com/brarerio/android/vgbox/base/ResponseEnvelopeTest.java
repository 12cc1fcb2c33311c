/*
 * Checks how requests made through the api interfaces and data sources reach the backend rule's
 * server, and how the base subscribers and callbacks turn its replies into success or error calls.
 * Most cases install a reply for a path with backend.answer, make a request, wait until a callback
 * has stored a value, then compare that value and the fields the backend recorded. JUnit builds a
 * new instance for each case, so the success and failure references written by the shared
 * SimpleSubscriber start out null every time. HTTP error codes and a stopped server are each
 * mapped to a fixed tip.
 */
package com.brarerio.android.vgbox.base;

import android.content.Intent;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.activity.base.BaseCallBack;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.register.SelectLoginRoleActivity;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.api.RegisterServiceApi;
import com.brarerio.android.vgbox.bean.ClassRecordListResponse;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.common.android.applib.components.ComponentIniter;
import com.common.android.applib.components.util.RequestUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Requests of the api interfaces go to the server of "app_ip" with their fields, and the base
 * subscribers and callbacks hand the server's envelope on: status "0" to the success path, any
 * other status with the server's errmsg to the error path.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseEnvelopeTest {

    /**
     * One AppBackend per case; its server gets the requests, records their fields by path, and
     * replies with whatever answer has set.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    /**
     * Written only from onSuccess and onFailure of simpleSubscriber, so a non-null value shows
     * which path the envelope took.
     */
    private final AtomicReference<String> success = new AtomicReference<>();
    private final AtomicReference<String> failure = new AtomicReference<>();

    /**
     * Stores the reply's msg on success and the message on failure, so a case can wait on either
     * reference and check the other stayed null.
     */
    private SimpleSubscriber<StringResponseData> simpleSubscriber() {
        return new SimpleSubscriber<StringResponseData>() {
            @Override
            public void onSuccess(StringResponseData data) {
                success.set(data.msg);
            }

            @Override
            public void onFailure(String msg) {
                failure.set(msg);
            }
        };
    }

    @Test
    public void storedAppIpIsTheServerOfTheApiRequests() throws Exception {
        // Initialising with another base URL must not redirect the api requests; the recorded
        // fields below show the request still reached the backend.
        new ComponentIniter().init(RuntimeEnvironment.getApplication(), "http://www.service.example/");

        new RegisterDataSource().sendValidateCode("13800000000", simpleSubscriber());

        // The phone number travels as the "phone" field of static/appSendCheckcode.
        assertEquals("13800000000", backend.fieldsOf("static/appSendCheckcode").get("phone"));
        // The reply comes back on another thread, so the case polls until onSuccess has run before
        // reading it.
        AppBackend.waitFor(() -> success.get() != null);
        // No answer was set for this path, so this is the msg of the backend's default reply.
        assertEquals("成功", success.get());
    }

    @Test
    public void errorStatusGivesTheServersMessage() throws Exception {
        // Status "1" is not "0", so the errmsg should reach onFailure unchanged.
        backend.answer("static/appExistUserByPhone", "{\"status\":\"1\",\"errmsg\":\"该手机号已注册\"}");

        new RegisterDataSource().cheeckPhoneisExit("13800000000", simpleSubscriber());

        AppBackend.waitFor(() -> failure.get() != null);
        assertEquals("该手机号已注册", failure.get());
        // An error status must reach only the failure path, never onSuccess as well.
        assertNull(success.get());
    }

    @Test
    public void expiredIdentityOpensTheRoleScreenAgain() throws Exception {
        // The errmsg equals Constants.IDENTITY_OUT_OF_DATE, the value that sends the user back to
        // pick a role.
        backend.answer("static/appSendCheckcode", "{\"status\":\"1\",\"errmsg\":\"" + Constants.IDENTITY_OUT_OF_DATE + "\"}");

        new RegisterDataSource().sendValidateCode("13800000000", simpleSubscriber());

        AppBackend.waitFor(() -> failure.get() != null);
        // Besides calling onFailure, the subscriber starts SelectLoginRoleActivity with outofdate
        // set to true.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectLoginRoleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("outofdate", false));
    }

    @Test
    public void callbackKeepsTheBodyOfAnErrorStatus() throws Exception {
        // The body carries an extra opcode beside status and errmsg, to show that the callback
        // still parses data from an error reply.
        backend.answer("appFindClassRecordByStudent", "{\"status\":\"1\",\"errmsg\":\"暂无权限\",\"opcode\":\"7\"}");
        AtomicReference<BaseResult<ClassRecordListResponse>> result = new AtomicReference<>();

        // Uses a Retrofit Call with BaseCallBack instead of an Observable; BaseCallBack packs
        // every reply into one BaseResult for onResult.
        RequestUtils.createService(ApiStores.class).getClassRecordListByStu("1")
                .enqueue(new BaseCallBack<ClassRecordListResponse>() {
                    @Override
                    public void onResult(BaseResult<ClassRecordListResponse> r) {
                        result.set(r);
                    }
                });

        AppBackend.waitFor(() -> result.get() != null);
        assertFalse(result.get().isSuccess);
        assertEquals("暂无权限", result.get().message);
        // The data keeps the error body's own fields, so callers can read opcode "7" even though
        // isSuccess is false.
        assertEquals("7", result.get().data.opcode);
        // The "1" passed to getClassRecordListByStu is sent as the pageNo field.
        assertEquals("1", backend.fieldsOf("appFindClassRecordByStudent").get("pageNo"));
    }

    @Test
    public void unreachableServerGivesTheNoAnswerTip() throws Exception {
        // With the server stopped the connection fails, so the request fails before any HTTP
        // status exists.
        backend.server.stop();

        RequestUtils.createService(RegisterServiceApi.class).sendCode("13800000000").subscribe(simpleSubscriber());

        AppBackend.waitFor(() -> failure.get() != null);
        // A connection failure gives the same tip as a 504.
        assertEquals("服务器暂无响应，请稍后再试", failure.get());
    }

    @Test
    public void httpErrorsGiveTheirTips() {
        // tips[i] holds the tip for codes[i]; n copies i because the anonymous subscriber can only
        // capture an effectively final variable.
        String[] tips = new String[3];
        int[] codes = {500, 404, 504};
        for (int i = 0; i < codes.length; i++) {
            final int n = i;
            // Observable.error emits while subscribe runs, so each onFailure has filled its slot
            // before the loop goes on and no waiting is needed.
            Observable.<String>error(new HttpException(Response.error(codes[i],
                    ResponseBody.create(MediaType.parse("text/plain"), "")))).subscribe(new BaseSubscriber<String>("tag") {
                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onFailure(String msg) {
                    tips[n] = msg;
                }

                @Override
                public void onFinish() {
                }
            });
        }
        // Worked mapping: 500 gives the database tip, 404 the server-error tip, and 504 the
        // no-answer tip.
        assertEquals("数据库异常，请稍后再试", tips[0]);
        assertEquals("服务器异常，请稍后再试", tips[1]);
        assertEquals("服务器暂无响应，请稍后再试", tips[2]);
    }
}
