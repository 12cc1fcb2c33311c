/*
 * Tests the settings screen for a signed-in parent. It checks the masked phone, then the sign-out
 * confirmation dialog's text and layout, and finally the fields of the sign-out request after the
 * user confirms. The layout checks run on a fixed 360 by 640 dp screen and frame the dialog's
 * decor view before reading any positions.
 */
package com.brarerio.android.vgbox.activity.mine.settings;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The qualifiers fix the screen size, so the positions and dp heights below are measured on a
 * known layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingsActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsTheAccountAndAsksTheServerToSignOut() throws Exception {
        // This loginname is the source of the masked phone checked below.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13812345678\","
                + "\"user\":{\"uid\":\"u1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");

        // As the Mine page's "设置" entry opens it.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        assertEquals("设置", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // 13812345678 keeps its first three and last four digits, with four stars in between.
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.txt_phone)).getText().toString());

        TestScreens.click(activity.findViewById(R.id.tv_login_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        TextView question = confirm.findViewById(R.id.tv_content);
        assertEquals("确认退出当前账号？", question.getText().toString());
        // The question reads first; 取消 and 确认 are buttons under it, each a finger high.
        AppBackend.frame(confirm.getWindow().getDecorView());
        // density turns pixels into dp, so the 36 dp minimum height is 36 times this value in
        // pixels.
        float dp = activity.getResources().getDisplayMetrics().density;
        for (int id : new int[]{R.id.tv_cancel, R.id.tv_sure}) {
            TextView answer = confirm.findViewById(id);
            // Each button's top, in window coordinates, must be at or below the question's top
            // plus its height.
            assertTrue(answer.getText() + " lies under the question", top(answer) >= top(question) + question.getHeight());
            // The failure message reports the measured height in dp.
            assertTrue(answer.getText() + " is " + answer.getHeight() / dp + " dp high", answer.getHeight() >= 36 * dp);
        }
        assertEquals("取消", ((TextView) confirm.findViewById(R.id.tv_cancel)).getText().toString());
        assertEquals("确认", ((TextView) confirm.findViewById(R.id.tv_sure)).getText().toString());
        TestScreens.click(confirm.findViewById(R.id.tv_sure));

        // Sign-out sends flg "00" together with the stored auth id.
        assertEquals("00", backend.fieldsOf("static/apploginout").get("flg"));
        assertEquals("auth-1", backend.fieldsOf("static/apploginout").get("authId"));
    }

    /**
     * Returns the view's y offset in its window; getLocationInWindow writes x at index 0 and y at
     * index 1.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
