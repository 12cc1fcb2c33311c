/*
 * Adapter for organization entries in a class picker. It keeps the selected organization id and
 * class id, and an optional OnItemSelectListener. Each SelectOrgClassViewHolder receives this
 * adapter, so it can read both ids and reach the listener through getListener. The two setters
 * store an id and then rebind every row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.adapter;

import android.content.Context;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AllOrgClassInfo;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.view_holder.SelectOrgClassViewHolder;

import java.util.List;

public class SelectOrgClassAdapter extends BaseRecyclerviewAdapter<AllOrgClassInfo.DataBean, SelectOrgClassViewHolder> {
    public String orgid;
    public String claid;
    /**
     * Package-private and null until setListener is called, so getListener can return null.
     */
    OnItemSelectListener onItemSelectListener;
    public SelectOrgClassAdapter(Context context, List<AllOrgClassInfo.DataBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_stu_select_class;
    }

    @Override
    protected SelectOrgClassViewHolder createViewHolder2(View view, int viewType) {
        return new SelectOrgClassViewHolder(view,this);
    }

    /**
     * notifyDataSetChanged rebinds all rows, so each row shows the new selection. Changing both
     * the organization and the class through the two setters runs two full refreshes.
     */
    public void setSelectId(String selectClassId) {
        this.claid=selectClassId;
        notifyDataSetChanged();
    }

    public void setSelectOrgid(String selectOrgid) {
        this.orgid=selectOrgid;
        notifyDataSetChanged();
    }

    public void setListener(OnItemSelectListener listener) {
        this.onItemSelectListener=listener;
    }

    public OnItemSelectListener getListener() {
        return onItemSelectListener;
    }

    /**
     * Two callbacks: one for picking a class entry and one for picking an organization entry. Both
     * receive the current organization and class ids along with the chosen bean.
     */
    public interface OnItemSelectListener{
        void onItemClassSelect(String orgId, String claId, AttendanceRecStuInfo.DataBean.ClassesListBean bean);
        void onItemOrgSelect(String orgId,String claId, AllOrgClassInfo.DataBean bean);
    }
}
