/*
 * Lists the chosen reminder targets as rows that can expand. It keeps the keys of expanded rows in
 * expandData and holds a removal callback meant for the nested student lists.
 */
package com.brarerio.android.vgbox.presentation.remind_select.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.RemindPostBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.holder.HasSelectObjViewHolder;

import java.util.HashSet;
import java.util.List;

public class HasSelectObjAdapter extends BaseRecyclerviewAdapter<RemindPostBean, HasSelectObjViewHolder> {
    private static final String TAG = "HasSelectObjAdapter";
    /**
     * Holds only the most recently created holder; earlier ones are not kept.
     */
    HasSelectObjViewHolder holder;
    //用来记录哪些条目进行了展开
    private HashSet<String> expandData;

    private HasSelectedObjSubAdapter.ItemRemoveListener callBack;

    public HasSelectObjAdapter(Context context, List<RemindPostBean> items) {
        super(context, items);
        expandData = new HashSet<>();
    }

    /**
     * Clears the set before adding, so after this call only key is expanded.
     */
    public void setSelect(String key) {
        expandData.clear();
        expandData.add(key);
    }

    public void removeSelected(String key) {
        expandData.remove(key);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_remind_has_select_stu_layout;
    }

    @Override
    protected HasSelectObjViewHolder createViewHolder2(View view, int viewType) {
        return holder = new HasSelectObjViewHolder(view, this);
    }

    /**
     * Returns the live set.
     */
    public HashSet<String> getExpandData() {
        return expandData;
    }

    /**
     * Stored and returned as is; nothing in this class calls it.
     */
    public HasSelectedObjSubAdapter.ItemRemoveListener getOnItemRemoveListener() {
        return callBack;
    }

    public void setOnItemRemoveListener(HasSelectedObjSubAdapter.ItemRemoveListener l) {
        callBack = l;
    }
}
