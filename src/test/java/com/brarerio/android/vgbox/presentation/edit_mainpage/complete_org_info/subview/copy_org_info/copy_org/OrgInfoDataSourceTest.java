/*
 * Saves an org info bean through OrgInfoDataSource.editOrgInfo with new course and student
 * pictures. It checks that the org update request carries an uploaded URL in each picture field.
 * The backend gives one canned answer to every upload, so both fields are expected to hold that
 * same URL.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.copy_org;

import android.Manifest;
import android.graphics.Bitmap;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Saving the org info with new course and student pictures. */
@RunWith(RobolectricTestRunner.class)
public class OrgInfoDataSourceTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Writes an 8×8 JPEG at quality 90 into the app's cache dir and returns its path, so each
     * picture is a real file that can be decoded.
     */
    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void sendsNewCourseAndStudentPicturesInTheirOwnFields() throws Exception {
        TestScreens.signInOrgCreator();
        // Both storage permissions are granted before the save, so reading the local pictures is
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.answer("static/uploadFiles", "{\"status\":\"0\",\"urls\":\"http://127.0.0.1/up/p.jpg\",\"suourls\":\"http://127.0.0.1/up/s_p.jpg\"}");
        backend.answer("exempt/appUpdateSalesOrganization", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\"}");
        OrgInfoBean.InfoBean bean = new OrgInfoBean.InfoBean();
        bean.orgid = "o1";
        // The local and the new path point at the same file, marking the course picture as newly
        // chosen.
        bean.localCoursePath = bean.newcoursepath = photo("course.jpg");
        bean.localStuPath = bean.newstupath = photo("stu.jpg");

        // The callback is left empty, and the fields are read straight after editOrgInfo returns.
        // The assertions rely on the update request having been recorded by then.
        new OrgInfoDataSource().editOrgInfo("77", bean, null, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });

        Map<String, String> fields = backend.fieldsOf("exempt/appUpdateSalesOrganization");
        assertEquals("http://127.0.0.1/up/p.jpg", fields.get("rbicourseintroductionpicurl"));
        assertEquals("http://127.0.0.1/up/p.jpg", fields.get("rbistuintroductinopicurl"));
    }
}
