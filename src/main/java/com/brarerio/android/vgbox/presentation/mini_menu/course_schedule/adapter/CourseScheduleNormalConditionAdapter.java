/*
 * Shows one pick list for course scheduling (teachers, classrooms, courses or classes), plus
 * free-text and incomplete rows, and tracks which entry is picked. The adapter's fixed mode
 * mViewType chooses the normal row type, while per-item flags switch single rows to the free-text
 * or incomplete layout. getLayoutId and createViewHolder2 must map each type code to a matching
 * layout and holder. Every holder reads the shared selectedIds set to draw its tick. The click
 * handlers clear that set and add one id, reporting each new count through the base class's
 * dateChangeListener. Improve and delete taps go to an optional MoreOperationsListener by row
 * position.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseScheduleAddressListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleClassListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleCourseListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleNormalConditionBean;
import com.brarerio.android.vgbox.bean.CourseScheduleTeacherListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Items are typed as the common bean, and each holder casts them to the concrete bean its mode
 * expects. The list must hold only beans that match mViewType, or the cast in refresh throws
 * ClassCastException.
 */
public class CourseScheduleNormalConditionAdapter extends BaseRecyclerviewAdapter<CourseScheduleNormalConditionBean, BaseViewHolder<CourseScheduleNormalConditionBean>> {

    /**
     * Mode for normal rows: 0 teacher, 1 address, 2 course, 4 class. Holders also read it to
     * choose hints and bean types, so a row's own view type and this mode can differ. For example,
     * an edit row has type 5 but still reads mode 0 or 4.
     */
    private int mViewType;
    /**
     * Ids of the picked entries, shared by all holders, with "-1" standing for the free-text row.
     * The click handlers keep it at one id. setSelectId, however, adds without clearing, and
     * getSelectId returns this same set, so outside code can add more.
     */
    protected LinkedHashSet<String> selectedIds;

    /**
     * Optional. Holders attach improve, delete and close listeners only when this is non-null at
     * bind time, so setting it later affects only rows bound afterward.
     */
    private MoreOperationsListener mMoreOperationsListener;

    /**
     * dateList goes to the base class as the item list. The selection starts empty, and mViewType
     * has no other assignment in this class.
     */
    public CourseScheduleNormalConditionAdapter(Context mContext, List<CourseScheduleNormalConditionBean> dateList, int viewType) {
        super(mContext, dateList);
        mViewType = viewType;

        selectedIds = new LinkedHashSet<>();
    }

    /**
     * Maps a view type to its row layout, and this chain must match createViewHolder2 case by
     * case. 3, 6 and any unlisted value fall to the incomplete layout; for example,
     * getItemViewType returns 6 for an isIncomple item, which lands in the final else.
     */
    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == 0) {//在这里可以根据viewTyle加载不同的布局，
            return R.layout.list_item_course_schedule_select_by_teachers;
        } else if (1 == viewType) {
            return R.layout.list_item_course_schedule_select_by_address;
        } else if (2 == viewType) {
            return R.layout.list_item_course_schedule_select_by_course;
        } else if (4 == viewType) {
            return R.layout.list_item_course_schedule_select_by_class;
        } else if (5 == viewType) {
            return R.layout.item_custom_edit;
        } else {
            return R.layout.list_item_course_schedule_select_by_stu_incomplete;
        }
    }


    /**
     * A null items list counts as empty, so the adapter can exist before data arrives.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Item flags take priority over the mode. edit is tested first, so an item with both edit and
     * isIncomple set gets 5. Only items with neither flag use mViewType.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).edit) return 5;
        if (items.get(position).isIncomple) return 6;
        return mViewType;
    }

    /**
     * Builds the holder that matches the layout getLayoutId gives for the same code. Each holder
     * binds its fields with ButterKnife on the inflated view, so a mismatch between the two chains
     * fails at that bind.
     */
    @Override
    protected BaseViewHolder<CourseScheduleNormalConditionBean> createViewHolder2(View view, int viewType) {
        if (viewType == 0) {
            return new TeacherViewHolder(view, this);
        } else if (1 == viewType) {
            return new AddressViewHolder(view, this);
        } else if (2 == viewType) {
            return new CourseViewHolder(view, this);
        } else if (4 == viewType) {
            return new ClassViewHolder(view, this);
        } else if (5 == viewType) {
            return new CustomViewHolder(view, this);
        } else {
            return new IncompleteViewHolder(view, this);
        }
    }

    /**
     * Returns the live set rather than a copy. Holders run their contains checks against it on
     * every refresh.
     */
    public LinkedHashSet<String> getSelectId() {
        return selectedIds;
    }

    /**
     * Empties the selection, reports 0 to the listener and redraws every row. Click handlers call
     * this before adding the new id, so when a different entry is picked, the listener sees 0 and
     * then 1.
     */
    public void removeAllSelectId() {
        selectedIds.clear();

        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(0);
        }

        notifyDataSetChanged();
    }

    /**
     * Adds the id without clearing the set and without redrawing, then reports the new size. A
     * duplicate id leaves the size unchanged: adding "5" to {"5"} reports 1 again.
     */
    public void setSelectId(String selectId) {
        selectedIds.add(selectId);

        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectedIds.size());
        }
    }

    /**
     * Positions passed here are the ones captured when the row was last bound. Teacher, course and
     * class rows call both methods, and address rows call them from their edit and delete icons.
     * Incomplete rows call only onDeleteClick, from their close frame.
     */
    public interface MoreOperationsListener {
        void onImproveClick(int position);

        void onDeleteClick(int position);
    }

    public void setMoreOperationsListener(MoreOperationsListener moreOperationsListener) {
        mMoreOperationsListener = moreOperationsListener;
    }

    /**
     * Row with a text field for typing a teacher or class name. Its selection is stored under the
     * fixed id "-1" instead of an item id. The typed text lives in the item's editContent, so it
     * is there again when the row is rebound.
     */
    class CustomViewHolder extends BaseViewHolder<CourseScheduleNormalConditionBean> {
        @BindView(R.id.checkbox)
        ImageView mIvSelect;
        @BindView(R.id.fl_ck)
        FrameLayout mFlCk;
        @BindView(R.id.et_tag_content)
        EditText mEtTagContent;
        @BindView(R.id.v_divider)
        View mVDivider;

        /**
         * The watcher added by the last refresh, kept so the next refresh can remove it before
         * reusing the EditText for another position.
         */
        private TextWatcher mTextWatcher;

        public CustomViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleNormalConditionBean> data, final int position) {
            final String hint;
            // The adapter mode decides the hint and whether the row is filled at all. Only modes 0
            // and 4 get a hint; any other mode returns before the watcher and the click handler
            // are set.
            switch (mViewType) {
                case 0:
                    hint = "请输入教师名称";
                    break;
                case 4:
                    hint = "请输入班级名称";
                    break;
                default:
                    return;
            }
            String editContent = data.get(position).editContent;
            // Removing the old watcher first stops the setText below from firing it. Otherwise it
            // would write this position's text into the item the holder was bound to before.
            if (mTextWatcher != null) {
                mEtTagContent.removeTextChangedListener(mTextWatcher);
            }
            mEtTagContent.setHint(hint);

            if (!TextUtils.isEmpty(editContent)) {
                mEtTagContent.setText(editContent);
                // Putting the cursor at the end after setText makes further typing append to the
                // existing text.
                mEtTagContent.setSelection(mEtTagContent.getText().toString().length());
            }

            mEtTagContent.clearFocus();
            // The new watcher copies every edit into the item at the position captured now.
            mEtTagContent.addTextChangedListener(mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String content = editable.toString();
                    data.get(position).editContent = content;

                    // Clearing the field drops the "-1" selection and reports the remaining count.
                    if (TextUtils.isEmpty(content)) {
                        mIvSelect.setSelected(false);
                        selectedIds.remove("-1");

                        if (dateChangeListener != null) {
                            dateChangeListener.onSelectDataNumChange(selectedIds.size());
                        }
                    }
                }
            });

            // The tick comes from selectedIds alone, not from the text. When "-1" is present, this
            // position is also passed to the base adapter's setSelceted.
            if (getSelectId().contains("-1")) {
                mIvSelect.setSelected(true);
                adapter.setSelceted(position);
            } else {
                mIvSelect.setSelected(false);
            }

            // Tapping the tick area with blank text (spaces only count as blank) shows the hint as
            // a toast and drops "-1". With text it works like the other rows: clear everything,
            // then add "-1" if it was not picked, or leave the set empty if it was.
            mFlCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(mEtTagContent.getText().toString().trim())) {
                        ToastUtil.toastCenter(itemView.getContext(), hint);
                        mIvSelect.setSelected(false);
                        selectedIds.remove("-1");

                        if (dateChangeListener != null) {
                            dateChangeListener.onSelectDataNumChange(selectedIds.size());
                        }
                    } else {
                        if (!getSelectId().contains("-1")) {
                            adapter.removeAllSelected();
                            removeAllSelectId();
                            // Toggled by hand for immediate feedback. Whenever refresh runs again,
                            // the tick is reset from selectedIds.
                            mIvSelect.setSelected(!mIvSelect.isSelected());
                            setSelectId("-1");
                            adapter.setSelceted(position);
                        } else {
                            adapter.removeAllSelected();
                            removeAllSelectId();
                            mIvSelect.setSelected(!mIvSelect.isSelected());
                        }
                    }

                    // Unlike the other rows, this notify passes no payload.
                    adapter.notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * Row for an item flagged isIncomple. It reads the teacher or class bean depending on the
     * adapter mode and offers select and close actions.
     */
    class IncompleteViewHolder extends BaseViewHolder<CourseScheduleNormalConditionBean> {
        @BindView(R.id.checkbox)
        ImageView mIvSelect;
        @BindView(R.id.fl_ck)
        FrameLayout mFlCk;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.fl_close)
        FrameLayout mFlClose;
        @BindView(R.id.v_divider)
        View mVDivider;

        public IncompleteViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleNormalConditionBean> data, final int position) {
            String selectedId;
            String name;

            // Only modes 0 and 4 are handled. Mode 0 casts the item to the teacher bean and keys
            // on uid; mode 4 casts to the class bean and keys on claid. Other modes return without
            // filling the row, and a bean of the wrong type for the mode throws
            // ClassCastException.
            switch (mViewType) {
                case 0: {
                    CourseScheduleTeacherListBean.DataBean dataBean = (CourseScheduleTeacherListBean.DataBean) data.get(position);
                    selectedId = dataBean.uid;
                    name = dataBean.NAME;
                    break;
                }
                case 4: {
                    CourseScheduleClassListBean.DataBean dataBean = (CourseScheduleClassListBean.DataBean) data.get(position);
                    selectedId = dataBean.claid;
                    name = dataBean.claname;
                    break;
                }
                default:
                    return;
            }

            mTvName.setText(name);
            if (getSelectId().contains(selectedId)) {
                mIvSelect.setSelected(true);
                adapter.setSelceted(position);
            } else {
                mIvSelect.setSelected(false);
            }

            // Single-select toggle keyed on selectedId. With {"12"} picked, tapping an item with
            // id "30" clears the set (listener gets 0), ticks this row and stores "30" (listener
            // gets 1). Tapping "30" again leaves the set empty.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!getSelectId().contains(selectedId)) {
                        adapter.removeAllSelected();
                        removeAllSelectId();
                        mIvSelect.setSelected(!mIvSelect.isSelected());
                        setSelectId(selectedId);
                        adapter.setSelceted(position);
                    } else {
                        adapter.removeAllSelected();
                        removeAllSelectId();
                        mIvSelect.setSelected(!mIvSelect.isSelected());
                    }
                    adapter.notifyItemChanged(position, position + "");

                }
            });

            // The close frame gets a listener only when MoreOperationsListener is set at bind
            // time. Otherwise a newly created holder's close frame has no handler.
            if (mMoreOperationsListener != null) {
                mFlClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onDeleteClick(position);
                    }
                });
            }

            // The last row hides its divider so the list ends without a trailing line.
            if (position == data.size() - 1) {
                mVDivider.setVisibility(View.GONE);
            } else {
                mVDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Teacher row. An empty tecphone switches it to a custom-name look with improve and delete
     * buttons; otherwise it shows name, label and phone.
     */
    class TeacherViewHolder extends BaseViewHolder<CourseScheduleNormalConditionBean> {
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.iv_avatar)
        RoundCornerImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_custom_name)
        TextView mTvCustomName;
        @BindView(R.id.tv_lable)
        TextView mTvLable;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;
        @BindView(R.id.tv_improve)
        TextView mTvImprove;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.v_divider)
        View mVDivider;

        public TeacherViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleNormalConditionBean> data, final int position) {
            final CourseScheduleTeacherListBean.DataBean dataBean = (CourseScheduleTeacherListBean.DataBean) data.get(position);
            // Each branch sets the visibility of all six toggled views, so a recycled holder never
            // keeps the other branch's state.
            if (TextUtils.isEmpty(dataBean.tecphone)) {
                mTvDelete.setVisibility(View.VISIBLE);
                mTvImprove.setVisibility(View.VISIBLE);
                mTvCustomName.setVisibility(View.VISIBLE);

                mTvName.setVisibility(View.GONE);
                mTvLable.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.GONE);

                // An empty name falls back to placeholder text instead of leaving the view blank.
                if (!StringUtils.isEmptyString(dataBean.NAME)) {
                    mTvCustomName.setText(dataBean.NAME);
                } else {
                    mTvCustomName.setText("暂无教师名");
                }
            } else {
                mTvDelete.setVisibility(View.GONE);
                mTvImprove.setVisibility(View.GONE);
                mTvCustomName.setVisibility(View.GONE);

                mTvName.setVisibility(View.VISIBLE);

                if (!StringUtils.isEmptyString(dataBean.NAME)) {
                    mTvName.setText(dataBean.NAME);
                } else {
                    mTvName.setText("暂无教师名");
                }

                if (!StringUtils.isEmptyString(dataBean.label)) {
                    mTvLable.setVisibility(View.VISIBLE);
                    mTvLable.setText(dataBean.label);
                } else {
                    mTvLable.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmptyString(dataBean.tecphone)) {
                    mTvPhone.setVisibility(View.VISIBLE);
                    mTvPhone.setText(dataBean.tecphone);
                } else {
                    mTvPhone.setVisibility(View.GONE);
                }
            }

            //设置显示用户图像
            PicassoUtil.showImageWithDefault(itemView.getContext(), dataBean.picurl, mIvAvatar, R.mipmap.teachers);

            if (position == data.size() - 1) {
                mVDivider.setVisibility(View.GONE);
            } else {
                mVDivider.setVisibility(View.VISIBLE);
            }

            if (getSelectId().contains(dataBean.uid)) {
                mIvSelect.setSelected(true);
                adapter.setSelceted(position);
            } else {
                mIvSelect.setSelected(false);
            }

            // Same single-select toggle as the other rows, keyed on uid. The hand toggle of the
            // tick shows only until refresh runs again and reads selectedIds.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!getSelectId().contains(dataBean.uid)) {
                        adapter.removeAllSelected();
                        removeAllSelectId();
                        mIvSelect.setSelected(!mIvSelect.isSelected());
                        setSelectId(dataBean.uid);
                        adapter.setSelceted(position);
                    } else {
                        adapter.removeAllSelected();
                        removeAllSelectId();
                        mIvSelect.setSelected(!mIvSelect.isSelected());
                    }
                    adapter.notifyItemChanged(position, position + "");
                }
            });

            // Wired whichever look was chosen, but the two buttons are visible only in the
            // empty-phone look.
            if (mMoreOperationsListener != null) {
                mTvImprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onImproveClick(position);
                    }
                });

                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onDeleteClick(position);
                    }
                });
            }
        }
    }

    /**
     * Classroom row showing name, capacity and remark. It marks a pick by selecting the name text
     * and has no row click handler, so this class never adds a crid to selectedIds.
     */
    class AddressViewHolder extends BaseViewHolder<CourseScheduleNormalConditionBean> {
        /**
         * Filled by the generated binding from the row's context and passed to setTextWithTwoColor
         * for the capacity text.
         */
        @BindColor(R.color.color_grey_999999)
        int colorGrey;
        @BindColor(R.color.weilai_color_003)
        int colorBlue;

        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_class_size)
        TextView mTvClassSize;
        @BindView(R.id.tv_backup)
        TextView mTvBackup;
        @BindView(R.id.iv_edit)
        ImageView mIvEdit;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        @BindView(R.id.v_divider)
        View mVDivider;

        AddressViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleNormalConditionBean> data, final int position) {
            CourseScheduleAddressListBean.ListBean bean = (CourseScheduleAddressListBean.ListBean) data.get(position);
            if (!StringUtils.isEmptyString(bean.classroom)) {
                mTvClassName.setText(bean.classroom);
            } else {
                mTvClassName.setText("暂无教室名");
            }

            // A capacity of 0 or less shows placeholder text. Otherwise 40, for example, gives "容量
            // 40". The 3 passed to setTextWithTwoColor equals the length of the prefix "容量 " (two
            // characters and a space), the point where the number starts.
            if (bean.capacity > 0) {
                mTvClassSize.setText("容量 " + String.valueOf(bean.capacity));
                CommonUtil.setTextWithTwoColor(mTvClassSize, 3, mTvClassSize.getText().toString(), colorGrey, colorBlue);
            } else {
                mTvClassSize.setText("暂无容量");
            }

            if (!StringUtils.isEmptyString(bean.remark)) {
                mTvBackup.setText(bean.remark);
            } else {
                mTvBackup.setText("暂无备注");
            }

            if (position == data.size() - 1) {
                mVDivider.setVisibility(View.GONE);
            } else {
                mVDivider.setVisibility(View.VISIBLE);
            }

            // Selection is shown on mTvClassName itself rather than on a tick image, with crid as
            // the key.
            if (getSelectId().contains(bean.crid)) {
                mTvClassName.setSelected(true);
                adapter.setSelceted(position);
            } else {
                mTvClassName.setSelected(false);
            }

            // The edit icon reports onImproveClick and the delete icon reports onDeleteClick, both
            // with the bind-time position.
            if (mMoreOperationsListener != null) {
                mIvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMoreOperationsListener.onImproveClick(position);
                    }
                });

                mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMoreOperationsListener.onDeleteClick(position);
                    }
                });
            }
        }
    }

    /**
     * Course row with two looks chosen by delflg, plus helpers that turn the charge and duration
     * codes into unit and charge-mode text.
     */
    class CourseViewHolder extends BaseViewHolder<CourseScheduleNormalConditionBean> {
        @BindColor(R.color.color_grey_999999)
        int colorGrey;
        @BindColor(R.color.weilai_color_101)
        int colorBlack;

        @BindView(R.id.fl_select)
        FrameLayout mFlSelect;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.ll_course_info)
        LinearLayout mLlCourseInfo;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseType;
        @BindView(R.id.tv_course_size)
        TextView mTvCourseSize;
        @BindView(R.id.tv_charge_type)
        TextView mTvChargeType;
        @BindView(R.id.tv_course_fee)
        TextView mTvCourseFee;
        @BindView(R.id.tv_improve)
        TextView mTvImprove;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.v_divider)
        View mVDivider;

        CourseViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleNormalConditionBean> data, final int position) {
            final CourseScheduleCourseListBean.DataBean dataBean = (CourseScheduleCourseListBean.DataBean) data.get(position);
            // delflg "03" gives the greyed look: improve and delete shown, label hidden and every
            // detail cell set to "-". Any other value, null included, gives the full look. In the
            // greyed look the name is shown as is, without the empty-name fallback.
            if ("03".equals(dataBean.delflg)) {
                mTvDelete.setVisibility(View.VISIBLE);
                mTvImprove.setVisibility(View.VISIBLE);
                mTvCourseName.setTextColor(colorGrey);
                mTvCourseName.setText(dataBean.cilname);
                mTvLabel.setVisibility(View.GONE);
                mTvCourseType.setText("-");
                mTvCourseSize.setText("-");
                mTvChargeType.setText("-");
                mTvCourseFee.setText("-");
            } else {
                mTvDelete.setVisibility(View.GONE);
                mTvImprove.setVisibility(View.GONE);
                mTvCourseName.setTextColor(colorBlack);
                if (!StringUtils.isEmptyString(dataBean.cilname)) {
                    mTvCourseName.setText(dataBean.cilname);
                } else {
                    mTvCourseName.setText("暂无课程名");
                }

                if (TextUtils.isEmpty(dataBean.lname)) {
                    mTvLabel.setVisibility(View.GONE);
                } else {
                    mTvLabel.setVisibility(View.VISIBLE);
                    mTvLabel.setText(dataBean.lname);
                }
                // type "00" picks the one-to-one text; anything else, null included, shows the
                // class-based text.
                mTvCourseType.setText("00".equals(dataBean.type) ? "一对一" : "班级制");
                // The unit follows the hour value directly. With chargetype "00" the text ends in
                // 课时; with "02" and unittime "01" it ends in 月.
                mTvCourseSize.setText("" + dataBean.hour + gethourlong(dataBean));
                mTvChargeType.setText(chargeMode(dataBean));
                mTvCourseFee.setText("¥" + dataBean.price);
            }

            if (position == data.size() - 1) {
                mVDivider.setVisibility(View.GONE);
            } else {
                mVDivider.setVisibility(View.VISIBLE);
            }

            // cilid is the key stored in selectedIds for course rows, and the click handler below
            // toggles it as the other rows do.
            if (getSelectId().contains(dataBean.cilid)) {
                mIvSelect.setSelected(true);
                adapter.setSelceted(position);
            } else {
                mIvSelect.setSelected(false);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!getSelectId().contains(dataBean.cilid)) {
                        adapter.removeAllSelected();
                        removeAllSelectId();
                        mIvSelect.setSelected(!mIvSelect.isSelected());
                        setSelectId(dataBean.cilid);
                        adapter.setSelceted(position);
                    } else {
                        adapter.removeAllSelected();
                        removeAllSelectId();
                        mIvSelect.setSelected(!mIvSelect.isSelected());
                    }
                    adapter.notifyItemChanged(position, position + "");
                }
            });

            if (mMoreOperationsListener != null) {
                mTvImprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onImproveClick(position);
                    }
                });

                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onDeleteClick(position);
                    }
                });
            }
        }

        /**
         * Gives the unit suffix for the amount. chargetype "00", "01" and "03" map straight to a
         * unit, and "02" looks at unittime. Any other or null chargetype falls back to the same
         * unit as "00". Under "02", unittime "00", "01" and "02" each pick a unit, and every other
         * value, null and "03" included, gives the year unit.
         */
        private String gethourlong(CourseScheduleCourseListBean.DataBean datasBean) {
            String payType, durationType;
            payType = datasBean.chargetype;
            durationType = datasBean.unittime;
            if ("00".equals(payType)) {
                return "课时";
            } else if ("01".equals(payType)) {
                return "次";
            } else if ("03".equals(payType)) {
                return "学期";
            } else if ("02".equals(payType)) {
                String sb = null;
                if ("00".equals(durationType)) {
                    sb = "天";
                } else if ("01".equals(durationType)) {
                    sb = "月";
                } else if ("02".equals(durationType)) {
                    sb = "季度";
                } else {
                    sb = "年";
                }
                return sb;
            } else {
                return "课时";
            }
        }

        /**
         * Charge-mode text built from the same chargetype codes as gethourlong, so the two are
         * changed together. "02" defers to getUnit for the period text, and an unknown or null
         * chargetype gets the same text as "00".
         */
        private String chargeMode(CourseScheduleCourseListBean.DataBean datasBean) {
            StringBuilder sb = new StringBuilder();
            String chargetype = datasBean.chargetype;

            if ("00".equals(chargetype)) {
                sb.append("按课时");
            } else if ("01".equals(chargetype)) {
                sb.append("按次数");
            } else if ("03".equals(chargetype)) {
                sb.append("按学期");
            } else if ("02".equals(chargetype)) {
                sb.append(getUnit(datasBean.unittime));
            } else {
                sb.append("按课时");
            }

            return sb.toString();
        }

        private String getUnit(String unitType) {
            StringBuilder sb = new StringBuilder();
            // Concatenating with "" turns a null code into "null", so the String switch cannot
            // throw. "03" gives 按年, and null and any unknown code give 按天.
            switch ("" + unitType) {
                case "02":
                    sb.append("按季度");
                    break;
                case "00":
                    sb.append("按天");
                    break;
                case "01":
                    sb.append("按月");
                    break;
                case "03":
                    sb.append("按年");
                    break;
                default:
                    sb.append("按天");
                    break;
            }

            return sb.toString();
        }
    }

    /**
     * Class row with two looks chosen by delflg. It keys selection on claid.
     */
    class ClassViewHolder extends BaseViewHolder<CourseScheduleNormalConditionBean> {
        @BindColor(R.color.color_grey_999999)
        int colorGrey;
        @BindColor(R.color.weilai_color_101)
        int colorBlack;

        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.ll_class_info)
        LinearLayout mLlClassInfo;
        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;
        @BindView(R.id.tv_improve)
        TextView mTvImprove;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.v_divider)
        View mVDivider;

        ClassViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleNormalConditionBean> data, final int position) {
            final CourseScheduleClassListBean.DataBean dataBean = (CourseScheduleClassListBean.DataBean) data.get(position);
            // delflg "05" gives the greyed look with improve and delete visible. Only this branch
            // attaches their listeners; the other branch hides both buttons. The empty-name
            // fallback applies in both looks.
            if ("05".equals(dataBean.delflg)) {
                mTvImprove.setVisibility(View.VISIBLE);
                mTvDelete.setVisibility(View.VISIBLE);

                if (!StringUtils.isEmptyString(dataBean.claname)) {
                    mTvClassName.setText(dataBean.claname);
                } else {
                    mTvClassName.setText("暂无班级名");
                }

                mTvClassName.setTextColor(colorGrey);

                mTvLabel.setVisibility(View.GONE);
                mTvStuNum.setText("-");

                if (mMoreOperationsListener != null) {
                    mTvImprove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMoreOperationsListener.onImproveClick(position);
                        }
                    });

                    mTvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMoreOperationsListener.onDeleteClick(position);
                        }
                    });
                }
            } else {
                mTvImprove.setVisibility(View.GONE);
                mTvDelete.setVisibility(View.GONE);
                if (!StringUtils.isEmptyString(dataBean.claname)) {
                    mTvClassName.setText(dataBean.claname);
                } else {
                    mTvClassName.setText("暂无班级名");
                }
                mTvClassName.setTextColor(colorBlack);

                if (!StringUtils.isEmptyString(dataBean.lname)) {
                    mTvLabel.setVisibility(View.VISIBLE);
                    mTvLabel.setText(dataBean.lname);
                } else {
                    mTvLabel.setVisibility(View.GONE);
                }

                // A student count of 0 or less shows "-", the same as the greyed look.
                int stuNum = dataBean.stnum;
                if (stuNum > 0) {
                    mTvStuNum.setText(String.valueOf(stuNum));
                } else {
                    mTvStuNum.setText("-");
                }
            }

            if (position == data.size() - 1) {
                mVDivider.setVisibility(View.GONE);
            } else {
                mVDivider.setVisibility(View.VISIBLE);
            }

            if (getSelectId().contains(dataBean.claid)) {
                mIvSelect.setSelected(true);
                adapter.setSelceted(position);
            } else {
                mIvSelect.setSelected(false);
            }

            // Single-select toggle on claid, in the same order of steps as the teacher and course
            // rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!getSelectId().contains(dataBean.claid)) {
                        adapter.removeAllSelected();
                        removeAllSelectId();
                        mIvSelect.setSelected(!mIvSelect.isSelected());
                        setSelectId(dataBean.claid);
                        adapter.setSelceted(position);
                    } else {
                        adapter.removeAllSelected();
                        removeAllSelectId();
                        mIvSelect.setSelected(!mIvSelect.isSelected());
                    }
                    adapter.notifyItemChanged(position, position + "");

                }
            });


        }
    }
}
