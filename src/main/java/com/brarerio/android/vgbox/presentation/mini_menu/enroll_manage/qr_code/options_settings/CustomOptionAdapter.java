/*
 * Shows one RecyclerView row per custom option, drawing its show flag, title and required/optional
 * state from an OptionsCommitBean. Row, title and input-type taps go by position to a single
 * OnClickListener. The adapter keeps the caller's list itself, so the owner edits that list and
 * then notifies the adapter.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.options_settings;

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

import com.brarerio.android.vgbox.R;

import java.util.List;

public class CustomOptionAdapter extends RecyclerView.Adapter<CustomOptionAdapter.ViewHolder> {

    private Context context;
    private List<OptionsCommitBean> dataBeanList;
    private OnClickListener listener;

    public CustomOptionAdapter(List<OptionsCommitBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the first parent that creates a holder and is reused for later
        // inflations.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_custom_option_settings, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OptionsCommitBean dataBean = dataBeanList.get(position);
        // The checkbox is selected only for the code "00"; any other value, including null, shows
        // it cleared.
        holder.mIvCk.setSelected(TextUtils.equals(dataBean.optionShow, "00"));
        // An empty title shows a placeholder label, and the title view stays unselected so its
        // style can mark that no title was entered.
        holder.mTvTitle.setText(TextUtils.isEmpty(dataBean.optionTitle) ? "自定义选项" : dataBean.optionTitle);
        holder.mTvTitle.setSelected(!TextUtils.isEmpty(dataBean.optionTitle));
        // "00" means required. Example: optionNecessity "00" gives the required label with the
        // view selected, while "01" or null gives the optional label, unselected.
        holder.mTvInputType.setText(TextUtils.equals(dataBean.optionNecessity, "00") ? "必填" : "选填");
        holder.mTvInputType.setSelected(TextUtils.equals(dataBean.optionNecessity, "00"));
        // Click handlers are attached only when a listener is already set at bind time. A listener
        // set later reaches only rows bound after that.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
            holder.mTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEditClick(position);
                }
            });
            holder.mTvInputType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onInputTypeClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each method gets the adapter position of the row: onItemClick for the whole row, onEditClick
     * for the title, onInputTypeClick for the required/optional label.
     */
    public interface OnClickListener {
        void onItemClick(int position);

        void onEditClick(int position);

        void onInputTypeClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_ck)
        ImageView mIvCk;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_input_type)
        TextView mTvInputType;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from the row view by their ids.
            ButterKnife.bind(this, itemView);
        }

    }
}
