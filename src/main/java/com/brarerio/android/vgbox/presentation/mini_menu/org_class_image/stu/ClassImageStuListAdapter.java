/*
 * Shows the student list for class images in a RecyclerView and tracks which rows are checked for
 * a multi-select action. Selection lives in a position-keyed map shared by the per-row toggle,
 * selectAll and cancelAll. Each of these reports the new count through the listener's onNumChange,
 * and getSelectData hands the same map to the caller. Rows whose status is "01" show a status
 * label and have their selector disabled, and selectAll skips them. Tapping a row passes the
 * bean's identifying and display fields, plus its position, to onItemClick.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassImageStuListBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.HistoryRecordCountView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassImageStuListAdapter extends RecyclerView.Adapter<ClassImageStuListAdapter.ClassImageStuListAdapterHolder> {
    /**
     * Held by reference rather than copied, so the caller's list is what gets displayed.
     */
    private List<ClassImageStuListBean.DataBean> mDataList;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Keys are adapter positions. An entry exists only for a checked row and its value is always
     * true, so the key count equals the selection count.
     */
    private Map<Integer,Boolean> map;

    private OnItemClickListener mOnItemClickListener;

    public ClassImageStuListAdapter(Context context, List<ClassImageStuListBean.DataBean> dataList) {
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
        mContext = context;
        map = new HashMap<>();
    }

    /**
     * Requires the listener to be set, since onNumChange is called without a null check; the same
     * holds for selectAll and the selector tap.
     */
    public void cancelAll(){
        map.clear();
        notifyDataSetChanged();
        mOnItemClickListener.onNumChange(0);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the live map, so later toggles change what a caller already holds.
     */
    public Map<Integer,Boolean> getSelectData(){
        return map;
    }

    /**
     * Rebuilds the map from scratch. With three rows where row 1 has status "01", the map ends as
     * keys {0, 2} and onNumChange receives 2. A null or empty list returns early without notifying
     * the listener.
     */
    public void selectAll(){
        if(mDataList == null || mDataList.size() ==0)return;
        map.clear();
        for(int i=0; i<mDataList.size();i++){
            //状态为"01"的学员不可选
            if(!"01".equals(mDataList.get(i).getStstatus())){
                map.put(i,true);
            }

        }
        notifyDataSetChanged();
        mOnItemClickListener.onNumChange(map.keySet().size());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ClassImageStuListAdapterHolder holder, final int position) {
        // Position 0 gets a drawable with only its bottom corners rounded; every other row gets
        // one rounded on all sides.
        holder.itemView.setBackground( mContext.getResources().getDrawable( position==0?R.drawable.shape_rectangle_bg_ffffff_bottom_radius_10:R.drawable.shape_rectangle_bg_ffffff_radius_10) );
        final ClassImageStuListBean.DataBean bean = mDataList.get(position);
        //状态为"01"的学员不可选
        if("01".equals(bean.getStstatus())){
            holder.mTvStudentStatus.setVisibility(View.VISIBLE);
            holder.mIvSelectStu.setEnabled(false);
        }else{
            holder.mTvStudentStatus.setVisibility(View.GONE);
            holder.mIvSelectStu.setEnabled(true);
        }

        // A new listener is set on each bind and captures this bind's position, so a recycled
        // holder always toggles the entry of the row it currently shows.
        holder.mIvSelectStu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the view first, then mirrors the state into the map. Unchecking removes
                // the key instead of storing false, so the key count stays equal to the number of
                // checked rows.
                holder.mIvSelectStu.setSelected(!holder.mIvSelectStu.isSelected());

                if(holder.mIvSelectStu.isSelected()){
                    map.put(position,true);
                }else {
                    map.remove(position);
                }
                mOnItemClickListener.onNumChange(map.keySet().size());

            }
        });

        // Holders are reused across rows, so the selected state must be reset from the map on
        // every bind; otherwise a checked look would carry over to another row.
        if(map != null && map.containsKey(position) && map.get(position)){
            holder. mIvSelectStu.setSelected(true);
        }else {
            holder.mIvSelectStu.setSelected(false);
        }

        PicassoUtil.showImageWithDefault(mContext,bean.getStupicurl(),holder.mIvAvatar,R.mipmap.students);

        // The red dot shows only when readflg equals "00"; any other value, including null, hides
        // it.
        holder.mViewRedPoint.setVisibility(TextUtils.equals(bean.getReadflg(),"00")?View.VISIBLE:View.GONE);
        if(!StringUtils.isEmptyString(bean.getStname())){
            holder.mTvStuName.setText(bean.getStname());
        }else {
            holder.mTvStuName.setText("暂无学员名");
        }

        //当发布条数大于0时展示时间
        if(StringUtils.isEmptyString(bean.getLasttime()) || bean.getSumSend()<=0){
            // Example: a row with sumSend 3 and a non-empty lasttime shows the formatted time,
            // while sumSend 0 leaves the time blank even when lasttime is set.
            holder.mTvTime.setText("");
        }else {
            holder.mTvTime.setText(TimeUtil.InformationTime(bean.getLasttime()));
        }

        if(!StringUtils.isEmptyString(bean.getClanams())){
            // Comma-separated class names are shown slash-separated, so "A,B" becomes "A/B".
            holder.mTvStuClass.setText(bean.getClanams().replace(",","/"));
        }else {
            holder.mTvStuClass.setText("暂无班级名");
        }

        holder.mTvCount.setText(String.valueOf(bean.getSumSend()));

        holder.mHrcvRecordSurvey.setStatus(bean.getMonthSum());


        // The row click listener is attached only if a listener was already set when the row was
        // bound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,bean.getClaids(),
                                                        bean.getStids(),
                                                    bean.getStupicurl(),
                                                    bean.getStname(),
                                                    bean.getSex(),
                                                    bean.getStuage(),
                                                    bean.getOrgname(),
                                                    bean.getClanams(),
                                                    bean.getStstatus(),
                                                    position);
                }
            });
        }
    }

    @Override
    public ClassImageStuListAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        ClassImageStuListAdapterHolder holder = new ClassImageStuListAdapterHolder(mInflater.inflate(R.layout.item_class_image_stu_page, parent, false));
        return holder;
    }

    /**
     * Implemented by the screen hosting the list. onNumChange receives the current selection count
     * after each toggle, cancelAll, or selectAll on a non-empty list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view,
                         String classId,
                         String studentIds,
                         String studentHead,
                         String studentName,
                         String studentGender,
                         String studentAge,
                         String orgName,
                         String claNames,
                         String studentStatus,
                         int adapterIndex);

        void onItemLongClick(View view, int position);

        void onNumChange(int selectNum);
    }

    /**
     * A non-static inner class whose view fields are filled by ButterKnife.bind in its
     * constructor.
     */
    class ClassImageStuListAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_stu)
        ImageView mIvSelectStu;
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.view_red_point)
        View mViewRedPoint;
        @BindView(R.id.tv_invite_name)
        TextView mTvStuName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_stu_class)
        TextView mTvStuClass;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.hrcv_record_survey)
        HistoryRecordCountView mHrcvRecordSurvey;
        @BindView(R.id.tv_student_status)
        TextView mTvStudentStatus;

        public ClassImageStuListAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
