/*
 * Drives the signed-up campaign list through Robolectric against the rule's backend. Each test
 * puts a parent in UserRepository, queues an appFamilyActivityInfo answer, builds the activity
 * from a bare intent and waits for the RecyclerView adapter to hold the expected rows before
 * reading them. The first two tests share open(), which also lays the list out so that getChildAt
 * returns bound rows. The third test repeats the setup inline because it keeps the
 * SmartRefreshLayout and serves a failing and then a succeeding second page. The assertions cover
 * titles, pay-status labels, the total money and the form fields the screen sent.
 */
package com.brarerio.android.vgbox.presentation.signed_campaign;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SignedCampaignActivityTest {

    /**
     * The tests use answer() to set the body served for an action and fieldsOf() to read the
     * fields sent for it.
     */
    @Rule public AppBackend backend = new AppBackend();

    /** Signs the parent in and opens the list, as the Mine page's "报名" entry does (no extras), with two served rows. */
    private SignedCampaignActivity open(String rows) throws Exception {
        // The user and authId must be set before the activity is built, because the request sent
        // during setup carries authId and the login name as phone, as the first test checks.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13800000000\","
                + "\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The pager reports two rows on one page, matching the two rows the callers pass; allMoney
        // is the value the first test expects in tv_money_count.
        backend.answer("appFamilyActivityInfo", "{\"status\":\"0\",\"allMoney\":\"120.00\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":[" + rows + "]}");
        SignedCampaignActivity activity = Robolectric.buildActivity(SignedCampaignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignedCampaignActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_signed_campaign);
        // Loading finishes asynchronously after setup(), so reading rows earlier would find an
        // empty list.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView has no child views until a layout pass, so without this call getChildAt
        // would return null.
        AppBackend.layOut(list);
        return activity;
    }

    @Test
    public void listsTheCampaignsTheParentSignedUpFor() throws Exception {
        // The second row has no money field and is still expected to show its pay status.
        SignedCampaignActivity activity = open("{\"title\":\"暑期美术体验课\",\"paymethod\":\"01\",\"money\":\"120.00\",\"oname\":\"彩虹画室\"},"
                + "{\"title\":\"亲子手工日\",\"paymethod\":\"02\",\"oname\":\"彩虹画室\"}");
        RecyclerView list = activity.findViewById(R.id.rv_signed_campaign);
        assertEquals("暑期美术体验课", text(list.getChildAt(0), R.id.tv_campaign_title));
        // The test expects paymethod 01 to show as 已支付 and 02 as 仅报名.
        assertEquals("已支付", text(list.getChildAt(0), R.id.tv_pay_status));
        assertEquals("亲子手工日", text(list.getChildAt(1), R.id.tv_campaign_title));
        assertEquals("仅报名", text(list.getChildAt(1), R.id.tv_pay_status));
        assertEquals("120.00", ((TextView) activity.findViewById(R.id.tv_money_count)).getText().toString());

        // The first load is expected to ask for page 1 and to send the login name as phone.
        Map<String, String> fields = backend.fieldsOf("appFamilyActivityInfo");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("1", fields.get("pageNo"));
        assertEquals("13800000000", fields.get("phone"));
    }

    @Test
    public void namesAPaymentToMakeAndACancelledOneAsPayMethodDoes() throws Exception {
        // Values 03 and 04 cover the remaining two labels, so the two tests together try four
        // paymethod values.
        RecyclerView list = open("{\"title\":\"暑期美术体验课\",\"paymethod\":\"03\",\"money\":\"120.00\",\"oname\":\"彩虹画室\"},"
                + "{\"title\":\"亲子手工日\",\"paymethod\":\"04\",\"money\":\"60.00\",\"oname\":\"彩虹画室\"}").findViewById(R.id.rv_signed_campaign);
        assertEquals("待支付", text(list.getChildAt(0), R.id.tv_pay_status));
        assertEquals("取消支付", text(list.getChildAt(1), R.id.tv_pay_status));
    }

    /** A failed load of the next page, tried again, asks again for the page that failed. */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13800000000\","
                + "\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // totalPages 2 leaves a second page, so a load-more sends another request.
        backend.answer("appFamilyActivityInfo", "{\"status\":\"0\",\"allMoney\":\"120.00\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":2,\"totalRows\":3},\"data\":["
                + "{\"title\":\"暑期美术体验课\",\"paymethod\":\"01\",\"money\":\"120.00\",\"oname\":\"彩虹画室\"},"
                + "{\"title\":\"亲子手工日\",\"paymethod\":\"02\",\"oname\":\"彩虹画室\"}]}");
        SignedCampaignActivity activity = Robolectric.buildActivity(SignedCampaignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignedCampaignActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_signed_campaign);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The cast assumes the refresh layout is the list's direct parent in this layout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();

        // A body that is not JSON makes the page-2 load fail, and the test waits for the toast
        // that follows.
        backend.answer("appFamilyActivityInfo", "服务器繁忙");
        refresh.autoLoadMore();
        AppBackend.waitFor(() -> ShadowToast.getLatestToast() != null);

        backend.answer("appFamilyActivityInfo", "{\"status\":\"0\",\"pager\":{\"currentPage\":2,\"pageSize\":10,"
                + "\"totalPages\":2,\"totalRows\":3},\"data\":[{\"title\":\"秋季书法班\",\"paymethod\":\"02\",\"oname\":\"彩虹画室\"}]}");
        // If the failed attempt had moved the page counter forward, this retry would ask for page
        // 3 and the pageNo check below would fail.
        refresh.autoLoadMore();
        // Three rows means the page-2 row was added after the two rows kept from page 1.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("2", backend.fieldsOf("appFamilyActivityInfo").get("pageNo"));
    }

    /**
     * Reads the text of a TextView by id within one list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
