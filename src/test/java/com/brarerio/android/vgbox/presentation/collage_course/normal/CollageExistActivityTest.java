package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The groups already open for a group course, as the server serves them. */
@RunWith(RobolectricTestRunner.class)
public class CollageExistActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void groupOfOneInTenFillsATenthOfItsBar() throws Exception {
        TestScreens.signInStudent();
        backend.answer("appFindCollage", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"data\":[{\"gid\":\"g1\",\"name\":\"李小明\",\"phone\":\"13700000000\",\"overplus\":9}]}");
        InformationBean.DataBean course = new InformationBean.DataBean();
        course.setNid("n1");
        course.setOrgid("o1");
        course.setStudentnum(10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageExistActivity.class)
                .putExtra("arg_normal_news_data_bean", course);
        CollageExistActivity activity = Robolectric.buildActivity(CollageExistActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_exist_course);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() > 0);

        View row = AppBackend.row(list, 0);
        assertEquals("差9人成团", ((TextView) row.findViewById(R.id.tv_resume_member_size)).getText().toString());
        // The bar's fill is a tenth of it: the progress layer is drawn to level 1000 of 10000.
        ProgressBar bar = row.findViewById(R.id.pb_progress);
        assertEquals(10, bar.getProgress());
        assertTrue("the bar's drawable has no progress layer, so it is drawn whole", bar.getProgressDrawable() instanceof LayerDrawable);
        assertEquals(1000, ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress).getLevel());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void threeGroupsStartRightUnderTheTitleBar() throws Exception {
        TestScreens.signInStudent();
        backend.answer("appFindCollage", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":["
                + "{\"gid\":\"g1\",\"name\":\"李小明\",\"phone\":\"13700000000\",\"overplus\":7},"
                + "{\"gid\":\"g2\",\"name\":\"王小红\",\"phone\":\"13700000001\",\"overplus\":8},"
                + "{\"gid\":\"g3\",\"name\":\"张小华\",\"phone\":\"13700000002\",\"overplus\":9}]}");
        InformationBean.DataBean course = new InformationBean.DataBean();
        course.setNid("n1");
        course.setOrgid("o1");
        course.setStudentnum(10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageExistActivity.class)
                .putExtra("arg_normal_news_data_bean", course);
        CollageExistActivity activity = Robolectric.buildActivity(CollageExistActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_exist_course);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        View decor = activity.getWindow().getDecorView();
        AppBackend.layOut(decor);

        assertEquals("已有拼团·3", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_resume_member_size);
        assertEquals("差7人成团", first.getText().toString());
        // the first group's row reads within the top quarter of the phone's screen
        int[] at = new int[2];
        first.getLocationInWindow(at);
        assertTrue("the first group reads at " + at[1] + " of " + decor.getHeight(),
                first.getHeight() > 0 && at[1] + first.getHeight() <= decor.getHeight() / 4);
    }
}
