/*
 * Tests the teacher's new-group-course form after MiniMenuEntry.signIn. open signs in and builds
 * the form. Each test fills in fields and stands in for the screens the form starts by handing
 * their results back through receiveResult. It then checks the request AppBackend recorded, the
 * latest toast and whether the screen finished. The draft test reads appAddDraftsInfo, the publish
 * test drives the real address and preview screens before reading appNewAddOrginNews, and the
 * third test checks that publishing without a picture only shows a toast.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.presentation.collage_course.set_class_address.SetNewClassAddressActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's form for a new group course: saving it as a draft, and what it refuses to publish. */
@RunWith(RobolectricTestRunner.class)
public class CreateCollageCourseActivityTest {

    /**
     * A new AppBackend for each test, since JUnit makes a fresh instance for each test method.
     */
    @Rule public AppBackend backend = new AppBackend();

    /** As the registration records' "拼团课程" entry opens it. */
    private CreateCollageCourseActivity open() {
        MiniMenuEntry.signIn("05", "09");
        return Robolectric.buildActivity(CreateCollageCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateCollageCourseActivity.class)).setup().get();
    }

    @Test
    public void savesTheCourseAsADraft() throws Exception {
        CreateCollageCourseActivity form = open();
        MiniMenuEntry.tap(form.findViewById(R.id.rl_set_title));
        // The title screen is never built; only its started intent is taken so a result can be
        // paired with it.
        Intent titleScreen = shadowOf(form).getNextStartedActivity();
        // The title arrives only through the "campaign_title" extra of this result, just as the
        // real title screen would return it.
        shadowOf(form).receiveResult(titleScreen, Activity.RESULT_OK, new Intent().putExtra("campaign_title", "寒假素描拼团课"));
        ((EditText) form.findViewById(R.id.et_signed_number)).setText("5");
        ((EditText) form.findViewById(R.id.et_origin_price)).setText("199");
        ((EditText) form.findViewById(R.id.et_benefit_price)).setText("99");
        // Saving as a draft sends appAddDraftsInfo with the form's current values.
        MiniMenuEntry.tap(form.findViewById(R.id.ll_save_in_draft));

        Map<String, String> fields = backend.fieldsOf("appAddDraftsInfo");
        // activityflg is never set in this test, so the form fills in this value itself.
        assertEquals("02", fields.get("activityflg"));
        assertEquals("寒假素描拼团课", fields.get("title"));
        assertEquals("5", fields.get("studentnum"));
        assertEquals("199", fields.get("orig"));
        assertEquals("99", fields.get("money"));
        assertEquals("auth-1", fields.get("authId"));
        // Closing and the toast come after the save answer arrives, so the test waits for
        // finishing before it reads the toast.
        AppBackend.waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishesANewCourse() throws Exception {
        CreateCollageCourseActivity form = open();
        MiniMenuEntry.tap(form.findViewById(R.id.iv_select_bg));
        // A focus picture is chosen first, since the third test shows that publishing without one
        // is refused.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("bg_image_lib_url", "http://127.0.0.1/bg/1.jpg"));
        MiniMenuEntry.tap(form.findViewById(R.id.rl_set_title));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("campaign_title", "寒假素描拼团课"));
        ((EditText) form.findViewById(R.id.et_signed_number)).setText("5");
        ((EditText) form.findViewById(R.id.et_group_size)).setText("2");
        ((EditText) form.findViewById(R.id.et_origin_price)).setText("199");
        ((EditText) form.findViewById(R.id.et_benefit_price)).setText("99");
        // The intro screen returns a MultipleInputBean under "campaign_course_intro" and not plain
        // text, so one is built here.
        MiniMenuEntry.tap(form.findViewById(R.id.rl_course_intro));
        MultipleInputBean intro = new MultipleInputBean();
        intro.setText("八节素描课");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("campaign_course_intro", intro));
        // two 上课地点 on the address screen: the first row's + adds the second
        MiniMenuEntry.tap(form.findViewById(R.id.rl_class_address));
        Intent toAddress = shadowOf(form).getNextStartedActivity();
        // Unlike the title and intro screens, the address screen is really built so that its rows
        // can produce a two-address result.
        SetNewClassAddressActivity address = Robolectric.buildActivity(SetNewClassAddressActivity.class, toAddress).setup().get();
        RecyclerView rows = address.findViewById(R.id.rv_address_info);
        ((EditText) AppBackend.row(rows, 0).findViewById(R.id.et_address)).setText("西湖区文三路100号");
        // The first row's add mark appends a second row, which row then fetches by position.
        MiniMenuEntry.tap(AppBackend.row(rows, 0).findViewById(R.id.img_add_or_remove));
        ((EditText) AppBackend.row(rows, 1).findViewById(R.id.et_address)).setText("拱墅区湖墅路8号");
        MiniMenuEntry.tap(address.findViewById(R.id.tv_save));
        ShadowActivity addressShadow = shadowOf(address);
        // Hands the address screen's own result back to the form under the intent it started.
        shadowOf(form).receiveResult(toAddress, addressShadow.getResultCode(), addressShadow.getResultIntent());

        // The form opens the preview screen, and the publish request is only sent from there.
        MiniMenuEntry.tap(form.findViewById(R.id.tv_preview_and_publish));
        CreateCoursePreviewActivity preview = Robolectric.buildActivity(CreateCoursePreviewActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        MiniMenuEntry.tap(preview.findViewById(R.id.tv_publish));

        Map<String, String> fields = backend.fieldsOf("appNewAddOrginNews");
        assertEquals("寒假素描拼团课", fields.get("title"));
        assertEquals("199", fields.get("orig"));
        assertEquals("99", fields.get("money"));
        String places = fields.get("classplace");
        // Both addresses must reach the published classplace, in whatever form the app joins them.
        assertTrue(places, places.contains("西湖区文三路100号") && places.contains("拱墅区湖墅路8号"));
        // The preview finishes only after a successful publish, so the test waits for that before
        // it reads the toast.
        AppBackend.waitFor(preview::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCourseWithoutAPictureIsNotPublished() throws Exception {
        CreateCollageCourseActivity form = open();
        // Nothing has been filled in, including the focus picture.
        MiniMenuEntry.tap(form.findViewById(R.id.tv_preview_and_publish));

        // The form refuses with a toast, stays open and starts no preview.
        assertEquals("请选择焦点图！", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
