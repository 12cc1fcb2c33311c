/*
 * Lists editable notice rows, each with a numbered label, a text field with a character counter,
 * and an add or remove button. Row count comes from the backing list, capped at ten and shown as
 * three blank rows when the list is empty. Edits are written back into the list beans through a
 * per-holder watcher whose row index is refreshed on every bind. Add and remove taps are handed to
 * an outside listener along with the row index.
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

public class RegistrationNoticeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SuitableCrowdBean> list;
    private String courseFlag;


    private static final int TYPE_REMOVE = 0;
    private static final int TYPE_ADD = 1;

    /**
     * Labels and hints are indexed by position, so their ten entries match the ten-row cap in
     * getItemCount.
     */
    private String[] tag_people = { "须知一", "须知二", "须知三", "须知四", "须知五", "须知六", "须知七", "须知八", "须知九", "须知十" };
    private String[] tag_hint = { "如：本课程一经出售，7天之后不允许退款，敬请谅解；", "如：如果您有任何疑问，请拨打咨询电话；", "如：课程期间所有的资料的所有权、完整的知识版权归本机构所有；", "如：最终解释权在法律允许范围内归本机构所有。", "请输入", "请输入", "请输入", "请输入", "请输入", "请输入" };

    public RegistrationNoticeAdapter(Context context, List<SuitableCrowdBean> list,String courseFlag) {
        this.context = context;
        this.list = list;
        this.courseFlag = courseFlag;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_tag_registration_notice, parent, false);
        // Each holder gets its own watcher, attached once in the holder constructor, so a recycled
        // holder reuses it.
        return new ViewHolder(inflate, new CustomTextWatcher());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;

        if ( position == 0 && TextUtils.equals("02",courseFlag)){
            vh.mEtTagContent.requestFocus();
        }
        vh.mTvTag.setText(tag_people[position] + " :");


        int viewType = getItemViewType(position);
        if (viewType == TYPE_ADD) {
            vh.mImgAddOrRemove.setSelected(false);
        } else {
            vh.mImgAddOrRemove.setSelected(true);
        }
        // The watcher's index is updated before setText below because setText fires it. With the
        // old index, this row's text would be copied into the bean of the row the holder showed
        // before.
        vh.textWatcher.updatePosition(position);
        // With an empty list the rows are placeholders, so they get empty text and no bean is
        // read.
        if (list.size() > 0) {
            vh.mEtTagContent.setText(StringUtils.handleString(list.get(position).content));
            // The counter shows the current length over 30, so 12 characters display as 12/30.
            vh.mTvTextCount.setText(vh.mEtTagContent.getText().toString().length() + "/30");
        } else {
            vh.mEtTagContent.setText("");
        }
        vh.mEtTagContent.setHint(""+tag_hint[position]);
        vh.mEtTagContent.clearFocus();

        vh.mImgAddOrRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is true when this row is the add row, and the index passed is the one
                // captured at bind time.
                addOrRemoveListener.onCallBack(position, getItemViewType(position) == TYPE_ADD);
                vh.textWatcher.updatePosition(position);
            }
        });
        vh.mEtTagContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                vh.mTvTextCount.setText(vh.mEtTagContent.getText().toString().length() + "/30");
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 0 beans give 3 rows, 4 give 4, and 12 give 10, so beans past the tenth are
        // never shown.
        if (list.size() >= 10) {
            return 10;
        } else if (list.size() == 0) {
            return 3;
        } else {
            return list.size();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 is an add row, and only while the list is not exactly ten long. Every other
        // row, and row 0 at ten, is a remove row; an empty list still gives row 0 the add type.
        if (position == 0 && list.size() != 10)
            return TYPE_ADD;
        else
            return TYPE_REMOVE;
    }

    private class CustomTextWatcher implements TextWatcher {

        private int position;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Placeholder rows from an empty list, and any index past the list end, are skipped,
            // so edits there are not stored.
            if (position >= list.size()) {
                return;
            }
            // Non-empty text is stored trimmed; for example, typing " abc " stores "abc" while the
            // field still shows the spaces.
            if (s.toString() != null && !s.toString().equals("")) {

                list.get(position).content = s.toString().trim();
            } else {
                list.get(position).content = "";
            }
        }

        public void updatePosition(int position) {
            this.position = position;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tag)
        TextView mTvTag;
        @BindView(R.id.et_tag_content)
        EditText mEtTagContent;
        @BindView(R.id.img_add_or_remove)
        ImageView mImgAddOrRemove;
        @BindView(R.id.tv_text_count)
        TextView mTvTextCount;
        CustomTextWatcher textWatcher;

        ViewHolder(View view, CustomTextWatcher customTextWatcher) {
            super(view);
            ButterKnife.bind(this, view);
            textWatcher = customTextWatcher;
            mEtTagContent.addTextChangedListener(customTextWatcher);
        }
    }


    //对外暴露点击事件
    public void setAddOrRemoveListener(onAddOrRemoveListener addOrRemoveListener) {
        this.addOrRemoveListener = addOrRemoveListener;
    }

    private onAddOrRemoveListener addOrRemoveListener;

    //define interface
    public interface onAddOrRemoveListener {
        void onCallBack(int position, boolean isAdd);
    }
}
