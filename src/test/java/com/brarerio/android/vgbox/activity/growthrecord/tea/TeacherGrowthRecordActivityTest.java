/*
 * Checks the requests TeacherGrowthRecordActivity sends when it starts, with a teacher and auth id
 * stored in UserRepository. Answers are served for the class list and the growth record list.
 * Building the activity must send the stored auth id with the class request, then ask for the
 * first page of records with no class filter.
 */
package com.brarerio.android.vgbox.activity.growthrecord.tea;

import android.content.Intent;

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

/** A teacher's growth records per student, as the home page's growth record entry opens them. */
@RunWith(RobolectricTestRunner.class)
public class TeacherGrowthRecordActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void asksForTheRecordsOfAllClasses() throws Exception {
        // Role 03 user in org o1 with auth id auth-1; both are set before setup() so they are in
        // place when the activity is created.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"03\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appFindOrgTeaClaListByUid", "{\"status\":\"0\",\"data\":[{\"claid\":\"c1\",\"claname\":\"美术一班\"}]}");
        // The records answer gives the second student two new records, matching sumNewcnt 2, so
        // the list has content; only the request fields are checked below.
        backend.answer("appFindOrgGrowthrecordList", "{\"status\":\"0\",\"sumNewcnt\":2,"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":35,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"stid\":\"s1\",\"stname\":\"小明\",\"claid\":\"c1\",\"claname\":\"美术一班\",\"allcnt\":3,\"newcnt\":0},"
                + "{\"stid\":\"s2\",\"stname\":\"小红\",\"claid\":\"c1\",\"claname\":\"美术一班\",\"allcnt\":5,\"newcnt\":2}]}");

        TeacherGrowthRecordActivity activity = Robolectric.buildActivity(TeacherGrowthRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherGrowthRecordActivity.class)).setup().get();
        // The class list comes first; the records of all classes are asked for after it.
        assertEquals("auth-1", backend.fieldsOf("appFindOrgTeaClaListByUid").get("authId"));
        // pageNo 1 and pageSize 35 ask for the first page. An empty claid asks for all classes
        // rather than the one class c1 that the class list returned.
        Map<String, String> fields = backend.fieldsOf("appFindOrgGrowthrecordList");
        assertEquals("1", fields.get("pageNo"));
        assertEquals("35", fields.get("pageSize"));
        assertEquals("", fields.get("claid"));
    }
}
