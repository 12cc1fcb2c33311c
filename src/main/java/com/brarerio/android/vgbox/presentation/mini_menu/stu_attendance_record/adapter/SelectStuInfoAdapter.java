/*
 * Adapter for a list of student entries. Each row uses the item_stu_attend_rec_select_item layout
 * and is bound by a SelectStuViewHolder that is given this adapter. getItemCount reports one row
 * more than there are entries when the list holds more than three.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OrgRelationStuInfo;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.view_holder.SelectStuViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class SelectStuInfoAdapter extends BaseRecyclerviewAdapter<OrgRelationStuInfo.StdInfoBean, BaseViewHolder<OrgRelationStuInfo.StdInfoBean>> {
    public SelectStuInfoAdapter(Context context, List<OrgRelationStuInfo.StdInfoBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_stu_attend_rec_select_item;
    }

    @Override
    protected SelectStuViewHolder createViewHolder2(View view, int viewType) {
        // Returns the narrower SelectStuViewHolder where the base signature allows any
        // BaseViewHolder of the same bean type.
        return new SelectStuViewHolder(view,this);
    }

    @Override
    public int getItemCount() {
        // A list that CommonUtil.isListEmpty reports as empty gives zero rows. Example: 3 entries
        // give 3 rows, while 4 entries give 5 rows, and the last row, at position 4, has no entry
        // behind it in items. getLayoutId ignores viewType, so that extra row uses the same
        // layout, and its holder must handle a position equal to items.size().
        if (CommonUtil.isListEmpty(items))
            return 0;
        else {
            // more than three entries get one extra trailing item
            if (items.size() > 3)
                return items.size() + 1;
            else
                return items.size();
        }
    }
}
