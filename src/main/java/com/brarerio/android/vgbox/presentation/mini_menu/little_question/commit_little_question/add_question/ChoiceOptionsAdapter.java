/*
 * Shows a question's option list in a RecyclerView with two row types. The type of each row is
 * chosen by the isButton flag of its Option entry. Option rows show a label built from the row
 * position, the correct-answer mark, the text and, when imgFlg is set, a picture loaded with
 * Glide. Taps, long presses and taps on the button row are passed to an optional OnClickListener.
 * Context is taken from the first parent seen in onCreateViewHolder and reused for inflating and
 * for loading pictures.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.add_question;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.QuestionCommitBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.List;

/**
 * The options of a choice question on the add-question screen, shown as they are (editing is done
 * in EditOptionsActivity), with the add-option button as the last row. With imgFlg set, as when
 * any option has a picture, every option row shows its picture area.
 */
public class ChoiceOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder. They only
     * need to differ from each other.
     */
    private static final int BUTTON_VIEW_TYPE = 1;
    private static final int COMMON_VIEW_TYPE = 2;

    private List<QuestionCommitBean.Option> dataBeanList;
    private Context context;
    /**
     * Read during binding, so a change shows only on rows that are bound again after it.
     */
    private boolean imgFlg;
    /**
     * Optional. Every callback checks it for null when the event happens, so setting it after rows
     * are bound still takes effect.
     */
    private OnClickListener listener;

    public ChoiceOptionsAdapter(List<QuestionCommitBean.Option> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public void setImgFlg(boolean imgFlg) {
        this.imgFlg = imgFlg;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The button row is an ordinary entry of dataBeanList with isButton set, so it counts in
        // getItemCount and uses up one position.
        return dataBeanList.get(position).isButton ? BUTTON_VIEW_TYPE : COMMON_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept from the first parent, and used later in onBindViewHolder for Glide and for the
        // placeholder drawable.
        if (context == null) {
            context = parent.getContext();
        }
        if (viewType == BUTTON_VIEW_TYPE) {
            return new ButtonViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_edit_option_button, parent, false));
        }
        return new CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_choice_option, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The button row shows no option data. It only needs its click handler, so binding stops
        // here.
        if (holder instanceof ButtonViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onButtonClick();
                    }
                }
            });
            return;
        }
        QuestionCommitBean.Option option = dataBeanList.get(position);
        final CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
        // The label uses the position plus one, so position 0 passes "1" to CommonUtil.toChinese2.
        // Numbering follows list order, including any button row placed before it.
        commonViewHolder.mTvOptionNum.setText("选项" + CommonUtil.toChinese2(String.valueOf(position + 1)));
        commonViewHolder.mTvTrueAnswer.setSelected(option.isTrue);
        commonViewHolder.mTvContent.setText(TextUtils.isEmpty(option.content) ? "" : option.content);
        // With imgFlg off, the picture area is hidden on every option row, even if an option has
        // an imgUrl.
        commonViewHolder.mImageView.setVisibility(imgFlg ? View.VISIBLE : View.GONE);
        if (imgFlg && !TextUtils.isEmpty(option.imgUrl)) {
            Glide.with(context).load(option.imgUrl).placeholder(context.getResources().getDrawable(R.mipmap.pre_default_image)).into(commonViewHolder.mImageView);
        } else {
            // Clears any picture from a previous use of this recycled holder when there is nothing
            // to load.
            commonViewHolder.mImageView.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOptionClick(position);
                }
            }
        });
        // Passes the holder itself, so the listener can work on this row's views directly.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onLongClick(position, commonViewHolder);
                }
                // Returning true consumes the long press, so a normal click does not also reach
                // onOptionClick afterwards.
                return true;
            }
        });
    }

    public interface OnClickListener {
        void onLongClick(int position, CommonViewHolder holder);

        void onOptionClick(int position);

        void onButtonClick();
    }

    static class ButtonViewHolder extends RecyclerView.ViewHolder {

        public ButtonViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        TextView mTvOptionNum;
        TextView mTvTrueAnswer;
        TextView mTvContent;
        ImageView mImageView;

        public CommonViewHolder(View itemView) {
            super(itemView);
            mTvOptionNum = itemView.findViewById(R.id.tv_option_num);
            mTvTrueAnswer = itemView.findViewById(R.id.tv_true_answer);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mImageView = itemView.findViewById(R.id.image_view);
        }
    }
}
