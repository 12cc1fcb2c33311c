/*
 * Shows one commodity passed in through the intent and lets the user submit a stock change for it:
 * either an outbound sale or an inbound restock, chosen by the change type extra. onCreate binds
 * views, reads the extras, builds the presenter, fills the labels and commodity card, then watches
 * the quantity field. Tapping the right top-bar button hands the pid and type to the presenter.
 * The presenter reads the quantity and note back through getNumber and getExplain, then answers
 * with onSuccess or onFail.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.change_inventory;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.EShopBean;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

/**
 * 库存变更界面（商品出进库）
 */

public class ChangeInventoryActivity extends BaseActivity implements ChangeInventoryContract.View {

    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.iv_cover)
    RoundCornerImageView mIvCover;
    @BindView(R.id.tv_commodity_name)
    TextView mTvCommodityName;
    @BindView(R.id.tv_product_specification)
    TextView mTvProductSpecification;
    @BindView(R.id.tv_suitable_crowd)
    TextView mTvSuitableCrowd;
    @BindView(R.id.iv_money_label)
    ImageView mIvMoneyLabel;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_browse_sale)
    TextView mTvBrowseSale;
    @BindView(R.id.tv_inventory)
    TextView mTvInventory;
    @BindView(R.id.tv_number_hint)
    TextView mTvNumberHint;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.tv_explain_hint)
    TextView mTvExplainHint;
    @BindView(R.id.et_explain)
    EditText mEtExplain;

    /**
     * Intent extra keys. CHANGE_TYPE carries the type string, where "01" selects the sale wording
     * and any other value the restock wording. COMMODITY_BEAN carries a serializable DataBean.
     */
    public static final String CHANGE_TYPE = "change_type";
    public static final String COMMODITY_BEAN = "commodity_bean";

    private String mType;
    /**
     * May be null if the extra was absent; then the card stays unfilled and submitting does
     * nothing.
     */
    private EShopBean.CommodityDetailsBean.DataBean dataBean;

    private ChangeInventoryContract.Presenter presenter;

    private KProgressHUD mHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_inventory);
        // Binding must come before initView and initListener, which write to and listen on the
        // bound views. The returned handle is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        // Extras are read first because initView uses mType and dataBean.
        getIntentData();
        initData();
        initView();
        initListener();
    }

    private void getIntentData() {
        mType = getIntent().getStringExtra(CHANGE_TYPE);
        dataBean = (EShopBean.CommodityDetailsBean.DataBean) getIntent().getSerializableExtra(COMMODITY_BEAN);
    }

    private void initData() {
        presenter = new ChangeInventoryPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mBtnTopBarRight.setText("提交");
        // Only an exact "01" gives the outbound/sale texts; null or any other type falls to the
        // inbound/restock texts. mType is still sent unchanged as the request type.
        mTvTitle.setText(TextUtils.equals(mType, "01") ? "出库/售出" : "入库/进货");
        mTvNumberHint.setText(TextUtils.equals(mType, "01") ? "售出数量" : "入库数量");
        mTvExplainHint.setText(TextUtils.equals(mType, "01") ? "补充说明" : "入库说明");
        mEtExplain.setHint(TextUtils.equals(mType, "01") ? "如售价等" : "如进价等");

        if (dataBean != null) {
            mIvCover.setRadius(ViewUtils.dp2px(this, 10), ViewUtils.dp2px(this, 10));
            if (!TextUtils.isEmpty(dataBean.picurl)) {
                // picurl may hold several comma-separated URLs and only the first is shown, so
                // "a.jpg,b.jpg" loads "a.jpg".
                PicassoUtil.showImage(this, dataBean.picurl.split(",")[0], mIvCover);
            } else {
                mIvCover.setImageResource(R.mipmap.pre_default_image);
            }
            mTvCommodityName.setText(dataBean.product);
            mTvProductSpecification.setText(dataBean.type);
            mTvSuitableCrowd.setText(dataBean.usecrowd);
            // A sellprice of 0 hides the money icon and shows the negotiable-price text at 15sp.
            // Any other value, say 99, shows "99" at 24sp beside the icon.
            mIvMoneyLabel.setVisibility(dataBean.sellprice == 0 ? View.GONE : View.VISIBLE);
            mTvMoney.setText(dataBean.sellprice == 0 ? "价格面议" : String.valueOf(dataBean.sellprice));
            mTvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, dataBean.sellprice == 0 ? 15 : 24);
            mTvBrowseSale.setText("浏览" + dataBean.browsenum + "·销量" + dataBean.sellnum);
            mTvInventory.setText("库存" + dataBean.repertory);
        }
    }

    private void initListener() {
        mEtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluates the submit button on every edit of the quantity field.
                checkSave();
            }
        });
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                // Without a commodity there is no pid to send, so the tap is ignored.
                if (dataBean == null) {
                    break;
                }
                // Disabled before the request so repeated taps cannot send duplicate changes.
                // onFail turns it back on, while onSuccess closes the screen.
                mBtnTopBarRight.setEnabled(false);
                presenter.changeInventory(dataBean.pid, mType);
                break;
        }
    }

    private void checkSave() {
        // Selected and enabled only while the trimmed quantity is non-empty, so a field of spaces
        // counts as empty.
        mBtnTopBarRight.setSelected(!TextUtils.isEmpty(mEtNumber.getText().toString().trim()));
        mBtnTopBarRight.setEnabled(!TextUtils.isEmpty(mEtNumber.getText().toString().trim()));
    }

    @Override
    public String getNumber() {
        return mEtNumber.getText().toString().trim();
    }

    @Override
    public String getExplain() {
        return mEtExplain.getText().toString().trim();
    }

    @Override
    public void onSuccess() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "提交成功");
        // RESULT_OK tells the launching screen that the stock changed before this one finishes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String errMsg) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // Restores the submit button disabled in onViewClicked so the user can retry.
        mBtnTopBarRight.setEnabled(true);
        ToastUtil.toastCenter(this, errMsg);
    }
}
