/*
 * Tests switching the signed-in teacher to another org. The stored user starts in org o1 with both
 * orgs listed, and the backend is primed with the encrypted login-info payload for o2. After the
 * test clicks the second row, it checks the update request, the follow-up login-info request keyed
 * by phone, the success toast, the activity finishing and the repository's current org id moving
 * to o2. Both the stored user and the server payload embed the same ORGS list, so the org count is
 * the same before and after the switch.
 */
package com.brarerio.android.vgbox.activity.mine.selectorg;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;

/** Selecting the org to work in, among the orgs of the signed-in teacher. */
@RunWith(RobolectricTestRunner.class)
public class SelectOrgActivityTest {

    /**
     * A Charset is used so that getBytes declares no checked encoding exception.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * o1 carries rid "05" and o2 carries rid "03"; the switch must send o2's rid as roleid.
     */
    private static final String ORGS = "\"orguserroleKey\":[{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"rid\":\"05\",\"ridchildren\":\"09\",\"flg\":\"00\"},"
            + "{\"orgid\":\"o2\",\"oname\":\"第二机构\",\"rid\":\"03\",\"flg\":\"00\"}]";

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Encrypts JSON with AES/ECB/PKCS5Padding under the app's login key, then Base64-encodes it on
     * one line with NO_WRAP. The result is used as the data field of the login-info answer.
     */
    private static String encrypt(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Constants.LOGIN_KEY.getBytes(UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(json.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    @Test
    public void switchesToAnotherOrg() throws Exception {
        // The user starts in o1 as roleid 05, and loginname is the phone that the refresh later
        // sends.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13900000001\",\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}," + ORGS + "}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("static/apploginForUserInfo", "{\"status\":\"0\",\"data\":\"" + encrypt("{\"loginname\":\"13900000001\","
                + "\"user\":{\"uid\":\"u1\",\"roleid\":\"03\"},\"orgmap\":{\"orgid\":\"o2\",\"oname\":\"第二机构\"}," + ORGS + "}") + "\"}");

        // As the settings screen's identity switch opens it.
        SelectOrgActivity activity = Robolectric.buildActivity(SelectOrgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectOrgActivity.class)).setup().get();
        // The title is the label, a middle dot and the number of orgs, which is 2 here.
        assertEquals("所在机构·2", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // AutoLoadDataListView wraps a ListView, and getRefreshableView returns the inner list
        // whose rows are read.
        ListView list = ((AutoLoadDataListView) activity.findViewById(R.id.listview)).getRefreshableView();
        View second = AppBackend.listRow(list, 1);
        assertEquals("第二机构", ((TextView) second.findViewById(R.id.tv_org_name)).getText().toString());

        TestScreens.click(second.findViewById(R.id.rl_right));
        // The update carries the chosen org's orgid and its rid, "03", as roleid.
        Map<String, String> change = backend.fieldsOf("appUserUpdate");
        assertEquals("o2", change.get("orgid"));
        assertEquals("03", change.get("roleid"));
        // The login-info refresh sends the stored loginname as loginphone.
        assertEquals("13900000001", backend.fieldsOf("static/apploginForUserInfo").get("loginphone"));
        // The activity closes only after the requests answer, so the test polls instead of
        // asserting at once.
        AppBackend.waitFor(activity::isFinishing);
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        // The current org id changes once the new payload with orgmap o2 has been stored.
        AppBackend.waitFor(() -> "o2".equals(UserRepository.getInstance().getCurrentOId()));
    }
}
