/*
 * Shows and edits the contact details of either one organization or the headquarters, depending on
 * the type extra, starting from a MapBean decoded from JSON in the launching intent. onCreate
 * binds the views, initView wires the HUD, the save button and the input watchers, and initData
 * decodes the bean and fills the layout for that mode. The district, GPS, street address, photo
 * selection and crop screens each write their results into the same bean in onActivityResult.
 * Saving joins the phone fields, copies the contact IDs into that mode's own bean fields and hands
 * the bean to the presenter, which reaches back through the View callbacks below.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_us.one_org;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps.GpsPoiSearchActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.LocationSelectActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.ConnectOrgBean;
import com.brarerio.android.vgbox.bean.MainEditedBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.domain.location.LocationModelImpl;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.matisse.internal.utils.PathUtils;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.multiple_line.EditOrgInfoMultipleInputActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.TextShowMainView;
import com.brarerio.android.vgbox.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个机构的详情/编辑页面
 */
public class ConnectOneOrgActivity extends BaseActivity implements ConnectOneOrgContract.View {
    /**
     * Mode values read from ARG_TYPE; EDITTYPE_US is also the fallback when the extra is missing.
     */
    public final static int EDITTYPE_US = 0;//一个机构
    public final static int EDITTYPE_TOTAL = 1;//总部

    /**
     * Intent extra keys; ARG_BEAN_JSON holds the Gson JSON form of MainEditedBean.MapBean.
     */
    public final static String ARG_RBIID = "rbiid";
    public final static String ARG_APPID = "appid";
    public final static String ARG_TYPE = "type";
    public final static String ARG_BEAN_JSON = "bean_json";


    @BindView(R.id.img_upload)
    ImageView imgUpload;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.ll_vxNumber)
    LinearLayout llWxNumber;
    @BindView(R.id.et_vxNumber)
    EditText etWxNumber;
    @BindView(R.id.et_qqNumber)
    EditText etQQNumber;
    @BindView(R.id.tsm_location)
    TextShowMainView tsmLocation;
    @BindView(R.id.tsm_address)
    TextShowMainView tsmAddress;
    @BindView(R.id.tsm_gps)
    TextShowMainView tsmGps;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_orgAddress)
    TextView tvOrgAddress;
    @BindView(R.id.img_phone_one)
    ImageView imgPhoneOne;
    @BindView(R.id.ll_phone_one)
    LinearLayout llPhoneOne;
    @BindView(R.id.img_phone_two)
    ImageView imgPhoneTwo;
    @BindView(R.id.et_phone_two)
    EditText etPhoneTwo;
    @BindView(R.id.ll_phone_two)
    LinearLayout llPhoneTwo;
    @BindView(R.id.img_phone_three)
    ImageView imgPhoneThree;
    @BindView(R.id.et_phone_three)
    EditText etPhoneThree;
    @BindView(R.id.ll_phone_three)
    LinearLayout llPhoneThree;
    @BindView(R.id.ll_us_info)
    LinearLayout llUsInfo;
    @BindView(R.id.ll_total_info)
    LinearLayout llTotalInfo;
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.rl_top_info)
    RelativeLayout rlTopInfo;
    @BindView(R.id.ll_org_qrcode)
    LinearLayout mLlOrgQrcode;
    @BindView(R.id.view_right)
    View mViewRight;
    @BindView(R.id.view_photo_line)
    View mViewPhotoLine;
    @BindView(R.id.et_phone_one)
    EditText etPhoneOne;
    @BindView(R.id.img_location)
    ImageView imgLocation;

    private ConnectOneOrgContract.Presenter mPresenter;

    private KProgressHUD mHud;


    /**
     * Coordinates handed to the GPS picker; they start at 0 and are overwritten from the bean's
     * "longitude,latitude" gps string or from picker results.
     */
    private double currentLa = 0;
    private double currentLo = 0;
    /**
     * Path or URL of the QR image now shown; an empty string means none. The upload click checks
     * imgDelete's visibility, not this field, to decide between browsing and picking.
     */
    private String mImagePath = "";
    private List<String> picUrlList = new ArrayList<>();
    /**
     * The single bean that every picker result and the save step edit in place; initializeData
     * swaps it for an empty one.
     */
    private MainEditedBean.MapBean mConnBean;
    /**
     * Reused for each browse request; it is cleared and refilled with the one current image path.
     */
    ArrayList<String> photoBrowseList = new ArrayList<>();
    private int mRbiid;
    private String appid;
    private int mEditType;
    //记录当前有几个电话输入框，为了判断图片按钮的隐藏显示
    private int nowPhotoCounts = 1;

    @OnClick({R.id.img_phone_two, R.id.tsm_location, R.id.tsm_gps,R.id.img_phone_three, R.id
            .img_upload, R.id.img_delete, R.id.img_phone_one,R.id.tsm_address, 2131300081, 2131297306})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_phone_one:
                // Adds a phone row: row two is shown first, then row three, each with its text
                // cleared. The counter goes up, and at 3 the add button hides. Example: count 1,
                // tap shows row two and count becomes 2; tap again shows row three, count becomes
                // 3 and the button is hidden.
                if (llPhoneTwo.getVisibility() == View.VISIBLE) {
                    llPhoneThree.setVisibility(View.VISIBLE);
                        etPhoneThree.setText("");
                    if (++nowPhotoCounts ==3) {
                        imgPhoneOne.setVisibility(View.GONE);
                    }
                } else {
                    llPhoneTwo.setVisibility(View.VISIBLE);
                    etPhoneTwo.setText("");
                    if (++nowPhotoCounts ==3) {
                        imgPhoneOne.setVisibility(View.GONE);
                    }
                }
                break;
            // Removing a row clears its text as well as hiding it, so handleData skips it. The
            // counter drops and the add button comes back unless the count is still 3; from 3 it
            // becomes 2 and the button shows again.
            case R.id.img_phone_two:
                llPhoneTwo.setVisibility(View.GONE);
                etPhoneTwo.setText("");
                if (--nowPhotoCounts ==3) {
                    imgPhoneOne.setVisibility(View.GONE);
                } else {
                    imgPhoneOne.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_phone_three:
                llPhoneThree.setVisibility(View.GONE);
                etPhoneThree.setText("");
                if (--nowPhotoCounts ==3) {
                    imgPhoneOne.setVisibility(View.GONE);
                } else {
                    imgPhoneOne.setVisibility(View.VISIBLE);
                }
                break;
            // A visible delete button means an image is present, so it opens the browser on that
            // one path at position 0; otherwise the picker is started for a single image.
            case R.id.img_upload:
                if (imgDelete.getVisibility() == View.VISIBLE) {
                    photoBrowseList.clear();
                    photoBrowseList.add(mImagePath);
                    intent = new Intent(this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", 0);
                    intent.putStringArrayListExtra("list", photoBrowseList);
                    startActivity(intent);
                } else {
                    MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                }
                break;
            case R.id.img_delete:
                // Clears the local path and all three bean image fields, so a later save carries
                // no earlier QR image, then restores the plus placeholder.
                mImagePath = "";
                mConnBean.wechatPath = "";
                mConnBean.wechat = "";
                mConnBean.rbiwechat = "";
                imgDelete.setVisibility(View.GONE);
                Glide.with(this).load(R.mipmap.add_ico_plussign).into(imgUpload);
                break;
            case R.id.tsm_location:
                toLocationActivity();
                break;
            case R.id.tsm_gps:
                toSelectGpsActivity();
                break;
            case R.id.tsm_address:
                toEditAddressActivity();
                break;
        }
    }

    /**
     * Opens the multi-line editor with request code 7; its result_text comes back into
     * mConnBean.address in onActivityResult.
     */
    private void toEditAddressActivity() {
        Intent intent = new Intent(this, EditOrgInfoMultipleInputActivity.class);
        intent.putExtra("arg_title", "街道地址");
        intent.putExtra("arg_data", mConnBean.address);
        intent.putExtra("org_isfrom_street", true);
        intent.putExtra("orgid",mConnBean.orgid);
        startActivityForResult(intent, 7);
    }

    /**
     * Request code 1; the current district is passed so the picker can preselect it.
     */
    private void toLocationActivity() {
        Intent intent = new Intent(this, LocationSelectActivity.class);
        intent.putExtra("arg_default", mConnBean.district);
        startActivityForResult(intent, 1);
    }

    /**
     * Request code 2. The gps string is stored as "longitude,latitude", so index 1 is latitude:
     * "120.15,30.28" gives currentLa 30.28 and currentLo 120.15. A string without exactly two
     * parts, or with a non-numeric part, leaves the previous coordinates in place.
     */
    private void toSelectGpsActivity() {
        Intent intent = new Intent(this, GpsPoiSearchActivity.class);
        if (mConnBean != null && !TextUtils.isEmpty(mConnBean.gps)) {
            String[] ss = mConnBean.gps.split(",");
            if (ss.length == 2) {
                try {
                    currentLa = Double.parseDouble(ss[1]);
                    currentLo = Double.parseDouble(ss[0]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        intent.putExtra("latitude", currentLa);
        intent.putExtra("longitude", currentLo);
        intent.putExtra("edit_poi", true);
        if (!TextUtils.isEmpty(mConnBean.district)) {
            intent.putExtra("district", mConnBean.district);
        }
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_one_org);
        // Views must be bound before initView and initData, because both touch the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        mRbiid = getIntent().getIntExtra(ARG_RBIID, 0);
        appid = getIntent().getStringExtra(ARG_APPID);
        mEditType = getIntent().getIntExtra(ARG_TYPE, EDITTYPE_US);
        // The instance isn't kept here; mPresenter is only assigned in setPresenter, which must
        // have run before showOneOrgView calls mPresenter.handldePhone.
        new ConnectOneOrgPresenter(this);
        // Single-organization mode hides the headquarters section. Headquarters mode hides the
        // single-organization section and the add-phone button, so only the first phone row can be
        // used there.
        if (mEditType == EDITTYPE_US) {
            llTotalInfo.setVisibility(View.GONE);
            // Gson returns null for a null JSON string; both show methods replace a null bean with
            // an empty one.
            mConnBean = new Gson().fromJson(getIntent().getStringExtra(ARG_BEAN_JSON), MainEditedBean.MapBean.class);
            topOrgBar.setTitle("联系我们");
            showOneOrgView();
        } else {
            mConnBean = new Gson().fromJson(getIntent().getStringExtra(ARG_BEAN_JSON), MainEditedBean.MapBean.class);

            llUsInfo.setVisibility(View.GONE);
            imgPhoneOne.setVisibility(View.GONE);

            showCompanyView();
            topOrgBar.setTitle("联系总部（建议/投诉/加盟）");
        }
    }

    private void initView() {
        // The HUD can't be cancelled, so the user can't dismiss it while the presenter is saving.
        mHud = HUDUtils.createLight(this);
        mHud.setCancellable(false);
        // The top bar's right-hand text serves as the save button.
        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleData();

            }
        });
        // Each of the five inputs gets its own watcher, because each watcher is built with its
        // target EditText.
        etPhoneOne.addTextChangedListener(new MaxEditTextWatcher(0,20,this,etPhoneOne));
        etPhoneTwo.addTextChangedListener(new MaxEditTextWatcher(0,20,this,etPhoneTwo));
        etPhoneThree.addTextChangedListener(new MaxEditTextWatcher(0,20,this,etPhoneThree));
        etQQNumber.addTextChangedListener(new MaxEditTextWatcher(0,20,this,etQQNumber));
        etWxNumber.addTextChangedListener(new MaxEditTextWatcher(0,20,this,etWxNumber));

    }

    //保存
    private void handleData() {
        // Phones are trimmed and joined with ";" and empty extra rows are skipped. Example: "111",
        // "" and "333" become "111;333".
        String mPhoneOne = etPhoneOne.getText().toString().trim();
        String mPhoneTwo = etPhoneTwo.getText().toString().trim();
        String mPhoneThree = etPhoneThree.getText().toString().trim();
        if (TextUtils.isEmpty(mPhoneOne)) {
            mPhoneOne = "";
        }
        if (!TextUtils.isEmpty(mPhoneTwo)) {
            mPhoneOne = mPhoneOne + ";" + mPhoneTwo;
        }
        if (!TextUtils.isEmpty(mPhoneThree)) {
            mPhoneOne = mPhoneOne + ";" + mPhoneThree;
        }
        // Each mode writes to its own bean fields, rbi-prefixed for one organization and plain for
        // headquarters. Unlike the phones, the QQ and WeChat values are stored untrimmed.
        if (mEditType == EDITTYPE_US) {
            mConnBean.rbicontphone = mPhoneOne;
            mConnBean.rbiqqid = etQQNumber.getText().toString();
            mConnBean.rbiwsid = etWxNumber.getText().toString();
        } else {
            mConnBean.contphone = mPhoneOne;
            mConnBean.wsid = etWxNumber.getText().toString();
            mConnBean.qqid = etQQNumber.getText().toString();
        }

        // The presenter receives the mode and appid along with the bean to carry out the save.
        mPresenter.onUserClickSave(mConnBean, mEditType,appid);
    }


    /**
     * Fills the single-organization view from the rbi-prefixed fields. The stored phone string
     * goes to the presenter for splitting; setPhoneText, showTwoAndThreePhone, showPayCount and
     * dismissFirstPhoneVis are the View methods that restore the rows and the counter.
     */
    private void showOneOrgView() {
        mLlOrgQrcode.setVisibility(View.GONE);
        mViewPhotoLine.setVisibility(View.GONE);
        if (mConnBean == null) {
            mConnBean = new MainEditedBean.MapBean();
        }
        tvOname.setText(mConnBean.rbioname);
        tvOrgAddress.setText(mConnBean.rbiaddress);
        if (!TextUtils.isEmpty(mConnBean.rbicontphone)) {
            mPresenter.handldePhone(mConnBean.rbicontphone);
        }
        etWxNumber.setText(mConnBean.rbiwsid);
        etQQNumber.setText(mConnBean.rbiqqid);
        if (TextUtils.isEmpty(mConnBean.rbiwechat)) {
            Glide.with(this).load(R.mipmap.add_ico_plussign).into(imgUpload);
            imgDelete.setVisibility(View.GONE);
        } else {
            String mpicResUrl = mConnBean.rbiwechat;
            imgDelete.setVisibility(View.VISIBLE);
            Glide.with(this).load(mpicResUrl).into(imgUpload);
        }
        // Mirrors rbiwechat as it stands, so it is null when the bean has no value.
        mImagePath = mConnBean.rbiwechat;
    }

    /**
     * Fills the headquarters view. Empty bean fields leave their inputs untouched, and the whole
     * contphone string goes into the first phone field unsplit.
     */
    private void showCompanyView() {
        mLlOrgQrcode.setVisibility(View.VISIBLE);
        if (mConnBean == null) {
            mConnBean = new MainEditedBean.MapBean();
        }
        if (!TextUtils.isEmpty(mConnBean.address)) {
            tvOrgAddress.setText(mConnBean.address);
        }

        if (!TextUtils.isEmpty(mConnBean.contphone)) {
            etPhoneOne.setText(mConnBean.contphone);
        }

        if (!TextUtils.isEmpty(mConnBean.wsid)) {
            etWxNumber.setText(mConnBean.wsid);
        }
        if (!TextUtils.isEmpty(mConnBean.qqid)) {
            etQQNumber.setText(mConnBean.qqid);
        }
        if (!TextUtils.isEmpty(mConnBean.wechat)) {
            Glide.with(this).load(mConnBean.wechat).error(R.mipmap.pre_default_image).into(imgUpload);
            imgDelete.setVisibility(View.VISIBLE);
            mImagePath = mConnBean.wechat;
        } else {
            Glide.with(this).load(R.mipmap.add_ico_plussign).into(imgUpload);
            imgDelete.setVisibility(View.GONE);
            mImagePath = "";
        }
        if (!TextUtils.isEmpty(mConnBean.address)) {
            tsmAddress.setRightHintTex(mConnBean.address);
        }
        // The same "longitude,latitude" layout is parsed here to seed the coordinates before the
        // GPS hint is formatted.
        if (!TextUtils.isEmpty(mConnBean.gps)) {
            String[] ss = mConnBean.gps.split(",");
            if (ss.length == 2) {
                currentLa = Double.parseDouble(ss[1]);
                currentLo = Double.parseDouble(ss[0]);
            }
            tsmGps.setRightHintTex(CommonUtil.handleGps(mConnBean.gps));
        }
        // The location hint is built from district, city and province together.
        tsmLocation.setRightHintTex(CommonUtil.getLocationText(mConnBean.district, mConnBean.city,
                mConnBean.province)
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored for every request code.
        if (RESULT_OK != resultCode) {
            return;
        }
        // Each selected photo is sent to the crop screen; the picker was opened for one image, so
        // this normally runs once.
        if (requestCode == 23
                ){
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String photoPath = MatissePhotoHelper.handleReturnImagePath(data, i);
                startCorp(photoPath);
            }
        } else if (requestCode == RequestCode.CROP_VIEW_CODE) {
            if (data == null) {
                return;
            }
            handleCorp(data);
        }
        else if (2 == requestCode) {
            mConnBean.gps = String.valueOf(data.getDoubleExtra("result_longitude", 0)).concat(",").concat
                    (String.valueOf(data.getDoubleExtra("result_latitude", 0)));
            currentLa = data.getDoubleExtra("result_latitude", 0);
            currentLo = data.getDoubleExtra("result_longitude", 0);

            String district = data.getStringExtra("result_district");
            mConnBean.city = LocationModelImpl.getInstance().getCityCode(district);
            mConnBean.province = LocationModelImpl.getInstance().getProvinceCode(district);
            mConnBean.district = district;
            tsmGps.setRightHintTex(CommonUtil.handleGps(mConnBean.gps));
        }
        // A separate if rather than else-if, but only request code 1 reaches it. The location
        // picker's coordinates replace any from the GPS picker.
        if (1 == requestCode) {
            mConnBean.district = data.getStringExtra("result_A");
            mConnBean.province = data.getStringExtra("result_p");
            mConnBean.city = data.getStringExtra("result_c");
            currentLa = data.getDoubleExtra("location_La", 0);
            currentLo = data.getDoubleExtra("location_Lo", 0);
            tsmLocation.setRightHintTex(LocationModelImpl.getInstance().getAllLocationName(mConnBean.district));
        }

        // The street address editor's text becomes both the bean address and the row hint.
        if (7 == requestCode) {
            mConnBean.address = data.getStringExtra("result_text");
            tsmAddress.setRightHintTex(mConnBean.address);
        }
    }

    /**
     * Reads the cropped image URI, loads it with memory and disk caches skipped so a new crop
     * isn't shown from a cached image, and resolves it to a file path kept in wechatPath, apart
     * from the wechat URL fields.
     */
    public void handleCorp(Intent data) {
        String corp = data.getStringExtra("arg_crop_view_uri");
        Glide.with(this).load(corp).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into
                (imgUpload);
        mImagePath = PathUtils.getPath(this, Uri.parse(corp));
        mConnBean.wechatPath = mImagePath;
        imgDelete.setVisibility(View.VISIBLE);

    }

    /**
     * Requests a square 1:1 crop scaled to 500 by 500, with its result returned under
     * CROP_VIEW_CODE.
     */
    public void startCorp(String uri) {
        Intent intent = new Intent(this, CropViewActivity.class);
        CropOption option = new CropOption();
        option.setSourceUri(uri);
        option.setAspectX(1);
        option.setAspectY(1);
        option.setOutputWidth(500);
        option.setOutputHeight(500);
        intent.putExtra("crop_option", option);
        startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
    }


    @Override
    public void showToast(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Back always returns RESULT_OK, whether or not anything was saved.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Lets the presenter set the phone row count so the add and remove logic matches the rows it
     * restored.
     */
    @Override
    public void showPayCount(int count) {
        nowPhotoCounts = count;
    }

    /**
     * Drops the current bean for an empty one and hides the image delete button.
     */
    @Override
    public void initializeData() {
        mConnBean = new MainEditedBean.MapBean();
        imgDelete.setVisibility(View.GONE);
    }



    @Override
    public void setPhoneText(String mPhoneOne, String mPhoneTwo, String mThreePhone) {
        etPhoneOne.setText(mPhoneOne);
        etPhoneTwo.setText(mPhoneTwo);
        etPhoneThree.setText(mThreePhone);
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void hideHud() {
        mHud.dismiss();
    }

    @Override
    public int getRbiid() {
        return mRbiid;
    }

    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The arguments are View visibility constants applied directly to rows two and three.
     */
    @Override
    public void showTwoAndThreePhone(int two,int three) {
        llPhoneTwo.setVisibility(two);
        llPhoneThree.setVisibility(three);
    }

    @Override
    public void dismissFirstPhoneVis() {
        imgPhoneOne.setVisibility(View.GONE);
    }

    /**
     * Reports isFinishing, whereas isViewFinished below always returns false.
     */
    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void setPresenter(ConnectOneOrgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    /**
     * Left empty; loading is shown through showHud and hideHud instead.
     */
    @Override
    public void showLoading(boolean show) {
    }

    /**
     * Left empty, so the bean passed in has no effect on this screen.
     */
    @Override
    public void showOrgInfo(@NonNull ConnectOrgBean.ListBean bean) {
    }
}
