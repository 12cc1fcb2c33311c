/*
 * Shows one row per student in a RecyclerView, mapping each WishesStudentBean.DataBean to an
 * avatar, name, age, gender marker, class name, phone and a send-message icon. The Context is
 * taken from the parent on the first onCreateViewHolder and reused by onBindViewHolder to load
 * avatars through PicassoUtil. Taps on the send icon go to the optional OnClickListener together
 * with the row position, and the caller decides what sending means.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.WishesStudentBean;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class WishesStudentsAdapter extends RecyclerView.Adapter<WishesStudentsAdapter.ViewHolder> {

    /**
     * Null until the first onCreateViewHolder, and binding uses it for image loading, which works
     * because RecyclerView creates a holder before it binds one.
     */
    private Context context;

    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener{
        void onSendMsgClick(View view,int position);
    }

    /**
     * Stored as given, so the caller's later edits to this list show up once the adapter is
     * notified.
     */
    private List<WishesStudentBean.DataBean> dataBeanList;

    public WishesStudentsAdapter(List<WishesStudentBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty RecyclerView rather than an exception.
        if(dataBeanList == null) return 0;
        return dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WishesStudentBean.DataBean dataBean = dataBeanList.get(position);
        PicassoUtil.showImage(context,dataBean.getPicurl(),holder.ivHead);
        holder.tvName.setText(dataBean.getStname());
        holder.tvAge.setText(dataBean.getAge());
        // Only sex code "02" sets the gender/age block to selected, while any other value,
        // including null, leaves it unselected.
        holder.llGenderAge.setSelected(TextUtils.equals(dataBean.getSex(),"02"));
        holder.tvClassName.setText(dataBean.getClaname());
        holder.tvPhone.setText(dataBean.getSendphone());
        // The icon is selected only when msgflg equals "01", so the same view reflects a student's
        // message flag.
        holder.mIvSendMsg.setSelected(TextUtils.equals(dataBean.getMsgflg(),"01"));
        // Each bind replaces the holder's click listener, so a recycled holder reports the
        // position it was most recently bound to.
        holder.mIvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps on the icon are ignored.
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
        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_holiday_wishes_student,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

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
        @BindView(R.id.iv_send_msg)
        ImageView mIvSendMsg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, and a missing id or wrong view type fails
            // here, at holder creation.
            ButterKnife.bind(this,itemView);
        }
    }
}
