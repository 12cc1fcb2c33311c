/*
 * Shows a list of CourseModeBean rows, each with an hour field, a money field and an add/remove
 * image, in one of two layouts chosen by the course type given at construction. Each holder copies
 * its bean into the fields in refresh. Two TextWatchers and two focus listeners then write edits
 * back into the bean for that row. Add/remove clicks and text changes go to the OnClickListener
 * from setListener, which must be set before the user can edit or click. Only row 0 acts as an add
 * button, and only while the list is below the maximum count.
 */
package com.brarerio.android.vgbox.widget.add_or_delete_edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;

import java.util.List;

public class AddOrDeleteAdapter extends
        BaseRecyclerviewAdapter<CourseModeBean, BaseViewHolder<CourseModeBean>> {

    /**
     * Its two constants are the values accepted as the type argument; the adapter returns that
     * value as the view type of every row.
     */
    public @interface CourseType {
         int TYPE_BY_CLASS_HOUR = 0;
         int TYPE_BY_TIME = 1;
    }
    private int type;
    /**
     * Upper bound on rows; row 0 offers adding only while the item count is below it.
     */
    private int mMaxCount;
    private OnClickListener listener;

    public AddOrDeleteAdapter(Context mContext, List items, int maxCount,@CourseType int type) {
        super(mContext, items);
        mMaxCount = maxCount;
        this.type = type;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Any view type other than 0, not only TYPE_BY_TIME, gets the by-time layout;
        // createViewHolder2 branches the same way, so layout and holder stay matched.
        return viewType == 0 ? R.layout.item_add_or_remove_course_mode : R.layout.item_add_or_remove_course_mode_by_time;
    }

    @Override
    protected BaseViewHolder<CourseModeBean> createViewHolder2(View view, int viewType) {
        return viewType == 0 ? new ByHourViewholder(view, this):new ByTimeViewholder(view, this);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same view type, so one adapter never mixes the two layouts.
        return type;
    }

    public class ByHourViewholder extends BaseViewHolder<CourseModeBean> {
        @BindView(R.id.et_hour)
        EditText mEtHour;
        @BindView(R.id.et_money)
        EditText mEtMoney;
        @BindView(R.id.img_add_or_remove)
        ImageView mImgAddOrRemove;
        MoneyTextWatcher moneyWatcher;
        HourTextWatcher hourWatcher;

        public ByHourViewholder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
            // Holders are not recycled, so a holder's watchers and listeners stay with the row
            // view they were made for.
            setIsRecyclable(false);
            moneyWatcher = new MoneyTextWatcher();
            hourWatcher = new HourTextWatcher();
            // setFilters replaces the field's filters with this single EditInputFilter; the hour
            // field below gets its own with different arguments.
            mEtMoney.setFilters(new InputFilter []{new EditInputFilter(100000,1)});
            mEtHour.setFilters(new InputFilter []{new EditInputFilter(1000,1)});
        }

        @Override
        protected void refresh(List<CourseModeBean> items, int position) {
            final CourseModeBean itemBean = items.get(position);
            // The text is set while the watchers are detached, so filling the fields does not
            // report a content change.
            mEtHour.removeTextChangedListener(hourWatcher);
            mEtMoney.removeTextChangedListener(moneyWatcher);
            mEtHour.setText(itemBean.hour);
            // Moves the cursor to the end of the restored text, so typing continues after the
            // existing value.
            mEtHour.setSelection(mEtHour.getText().toString().length());
            mEtMoney.setText(itemBean.money);
            mEtMoney.setSelection(mEtMoney.getText().toString().length());
            mEtHour.addTextChangedListener(hourWatcher);
            mEtMoney.addTextChangedListener(moneyWatcher);
            // The watchers keep the row index they write to; updating it on each refresh keeps
            // them pointed at the current position after rows are removed.
            moneyWatcher.updatePosition(position, mEtMoney);
            hourWatcher.updatePosition(position, mEtHour);
            // Selected marks a remove button, and the click handler sends the negation of that
            // state as the add flag. With a maximum of 3 and 2 rows, row 0 is unselected and sends
            // add=true, while row 1 is selected and sends add=false.
            mImgAddOrRemove.setSelected(!isAddItem(position));
            mImgAddOrRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AddOrDeleteAdapter)adapter).getListener().onAddOrRemove(position,!mImgAddOrRemove.isSelected());
                }
            });
            mEtHour.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Runs on both focus gain and loss, copying the untrimmed field text into the
                    // bean captured by this refresh; the watcher stores the trimmed text instead.
                    itemBean.hour = mEtHour.getText().toString();
                }
            });

            mEtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    itemBean.money = mEtMoney.getText().toString();
                }
            });
        }
    }

    public class ByTimeViewholder extends BaseViewHolder<CourseModeBean> {

        @BindView(R.id.et_hour)
        EditText mEtHour;
        @BindView(R.id.et_money)
        EditText mEtMoney;
        @BindView(R.id.tv_unit)
        TextView mTvUnit;
        @BindView(R.id.img_add_or_remove)
        ImageView mImgAddOrRemove;
        MoneyTextWatcher moneyWatcher;
        HourTextWatcher hourWatcher;



        public ByTimeViewholder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
            setIsRecyclable(false);
            moneyWatcher = new MoneyTextWatcher();
            hourWatcher = new HourTextWatcher();
            mEtMoney.setFilters(new InputFilter []{new EditInputFilter(100000,1)});
            mEtHour.setFilters(new InputFilter []{new EditInputFilter(1000,1)});
        }

      /**
       * Sets the unit label from a typesign code: 21 gives 天, 22 gives 月, 24 gives 年, and anything
       * else, null included, falls back to 天.
       */
      final void setTypesign(String typesign) {
            // Appending an empty string turns null into the text null, so the switch cannot throw
            // and the default branch handles that case.
            switch (typesign + ""){
                case "21" :
                    mTvUnit.setText("天");
                    break;
                case "22" :
                    mTvUnit.setText("月");
                    break;
                case "24":
                    mTvUnit.setText("年");
                    break;
                default:
                    mTvUnit.setText("天");
                    break;
            }
        }

        @Override
        protected void refresh(List<CourseModeBean> items, int position) {
            final CourseModeBean itemBean = items.get(position);
            mEtHour.removeTextChangedListener(hourWatcher);
            mEtMoney.removeTextChangedListener(moneyWatcher);
            mEtHour.setText(itemBean.hour);
            mEtMoney.setText(itemBean.money);
            mEtHour.addTextChangedListener(hourWatcher);
            mEtMoney.addTextChangedListener(moneyWatcher);
            moneyWatcher.updatePosition(position, mEtMoney);
            hourWatcher.updatePosition(position, mEtHour);
            // Called on every refresh, so the label follows this row's bean after data changes.
            setTypesign(itemBean.typesign);
            mImgAddOrRemove.setSelected(!isAddItem(position));
            mImgAddOrRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AddOrDeleteAdapter)adapter).getListener().onAddOrRemove(position,!mImgAddOrRemove.isSelected());
                }
            });
            mEtHour.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    itemBean.hour = mEtHour.getText().toString();
                }
            });

            mEtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    itemBean.money = mEtMoney.getText().toString();
                }
            });
            // Clicking the unit opens the time-mode dialog. The day, month and year choices write
            // the code into the bean and the label together, and the other callbacks change
            // nothing.
            mTvUnit.setOnClickListener(v->{
                DialogUtil.showTimeModeDialog(itemView.getContext(), new DialogUtil.ClickTimeTypeCallBack() {
                    @Override
                    public void onGoBack() {

                    }

                    @Override
                    public void onDayClick() {
                        itemBean.typesign = "21";
                        setTypesign("21");
                    }

                    @Override
                    public void onQuarter() {

                    }

                    @Override
                    public void onMonthClick() {
                        itemBean.typesign = "22";
                        setTypesign("22");
                    }

                    @Override
                    public void onyear() {
                        itemBean.typesign = "24";
                        setTypesign("24");
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            });
        }
    }



    /**
     * True only for row 0 while there is room for one more row. With a maximum of 3, a list of 2
     * makes row 0 an add button. A list of 3 makes every row, row 0 included, a remove button.
     */
    public boolean isAddItem(int position) {
        return position == 0 && getItemCount() < mMaxCount;
    }


    private class MoneyTextWatcher implements TextWatcher {
        private int position;
        EditText editText;

        public void updatePosition(int position, EditText editText) {
            this.position = position;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A watcher can outlive its row after removals; a stale index at or past the end is
            // ignored instead of failing in items.get.
            if (position >= getItemCount()) {
                return;
            }
            String currentText = s.toString().trim();
            // Writes the trimmed text into the bean at the stored position rather than a bean
            // captured at refresh, then reports the text through the adapter's listener.
            CourseModeBean daysBean = items.get(position);
            daysBean.money = currentText;
            getListener().onContentChange(position, currentText);
        }
    }

    private class HourTextWatcher implements TextWatcher {

        private int position;
        EditText editText;

        public void updatePosition(int position, EditText editText) {
            this.position = position;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (position >= getItemCount()) {
                return;
            }
            // Same path as the money watcher, but it fills the hour field of the bean.
            String currentText = s.toString().trim();
            CourseModeBean daysBean = items.get(position);
            daysBean.hour = currentText;
            getListener().onContentChange(position, currentText);
        }
    }


    /**
     * onAddOrRemove gets the row index and whether that row's button was an add button;
     * onContentChange gets the row index and the trimmed new text.
     */
    public interface OnClickListener {
        void onAddOrRemove(int position, boolean add);

        void onContentChange(int position, String currentText);

        void onFocus();
    }

    public OnClickListener getListener() {
        return listener;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
