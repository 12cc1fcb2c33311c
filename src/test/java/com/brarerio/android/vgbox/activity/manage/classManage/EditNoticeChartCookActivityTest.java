/*
 * Tests EditNoticeChartCookActivity, once for editing an existing notice and once for creating a
 * timetable. Each screen is launched from an intent with the extras the app would pass. In the
 * first test, a tap on the picture opens ActivityShowPic, and the test checks the viewer's page
 * count and the URL it received. In the second test, the image picker's result is fed back by hand
 * with receiveResult, the upload is answered by the fake server, and the requests sent on save are
 * checked.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityShowPic;
import com.brarerio.android.vgbox.bean.NoticeCourseCookListBean;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.common.android.applib.multipleimageselect.models.Image;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 编辑公告 of a notice with a picture: a tap on the picture opens the picture viewer with it. */
@RunWith(RobolectricTestRunner.class)
public class EditNoticeChartCookActivityTest {

    /**
     * Serves the picture and upload answers, and records the requests sent on save.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void aTapOnTheNoticesPictureOpensTheViewerWithIt() {
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
        TestScreens.signInOrgCreator();
        // The picture is served by the rule's fake server, so the viewer can load it from a real
        // URL.
        String picture = backend.server.baseUrl() + "notice.png";
        // As the notice browser's 编辑 opens it: the notice, its kind (0, a notice) and its class.
        NoticeCourseCookListBean.DataBean.NoticeListBean notice = new NoticeCourseCookListBean.DataBean.NoticeListBean();
        // The notice is passed whole as the NoticeListBean extra; flag 0 marks it as a notice,
        // according to the comment above.
        notice.title = "家长会";
        notice.content = "周五下午三点";
        notice.picurl = picture;
        notice.claid = "c1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNoticeChartCookActivity.class)
                .putExtra("NoticeListBean", notice).putExtra("flag", 0).putExtra("claName", "美术一班");
        EditNoticeChartCookActivity edit = Robolectric.buildActivity(EditNoticeChartCookActivity.class, intent).setup().get();

        TestScreens.click(edit.findViewById(R.id.img_default));
        // The picture tap starts the viewer for a result, so the intent is taken from the
        // for-result record.
        Intent next = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(ActivityShowPic.class.getName(), next.getComponent().getClassName());
        ActivityShowPic viewer = Robolectric.buildActivity(ActivityShowPic.class, next).setup().get();
        ViewPager pager = viewer.findViewById(R.id.photoimage_pager);
        AppBackend.layOut(pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue("the picture is not shown", viewer.findViewById(R.id.show_photo_image).isShown());
        // The counter reads as the current page over the total, here the only page of one.
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_photo_num)).getText().toString());
        // The viewer receives its pictures as a serialized list of SelectImgBean, and the first
        // one must carry the notice's URL.
        List<SelectImgBean> pictures = (List<SelectImgBean>) next.getSerializableExtra("data");
        assertEquals(picture, pictures.get(0).mUrl);
    }

    /** A new 课程表 with a picked picture, as the class's notice list opens it while the class has unread marks. */
    @Test
    public void sendingANewTimetableClosesTheScreenAndClearsTheClassesMark() throws Exception {
        // The upload answer returns one URL, which the screen then uses when it adds the
        // timetable.
        TestScreens.signInOrgCreator();
        backend.answer("static/uploadFiles", "{\"status\":\"0\",\"urls\":\"http://127.0.0.1/up/a.jpg\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNoticeChartCookActivity.class)
                .putExtra("claId", "c1").putExtra("claName", "美术一班").putExtra("flag", 1).putExtra("ifClearRedPoint", "00,00,00");
        EditNoticeChartCookActivity edit = Robolectric.buildActivity(EditNoticeChartCookActivity.class, intent).setup().get();

        // Tapping img_default starts the picker for a result; that recorded request is what the
        // result is matched to below.
        TestScreens.click(edit.findViewById(R.id.img_default));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.jpg");
        // A real 8×8 JPEG is written to the cache so that the picked image points to a readable
        // file for the upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(0, "a.jpg", photo.getPath(), true));
        // The picked image goes back as the images parcelable list, as a picker result would.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("images", picked));
        TestScreens.click(edit.findViewById(R.id.btn_top_bar_right));

        assertEquals("c1", backend.fieldsOf("appAddCourserecipe").get("claid"));
        // The send ends either by closing the screen or with a toast; no toast at all means it
        // succeeded.
        AppBackend.waitFor(() -> edit.isFinishing() || ShadowToast.getLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("c1", backend.fieldsOf("appSaveRedisTime").get("claid"));
        // With "00,00,00" given at start, the mark update is expected to send the flag "01,00" for
        // the class.
        assertEquals("01,00", backend.fieldsOf("appSaveRedisTime").get("flag"));
    }
}
