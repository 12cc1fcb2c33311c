/*
 * Shows up to ten "suitable crowd" rows, each with a fixed label, a hint and an editable text
 * backed by one SuitableCrowdBean in the shared list. Each holder owns one CustomTextWatcher whose
 * position is reset on every bind, so typing writes the trimmed text into the bean at that row.
 * The add/remove icon reports its row and whether it is the add row to the listener, which must be
 * set before any click because onClick calls it directly.
 */
package com.brarerio.android.vgbox.activity.createcampaign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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

public class SuitableCrowdAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SuitableCrowdBean> list;
    private onAddOrRemoveListener addOrRemoveListener;
    /**
     * Both arrays are indexed by row position in onBindViewHolder, so they need at least as many
     * entries as getItemCount can return, which is at most 10.
     */
    private String[] tag_people = { "人群一", "人群二", "人群三", "人群四", "人群五", "人群六", "人群七",
            "人群八", "人群九", "人群十" };
    private String[] tag_hint = { "适合2岁到10岁的孩子", "希望轻松学好英语的同学", "想扩充词汇量的同学",
            "想培养学习兴趣的同学", "请输入", "请输入", "请输入", "请输入", "请输入", "请输入" };

    public SuitableCrowdAdapter(Context context, List<SuitableCrowdBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_tag_item, parent, false);
        // Each holder gets its own watcher here, and the ViewHolder constructor attaches it; a
        // recycled holder keeps its watcher and only the watcher's position changes.
        return new ViewHolder(view, new CustomTextWatcher());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvTag.setText(tag_people[position] + " :");
        viewHolder.mImgAddOrRemove
                .setSelected(getItemViewType(position) != TYPE_ADD);
        // Set before setText below because the watcher also fires on setText, and it must then
        // write into this row's bean, not the holder's previous row.
        viewHolder.textWatcher.updatePosition(position);
        // With an empty list getItemCount still returns 3, so those rows show blank; their watcher
        // returns early because position >= list.size().
        if (list.size() > 0) {
            viewHolder.mEtTagContent.setText(StringUtils.handleString(list
                    .get(position).content));
        } else {
            viewHolder.mEtTagContent.setText("");
        }
        viewHolder.mEtTagContent.setHint("" + tag_hint[position]);
        viewHolder.mEtTagContent.clearFocus();

        viewHolder.mImgAddOrRemove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; isAdd is true only for row 0 while
                // the list does not hold exactly ten items.
                addOrRemoveListener.onCallBack(position,
                        getItemViewType(position) == TYPE_ADD);
                viewHolder.textWatcher.updatePosition(position);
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
        CustomTextWatcher textWatcher;

        ViewHolder(View item, CustomTextWatcher textWatcher) {
            super(item);
            ButterKnife.bind(this, item);
            this.textWatcher = textWatcher;
            this.mEtTagContent.addTextChangedListener(this.textWatcher);

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Example: an empty list gives 3 placeholder rows, a list of 4 gives 4 rows, and a list of
        // 12 gives 10, matching the ten labels.
        if (list.size() < 10) {
            return list.size() == 0 ? 3 : list.size();
        }
        return 10;
    }

    private static final int TYPE_REMOVE = 0;
    private static final int TYPE_ADD = 1;

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the add row (its icon is not selected) until the list reaches exactly ten
        // items; every other row is a remove row.
        return position == 0 && list.size() != 10 ? TYPE_ADD : TYPE_REMOVE;
    }

    public void setAddOrRemoveListener(onAddOrRemoveListener addOrRemoveListener) {
        this.addOrRemoveListener = addOrRemoveListener;
    }

    public interface onAddOrRemoveListener {
        void onCallBack(int position, boolean isAdd);
    }

    private class CustomTextWatcher implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skips the placeholder rows shown for an empty list and any row the list no longer
            // has.
            if (position >= list.size()) {
                return;
            }
            // Non-empty text is stored trimmed, so "  ab " becomes "ab"; empty text stores an
            // empty string.
            if (s.toString() != null && !s.toString().equals("")) {
                list.get(position).content = s.toString().trim();
            } else {
                list.get(position).content = "";
            }
        }
    }
}
