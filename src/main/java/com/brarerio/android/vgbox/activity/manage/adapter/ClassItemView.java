package com.brarerio.android.vgbox.activity.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级管理第一板块 item，有标题，数字/注，是否显示小红点
 */

public class ClassItemView extends LinearLayout {
    // 管理页面的7种类型
    public static final int TYPE_HAS_NOTICE = 0;//有未读公告
    public static final int TYPE_LESSON = 1;//课程表
    public static final int TYPE_DEAL = 2;//食谱
    public static final int TYPE_LAST_DAY = 3;//剩余课时

    public static final int TYPE_END_DATE = 4;//有效期

    public static final int TYPE_EMPTY_NOTICE = 5;//无公告

    public static final int TYPE_NULL = 6;//保持原来高度的空白

    private TextView tv_title, tv_num, tv_nums, tv_empty_nums;
    private ImageView img;
    private LinearLayout llBody;

    int type;
    String title;
    String number;
    float ratio;
    int iconSize;

    public ClassItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_classmanager_onenews_noempty, null);
    }

    public ClassItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the item layout into this view itself, which setAttrs relies on when it looks up
     * its children.
     */
    public ClassItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_classmanager_onenews_noempty, this);
    }

    /**
     * 当type为不包含公告时，隐藏该控件
     */
    private void setNoticeType(boolean boo, int type) {
        // When boo is false, neither count view is touched, so both keep their previous
        // visibility. Only the has-notice type shows tv_nums; every other type shows
        // tv_empty_nums.
        if (boo) {
            if (type == TYPE_HAS_NOTICE) {
                tv_empty_nums.setVisibility(GONE);
                tv_nums.setVisibility(VISIBLE);
            } else {
                tv_empty_nums.setVisibility(VISIBLE);
                tv_nums.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Binds one item. Child views are looked up again on every call, so the item layout must
     * already be inflated into this view. The type should be one of the TYPE_ constants.
     */
    public void setAttrs(int type, String title, String number, float ratio, boolean isread, String picurl, String noticeCount) {
        // At density 3, 30dp gives 90px, and the corner radius below becomes 90 / 15 = 6px
        // (integer division).
        iconSize = SizeUtil.dip2px(PreferenceUtil.context, 30);//所有的icon都适配为30dp
        this.type = type;
        this.title = title;
        this.number = number;
        this.ratio = ratio;

        llBody = findViewById(R.id.ll_classmanger_body);
        img = findViewById(R.id.img_classmanger_icon);
        tv_title = findViewById(R.id.tv_classmanger_title);
        tv_num = findViewById(R.id.tv_classmanger_num);
        tv_nums = findViewById(R.id.tv_nums);
        tv_empty_nums = findViewById(R.id.tv_empty_nums);
        // The title's selected state marks an unread notice.
        if(isread!=true){
            tv_title.setSelected(true);//未读公告
        }else{
            tv_title.setSelected(false);
        }

        // An empty count leaves both count views as they were. A count of "0" still shows tv_nums,
        // but with blank text instead of a zero.
        if(StringUtils.isEmptyString(noticeCount)){
            setNoticeType(false,type);
        }else{
            setNoticeType(true,type);
            if("0".equals(noticeCount)){
                tv_nums.setText("");
            }else{
                tv_nums.setText(noticeCount);
            }
        }

        // Runs after the title state and counts are set. INVISIBLE rather than GONE keeps the
        // item's height while showing nothing.
        if (TYPE_NULL == type) {
            llBody.setVisibility(INVISIBLE);
            return;
        }
        // Without a URL the icon comes from the type; an unknown type leaves the current image
        // unchanged.
        if(StringUtils.isEmptyString(picurl)){
            // 当前的type对应的图片
            switch (type) {
                case TYPE_LAST_DAY:
                    img.setImageDrawable(ContextCompat.getDrawable(PreferenceUtil.context, R.mipmap.surplus));
                    break;
                case TYPE_HAS_NOTICE:
                    img.setImageDrawable(ContextCompat.getDrawable(PreferenceUtil.context, R.mipmap.notice));
                    break;
                case TYPE_LESSON:
                    img.setImageDrawable(ContextCompat.getDrawable(PreferenceUtil.context, R.mipmap.course));
                    break;
                case TYPE_DEAL:
                    img.setImageDrawable(ContextCompat.getDrawable(PreferenceUtil.context, R.mipmap.cook));
                    break;
                case TYPE_END_DATE:
                    img.setImageDrawable(ContextCompat.getDrawable(PreferenceUtil.context, R.mipmap.validity));
                    break;
                case TYPE_EMPTY_NOTICE:
                    img.setImageDrawable(ContextCompat.getDrawable(PreferenceUtil.context, R.mipmap.no_notice));
                    break;
                default:
                    break;
            }
        }else{
            // Transformations run in list order: fit to the ImageView, crop to a square, then
            // round the corners by iconSize / 15.
            List<Transformation> transList = new ArrayList<Transformation>();
            transList.add(new PicassoUtil.resizeTransformation(img));
            transList.add(new PicassoUtil.SquaureTransformation());
            transList.add(new PicassoUtil.PicassoRoundTransform(iconSize/15));
            Picasso.get()
                    .load(picurl)
                    .placeholder(R.color.weilai_color_004)
                    .error(R.mipmap.pre_default_image)
                    .transform(transList)
                    .tag(picurl)
                    .into(img, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
        }

        // tv_num is selected for every type except lesson, deal and an unread has-notice item.
        if (type != TYPE_LESSON && type != TYPE_DEAL && (type != TYPE_HAS_NOTICE || isread) ) {//非公告的加载Regular
            tv_num.setSelected(true);
        } else {
            tv_num.setSelected(false);
        }

        if (!StringUtils.isEmptyString(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setText("公告板");
        }
        // An empty number leaves whatever text tv_num already had.
        if (!StringUtils.isEmptyString(number)) {
            tv_num.setText(number);
        }

    }
}
