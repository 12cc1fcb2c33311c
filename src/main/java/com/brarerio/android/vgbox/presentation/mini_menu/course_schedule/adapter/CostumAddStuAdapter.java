/*
 * Drives a RecyclerView list of students for a reminder. Rows whose bean has an empty stid are
 * editable name rows, and rows with an stid are read-only rows with a delete button.
 * getItemViewType picks both the layout in onCreateViewHolder and the holder cast in
 * onBindViewHolder. Both holder kinds share one set of selected row positions, and every change to
 * it is reported through StuListChangeListener, which must be set before any row is tapped or any
 * select or remove method is called. Typed names flow back through one CustomTextWatcher per
 * editable holder, which overwrites the list entry at that holder's current position.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.RemindPostBean;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.LinkedHashSet;
import java.util.List;

public class CostumAddStuAdapter extends RecyclerView.Adapter {

    public static final int TYPE_REMOVE = 0;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_UNCOMPLETE = 2;
    /**
     * Recomputed from scratch on each getCustomSize call; the stored value is only the last
     * result.
     */
    private int mCustomSize = 1;

    private List<SelectRemindStuList.DataBean> mDataList;
    private Context context;
    /**
     * Holds adapter positions rather than beans, so it matches the rows only while row order is
     * unchanged. The linked set keeps insertion order and ignores a repeated add.
     */
    private LinkedHashSet<Integer> mSelectIndexSet;
    private StuListChangeListener listener;


    /**
     * The list is kept by reference, so edits made through the watcher change the caller's list
     * too.
     */
    public CostumAddStuAdapter(Context context, List<SelectRemindStuList.DataBean> dataList) {
        this.context = context;
        mSelectIndexSet = new LinkedHashSet<>();
        mDataList = dataList;
    }

    public void addCustomSize() {
    }

    /**
     * Counts entries with an empty stid, that is, the editable rows; for example, stids "", "7",
     * "" give 2.
     */
    public int getCustomSize() {
        mCustomSize = 0;
        for (SelectRemindStuList.DataBean dataBean : mDataList) {
            if (TextUtils.isEmpty(dataBean.getStid())) {
                mCustomSize++;
            }
        }
        return mCustomSize;
    }

    /**
     * Counts entries that have an stid or a non-empty name, so blank editable rows are left out;
     * for example, (stid "", name "Ann"), (stid "7") and (stid "", name "") give 2.
     */
    public int getAllSelectCount() {
        int selectCount = 0;
        for (SelectRemindStuList.DataBean dataBean : mDataList) {
            if (!TextUtils.isEmpty(dataBean.getStid()) || !TextUtils.isEmpty(dataBean.getStname())) {
                selectCount++;
            }
        }
        return selectCount;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id does not follow its item when the list shifts.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 without an stid is the add row, and any later row without an stid is a
        // removable row; for example, stids "", "", "9" map to ADD, REMOVE and UNCOMPLETE.
        if(TextUtils.isEmpty(mDataList.get(position).getStid())){
            if (position == 0) {
                return TYPE_ADD;
            }
            return TYPE_REMOVE;
        }else {
            return TYPE_UNCOMPLETE;
        }
    }

    public LinkedHashSet<Integer> getSelectData() {
        return mSelectIndexSet;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast matches the holder class that onCreateViewHolder built for the same type.
        if (getItemViewType(position) == TYPE_ADD || getItemViewType(position) == TYPE_REMOVE) {
            ((ViewHolder) holder).bindItem(position);
        } else {
            ((IncompleteStuListViewHolder) holder).bindItem(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD || viewType == TYPE_REMOVE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_add_stu, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_course_schedule_select_by_stu_incomplete, parent, false);
            return new IncompleteStuListViewHolder(view);
        }
    }

    /**
     * Clears only the selection, not the data; listener must already be set here, as in the other
     * selection methods.
     */
    public void removeAll() {
        mSelectIndexSet.clear();
        notifyDataSetChanged();
        listener.onSelectnumChange();
    }

    public void removeSelect(int position) {
        // Removing a position that is not in the set leaves the set unchanged but still notifies
        // the listener.
        mSelectIndexSet.remove(position);
        listener.onSelectnumChange();
        // The position is passed as a payload, but only the two-argument onBindViewHolder is
        // overridden, so the row is fully rebound.
        notifyItemChanged(position, position);
    }

    public void selectAll() {
        // Adds every position, including blank editable rows, which a row tap would refuse to
        // select.
        for (int i = 0; i < getItemCount(); i++) {
            mSelectIndexSet.add(i);
        }
        notifyDataSetChanged();
        listener.onSelectnumChange();
    }

    public void setSelceted(int position) {
        mSelectIndexSet.add(position);
        listener.onSelectnumChange();
        notifyDataSetChanged();
    }

    public void setStuListChangeListener(StuListChangeListener listener) {
        this.listener = listener;
    }

    public interface StuListChangeListener {
        public void onStuDelete(SelectRemindStuList.DataBean dataBean, int position);

        public void onSelectOrUnSelectItem(boolean add, int mPosition);

        public void onSelectnumChange();

        public void onAddOrRemove(int position, boolean isAdd);

        public void onContentChange(int position, String s);

        public void onFocus();
    }


    /**
     * Holder for editable rows (TYPE_ADD and TYPE_REMOVE), with a checkbox, a name field and an
     * add/remove button.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbox)
        ImageView mIvSelect;
        @BindView(R.id.et_tag_content)
        EditText mEtTagContent;
        @BindView(R.id.img_add_or_remove)
        ImageView mImgAddOrRemove;
        @BindView(R.id.fl_ck)
        FrameLayout mFlCk;
        @BindView(R.id.v_divider)
        View mVDivider;

        CustomTextWatcher watcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The watcher lives as long as the holder and is moved to each new position in
            // bindItem, so a recycled holder writes to the row it now shows.
            watcher = new CustomTextWatcher(mEtTagContent, mIvSelect);

            mEtTagContent.addTextChangedListener(watcher);


        }


        protected void bindItem(final int position) {
            LinkedHashSet<Integer> selectSet = getSelectData();
            mIvSelect.setSelected(selectSet.contains(position));
            // getItemViewType here is the holder's own type, so only the add row shows the
            // unselected icon.
            mImgAddOrRemove.setSelected(getItemViewType() != TYPE_ADD);
            // Must come before setText, because setting the text fires afterTextChanged, which
            // writes that text back into mDataList at the watcher's position and calls
            // onContentChange.
            watcher.updatePosition(position);
            mEtTagContent.setText(mDataList.get(position).getStname());
            mEtTagContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        listener.onFocus();
                    }
                }
            });
            mEtTagContent.setSelection(mEtTagContent.getText().length()); // 调整光标到末尾
            mEtTagContent.clearFocus();

            mImgAddOrRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFocus();
                    // The adapter only passes the row and whether it is the add row; the listener
                    // decides what to insert or remove.
                    listener.onAddOrRemove(position, getItemViewType() == TYPE_ADD ? true : false);
                    watcher.updatePosition(position);
                }
            });
            mFlCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row can be selected only while its trimmed name is non-empty; otherwise a
                    // toast asks for a name and the selection stays as it was.
                    if (mIvSelect.isSelected()) {
                        mIvSelect.setSelected(false);
                        removeSelect(position);
                        listener.onSelectOrUnSelectItem(false, position);
                    } else {
                        if (!TextUtils.isEmpty(mEtTagContent.getText().toString().trim())) {
                            mIvSelect.setSelected(true);
                            setSelceted(position);
                            listener.onSelectOrUnSelectItem(true, position);
                        } else {
                            ToastUtil.toastCenter(itemView.getContext(), "请输入学员姓名");
                        }
                    }
                    // The string payload again leads to a full rebind of this row.
                    notifyItemChanged(position, position + "");
                }
            });


            // The last row hides its divider.
            if (position == mDataList.size() - 1) {
                mVDivider.setVisibility(View.GONE);
            } else {
                mVDivider.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Copies typed text into mDataList and drops the row from the selection when its text becomes
     * blank.
     */
    private class CustomTextWatcher implements TextWatcher {

        private EditText editText;
        private int position;
        private ImageView imageView;

        public CustomTextWatcher(EditText editText, ImageView imageView) {
            this.editText = editText;
            this.imageView = imageView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skips a position left over from a row that no longer exists after the list shrank.
            if (position >= getItemCount()) {
                return;
            }
            // A fresh bean replaces the old one, so other fields of the entry, such as stid, are
            // not carried over; for example, typing "Ann" at position 3 stores a bean with pos
            // "#-3" and stname "Ann".
            SelectRemindStuList.DataBean stuListBean = new SelectRemindStuList.DataBean();
            String content = s.toString().trim();
            // Blank text stores an empty bean, unticks the checkbox and deselects the row.
            if (TextUtils.isEmpty(content)) {
                if (imageView != null) {
                    imageView.setSelected(false);
                }
                mSelectIndexSet.remove(position);
                listener.onSelectnumChange();
            } else {
                stuListBean.setPos("#-" + position);
                stuListBean.setStname(content);

            }
            mDataList.set(position, stuListBean);
            listener.onContentChange(position, content);
        }

        public void updatePosition(int position) {
            this.position = position;
        }
    }

    /**
     * Holder for rows that have an stid, with a name label, a checkbox and a delete button.
     */
    public class IncompleteStuListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbox)
        ImageView mIvSelect;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.fl_close)
        FrameLayout mFlDelete;

        public IncompleteStuListViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        protected void bindItem(final int position) {
            // Negative positions are clamped only for the list lookup; the selection check and the
            // callbacks still use the raw position.
            int postion = position < 0 ? 0 : position;
            final SelectRemindStuList.DataBean dataBean = mDataList.get(postion);
            // For a null bean the holder keeps the listeners and text from its previous binding.
            if (dataBean == null) {
                return;
            }
            LinkedHashSet<Integer> selectSet = getSelectData();
            mIvSelect.setSelected(selectSet.contains(position));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the row toggles the selection, but only while the checkbox
                    // is enabled.
                    if (mIvSelect.isEnabled()) {
                        if (mIvSelect.isSelected()) {
                            mIvSelect.setSelected(false);
                            removeSelect(position);
                            listener.onSelectOrUnSelectItem(false, position);
                        } else {
                            mIvSelect.setSelected(true);
                            setSelceted(position);
                            listener.onSelectOrUnSelectItem(true, position);
                        }
                        notifyItemChanged(position, position + "");
                    }
                }
            });
            // A blank name shows placeholder text instead.
            if (!StringUtils.isEmptyString(dataBean.getStname()))
                mTvName.setText(dataBean.getStname());
            else
                mTvName.setText("暂无");

            // With no listener set, the delete button keeps whatever click handler an earlier
            // binding gave it, or none.
            if (listener != null) {
                mFlDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onStuDelete(dataBean, position);
                    }
                });
            }
            if (position == mDataList.size() - 1) {
                mVDivider.setVisibility(View.GONE);
            } else {
                mVDivider.setVisibility(View.VISIBLE);
            }
        }
    }
}
