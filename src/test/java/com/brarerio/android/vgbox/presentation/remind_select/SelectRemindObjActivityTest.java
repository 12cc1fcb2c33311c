package com.brarerio.android.vgbox.presentation.remind_select;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.remind_select.fragment.SelectRemindByStuFragment;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Choosing whom a notice reminds, opened as a new org notice opens it (nothing chosen yet). */
@RunWith(RobolectricTestRunner.class)
public class SelectRemindObjActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void theStudentPageListsTheOrgsStudents() throws Exception {
        backend.answer("appFindNoticeStdList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":35,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"stid\":\"s1\",\"stname\":\"李小明\",\"claname\":\"少儿素描班\"},"
                + "{\"stid\":\"s2\",\"stname\":\"赵小红\",\"claname\":\"少儿素描班\"}]}");

        SelectRemindObjActivity activity = open();

        Map<String, String> fields = backend.fieldsOf("appFindNoticeStdList");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("1", fields.get("pageNo"));
        assertEquals("35", fields.get("pageSize"));
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectRemindByStuFragment) {
                page = fragment.getView().findViewById(R.id.rv);
            }
        }
        final View list = page;
        AppBackend.waitFor(() -> texts(list).contains("李小明"));
        assertTrue(texts(list).contains("赵小红"));
    }

    @Test
    public void theTabsOverThePagerSwitchToTheClassPage() {
        SelectRemindObjActivity activity = open();
        RadioButton byStu = activity.findViewById(R.id.rb_by_stu);
        RadioButton byClass = activity.findViewById(R.id.rb_by_class);
        View pager = activity.findViewById(R.id.view_pager);
        AppBackend.layOut(pager);
        assertEquals("按学员", byStu.getText().toString());
        assertEquals("按班级", byClass.getText().toString());
        assertTrue(byStu.getTop() == byClass.getTop() && byStu.getRight() <= byClass.getLeft());
        assertTrue(((View) byClass.getParent()).getBottom() <= pager.getTop());
        TestScreens.click(byClass);
        assertEquals(1, ((ViewPager) pager).getCurrentItem());
        assertTrue(byClass.isChecked() && !byStu.isChecked());
    }

    /** Opened as a new org notice opens it (nothing chosen yet), by an org user. */
    private SelectRemindObjActivity open() {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectRemindObjActivity.class)
                .putExtra("arg_remind_stu_json_save_local", false)
                .putExtra("arg_remind_type", "00")
                .putExtra("arg_notification_type", "00");
        return Robolectric.buildActivity(SelectRemindObjActivity.class, intent).setup().get();
    }

    private static List<String> texts(View root) {
        AppBackend.layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
