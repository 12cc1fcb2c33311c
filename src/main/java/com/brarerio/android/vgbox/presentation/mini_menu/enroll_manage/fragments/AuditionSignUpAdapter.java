/*
 * Shows one card per student record in a RecyclerView, turning each record's coded fields into
 * display text. The list passed to the constructor is held, not copied, so its owner changes it
 * and then calls notifyDataSetChanged. onCreateViewHolder inflates the item layout and keeps the
 * first parent's Context, which onBindViewHolder later needs for colour lookups. onBindViewHolder
 * fills every view and routes the row click to the OnClickListener when one is set.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.PotentialStudentCommitBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

public class AuditionSignUpAdapter extends RecyclerView.Adapter<AuditionSignUpAdapter.ViewHolder> {

    private List<EnrollManageStudentsBean.ListBean> dataBeanList;
    private Context context;
    private OnClickListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no holder is bound.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public AuditionSignUpAdapter(List<EnrollManageStudentsBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each text and visibility is set on every branch below because holders are reused, so
        // skipping a branch would leave the previous record's value on screen.
        EnrollManageStudentsBean.ListBean dataBean=dataBeanList.get(position);
        holder.tvName.setText(dataBean.getEname());
        // The selected state marks records whose sex equals the woman constant; any other value,
        // null included, leaves it unselected.
        holder.llGenderAge.setSelected(TextUtils.equals(dataBean.getSex(),Constants.SEX_WOMAN));

        //用户年龄为空、为-时，展示生日换算后的年龄
        if(TextUtils.isEmpty(dataBean.getAge())||TextUtils.equals(dataBean.getAge(),"-")){
            if(!TextUtils.isEmpty(dataBean.getBirthday())){
                holder.tvAge.setText(CommonUtil.calculateAgeByBirth(dataBean.getBirthday()));
            }else {
                holder.tvAge.setText("-");
            }
            //用户年龄为0但是拥有月龄的，年龄展示月龄
        }else if(Integer.valueOf(dataBean.getAge())==0&&!TextUtils.isEmpty(dataBean.getAgemonth())){
            holder.tvAge.setText(dataBean.getAgemonth()+"个月");
            //年龄正常的
        }else {
            holder.tvAge.setText(dataBean.getAge());
        }
        holder.tvUpdateTime.setText(TimeUtil.InformationTime(dataBean.getUpdatetime())+"更新");
        // Entry type codes 01 to 05 each name a source; any other code, null included, shows the
        // generic other-source text.
        if(TextUtils.equals(dataBean.getEntrytype(),"01")){
            holder.tvComeFrom.setText("来自手动录入");
        }else if(TextUtils.equals(dataBean.getEntrytype(),"02")){
            holder.tvComeFrom.setText("来自扫码填表");
        }else if(TextUtils.equals(dataBean.getEntrytype(),"03")){
            holder.tvComeFrom.setText("来自预约咨询");
        }else if(TextUtils.equals(dataBean.getEntrytype(),"04")){
            holder.tvComeFrom.setText("来自招生报名");
        }else if(TextUtils.equals(dataBean.getEntrytype(),"05")){
            holder.tvComeFrom.setText("来自拼团活动");
        }else {
            holder.tvComeFrom.setText("其他来源");
        }

        // A non-empty priority adds a separator dot after the follower name so the priority label
        // reads as its continuation; the dot is added even when the code is not 01 to 03 and the
        // label ends up blank.
        if(!TextUtils.isEmpty(dataBean.getPriority())){
            holder.tvTeacherName.setText(dataBean.getFollowname()+"·");
        }else {
            holder.tvTeacherName.setText(dataBean.getFollowname());
        }
        // Priority codes 01, 02 and 03 each get a label and a colour; any other value only blanks
        // the label text.
        if(TextUtils.equals(dataBean.getPriority(),"01")){
            holder.tvPriority.setText("快速跟进");
            // context is non-null here because RecyclerView calls onCreateViewHolder before it
            // binds any holder.
            holder.tvPriority.setTextColor(context.getResources().getColor(R.color.weilai_color_112));
        }else if(TextUtils.equals(dataBean.getPriority(),"02")){
            holder.tvPriority.setText("正常跟进");
            holder.tvPriority.setTextColor(context.getResources().getColor(R.color.weilai_color_117));
        }else if(TextUtils.equals(dataBean.getPriority(),"03")){
            holder.tvPriority.setText("长期跟进");
            holder.tvPriority.setTextColor(context.getResources().getColor(R.color.list_item_title_txt_color_9));
        }else {
            holder.tvPriority.setText("");
        }
        holder.tvListenTime.setText(TimeUtil.changeTimePattern(dataBean.getTrytime(),"yyyy-MM-dd","M月d日"));
        holder.tvListenCourse.setText(dataBean.getTryclaname());
        //由于跟进记录的remarks直接取出来的是json格式的数据，因此转成实体展示
        if(!TextUtils.isEmpty(dataBean.getRemarks())){
            // The anonymous TypeToken subclass carries the ContentBean type to Gson; only its text
            // content is shown, and a blank text hides the view just as an empty remark does.
            PotentialStudentCommitBean.ContentBean remarkBean=new Gson().fromJson(dataBean.getRemarks(),new TypeToken<PotentialStudentCommitBean.ContentBean>(){}.getType());
            if(!TextUtils.isEmpty(remarkBean.getTextContent())){
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(remarkBean.getTextContent());
            }else {
                holder.tvContent.setVisibility(View.GONE);
            }
        }else {
            holder.tvContent.setVisibility(View.GONE);
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; the position passed is the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(view,position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(context==null){
            context=parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_listen_sign_up, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The fields are package-private so the generated binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout llGenderAge;
        @BindView(R.id.tv_update_time)
        TextView tvUpdateTime;
        @BindView(R.id.tv_listen_time)
        TextView tvListenTime;
        @BindView(R.id.tv_listen_course)
        TextView tvListenCourse;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_come_from)
        TextView tvComeFrom;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_priority)
        TextView tvPriority;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The position indexes the same list the adapter was built with.
     */
    public interface OnClickListener{
        void onItemClick(View view,int position);
    }

}
