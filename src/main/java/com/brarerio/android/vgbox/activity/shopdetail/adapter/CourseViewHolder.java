/*
 * Fills one course row from a CourseInfoItem. It sets the first row's top margins, then picks the
 * summary text: the introduction first, else the first non-empty entry of picviddesc when that
 * field holds a JSON string array, else a fixed fallback. The price row is shown only for a
 * non-zero numeric price. The summary's line limit is set from whether price and the level/time
 * info are present. Difficulty and duration are joined into a single label. The adapter's item
 * count is read once, at construction.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.SizeUtil;

public class CourseViewHolder extends SimpleViewHolder<CourseInfoItem> {

    /**
     * These view fields are filled by CourseViewHolder_ViewBinding, which looks up each id in the
     * inflated row.
     */
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.img_course_logo)
    ImageView imgCourseLogo;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_summary)
    TextView tvCourseSummary;
    @BindView(R.id.rel_all)
    RelativeLayout mRelAll;
    @BindView(R.id.rel_logo)
    RelativeLayout mRelLogo;
    @BindView(R.id.tv_course_level)
    TextView mTvCourseLevel;
    @BindView(R.id.view_level_time)
    View mViewLevelTime;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tv_jiage)
    TextView mTvJiage;
    @BindView(R.id.ll_bottom_price)
    LinearLayout mLlBottomPrice;
    @BindView(R.id.tv_inside_discuss)
    TextView mTvInsideDiscuss;
    @BindView(R.id.ll_level_time)
    LinearLayout mLlLevelTime;
    @BindView(R.id.rel_full_much)
    RelativeLayout mRelFullMuch;

    /**
     * Index of the last item, taken from the adapter's count when the holder is built. Later
     * changes to the count don't update it.
     */
    private int lastCount;
    public boolean isFromMain;

    public CourseViewHolder(View inflate, @Nullable SimpleRecyclerAdapter<CourseInfoItem> adapter, boolean isFromMain) {
        super(inflate, adapter);
        this.isFromMain = isFromMain;
        this.lastCount = adapter.getItemCount() - 1;
    }

    @Override
    protected void bindData(CourseInfoItem coursesBean) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRelFullMuch.getLayoutParams();
        ViewGroup.MarginLayoutParams paramsAll = (ViewGroup.MarginLayoutParams) mRelAll.getLayoutParams();
        // The first row gets a 10dp top gap on both layouts when not opened from main. When opened
        // from main, only the inner layout is set, to zero.
        if (getAdapterPosition() == 0) {
            if (isFromMain) {
                params.setMargins(SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 0));
            } else {
                params.setMargins(SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 10), SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 0));
                paramsAll.setMargins(SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 10), SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 0));
            }

        } else {
            // Every other row is set to zero margins. This clears a first-row gap left on a
            // recycled view.
            params.setMargins(SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 0));
            paramsAll.setMargins(SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 0));
        }

        //如果是最后一个item
        if (getAdapterPosition() == lastCount) {
            viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewLine.setVisibility(View.INVISIBLE);

        }
        // The text is parsed as a JSON string array only when it is wrapped in brackets. Bad JSON
        // is swallowed and leaves stringArray null, so the summary falls back to the default text.
        String picviddesc = coursesBean.picviddesc;
        String[] stringArray = null;
        if (!TextUtils.isEmpty(picviddesc) && picviddesc.startsWith("[") && picviddesc.endsWith("]")) {
            try {
                stringArray = new Gson().fromJson(picviddesc, String[].class);
            } catch (JsonSyntaxException e) {
            }
        }
        //封面
        PicassoUtil.showImageWithDefault(imgCourseLogo.getContext(), coursesBean.logosurl, imgCourseLogo, R.mipmap.pre_default_image);
        //名字
        tvCourseName.setText(TextUtils.isEmpty(coursesBean.name) ? "课程" : coursesBean.name);
        //图文描述
        if (TextUtils.isEmpty(coursesBean.introduction)) {
            if (!TextUtils.isEmpty(coursesBean.picviddesc)) {
                if (stringArray != null) {
                    tvCourseSummary.setText("");
                    for (int i = 0; i < stringArray.length; i++) {
                        if (!TextUtils.isEmpty(stringArray[i])) {
                            tvCourseSummary.setText(stringArray[i]);
                            break;
                        } else {
                            tvCourseSummary.setText("");
                        }
                    }
                    // This runs when the loop found no non-empty entry, or when the array was
                    // empty.
                    if (TextUtils.isEmpty(tvCourseSummary.getText().toString())) {

                        tvCourseSummary.setText("查看更多介绍");
                    }
                } else {
                    tvCourseSummary.setText("查看更多介绍");
                }
            } else {
                tvCourseSummary.setText("查看更多介绍");
            }

        } else {
            tvCourseSummary.setText(coursesBean.introduction);
        }
        //价格
        if (!TextUtils.isEmpty(coursesBean.price)) {
            // The price must be numeric, because parseDouble throws NumberFormatException on other
            // text. The inside-discuss view is hidden in every branch.
            double v = Double.parseDouble(coursesBean.price);
            if (v == 0) {
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlBottomPrice.setVisibility(View.GONE);
            } else {
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlBottomPrice.setVisibility(View.VISIBLE);
                mTvJiage.setText(coursesBean.price);
            }
        } else {
            mTvInsideDiscuss.setVisibility(View.GONE);
            mLlBottomPrice.setVisibility(View.GONE);
        }
        //难度和时长以及价格信息的判空情况
        boolean isDurationUnRegular = TextUtils.isEmpty(coursesBean.difficulty);
        boolean isDifficultUnsure = TextUtils.isEmpty(coursesBean.duration);
        // This is true for an empty price or one that parses to 0. It uses the same numeric rule
        // as the price row above.
        boolean isPriceFree = (TextUtils.isEmpty(coursesBean.price)) ||(!TextUtils.isEmpty(coursesBean.price) && Double.parseDouble(coursesBean.price)==0) ;
        boolean isDurationAndPriceInfoAbsent = isDurationUnRegular && isDifficultUnsure;
        // The summary gets 3 lines when the level info and price are both absent, 2 when one is
        // shown, and 1 when both are. For example, difficulty "Easy" with price "0" gives 2 lines.
        if (isDurationAndPriceInfoAbsent && isPriceFree){
            tvCourseSummary.setMaxLines(3);
        }else if (!isDurationAndPriceInfoAbsent && isPriceFree){
            tvCourseSummary.setMaxLines(2);
        }else if (!isDurationAndPriceInfoAbsent && !isPriceFree){
            tvCourseSummary.setMaxLines(1);
        }else if (isDurationAndPriceInfoAbsent && !isPriceFree){
            tvCourseSummary.setMaxLines(2);
        }
        //难度
        if (isDurationUnRegular && isDifficultUnsure) {
            mLlLevelTime.setVisibility(View.GONE);   //都为空时隐藏整个布局
        } else if (isDurationUnRegular && !isDifficultUnsure) {
            mLlLevelTime.setVisibility(View.VISIBLE);
            mTvCourseLevel.setText(coursesBean.duration);
        } else if (!isDurationUnRegular && isDifficultUnsure) {
            mLlLevelTime.setVisibility(View.VISIBLE);
            mTvCourseLevel.setText(coursesBean.difficulty);
        } else {
            mLlLevelTime.setVisibility(View.VISIBLE);
            mTvCourseLevel.setText(coursesBean.difficulty + " | " + coursesBean.duration);
        }
    }
}
