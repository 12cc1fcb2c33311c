/*
 * Horizontal strip with five image slots from an inflated layout. addImage appends a URL while
 * fewer than five are held, then reloads every held URL into its slot through PicassoUtil.
 * clearImageView empties the URL list and hides all slots. urlList and imgList share indices, so
 * URL i is shown in slot i.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 横向添加图片的view
 */
public class HorizontalImageView extends LinearLayout {

    private ImageView img_one,img_two,img_three,img_four,img_five;
    private Context context;
    /**
     * Slots in img_1 to img_5 order; the index matches urlList.
     */
    private List<ImageView> imgList;
    private List<String> urlList;
    public HorizontalImageView(Context context) {
        super(context);
        this.context = context;
        initView();

    }

    public HorizontalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    public HorizontalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HorizontalImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();

    }
    private void initView(){
        // Inflated with a null parent, so the layout root's layout_ attributes are ignored; the
        // view is then added as this layout's only child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_horizontal_four_img, null);
        img_one = inflate.findViewById(R.id.img_1);
        img_two = inflate.findViewById(R.id.img_2);
        img_three = inflate.findViewById(R.id.img_3);
        img_four = inflate.findViewById(R.id.img_4);
        img_five = inflate.findViewById(R.id.img_5);
        imgList = new ArrayList<>();
        urlList = new ArrayList<>();
        imgList.add(img_one);
        imgList.add(img_two);
        imgList.add(img_three);
        imgList.add(img_four);
        imgList.add(img_five);
        addView(inflate);
    }

    public void addImage(String url){
        // Once five URLs are held, further calls are dropped without notice.
        if(urlList.size()!= 5){//最多加5张图
            urlList.add(url);
            // Reloads every held URL, not just the new one.
            setImageView();
        }
    }
    /*
    * 清空图片
    * */
    public void clearImageView(){
        this.urlList.clear();
        for(int i = 0;i<imgList.size();i++){
            // Slots are only hidden; their previous images stay set until they are loaded again.
            imgList.get(i).setVisibility(GONE);
        }
    }
    public void setImageView(){
        // Only slots below urlList.size() are made visible; the rest keep their current
        // visibility.
        for(int i = 0;i<urlList.size();i++){
            imgList.get(i).setVisibility(VISIBLE);
            PicassoUtil.showImage(context,urlList.get(i),imgList.get(i));

        }
    }
}
