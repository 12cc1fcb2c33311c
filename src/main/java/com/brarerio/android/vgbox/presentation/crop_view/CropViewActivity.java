/*
 * Lets the user crop an image chosen by the calling screen and returns the saved crop as a file
 * path. onCreate binds the views, reads the crop settings from the intent, and then loads the
 * image into the crop view. That order matters because initCropView uses both the bound views and
 * mCropOption. The complete button writes the crop to a JPEG in the temp image directory and
 * returns its path under "arg_crop_view_uri" with RESULT_OK. Cancel returns RESULT_CANCELED with
 * no data.
 */
package com.brarerio.android.vgbox.presentation.crop_view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.oginotihiro.cropview.CropUtil;
import com.oginotihiro.cropview.CropView;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class CropViewActivity extends BaseActivity {

    Unbinder unbinder;
    /**
     * Intent extra key under which callers must put a Serializable CropOption; initData reads it
     * back by this key.
     */
    public static final String CROP_OPTION = "crop_option";
    private CropOption mCropOption;
    @BindView(R.id.crop_view)
    CropView cropView;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    private void initCropView(){
        try {
            // A missing extra leaves mCropOption null. Instead of crashing, the activity shows an
            // error toast and makes the complete button unclickable, because there is no image to
            // crop.
            if(mCropOption == null){
                ToastUtil.toastCenter(this,"裁剪图片出错");
                tvComplete.setClickable(false);
                return;
            }
            // The crop view loads a compressed copy in the temp directory, not the source file. If
            // compression throws IOException, it is logged and the complete button is made unclickable.
            File file = new Compressor(MyApplication.getContext())
                    .setDestinationDirectoryPath(Constants.TMP_DirectoryPath)
                    .compressToFile(new File(mCropOption.getSourceUri()));
            String path = file.getPath();
            cropView.of(Uri.parse("file://" + path))
                    .withAspect(mCropOption.getAspectX(), mCropOption.getAspectY())
                    .withOutputSize(mCropOption.getOutputWidth(), mCropOption.getOutputHeight())
                    .initialize(CropViewActivity.this);
        }catch (IOException e){
            e.printStackTrace();
            ToastUtil.toastCenter(this,"裁剪图片出错");
            tvComplete.setClickable(false);
        }
    }

    private void initData(){
        mCropOption = (CropOption) getIntent().getSerializableExtra(CROP_OPTION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_view);
        // The returned Unbinder is kept so that onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        initData();
        initCropView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws if it is called a second time, so it must run only once per bind.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_complete:
                Bitmap bitmap = cropView.getOutput();
                // The temp image directory is made before saving. The millisecond timestamp in the
                // name gives crops saved in different milliseconds different files.
                FileUtils.makeTmpImgDir();
                Uri uri = Uri.fromFile(new File(Constants.TMP_IMG_PATH + "/WE17_CropView" + System.currentTimeMillis() + ".jpg"));
                // Saves the bitmap at quality 100; the caller receives only the file path, not the
                // bitmap.
                CropUtil.saveOutput(this, uri, bitmap, 100);
                Intent intent = new Intent();
                intent.putExtra("arg_crop_view_uri",uri.getPath());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
