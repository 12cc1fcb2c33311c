/*
 * Lets the user pick a background image from the server's library or from a new photo. Library
 * path: onCreate builds the presenter, whose result fills BgLibTypeAdapter, and tapping a
 * thumbnail calls setData with its big picture string. Photo path: a camera or album pick arrives
 * in takeSuccess and goes to CropViewActivity for a 16:9 crop; the cropped file is uploaded and
 * the returned urls go to the same setData. The TakePhoto instance is created first in onCreate
 * and gets the activity's result, saved state and permission callbacks.
 */
package com.brarerio.android.vgbox.presentation.bg_lib;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.common.android.applib.components.util.TakePhotoImpl;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.BgImageLibInfoBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SelectBgActivity extends BaseActivity implements
        BgImageLibContract.View,TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_img_lib)
    RecyclerView mRvImgLib;

    /**
     * Set only through setPresenter, which the BgImageLibPresenter constructor calls in onCreate;
     * it is null before that.
     */
    private BgImageLibContract.Presenter mPresenter;
    private BgLibTypeAdapter mAdapter;
    /**
     * The same list instance is shared with mAdapter, so refilling it in getBgImageListSuccess is
     * what the adapter shows.
     */
    private List<BgImageLibInfoBean.DataBean> mDataList;

    /**
     * No code in this class assigns it, so getImageType returns the field's current value, null by
     * default.
     */
    private String imageType;//获取图片种类参数

    private KProgressHUD mHud;

    /**
     * Module code sent with uploads; initData replaces it with the "image_module" intent extra
     * when that extra is non-empty.
     */
    private String mImageModule = "09";

    private TakePhoto takePhoto;
    private TakePhotoHelper takePhotoHelper;
    private InvokeParam invokeParam;
    private String tmpImagePath;//临时图片存储文件夹路径

    @Override
    public void setPresenter(BgImageLibContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public String getCategories() {
        // This value is sent as "allcategories" on every request the presenter makes.
        return "00";
    }

    @Override
    public void getBgImageListFail(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void getBgImageListSuccess(@NonNull List<BgImageLibInfoBean.DataBean> dataList) {
        // Clearing and refilling keeps the list object the adapter holds instead of replacing the
        // reference.
        mDataList.clear();
        mDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public String getImageType() {
        return imageType;
    }

    public TakePhoto getTakePhoto(){
        // Created lazily and bound with this activity as its InvokeListener. onCreate calls this
        // method first, so the field is set before initView uses it directly.
        if (takePhoto==null) {
            takePhoto= (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this,this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        if(result != null){
            final String path = result.getImage().getOriginalPath();
            Debug.log(SelectBgActivity.TAG, "getOriginalPath=" + path);
            Intent intent = new Intent(this, CropViewActivity.class);
            CropOption option = new CropOption();
            option.setSourceUri(path);
            // The crop ratio and output size agree: 800 divided by 450 equals 16 divided by 9.
            option.setAspectX(16);
            option.setAspectY(9);
            option.setOutputWidth(800);
            option.setOutputHeight(450);
            intent.putExtra("crop_option",option);
            startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the check reports WAIT, the parameters are kept so onRequestPermissionsResult can
        // hand them back to PermissionManager once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public boolean isViewFinished() {
        // The upload callbacks use this to ignore responses that arrive after the screen has
        // started finishing.
        return isFinishing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to TakePhoto first so its own camera and album requests are handled;
        // only the crop result is acted on here.
        getTakePhoto().onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == RequestCode.CROP_VIEW_CODE && resultCode == RESULT_OK){
            try {
                // The crop screen returns the cropped file path under "arg_crop_view_uri"; the
                // loading indicator stays up until an upload callback hides it.
                String path = data.getStringExtra("arg_crop_view_uri");
                showLoading(true);
                uploadCamBg(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    //上传相机拍摄的背景
    private void uploadCamBg(String path) throws FileNotFoundException {
        // The upload call takes a list, so the single cropped path is wrapped in one.
        List<String> urls = new ArrayList<>();
        urls.add(path);

        UploadFileModelImpl model = new UploadFileModelImpl();
        model.uploadImage(mImageModule, "05", urls, new retrofit2.Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                // Once the activity is finishing, a late response does nothing, so it never
                // touches a closing screen.
                if (isViewFinished()) return;
                showLoading(false);
                UploadImageBeanMap object = response.body();
                // A null body hides the loading indicator but shows no message and does not finish
                // the screen.
                if (object != null){
                    if(object.isSucceed()){
                        //上传成功
                        setData(object.urls);
                    }else{
                        //上传失败
                        ToastUtil.toastCenter(PreferenceUtil.context,
                                "图片上传失败!"+object.errmsg);
                    }
                }
                // The temporary directory is removed once a response has been handled, whatever
                // its outcome; onFailure does the same.
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (isViewFinished()) return;
                showLoading(false);
                ToastUtil.toastCenter(PreferenceUtil.context, CommonUtil.getNetErrorMessage(TAG ,t,"http://files.example/static/uploadFiles"));
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }
        });
    }

    private void setData(String path){
        // Both selection paths end here: the chosen address is returned under "bg_image_lib_url"
        // with RESULT_OK and the screen closes.
        Intent intent = new Intent();
        intent.putExtra("bg_image_lib_url",path);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto receives the saved state before super.onCreate runs, and this call also
        // creates the instance that initView relies on.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bg);
        unbinder = ButterKnife.bind(this);

        // Order matters: the presenter constructor sets mPresenter, initData creates mAdapter
        // before initListener attaches to it, and the request goes out last, once the list and
        // adapter exist.
        new BgImageLibPresenter(this);

        initView();
        initData();
        initListener();
        mPresenter.getBgImageList();
    }

    private void initData() {
        mDataList = new ArrayList<>();
        mAdapter = new BgLibTypeAdapter(this,mDataList);

        CommonUtil.initVerticalRecycleView(this,mRvImgLib,
                R.drawable.recycler_view_divider_bg_height_16);
        mRvImgLib.setAdapter(mAdapter);

        if(!StringUtils.isEmptyString(getIntent().getStringExtra("image_module"))){
            mImageModule = getIntent().getStringExtra("image_module");
        }
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BgLibTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String picture) {
                setData(picture);
            }

            @Override
            public void onItemLongClick(View view, String picture) {

            }
        });

    }

    private void initView() {
        mTvTitle.setText("更换背景图");

        // takePhotoHelper drives the camera and album picks, and the options turn on image
        // correction for them.
        takePhotoHelper = new TakePhotoHelper(this,getTakePhoto(),false);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
        tmpImagePath = Constants.TMP_IMG_PATH;
        // The temporary image folder is created up front when it does not exist yet.
        File file = new File(tmpImagePath);
        if(!file.exists()){
            file.mkdirs();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type= PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the TakePhoto call saved in invoke once the user has answered the permission
        // prompt.
        PermissionManager.handlePermissionsResult(this,type,invokeParam,this);
    }

    @OnClick({R.id.iv_finish, R.id.ll_take_photo, R.id.ll_select_img_from_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_take_photo:
                takePhotoHelper.selectByCamera();
                break;
            case R.id.ll_select_img_from_album:
                takePhotoHelper.selectFromAlbum();
                break;
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Skipped while finishing; the HUD is created on first use and reused afterwards.
        if (isFinishing()) return;
        if (mHud == null) mHud = HUDUtils.create(this);
        if (isLoading) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its pending state together with the activity's own state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
