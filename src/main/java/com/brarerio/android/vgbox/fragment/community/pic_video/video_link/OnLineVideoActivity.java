/*
 * Lets the user insert an online video by a link taken from the clipboard, optionally with a cover
 * image picked through Matisse. insertButtonStatus holds one of three states, changed only by
 * setInsertButtonState: 4 (no valid link), 5 (valid link detected) and 6 (link inserted, cover
 * grid and web view shown). readFromClipBroad checks the clipboard text and chooses 4 or 5, and
 * taps on tv_notice move between states. The top bar's right text calls save, which returns the
 * link and a cover image path as the result and finishes.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video.video_link;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.widget.TopBarMap;
import com.brarerio.android.vgbox.widget.X5WebView;

import java.util.ArrayList;
import java.util.List;

public class OnLineVideoActivity extends BaseActivity {

    @BindView(R.id.top)
    TopBarMap top;
    @BindView(R.id.img_link_selected)
    ImageView imgLinkSelected;
    @BindColor(R.color.color_105)
    int insertBtnGrayColor;
    @BindColor(R.color.weilai_color_104)
    int btnGrayColor;
    @BindView(R.id.ll_insert)
    LinearLayout llInsert;
    @BindView(R.id.video_link)
    TextView videoLink;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindColor(R.color.colorAccent)
    int selectedColor;

    PicVideoAdapter adapter;

    //插入按钮状态
    private int insertButtonStatus = 4;

    /**
     * Keeps its last value when the clipboard is empty or holds no text, since only text
     * overwrites it.
     */
    String videoUrl = "";

    /**
     * Shared with the adapter. It holds the placeholder from initView at its end, with at most one
     * picked cover before it.
     */
    List<PicVideoData> videoDataList;

    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Gates save from the top bar. It is set by state 6 and by picking a cover, and cleared by
     * states 4 and 5.
     */
    private boolean isConfirmClickable;
    private Unbinder unbinder;
    protected ImmersionBar immersionBar;

    private boolean tophasColor;

    /**
     * Binds the views, so it must run before initView, which uses top.
     */
    private void initMapSetting() {
        unbinder = ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this)
                .reset()
                .navigationBarEnable(false);
        immersionBar
                .statusBarColor(R.color.color_109)
                .statusBarAlpha(0f)
                .flymeOSStatusBarFontColor(R.color.list_split_item_color);
    }

    public OnLineVideoActivity() {
        videoDataList = new ArrayList<>();
    }

    /**
     * Keeps the placeholder last with at most one cover before it. [placeholder] becomes [pic,
     * placeholder]; a second pick removes pic, leaving [placeholder], then inserts to give [pic2,
     * placeholder].
     */
    public void addAndReplaceItem(PicVideoData itemBean) {
        if (videoDataList.size() > 1) {
            videoDataList.remove(0);
        }
        videoDataList.add(videoDataList.size() - 1, itemBean);
        adapter.notifyDataSetChanged();
    }

    public void initRecycler() {
        adapter = new PicVideoAdapter();
        // Four columns, with 4dp on each side of every item.
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(OnLineVideoActivity.this, 4);
                outRect.right = SizeUtil.dip2px(OnLineVideoActivity.this, 4);
            }
        };
        recycler.addItemDecoration(itemDecoration);
        // The adapter gets this very list, so addAndReplaceItem and removeAll only need to notify.
        adapter.setListData(videoDataList);
        recycler.setAdapter(adapter);
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                MatissePhotoHelper.selectPhoto(OnLineVideoActivity.this, 1, MimeType.ofImage());
            }

            @Override
            public void onClickImg(PicVideoData itemBean, PicVideoViewHolder holder) {
                ArrayList<String> imgUrls = new ArrayList<>(1);
                // Opens the photo browser with a one-entry list holding the tapped item's image,
                // passing the adapter position as the start index.
                imgUrls.add(videoDataList.get(holder.getAdapterPosition()).imgPath);
                Intent intent = new Intent(OnLineVideoActivity.this, PhotoBrowserActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", imgUrls);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData itemBean, PicVideoViewHolder holder) {

            }
        });
    }

    /**
     * The placeholder is added here, before initRecycler hands the list to the adapter.
     */
    public void initView( ) {
        PicVideoData itemBean = new PicVideoData();
        itemBean.isDefault = true;
        itemBean.isUploadDefault = true;
        videoDataList.add(itemBean);
        top.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a link is inserted or a cover is picked.
                if (isConfirmClickable) {
                    save();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned path becomes a cover item through addAndReplaceItem, so when several come
        // back only the last one stays.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                PicVideoData videoData_Item = new PicVideoData(Matisse.obtainPathResult(data,
                        this).get(i),
                        null, false);
                videoData_Item.isCover = true;
                addAndReplaceItem(videoData_Item);
                isConfirmClickable = true;
            }
        }
    }

    /**
     * Order matters: views are bound first, then initView uses the top bar and adds the
     * placeholder, and then initRecycler attaches the adapter.
     */
    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_online_video);
        initMapSetting();
        initView();
        initRecycler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in initMapSetting, then the ButterKnife bindings.
        immersionBar.destroy();
        if (unbinder != null) {
            unbinder
                    .unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the clipboard on every return to the screen, except once a link is inserted, so
        // an inserted link is not replaced.
        if (insertButtonStatus != 6) readFromClipBroad();
    }

    @OnClick(R.id.tv_notice)
    public void onViewClicked() {
        // Tapping the notice inserts a detected link (5 to 6), or in state 6 clears it and checks
        // the clipboard again; in state 4 nothing happens.
        if (insertButtonStatus == 5) {
            setInsertButtonState(6);
        } else if (insertButtonStatus == 6) {
            setInsertButtonState(4);
            readFromClipBroad();
        }
    }

    /**
     * 从剪切板读取链接
     */
    public void readFromClipBroad() {
        if (insertButtonStatus == 6)
            return;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context
                .CLIPBOARD_SERVICE);
        //从剪切板获取数据
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            CharSequence clipText = clipData.getItemAt(0).getText();
            if (clipText != null) {
                videoUrl = clipText.toString();
            }
        }
        if (TextUtils.isEmpty(videoUrl) || !videoUrl.startsWith("http") || !(videoUrl.endsWith
                (".mp4") || videoUrl.endsWith(".ogv") || videoUrl.endsWith(".webm"))) {
            setInsertButtonState(4);
        } else {
            setInsertButtonState(5);
        }
    }

    /**
     * Drops the picked cover at index 0, but never the lone placeholder.
     */
    public void removeAll() {
        if (videoDataList.size() > 1) {
            videoDataList.remove(0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 完成插入操作后退出页面
     */
    public void save() {
        Intent intent = new Intent();
        intent.putExtra("video", videoUrl);
        // Uses the first item's image when it has a path (TextUtils.isEmpty also treats null as
        // empty); otherwise a bundled image is decoded, written to a file by BitmapUtil, and that
        // file's path is sent.
        if (!TextUtils.isEmpty(videoDataList.get(0).imgPath))
            intent.putExtra("image", videoDataList.get(0).imgPath);
        else {
            Bitmap bm = BitmapFactory.decodeResource(MyApplication.getContext().getResources(), R
                    .mipmap.video_black);
            String path = BitmapUtil.saveBitmapFile(bm).getAbsolutePath();
            intent.putExtra("image", path);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void setInsertButtonState(int insertButtonState) {
        // Values other than 4, 5 and 6 change nothing, not even the stored status.
        switch (insertButtonState) {
            case 4:
                //剪切板中没有有效链接
                insertButtonStatus = 4;
                videoLink.setText("");
                llInsert.setBackgroundColor(insertBtnGrayColor);
                imgLinkSelected.setVisibility(View.GONE);
                tvNotice.setText("剪切板中未检测到有效链接（支持mp4,ogv,webm格式）");
                // Moving to state 4 also drops any picked cover and disables confirm.
                removeAll();
                recycler.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                isConfirmClickable = false;
                top.getRightTextView().setTextColor(btnGrayColor);
                Log.d("setInValid", videoUrl + "");
                break;
            case 5:
                //输入框面板自动解析检测到URL
                insertButtonStatus = 5;
                llInsert.setBackgroundColor(selectedColor);
                imgLinkSelected.setVisibility(View.GONE);
                tvNotice.setText("检测到可以插入的链接");
                recycler.setVisibility(View.GONE);

                // The page loads now while hidden, and it becomes visible only in state 6.
                webView.loadUrl(videoUrl);
                webView.setVisibility(View.GONE);
                isConfirmClickable = false;
                top.getRightTextView().setTextColor(btnGrayColor);
                Log.d("setValid", videoUrl + "");
                break;
            case 6:
                //插入按钮被点击
                insertButtonStatus = 6;
                videoLink.setText(videoUrl);
                llInsert.setBackgroundColor(selectedColor);
                imgLinkSelected.setVisibility(View.VISIBLE);
                tvNotice.setText("上传视频封面（默认为黑色封面）");
                recycler.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                // Only state 6 enables the confirm text and colours it as selected.
                isConfirmClickable = true;
                top.getRightTextView().setTextColor(selectedColor);
                Log.d("setInserted", videoUrl + "");
                break;
        }
    }


}
