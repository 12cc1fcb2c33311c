package com.brarerio.android.vgbox.activity.manage.classManage;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityShowPic;
import com.brarerio.android.vgbox.bean.NoticeCourseCookListBean;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 编辑公告 of a notice with a picture: a tap on the picture opens the picture viewer with it. */
@RunWith(RobolectricTestRunner.class)
public class EditNoticeChartCookActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void aTapOnTheNoticesPictureOpensTheViewerWithIt() {
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
        TestScreens.signInOrgCreator();
        String picture = backend.server.baseUrl() + "notice.png";
        // As the notice browser's 编辑 opens it: the notice, its kind (0, a notice) and its class.
        NoticeCourseCookListBean.DataBean.NoticeListBean notice = new NoticeCourseCookListBean.DataBean.NoticeListBean();
        notice.title = "家长会";
        notice.content = "周五下午三点";
        notice.picurl = picture;
        notice.claid = "c1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNoticeChartCookActivity.class)
                .putExtra("NoticeListBean", notice).putExtra("flag", 0).putExtra("claName", "美术一班");
        EditNoticeChartCookActivity edit = Robolectric.buildActivity(EditNoticeChartCookActivity.class, intent).setup().get();

        TestScreens.click(edit.findViewById(R.id.img_default));
        Intent next = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(ActivityShowPic.class.getName(), next.getComponent().getClassName());
        ActivityShowPic viewer = Robolectric.buildActivity(ActivityShowPic.class, next).setup().get();
        ViewPager pager = viewer.findViewById(R.id.photoimage_pager);
        AppBackend.layOut(pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue("the picture is not shown", viewer.findViewById(R.id.show_photo_image).isShown());
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_photo_num)).getText().toString());
        List<SelectImgBean> pictures = (List<SelectImgBean>) next.getSerializableExtra("data");
        assertEquals(picture, pictures.get(0).mUrl);
    }
}
