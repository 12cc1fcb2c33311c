/*
 * Shows an organization's basic profile and lets the user edit each field on its own child screen.
 * onCreate decodes the profile bean from a JSON intent extra and renders it with showOrgInfo. Each
 * row tapped in onClick opens a screen with the current value under its own request code.
 * onActivityResult copies the returned value into the shared infoBean and sends just that change
 * to the presenter through editOrgInfo, then re-renders. Save results appear as toasts, and a
 * successful save posts an OrgEditEvent on the RxBus. Pressing back returns the updated bean to
 * the caller as JSON.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.base_info;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.main.categorytags.CategoryTagsActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps.GpsPoiSearchActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.LocationSelectActivity;
import com.brarerio.android.vgbox.bean.EditOrgReponseBean;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.domain.location.LocationModelImpl;
import com.brarerio.android.vgbox.event.OrgEditEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.contact_infor.ContactInforActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.hide_org_outside.HideOrgOutSideActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.manager.EditOrgManagerActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.multiple_line.EditOrgInfoMultipleInputActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.org_logo.EditOrgLogoActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.signle_line.EditOrgInfoSignleInputActivity;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.TopBar;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteOrgBaseInfoActivity extends BaseActivity implements View.OnClickListener, CompleteOrgBaseInfoContract.View {
    /**
     * Last known latitude and longitude, both starting at 0.0. The area and GPS results refresh
     * them, and so does parsing infoBean.gps before the GPS picker opens. They are the start point
     * handed to that picker.
     */
    private double currentLa;
    private double currentLo;
    private static final int REQUEST_REFUSED = 202;
    private KProgressHUD hud;
    /**
     * Intent extra key for the JSON form of the bean. It is used for the incoming profile in
     * onCreate, for the result returned on back, and for the full bean exchanged with the hide
     * screen.
     */
    public static final String ARG_BEAN = "arg_bean";
    /**
     * The working copy of the profile that every screen action reads and updates. It can be null
     * after onCreate if the extra is missing, so onClick and onActivityResult replace a null with
     * an empty bean before use.
     */
    private OrgInfoBean.InfoBean infoBean;
    /**
     * Request code for the hide/cancel screen, whose result replaces the whole bean rather than a
     * single field.
     */
    public static final int REQUEST_INFOBEAN = 201;
    /**
     * 是否隐藏机构
     */
    public static final String IS_HIDE = "01";
    public static final String NO_HIDE = "00";
    public static final String HAS_STU = "01";
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindDrawable(R.mipmap.tip_edit)
    Drawable tipEdit;
    @BindView(R.id.img_log_yc)
    ImageView imgLogYc;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_detail_location)
    LinearLayout llDetailLocation;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.ll_shoOrHide)
    LinearLayout llShoOrHide;
    @BindView(R.id.tv_showOrHide)
    TextView tvShowOrHide;
    @BindView(R.id.ll_org_yc)
    LinearLayout llOrgYc;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_detail_location)
    TextView tvDetailLocation;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.ll_gps)
    LinearLayout llGps;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.tv_user)
    TextView tvManager;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_last_login)
    TextView tvPhone;
    @BindView(R.id.tv_img_right)
    TextView tvImgRight;
    @BindView(R.id.rl_log_off)
    RelativeLayout rlLogOff;
    @BindView(R.id.rl_arrow)
    RelativeLayout rlArrow;
    @BindView(R.id.tv_log_off)
    TextView tvLogOff;
    @BindView(R.id.ll_log_yc)
    LinearLayout llLogYc;
    @BindView(R.id.tv_log_yingcan)
    TextView tvLogYingcan;
    @BindView(R.id.ll_slogan)
    LinearLayout llSlogan;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.tv_org_logo)
    TextView tvOrgLogo;
    private CompleteOrgBaseInfoContract.Presenter mPresenter;
    /**
     * Id read from the "arg_ribid" extra. It is passed to every edit request and carried in the
     * OrgEditEvent posted after a successful save.
     */
    private String rbiid;
    //是否对外隐藏机构
    private boolean orgHide = false;

    @Override
    public void error(String errStr) {
        ToastUtil.toastCenter(this,errStr);
    }

    /**
     * Handles every child screen's result by request code: 1 area, 2 GPS point, 3 category, 5
     * name, 6 logo, 7 street address, 8 contacts, 9 manager, 12 and 13 introductions, 17 slogan,
     * REQUEST_INFOBEAN full bean.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Forwards the result to the share SDK before the local handling, so its own login or
        // share flows also receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);

        // Cancelled screens or results without data change nothing. Any other OK result, even one
        // with an unmatched code, still re-renders at the end.
        if(resultCode == RESULT_OK && data != null){

            if(infoBean==null){
                infoBean = new OrgInfoBean.InfoBean();
            }

            // The request bean carries only the org id, the identification type and the fields
            // changed in the branch below. Each save therefore sends a partial update, while
            // infoBean keeps the full local state.
            OrgInfoBean.InfoBean requestInfoBean = new OrgInfoBean.InfoBean();
            requestInfoBean.identificationtype = infoBean.identificationtype;
            requestInfoBean.orgid = infoBean.orgid;

            if(3 == requestCode){
                String feedBackIds = data.getStringExtra("feedBackIds");

                // A null id list from the category screen is stored as an empty string, so the
                // category text is re-resolved from "".
                infoBean.otype = feedBackIds==null ? "":feedBackIds;

                requestInfoBean.otype = feedBackIds==null ? "":feedBackIds;
                editOrgInfo(rbiid, requestInfoBean, null);

            }else if(13 == requestCode){
                infoBean.tollintroduction = data.getStringExtra("result_text");
                requestInfoBean.tollintroduction = infoBean.tollintroduction;
                editOrgInfo(rbiid, requestInfoBean, null);

            }else if(12 == requestCode){
                infoBean.courseintroduction = data.getStringExtra("result_text");
                requestInfoBean.courseintroduction = infoBean.courseintroduction;
                editOrgInfo(rbiid, requestInfoBean, null);

            }else if(7 == requestCode){
                infoBean.address = data.getStringExtra("result_text");
                requestInfoBean.address = infoBean.address;

                editOrgInfo(rbiid, requestInfoBean, null);
            }else if(2 == requestCode){
                // GPS is kept as "longitude,latitude". For example, longitude 116.4 and latitude
                // 39.9 give "116.4,39.9", and missing extras give "0.0,0.0". The onClick and
                // showOrgInfo parsers rely on this order.
                infoBean.gps = String.valueOf(data.getDoubleExtra("result_longitude",0.0)).concat(",").concat(String.valueOf(data.getDoubleExtra("result_latitude",0.0)));
                currentLa = data.getDoubleExtra("result_latitude",0.0);
                currentLo = data.getDoubleExtra("result_longitude",0.0);
                String district = data.getStringExtra("result_district");
                // City and province codes are derived from the returned district name, so all
                // three location fields change together with the point.
                infoBean.rbicity = LocationModelImpl.getInstance().getCityCode(district);
                infoBean.rbiprovince = LocationModelImpl.getInstance().getProvinceCode(district);
                infoBean.district = district;

                requestInfoBean.district = district;
                requestInfoBean.rbiprovince = infoBean.rbiprovince;
                requestInfoBean.rbicity = infoBean.rbicity;
                requestInfoBean.gps = infoBean.gps;
                editOrgInfo(rbiid, requestInfoBean, null);

            }else if(5 == requestCode){
                infoBean.oname = data.getStringExtra("result_text");
                requestInfoBean.oname = infoBean.oname;
                editOrgInfo(rbiid, requestInfoBean, null);

            }else if(17 == requestCode){
                infoBean.slogan = data.getStringExtra("result_text");
                requestInfoBean.slogan = infoBean.slogan;
                editOrgInfo(rbiid, requestInfoBean, null);
            }else if(6 == requestCode){
                infoBean.localLogoPath = data.getStringExtra("result_img_path");
                requestInfoBean.localLogoPath = infoBean.localLogoPath;

                // The logo branch is the only one that passes a listener. When the upload reports
                // its URL, that URL is stored as logosurl on the local bean.
                editOrgInfo(rbiid, requestInfoBean, new IUpLoadLogoListener() {
                    @Override
                    public void onLogoUpLoad(String url) {
                        infoBean.logosurl = url;
                    }
                });
            }else if(1 == requestCode){
                infoBean.district = data.getStringExtra("result_A");
                infoBean.rbiprovince = data.getStringExtra("result_p");
                infoBean.rbicity = data.getStringExtra("result_c");
                currentLa = data.getDoubleExtra("location_La",0.0);
                currentLo = data.getDoubleExtra("location_Lo",0.0);

                requestInfoBean.district = infoBean.district;
                requestInfoBean.rbiprovince = infoBean.rbiprovince;
                requestInfoBean.rbicity = infoBean.rbicity;
                editOrgInfo(rbiid, requestInfoBean, null);
            }else if(8 == requestCode){
                infoBean.phone = data.getStringExtra("phone");
                infoBean.qqid = data.getStringExtra("qq");
                infoBean.wsid = data.getStringExtra("wechat");

                requestInfoBean.phone = infoBean.phone;
                requestInfoBean.qqid = infoBean.qqid;
                requestInfoBean.wsid = infoBean.wsid;
                editOrgInfo(rbiid, requestInfoBean, null);

            }else if(9 == requestCode){
                infoBean.manager = data.getStringExtra("result_name");
                infoBean.managerphone = data.getStringExtra("result_phone");
                // Entering a manager by name and phone clears manageruid both locally and in the
                // request.
                infoBean.manageruid = null;

                requestInfoBean.manager = infoBean.manager;
                requestInfoBean.managerphone = infoBean.managerphone;
                requestInfoBean.manageruid = null;

                editOrgInfo(rbiid, requestInfoBean, null);
                
            } else if(REQUEST_INFOBEAN == requestCode){
                // The hide screen returns a whole bean and no edit request is sent from here. If
                // the extra is absent, Gson yields null and showOrgInfo then leaves infoBean null.
                infoBean = new Gson().fromJson(data.getStringExtra(ARG_BEAN), OrgInfoBean.InfoBean.class);
            }

            showOrgInfo(infoBean);

        }

    }

    /**
     * 编辑机构
     * @param rbiId
     * @param infoBean
     * @param callback
     */
    private void editOrgInfo(final String rbiId, final OrgInfoBean.InfoBean infoBean, final IUpLoadLogoListener callback){
        // Delegates the save to the presenter with a Retrofit callback. The local bean and the
        // screen are already updated before this reply arrives, whatever the save outcome.
        mPresenter.editOrgInfo(rbiId, infoBean, callback, new Callback<EditOrgReponseBean>() {
            @Override
            public void onFailure(Call<EditOrgReponseBean> call, Throwable t) {
                ToastUtil.toastCenter(CompleteOrgBaseInfoActivity.this,"当前网络不可用，请检查网络设置");
            }

            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
                EditOrgReponseBean result = response.body();

                // A response without a body, such as an HTTP error, ends here with no toast.
                if(result == null){
                    return;
                }

                if(result.isSucceed()){
                    ToastUtil.toastCenter(CompleteOrgBaseInfoActivity.this,"保存成功！");
                    // Only a successful save broadcasts the event, so listeners for OrgEditEvent
                    // refresh for this rbiId.
                    RxBus.getInstance().post(new OrgEditEvent(rbiId));
                }else{
                    ToastUtil.toastCenter(CompleteOrgBaseInfoActivity.this,"保存失败:".concat(result.errmsg));
                }
            }
        });
    }

    /**
     * Back always ends with RESULT_OK and the current bean as JSON, so the caller receives every
     * change made here. Gson writes "null" if infoBean is null.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(ARG_BEAN, new Gson().toJson(infoBean));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each row opens its editor with the current value and a request code that onActivityResult
     * maps back to the fields to update. The top bar's back image routes to onBackPressed. Views
     * with no matching branch do nothing.
     */
    @Override
    public void onClick(View v) {
        if(infoBean == null){
            infoBean = new OrgInfoBean.InfoBean();
        }

        if(llArea == v){
            Intent intent = new Intent(this, LocationSelectActivity.class);
            intent.putExtra("arg_default", infoBean.district);
            startActivityForResult(intent, 1);

        }else if(llGps == v){
            Intent intent = new Intent(this, GpsPoiSearchActivity.class);
            // Parses the stored "longitude,latitude" pair so the picker opens at the saved point.
            // A malformed or missing value keeps the previous coordinates, 0.0 at first.
            if(infoBean!=null&&!TextUtils.isEmpty(infoBean.gps)){
                String[] array = infoBean.gps.split(",");
                if(array.length==2){
                    try{
                        currentLa = Double.parseDouble(array[1]);
                        currentLo = Double.parseDouble(array[0]);
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
            }

            intent.putExtra("latitude",currentLa);
            intent.putExtra("longitude",currentLo);
            intent.putExtra("edit_poi",true);
            if(!TextUtils.isEmpty(infoBean.district)){
                intent.putExtra("district",infoBean.district);
            }
            startActivityForResult(intent, 2);

        }else if(llOrgName == v){
            Intent intent = new Intent(this, EditOrgInfoSignleInputActivity.class);
            intent.putExtra("arg_data", infoBean.oname);
            intent.putExtra("arg_title", "机构名称");

            startActivityForResult(intent, 5);
        }else if(rlArrow == v){
            Intent intent = new Intent(this, EditOrgLogoActivity.class);

            // A locally picked logo that has not yet been re-read from the server takes priority
            // over the stored logo URL.
            if(!TextUtils.isEmpty(infoBean.localLogoPath)){
                intent.putExtra("arg_logo_url", infoBean.localLogoPath);
            }else{
                intent.putExtra("arg_logo_url", infoBean.logourl);
            }

            startActivityForResult(intent, 6);
        }else if(llDetailLocation == v){
            Intent intent = new Intent(this, EditOrgInfoMultipleInputActivity.class);
            intent.putExtra("arg_title", "街道地址");
            intent.putExtra("arg_data", infoBean.address);
            intent.putExtra("org_isfrom_street", true);
            intent.putExtra("orgid", infoBean.orgid);
            startActivityForResult(intent, 7);
        }else if(llUser == v){
            Intent intent = new Intent(this, EditOrgManagerActivity.class);
            intent.putExtra("arg_name", infoBean.manager);
            intent.putExtra("arg_phone", infoBean.managerphone);
            startActivityForResult(intent, 9);
        }else if(llCategory == v){
            Intent intent = new Intent(this, CategoryTagsActivity.class);
            intent.putExtra("selectedIds",infoBean.otype);
            // Passes both the stored category ids and the currently displayed names, so the tag
            // screen can preselect them.
            intent.putExtra("selectedNames",tvCategory.getText().toString());
            startActivityForResult(intent, 3);
        }else if(topBar.getLeftImage() == v){
            onBackPressed();
        } else if (llPhone == v) {
            Intent intent = new Intent(this, ContactInforActivity.class);
            intent.putExtra("arg_data", infoBean.phone);
            intent.putExtra("phone", infoBean.phone);
            intent.putExtra("qq", infoBean.qqid);
            intent.putExtra("wechat", infoBean.wsid);
            startActivityForResult(intent, 8);
        } else if(llSlogan == v){
            Intent intent = new Intent(this, EditOrgInfoSignleInputActivity.class);
            intent.putExtra("arg_data", infoBean.slogan);
            intent.putExtra("arg_title", "宣传口号");
            startActivityForResult(intent, 17);
        }
    }

    /**
     * Binding must come before showOrgInfo and the listener setup, because both use the bound
     * views and the drawable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_org_base_info);
        unbinder = ButterKnife.bind(this);

        // The presenter receives this view. mPresenter is assigned only through setPresenter, so
        // editOrgInfo needs that call to have happened first.
        new CompleteOrgBaseInfoPresenter(this);

        hud = new KProgressHUD(this);

        // A missing extra makes Gson return null. In that case nothing is rendered and the rows
        // show their layout defaults.
        infoBean = new Gson().fromJson(getIntent().getStringExtra(ARG_BEAN), OrgInfoBean.InfoBean.class);
        rbiid = getIntent().getStringExtra("arg_ribid");
        if(infoBean != null){
            showOrgInfo(infoBean);
        }

        llOrgName.setOnClickListener(this);
        llArea.setOnClickListener(this);
        llCategory.setOnClickListener(this);
        llGps.setOnClickListener(this);
        rlArrow.setOnClickListener(this);
        llUser.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llDetailLocation.setOnClickListener(this);
        topBar.getLeftImage().setOnClickListener(this);
        tvLogOff.setOnClickListener(this);
        llLogYc.setOnClickListener(this);
        llSlogan.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's references to this activity, balancing the result forwarding in
        // onActivityResult.
        UMShareAPI.get(this).release();
    }

    /**
     * Opens the hide/cancel screen with the full bean, the id and the row's current label. Its
     * result comes back under REQUEST_INFOBEAN as a whole replacement bean.
     */
    @OnClick(R.id.ll_shoOrHide)
    public void onViewClicked() {
        Intent intent = new Intent(this, HideOrgOutSideActivity.class);
        intent.putExtra("arg_bean", new Gson().toJson(infoBean));
        intent.putExtra("arg_ribid", rbiid);
        intent.putExtra("arg_title", tvShowOrHide.getText().toString());
        startActivityForResult(intent, REQUEST_INFOBEAN);
    }

    /**
     * Replaces infoBean with the given bean and refreshes every row from it. A null bean sets
     * infoBean to null and leaves the views as they were.
     */
    public void showOrgInfo(final OrgInfoBean.InfoBean bean) {
        infoBean = bean;
        if(infoBean == null){
            return;
        }
        tvOrgName.setText(infoBean.oname);

        if(TextUtils.isEmpty(infoBean.localLogoPath)){
            // Memory and disk caching are off, so a logo replaced under the same URL or path is
            // read again rather than shown stale.
            Glide.with(this)
                    .load(infoBean.logosurl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgLogo);
        }else{
            Glide.with(this)
                    .load(infoBean.localLogoPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgLogo);
        }

        // The edit tip icon appears when there is no logo at all, or when logourl starts with the
        // fixed prefix. A local path, or any other URL, removes the icon.
        if(TextUtils.isEmpty(infoBean.localLogoPath)&&TextUtils.isEmpty(infoBean.logosurl)){
            // setCompoundDrawables needs explicit bounds, taken here from the drawable's minimum
            // size.
            tipEdit.setBounds(0,0,tipEdit.getMinimumWidth(),tipEdit.getMinimumHeight());
            tvOrgLogo.setCompoundDrawables(null,null,tipEdit,null);
        }else if(!TextUtils.isEmpty(infoBean.localLogoPath)){
            tvOrgLogo.setCompoundDrawables(null,null,null,null);
        }else if(infoBean.logourl != null && infoBean.logourl.startsWith("http://static.orgbox.example/")){
            tipEdit.setBounds(0,0,tipEdit.getMinimumWidth(),tipEdit.getMinimumHeight());
            tvOrgLogo.setCompoundDrawables(null,null,tipEdit,null);
        }else{
            tvOrgLogo.setCompoundDrawables(null,null,null,null);
        }

        //电话,qq,微信
        if(!TextUtils.isEmpty(infoBean.phone) && !TextUtils.isEmpty(infoBean.qqid) && !TextUtils.isEmpty(infoBean.wsid)){
            // The chain covers all eight combinations and joins the non-empty contacts in the
            // order phone, QQ, WeChat with commas. For example, an empty phone with QQ "123" and
            // WeChat "abc" shows "123,abc", and all three empty shows "".
            tvPhone.setText(infoBean.phone.concat(",").concat(infoBean.qqid).concat(",").concat(infoBean.wsid));
        }else if(TextUtils.isEmpty(infoBean.phone) && !TextUtils.isEmpty(infoBean.qqid) && !TextUtils.isEmpty(infoBean.wsid)){
            tvPhone.setText(infoBean.qqid.concat(",").concat(infoBean.wsid));
        }else if(!TextUtils.isEmpty(infoBean.phone) && TextUtils.isEmpty(infoBean.qqid) && !TextUtils.isEmpty(infoBean.wsid)){
            tvPhone.setText(infoBean.phone.concat(",").concat(infoBean.wsid));
        }else if(!TextUtils.isEmpty(infoBean.phone) && !TextUtils.isEmpty(infoBean.qqid) && TextUtils.isEmpty(infoBean.wsid)){
            tvPhone.setText(infoBean.phone.concat(",").concat(infoBean.qqid));
        }else if(!TextUtils.isEmpty(infoBean.phone) && TextUtils.isEmpty(infoBean.qqid) && TextUtils.isEmpty(infoBean.wsid)){
            tvPhone.setText(infoBean.phone);
        }else if(TextUtils.isEmpty(infoBean.phone) && !TextUtils.isEmpty(infoBean.qqid) && TextUtils.isEmpty(infoBean.wsid)){
            tvPhone.setText(infoBean.qqid);
        }else if(TextUtils.isEmpty(infoBean.phone) && TextUtils.isEmpty(infoBean.qqid) && !TextUtils.isEmpty(infoBean.wsid)){
            tvPhone.setText(infoBean.wsid);
        }else{
            tvPhone.setText("");
        }

        //地区
        String area = "";

        // Picks the most specific location available: district, else city, else province. The
        // result may be null if all are empty.
        if(TextUtils.isEmpty(infoBean.district)){
            if(TextUtils.isEmpty(infoBean.rbicity)){
                area = infoBean.rbiprovince;
            }else{
                area = infoBean.rbicity;
            }
        }else{
            area = infoBean.district;
        }

        final String areaName = area;

        // The area text is set only once the location data has loaded, inside the callback. Until
        // then tvArea keeps its previous text.
        LocationModelImpl.getInstance().isLoadingSuccess(this,new LocationModelImpl.CompleteCallback() {
            @Override
            public void initSuccess() {
                String str = LocationModelImpl.getInstance().getFormedString(areaName);
                tvArea.setText(str);
            }
        });

        llArea.setTag(area);

        if(!TextUtils.isEmpty(infoBean.gps)){
            String[] array = infoBean.gps.split(",");
            if(array.length==2){
                // "#.00" rounds to two decimals with no forced leading zero. Longitude 116.4 and
                // latitude 39.9 show as "116.40°E,39.90°N". A value that fails to parse leaves the
                // previous text in place.
                DecimalFormat df = new DecimalFormat("#.00");
                try{
                    String lat = df.format(Double.parseDouble(array[1]));
                    String lon = df.format(Double.parseDouble(array[0]));
                    tvGps.setText(lon +"°E,"+lat+"°N");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        tvSlogan.setText(infoBean.slogan);

        //管理员
        if(!TextUtils.isEmpty(infoBean.manager) && !TextUtils.isEmpty(infoBean.managerphone)){
            tvManager.setText(infoBean.manager+" "+infoBean.managerphone);
        }

        //街道地址
        tvDetailLocation.setText(infoBean.address);

        //机构类别
        tvCategory.setText(CategoryUtil.findCategoryByOtype(infoBean.otype));
        // Status "15" offers both hide and cancel, while "11" and "16" offer cancel only. Any
        // other status hides the row.
        if (TextUtils.equals(bean.cstatus, "15")){
            llShoOrHide.setVisibility(View.VISIBLE);
            tvShowOrHide.setText("对外隐藏/注销机构");
        } else if (TextUtils.equals(bean.cstatus, "11") || TextUtils.equals(bean.cstatus, "16")){
            llShoOrHide.setVisibility(View.VISIBLE);
            tvShowOrHide.setText("注销机构");
        } else{
            llShoOrHide.setVisibility(View.GONE);
        }
        // A cansta of "01" hides the row regardless of the status chosen above.
        if (TextUtils.equals(bean.cansta, "01")) {
            llShoOrHide.setVisibility(View.GONE);
        }

        llLogYc.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(CompleteOrgBaseInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    /**
     * Always reports the view as not finished, so the presenter is never told this screen has
     * closed.
     */
    @Override
    public boolean isViewFinished() {
        return false;
    }
}
