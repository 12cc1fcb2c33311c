/*
 * Shows a list of student records as RecyclerView rows and passes taps on a row to a listener.
 * onCreateViewHolder inflates the row layout and keeps the parent's Context. onBindViewHolder
 * needs that Context for image loading and color lookups, so binding relies on a holder having
 * been created first. Each bind fills the row from the record at that position and picks fallback
 * text and colors for empty fields.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.optimize_stu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.WishesStudentBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class OptimizeStudentAdapter extends RecyclerView.Adapter<OptimizeStudentAdapter.ViewHolder>{

    private Context context;
    /**
     * Kept by reference rather than copied; getItemCount reads its size on every call.
     */
    private List<WishesStudentBean.DataBean> dataBeanList;
    /**
     * Optional; row taps are ignored while it is null.
     */
    private OnClickListener listener;

    public OptimizeStudentAdapter(List<WishesStudentBean.DataBean> dataBeanList){
        this.dataBeanList=dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        WishesStudentBean.DataBean dataBean=dataBeanList.get(position);
        PicassoUtil.showImage(context,dataBean.getPicurl(),holder.ivHead);
        holder.tvName.setText(dataBean.getStname());
        // Age text comes from the first source that has a value: the age field, else an age
        // computed from the birthday, else a dash. For example, an empty age with a non-empty
        // birthday shows the CommonUtil.calculateAgeByBirth result.
        if (!TextUtils.isEmpty(dataBean.getAge())){
            holder.tvAge.setText(dataBean.getAge());
        }else {
            if(!TextUtils.isEmpty(dataBean.getBirthday())){
                holder.tvAge.setText(CommonUtil.calculateAgeByBirth(dataBean.getBirthday()));
            }else {
                holder.tvAge.setText("-");
            }
        }
        // Selected is true only when sex equals "02" exactly; null or any other value clears it,
        // which also resets a recycled row.
        holder.llGenderAge.setSelected(TextUtils.equals(dataBean.getSex(), "02"));
        holder.tvClassName.setText(dataBean.getClaname());
        // Phone and birthday each show either their value in one color or fixed placeholder text
        // in another. Both branches set the color, so a recycled row never keeps the previous
        // record's color.
        if (!TextUtils.isEmpty(dataBean.getSendphone())){
            holder.tvPhone.setText(dataBean.getSendphone());
            holder.tvPhone.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
        }else {
            holder.tvPhone.setText("暂无手机号");
            holder.tvPhone.setTextColor(context.getResources().getColor(R.color.weilai_color_112));
        }
        if (!TextUtils.isEmpty(dataBean.getBirthday())){
            holder.tvBirthday.setText(dataBean.getBirthday());
            holder.tvBirthday.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
        }else {
            holder.tvBirthday.setText("暂无生日信息");
            holder.tvBirthday.setTextColor(context.getResources().getColor(R.color.weilai_color_112));
        }

        // A new click listener is attached on every bind and captures this bind's position. It
        // checks for a listener at tap time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onItemClick(view,position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the first parent only, then reused for every later row and bind.
        if (context==null){
            context=parent.getContext();
        }
        View view= LayoutInflater.from(context).inflate(R.layout.list_item_optimize_student,parent,false);
        return new ViewHolder(view);
    }

    /**
     * ButterKnife.bind fills the annotated package-private fields, and the binding class assigns
     * them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout llGenderAge;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_last_login)
        TextView tvPhone;
        @BindView(R.id.tv_birthday)
        TextView tvBirthday;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface OnClickListener{
        void onItemClick(View v,int position);
    }
}
