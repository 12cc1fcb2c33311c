/*
 * Drives the org class-image screens against the scripted backend. The first test switches to the
 * class and 1-to-1 tab and reads the class rows. It then opens the first class and checks its
 * record and the claid sent. The second test reads the student list on the default page and opens
 * one student. It checks that the stids and claids from that row are sent. The third test binds
 * the record adapter directly, twice on one holder, to check that a reused row rebuilds its
 * picture list.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image._class.OrgClassImageClassDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1.ClassImageClass1V1Fragment;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OrgClassImageStuDetailActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The org's class images: the classes and 1-to-1 classes, and one class's photos and comments. */
@RunWith(RobolectricTestRunner.class)
public class OrgClassImageActivityTest {

    /**
     * The rule queues replies by request name and records the fields each request sent.
     */
    @Rule public AppBackend backend = new AppBackend();

    /** The last six months' record counts that every class row carries, newest first. */
    private static final String MONTH_SUM = "\"monthSum\":[{\"month\":\"2026-12\",\"count\":2},{\"month\":\"2026-11\",\"count\":1},"
            + "{\"month\":\"2026-10\",\"count\":0},{\"month\":\"2026-09\",\"count\":0},{\"month\":\"2026-08\",\"count\":3},"
            + "{\"month\":\"2026-07\",\"count\":0}]";

    @Test
    public void listsTheClassesAndBrowsesOneClassesPhotos() throws Exception {
        // Signs in through the menu helper with the role codes 05 and 09.
        MiniMenuEntry.signIn("05", "09");
        // One ordinary class (oneforone 00) and one 1-to-1 class (oneforone 01, with a student
        // id); both carry the same six-month counts.
        backend.answer("appFindRecordByClaid", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"claid\":\"c1\",\"claname\":\"少儿美术A班\",\"teaName\":\"王老师\",\"stucnt\":8,\"remarks\":3,\"sumteacher\":1,\"oneforone\":\"00\"," + MONTH_SUM + "},"
                + "{\"claid\":\"c2\",\"claname\":\"钢琴一对一\",\"teaName\":\"李老师\",\"stucnt\":1,\"oneforone\":\"01\",\"stid\":\"s9\"," + MONTH_SUM + "}]}");
        // One month group holding one record whose contentpicurl lists four comma-separated
        // pictures.
        backend.answer("appFindClassRecordDetails", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"monthdate\":\"2026-12\",\"list\":[{\"recid\":\"r1\",\"type\":\"00\",\"name\":\"王老师\",\"claname\":\"少儿美术A班\","
                + "\"content\":\"今天画了向日葵\",\"createtime\":\"2026-12-14 10:00:00\","
                + "\"contentpicurl\":\"http://127.0.0.1/a.jpg,http://127.0.0.1/b.jpg,http://127.0.0.1/c.jpg,http://127.0.0.1/d.jpg\"}]}]}");

        // As the mini menu's "点评学员" entry opens it.
        OrgClassImageActivity activity = Robolectric.buildActivity(OrgClassImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgClassImageActivity.class)).setup().get();
        // The "按班级/一对一" tab.
        MiniMenuEntry.tap(((ViewGroup) activity.findViewById(R.id.ct_act_org_class_image)).getChildAt(1));
        // The class list belongs to the fragment behind the second tab and is found by its type;
        // the last match is kept.
        Fragment classes = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassImageClass1V1Fragment) {
                classes = fragment;
            }
        }
        final RecyclerView list = classes.getView().findViewById(R.id.rv_class_record_list);
        // The adapter may still be null until the reply is handled, so both the adapter and its
        // row count are polled.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // rowTexts collects the text under the given id from each row in order, so the class names
        // and teachers must follow the reply's order.
        assertEquals(Arrays.asList("少儿美术A班", "钢琴一对一"), MiniMenuEntry.rowTexts(list, R.id.tv_class_name));
        assertEquals(Arrays.asList("王老师", "李老师"), MiniMenuEntry.rowTexts(list, R.id.tv_teacher_name));
        Map<String, String> fields = backend.fieldsOf("appFindRecordByClaid");
        // The class-list request carries the auth id and starts at page 1.
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("1", fields.get("pageNo"));

        TestScreens.click(AppBackend.row(list, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrgClassImageClassDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is built from the Intent the row click started, so the class id
        // reaches it only through that Intent's extras.
        OrgClassImageClassDetailActivity detail = Robolectric.buildActivity(OrgClassImageClassDetailActivity.class, next).setup().get();

        final RecyclerView photos = detail.findViewById(R.id.rv_record);
        AppBackend.waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1);
        List<String> texts = MiniMenuEntry.allTexts(photos);
        // The record text may be split across several views, so the test accepts it either as one
        // view's text or within all texts joined.
        assertTrue(texts.toString(), texts.contains("今天画了向日葵") || String.join("", texts).contains("今天画了向日葵"));
        // Four comma-separated picture URLs produce the count 共4张.
        assertTrue(texts.toString(), texts.contains("共4张"));
        // The detail request sends c1, the claid of the clicked row, carried over through the
        // Intent.
        assertEquals("c1", backend.fieldsOf("appFindClassRecordDetails").get("claid"));
    }

    @Test
    public void listsTheStudentsAndBrowsesOneStudentsImages() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // One student row whose claids and stids are single ids; its clanams holds two class
        // names.
        backend.answer("appGetOrgClassImageStuList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"stid\":\"s1\",\"stids\":\"s1\",\"stname\":\"小明\",\"claids\":\"c1\",\"clanams\":\"少儿美术A班,素描提高班\",\"orgname\":\"演示机构\","
                + "\"readflg\":\"01\",\"sumSend\":3," + MONTH_SUM + "}]}");
        backend.answer("appGetOrgClassImageListModuleByStu", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"monthdate\":\"2026-12\",\"list\":[{\"recid\":\"r2\",\"type\":\"01\",\"name\":\"王老师\",\"stnames\":\"小明\","
                + "\"content\":\"线条更稳了\",\"createtime\":\"2026-12-13 10:00:00\"}]}]}");

        // As the mini menu's "点评学员" entry opens it; its first page lists the students.
        OrgClassImageActivity activity = Robolectric.buildActivity(OrgClassImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgClassImageActivity.class)).setup().get();
        // The student list is on the screen's first page, so no tab is tapped here.
        final RecyclerView list = activity.findViewById(R.id.rv_stu_record_list);
        // Polls on the number of rows with a name cell rather than on the adapter.
        AppBackend.waitFor(() -> MiniMenuEntry.rowTexts(list, R.id.tv_invite_name).size() == 1);
        assertEquals(Arrays.asList("小明"), MiniMenuEntry.rowTexts(list, R.id.tv_invite_name));

        TestScreens.click(AppBackend.row(list, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The student row passes its stid as the arg_stid extra.
        assertEquals("s1", next.getStringExtra("arg_stid"));
        OrgClassImageStuDetailActivity detail = Robolectric.buildActivity(OrgClassImageStuDetailActivity.class, next).setup().get();
        final RecyclerView records = detail.findViewById(R.id.rv_record);
        AppBackend.waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        List<String> texts = MiniMenuEntry.allTexts(records);
        assertTrue(texts.toString(), String.join("", texts).contains("线条更稳了"));
        Map<String, String> fields = backend.fieldsOf("appGetOrgClassImageListModuleByStu");
        // The detail request sends the row's stids and claids, s1 and c1, rather than its stid
        // alone.
        assertEquals("s1", fields.get("stids"));
        assertEquals("c1", fields.get("claids"));
    }

    @Test
    public void aReusedRecordRowShowsItsOwnPictures() {
        // Two records with four and two pictures, so a row that kept the first record's pictures
        // would show 4 instead of 2.
        List<ClassImageListModuleBean.DataBean.ListBean> records = new Gson().fromJson("["
                + "{\"recid\":\"r1\",\"type\":\"00\",\"name\":\"王老师\",\"content\":\"今天画了向日葵\",\"createtime\":\"2026-12-14 10:00:00\","
                + "\"contentpicurl\":\"http://127.0.0.1/a.jpg,http://127.0.0.1/b.jpg,http://127.0.0.1/c.jpg,http://127.0.0.1/d.jpg\"},"
                + "{\"recid\":\"r2\",\"type\":\"00\",\"name\":\"王老师\",\"content\":\"学了素描\",\"createtime\":\"2026-12-07 10:00:00\","
                + "\"contentpicurl\":\"http://127.0.0.1/e.jpg,http://127.0.0.1/f.jpg\"}]",
                new TypeToken<List<ClassImageListModuleBean.DataBean.ListBean>>() { }.getType());
        // The adapter is built directly with the two records, with no screen or request involved.
        OrgClassImageMonthDataAdapter adapter = new OrgClassImageMonthDataAdapter(RuntimeEnvironment.getApplication(), records, 0);
        // A throwaway FrameLayout serves as the parent so the holder can inflate its row.
        OrgClassImageMonthDataAdapter.OrgClassImageMonthDataAdapterHolder row =
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);

        // The row of the first record, scrolled away and reused for the second.
        adapter.onBindViewHolder(row, 0);
        // Binding the same holder to the second record stands in for a row scrolled away and
        // reused. The nested picture list must then hold 2 items, not the 4 from the first bind.
        adapter.onBindViewHolder(row, 1);
        RecyclerView pictures = row.itemView.findViewById(R.id.rv_record_media_content);
        assertEquals(2, pictures.getAdapter().getItemCount());
    }
}
