/*
 * Shows classrooms as a tappable list and tracks which ones are checked, keyed by each item's
 * crid. When a row is bound it reads the shared selectIds set to draw its checkbox. A tap toggles
 * the checkbox, updates the set through setSelcetId or removeSelectId, and redraws that row. Those
 * two methods, removeAllSelected and setSelectAll report the new count to dateChangeListener.
 * getSelectClassroomData turns the chosen ids back into id-to-name pairs.
 */
package com.brarerio.android.vgbox.activity.course.new_course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseScheduleAddressListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class SelectClassRoomAdapter extends BaseRecyclerviewAdapter<CourseScheduleAddressListBean.ListBean,BaseViewHolder<CourseScheduleAddressListBean.ListBean>> {


        /**
         * A LinkedHashSet keeps ids unique and in the order they were checked.
         */
        private LinkedHashSet<String> selectIds =  new  LinkedHashSet<String>();


    public SelectClassRoomAdapter(Context context, List<CourseScheduleAddressListBean.ListBean> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder createViewHolder2(View v, int viewType) {
        return new SelectClassRoomAdapter.AddressViewHolder(v,this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_select_classroom;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    public void setSelcetId(String id) {
        // Null or empty ids are never stored, and the listener is not called for them.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        selectIds.add(id);
        if (dateChangeListener != null) {
            // This fires even when the id was already present, with the unchanged count.
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }

    }

    //获取选中的教室id 和教室名称
    public HashMap<String,String> getSelectClassroomData(){
        HashMap<String, String> map = new HashMap<>();
        //在所有返回的数据内循环 和 返回的唯一 id比较 ， 如果相等 返回
        if (selectIds.size()>0){
            // The selection is walked in checking order, and each id takes the classroom of the
            // first item with the same crid; ids that match no item are left out. Example:
            // selection {"7","9"} with only crid "7" in items gives {"7" -> that item's
            // classroom}. The HashMap does not keep the order.
            for (String id : selectIds) {
                for (CourseScheduleAddressListBean.ListBean subject : items) {
                    if ( TextUtils.equals(subject.crid, id)){
                        map.put(id, subject.classroom);
                        break;
                    }
                }
            }
        }
        return map;
    }


    /**
     * Non-static, so it reads mMoreOperationsListener of the enclosing adapter.
     */
    class AddressViewHolder extends BaseViewHolder<CourseScheduleAddressListBean.ListBean> {

        @BindView(R.id.checkbox)
        ImageView mCheckbox;
        @BindView(R.id.fl_ck)
        FrameLayout mFlCk;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.fl_close)
        FrameLayout mFlClose;
        @BindView(R.id.v_divider)
        View mVDivider;

        AddressViewHolder(View inflate, BaseRecyclerviewAdapter adapter) {
            super(inflate, adapter);
            ButterKnife.bind(this, inflate);
        }
        @Override
        protected void refresh(List<CourseScheduleAddressListBean.ListBean> integerList, int position) {
            CourseScheduleAddressListBean.ListBean dataBean = integerList.get(position);

            // The close button gets a handler only if a listener was set before this row was
            // bound; rows bound earlier pick it up on their next bind.
            if (mMoreOperationsListener != null) {
                mFlClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onDeleteClick(position);
                    }
                });
            }

            mTvName.setText(dataBean.classroom);


            final String crid = dataBean.crid;
            // The checkbox state comes from the shared set rather than the view, so a recycled row
            // shows the state of the item it now holds.
            mCheckbox.setSelected(((SelectClassRoomAdapter)adapter).getSelectIDs().contains(crid));


            //item点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view flips first, then the set is updated, which also reports the count.
                    if (mCheckbox.isSelected()) {
                        mCheckbox.setSelected(false);
                        ((SelectClassRoomAdapter) adapter).removeSelectId(crid);
                    } else {
                        mCheckbox.setSelected(true);
                        ((SelectClassRoomAdapter) adapter).setSelcetId(crid);
                    }
                    // Only this row is redrawn, with the position text passed as the change
                    // payload.
                    adapter.notifyItemChanged(position, position + "");

                }

            });
        }
    }

    private MoreOperationsListener mMoreOperationsListener;

    public void setMoreOperationsListener( MoreOperationsListener listener) {
        mMoreOperationsListener = listener;
    }

    public interface MoreOperationsListener {

        void onImproveClick(int position);

        void onDeleteClick(int position);
    }



    public LinkedHashSet<String> getSelectIDs() {
        return selectIds;
    }

    @Override
    public void removeAllSelected() {
        selectIds.clear();
        // Every row is rebound so all checkboxes clear, then 0 is reported.
        notifyDataSetChanged();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    public void removeSelectId(String id) {
        // No empty check here; removing an absent id still reports the count.
        selectIds.remove(id);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    public void setSelectIds(LinkedHashSet<String> selectIds) {
        // The given ids are copied in and all rows redrawn; the count listener is not called here.
        this.selectIds.clear();
        this.selectIds.addAll(selectIds);
        notifyDataSetChanged();
    }
    @Override
    public void setSelectAll() {
        // Every non-empty crid is added to what is already selected. Example: selection {"3"} and
        // crids "1", "", "2" give {"3","1","2"}, and the listener gets 3.
        for (CourseScheduleAddressListBean.ListBean data : items) {
            if (!TextUtils.isEmpty(data.crid)) {
                selectIds.add(data.crid);
            }
        }
        notifyDataSetChanged();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

}
