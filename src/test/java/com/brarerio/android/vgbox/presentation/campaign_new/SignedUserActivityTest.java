/*
 * Drives the sign-up list screen under Robolectric against the AppBackend rule. open() stores a
 * user and auth id in the shared UserRepository, answers appRegistrationStudent with two students,
 * and launches the screen with the extras its caller passes. rows() waits until the adapter holds
 * both rows and lays the list out so getChildAt finds them. One test opens it as a manager of the
 * same org and expects full names, phones and the request fields; the other opens it as a plain
 * user and expects masked values.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** A new campaign's sign-up list, opened as the campaign's detail page opens it ("已报名学员"). */
@RunWith(RobolectricTestRunner.class)
public class SignedUserActivityTest {

    /**
     * Answers named endpoints with canned JSON and records the form fields each request sent,
     * which the first test reads back.
     */
    @Rule public AppBackend backend = new AppBackend();

    /**
     * Two rows on one page; the title's ·2 matches both this totalRows and arg_activity_num, so
     * the title check alone does not show which one the screen counts.
     */
    private static final String SIGNED = "{\"status\":\"0\","
            + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},"
            + "\"registrationStudent\":{\"registrationStudentInfo\":["
            + "{\"name\":\"李小明\",\"phone\":\"13800001111\"},{\"name\":\"赵小红\",\"phone\":\"13800002222\"}]}}";

    private SignedUserActivity open(String userJson) {
        // Must come before buildActivity: setup() carries the screen through creation, and the
        // request it sends already carries this auth id.
        UserRepository.getInstance().setUserBean(new Gson().fromJson(userJson, User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appRegistrationStudent", SIGNED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignedUserActivity.class)
                .putExtra("arg_activity_num", 2)
                .putExtra("arg_nid", "n42")
                .putExtra("arg_org_id", "o1");
        // setup() runs create, start and resume, so the first page request is already on its way
        // when this returns.
        return Robolectric.buildActivity(SignedUserActivity.class, intent).setup().get();
    }

    private static RecyclerView rows(SignedUserActivity activity) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.rv_signed_user);
        // Rows arrive asynchronously; the wait then the layout pass are both needed, or getChildAt
        // returns null for rows not yet bound.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        AppBackend.layOut(list);
        return list;
    }

    @Test
    public void theOrgsManagerSeesNamesAndPhonesInFull() throws Exception {
        // Role 05 with child role 09, in org o1, which equals the arg_org_id extra; this is the
        // only case here that sees unmasked data.
        SignedUserActivity activity = open("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\",\"ridchildren\":\"09\"},"
                + "\"orgmap\":{\"orgid\":\"o1\"}}");
        assertEquals("已报名学员·2", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = rows(activity);
        assertEquals("李小明", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("13800001111", text(list.getChildAt(0), R.id.tv_contact_phone));
        assertEquals("赵小红", text(list.getChildAt(1), R.id.tv_name));

        Map<String, String> fields = backend.fieldsOf("appRegistrationStudent");
        assertEquals("n42", fields.get("nid"));
        assertEquals("auth-1", fields.get("authId"));
        // The screen asks for the first page, numbered from 1.
        assertEquals("1", fields.get("pageNo"));
    }

    @Test
    public void anyoneElseSeesThemMasked() throws Exception {
        // Role 01 with no org; for this row the name keeps its first character and two asterisks,
        // and 13800001111 keeps 138 and 1111 with four asterisks between.
        RecyclerView list = rows(open("{\"user\":{\"uid\":\"u2\",\"roleid\":\"01\"}}"));
        assertEquals("李**", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("138****1111", text(list.getChildAt(0), R.id.tv_contact_phone));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
