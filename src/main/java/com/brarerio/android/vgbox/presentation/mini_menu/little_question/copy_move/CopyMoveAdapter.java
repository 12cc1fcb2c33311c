/*
 * Draws question banks as selectable rows over a list owned by the activity, in either single or
 * multiple selection mode. Binding fills each row from its DataBean, gives the last row a larger
 * bottom margin and marks the row as selected according to the current mode's state. A row tap
 * changes the selection through addSelected and redraws every row. It then notifies the listener,
 * which reads the selection back through getSelectPosition or getSelectList.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.copy_move;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CopyMoveAdapter extends RecyclerView.Adapter<CopyMoveAdapter.ViewHolder> {

    /**
     * The same list instance that the activity changes; the adapter does not copy it.
     */
    private List<LittleQuestionBankListBean.DataBean> dataBeanList;
    /**
     * Decides whether selectedPosition or selectList is used; the other is ignored.
     */
    private boolean isMultipleChoice;
    private List<Integer> selectList;
    /**
     * -1 means nothing is selected in single mode.
     */
    private int selectedPosition = -1;
    private OnClickListener listener;
    private Context context;

    public CopyMoveAdapter(List<LittleQuestionBankListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        selectList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for inflating rows, converting dp
        // and loading images.
        if (context == null) context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_little_question_copy_move, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // The last row gets 70dp of bottom space and the others 13dp. The margin is set on every
        // bind because a recycled view may have been the last row before.
        params.bottomMargin = ViewUtils.dp2px(context, position == getItemCount() - 1 ?
                70.0F : 13.0F);
        holder.itemView.setLayoutParams(params);

        LittleQuestionBankListBean.DataBean dataBean = dataBeanList.get(position);
        // A missing title shows placeholder text.
        holder.mTvTitle.setText(TextUtils.isEmpty(dataBean.title) ? "暂无题库标题" : dataBean.title);
        PicassoUtil.showImage(context, dataBean.picurl, holder.mIvHead);
        holder.mTvTeacherName.setText(dataBean.name);
        holder.mTvTotalNum.setText("共" + String.valueOf(dataBean.num) + "道题");

        // Only the active mode's state counts, so leftover entries from the other mode do not
        // highlight rows.
        if (!isMultipleChoice && selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else if (isMultipleChoice && selectList.contains(position)) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

        if (listener != null) {
            // The click handler captures the position it was bound with. Every selection change
            // calls notifyDataSetChanged, which rebinds the rows with fresh positions.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addSelected(position);
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setSelectPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Returns a boxed value; callers compare it with -1 after unboxing.
     */
    public Integer getSelectPosition() {
        return selectedPosition;
    }

    public boolean getMultipleChoice() {
        return this.isMultipleChoice;
    }

    public void setMultipleChoice(boolean multipleChoice) {
        this.isMultipleChoice = multipleChoice;
    }

    public List<Integer> getSelectList() {
        return selectList;
    }

    /**
     * Copies into the existing list, so a list obtained earlier from getSelectList stays current.
     */
    public void setSelectList(List<Integer> selectList) {
        this.selectList.clear();
        this.selectList.addAll(selectList);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    private void addSelected(int position) {
        if (isMultipleChoice) {
            if (selectList.contains(position)) {
                // The cast makes remove match by value. Without it remove(int) would remove by
                // index: removing position 3 from [3, 1] would fail because index 3 is out of
                // range.
                selectList.remove((Integer) position);
            } else {
                selectList.add(position);
            }
        } else {
            // Tapping the selected row clears the selection. With row 3 selected, tapping 3 gives
            // -1 and tapping 5 gives 5.
            selectedPosition = selectedPosition == position ? -1 : position;
        }

        // A full redraw is needed so the row that was selected before also loses its highlight.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.tv_total_num)
        TextView mTvTotalNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        /**
         * Called after the selection has changed.
         */
        void onItemClick(int position);
    }
}
