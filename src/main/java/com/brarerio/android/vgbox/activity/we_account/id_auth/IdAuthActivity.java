/*
 * Collects a real name, an 18-character ID number and three ID photos (held in hand, portrait
 * side, emblem side) and submits them through the presenter. Values from an Authentication extra
 * prefill the form, and each newly picked local photo is stored in urlTemp under slot 0, 1 or 2.
 * judgeCanCommit sets the bottom bar's selected state, which gates the submit click. If new photos
 * exist, presenter.uploadImage runs first and uploadImageSuccess writes the returned URLs into the
 * three url fields before presenter.commit; otherwise commit runs directly.
 */
package com.brarerio.android.vgbox.activity.we_account.id_auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class IdAuthActivity extends BaseActivity implements IdAuthContract.IdAuthView {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.tv_name_hint)
    TextView mTvNameHint;
    @BindView(R.id.ll_hold_id_card)
    LinearLayout mLlHoldIdCard;
    @BindView(R.id.ll_id_card_positive)
    LinearLayout mLlIdCardPositive;
    @BindView(R.id.ll_id_card_back)
    LinearLayout mLlIdCardBack;
    @BindView(R.id.rl_bottom)
    LinearLayout mRlBottom;
    @BindView(R.id.iv_hold_id_card)
    ImageView mIvHoldIdCard;
    @BindView(R.id.iv_id_card_positive)
    ImageView mIvIdCardPositive;
    @BindView(R.id.iv_id_card_back)
    ImageView mIvIdCardBack;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id_card_num)
    EditText mEtIdCardNum;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * Photo URLs sent on commit through getHoldUrl, getPositiveUrl and getBackUrl; they start from
     * the passed Authentication, and uploadImageSuccess replaces them with uploaded URLs.
     */
    private String mUrlHold;
    private String mUrlPositive;
    private String mUrlBack;

    /**
     * Filled by getToUploadImageList with the slots whose paths it includes, in ascending slot
     * order.
     */
    private LinkedHashSet<Integer> urlPosSet;
    /**
     * Holds only photos picked in this session, so a non-empty map is what sends the submit click
     * to uploadImage instead of commit.
     */
    private HashMap<Integer, String> urlTemp;//Map  0代表手持证件照  1代表证件照人像面  2代表证件照国徽面

    /**
     * Slot of the photo being picked, set by onClick before the picker opens and read in
     * onActivityResult to route the result.
     */
    private int mType;

    private KProgressHUD hud;

    private String mName;
    private String mNumber;

    /**
     * Filled only through setPresenter; initData constructs IdAuthPresenterImpl with this view but
     * keeps no reference to it.
     */
    IdAuthContract.IdAuthPresenter presenter;

    /**
     * Opens the screen for a result so the caller can read the real name that commitSuccess
     * returns.
     */
    public static void startActivity(Activity activity, AccountInfo.AccountInfoBean.Authentication authentication) {
        Intent intent = new Intent(activity, IdAuthActivity.class);
        intent.putExtra("arg_authentication_data", authentication);
        activity.startActivityForResult(intent, RequestCode.RECHARGE_MSG_DETAIL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_auth);

        ButterKnife.bind(this);

        initData();

        loadData();

        mTvTitle.setText("身份认证");

        // Reused by showLoading, which only shows or dismisses it.
        hud = HUDUtils.create(this, "正在上传");

        // Both fields share one watcher, so any edit re-runs judgeCanCommit and keeps the submit
        // state current.
        mEtIdCardNum.addTextChangedListener(textWatcher);

        mEtName.addTextChangedListener(textWatcher);

    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            judgeCanCommit();
        }
    };

    /**
     * Must run before loadData, which reads the fields set here; with no extra they stay null and
     * the form starts empty.
     */
    private void initData() {

        urlTemp = new HashMap<>();

        urlPosSet = new LinkedHashSet<>();

        Intent intent = getIntent();

        AccountInfo.AccountInfoBean.Authentication authentication = (AccountInfo.AccountInfoBean.Authentication) intent.getSerializableExtra("arg_authentication_data");

        if (authentication != null) {
            mUrlHold = authentication.getUrlhold();
            mUrlPositive = authentication.getUrlpositive();
            mUrlBack = authentication.getUrlback();
            mName = authentication.getRealName();
            mNumber = authentication.getIDnumber();
        }

        new IdAuthPresenterImpl(this);//创建IdAuthPresenter

    }

    /**
     * A slot counts as filled if it has an existing URL or a picked local path. Example: name "A"
     * with a 17-character number leaves the bar unselected even when all three photos are present.
     */
    private void judgeCanCommit() {
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())
                || (TextUtils.isEmpty(mEtIdCardNum.getText().toString().trim()) || mEtIdCardNum.getText().toString().trim().length() != 18)
                || (TextUtils.isEmpty(mUrlPositive) && TextUtils.isEmpty(urlTemp.get(1)))
                || (TextUtils.isEmpty(mUrlBack) && TextUtils.isEmpty(urlTemp.get(2)))
                || (TextUtils.isEmpty(mUrlHold) && TextUtils.isEmpty(urlTemp.get(0)))) {
            mRlBottom.setSelected(false);
        } else {
            mRlBottom.setSelected(true);
        }
    }

    /**
     * The cursor is placed at the end of each prefilled field; the final judgeCanCommit sets the
     * initial submit state from the prefilled values.
     */
    private void loadData() {
        mEtName.setText(mName);
        mEtName.setSelection(mEtName.getText().toString().trim().length());
        mEtIdCardNum.setText(mNumber);
        mEtIdCardNum.setSelection(mEtIdCardNum.getText().toString().trim().length());

        if (!TextUtils.isEmpty(mUrlHold)) {
            Glide.with(this)
                    .load(mUrlHold)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(mIvHoldIdCard);
        }
        if (!TextUtils.isEmpty(mUrlPositive)) {
            Glide.with(this)
                    .load(mUrlPositive)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(mIvIdCardPositive);
        }
        if (!TextUtils.isEmpty(mUrlHold)) {
            Glide.with(this)
                    .load(mUrlHold)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(mIvHoldIdCard);
        }
        if (!TextUtils.isEmpty(mUrlBack)) {
            Glide.with(this)
                    .load(mUrlBack)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(mIvIdCardBack);
        }

        judgeCanCommit();
    }

    /**
     * The three photo areas differ only in the slot number given to mType.
     */
    @OnClick({R.id.iv_finish, R.id.ll_hold_id_card, R.id.ll_id_card_positive, R.id.ll_id_card_back, R.id.rl_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_hold_id_card:
                mType = 0;
                addPhoto();
                break;
            case R.id.ll_id_card_positive:
                mType = 1;
                addPhoto();
                break;
            case R.id.ll_id_card_back:
                mType = 2;
                addPhoto();
                break;
            // An unselected bar does not submit; showHint instead names the first missing or
            // invalid input.
            case R.id.rl_bottom:
                if (mRlBottom.isSelected()) {
                    if (urlTemp != null && urlTemp.size() > 0) {
                        presenter.uploadImage();
                    } else {
                        presenter.commit();
                    }
                } else {
                    showHint();
                }
                break;
        }
    }

    /**
     * Asks the picker for at most one image, which is why onActivityResult reads only the first
     * path.
     */
    private void addPhoto() {
        MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
    }

    /**
     * Checks run in the order name, number present, number length, held photo, portrait side,
     * emblem side, and only the first failing check is shown.
     */
    private void showHint() {
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入您的真实姓名");
        } else if (TextUtils.isEmpty(mEtIdCardNum.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入您的身份证号");
        } else if (mEtIdCardNum.getText().toString().trim().length() != 18) {
            ToastUtil.toastCenter(this, "请输入正确的身份证号");
        } else if (TextUtils.isEmpty(mUrlHold) && TextUtils.isEmpty(urlTemp.get(0))) {
            ToastUtil.toastCenter(this, "请上传手持证件照正面");
        } else if (TextUtils.isEmpty(mUrlPositive) && TextUtils.isEmpty(urlTemp.get(1))) {
            ToastUtil.toastCenter(this, "请上传证件照人像面");
        } else if (TextUtils.isEmpty(mUrlBack) && TextUtils.isEmpty(urlTemp.get(2))) {
            ToastUtil.toastCenter(this, "请上传证件照国徽面");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and any request code other than 23.
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<String> pathList = Matisse.obtainPathResult(data, this);
            String path = pathList.get(0);
            // Replaces any earlier pick for the same slot, so urlTemp never holds more than three
            // entries.
            urlTemp.put(mType, path);
            // Slots 1 and 2 also copy the local path into their url field; slot 0 leaves mUrlHold
            // as it was and is counted as filled through urlTemp.
            switch (mType) {
                case 0:
                    Glide.with(this)
                            .load(path)
                            .placeholder(R.mipmap.pre_default_image)
                            .error(R.mipmap.pre_default_image)
                            .into(mIvHoldIdCard);
                    judgeCanCommit();
                    break;
                case 1:
                    mUrlPositive = path;
                    Glide.with(this)
                            .load(path)
                            .placeholder(R.mipmap.pre_default_image)
                            .error(R.mipmap.pre_default_image)
                            .into(mIvIdCardPositive);
                    judgeCanCommit();
                    break;
                case 2:
                    mUrlBack = path;
                    Glide.with(this)
                            .load(path)
                            .placeholder(R.mipmap.pre_default_image)
                            .error(R.mipmap.pre_default_image)
                            .into(mIvIdCardBack);
                    judgeCanCommit();
                    break;
            }
        }
    }


    @Override
    public void setPresenter(IdAuthContract.IdAuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    /**
     * Callbacks can arrive after the screen has begun finishing, so each one returns early in that
     * case.
     */
    @Override
    public void uploadImageSuccess(UploadImageBeanMap map) {
        if (isViewFinished()) {
            return;
        }

        if (map == null || map.urls == null) {
            return;
        }

        // The returned URLs are read by position and must match urlTemp in count; on a mismatch
        // the method returns without committing.
        String[] urls = map.urls.split(",");

        if (urls.length != urlTemp.size()) {
            return;
        }

        // Positions follow ascending slot order, as in getToUploadImageList. Example with new
        // photos in slots 1 and 2: only the slot-0 check fires, so positive gets urls[0] and back
        // gets urls[1]. With one URL, whichever single slot is present receives urls[0].
        switch (urls.length) {
            case 1:
                if (urlTemp.containsKey(0)) {
                    mUrlHold = urls[0];
                }
                if (urlTemp.containsKey(1)) {
                    mUrlPositive = urls[0];
                }
                if (urlTemp.containsKey(2)) {
                    mUrlBack = urls[0];
                }
                break;
            case 2:
                if (!urlTemp.containsKey(0)) {
                    mUrlPositive = urls[0];
                    mUrlBack = urls[1];
                }
                if (!urlTemp.containsKey(1)) {
                    mUrlHold = urls[0];
                    mUrlBack = urls[1];
                }
                if (!urlTemp.containsKey(2)) {
                    mUrlHold = urls[0];
                    mUrlPositive = urls[1];
                }
                break;
            case 3:
                mUrlHold = urls[0];
                mUrlPositive = urls[1];
                mUrlBack = urls[2];
                break;
        }

        // Commit runs only after the URLs are mapped, so the getters return uploaded URLs.
        presenter.commit();
    }

    @Override
    public void uploadImageFail(String msg) {
        if (isViewFinished()) {
            return;
        }

        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Returns the trimmed real name under "arg_real_name" with RESULT_OK, then closes the screen.
     */
    @Override
    public void commitSuccess() {
        if (isViewFinished()) {
            return;
        }

        ToastUtil.toastCenter(this, "上传成功");

        Intent intent = new Intent();

        intent.putExtra("arg_real_name", getRealName());

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void commitFail(String msg) {
        if (isViewFinished()) {
            return;
        }

        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showLoading(boolean isShown) {
        if (isViewFinished()) {
            return;
        }
        if (isShown) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public String getRealName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getIDNumbers() {
        return mEtIdCardNum.getText().toString().trim();
    }

    @Override
    public String getPicSUrls() {
        return null;
    }

    @Override
    public String getPicUrls() {
        return null;
    }

    @Override
    public String getHoldUrl() {
        return mUrlHold;
    }

    @Override
    public String getPositiveUrl() {
        return mUrlPositive;
    }

    @Override
    public String getBackUrl() {
        return mUrlBack;
    }

    @Override
    public String getDescribes() {
        return null;
    }

    /**
     * Lists new local paths in slot order 0, 1, 2 and skips empty slots, for example two paths
     * when only slots 0 and 2 were picked.
     */
    @Override
    public List<String> getToUploadImageList() {
        List<String> imageUrlList = new ArrayList<>();

        if (!TextUtils.isEmpty(urlTemp.get(0))) {
            imageUrlList.add(urlTemp.get(0));
            urlPosSet.add(0);
        }

        if (!TextUtils.isEmpty(urlTemp.get(1))) {
            imageUrlList.add(urlTemp.get(1));
            urlPosSet.add(1);
        }

        if (!TextUtils.isEmpty(urlTemp.get(2))) {
            imageUrlList.add(urlTemp.get(2));
            urlPosSet.add(2);
        }

        return imageUrlList;
    }

}
