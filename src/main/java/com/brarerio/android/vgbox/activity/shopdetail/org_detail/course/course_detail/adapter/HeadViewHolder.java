/*
 * Fills the header row of the course detail list from a CourseInfoItem: logo, name, difficulty,
 * duration, summary and price, with "暂无" fallbacks for empty text. The constructor sizes the logo
 * once per holder. bindItem runs on every rebind of a reused holder, so every branch sets its text
 * or visibility explicitly and leaves nothing from the last row. Tapping the logo opens
 * PhotoVideoBrowserActivity with a one-element string list under the extra "list". mImgCourseLogo
 * is read right after super returns, so the view fields must already be bound by then.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseDetailBaseItem;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.ArrayList;

public class HeadViewHolder extends SimpleViewHolder<CourseDetailBaseItem>{

    @BindView(R.id.img_course_logo)
    ImageView mImgCourseLogo;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.tv_inside_discuss)
    TextView mTvInsideDiscuss;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_diff_info)
    TextView mTvDiffInfo;
    @BindView(R.id.ll_produce)
    LinearLayout mLlProduce;
    @BindView(R.id.tv_duration_info)
    TextView mTvDurationInfo;
    @BindView(R.id.ll_suit_item)
    LinearLayout mLlSuitItem;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;

    public HeadViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CourseDetailBaseItem> parentRecyclerView) {
        super(itemView, parentRecyclerView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgCourseLogo.getLayoutParams();
        // The logo height is 0.643 of the phone width, truncated to int: a 1080 px wide phone
        // gives 694.44, so 694 px.
        double height = ViewUtils.getPhoneWidth(getContext())*0.643;
        params.height = (int) height;

    }

    @Override
    protected void bindItem(CourseDetailBaseItem object) {
        // The cast holds because the adapter builds this holder only for HEAD_ITEM rows, which
        // come from CourseInfoItem.
        final CourseInfoItem courseInfoItem = (CourseInfoItem) object;
        PicassoUtil.showImageWithDefault(getContext(),courseInfoItem.logourl,mImgCourseLogo,R.mipmap.pre_default_image);
        mTvCourseName.setText(TextUtils.isEmpty(courseInfoItem.name)?"课程":courseInfoItem.name);
        if (TextUtils.isEmpty(courseInfoItem.difficulty)){
            mTvDiffInfo.setText("暂无");
        }else {
            mTvDiffInfo.setText(courseInfoItem.difficulty);
        }
        if (TextUtils.isEmpty(courseInfoItem.duration)){
            mTvDurationInfo.setText("暂无");
        }else {
            mTvDurationInfo.setText(courseInfoItem.duration);
        }

        //看视频集是否为空，为空返回null，不为空返回String[]数组
        String[] string = null;

        // The video text is parsed only if it looks like a JSON array. Malformed JSON is swallowed
        // and leaves string null.
        if (!TextUtils.isEmpty(courseInfoItem.video)){
            String toggt = courseInfoItem.video;
            if (toggt.startsWith("[") && toggt.endsWith("]")){
                try {
                    string = new Gson().fromJson(toggt,String[].class);
                }catch (JsonSyntaxException e){

                }
            }
        }
        // isAllEmpty stays true when parsing was skipped or failed, the array is empty, or every
        // entry is null or empty. For example, ["", ""] keeps it true, while ["a"] sets it false
        // and stops the loop.
        boolean isAllEmpty = true;
        if (string != null){
            for (int i = 0; i < string.length; i++) {
                if (!TextUtils.isEmpty(string[i])){
                    isAllEmpty = false;
                    break;
                }
            }
        }

        // The summary reads "暂无" whenever the introduction is empty, and a
        // literal "[]" video counts as absent.
        if (TextUtils.isEmpty(courseInfoItem.introduction)&&TextUtils.isEmpty(courseInfoItem.picurl) && (isAllEmpty||TextUtils.equals(courseInfoItem.video,"[]"))){
            mTvSummary.setText("课程简介： 暂无");
        }else{
            mTvSummary.setText("课程简介："+(TextUtils.isEmpty(courseInfoItem.introduction)?" 暂无":courseInfoItem.introduction));
        }
        if (!TextUtils.isEmpty(courseInfoItem.price)){
            // A price that is not a number throws NumberFormatException here, since nothing
            // catches it. "0.00" parses to 0 and hides the price block, just as an empty price
            // does.
            double price = Double.parseDouble(courseInfoItem.price);
            if (price==0){
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.GONE);
            }else{
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.VISIBLE);
                // The raw string is shown, not the parsed double, so "99.50" stays "99.50" rather
                // than becoming 99.5.
                mTvPrice.setText(courseInfoItem.price);
            }

        }else{
            mTvInsideDiscuss.setVisibility(View.GONE);
            mLlPrice.setVisibility(View.GONE);
        }

        // A fresh listener on each bind captures the item now bound, so a reused holder never
        // opens an earlier row's logo.
        mImgCourseLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PhotoVideoBrowserActivity.class);
                ArrayList<String> list = new ArrayList<>();
                list.add(courseInfoItem.logourl);
                intent.putStringArrayListExtra("list",list);
                getContext().startActivity(intent);
            }
        });
    }
}
