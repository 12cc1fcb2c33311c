/*
 * Shows students waiting for class assignment in a RecyclerView and tracks which rows are checked
 * for a batch assignment, up to 35 of them. Clicking a row toggles its position in the selection
 * and redraws that row, then forwards the click to the optional listener. The allot-class text
 * forwards only its own click. The context is taken from the first parent seen in
 * onCreateViewHolder, and the limit toast uses it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_allot_class;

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

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogDetailsBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WaitingAllotClassAdapter extends RecyclerView.Adapter<WaitingAllotClassAdapter.ViewHolder> {
    private List<NoticeBoardBacklogDetailsBean.DataBean> dataBeanList;
    /**
     * Indexes into dataBeanList of the checked rows, in the order they were added; the code never
     * lets it grow past 35 entries.
     */
    private List<Integer> selectedPosition;
    /**
     * Null until onCreateViewHolder runs for the first time.
     */
    private Context context;
    private OnClickListener listener;

    public WaitingAllotClassAdapter(List<NoticeBoardBacklogDetailsBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        selectedPosition = new ArrayList<>();
    }

    /**
     * Toggles one position: a checked row is unchecked, and an unchecked row is checked unless 35
     * are already selected. For example, with 35 rows checked, clicking a new row shows the toast
     * and returns without redrawing. Clicking one of the checked rows still removes it.
     */
    public void addSelectedPosition(int position){
        if(selectedPosition.contains(position)){
            // Integer.valueOf makes this call remove(Object) rather than remove(int index). With
            // the list [7, 3] and position 3, it removes the value 3 instead of the element at
            // index 3.
            selectedPosition.remove(Integer.valueOf(position));
        }else{
            if(selectedPosition.size() >= 35){
                ToastUtil.toastCenter(context,"批量分班最多只能选择35人");
                return;
            }
            selectedPosition.add(position);
        }
        // Redraws only this row, so its checkbox picks up the new selected state in
        // onBindViewHolder.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Returns the live list rather than a copy, so callers see later toggles and can change the
     * selection directly.
     */
    public List<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Replaces the selection. When selecting, it takes the first min(size, 35) rows: 50 rows give
     * positions 0 to 34, and 10 rows give 0 to 9.
     */
    public void selectAll(boolean selected){
        selectedPosition.clear();
        if(selected){
            for(int i = 0; i < (dataBeanList.size() < 35 ? dataBeanList.size() : 35); i++){
                selectedPosition.add(i);
            }
        }
        // The whole list is redrawn because any row may have changed state.
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NoticeBoardBacklogDetailsBean.DataBean dataBean = dataBeanList.get(position);
        holder.mTvName.setText(dataBean.stname);
        // The container's selected state is true only when sex equals SEX_WOMAN, so the layout can
        // style the two cases differently.
        holder.mLlGenderAge.setSelected(TextUtils.equals(dataBean.sex, Constants.SEX_WOMAN));
        holder.mTvAge.setText(TextUtils.isEmpty(dataBean.age) ? "-" : dataBean.age);
        holder.mTvContactPhone.setText(TextUtils.isEmpty(dataBean.sendphone) ? "暂无手机号" : dataBean.sendphone);
        holder.mLlPayCourse.setVisibility(TextUtils.isEmpty(dataBean.claname) ? View.GONE : View.VISIBLE);
        holder.mTvPayCourse.setText(dataBean.claname);
        // A money value of 0 or below hides the payment row, although the text is still set.
        holder.mLlPayMoney.setVisibility(dataBean.actualmoney > 0 ? View.VISIBLE : View.GONE);
        holder.mTvPayMoney.setText("￥"+String.valueOf(dataBean.actualmoney));
        holder.mIvCk.setSelected(selectedPosition.contains(position));
        // Both listeners capture the position value passed to this bind call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle runs before the listener is called, so onItemClick sees the updated
                // selection, unless the 35 cap blocked the change.
                addSelectedPosition(position);
                if(listener != null){
                    listener.onItemClick(position);
                }
            }
        });
        holder.mTvAllotClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onAllotClassClick(position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept from the first parent only, and reused for inflation and for the toast.
        if(context == null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_waiting_allot_class,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and are read directly by the
     * adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ck)
        ImageView mIvCk;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout mLlGenderAge;
        @BindView(R.id.tv_contact_phone_hint)
        TextView mTvContactPhoneHint;
        @BindView(R.id.tv_contact_phone)
        TextView mTvContactPhone;
        @BindView(R.id.ll_contact_phone)
        LinearLayout mLlContactPhone;
        @BindView(R.id.tv_pay_course_hint)
        TextView mTvPayCourseHint;
        @BindView(R.id.tv_pay_course)
        TextView mTvPayCourse;
        @BindView(R.id.ll_pay_course)
        LinearLayout mLlPayCourse;
        @BindView(R.id.tv_pay_money_hint)
        TextView mTvPayMoneyHint;
        @BindView(R.id.tv_pay_money)
        TextView mTvPayMoney;
        @BindView(R.id.ll_pay_money)
        LinearLayout mLlPayMoney;
        @BindView(R.id.tv_allot_class)
        TextView mTvAllotClass;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives row clicks and allot-class clicks, each with the adapter position of the row.
     */
    public interface OnClickListener {
        void onItemClick(int position);
        void onAllotClassClick(int position);
    }

}
