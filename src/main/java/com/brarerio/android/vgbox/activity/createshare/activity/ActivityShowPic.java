/*
 * Shows a list of images in a swipeable pager, with a top bar that counts pages and a bottom bar
 * that shows the current image's description. onCreate reads the intent extras into the images
 * list, builds one FragmentSharePic per image, then sets up views and listeners, and then jumps to
 * the requested page. In edit mode the current image can be deleted. Deleting removes the same
 * index from the fragments, images and selected lists together, and the new lists go back as
 * result 150. Tapping the description opens SetPicTipsActivity, and the edited list it returns
 * replaces images.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.widget.PhotoViewViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class  ActivityShowPic extends BaseActivity implements ViewPager.OnPageChangeListener ,View.OnClickListener{
    /**
     * fragments and images are parallel lists: fragments.get(i) displays images.get(i), and the
     * adapter counts pages from fragments.
     */
    List<FragmentSharePic> fragments =new ArrayList<>();
    List<SelectImgBean> images =new ArrayList<>();

    private RelativeLayout rlTopView;
    private RelativeLayout rlBottomView;
    private TextView tvNumber;
    private TextView tvDesc;
    private TextView tvBack;
    private TextView tvDelete;
    private PhotoViewViewPager viewPager;
    private MyAdapter adapter;
    private ScrollView scrollView;

    /**
     * initData replaces this with the "selected" extra, so it is null when that extra is absent.
     */
    private ArrayList<String> selected=new ArrayList<>();
    private boolean isRemoveData=false;
    //判断是编辑还是查看  0编辑,1查看
    private int type=0;
    /**
     * A zero-based page index; the counter shows it plus one.
     */
    private int currentPosition;
    /**
     * Decides whether the description scroll area is shown at all; it defaults to true when the
     * extra is missing.
     */
    private boolean descriptionable;

    /**
     * Creates fragments in the same order as images and attaches the bar-toggle tap listener to
     * each one, so they line up index for index.
     */
    private void createFragments() {
        if(images!=null) {
            for (int i = 0; i < getImageCount(); i++) {
                FragmentSharePic object = FragmentSharePic.newInstance(images.get(i), rlBottomView, rlTopView);
                hideTopAndBottomVew(object);
                fragments.add(object);
            }
        }
    }

    /**
     * Returns 0 for a null list, so the counter and the loop in createFragments never dereference
     * null.
     */
    private int getImageCount() {
        if (images != null) {
            return images.size();
        }
        return 0;
    }


    /**
     * A tap toggles both bars, and the top bar's visibility decides the direction. The bottom
     * bar only comes back in edit mode, so in view mode it stays hidden.
     */
    private void hideTopAndBottomVew(FragmentSharePic object) {
        object.setOnImageClickListener(new FragmentSharePic.OnImageClickListener() {
            @Override
            public void onImageClick(View view) {
                if (rlTopView.getVisibility() == View.GONE) {
                    if(type==0) {
                        rlBottomView.setVisibility(View.VISIBLE);
                    }
                    rlTopView.setVisibility(View.VISIBLE);
                } else {
                    rlBottomView.setVisibility(View.GONE);
                    rlTopView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Only a "type" extra that equals "" exactly switches to view mode (1). A missing extra or any
     * other value keeps edit mode (0).
     */
    private void initData() {
        Intent intent = getIntent();
        String intentType=intent.getStringExtra("type");
        if("".equals(intentType)){
            type=1;
        }
        Bundle extras = intent.getExtras();
       // The "data" extra must be a serializable List of SelectImgBean; the unchecked cast fails
       // at use time otherwise.
       List<SelectImgBean> photoDatas = (List<SelectImgBean>) extras.getSerializable("data");
        if (photoDatas != null) {
            images.addAll(photoDatas);
        }
        // Defaults to page 0 when the caller passes no position.
        currentPosition = extras.getInt("position");
        selected=extras.getStringArrayList("selected");
        descriptionable=extras.getBoolean("descriptionable",true);
    }

    private void initListener() {
        tvBack.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvDesc.setOnClickListener(this);
    }

    private void initview() {
        rlTopView =  findViewById(R.id.photo_back_layout);
        rlBottomView =  findViewById(R.id.lt_describe);
        tvNumber = (TextView) findViewById(R.id.tv_photo_num);
        tvDesc = (TextView) findViewById(R.id.tv_describe);
        // Lets a long description scroll inside the TextView; setCurrentPosition resets this
        // scroll to the top on every page change.
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvDelete = (TextView) findViewById(R.id.tv_remove);
        viewPager = (PhotoViewViewPager) findViewById(R.id.photoimage_pager);
        scrollView =  findViewById(R.id.scrollView);
        // The adapter is created after createFragments has run, so its first getCount already sees
        // every page.
        adapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);

        // Hiding the bottom bar here in view mode, together with the tap listener's type check,
        // keeps it hidden for the whole session.
        if(type==1){
            rlBottomView.setVisibility(View.GONE);
        }
        if(descriptionable){
            scrollView.setVisibility(View.VISIBLE);
        }else{
            scrollView.setVisibility(View.GONE);
        }
    }


    /**
     * Returns result code 150 with the current, possibly shortened, image list and closes the
     * screen.
     */
    private void onBack() {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putSerializable("data", (Serializable) images);
        intent.putExtras(extras);
        setResult(150, intent);
        finish();
    }

    private void removeFragment() {
            adapter.deleteFragment();
    }

    /**
     * Calls setCurrentPosition directly, so the counter and description are filled without
     * depending on the pager's selection callback.
     */
    private void selectPage() {
        if(images==null){
            return;
        }
        if(images.size()>0){
            viewPager.setCurrentItem(currentPosition);
            setCurrentPosition(currentPosition);
        }
    }

    /**
     * Example: position 2 with 5 images shows "3/5". A null, empty or whitespace-only description
     * shows the placeholder prompt instead.
     */
    private void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        tvDesc.scrollTo(0,0);
        tvNumber.setText((this.currentPosition + 1) + "/" + getImageCount());
        if(images.get(currentPosition).mDescription!=null && !images.get(currentPosition).mDescription.trim().equals("")){
            tvDesc.setText(images.get(currentPosition).mDescription);
        }else{
            tvDesc.setText("为图片添加描述哦");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the description editor started from onClick, and 1066 is the result code
        // that carries the edited list back.
        if(requestCode == 100 && resultCode == 1066){
            images= (List<SelectImgBean>) data.getSerializableExtra("data");
            String describe=images.get(currentPosition).mDescription;
            // Only the description is refreshed, not the counter. Here only an exactly empty
            // string shows the prompt, and whitespace-only text is shown as it is.
            if(describe.equals("")){
                tvDesc.setText("为图片添加描述哦");
            }else{
                tvDesc.setText(describe);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // onBack sets result 150 and finishes before the default back handling runs.
        onBack();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_remove:
                isRemoveData=true;
                removeFragment();
                break;
            case R.id.tv_describe:
                // Sends the whole list, the current index and its description under request code
                // 100, which onActivityResult matches.
                Intent intent = new Intent(this,SetPicTipsActivity.class);
                intent.putExtra("data",(Serializable) images);
                intent.putExtra("position",currentPosition);
                intent.putExtra("describe",images.get(currentPosition).mDescription);
                startActivityForResult(intent,100);
                break;
        }
    }

    /**
     * Serves pages straight from the activity's fragments list, so any change to that list must be
     * followed by notifyDataSetChanged.
     */
    class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * View mode returns result 155 without touching any list. Edit mode takes the index from
         * the pager itself, so it always matches the visible page.
         */
        public void deleteFragment() {
            if(type==1) {
                setResult(155);
                finish();
            }else{
                currentPosition = viewPager.getCurrentItem();
                if(fragments!=null){
                    // Removes the same index from all three parallel lists. Example: deleting
                    // index 0 of 3 leaves 2, currentPosition 0 now points at the former second
                    // image, and the counter reads "1/2".
                    fragments.remove(currentPosition);
                }
                if(images!=null){
                    images.remove(currentPosition);
                }
                if(selected!=null){
                    selected.remove(currentPosition);
                }
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                extras.putSerializable("data", (Serializable) images);
                // Sets result 150 right away, so the caller receives the shortened lists however
                // the screen is closed afterwards.
                intent.putExtra("isSelected",selected);
                intent.putExtras(extras);
                setResult(150,intent);
                // finish() does not stop this method; the size check below keeps
                // setCurrentPosition from indexing an empty list.
                if (getCount() == 0) {
                    finish();
                }
                notifyDataSetChanged();
                if(images.size()>0)
                setCurrentPosition(currentPosition);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page after
            // notifyDataSetChanged, so the pages after a removed one move to their new indices.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


    /**
     * initData has to run before createFragments, which needs images. initview has to run before
     * initListener and selectPage, which use the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        initData();

        createFragments();

        initview();
        initListener();
        selectPage();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the counter and description in step with swipes.
     */
    @Override
    public void onPageSelected(int position) {
        setCurrentPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
