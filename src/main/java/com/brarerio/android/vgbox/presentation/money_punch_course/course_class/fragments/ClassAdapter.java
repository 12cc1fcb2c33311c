/*
 * Supplies RecyclerView rows for a list of class beans. onCreateViewHolder inflates
 * list_item_class_fragment and wraps it in a ViewHolder whose fields ButterKnife fills.
 * onBindViewHolder copies one bean's name, counts, schedule and next class time into those views
 * and picks visibility and text colors from its flag strings. Clicks reach OnClickListener with
 * the row position, but only when a listener was set before the row was bound. setTopLabel decides
 * whether the stick icon may show at all, and both setters affect only rows bound afterwards.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;

import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ViewHolder> {

    /**
     * Held by reference as passed in; a null list is treated as empty by getItemCount.
     */
    private List<ClassOneToOneBean.DataBean> dataBeanList;
    /**
     * Taken from the first parent seen in onCreateViewHolder and reused for all later inflations.
     */
    private Context                          context;
    private OnClickListener                  listener;
    /**
     * Starts true in the constructor; when false, every stick icon is hidden whatever istop holds.
     */
    private boolean                          setTop;

    public ClassAdapter(List<ClassOneToOneBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        setTop = true;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read it.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setTopLabel(boolean setTop) {
        this.setTop = setTop;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ClassOneToOneBean.DataBean bean = dataBeanList.get(position);

        holder.mTvClassName.setText(bean.className);
        if (setTop) {
            // Any istop other than "00" shows the icon, including null, since
            // TextUtils.equals(null, "00") is false.
            holder.mIvStick.setVisibility(TextUtils.equals(bean.istop, "00") ? View.GONE : View.VISIBLE);
        } else {
            holder.mIvStick.setVisibility(View.GONE);
        }
        // The label shows only when closureflg is exactly "01"; the same test greys the texts
        // further down.
        holder.mTvFinishCourse.setVisibility(TextUtils.equals(bean.closureflg, "01") ? View.VISIBLE : View.GONE);
        holder.mTvBindCourse.setText(bean.cilname);
        // Example: stdCnt 12 and teaCnt 2 give "12人/2人".
        holder.mTvStuTea.setText(bean.stdCnt + "人/" + bean.teaCnt + "人");
        // Zero or negative classtableCnt shows fixed text instead of a ratio; otherwise
        // classtableCnt 10 and attendclassCnt 3 give "10/3". The red color below keys on the same
        // test.
        if (bean.classtableCnt <= 0) {
            holder.mTvSchedule.setText("暂无排课");
        } else {
            holder.mTvSchedule.setText(bean.classtableCnt + "/" + bean.attendclassCnt);
        }
        // Hidden for null or empty times, so the text is set only when there is a value; a
        // recycled row may keep older text, but that row stays hidden.
        holder.mLlNextClassTime.setVisibility(TextUtils.isEmpty(bean.nextClaTime) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(bean.nextClaTime)) {
            // The stored time is handed to TimeUtil.getTodayOrDate with the pattern yyyy-MM-dd
            // HH:mm.
            holder.mTvNextClassTime.setText(TimeUtil.getTodayOrDate(bean.nextClaTime, "yyyy-MM-dd HH:mm"));
        }

        // Every bind sets all five colors in either branch, so a recycled holder never keeps the
        // previous row's colors.
        if (TextUtils.equals(bean.closureflg, "01")) {
            holder.mTvClassName.setTextColor(holder.mGrayColor);
            holder.mTvBindCourse.setTextColor(holder.mGrayColor);
            holder.mTvStuTea.setTextColor(holder.mGrayColor);
            holder.mTvSchedule.setTextColor(holder.mGrayColor);
            holder.mTvNextClassTime.setTextColor(holder.mGrayColor);
        } else {
            holder.mTvClassName.setTextColor(holder.mBlackColor);
            holder.mTvBindCourse.setTextColor(holder.mBlackColor);
            holder.mTvStuTea.setTextColor(holder.mBlackColor);
            // Only an open class with no classtableCnt gets the red color; a closed one stays grey
            // either way.
            holder.mTvSchedule.setTextColor(bean.classtableCnt <= 0 ? holder.mRedColor : holder.mBlackColor);
            holder.mTvNextClassTime.setTextColor(holder.mBlackColor);
        }

        if (listener != null) {
            // The click handlers capture the position passed to this bind call.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });

            // The arrow icon has its own callback, separate from the click on the whole row.
            holder.mIvArrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onButtonClick(position);
                }
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for its layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_class_fragment, parent, false);

        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.iv_stick)
        ImageView mIvStick;
        @BindView(R.id.tv_finish_course)
        TextView mTvFinishCourse;
        @BindView(R.id.tv_bind_course)
        TextView mTvBindCourse;
        @BindView(R.id.ll_bind_course)
        LinearLayout mLlBindCourse;
        @BindView(R.id.tv_stu_tea)
        TextView mTvStuTea;
        @BindView(R.id.ll_stu_tea)
        LinearLayout mLlStuTea;
        @BindView(R.id.tv_schedule)
        TextView mTvSchedule;
        @BindView(R.id.ll_schedule)
        LinearLayout mLlSchedule;
        @BindView(R.id.tv_next_class_time)
        TextView mTvNextClassTime;
        @BindView(R.id.ll_next_class_time)
        LinearLayout mLlNextClassTime;
        @BindView(R.id.iv_arrow_down)
        ImageView mIvArrowDown;

        /**
         * The three colors are resolved once per holder, when it is created, and reused on each
         * bind.
         */
        @BindColor(R.color.weilai_color_101)
        int mBlackColor;
        @BindColor(R.color.weilai_color_104)
        int mGrayColor;
        @BindColor(R.color.weilai_color_112)
        int mRedColor;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView and throws if a view with a listed id is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the adapter position of the row that was clicked.
     */
    public interface OnClickListener {
        void onItemClick(int position);

        void onButtonClick(int position);
    }
}
