/*
 * Shows a list of teacher entries in a RecyclerView, one row per element of the list given to the
 * constructor. onCreateViewHolder inflates a row whose views the holder binds at construction, and
 * onBindViewHolder fills them from the entry at that position, picking fallbacks for missing
 * fields. The list is held by reference, so callers that change it must notify the adapter. Row
 * taps and long presses go to an OnItemClickListener and the edit and delete icons to an
 * OnEditClickListener; a row gets handlers only if it is bound while the matching listener is set.
 */
package com.brarerio.android.vgbox.activity.createcampaign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

public class TeacherInfoAdapter extends RecyclerView.Adapter<TeacherInfoAdapter.TeacherInfoAdapterHolder>{
    private static final String TAG = TeacherInfoAdapter.class.getName();
    private List<TeacherMsgBean.DataBean> mDataList;
    private LayoutInflater mInflater;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public TeacherInfoAdapter(Context context, List<TeacherMsgBean.DataBean> dataList){
        this.mInflater=LayoutInflater. from(context);
        this.mDataList=dataList;
        this.context = context;

    }
    @Override
    public TeacherInfoAdapterHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because the RecyclerView adds the row itself.
        TeacherInfoAdapterHolder teacherInfoAdapterHolder = new TeacherInfoAdapterHolder(mInflater.inflate(
                R.layout.item_teacher_info, arg0, false));
        return teacherInfoAdapterHolder;
    }

    @Override
    public void onBindViewHolder(final TeacherInfoAdapterHolder holder, final int position) {
        final TeacherMsgBean.DataBean dataBean = mDataList.get(position);
        PicassoUtil.showImageWithDefault(context, dataBean.getNapicurl(), holder.mIvTeaAvatar, R.mipmap.teachers);
        // An empty or missing name falls back to a fixed text, so the name view never keeps a name
        // from a recycled row.
        if (StringUtils.isEmptyString(dataBean.getName())){
            holder.mTvTeaName.setText("机构管理员");
        }else {
            holder.mTvTeaName.setText(dataBean.getName());
        }
        // The label is hidden with GONE when empty instead of being left alone, because a recycled
        // holder may still show the label of the entry it held before.
        if (!StringUtils.isEmptyString(dataBean.getLabel())){
            holder.mTvTeaLabel.setText(dataBean.getLabel());
            holder.mTvTeaLabel.setVisibility(View.VISIBLE);
        }else {
            holder.mTvTeaLabel.setVisibility(View.GONE);
        }

        // Qualification text comes from the first source that yields something: the stored
        // qualification object if its toCamString is non-empty, otherwise the raw qualification
        // string, otherwise a fixed placeholder.
        if (dataBean.getTeachQualificationMsg() != null && !StringUtils.isEmptyString(dataBean.getTeachQualificationMsg().toCamString())){
            holder.mTvTeaQualification.setText(dataBean.getTeachQualificationMsg().toCamString());
        }else if (!StringUtils.isEmptyString(dataBean.getQualification())){
            // The raw value is read as a JSON array of strings, e.g. ["a","b"] becomes a
            // two-element array; malformed JSON makes fromJson throw.
            Gson gson = new Gson();
            String[] qualification = gson.fromJson(dataBean.getQualification(),String[].class);
            TeacherMsgBean.TeachQualificationMsg teachQualificationMsg = dataBean.getTeachQualificationMsg();

            if (teachQualificationMsg == null){
                teachQualificationMsg = new TeacherMsgBean.TeachQualificationMsg();
            }
            teachQualificationMsg.setmTeachQualification(qualification);
            // Storing the object back on the entry lets a later bind of the same entry take the
            // first branch instead of parsing again.
            dataBean.setTeachQulificationMsg(teachQualificationMsg);
            holder.mTvTeaQualification.setText(dataBean.getTeachQualificationMsg().toCamString());
        }else {
            holder.mTvTeaQualification.setText("暂无");
        }
        if (!StringUtils.isEmptyString(dataBean.getIntroduction())) {
            holder.mTvTeaIntro.setText(dataBean.getIntroduction());
        }else {
            holder.mTvTeaIntro.setText("暂无");
        }

        // Handlers read the position when the event fires instead of using the bind-time position
        // argument, which would be stale after rows are inserted or removed without a rebind.
        if(mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getLayoutPosition();
                    // This is the layout position at the moment of the click.
                    mOnItemClickListener.onItemClick(holder.itemView,holder.getLayoutPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView,holder.getLayoutPosition());
                    // Returning true consumes the long press, so no normal click follows when
                    // the finger lifts.
                    return true;
                }
            });
        }

        if(mOnEditClickListener!=null){
            holder.mIvEditInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnEditClickListener.onEditClick(holder.getLayoutPosition());
                }
            });

            holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The uid comes from the entry captured at bind time, while the position is
                    // read at click time.
                    mOnEditClickListener.onDeleteClick(holder.getLayoutPosition(),dataBean.getUid());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return mDataList.size();
    }

    /**
     * Holds the seven row views; ButterKnife.bind in the constructor fills the annotated fields,
     * so they are usable as soon as construction returns.
     */
    class TeacherInfoAdapterHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_tea_avatar)
        RoundImageViewEdge mIvTeaAvatar;
        @BindView(R.id.tv_tea_name)
        TextView mTvTeaName;
        @BindView(R.id.tv_tea_lable)
        TextView mTvTeaLabel;
        @BindView(R.id.iv_edit_tea_info)
        ImageView mIvEditInfo;
        @BindView(R.id.tv_tea_qualification)
        TextView mTvTeaQualification;
        @BindView(R.id.tv_tea_intro)
        TextView mTvTeaIntro;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        public TeacherInfoAdapterHolder(View arg0)
        {
            super(arg0);
            ButterKnife.bind(this,arg0);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }


    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        mOnEditClickListener = onEditClickListener;
    }

    private OnEditClickListener mOnEditClickListener;

    public interface OnEditClickListener{
        void onEditClick(int position);
        void onDeleteClick(int position,String uid);
    }
}
