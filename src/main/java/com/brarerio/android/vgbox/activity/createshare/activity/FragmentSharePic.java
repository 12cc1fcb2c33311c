/*
 * One pager page that shows a single SelectImgBean image in a zoomable PhotoView loaded by
 * Picasso, and reports single taps to the host through OnImageClickListener. newInstance keeps the
 * bean in a field and also copies its URL into the arguments. setDataToView prefers the bean and
 * falls back to the argument URL when the bean field is null, as happens when the system recreates
 * the fragment through its no-argument constructor.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.common.android.applib.components.util.PicassoUtil;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.util.PhotoGesterHelper;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class FragmentSharePic extends Fragment {
    private static final String ARG_URL = "url";
    private FrameLayout layout;
    private SelectImgBean data;
    /**
     * These are static, so every instance shares whichever bars were passed to the most recent
     * newInstance call.
     */
    private static RelativeLayout mBack,mDescription;

    private OnImageClickListener listener;
    private PhotoView mImg;
    private PhotoGesterHelper helper;

    private void initview(View view) {
        mImg = view.findViewById(R.id.show_photo_image);
        // Turns a PhotoView tap into onImageClick; the tap is ignored when no listener has been
        // set.
        mImg.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View view, float v, float v1) {
                if(listener!=null){
                    listener.onImageClick(view);
                }
            }

        });
    }


    /**
     * Note the parameter order, description bar first and back bar second. A null bean stores a
     * null URL argument.
     */
    public static FragmentSharePic newInstance(SelectImgBean documents, RelativeLayout mDescription,final RelativeLayout mBack) {
        FragmentSharePic object = new FragmentSharePic();
        Bundle args = new Bundle();
        args.putString(ARG_URL, documents == null ? null : documents.mUrl);
        object.setArguments(args);
        object.setData(documents);
        FragmentSharePic.mDescription = mDescription;
        FragmentSharePic.mBack = mBack;
        return object;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with a null root means the layout's own root parameters are not resolved
        // against the container; the pager sizes the page.
        layout = (FrameLayout) inflater.inflate(R.layout.fragment_show_pic, null);
        initview(layout);
        setDataToView();
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setData(SelectImgBean data) {
        this.data = data;
    }

    /**
     * 将数据显示出来
     */
    public void setDataToView() {
        String url = data != null ? data.mUrl : getArguments().getString(ARG_URL);
        if(url.startsWith("http://") || url.startsWith("https://") ){
            // The "photo" tag groups these requests so Picasso can pause or cancel them together,
            // and noFade shows the bitmap without a fade-in.
            Picasso.get().load(url)
                    .transform(new PicassoUtil.resizeTransformation(mImg))
                    .tag("photo")
                    .noFade()
                    .into(mImg);
        }else if(url.startsWith("file://")){
            Picasso.get().load(url)
                    .transform(new PicassoUtil.resizeTransformation(mImg))
                    .tag("photo")
                    .noFade()
                    .into(mImg);
        }
        else {
            File filePath = new File(url);
            Uri uri = Uri.fromFile(filePath);
            Picasso.get().load(uri)
                    .transform(new PicassoUtil.resizeTransformation(mImg))
                    .tag("photo")
                    .noFade()
                    .into(mImg);
        }
    }

    /**
     * The host sets this before the page is displayed. ActivityShowPic sets it right after
     * newInstance.
     */
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageClickListener{
        void onImageClick(View view);
    }
}
