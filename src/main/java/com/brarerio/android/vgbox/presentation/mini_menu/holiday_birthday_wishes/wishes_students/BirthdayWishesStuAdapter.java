/*
 * Binds a list of student records to rows of list_item_holiday_wishes_student, one row per list
 * entry. onCreateViewHolder takes the Context from the first parent it sees and keeps it, and
 * onBindViewHolder later reuses it to load each head picture through PicassoUtil. The send-message
 * icon is the only interactive part of a row. Its click is passed, with the bound position, to
 * whatever OnClickListener was set, and with none set the click does nothing.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.wishes_students;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.WishesStudentBean;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

/**
 * The students of the birthday wishes list: one row per student, its icon selected when the
 * student gets a birthday wish (birthmsg "01"); taps on the icon go to the listener.
 */
public class BirthdayWishesStuAdapter extends RecyclerView.Adapter<BirthdayWishesStuAdapter.ViewHolder> {

    /**
     * Set lazily in onCreateViewHolder and null until the first holder is made. onBindViewHolder
     * relies on it, which works because RecyclerView always creates a holder before binding it.
     */
    private Context context;

    /**
     * Optional and may stay null; the icon click checks it each time rather than when the row is
     * bound.
     */
    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener{
        void onSendMsgClick(View view,int position);
    }

    /**
     * The caller's list is stored by reference, so later changes to it show only after the caller
     * notifies the adapter.
     */
    private List<WishesStudentBean.DataBean> dataBeanList;

    public BirthdayWishesStuAdapter(List<WishesStudentBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data has arrived.
        if(dataBeanList == null) return 0;
        return dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WishesStudentBean.DataBean dataBean = dataBeanList.get(position);
        PicassoUtil.showImage(context,dataBean.getPicurl(),holder.ivHead);
        holder.tvName.setText(dataBean.getStname());
        holder.tvAge.setText(dataBean.getAge());
        // Selected only when sex is exactly "02". Any other value, null included, clears the
        // selection, because TextUtils.equals accepts null on both sides.
        holder.llGenderAge.setSelected(TextUtils.equals(dataBean.getSex(),"02"));
        holder.tvClassName.setText(dataBean.getClaname());
        holder.tvPhone.setText(dataBean.getSendphone());
        // Set on every bind, not only when true, because recycled holders would otherwise keep the
        // selected state of an earlier row.
        holder.mIvSendMsg.setSelected(TextUtils.equals(dataBean.getBirthmsg(),"01"));
        holder.mIvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSendMsgClick(v,position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(context == null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_holiday_wishes_student,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        CircleImageView ivHead;
        TextView tvName;
        TextView tvAge;
        LinearLayout llGenderAge;
        TextView tvClassName;
        TextView tvPhone;
        ImageView mIvSendMsg;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAge = itemView.findViewById(R.id.tv_age);
            llGenderAge = itemView.findViewById(R.id.ll_gender_age);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            tvPhone = itemView.findViewById(R.id.tv_last_login);
            mIvSendMsg = itemView.findViewById(R.id.iv_send_msg);
        }
    }
}
