/*
 * Walks from the parent's record list into a record's detail screen. The list's one row is tapped,
 * the detail screen is built from the intent that tap queued, and its first request is checked for
 * the row's class, its student and every type code. Once the presenter has stored the first page
 * in preferences, the type popup is opened and its labels are read with their counts. Picking
 * homework sends a request for type "03" alone, and the detail list then shows only that record
 * under the homework label. texts() gathers one visible text per row of the detail list.
 */
package com.brarerio.android.vgbox.activity.growthrecord.normal;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.util.PreferenceUtil;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * A record's details opened from a parent's growth record list: the record types with the server's
 * counts, and picking one asks for that type and shows its records in that type's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalRecordDetailActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheTypesAndFiltersByOne() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The list's single record carries the class and student ids the detail request is
        // expected to send.
        backend.answer("appfindGrowthrecordList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"type\":\"03\",\"claid\":\"c1\",\"orgid\":\"o1\",\"stid\":\"s1\",\"oname\":\"演示机构\",\"claname\":\"美术一班\","
                + "\"stname\":\"小明\",\"content\":\"画一幅秋天\",\"createtime\":\"2026-12-01 10:00:00\"}]}");
        // countmap gives allcount 2 and a count of 1 for each of the two types that have a record.
        // The popup labels below show these counts.
        backend.answer("appfindSomeGrowthrecordList", "{\"status\":\"0\",\"sumNewcnt\":0,"
                + "\"countmap\":{\"allcount\":2,\"dakacount\":0,\"zuoyecount\":1,\"tongzhicount\":1,\"pingluncount\":0,\"tixingcount\":0,\"jiaofeicount\":0},"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"recid\":\"r1\",\"type\":\"03\",\"claname\":\"美术一班\",\"content\":\"画一幅秋天\",\"createtime\":\"2026-12-01 10:00:00\"},"
                + "{\"recid\":\"r2\",\"type\":\"04\",\"createuid\":\"t1\",\"claname\":\"美术一班\",\"content\":\"周六停课\",\"createtime\":\"2026-12-02 10:00:00\"}]}");

        NormalGrowthRecordActivity records = Robolectric.buildActivity(NormalGrowthRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NormalGrowthRecordActivity.class).putExtra("count", "1")).setup().get();
        RecyclerView recordList = records.findViewById(R.id.rv_growth_record);
        AppBackend.waitFor(() -> recordList.getAdapter().getItemCount() == 1);
        AppBackend.layOut(recordList);
        // Row 0 is the record itself, since this list has no header row.
        TestScreens.click(AppBackend.row(recordList, 0));
        shadowOf(Looper.getMainLooper()).idle();

        NormalRecordDetailActivity detail = Robolectric.buildActivity(NormalRecordDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        // The whole window is laid out, so the type header and the list have sizes before they are
        // tapped or read.
        AppBackend.layOut(detail.getWindow().getDecorView());
        Map<String, String> fields = backend.fieldsOf("appfindSomeGrowthrecordList");
        assertEquals("c1", fields.get("claid"));
        assertEquals("s1", fields.get("stid"));
        // The first request asks for every type code, comma-joined from "01" to "09".
        assertEquals("01,02,03,04,05,06,07,08,09", fields.get("type"));
        // the presenter keeps the first page once it has arrived
        AppBackend.waitFor(() -> !"".equals(PreferenceUtil.get("appfindSomeGrowthrecordList"
                + UserRepository.getInstance().getCacheKeySuffix(), "")));

        // the types, with the server's counts
        TestScreens.click(detail.findViewById(R.id.tv_record_type));
        shadowOf(Looper.getMainLooper()).idle();
        // The popup the type header just showed, whose content holds the list of types.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = popup.getContentView().findViewById(R.id.lv_options);
        List<String> labels = new ArrayList<>();
        // Each row is built straight from the adapter with getView, so the popup's list needs no
        // layout. Each label is the type name followed by its bracketed count.
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            View row = types.getAdapter().getView(i, null, types);
            labels.add(row.<TextView>findViewById(R.id.tv_item_record_type).getText().toString()
                    + row.<TextView>findViewById(R.id.tv_item_record_count).getText());
        }
        // Seven labels, as many as the counts in countmap, with the total first.
        assertEquals("[全部类型(2), 考勤(0), 评语(0), 作业(1), 通知(1), 提醒(0), 缴费(0)]", labels.toString());

        // picking one asks for that type only, and its records come in the rows of that type
        backend.answer("appfindSomeGrowthrecordList", "{\"status\":\"0\",\"sumNewcnt\":0,"
                + "\"countmap\":{\"allcount\":2,\"zuoyecount\":1,\"tongzhicount\":1},"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"recid\":\"r1\",\"type\":\"03\",\"claname\":\"美术一班\",\"content\":\"画一幅秋天\",\"createtime\":\"2026-12-01 10:00:00\"}]}");
        // Looked up by label, so the tap does not depend on where homework sits in the list.
        int homework = labels.indexOf("作业(1)");
        // performItemClick with a null view calls the list's item click listener for that position
        // and id, as a tap would.
        types.performItemClick(null, homework, homework);
        // Waits until the latest request asks for "03" alone, which shows the filter reached the
        // presenter.
        AppBackend.waitFor(() -> "03".equals(backend.server.lastRequest("appfindSomeGrowthrecordList").fields.get("type")));
        // The header takes the picked type's name without its count.
        assertEquals("作业", ((TextView) detail.findViewById(R.id.tv_record_type)).getText().toString());
        RecyclerView rows = detail.findViewById(R.id.id_stickynavlayout_innerscrollview);
        // Polls until exactly one row shows its type label. texts() gives an empty list while the
        // list is hidden, so the wait keeps going until the list shows.
        AppBackend.waitFor(() -> texts(rows, R.id.tv_detail_record).size() == 1);
        assertEquals("[作业]", texts(rows, R.id.tv_detail_record).toString());
        assertEquals("[画一幅秋天]", texts(rows, R.id.tv_record_detail).toString());
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // A hidden list yields no texts, so a caller polling for a size keeps waiting.
        if (!list.isShown()) {
            return texts;
        }
        // Laid out first, so row(list, i) can return a bound row for every adapter position.
        AppBackend.layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = AppBackend.row(list, i).findViewById(id);
            // Only visible TextViews count, so rows that hide this view add nothing.
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }
}
