/*
 * Lists intention courses as tappable rows, any number of which can be selected and deselected.
 * The selection is kept as a list of adapter positions. A tap calls addSelectPosition, which
 * toggles the position and asks RecyclerView to rebind that row. onBindViewHolder then marks the
 * row selected if its position is in the list, and callers read the selection through
 * getSelectPosition.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.EnrollIntentionCourseBean;

import java.util.ArrayList;
import java.util.List;

public class IntentionCourseAdapter extends RecyclerView.Adapter<IntentionCourseAdapter.ViewHolder> {

    private List<EnrollIntentionCourseBean.ListBean> dataBeanList;

    /**
     * Selected positions in tap order; the toggle in addSelectPosition keeps each position in the
     * list at most once.
     */
    private List<Integer> positionList;

    private Context context;

    public IntentionCourseAdapter(List<EnrollIntentionCourseBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        positionList = new ArrayList<>();
    }

    // Toggles the selection state of the given position
    public void addSelectPosition(int position) {
        if (positionList.contains(position)) {
            // Integer.valueOf makes this remove the element equal to position; remove(int) would
            // remove by index instead, so with the list [3], a tap on row 3 would throw rather
            // than deselect.
            positionList.remove(Integer.valueOf(position));
        } else {
            positionList.add(position);
        }

        // Rebinding this row is what updates its selected state on screen.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public List<Integer> getSelectPosition() {
        // Returns the live list, not a copy, so changes made by the caller change the adapter's
        // selection.
        return positionList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        EnrollIntentionCourseBean.ListBean info = dataBeanList.get(position);
        holder.mTvCourseName.setText(info.cilname);
        holder.mTvContent.setText(info.cilintroduction);

        // A null price hides both the money label and the amount; the text is reset as well so
        // that a recycled row shows no old amount.
        holder.mTvMoneyLabel.setVisibility(info.price == null ? View.GONE : View.VISIBLE);
        holder.mTvMoney.setVisibility(info.price == null ? View.GONE : View.VISIBLE);

        holder.mTvMoney.setText(info.price == null ? "" : String.valueOf(info.price));
        // Null or empty remarks become an empty string so that a recycled row does not keep the
        // previous course's remarks.
        holder.mTvRemarks.setText(!TextUtils.isEmpty(info.remarks) ? info.remarks : "");

        holder.itemView.setSelected(positionList.contains(position));

        // A new listener is set on every bind and captures the position the row was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSelectPosition(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_intention_course_qr_code, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_money_label)
        TextView mTvMoneyLabel;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_course_hour)
        TextView mTvRemarks;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
