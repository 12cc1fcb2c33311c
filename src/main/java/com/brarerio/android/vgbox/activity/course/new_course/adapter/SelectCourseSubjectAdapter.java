/*
 * Lists course subjects and tracks the chosen ones by sid in a shared set, in either multi-select
 * or single-select mode. When a row is bound it reads the set to draw its tick. A tap toggles the
 * tick and calls setSelcetId or removeSelectId, which update the set and report the count to
 * dateChangeListener. In single-select mode each new pick replaces the last one and the edit icon
 * is hidden. getSelectSubjectData maps the chosen sids back to subject names.
 */
package com.brarerio.android.vgbox.activity.course.new_course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseSubject;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class SelectCourseSubjectAdapter extends BaseRecyclerviewAdapter<CourseSubject.DataBean,BaseViewHolder<CourseSubject.DataBean>> {


    /**
     * Once setSingleSelect turns this on, nothing here turns it off.
     */
    private boolean singleSelect = false;

    private LinkedHashSet<String> selectIds =  new  LinkedHashSet<String>();


    public SelectCourseSubjectAdapter(Context context, List<CourseSubject.DataBean> data) {
        super(context, data);
    }

    @Override
    protected BaseViewHolder<CourseSubject.DataBean> createViewHolder2(View v, int viewType) {
        return new SelectCourseSubjectAdapter.CourseSubjectViewHolder(v,this);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_select_course_subject;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class CourseSubjectViewHolder extends BaseViewHolder<CourseSubject.DataBean> {

        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_course_title)
        TextView mTvCourseTitle;
        @BindView(R.id.iv_edit)
        ImageView mIvEdit;

        CourseSubjectViewHolder(View inflate,BaseRecyclerviewAdapter adapter) {
            super(inflate,adapter);
            ButterKnife.bind(this, inflate);
        }


        @Override
        protected void refresh(List<CourseSubject.DataBean> integerList, int position) {
            CourseSubject.DataBean dataBean = integerList.get(position);
            mTvCourseTitle.setText(dataBean.sname);


            // This is read at bind time, so setSingleSelect must be called before rows are shown
            // for the edit icon to be hidden. Otherwise the icon is handed to the base class's
            // setClickItemView.
            if(singleSelect) {
                mIvEdit.setVisibility(View.GONE);
            } else {
                //编辑事件
                setClickItemView(mIvEdit);
            }

            final String sid = dataBean.sid;
            // The tick comes from the shared set, so recycled rows show the state of their current
            // item.
            mIvSelect.setSelected(((SelectCourseSubjectAdapter)adapter).getSelectIDs().contains(sid));


            //item点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIvSelect.isSelected()) {
                        mIvSelect.setSelected(false);
                        ((SelectCourseSubjectAdapter) adapter).removeSelectId(sid);
                    } else {
                        mIvSelect.setSelected(true);
                        ((SelectCourseSubjectAdapter) adapter).setSelcetId(sid);
                    }
                    // setSelcetId has already redrawn every row; this then redraws the tapped row
                    // with its position text as payload.
                    adapter.notifyItemChanged(position, position + "");

                }

            });
        }
    }

    public void setSingleSelect() {
        singleSelect = true;
    }

    public void setSelcetId(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        // Example: in single-select mode with {"s1"}, tapping the row for "s2" clears the set
        // first, leaving {"s2"}.
        if(singleSelect) {
            selectIds.clear();
        }
        selectIds.add(id);
        // All rows are rebound, so in single-select mode the previously ticked row loses its tick.
        notifyDataSetChanged();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }
    //获取选中的科目名称 和 id  存在 hashMap
    public HashMap<String,String> getSelectSubjectData(){
        HashMap<String, String> map = new HashMap<>();
        //在所有返回的数据内循环 和 返回的唯一 id比较 ， 如果相等 返回
        if (selectIds.size()>0){
            // For each chosen sid, in selection order, the first item with that sid supplies the
            // name. Sids that match no item are dropped, and the HashMap loses the order.
            for (String id : selectIds) {
                for (CourseSubject.DataBean subject : items) {
                    if ( TextUtils.equals(subject.sid, id)){
                        map.put(id, subject.sname);
                        break;
                    }
                }
            }
        }
        return map;
    }


    public LinkedHashSet<String> getSelectIDs() {
        return selectIds;
    }

    @Override
    public void removeAllSelected() {
        // The set is cleared, every row is rebound and 0 is reported.
        selectIds.clear();
        notifyDataSetChanged();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    public void removeSelectId(String id) {
        // Nothing is redrawn here, since the tapping row redraws itself. The count is reported
        // even when the id was absent.
        selectIds.remove(id);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    public void setSelectIds(LinkedHashSet<String> selectIds) {
        // The given ids are copied in and every row is redrawn; the count listener is not called.
        this.selectIds.clear();
        this.selectIds.addAll(selectIds);
        notifyDataSetChanged();
    }
    @Override
    public void setSelectAll() {
        // This also runs in single-select mode and adds every non-empty sid.
        for (CourseSubject.DataBean data : items) {
            if (!TextUtils.isEmpty(data.sid)) {
                selectIds.add(data.sid);
            }
        }
        notifyDataSetChanged();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

}
