/*
 * Shows a question's answer options in a RecyclerView and tracks which rows are selected, in
 * single-choice or multi-choice mode. Each bound row hides its text, image block and description
 * when the matching field is empty, loads the image, and marks itself selected when its position
 * is in the selection list. A tap on a row updates the selection before the listener's onItemClick
 * runs, and a tap on the browse icon passes the image URL out. Both handlers are attached only if
 * a listener was set before the row was bound.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.QuestionCommitBean;

import java.util.ArrayList;
import java.util.List;

public class LittleQuestionOptionsAdapter extends RecyclerView.Adapter<LittleQuestionOptionsAdapter.ViewHolder> {

    private List<QuestionCommitBean.Option> dataBeanList;
    private Context context;
    private OnClickListener listener;

    /**
     * Holds the selected row positions as Integers. After a single-choice tap it has at most one
     * entry; in multi-choice mode it can hold any number, and in either mode it may be empty.
     */
    private List<Integer> selectPosition;
    private boolean isMultiChoice;

    public LittleQuestionOptionsAdapter(List<QuestionCommitBean.Option> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.selectPosition = new ArrayList<>();
    }

    /**
     * Changing the mode leaves the current selection as it is; it only decides how the next
     * addSelectPosition call treats it.
     */
    public void setMultiChoice(boolean isMulti) {
        this.isMultiChoice = isMulti;
    }

    /**
     * Toggles a position. The cast to Integer makes remove delete by value, not by index: with
     * selection [3], remove(3) as an int would target index 3 and throw.
     */
    public void addSelectPosition(int position) {
        if (isMultiChoice) {
            if (selectPosition.contains(position)) {
                selectPosition.remove((Integer) position);
            } else {
                selectPosition.add(position);
            }
            // In multi-choice mode only the tapped row's state changes, so only that row is
            // redrawn.
            notifyItemChanged(position);
        } else {
            // Single choice: tapping the selected row clears it, and tapping another row replaces
            // it. From [2], tapping 4 gives [4]; two rows change, so the whole list is refreshed.
            // Tapping 4 again gives [].
            if (selectPosition.contains(position)) {
                selectPosition.remove((Integer) position);
            } else {
                selectPosition.clear();
                selectPosition.add(position);
            }
            notifyDataSetChanged();
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Returns the live list, not a copy, so later taps show up in it, and changes made by the
     * caller alter the adapter's selection.
     */
    public List<Integer> getSelectedPosition() {
        return selectPosition;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        final QuestionCommitBean.Option bean = dataBeanList.get(position);
        holder.mTvContent.setVisibility(TextUtils.isEmpty(bean.content) ? View.GONE : View.VISIBLE);
        holder.mTvContent.setText(bean.content);
        holder.mRlImg.setVisibility(TextUtils.isEmpty(bean.imgUrl) ? View.GONE : View.VISIBLE);
        // context was captured in onCreateViewHolder, which runs before any bind, so it is set by
        // the time this image load is requested.
        PicassoUtil.showImage(context,bean.imgUrl,holder.mImageView);
        holder.mTvDescription.setVisibility(TextUtils.isEmpty(bean.description) ? View.GONE : View.VISIBLE);
        holder.mTvDescription.setText(bean.description);

        // Selection is reapplied on every bind so that a recycled row does not keep another row's
        // selected look.
        holder.itemView.setSelected(selectPosition.contains(position));

        // Without a listener, rows still show selection but taps do nothing. A listener set later
        // affects only rows bound after that.
        if (listener != null) {
            holder.mIvBrowseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBrowseImgClick(bean.imgUrl);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is updated before onItemClick, so the listener already sees
                    // the new state through getSelectedPosition. The position used is the one
                    // captured when the row was bound.
                    addSelectPosition(position);

                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Captures the parent's context on the first call; it is used both for inflating and for
        // image loading in onBindViewHolder.
        if (context == null) {
            context = viewGroup.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_little_question_card_option, viewGroup, false);

        return new ViewHolder(view);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, using the ids in the option
     * row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.image_view)
        ImageView mImageView;
        @BindView(R.id.iv_browse_img)
        ImageView mIvBrowseImg;
        @BindView(R.id.tv_description)
        TextView mTvDescription;
        @BindView(R.id.rl_img)
        RelativeLayout mRlImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnClickListener {
        void onBrowseImgClick(String imgUrl);

        void onItemClick(int position);
    }
}
