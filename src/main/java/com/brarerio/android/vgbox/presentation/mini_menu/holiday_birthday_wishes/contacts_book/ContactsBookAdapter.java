/*
 * Shows one row per student record in a RecyclerView and passes taps back through OnClickListener.
 * onCreateViewHolder inflates the row layout and captures the Context from the parent.
 * onBindViewHolder then uses that Context for images and colors while it fills each field from the
 * DataBean at that position. It picks fallback text when age, phone or birthday are empty. The
 * list passed to the constructor is stored by reference, so later changes to it show once the
 * adapter is notified.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book;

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

public class ContactsBookAdapter extends RecyclerView.Adapter<ContactsBookAdapter.ViewHolder> {

    /**
     * This is stored by reference; a null list gives zero rows in getItemCount.
     */
    private List<WishesStudentBean.DataBean> dataBeanList;
    /**
     * It is set on the first onCreateViewHolder call and kept afterwards. onBindViewHolder relies
     * on it already being set, because it reads resources and loads images through it.
     */
    private Context context;
    /**
     * It may stay null; both click handlers check it before calling.
     */
    private OnClickListener listener;

    public ContactsBookAdapter(List<WishesStudentBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : this.dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        WishesStudentBean.DataBean dataBean = dataBeanList.get(position);
        PicassoUtil.showImage(context, dataBean.getPicurl(), holder.ivHead);
        holder.tvName.setText(dataBean.getStname());
        // The age text comes from the age field first. If that is empty,
        // CommonUtil.calculateAgeByBirth computes it from the birthday. If both are empty, "-" is
        // shown.
        if (!TextUtils.isEmpty(dataBean.getAge())) {
            holder.tvAge.setText(dataBean.getAge());
        } else if (!TextUtils.isEmpty(dataBean.getBirthday())) {
            holder.tvAge.setText(CommonUtil.calculateAgeByBirth(dataBean.getBirthday()));
        } else {
            holder.tvAge.setText("-");
        }
        // The gender/age block is selected only when sex equals "02"; every other value, including
        // null, leaves it unselected.
        holder.llGenderAge.setSelected(TextUtils.equals("02", dataBean.getSex()));
        holder.tvClassName.setText(dataBean.getClaname());
        // An empty or null phone shows a placeholder text in weilai_color_112; otherwise the
        // number shows in weilai_color_104.
        if (TextUtils.isEmpty(dataBean.getSendphone())) {
            holder.tvPhone.setText("暂无手机号码");
            holder.tvPhone.setTextColor(context.getResources().getColor(R.color.weilai_color_112));
        } else {
            holder.tvPhone.setText(dataBean.getSendphone());
            holder.tvPhone.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
        }
        holder.tvMsgNum.setText(String.valueOf(dataBean.getBlessnum()));
        // The view is selected only for a positive count. For example, 3 shows "3" selected, and 0
        // shows "0" unselected.
        holder.tvMsgNum.setSelected(dataBean.getBlessnum() > 0);
        if (TextUtils.isEmpty(dataBean.getBirthday())) {
            holder.tvBirthday.setText("暂无生日信息");
            holder.tvBirthday.setTextColor(context.getResources().getColor(R.color.weilai_color_112));
        } else if (!TextUtils.isEmpty(dataBean.getBirthday())) {
            // A non-empty birthday is shown with a fixed label prefix in weilai_color_104, and the
            // empty case uses weilai_color_112.
            holder.tvBirthday.setText("生日" + dataBean.getBirthday());
            holder.tvBirthday.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
        }
        // The send-message area is selected only when birthmsg equals "01".
        holder.llSendMsg.setSelected(TextUtils.equals(dataBean.getBirthmsg(), "01"));
        // The listener field is read at click time, not bind time, so a listener set after binding
        // still receives clicks. The position reported is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        holder.llSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSendMsgClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the first parent's Context is kept; later parents do not replace it.
        if (context == null) {
            context = parent.getContext();
        }
        // Passing false for attachToRoot lets RecyclerView add the row itself while the row still
        // gets the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_holiday_birthday_wishes_contact, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_msg_num)
        TextView tvMsgNum;
        @BindView(R.id.ll_send_msg)
        LinearLayout llSendMsg;
        @BindView(R.id.tv_birthday)
        TextView tvBirthday;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills every @BindView field from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * These are callbacks for a tap on the whole row and on the send-message area. Both receive
     * the clicked view and the position captured at bind time.
     */
    public interface OnClickListener {

        public void onItemClick(View view, int position);

        public void onSendMsgClick(View view, int position);
    }
}
