/*
 * Shows up to five pictures in five fixed ImageViews. imgList orders the views as three, two,
 * four, five, one. setImageView loads the n-th URL of mUrlList into the n-th view of that order,
 * so pictures fill views in the same sequence in which setImageViewStatus makes them visible.
 * setImageViewStatus picks a rotated run of up to five URLs from a list, starting at an offset
 * from random. addImage appends one URL at a time, and clearImageView empties the list and hides
 * every view.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;

import java.util.ArrayList;
import java.util.List;

public class ScanClockInView extends LinearLayout {
    /**
     * Fill order of the views: index i receives mUrlList.get(i).
     */
    private List<ImageView> imgList;
    /**
     * Holds at most five URLs. addImage stops at five and setImageViewStatus adds no more than
     * five, which keeps every index within imgList.
     */
    private List<String> mUrlList;
    private Context context;
    private ImageView img_one,img_two,img_three,img_four,img_five;

    public ScanClockInView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ScanClockInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ScanClockInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ScanClockInView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_scan_clock_in,null);
        img_one = view.findViewById(R.id.img_1);
        img_two = view.findViewById(R.id.img_2);
        img_three = view.findViewById(R.id.img_3);
        img_four = view.findViewById(R.id.img_4);
        img_five = view.findViewById(R.id.img_5);
        imgList = new ArrayList<>();
        mUrlList = new ArrayList<>();


        // This order matches the visibility cases in setImageViewStatus. One picture uses
        // img_three; two add img_two; three add img_four; four add img_five; five or more add
        // img_one.
        imgList.add(img_three);
        imgList.add(img_two);
        imgList.add(img_four);
        imgList.add(img_five);
        imgList.add(img_one);

        addView(view);
    }

    //添加图片
    public void addImage(String url) {
        // Once five URLs are held, further calls are ignored. View visibility is not changed here;
        // only setImageViewStatus and clearImageView set it.
        if (mUrlList.size() != 5) {
            mUrlList.add(url);
            setImageView();
        }
    }


    /**
     * 清空图片
     */
    public void clearImageView() {
        // Hides the views but leaves their loaded images in place; the next load overwrites them.
        mUrlList.clear();
        for (int i=0;i<imgList.size();i++) {
            imgList.get(i).setVisibility(GONE);
        }
    }

    public void setImageView(){
        // Reloads every held URL, not only the newest, each time it runs.
        for (int i = 0; i < mUrlList.size(); i++) {
                //加载图片
                PicassoUtil.showImage(context, mUrlList.get(i), imgList.get(i));
        }
    }

    /**
     *
     * @param random  数字随机，得到组成图片的位置的起点
     * @param list 学生列表，取其图片地址
     */
    public void setImageViewStatus(int random, List<User.FamilyListBean.StdListBean> list) {
        // Visibility depends only on list size, capped at five. The views made visible are always
        // the first min(size, 5) entries of imgList.
        switch (list.size()) {
            case 0:
                img_three.setVisibility(GONE);
                img_one.setVisibility(GONE);
                img_two.setVisibility(GONE);
                img_four.setVisibility(GONE);
                img_five.setVisibility(GONE);
                break;
            case 1:
                img_three.setVisibility(VISIBLE);
                img_one.setVisibility(GONE);
                img_two.setVisibility(GONE);
                img_four.setVisibility(GONE);
                img_five.setVisibility(GONE);
                break;
            case 2:
                img_three.setVisibility(VISIBLE);
                img_one.setVisibility(GONE);
                img_two.setVisibility(VISIBLE);
                img_four.setVisibility(GONE);
                img_five.setVisibility(GONE);
                break;
            case 3:
                img_three.setVisibility(VISIBLE);
                img_one.setVisibility(GONE);
                img_two.setVisibility(VISIBLE);
                img_four.setVisibility(VISIBLE);
                img_five.setVisibility(GONE);
                break;
            case 4:
                img_three.setVisibility(VISIBLE);
                img_one.setVisibility(GONE);
                img_two.setVisibility(VISIBLE);
                img_four.setVisibility(VISIBLE);
                img_five.setVisibility(VISIBLE);
                break;
            default:
                img_three.setVisibility(VISIBLE);
                img_one.setVisibility(VISIBLE);
                img_two.setVisibility(VISIBLE);
                img_four.setVisibility(VISIBLE);
                img_five.setVisibility(VISIBLE);
                break;
        }

        // Cleared first, so this call replaces any pictures added through addImage.
        mUrlList.clear();
        if (list.size() >= 5) {
            for (int i = 0; i < 5; i++) {
                // k starts at size - 2 + random and wraps with modulo, giving a rotated run. For
                // size 6 and random 0, the indexes are 4, 5, 0, 1, 2.
                int k = (list.size() - 1 - 1 + i + random) % list.size();
                if (k < list.size()) {
                mUrlList.add(list.get(k).getPicurl()); }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Same rotation over the whole list. For size 3, random 0 gives 1, 2, 0 and random
                // 1 gives 2, 0, 1.
                int k = (list.size() - 1 - 1 + i + random) % list.size();
                if (k < list.size()) {
                mUrlList.add(list.get(k).getPicurl()); }
            }
        }
        // Loads as many pictures as views were made visible above.
        setImageView();
    }
}
