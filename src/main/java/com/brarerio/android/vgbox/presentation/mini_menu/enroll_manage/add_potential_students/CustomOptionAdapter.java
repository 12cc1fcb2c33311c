/*
 * Shows one editable row per custom option and reports every edit back to its owner.
 * onCreateViewHolder inflates a row and binds its widgets. onBindViewHolder fills the row from the
 * option at that position and, if a listener is set, attaches a fresh text watcher that sends the
 * row position and trimmed text to onTextWatcher. The edit box's tag holds the watcher from the
 * last binding, so a recycled row can drop it before being refilled.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;

import java.util.List;

public class CustomOptionAdapter extends RecyclerView.Adapter<CustomOptionAdapter.ViewHolder> {

    private List<PotentialStudentCommitBean.CustomOptions> dataBeanList;
    private Context context;
    private OnClickListener listener;

    public CustomOptionAdapter(List<PotentialStudentCommitBean.CustomOptions> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /**
     * The single callback receives the row position and that row's trimmed text after each edit.
     */
    public interface OnClickListener {
        void onTextWatcher(int i, String s);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PotentialStudentCommitBean.CustomOptions customOptions = dataBeanList.get(position);
        // "00" marks a required option: the marker shows and the hint reads 必填. Any other value,
        // null included, hides the marker and shows 选填.
        holder.mTvPoint.setVisibility(TextUtils.equals(customOptions.optionNecessity, "00") ? View.VISIBLE : View.GONE);
        holder.mTvHint.setText(customOptions.optionTitle);
        // The previous binding's watcher is removed before setText below. Otherwise refilling a
        // recycled row would fire it with the old position and copy this option's text into a
        // different option.
        holder.mEtContent.removeTextChangedListener((TextWatcher) holder.mEtContent.getTag());
        holder.mEtContent.setHint(TextUtils.equals(customOptions.optionNecessity, "00") ? "必填" : "选填");
        holder.mEtContent.setText(TextUtils.isEmpty(customOptions.optionContent) ? "" : customOptions.optionContent);
        //监听EditText的变化
        if (listener != null) {
            TextWatcher mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // position is the value captured at bind time. Text such as "  abc " is
                    // reported as "abc".
                    listener.onTextWatcher(position, holder.mEtContent.getText().toString().trim());
                }
            };
            // The watcher is added only after setText, so filling the box does not itself report a
            // change. Rows bound while listener was null get no watcher.
            holder.mEtContent.addTextChangedListener(mWatcher);
            holder.mEtContent.setTag(mWatcher);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for every later row.
        if (this.context == null) {
            this.context = parent.getContext();
        }
        View v = LayoutInflater.from(this.context).inflate(R.layout.list_item_enroll_custom_option, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_point)
        TextView mTvPoint;
        @BindView(R.id.tv_hint)
        TextView mTvHint;
        @BindView(R.id.et_content)
        EditText mEtContent;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
