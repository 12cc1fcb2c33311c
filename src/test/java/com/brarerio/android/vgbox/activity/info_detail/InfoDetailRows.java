package com.brarerio.android.vgbox.activity.info_detail;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.util.List;

/**
 * Shared steps of the tests of the info detail screens (BaseInfoDetailActivity): the comments the
 * stand-in serves, and the texts of the detail list's rows (the text first, then the comments).
 */
public final class InfoDetailRows {

    /** One comment of 小明妈妈, as appFindShareCommentList sends it. */
    public static final String ONE_COMMENT = "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"commentcnt\":1,"
            + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
            + "\"data\":[{\"id\":\"c1\",\"fuid\":\"p1\",\"uname\":\"小明妈妈\",\"content\":\"孩子很喜欢这节课\","
            + "\"createtime\":\"2024-03-01 10:00:00\",\"replycount\":\"0\",\"replyList\":[]}]}";

    private InfoDetailRows() {
    }

    /** Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers. */
    public static void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** The number of rows of the detail list: the text, the comments and the footer. */
    public static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_info_detail);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of the detail list's row at this position, brought onto the phone screen as a user scrolls to it. */
    public static List<String> texts(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_info_detail);
        return TestScreens.texts(AppBackend.row(list, position));
    }
}
