/*
 * Lets the user take a link from the clipboard, insert it as a video, optionally pick a cover
 * image, and return both to the caller. insertButtonStatus holds one of three states (invalid 4,
 * valid 5, inserted 6), and setInsertButtonState redraws every dependent view for the chosen
 * state. onResume and the remove click reread the clipboard unless a link is already inserted,
 * while the insert button moves a valid link to inserted. The top bar's right text calls save only
 * after insertion has set isConfirmClickable, and save returns "video" and "image" extras with
 * RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.video_link;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyWebView;
import com.brarerio.android.vgbox.widget.TopBar;

import java.io.File;

public class OnLineVideoActivity extends BaseActivity {

    @BindView(R.id.video_link)
    TextView videoLink;
    @BindView(R.id.ll_insert)
    LinearLayout llInsert;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.webView)
    MyWebView webView;
    @BindView(R.id.top)
    TopBar top;
    @BindView(R.id.img_link_selected)
    ImageView imgLinkSelected;
    @BindView(R.id.img_upload)
    ImageView imgUpload;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;

    @BindColor(R.color.weilai_color_104)
    int btnGrayColor;

    @BindColor(R.color.color_105)
    int insertBtnGrayColor;

    @BindColor(R.color.colorAccent)
    int selectedColor;


    /**
     * Set true only by the inserted state and false by the other two, so it gates save.
     */
    private boolean isConfirmClickable;


    /**
     * Starts at 4, the same value as VAL_VIDEO_INVALID. setInsertButtonState changes it.
     */
    private int insertButtonStatus = 4;

    /**
     * Holds the last non-null clipboard text, which need not start with "http". It keeps its old
     * value when the clipboard is empty.
     */
    String videoUrl = "";
    /**
     * An empty string means no cover was chosen, and save then substitutes a default image.
     */
    private String mImagePath = "";

    public void initView() {
        top.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a link is inserted do nothing.
                if (isConfirmClickable) {
                    save();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 23 with RESULT_OK is handled. Any other result is
        // ignored.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // The bound is recomputed on each pass, and every valid image overwrites the cover, so
            // the last one wins. selectPhoto asks for one image, which gives one pass.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String imgPath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File imgPhoto = new File(imgPath);
                // A zero-length or missing file shows a toast and stops, leaving any earlier cover
                // in place.
                if (imgPhoto.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                imgDelete.setVisibility(View.VISIBLE);
                Glide.with(this).load(imgPath).into(imgUpload);
                mImagePath = imgPath;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_video);
        // Binding must come before initView, which dereferences top.
        unbinder = ButterKnife.bind(this);
        initView();
        initRecycler();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // 6 is VAL_VIDEO_INSERTED. Skipping the clipboard read keeps an inserted link from being
        // replaced when returning from the image picker.
        if (insertButtonStatus != 6) {
            readFromClipBroad();
        }
    }

    @OnClick({R.id.ll_insert, R.id.img_upload, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_insert:
                if (insertButtonStatus == VAL_VIDEO_VALID) {
                    //状态5点击插入
                    setInsertButtonState(VAL_VIDEO_INSERTED);
                } else if (insertButtonStatus == VAL_VIDEO_INSERTED) {
                    //状态6点击移除
                    setInsertButtonState(VAL_VIDEO_INVALID);
                    // After removal, a clipboard that still holds an http link moves the state
                    // straight back to valid.
                    readFromClipBroad();
                }
                break;
            case R.id.img_upload:
                // The picked image arrives in onActivityResult.
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.img_delete:
                //同时删除封面
                imgDelete.setVisibility(View.GONE);
                // Restores the placeholder picture that the invalid state also shows.
                Glide.with(this).load(R.mipmap.upload_img).into(imgUpload);
                mImagePath = "";
                break;
        }
    }

    private static final int VAL_VIDEO_INVALID = 4;
    private static final int VAL_VIDEO_VALID = 5;
    private static final int VAL_VIDEO_INSERTED = 6;

    public void readFromClipBroad() {
        if (insertButtonStatus == VAL_VIDEO_INSERTED) {
            return;
        } else {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = clipboardManager.getPrimaryClip();
            // When there is no clip, no item or no text, videoUrl is left unchanged, so an earlier
            // link can still be judged valid.
            if (clip != null) {
                //获取第一个数据

                if (clip.getItemCount() > 0) {
                    CharSequence clipText = clip.getItemAt(0).getText();
                    if (clipText != null) {
                        videoUrl = clipText.toString();
                    }
                }

            }
            if (!TextUtils.isEmpty(videoUrl) && videoUrl.startsWith("http")) {
                setInsertButtonState(VAL_VIDEO_VALID);
            } else {
                setInsertButtonState(VAL_VIDEO_INVALID);
            }
        }
    }

    public void initRecycler() {
    }


    public void save() {
        Intent i = new Intent();

        i.putExtra("video", videoUrl);
        // With no cover chosen, the video_black resource is decoded, written out by
        // BitmapUtil.saveBitmapFile, and that file's absolute path is sent instead.
        if (!TextUtils.isEmpty(mImagePath)) {
            i.putExtra("image", mImagePath);
        } else {
            i.putExtra("image", BitmapUtil.saveBitmapFile(BitmapFactory
                    .decodeResource(MyApplication.getContext().getResources(), R.mipmap.video_black))
                    .getAbsolutePath());
        }

        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * A state other than 4, 5 or 6 matches no case and changes nothing.
     */
    public void setInsertButtonState(int state) {
        switch (state) {
            // Clears the shown link and the cover path, and hides the upload area.
            case VAL_VIDEO_INVALID://没有检测到有效链接
                insertButtonStatus = VAL_VIDEO_INVALID;
                videoLink.setText("");
                rlUpload.setVisibility(View.GONE);
                mImagePath = "";
                Glide.with(this).load(R.mipmap.upload_img).into(imgUpload);
                llInsert.setBackgroundColor(insertBtnGrayColor);
                imgLinkSelected.setVisibility(View.GONE);
                tvNotice.setText("剪切板中未检测到有效链接");
                webView.setVisibility(View.GONE);
                isConfirmClickable = false;
                top.getRightTextView().setTextColor(btnGrayColor);
                Log.d("setInValid", videoUrl + "");
                break;
            case VAL_VIDEO_VALID://检测到链接状态
                insertButtonStatus = VAL_VIDEO_VALID;
                llInsert.setBackgroundColor(selectedColor);
                imgLinkSelected.setVisibility(View.GONE);
                tvNotice.setText("检测到可以插入的链接");
                recycler.setVisibility(View.GONE);
                // The URL is loaded while the web view stays hidden. The inserted state makes it
                // visible.
                webView.loadUrl(videoUrl);
                webView.setVisibility(View.GONE);
                isConfirmClickable = false;
                top.getRightTextView().setTextColor(btnGrayColor);
                Log.d("setValid", videoUrl + "");

                break;
            case VAL_VIDEO_INSERTED://已插入状态
                insertButtonStatus = VAL_VIDEO_INSERTED;
                videoLink.setText(videoUrl);
                llInsert.setBackgroundColor(selectedColor);
                imgLinkSelected.setVisibility(View.VISIBLE);
                tvNotice.setText("上传视频封面（默认为黑色封面）");
                recycler.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // The only state that enables the confirm action and colours it as selected.
                isConfirmClickable = true;
                top.getRightTextView().setTextColor(selectedColor);
                rlUpload.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.GONE);
                Log.d("setInserted", videoUrl + "");
                break;
        }
    }
}
