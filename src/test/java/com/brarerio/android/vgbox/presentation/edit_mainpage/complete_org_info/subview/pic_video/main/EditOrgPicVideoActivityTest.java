package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A picked video is uploaded through the video module: it asks the backend for the upload auth first. */
@RunWith(RobolectricTestRunner.class)
public class EditOrgPicVideoActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aPickedVideoShowsTheUploadProgressAndAsksForTheUploadAuth() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        backend.answer("code/appMapCreateUploadVideo", "{\"status\":\"0\",\"response\":{\"videoId\":\"v1\","
                + "\"uploadAddress\":\"addr\",\"uploadAuth\":\"auth\"}}");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "class.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }

        // As the org info page opens it for an org with no wall pictures yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditOrgPicVideoActivity.class)
                .putExtra("orgid", "o1");
        EditOrgPicVideoActivity activity = Robolectric.buildActivity(EditOrgPicVideoActivity.class, intent).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.recycler);
        AppBackend.layOut(tiles);
        tiles.getChildAt(0).findViewById(R.id.img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        kinds.performItemClick(null, 1, 1); // 本地视频
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(3, picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("正在上传:0%", label((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        Map<String, String> auth = backend.fieldsOf("code/appMapCreateUploadVideo");
        assertEquals(video.getPath(), auth.get("fileName"));
        assertEquals("来自示例学堂的视频(Android)", auth.get("title"));
    }

    private static String label(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) return ((TextView) child).getText().toString();
            if (child instanceof ViewGroup && label((ViewGroup) child) != null) return label((ViewGroup) child);
        }
        return null;
    }
}
