/*
 * Shows backlog detail rows from NoticeBoardBacklogDetailsBean.DataBean in one of five row styles,
 * fixed for the whole list by the type given to the constructor. getItemViewType reports that type
 * for every position, and getLayoutId and createViewHolder2 map it to a matching layout and
 * holder. Each holder's refresh fills its views from the bean at the given position and shows
 * placeholder text for empty values. The class, course, student and teacher holders also wire
 * their improve and delete buttons to the OnClickListener, passing the row position.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_optimize_common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogDetailsBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class WaitingOptimizeCommonAdapter extends BaseRecyclerviewAdapter<NoticeBoardBacklogDetailsBean.DataBean, BaseViewHolder<NoticeBoardBacklogDetailsBean.DataBean>> {

    /**
     * Used to load images in the student and no-course holders; the teacher holder takes its
     * context from itemView instead.
     */
    private Context context;
    /**
     * The row type, 1 to 5, shared by all rows. Any other value falls back to the class layout and
     * holder.
     */
    private int mViewType;

    /**
     * Null until setOnClickListener is called. It is checked when a row is bound, to decide
     * whether to attach click handlers, and read again when a click happens.
     */
    private OnClickListener listener;

    /**
     * For example, type 3 gives every row the students layout and a StudentViewHolder.
     */
    public WaitingOptimizeCommonAdapter(Context context, List<NoticeBoardBacklogDetailsBean.DataBean> list, int type) {
        super(context, list);
        this.context = context;
        this.mViewType = type;
    }

    /**
     * @param viewType 布局类型
     */
    @Override
    protected BaseViewHolder createViewHolder2(View itemView, int viewType) {
        // Must stay in step with getLayoutId. Each holder binds ids from its own layout, so
        // pairing a holder with another layout would throw while binding a missing view. The
        // default case matches getLayoutId's fallback.
        switch (viewType) {
            case 1:
                return new ClassViewHolder(itemView, this);
            case 2:
                return new CourseViewHolder(itemView, this);
            case 3:
                return new StudentViewHolder(itemView, this);
            case 4:
                return new TeacherViewHolder(itemView, this);
            case 5:
                return new NoCourseStuViewHolder(itemView, this);
            default:
                return new ClassViewHolder(itemView, this);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Type 1 is class, 2 is course, 3 is students, 4 is teachers and 5 is the no-course
        // student list.
        switch (viewType) {
            case 1:
                return R.layout.list_item_waiting_optimize_class;
            case 2:
                return R.layout.list_item_waiting_optimize_course;
            case 3:
                return R.layout.list_item_waiting_optimize_students;
            case 4:
                return R.layout.list_item_waiting_optimize_teachers;
            case 5:
                return R.layout.list_item_no_course_student;

        }
        // Unknown types such as 0 or 6 reach this line and get the class layout, matching the
        // default holder above.
        return R.layout.list_item_waiting_optimize_class;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when items is null, so an adapter without data shows no rows instead of
        // failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, because the whole list uses one row style.
        return mViewType;
    }

    /**
     * Row for a class, showing its name, an optional label and a student count.
     */
    class ClassViewHolder extends BaseViewHolder<NoticeBoardBacklogDetailsBean.DataBean> {

        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.tv_stu_num)
        TextView mTvStuNum;
        @BindView(R.id.tv_improve)
        TextView mTvImprove;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;

        public ClassViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Fills the @BindView fields through the matching binding class before refresh can use
            // them, so these fields must not be private.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<NoticeBoardBacklogDetailsBean.DataBean> list, int position) {
            // position must be within list; list.get throws for an out-of-range index.
            NoticeBoardBacklogDetailsBean.DataBean bean = list.get(position);
            // When claname is empty by StringUtils.isEmptyString, the placeholder "暂无班级名" (no
            // class name yet) is shown.
            if (!StringUtils.isEmptyString(bean.claname)) {
                mTvClassName.setText(bean.claname);
            } else {
                mTvClassName.setText("暂无班级名");
            }
            // The label is set back to VISIBLE on every bind, because a recycled holder may still
            // be GONE from an earlier row. GONE takes the label out of the layout rather than
            // leaving a blank gap.
            if (!StringUtils.isEmptyString(bean.lname)) {
                mTvLabel.setVisibility(View.VISIBLE);
                mTvLabel.setText(bean.lname);
            } else {
                mTvLabel.setVisibility(View.GONE);
            }
            // Only positive counts are shown as numbers. For example, 12 shows "12", while 0 or a
            // negative value shows "-".
            int stNum = bean.stnum;
            if (stNum > 0) {
                mTvStuNum.setText(String.valueOf(stNum));
            } else {
                mTvStuNum.setText("-");
            }
            // Handlers are attached only if a listener is present when this row is bound. Each
            // handler keeps the position passed to this refresh and reads the listener field at
            // click time.
            if (listener != null) {
                mTvImprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onOptimizeClick(position);
                    }
                });
                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick(position);
                    }
                });
            }
        }
    }

    /**
     * Row for a course: name, type, hour count, charge type, fee, and the improve and delete
     * buttons.
     */
    class CourseViewHolder extends BaseViewHolder<NoticeBoardBacklogDetailsBean.DataBean> {

        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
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

        public CourseViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<NoticeBoardBacklogDetailsBean.DataBean> list, int position) {
            NoticeBoardBacklogDetailsBean.DataBean bean = list.get(position);
            if (!StringUtils.isEmptyString(bean.cilname)) {
                mTvCourseName.setText(bean.cilname);
            } else {
                mTvCourseName.setText("暂无课程名");
            }
            // "00" shows "一对一" (one-to-one), and any other non-empty type, e.g. "01", shows "班级制"
            // (class-based).
            if (!StringUtils.isEmptyString(bean.type)) {
                mTvCourseType.setText(TextUtils.equals("00", bean.type) ? "一对一" : "班级制");
            } else {
                mTvCourseType.setText("-");
            }
            // The hour text is shown with "课时" appended. For example, "12" becomes "12课时".
            if (!StringUtils.isEmptyString(bean.hour)) {
                mTvCourseSize.setText(bean.hour + "课时");
            } else {
                mTvCourseSize.setText("-");
            }
            // Known chargetype codes map to fixed Chinese labels. A non-empty code that matches
            // none of them, e.g. "05", shows "-", the same as an empty code.
            if (!StringUtils.isEmptyString(bean.chargetype)) {
                if (TextUtils.equals("00", bean.chargetype)) {
                    mTvChargeType.setText("按课时收费");
                } else if (TextUtils.equals("01", bean.chargetype)) {
                    mTvChargeType.setText("按次收费");
                } else if (TextUtils.equals("02", bean.chargetype)) {
                    mTvChargeType.setText("按时间收费");
                } else if (TextUtils.equals("02", bean.chargetype)) {
                    mTvChargeType.setText("按期收费");
                } else {
                    mTvChargeType.setText("-");
                }
            } else {
                mTvChargeType.setText("-");
            }
            // The price string is prefixed with "¥" as it is, with no formatting. For example,
            // "300" becomes "¥300".
            if (!StringUtils.isEmptyString(bean.price)) {
                mTvCourseFee.setText("¥" + bean.price);
            } else {
                mTvCourseFee.setText("-");
            }
            if (listener != null) {
                mTvImprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onOptimizeClick(position);
                    }
                });
                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick(position);
                    }
                });
            }
        }
    }

    /**
     * Row for a student: avatar, name, and the improve and delete buttons.
     */
    class StudentViewHolder extends BaseViewHolder<NoticeBoardBacklogDetailsBean.DataBean> {

        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_improve)
        TextView mTvImprove;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;

        public StudentViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<NoticeBoardBacklogDetailsBean.DataBean> list, int position) {
            NoticeBoardBacklogDetailsBean.DataBean bean = list.get(position);
            // Passes R.mipmap.students as the default image for the avatar loaded from picurl.
            PicassoUtil.showImageWithDefault(context, bean.picurl, mIvAvatar, R.mipmap.students);
            // stname is set as it is; unlike the other holders, there is no placeholder for an
            // empty name.
            mTvName.setText(bean.stname);
            if (listener != null) {
                mTvImprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onOptimizeClick(position);
                    }
                });
                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick(position);
                    }
                });
            }
        }
    }

    /**
     * Row for a teacher: avatar, name, and the improve and delete buttons.
     */
    class TeacherViewHolder extends BaseViewHolder<NoticeBoardBacklogDetailsBean.DataBean> {

        @BindView(R.id.iv_avatar)
        RadiusEdgeImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_improve)
        TextView mTvImprove;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;

        public TeacherViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<NoticeBoardBacklogDetailsBean.DataBean> list, int position) {
            NoticeBoardBacklogDetailsBean.DataBean bean = list.get(position);
            // Takes the context from the row view rather than the adapter field and passes
            // R.mipmap.teachers as the default avatar.
            PicassoUtil.showImageWithDefault(itemView.getContext(), bean.picurl, mIvAvatar, R.mipmap.teachers);
            // An empty name shows "暂无教师名" (no teacher name yet).
            if (!StringUtils.isEmptyString(bean.name)) {
                mTvName.setText(bean.name);
            } else {
                mTvName.setText("暂无教师名");
            }
            if (listener != null) {
                mTvImprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onOptimizeClick(position);
                    }
                });
                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick(position);
                    }
                });
            }
        }
    }

    /**
     * 课程里面没有人员类型
     */
    class NoCourseStuViewHolder extends BaseViewHolder<NoticeBoardBacklogDetailsBean.DataBean> {

        /**
         * Row for a student in the no-course list: head image, name, age, gender-age container and
         * class name. It has no improve or delete buttons.
         */
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout mLlGenderAge;
        @BindView(R.id.tv_class)
        TextView mTvClass;

        public NoCourseStuViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<NoticeBoardBacklogDetailsBean.DataBean> list, int position) {
            NoticeBoardBacklogDetailsBean.DataBean bean = list.get(position);
            // Unlike the student holder, no default image is passed here.
            PicassoUtil.showImage(context, bean.picurl, mIvHead);
            mTvName.setText(bean.stname);
            // The selected state is true only when sex equals Constants.SEX_WOMAN, and it is set
            // back to false otherwise. This way, a recycled row never keeps an earlier row's
            // state.
            mLlGenderAge.setSelected(TextUtils.equals(bean.sex, Constants.SEX_WOMAN));
            // Age is shown through String.valueOf with no placeholder. For example, 0 shows "0".
            mTvAge.setText(String.valueOf(bean.age));
            // TextUtils.isEmpty treats both null and "" as empty, and either shows "暂无班级名".
            mTvClass.setText(TextUtils.isEmpty(bean.className) ? "暂无班级名" : bean.className);
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }

    /**
     * Callbacks for the improve and delete buttons. Each receives the position the row had when it
     * was last bound.
     */
    public interface OnClickListener {

        /**
         * 优化
         */
        void onOptimizeClick(int position);

        /**
         * 删除
         */
        void onDeleteClick(int position);
    }

    /**
     * Replaces any earlier listener. Rows that were bound before a non-null listener was set get
     * no button handlers until they are bound again. Handlers that are already attached call
     * whichever listener is current when clicked.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
