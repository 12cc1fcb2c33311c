/*
 * A LinearLayout that inflates view_horizontal_four_rect_img, holding five RadiusEdgeImageView
 * slots kept in order in imgList. URLs added with addImage fill the slots in order, up to five;
 * each add reshows every filled slot and loads its URL through PicassoUtil. clearImageView empties
 * the URL list and hides all five slots so the next add starts again from the first.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;

import java.util.ArrayList;
import java.util.List;

public class RectHorizontalImageView extends LinearLayout{

    /**
     * Kept for inflating the layout and loading images.
     */
    private Context context;
    private RadiusEdgeImageView img_one;
    private RadiusEdgeImageView img_two;
    private RadiusEdgeImageView img_three;
    private RadiusEdgeImageView img_four;
    private RadiusEdgeImageView img_five;
    /**
     * Slot i shows urlList entry i, so both lists share indexes.
     */
    private List<RadiusEdgeImageView> imgList;
    private List<String> urlList;

    public RectHorizontalImageView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public RectHorizontalImageView( Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RectHorizontalImageView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    public RectHorizontalImageView( Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }




    private void initView(){
        // With a null parent the root's layout_ attributes from the XML are dropped, and addView
        // gives it default params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_horizontal_four_rect_img,null);

        img_one = (RadiusEdgeImageView) view.findViewById(R.id.img_1);
        img_two = (RadiusEdgeImageView) view.findViewById(R.id.img_2);
        img_three = (RadiusEdgeImageView) view.findViewById(R.id.img_3);
        img_four = (RadiusEdgeImageView) view.findViewById(R.id.img_4);
        img_five = (RadiusEdgeImageView) view.findViewById(R.id.img_5);

        imgList = new ArrayList<RadiusEdgeImageView>();
        urlList = new ArrayList<String>();

        imgList.add(img_one);
        imgList.add(img_two);
        imgList.add(img_three);
        imgList.add(img_four);
        imgList.add(img_five);
        addView(view);
    }

    /**
     * At five URLs, one per slot, further adds are ignored.
     */
    public void addImage(String url){
        if (urlList.size() != 5){
            urlList.add(url);
            // Every add reloads all filled slots, not just the new one.
            setImageView();
        }
    }

    public void clearImageView(){
        // The images stay in the views; only visibility is reset.
        urlList.clear();

            for (int i = 0; i < imgList.size(); i++) {
                imgList.get(i).setVisibility(GONE);
            }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);




    }

    public void setImageView(){
            // Runs only over the URLs held, so slots past the last one keep whatever visibility
            // they already had.
            for (int i = 0; i < urlList.size(); i++) {
                //设置imgList.get(i)
                imgList.get(i).setVisibility(VISIBLE);
                PicassoUtil.showImage(context,urlList.get(i),imgList.get(i));
            }
    }



}
