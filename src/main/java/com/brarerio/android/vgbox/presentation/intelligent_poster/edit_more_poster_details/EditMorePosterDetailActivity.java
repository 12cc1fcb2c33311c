/*
 * Edits the extra details of a poster: organization name, type, address and phone, plus a logo and
 * a QR code, each with a show or hide flag. The data arrives as JSON in the launching intent and
 * is kept in mAddData. Text fields are changed on a separate selection screen, and its result
 * fills both the display row and the matching EditText. Images go from a picker to a 1:1 crop and
 * then to the presenter, which reports back through the View setters that write into mAddData. A
 * save returns through finishSave, while a back press returns the edited data as JSON once
 * setCanRefresh has been called.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.TextShowMainView;
import com.brarerio.android.vgbox.widget.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditMorePosterDetailActivity extends BaseActivity implements EditMorePosterDetailContract.View{
    /**
     * Extra key holding the incoming AddNoticePosterInforData as JSON, read in initData.
     */
    public static final String ARGS_POSTER_MORE = "poster_more_infor";
    /**
     * Extra key for the JSON that onBackPressed returns when canRefresh is set.
     */
    public static final String ARGS_POSTER_DETAIL_RESULT = "poster_result_infor";
    public static final int REQ_CHOOSE_LOGO = 120;
    /**
     * RES_CHANGE is a result code and REQ_CHOOSE_LOGO a request code. They share the value 120 but
     * are checked in different places: the caller's result handling and onActivityResult here.
     */
    public static final int RES_CHANGE = 120;
    public static final int REQ_CHOOSE_QRCODE = 121;
    /**
     * Each crop code pairs with a choose code: a logo chosen under 120 is cropped under 130, and a
     * QR code chosen under 121 is cropped under 131.
     */
    public static final int REQ_CUT_LOGO = 130;
    public static final int REQ_CUT_QRCODE = 131;
    @BindView(R.id.topbar)
    TopBar topBar;
    //顶部两个图片
    @BindView(R.id.img_orgLogo)
    ImageView mImgOrgLogo;
    @BindView(R.id.img_orgQr)
    ImageView mImgOrgQr;
    @BindView(R.id.img_changeQr_arrow)
    ImageView mImgChangeQrArrow;
    @BindView(R.id.rel_orgLogo)
    RelativeLayout mRelOrgLogo;
    @BindView(R.id.rel_orgQr)
    RelativeLayout mRelOrgQr;
    //中间的输入内容
    @BindView(R.id.et_oname)
    EditText etOname;
    @BindView(R.id.et_otype)
    EditText etOtype;
    @BindView(R.id.et_rbiaddress)
    EditText etRbiaddress;
    @BindView(R.id.et_rbiphone)
    EditText etRbiphone;
    //底部隐藏按钮的图片
    @BindView(R.id.img_hide_logo)
    ImageView mImgHideLogo;
    @BindView(R.id.img_hide_Qr)
    ImageView mImgHideQr;

    //底部外层的线性布局
    @BindView(R.id.lin_changelogo)
    LinearLayout mLinChangelogo;
    @BindView(R.id.lin_changeQr)
    LinearLayout mLinChangeQr;
    @BindView(R.id.lin_hide_logo)
    LinearLayout mLinHideLogo;
    @BindView(R.id.lin_hide_Qr)
    LinearLayout mLinHideQr;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    //改变图片按钮
    @BindView(R.id.img_changelogo_arrow)
    ImageView mImgChangelogoArrow;
    //其他信息
    @BindView(R.id.img_change_logo)
    ImageView mImgChangeLogo;
    @BindView(R.id.img_change_Qr)
    ImageView mImgChangeQr;

    /**
     * Working copy of the poster details; it is null until initData parses it. The save handler
     * and the presenter callbacks write into this one object, and it is what both exit paths
     * return.
     */
    private AddNoticePosterInforData mAddData;
    private KProgressHUD hud;

    @BindView(R.id.tsm_orgname)
    TextShowMainView mTsmOrgname;
    @BindView(R.id.tsm_orglocal)
    TextShowMainView mTsmOrglocal;
    @BindView(R.id.tsm_orgPhone)
    TextShowMainView mTsmOrgPhone;
    @BindView(R.id.tsm_orgType)
    TextShowMainView mTsmOrgType;

    @BindView(R.id.tv_changeqr_need)
    TextView mTvChangeqrNeed;
    @BindView(R.id.tv_hideqr_need)
    TextView mTvHideqrNeed;
    private EditMorePosterDetailContract.Presenter mPresenter;
    /**
     * Set from the presenter through setNeedPayFlg and passed back to it on every QR code change
     * or hide request.
     */
    private boolean needPay;
    /**
     * One-way flag: once setCanRefresh sets it, a back press returns the data with RES_CHANGE.
     */
    private boolean canRefresh;
    private IWXAPI mWxApi;
    /**
     * Holds at most one cropped QR image URI, because it is cleared before each add; the presenter
     * reads it through getQrCodeList.
     */
    private List<String> qrCodeList = new ArrayList<>();
    private List<String> logoList = new ArrayList<>();
    private int nowOperateType=1;
    private String payType="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_more_poster_detail);
        // Views must be bound before initView and initData touch them.
        ButterKnife.bind(this);
        // The presenter is built with this view, and initData calls mPresenter right away, so
        // setPresenter must have assigned it by the time this returns.
        new EditMorePosterDetailPresenter(this);
        initView();
        initData();
        setSendLiveData();
    }
    private void setSendLiveData(){
    }

    private void showSuccessDialog(int type){
    }

    private void showFailedDialog(){
    }

    @Override
    public void showPayDialog(final int type) {
    }

    private void initData(){
        // The caller must supply this extra. Without it Gson returns null, and the field reads
        // below need mAddData to be non-null.
        String toptoString = getIntent().getStringExtra(ARGS_POSTER_MORE);
        mAddData=new Gson().fromJson(toptoString,
                AddNoticePosterInforData.class);
        // Asks whether QR code operations cost money; the answer arrives through setNeedPayFlg.
        mPresenter.checkNeedPayForOperate(getFpid());

        etOname.setText(mAddData.oname);
        payType="00";  //这里默认是
        mTsmOrgname.setRightHintTex(mAddData.oname);
        // An empty type only clears the EditText and leaves the type row's hint as it was.
        if (TextUtils.isEmpty(mAddData.otype)){
            etOtype.setText("");
        }else{
            etOtype.setText(mAddData.otype);
            mTsmOrgType.setRightHintTex(mAddData.otype);
        }

        //如果服务器返回有数据，在这里进行设置
        if (TextUtils.equals(mAddData.posterlogoflg,"01")){
            mImgHideLogo.setActivated(true);
        }else{
            mImgHideLogo.setActivated(false);
        }

        if (TextUtils.equals(mAddData.posterqrcodeflg,"01")){
            mImgHideQr.setActivated(true);
        }else{
            mImgHideQr.setActivated(false);
        }


        //设置logo
        PicassoUtil.showImageWithDefault(this,mAddData.rbilogo,mImgOrgLogo,R.mipmap.pre_default_image);
        PicassoUtil.showImageWithDefault(this,mAddData.rbiqrcode,mImgOrgQr,R.mipmap.pre_default_image);

        //设置其他的东西
        etRbiphone.addTextChangedListener(new MaxEditTextWatcher(0,50,this,etRbiphone));
        etRbiaddress.setText(mAddData.rbiaddress);
        mTsmOrglocal.setRightHintTex(mAddData.rbiaddress);
        etRbiphone.setText(mAddData.rbiphone);
        mTsmOrgPhone.setRightHintTex(mAddData.rbiphone);
    }

    private void initView(){
        mWxApi = WXAPIFactory.createWXAPI(MyApplication.getContext(),
                null);
        hud = KProgressHUD.create(this);
        // Saving reads the four EditTexts, not the row hints, so every path that changes a field
        // must also update its EditText.
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAddData.oname=etOname.getText().toString();
                mAddData.otype=etOtype.getText().toString();
                mAddData.rbiaddress=etRbiaddress.getText().toString();
                mAddData.rbiphone=etRbiphone.getText().toString();
                mAddData.type="00";
                mPresenter.onUserClickSaveEdit(mAddData);
            }
        });

        // The top-bar back button goes through onBackPressed, so the canRefresh result is returned
        // here too.
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    // 2: pick a new QR code image, otherwise toggle the QR code visibility
    private void operateByType(int type){
        if(type==2){
            gotoSelectLogo(REQ_CHOOSE_QRCODE);
        }else{
            // Sends the current hidden state; the presenter reports the new state through
            // setQrcodeFlg.
            mPresenter.operateOrgQrcodeStatus(needPay,String.valueOf(mAddData.rbiid),mImgHideQr.isActivated(),getFpid());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 500 comes from gotoEditMoreSelActivity. Result codes 100 to 103 map, in that
        // order, to name, type, address and phone; any other code changes nothing.
        if(requestCode==500){  //选择了其中一个类型
            // A cancelled selection brings no data and leaves the fields untouched.
            if(data==null){
                return;
            }
            String cacheSelContent=data.getStringExtra("tv_content");
            // The row shows the value and its EditText, which the save reads, holds it.
            if(resultCode==100){
                mTsmOrgname.setRightHintTex(cacheSelContent);
                etOname.setText(cacheSelContent);
            }else if(resultCode==101){
                mTsmOrgType.setRightHintTex(cacheSelContent);
                etOtype.setText(cacheSelContent);
            }else if(resultCode==102){
                mTsmOrglocal.setRightHintTex(cacheSelContent);
                etRbiaddress.setText(cacheSelContent);
            }else if(resultCode==103){
                mTsmOrgPhone.setRightHintTex(cacheSelContent);
                etRbiphone.setText(cacheSelContent);
            }

        }else if(requestCode==REQ_CHOOSE_LOGO&&resultCode==Activity.RESULT_OK){

            // Each selected image starts its own crop under REQ_CUT_LOGO, although the picker is
            // asked for one image. An empty file stops the loop with a toast, so no later image is
            // cropped.
            for(int i=0;i<Matisse.obtainResult(data).size();i++){

                String path= MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(path);
                // File.length returns 0 both for an empty file and for a missing one, so either
                // case counts as invalid.
                if (file.length()==0){
                    ToastUtil.toastCenter(this,  getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                startCorp(path,REQ_CUT_LOGO);
            }
        }else if(requestCode==REQ_CHOOSE_QRCODE&&resultCode==Activity.RESULT_OK){

            for(int i=0;i<Matisse.obtainResult(data).size();i++){
                String path= MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(path);
                if (file.length()==0){
                    ToastUtil.toastCenter(this,  getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                startCorp(path,REQ_CUT_QRCODE);
            }
        }else if(requestCode==REQ_CUT_LOGO&&resultCode==Activity.RESULT_OK){
            if(data==null){
                return;
            }
            // The crop screen returns the URI of the cropped image as a string. The list is
            // cleared first, so only the newest crop is sent.
            String uri = data.getStringExtra("arg_crop_view_uri");
            logoList.clear();
            logoList.add(uri);
            mPresenter.operateOrgLogoUrl(logoList,String.valueOf(mAddData.rbiid),getFpid());
        }else if(requestCode==REQ_CUT_QRCODE&&resultCode==Activity.RESULT_OK){
            if(data==null){
                return;
            }
            String uri = data.getStringExtra("arg_crop_view_uri");
            qrCodeList.clear();
            qrCodeList.add(uri);
            // No arguments are passed; the View exposes getQrCodeList, getRbiid and getFpid for
            // the values this call needs.
            mPresenter.changePosterQrcodeUrl();
        }
    }

    @OnClick({R.id.lin_changelogo,R.id.lin_changeQr,R.id.lin_hide_Qr,
            R.id.lin_hide_logo,R.id.tsm_orgname,R.id.tsm_orglocal,R.id.tsm_orgPhone,R.id.tsm_orgType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_changeQr:
                // Changing the QR code goes through the presenter with needPay. Its View entry for
                // opening the picker is gotoSelectQrcodeUrl.
                mPresenter.judgeOperateCode(needPay);
                break;
            case R.id.lin_changelogo:
                // Changing the logo opens the picker directly, with no payment check.
                gotoSelectLogo(REQ_CHOOSE_LOGO);
                break;
            case R.id.lin_hide_Qr:
                mPresenter.operateOrgQrcodeStatus(needPay,String.valueOf(mAddData.rbiid),mImgHideQr.isActivated(),getFpid());
                break;
            case R.id.lin_hide_logo:
                mPresenter.operateOrgLogoStatus(String.valueOf(mAddData.rbiid),mImgHideLogo.isActivated(),getFpid());
                //设置是否显示
                break;
            case R.id.tsm_orgname:
                // The second argument is the field code (1 name, 2 type, 3 address, 4 phone), and
                // the row's current text is passed as the starting content.
                gotoEditMoreSelActivity(0,1,mTsmOrgname.getRightHintTextView().getText().toString());
                break;
            case R.id.tsm_orglocal:
                gotoEditMoreSelActivity(0,3,mTsmOrglocal.getRightHintTextView().getText().toString());

                break;
            case R.id.tsm_orgPhone:
                gotoEditMoreSelActivity(0,4,mTsmOrgPhone.getRightHintTextView().getText().toString());

                break;
            case R.id.tsm_orgType:
                gotoEditMoreSelActivity(0,2,mTsmOrgType.getRightHintTextView().getText().toString());
                break;
        }
    }

    //跳转到某个可编辑的EditText页面
    private void gotoEditMoreSelActivity(int count,int type,String content){
        Intent intent = new Intent(EditMorePosterDetailActivity.this,EditMoreSelActivity.class);
        intent.putExtra("tv_count",count);
        intent.putExtra("tv_type",type); //1 机构名称 2机构类型 3机构地址 4电话
        intent.putExtra("tv_content",content);
        // The fixed request code 500 is the one onActivityResult checks for text edits.
        startActivityForResult(intent,500);
    }


    //跳转到选择图片的界面
    private void gotoSelectLogo(int type){
        // Asks for one image of any image MIME type; the result comes back in onActivityResult
        // under the same request code.
        MatissePhotoHelper.selectPhoto(this,1,type,MimeType.ofImage());
    }

    //开始跳转到裁剪图片界面
    public void startCorp(String uri,int req){

        // The crop is square, 1 by 1, and its output is 500 by 500 pixels; the result returns
        // under req, REQ_CUT_LOGO or REQ_CUT_QRCODE.
        Intent intent = new Intent(this, CropViewActivity.class);
        CropOption cropOption = new CropOption();
        cropOption.setSourceUri(uri);
        cropOption.setAspectX(1);
        cropOption.setAspectY(1);
        cropOption.setOutputWidth(500);
        cropOption.setOutputHeight(500);
        intent.putExtra("crop_option", cropOption);
        startActivityForResult(intent, req);
    }

    @Override
    public AddNoticePosterInforData getAddnoticePosterInforData() {
        // Returns the field itself, so the presenter sees and shares the activity's working copy.
        return mAddData;
    }

    @Override
    public List<String> getQrCodeList() {
        return qrCodeList;
    }

    @Override
    public void showLoading(final boolean shown) {
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    @Override
    public void toShowAliPay(final String payInfo, final String orderid, final int type) {
    }

    private void changeNeedTextVis(boolean needPay){
        // needPay and the two "need" labels are changed together: both labels are shown when
        // payment is needed and both are hidden otherwise.
        this.needPay=needPay;
        if(!needPay){

            mTvChangeqrNeed.setVisibility(View.GONE);
            mTvHideqrNeed.setVisibility(View.GONE);

        }else{

            mTvHideqrNeed.setVisibility(View.VISIBLE);
            mTvChangeqrNeed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void toShowWeChatPay(final PayReq request,final int type) {
    }

    @Override
    public String getFpid() {
        // Before initData runs, mAddData is null and this returns an empty string; afterwards fpid
        // is converted with String.valueOf.
        if(mAddData==null)
            return "";
        return String.valueOf(mAddData.fpid);
    }

    @Override
    public String getRbiid() {
        if(mAddData!=null)
            return String.valueOf(mAddData.rbiid);
        return "";
    }

    @Override
    public void finishSave() {
        // The presenter builds the returned intent.
        setResult(RESULT_OK,mPresenter.getBackMoreDataIntent());
        // setResult must run before finish for the caller to receive the intent.
        finish();
    }

    @Override
    public void setNeedPayFlg(boolean flag) {
        this.needPay=flag;
        // The presenter's flag also drives the label visibility.
        changeNeedTextVis(needPay);
    }

    //需要在这里对跳转到修改二维码界面进行操作
    @Override
    public void gotoSelectQrcodeUrl(int type) {
        // Any type value opens the same QR code picker under REQ_CHOOSE_QRCODE.
        gotoSelectLogo(REQ_CHOOSE_QRCODE);
    }

    @Override
    public void setRbiLogo(String url) {
        // Storing the URL in mAddData makes both the save and the back-press result carry the new
        // logo.
        mAddData.rbilogo=url;
        PicassoUtil.showImageWithDefault(this,url,mImgOrgLogo,R.mipmap.pre_default_image);
    }

    @Override
    public void setQrcode(String url) {
        mAddData.rbiqrcode=url;
        PicassoUtil.showImageWithDefault(this,url,mImgOrgQr,R.mipmap.pre_default_image);
    }

    @Override
    public void setLogoFlg(boolean flag) {
        mImgHideLogo.setActivated(flag);
        // true is stored as "01" and false as "00", matching what initData reads.
        mAddData.posterlogoflg=flag?"01":"00";
    }

    @Override
    public void setQrcodeFlg(boolean flag) {
        mImgHideQr.setActivated(flag);
        // The same "01"/"00" mapping as the logo flag, read by initData for posterqrcodeflg.
        mAddData.posterqrcodeflg=flag?"01":"00";
    }

    @Override
    public void showHud(String str) {
        hud.setLabel(str);
        hud.show();
    }

    @Override
    public void disMissHud() {
        hud.dismiss();
    }

    @Override
    public void toastMsg(String str) {
        ToastUtil.toastCenter(this,str);
    }

    @Override
    public void setCanRefresh() {
        canRefresh=true;
    }

    @Override
    public void onBackPressed() {
        // For example, after any change that called setCanRefresh, going back returns result code
        // 120 with the JSON under ARGS_POSTER_DETAIL_RESULT. Without such a change, the default
        // back behavior finishes with no result set.
        if(canRefresh){
            Intent intent = new Intent();
            intent.putExtra(EditMorePosterDetailActivity.ARGS_POSTER_DETAIL_RESULT,new Gson().toJson(getAddnoticePosterInforData()));
            setResult(EditMorePosterDetailActivity.RES_CHANGE,intent);
            finish();
        }else{
            super.onBackPressed();
        }
    }


    @Override
    public void setPresenter(EditMorePosterDetailContract.Presenter presenter) {
        // Called with the presenter built in onCreate; initData depends on this assignment.
        mPresenter = presenter;
    }
}
