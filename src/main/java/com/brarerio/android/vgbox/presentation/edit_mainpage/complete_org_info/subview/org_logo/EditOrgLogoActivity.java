/*
 * Lets the user pick a gallery image, crop it to a 500x500 square, preview it and return its path
 * to the caller. onCreate binds the views and sets the title from "arg_title", or a default when
 * that is empty. It then shows any existing logo from ARG_LOGO_URL and sizes the image view as a
 * square. Tapping the image opens Matisse selection, whose result (request 23) launches
 * CropViewActivity. The crop result fills selectPath and the preview. The top bar's right text
 * then finishes the screen, returning RESULT_IMAGE_PATH only if a crop finished.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.org_logo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.TopBar;

import java.io.File;

public class EditOrgLogoActivity extends BaseActivity {
    /**
     * Result extra key for the cropped image path; it is set only when selectPath is non-empty.
     */
    public static final String RESULT_IMAGE_PATH = "result_img_path";
    /**
     * Intent extra key for the URL of a logo to show before the user picks a new one.
     */
    public static final String ARG_LOGO_URL = "arg_logo_url";

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img)
    ImageView imgLogo;
    /**
     * Cropped image path read from the crop screen's "arg_crop_view_uri" extra; it stays null
     * until a crop returns RESULT_OK.
     */
    private String selectPath;
    public String mTitle = "";
    private KProgressHUD mHud;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Matisse picker result arrives with request code 23; the crop screen's result is
        // handled by the else-branch.
        if (requestCode == 23
                && resultCode == RESULT_OK) {
            //相册选图后进入剪裁页面

            for (int index = 0; index < Matisse.obtainResult(data).size(); index++) {

                String imagePath = MatissePhotoHelper.handleReturnImagePath(data, index);
                File file = new File(imagePath);
                // File.length is 0 for both an empty and a missing file, so either case shows the
                // hint and stops before any crop screen opens.
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                // The crop source is always the first path of the result, whatever the loop index
                // is.
                String path = Matisse.obtainPathResult(data, this).get(0);
                Intent intent = new Intent(this, CropViewActivity.class);

                CropOption options = new CropOption();
                options.setSourceUri(path);
                // A 1:1 aspect ratio with a 500x500 output makes the logo square.
                options.setAspectX(1);
                options.setAspectY(1);
                options.setOutputWidth(500);
                options.setOutputHeight(500);

                intent.putExtra("crop_option", options);
                startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
            }
        } else if (RequestCode.CROP_VIEW_CODE == requestCode
                && resultCode == RESULT_OK) {
            //剪裁完成,显示剪裁后的图片

            if (data == null) {
                return;
            }
            selectPath = data.getStringExtra("arg_crop_view_uri");
            // Memory and disk caching are skipped, so the view decodes the file as it is now
            // rather than a cached image under the same path.
            Glide.with(this).load(selectPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgLogo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_org_logo);
        ButterKnife.bind(this);
        mHud = HUDUtils.createLight(this);
        mTitle = getIntent().getStringExtra("arg_title");
        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MatissePhotoHelper.selectPhoto(EditOrgLogoActivity.this, 1, MimeType.ofImage());
            }
        });
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a finished crop, no setResult is made, so the caller gets the default
                // RESULT_CANCELED with no data.
                if (!TextUtils.isEmpty(selectPath)) {
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_IMAGE_PATH, selectPath);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
        if (TextUtils.isEmpty(mTitle)) {
            topBar.setTitle("机构LOGO");
        } else {
            topBar.setTitle(mTitle);
        }

        String imgUrl = getIntent().getStringExtra(ARG_LOGO_URL);
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgLogo);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgLogo.getLayoutParams();
        // Square side is screen width minus 30dp; e.g. 1080px at density 3 gives 1080 - 90 = 990px
        // each way. The cast above requires the image's parent to be a LinearLayout.
        params.width = params.height = ViewUtils.getPhoneWidth(this) - ViewUtils.dp2px(this,30);
        imgLogo.setLayoutParams(params);
    }
}
