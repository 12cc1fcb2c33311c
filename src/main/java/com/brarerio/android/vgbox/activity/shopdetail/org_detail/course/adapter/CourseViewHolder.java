/*
 * Binds one CourseInfoItem to a course row. Margins are adjusted by position and by isFromMain.
 * The summary comes from introduction, then from the first non-empty entry of a JSON string array
 * in picviddesc, and otherwise falls back to "查看更多介绍". The price block shows only for a non-zero
 * price. The summary's maximum line count shrinks as the level/time line and the price block
 * become visible.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.adapter;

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

    public boolean isFromMain = false;
    /**
     * Computed once in the constructor from the adapter's item count at that time.
     */
    private int lastCount;
    public CourseViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CourseInfoItem> adapter,boolean isFromMain) {
        super(itemView, adapter);
        this.isFromMain = isFromMain;
        lastCount = adapter.getItemCount() - 1;
    }

    @Override
    protected void bindItem(CourseInfoItem item) {
        // Margins are changed on the existing LayoutParams objects of the two outer layouts.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRelFullMuch.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) mRelAll.getLayoutParams();
        // Row 0 gets zero margins when isFromMain is true, and otherwise a 10dp top margin on both
        // layouts.
        if (getAdapterPosition() == 0) {
            if (isFromMain){
                layoutParams.setMargins(SizeUtil.dip2px(getContext(),0),SizeUtil.dip2px(getContext(),0),SizeUtil.dip2px(getContext(),0),SizeUtil.dip2px(getContext(),0));
            }else {
                layoutParams.setMargins(SizeUtil.dip2px(getContext(),0),SizeUtil.dip2px(getContext(),10),SizeUtil.dip2px(getContext(),0),SizeUtil.dip2px(getContext(),0));
                layoutParams1.setMargins(SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 10), SizeUtil.dip2px(getContext(),0), SizeUtil.dip2px(getContext(),0));
            }
        }else {
            // Other rows are reset to zero, because a recycled holder that once bound row 0 would
            // otherwise keep its 10dp top margin.
            layoutParams.setMargins(SizeUtil.dip2px(getContext(),0),SizeUtil.dip2px(getContext(),0),SizeUtil.dip2px(getContext(),0),SizeUtil.dip2px(getContext(),0));
            layoutParams1.setMargins(SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(), 0), SizeUtil.dip2px(getContext(),0), SizeUtil.dip2px(getContext(),0));
        }
        if (getAdapterPosition() == lastCount) {
            viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewLine.setVisibility(View.INVISIBLE);
        }
        String picdesc = item.picviddesc;
        String[] contentImgs = null;
        // Only text that starts with "[" and ends with "]" is parsed; malformed JSON is caught and
        // leaves contentImgs null, which selects the fallback text.
        if (!TextUtils.isEmpty(picdesc) && picdesc.startsWith("[") && picdesc.endsWith("]")) {
            try {
                Gson gson = new Gson();
                contentImgs = gson.fromJson(picdesc, String[].class);
            } catch (JsonSyntaxException e) {
                // 不是合法的 JSON 数组时忽略
            }
        }
        // Loads the course logo and uses the default image while it loads or when there is none.
        PicassoUtil.showImageWithDefault(getContext(),item.logourl,imgCourseLogo,R.mipmap.pre_default_image);
        tvCourseName.setText(TextUtils.isEmpty(item.name) ? "课程" : item.name);
        // Order of preference: introduction, then the first non-empty array element, then the
        // fallback. For example, picviddesc ["","abc"] with no introduction shows "abc".
        if(TextUtils.isEmpty(item.introduction)){
            if (!TextUtils.isEmpty(item.picviddesc)){
                if (contentImgs != null) {
                    tvCourseSummary.setText("");
                    for (int i = 0; i < contentImgs.length; i++) {
                        if (!TextUtils.isEmpty(contentImgs[i])) {
                            tvCourseSummary.setText(contentImgs[i]);
                            break;
                        }else {
                            tvCourseSummary.setText("");
                        }
                    }
                    // An array whose elements are all empty, or that has no elements, leaves the
                    // text empty and so ends on the fallback.
                    if (TextUtils.isEmpty(tvCourseSummary.getText().toString())){
                        tvCourseSummary.setText("查看更多介绍");
                    }
                }else {
                    tvCourseSummary.setText("查看更多介绍");
                }
            }else {
                tvCourseSummary.setText("查看更多介绍");
            }
        }else {
            tvCourseSummary.setText(item.introduction);
        }
        // The price is parsed as a double: "0" or "0.00" hides the price block, and any other
        // value shows the raw string.
        if (!TextUtils.isEmpty(item.price)){
            if (Double.parseDouble(item.price) == 0){
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlBottomPrice.setVisibility(View.GONE);
            }else {
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlBottomPrice.setVisibility(View.VISIBLE);
                mTvJiage.setText(item.price);
            }
        }else {
            mTvInsideDiscuss.setVisibility(View.GONE);
            mLlBottomPrice.setVisibility(View.GONE);
        }
        boolean emptyDifficulty = TextUtils.isEmpty(item.difficulty);
        boolean emptyDuration = TextUtils.isEmpty(item.duration);
        // This repeats the price test above, so the block is hidden exactly when noPrice is true.
        boolean noPrice = TextUtils.isEmpty(item.price)||Double.parseDouble(item.price) == 0;
        boolean noLevelTime = (emptyDifficulty&&emptyDuration);
        // The four branches cover every combination: 3 lines with neither extra row, 2 with one of
        // them, 1 with both.
        if(noLevelTime && noPrice){
            tvCourseSummary.setMaxLines(3);
        }else if (!noLevelTime && noPrice ){
            tvCourseSummary.setMaxLines(2);
        }else if (!noLevelTime && !noPrice){
            tvCourseSummary.setMaxLines(1);
        }else if (noLevelTime && !noPrice){
            tvCourseSummary.setMaxLines(2);
        }
        // Both texts go into mTvCourseLevel; when both are set, difficulty "A" and duration "B"
        // show as "A | B".
        if(emptyDifficulty && emptyDuration){
            mLlLevelTime.setVisibility(View.GONE);
        }else if(emptyDifficulty && !emptyDuration){
            mLlLevelTime.setVisibility(View.VISIBLE);
            mTvCourseLevel.setText(item.duration);
        }else if(!emptyDifficulty && emptyDuration){
            mLlLevelTime.setVisibility(View.VISIBLE);
            mTvCourseLevel.setText(item.difficulty);
        }else {
            mLlLevelTime.setVisibility(View.VISIBLE);
            mTvCourseLevel.setText(item.difficulty+" | "+item.duration);
        }
    }
}
