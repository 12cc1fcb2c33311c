/*
 * Shows an organization's attendance QR code with its logo and name. The org comes from the
 * arg_data extra when present and otherwise from the signed-in user's org map. The presenter
 * fetches the code image and loads it into the view returned by getImg. Tapping the code area
 * opens a save dialog, and the storage permissions are requested only after the user chooses save.
 * When they are granted, the rendered content layout is written to the downloads folder under the
 * org name with the "-考勤二维码" suffix. The IView methods for student ids, class-list failure and
 * scan login do nothing here or return null.
 */
package com.brarerio.android.vgbox.activity.zxing;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.StudentClassListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrgCodeActivity extends BaseActivity implements OrgCodeContact.IView {

    @BindView(R.id.iv_back)
    ImageView rlBack;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_save_code)
    TextView tvSave;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContentView;
    private User.OrgMapBean orgmap;
    private List<StudentClassListBean.DataBean> list;
    private OrgCodePresenter persenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_code);
        // Views must be bound before initView and before the presenter's async callback reads
        // imgCode.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        list = new ArrayList<>();
        // The presenter receives this same list and clears and fills it itself.
        persenter = new OrgCodePresenter(this, this, list);
        orgmap = UserRepository.getInstance().getUserBean().getOrgmap();
        // An org passed in the intent replaces the signed-in user's org.
        if(getIntent().hasExtra("arg_data"))orgmap = (User.OrgMapBean) getIntent().getSerializableExtra("arg_data");
        // The request reads getOrgid, so orgmap has to be assigned above before this call.
        persenter.toGetData();
    }

    private void initView() {
        PicassoUtil.showImage(this, orgmap.getLogo(), imgOrgLogo);
        tvOrgName.setText(orgmap.getOname());
    }


    @OnClick({R.id.iv_back, R.id.rl_code_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_code_name:
                DialogUtil.showSaveDialog(this, new DialogUtil.showSavePicCallBack() {
                    @Override
                    public void onSaveClick() {
                        RxPermissions rxPermissions = new RxPermissions(OrgCodeActivity.this);
                        // RxPermissions emits one Boolean for the pair, which is true only when
                        // both permissions are granted.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(this::handlePermissionResult);
                    }

                    // Private helper of the anonymous callback, used above as the subscriber
                    // through a method reference.
                    private void handlePermissionResult(Boolean granted) {
                        if (granted) {
                            // The whole content layout is drawn to a bitmap, so the saved image
                            // includes the logo, the name and the code.
                            BitmapUtil.saveToDownLoadDir(BitmapUtil.viewSaveToImage(mRlContentView),
                                    OrgCodeActivity.this, orgmap.getOname() + "-考勤二维码");
                        } else {
                            ToastUtil.toastCenter(OrgCodeActivity.this, "此功能需要开启读写手机存储权限");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    public ImageView getImg() {
        return imgCode;
    }

    @Override
    public String getOrgid() {
        return orgmap.getOrgid();
    }

    @Override
    public String getStid() {
        return null;
    }

    @Override
    public String getSystid() {
        return null;
    }

    /**
     * Failures of the code request are shown as a toast by the presenter, so nothing is needed
     * here.
     */
    @Override
    public void GetStudentClassListFailed() {
    }

    /**
     * Scan login results have no effect on this screen.
     */
    @Override
    public void loginWe17(boolean isSuccess,String content) {

    }


}
