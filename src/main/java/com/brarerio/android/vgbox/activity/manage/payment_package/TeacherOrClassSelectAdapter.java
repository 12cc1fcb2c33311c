/*
 * Shows a mixed list of teachers and classes as rows in a selection list. Each row's type is
 * chosen from the class of its element. A teacher row fills in the name, phone and avatar image. A
 * class row shows only the name and hides the avatar and phone views. Tapping a row passes only
 * its position to the listener, so the caller must look the element up in its own list.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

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
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.FindClassByCourseIdResponse;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class TeacherOrClassSelectAdapter extends RecyclerView.Adapter<TeacherOrClassSelectAdapter.ItemViewHolder>{

    private Context context;
    /**
     * A raw list that may mix teacher and class beans, since getItemViewType checks each element's
     * class on its own.
     */
    private List list;
    private DialogUtil.OnPositionClickListener listener;
    /**
     * View type ids compared in onBindViewHolder; any element of another class falls back to the
     * default view type instead.
     */
    private final int TYPE_TEACHER = 10;
    private final int TYPE_CLASS = 11;
    public TeacherOrClassSelectAdapter(Context context, List list, DialogUtil.OnPositionClickListener listener){
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_select_teacher_or_class,parent,false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Every row inflates the same layout, so a recycled class row has its avatar and phone
        // hidden; both are set back to VISIBLE here for teacher rows.
        if(holder.getItemViewType() == TYPE_TEACHER){
            TeacherMsgBean.DataBean bean = (TeacherMsgBean.DataBean) list.get(position);
            // Concatenating with "" turns a null name or phone into the text "null" rather than
            // failing.
            holder.tvName.setText("" + bean.getName());
            holder.tvPhone.setText("" + bean.getTecphone());
            PicassoUtil.showImageWithDefault(context, StringUtils.handleString(bean.getNapicurl()),holder.ivAvatar,R.mipmap.teachers);
            holder.ivAvatar.setVisibility(View.VISIBLE);
            holder.tvPhone.setVisibility(View.VISIBLE);
        }else if(holder.getItemViewType() == TYPE_CLASS){
            FindClassByCourseIdResponse.ClassBean bean = (FindClassByCourseIdResponse.ClassBean) list.get(position);
            holder.tvName.setText("" + bean.claname);
            holder.ivAvatar.setVisibility(View.GONE);
            holder.tvPhone.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener((view)->{onItemClick(position,view);});
    }

    @Override
    public int getItemViewType(int position) {
        if(list.get(position) instanceof TeacherMsgBean.DataBean){
            return TYPE_TEACHER;
        }else if(list.get(position) instanceof FindClassByCourseIdResponse.ClassBean){
            return TYPE_CLASS;
        }
        // Elements of any other class get the default view type 0. For that type, onBindViewHolder
        // only sets the click listener and leaves whatever text the recycled views held before.
        return super.getItemViewType(position);
    }

    /**
     * A null listener makes taps do nothing; the view argument is not used.
     */
    private void onItemClick(int position,View view){
        if(listener != null){
            listener.onClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound and getItemViewType is never asked for
        // a position.
        return list == null ?  0 : list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_dialog_select_teacher_or_class_name) TextView tvName;
        @BindView(R.id.tv_item_dialog_select_teacher_or_class_phone) TextView tvPhone;
        @BindView(R.id.iv_item_dialog_select_teacher_or_class_avatar) ImageView ivAvatar;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
