/*
 * Feeds a RecyclerView of up to ten labeled crowd-description rows backed by a shared list of
 * SuitableCrowdBean. Each row takes its label and hint from two fixed arrays indexed by position
 * and shows the entry's content. Each row's own TextWatcher writes edits back into list[position].
 * Row 0 carries the add icon unless the list holds exactly 10 entries. Icon taps go to the
 * listener from setAddOrRemoveListener.
 */
package com.brarerio.android.vgbox.activity.createcampaign.adapter;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SuitableCrowdBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class CreateSuitableCrowdAdapter extends RecyclerView.Adapter {

    private static final int TYPE_REMOVE = 0;
    private static final int TYPE_ADD = 1;

    private Context context;
    private List<SuitableCrowdBean> list;
    private String courseFlag;
    /**
     * Both arrays have ten entries, matching the 10-row cap in getItemCount, so every bound
     * position indexes them.
     */
    private String[] tag_people = new String[]{"人群一", "人群二", "人群三", "人群四", "人群五", "人群六", "人群七", "人群八", "人群九", "人群十"};
    private String[] tag_hint = new String[]{"如：适合2岁到10岁的孩子",
            "如：希望轻松学好英语的同学",
            "如：想扩充词汇量的同学",
            "如：想培养学习兴趣的同学",
            "请输入", "请输入", "请输入", "请输入", "请输入", "请输入"};

    private onAddOrRemoveListener addOrRemoveListener;

    public CreateSuitableCrowdAdapter(Context context, List<SuitableCrowdBean> list, String courseFlag) {
        this.context = context;
        this.list = list;
        this.courseFlag = courseFlag;
    }

    /**
     * 10 or more entries give 10 rows, no entries give 3 blank rows, and otherwise there is one
     * row per entry. Unlike the address adapter, there is no null check, so list must be non-null.
     */
    @Override
    public int getItemCount() {
        if (list.size() >= 10) {
            return 10;
        } else if (list.size() == 0) {
            return 3;
        } else {
            return list.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 && list.size() != 10 ? TYPE_ADD : TYPE_REMOVE;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_tag_item, parent, false);
        return new ViewHolder(v, new CustomTextWatcher());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        //courseFlag为"02"时第一项输入框请求焦点
        if (position == 0 && TextUtils.equals("02", courseFlag)) {
            viewHolder.mEtTagContent.requestFocus();
        }

        // The label is the tag_people entry for this position followed by " :".
        viewHolder.mTvTag.setText(tag_people[position] + " :");
        viewHolder.mImgAddOrRemove.setSelected(getItemViewType(position) != TYPE_ADD);

        // Updated before setText below, so the write-back fired by filling the field lands in this
        // row's entry and not the holder's previous one.
        viewHolder.contentWatcher.updatePosition(position);

        // When the list is empty, the 3 placeholder rows are cleared, and the watcher ignores them
        // because their positions are out of range.
        if (list.size() > 0) {
            viewHolder.mEtTagContent.setText(StringUtils.handleString(list.get(position).content));
        } else {
            viewHolder.mEtTagContent.setText("");
        }

        viewHolder.mEtTagContent.setHint(tag_hint[position] + "");
        // Runs for every row, including row 0 right after its requestFocus above.
        viewHolder.mEtTagContent.clearFocus();

        // Attached unconditionally, so addOrRemoveListener has to be set before any icon is
        // tapped.
        viewHolder.mImgAddOrRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOrRemoveListener.onCallBack(position, getItemViewType(position) == TYPE_ADD);

                viewHolder.contentWatcher.updatePosition(position);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tag)
        TextView mTvTag;
        @BindView(R.id.et_tag_content)
        EditText mEtTagContent;
        @BindView(R.id.img_add_or_remove)
        ImageView mImgAddOrRemove;

        CustomTextWatcher contentWatcher;

        ViewHolder(View v, CustomTextWatcher contentWatcher) {
            super(v);
            ButterKnife.bind(this, v);
            this.contentWatcher = contentWatcher;
            mEtTagContent.addTextChangedListener(this.contentWatcher);
        }
    }

    //设置点击添加或者删除的回调
    public void setAddOrRemoveListener(onAddOrRemoveListener addOrRemoveListener) {
        this.addOrRemoveListener = addOrRemoveListener;
    }

    /**
     * 点击添加或者删除时回调
     */
    public interface onAddOrRemoveListener {
        void onCallBack(int position, boolean isAdd);
    }

    /**
     * Stores the trimmed field text in the entry's content, or an empty string when the field is
     * cleared. Writes are skipped for positions at or beyond the list size.
     */
    private class CustomTextWatcher implements TextWatcher {
        private int position;

        public void updatePosition(int pos) {
            this.position = pos;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (position >= list.size()) {
                return;
            }
            if (s.toString() == null || s.toString().equals("")) {
                list.get(position).content = "";
            } else {
                list.get(position).content = s.toString().trim();
            }
        }
    }

}
