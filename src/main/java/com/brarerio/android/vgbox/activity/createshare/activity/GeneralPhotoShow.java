/*
 * Full-screen pager for local image files whose paths arrive in the "pic_url" extra, opening at
 * page "pos". Every page view is inflated and starts loading up front. A missing or empty list
 * finishes the screen at once. Deleting removes the visible page and its path together and returns
 * the remaining paths as RESULT_OK under "result". When the last page is removed, the screen goes
 * back.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GeneralPhotoShow extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{

    private ViewPager mGeneralVp;
    private TextView mTvBack;
    private TextView mTvRemove;
    private GeneralVpAdapter generalVpAdapter;

    /**
     * Holds one prebuilt page view per entry in picPaths, at the same index.
     */
    private List<View> photos;
    private int curPos;

    /**
     * picPaths is the working copy that deletions shrink; picUrls keeps the list as it was
     * received.
     */
    List<String> picPaths ;
    List<String> picUrls ;

    private void initData() {
        picPaths= new ArrayList<>();
        picUrls = getIntent().getStringArrayListExtra("pic_url");
        curPos =getIntent().getIntExtra("pos",0);
        if(picUrls!=null && picUrls.size()>0) {
            picPaths.addAll(picUrls);
            loadView();
        }else{
            finish();
        }
    }

    private void initView() {
        mTvBack =findViewById(R.id.tv_back);
        mTvBack.setOnClickListener(this);
        mTvRemove =findViewById(R.id.tv_remove);
        mTvRemove.setOnClickListener(this);
    }

    /**
     * 加载图片
     */
    private void loadView() {
        // Builds all pages eagerly: N paths inflate N views and start N Picasso loads at once.
        if(picPaths.size()>0){
            photos = new ArrayList<>();
            for(String info:picPaths){
                View view =  getLayoutInflater().inflate(R.layout.activity_general_pic,null);
                ImageView iv = view.findViewById(R.id.img_general_show);
                Uri uri =Uri.parse("file://" + info);
                Picasso.get()
                        .load(uri)
                        .transform(new PicassoUtil.resizeTransformation(iv))
                        .into(iv);
                photos.add(view);
            }
            generalVpAdapter = new GeneralVpAdapter(photos);
            mGeneralVp.setAdapter(generalVpAdapter);
            generalVpAdapter.notifyDataSetChanged();
            // curPos defaults to 0 when "pos" is absent.
            mGeneralVp.setCurrentItem(curPos);
            mGeneralVp.addOnPageChangeListener(this);
        }
    }

    class GeneralVpAdapter extends PagerAdapter {
         List<View> views;
         /**
          * This field shadows the activity's curPos and holds only the index being deleted.
          */
         private int curPos;
        public GeneralVpAdapter(List<View> views){
            this.views =views;
        }

        /**
         * Example: with 3 pages and page 1 showing, index 1 leaves both views and picPaths, and
         * the result carries the 2 remaining paths. The result is set before going back, so the
         * caller receives it even when the list is emptied.
         */
        public void deleteView(){
            Intent intent =new Intent();
            curPos=mGeneralVp.getCurrentItem();
            views.remove(curPos);
            picPaths.remove(curPos);
            // The cast works because initData creates picPaths as an ArrayList.
            intent.putStringArrayListExtra("result", (ArrayList<String>) picPaths);
            setResult(RESULT_OK,intent);
            if(views.size()>0){
                generalVpAdapter.notifyDataSetChanged();
            }else{
                onBackPressed();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE forces every page to be re-instantiated, so the removed view
            // disappears and later pages shift down one index.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its view, so matching is by identity.
            return view==object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the prebuilt view; destroyItem only detaches it from the container, and it
            // stays in views for later reuse.
            container.addView(views.get(position));
            return views.get(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_show_pic);
        initView();
        // The pager has to be found before initData, because loadView sets its adapter.
        mGeneralVp = findViewById(R.id.general_vp);
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_remove:
                // generalVpAdapter exists only when loadView ran; with an empty list initData has
                // already finished the screen.
                generalVpAdapter.deleteView();
                break;
        }
    }

}
