/*
 * Shows a question's editable answer options in a RecyclerView, with at most maxItemNum rows (6
 * unless changed). An Option flagged isButton becomes an add-option button row, and any other
 * Option becomes an editable row showing its number, correct-answer mark, text, image and image
 * description. When a listener is set, binding routes text edits, taps and long presses on each
 * row to OnClickListener along with the row's position. The adapter never changes the list: the
 * caller owns dataBeanList and must edit it and notify the adapter itself. setOnClickListener must
 * be called before rows are bound, or those rows get no handlers.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.edit_options;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.QuestionCommitBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

/**
 * 小问题编辑选项的适配器
 */
public class EditOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View-type codes returned by getItemViewType and branched on in onCreateViewHolder.
     */
    private static final int COMMON_VIEW_TYPE = 2;
    private static final int BUTTON_VIEW_TYPE = 1;

    private List<QuestionCommitBean.Option> dataBeanList;
    private Context context;
    /**
     * Rows past this cap are never shown, even when the list holds more options.
     */
    private int maxItemNum = 6;

    private OnClickListener listener;

    public EditOptionsAdapter(List<QuestionCommitBean.Option> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows; otherwise the size is capped, so 8 options with the default
        // cap of 6 gives 6 rows and 4 options gives 4.
        return dataBeanList == null ? 0 : dataBeanList.size() > maxItemNum ? maxItemNum : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The null and empty checks guard the get call; with rows present, only the isButton flag
        // of the Option at that position picks the type, so a button Option anywhere in the list
        // becomes a button row.
        return dataBeanList == null
                || dataBeanList.size() == 0
                || dataBeanList.get(position).isButton
                ? BUTTON_VIEW_TYPE : COMMON_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for inflating, dp conversion,
        // Glide and resources in later binds.
        if (context == null) {
            context = parent.getContext();
        }

        if (viewType == COMMON_VIEW_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_edit_option_common, parent, false);
            return new CommonViewHolder(view);
        } else if (viewType == BUTTON_VIEW_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_edit_option_button, parent, false);
            return new ButtonViewHolder(view);
        }
        // Only reached for a type other than 1 or 2, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).topMargin = ViewUtils.dp2px(context, position == 0 ? 13f : 20f);

        if (holder instanceof ButtonViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onButtonClick();
                    }
                }
            });
        } else if (holder instanceof CommonViewHolder){
            final QuestionCommitBean.Option option = dataBeanList.get(position);

            CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
            // The label is 选项 followed by CommonUtil.toChinese2 applied to the one-based position,
            // so the third row passes "3".
            commonViewHolder.mTvOptionNum.setText("选项" + CommonUtil.toChinese2(String.valueOf(position + 1)));
            commonViewHolder.mTvTrueAnswer.setSelected(option.isTrue);

            // Detach the watcher left by a previous bind before refilling the text
            commonViewHolder.mEtContent.removeTextChangedListener((TextWatcher) commonViewHolder.mEtContent.getTag());
            // A null or empty content shows as an empty field, and since the old watcher is
            // already detached, this refill reports nothing to the listener.
            commonViewHolder.mEtContent.setText(TextUtils.isEmpty(option.content)? "" : option.content);
            // Places the cursor after the last character of the refilled text.
            commonViewHolder.mEtContent.setSelection(commonViewHolder.mEtContent.getText().length());
            // Limits the option text to 20 characters and passes the message used when that limit
            // is hit.
            CommonUtil.setMaxInputFilter(context, commonViewHolder.mEtContent, 20, "不能超过20字");
            // Exactly one of the add-image button and the image container is visible: the add
            // button when imgUrl is empty, the image block otherwise.
            commonViewHolder.mIvAddImg.setVisibility(TextUtils.isEmpty(option.imgUrl) ? View.VISIBLE : View.GONE);
            commonViewHolder.mRlImg.setVisibility(TextUtils.isEmpty(option.imgUrl) ? View.GONE : View.VISIBLE);
            // The image is loaded even when imgUrl is empty; its container is hidden in that case,
            // so only rows with a URL show it.
            Glide.with(context).load(option.imgUrl).placeholder(context.getResources().getDrawable(R.mipmap.pre_default_image)).into(commonViewHolder.mImageView);
            // An empty description shows a prompt to add one, and tapping it goes to onDesClick.
            commonViewHolder.mTvDescription.setText(TextUtils.isEmpty(option.description) ? "添加图片描述" : option.description);

            // Without a listener no watcher or click handlers are attached, so the row displays
            // data but reports nothing.
            if (listener != null) {
                final RecyclerView.ViewHolder tempHolder = holder;

                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Sends the trimmed current text together with the position captured at
                        // bind time, not a position looked up when the edit happens.
                        listener.onTextWatcher(position, ((CommonViewHolder) tempHolder).mEtContent.getText().toString().trim());
                    }
                };
                // The watcher is attached only after setText, so filling the field during binding
                // does not raise onTextWatcher.
                commonViewHolder.mEtContent.addTextChangedListener(textWatcher);
                // The watcher is kept in the view tag so the next bind of this holder can remove
                // it, which stops one EditText from piling up watchers for several positions.
                commonViewHolder.mEtContent.setTag(textWatcher);

                commonViewHolder.mTvTrueAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTrueAnswerClick(position);
                    }
                });
                commonViewHolder.mIvAddImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddImgClick(position);
                    }
                });
                commonViewHolder.mIvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMoreClick(position);
                    }
                });
                commonViewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteImgClick(position);
                    }
                });
                commonViewHolder.mTvDescription.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDesClick(position);
                    }
                });
                commonViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onImgClick(position);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        listener.onLongClick(position, tempHolder);
                        // Returning true consumes the long press, so no click is delivered after
                        // it; the holder is passed along with the position.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Changing the cap changes only what getItemCount reports; visible rows update only after the
     * caller notifies the adapter.
     */
    public void setMaxItemNum(int maxItemNum) {
        this.maxItemNum = maxItemNum;
    }

    /**
     * Rows bound before this call keep the state they had, so set the listener before the list is
     * shown.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback except onButtonClick gets the bind-time position of an option row;
     * onButtonClick has no position because the button row stands for no option.
     */
    public interface OnClickListener{
        void onTextWatcher(int position, String newText);
        void onTrueAnswerClick(int position);
        void onAddImgClick(int position);
        void onLongClick(int position, RecyclerView.ViewHolder holder);
        void onMoreClick(int position);
        void onDeleteImgClick(int position);
        void onDesClick(int position);
        void onImgClick(int position);
        void onButtonClick();
    }

    static class ButtonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_add_option)
        TextView mTvAddOption;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_option_num)
        TextView mTvOptionNum;
        @BindView(R.id.tv_true_answer)
        TextView mTvTrueAnswer;
        @BindView(R.id.et_content)
        EditText mEtContent;
        @BindView(R.id.iv_add_img)
        ImageView mIvAddImg;
        @BindView(R.id.iv_more)
        ImageView mIvMore;
        @BindView(R.id.image_view)
        ImageView mImageView;
        @BindView(R.id.tv_description)
        TextView mTvDescription;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        @BindView(R.id.rl_img)
        RelativeLayout mRlImg;

        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
