/*
 * Shows the questions of a bank as rows of two kinds, chosen per item by DataBean.isButton: an
 * add-question button row and a summary row for each question. getItemViewType maps isButton to a
 * view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * summary text and wires clicks to the listener given to setOnClickListener. The adapter stores
 * the list reference it was given, so the owner's edits to that list show once the owner notifies
 * the adapter.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LittleQuestionListBean;

import java.util.List;

public class CommitQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType produces only these two values, and onCreateViewHolder treats anything other
     * than COMMON_VIEW_TYPE as a button row.
     */
    private static final int COMMON_VIEW_TYPE = 2;
    private static final int BUTTON_VIEW_TYPE = 1;

    private OnClickListener listener;

    /**
     * Row actions are reported here; positions are those passed to onBindViewHolder when the row
     * was bound.
     */
    public interface OnClickListener {
        void onButtonClick();

        void onEditClick(int position);

        void onMoreClick(int position);
    }

    private List<LittleQuestionListBean.DataBean> dataBeanList;


    public CommitQuestionAdapter(List<LittleQuestionListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Taken from the first parent seen in onCreateViewHolder and reused for every later inflation.
     */
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ButtonViewHolder) {
            // The listener null check runs at click time, so a listener set after binding still
            // receives button clicks.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onButtonClick();
                    }
                }
            });
        } else if (holder instanceof CommonViewHolder) {
            // The type label is selected only for "01"; its text is the "00" label for "00" and
            // the other label for any other value, including null.
            LittleQuestionListBean.DataBean dataBean = dataBeanList.get(position);
            ((CommonViewHolder) holder).mTvId.setText("ID:" + dataBean.id);
            ((CommonViewHolder) holder).mTvQuestionType.setSelected(TextUtils.equals(dataBean.type, "01"));
            ((CommonViewHolder) holder).mTvQuestionType.setText(TextUtils.equals(dataBean.type, "00") ? "问答题" : "选择题");
            ((CommonViewHolder) holder).mTvTitle.setText(TextUtils.isEmpty(dataBean.title) ? "暂无标题" : dataBean.title);
            // The description is the text content followed by one marker per comma-separated
            // picture; "暂无" appears only when both are empty. Example: content "abc" with
            // contentpic "a.jpg,b.jpg" gives "abc 【图】  【图】 ".
            if (TextUtils.isEmpty(dataBean.content) && TextUtils.isEmpty(dataBean.contentpic)) {
                ((CommonViewHolder) holder).mTvDescription.setText("暂无");
            } else {
                ((CommonViewHolder) holder).mTvDescription.setText("");
                if (!TextUtils.isEmpty(dataBean.content)) {
                    ((CommonViewHolder) holder).mTvDescription.append(dataBean.content);
                }
                if (!TextUtils.isEmpty(dataBean.contentpic)) {
                    // String.split drops trailing empty pieces, so "a.jpg," counts as one picture.
                    for (int i = 0; i < dataBean.contentpic.split(",").length; i++) {
                        ((CommonViewHolder) holder).mTvDescription.append(" 【图】 ");
                    }
                }
            }
            // The answer depends on type: "00" lists analysis text and picture markers like the
            // description, "01" summarizes the options JSON, and any other type shows "暂无".
            if (TextUtils.equals(dataBean.type, "00")) {
                if (TextUtils.isEmpty(dataBean.analysis) && TextUtils.isEmpty(dataBean.analysispic)) {
                    ((CommonViewHolder) holder).mTvAnswer.setText("暂无");
                } else {
                    ((CommonViewHolder) holder).mTvAnswer.setText("");
                    if (!TextUtils.isEmpty(dataBean.analysis)) {
                        ((CommonViewHolder) holder).mTvAnswer.append(dataBean.analysis);
                    }
                    if (!TextUtils.isEmpty(dataBean.analysispic)) {
                        for (int i = 0; i < dataBean.analysispic.split(",").length; i++) {
                            ((CommonViewHolder) holder).mTvAnswer.append(" 【图】 ");
                        }
                    }
                }
            } else if (TextUtils.equals(dataBean.type, "01")) {
                if (TextUtils.isEmpty(dataBean.options)) {
                    ((CommonViewHolder) holder).mTvAnswer.setText("暂无");
                } else {
                    Gson gson = new Gson();
                    // options must hold a JSON array of Option objects, which Gson maps by field
                    // name.
                    List<QuestionCommitBean.Option> options = gson.fromJson(dataBean.options, new TypeToken<List<QuestionCommitBean.Option>>() {
                    }.getType());
                    // More than one correct option gives the multiple-choice label, otherwise
                    // single choice, followed by the total option count. Example: three options
                    // with two isTrue give the multiple-choice label and 3.
                    int trueCount = 0;
                    for (int i = 0; i < options.size(); i++) {
                        if (options.get(i).isTrue)
                            trueCount++;
                    }
                    ((CommonViewHolder) holder).mTvAnswer.setText((trueCount > 1 ? "多选题" : "单选题") + "，共" + String.valueOf(options.size()) + "个选项");
                }
            } else {
                ((CommonViewHolder) holder).mTvAnswer.setText("暂无");
            }
            // Row and more-icon listeners are attached only if a listener is already set; rows
            // bound earlier pick up a later listener only when they are rebound.
            if (listener != null) {
                ((CommonViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onEditClick(position);
                    }
                });
                ((CommonViewHolder) holder).mIvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMoreClick(position);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // Any view type other than COMMON_VIEW_TYPE inflates the button layout.
        if (viewType == COMMON_VIEW_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_question_common, parent, false);
            return new CommonViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_question_button, parent, false);
            return new ButtonViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind is decided per item, so a button item may sit at any position in the list.
        return dataBeanList.get(position).isButton ? BUTTON_VIEW_TYPE : COMMON_VIEW_TYPE;
    }


    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_id)
        TextView mTvId;
        @BindView(R.id.tv_question_type)
        TextView mTvQuestionType;
        @BindView(R.id.iv_edit)
        ImageView mIvEdit;
        @BindView(R.id.iv_more)
        ImageView mIvMore;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_description)
        TextView mTvDescription;
        @BindView(R.id.tv_answer)
        TextView mTvAnswer;

        public CommonViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    static class ButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add_question)
        TextView mTvAddQuestion;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
