/*
 * Checks the multi-line input screen that the campaign form opens for its course intro. It is
 * opened with intent type 课程介绍 and a MultipleInputBean extra, and it must prefill the title and
 * text and show a character count. On save it must finish with RESULT_OK and return the edited
 * bean under CAMPAIGN_COURSE_INTRO. The test stubs no backend, because saving hands the bean back
 * through the activity result.
 */
package com.brarerio.android.vgbox.activity.createcampaign.mutipleinput;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MultipleInputActivityTest {

    @Test
    public void editsTheCourseIntroAndHandsItBack() {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        // The bean carries one image, which the screen does not edit. The test checks that it
        // comes back unchanged.
        MultipleInputBean intro = new Gson().fromJson("{\"moduleTitle\":\"课程亮点\",\"text\":\"小班教学\","
                + "\"img\":[{\"src\":\"http://img/1.jpg\",\"alt\":\"教室\"}]}", MultipleInputBean.class);
        // As the campaign form's "课程介绍" entry opens it with what was entered before.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleInputActivity.class);
        // The intent type here holds the screen's title, which the first assertion reads back,
        // instead of a MIME type.
        intent.setType("课程介绍");
        intent.putExtra("campaign_course_intro", intro);
        MultipleInputActivity activity = Robolectric.buildActivity(MultipleInputActivity.class, intent).setup().get();

        assertEquals("课程介绍", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        EditText title = activity.findViewById(R.id.et_mutiple_input_title);
        EditText content = activity.findViewById(R.id.et_mutiple_input_content);
        assertEquals("课程亮点", title.getText().toString());
        assertEquals("小班教学", content.getText().toString());
        // The count shows the four characters of 小班教学 against a limit of 1000.
        assertEquals("4/1000", ((TextView) activity.findViewById(R.id.tv_events_title_count)).getText().toString());

        // A trailing space is typed on purpose to check that it is trimmed on save.
        content.setText("小班教学，每班6人 ");
        TestScreens.click(activity.findViewById(R.id.tv_save));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MultipleInputBean result = (MultipleInputBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra(MultipleInputActivity.CAMPAIGN_COURSE_INTRO);
        assertEquals("课程亮点", result.getModuleTitle());
        // The returned text lacks the trailing space, so the content is trimmed before it is
        // handed back.
        assertEquals("小班教学，每班6人", result.getText());
        // The image list survives the edit: one entry, with the same src and alt.
        assertEquals(1, result.getImg().size());
        assertEquals("http://img/1.jpg", result.getImg().get(0).getSrc());
        assertEquals("教室", result.getImg().get(0).getAlt());
    }
}
