/*
 * Shows two VIP products parsed from a JSON bundle argument, lets the user pick one product and
 * one of two payment methods, and passes that choice to the presenter to pay. The selected state
 * of the product cards and payment rows is the only record of the choice; getSelectedPsid and
 * getSelectedPayType read it back when the pay button is tapped. The presenter reports back
 * through onSuccess and onFailure, and both hide the host's loading dialog. WeChat results arrive
 * separately over EventBus and become either an order check or a failure. The expiry line is
 * computed from the user's end date and the server time carried in the same bean.
 */
package com.brarerio.android.vgbox.activity.mine.vip.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.vip.VipPurchaseActivity;
import com.brarerio.android.vgbox.bean.VipProductBean;
import com.brarerio.android.vgbox.bean.WeChatResult;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VipPurchaseMainFragment extends FragmentBase implements VipPurchaseMainContract.View {

    /**
     * Payment type codes passed to the presenter's pay call; getSelectedPayType returns one of
     * these two codes or null.
     */
    public static final String PAY_TYPE_ZFB = "01";
    public static final String PAY_TYPE_WX = "02";

    @BindView(R.id.cv_product_1)
    CardView cvProduct1;
    @BindView(R.id.tv_product_name_1)
    TextView tvProductName1;
    @BindView(R.id.tv_product_des_1)
    TextView tvProductDes1;
    @BindView(R.id.tv_product_price_1)
    TextView tvProductPrice1;
    @BindView(R.id.cv_product_2)
    CardView cvProduct2;
    @BindView(R.id.tv_product_name_2)
    TextView tvProductName2;
    @BindView(R.id.tv_product_des_2)
    TextView tvProductDes2;
    @BindView(R.id.tv_product_price_2)
    TextView tvProductPrice2;
    @BindView(R.id.tv_expire_date)
    TextView tvExpireDate;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wechatpay)
    LinearLayout llWechatpay;
    @BindView(R.id.tv_pay)
    TextView tvPay;


    /**
     * Created in initData; onResume and onWeChatPayResult call it without a null check, so
     * initData must have run before either of them.
     */
    private VipPurchaseMainContract.Presenter mPresenter;
    /**
     * Parsed from the fragment argument in initData; it stays null when no arguments were set.
     */
    private VipProductBean bean;

    /**
     * Products shown on the two cards; each stays null when its list entry is missing, which hides
     * the card and makes getSelectedPsid return null.
     */
    private VipProductBean.Data data1,data2;
    /**
     * Copied from the bean in initProductView and used as the current time when
     * calculateExpireDate picks a base date.
     */
    private long serverTimestamp;//单位为毫秒

    //region 过期时间的计算
    /**
     * 1.1 过期时间大于服务器时间，则默认续费时间从原有时间得基础上加上相应的月份
     * 1.2 若过期时间不大于服务器的时间，则默认以2023.07.01为基础开启套餐
     */
    private String calculateExpireDate(int yearOrMonth){
        // With no user bean the method returns an empty string, so the expiry line shows only its
        // label.
        if (UserRepository.getInstance().getUserBean() != null) {
            // The end time is parsed at day precision, so it counts as the start of that day when
            // compared with the server time.
            final long expireTimestamp = TimeUtil.string2Millis(UserRepository.getInstance().getUserBean().getEndtime(), "yyyy-MM-dd");
            // An end date still ahead of server time means a renewal is stacked on top of it; for
            // example, with yearOrMonth 12 the new date is the old end date shifted by 12 through
            // addTimemonth.
            if(expireTimestamp > serverTimestamp){
                //1
                return TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd","yyyy年M月d日",
                        TimeUtil.addTimemonth(new Date(expireTimestamp), yearOrMonth));
            }else{
                //2
                if(1688184000000L > serverTimestamp){
                    // Server time is still below the fixed constant, so the base is the fixed date
                    // string parsed by getTime.
                    return TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd","yyyy年M月d日",
                            TimeUtil.addTimemonth(TimeUtil.getTime("2023-07-01"), yearOrMonth));
                }else{
                    // Otherwise the base is built from the constant timestamp itself, not from the
                    // server time.
                    return TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd","yyyy年M月d日",
                            TimeUtil.addTimemonth(new Date(1688184000000L), yearOrMonth));
                }
            }
        }
        return "";
    }
    //endregion

    public static VipPurchaseMainFragment newInstance(String vipProductBeanJson) {
        // The bundle key must match the key that initData reads back.
        final VipPurchaseMainFragment fragment = new VipPurchaseMainFragment();
        final Bundle args = new Bundle();
        args.putString("vipProductBeanJson",vipProductBeanJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_purchase_main;
    }

    @Override
    protected void initData() {
        // Registration is undone in onDestroyView, so WeChat results are only delivered while this
        // view exists.
        EventBus.getDefault().register(this);
        if(getArguments() != null){
            final String vipProductBeanJson = getArguments().getString("vipProductBeanJson");
            bean = new Gson().fromJson(vipProductBeanJson, VipProductBean.class);
        }
        // The presenter receives this fragment as its view so it can call onSuccess, onFailure and
        // setLoading.
        mPresenter = new VipPurchaseMainPresenter(this);
        initProductView(0);
    }

    private void initProductView(int type){
        try{
            // Clearing both products first means that any lookup that fails below leaves its card
            // hidden, not showing the previous tab's product.
            data1 = null;
            data2 = null;
            // A null bean throws here, and the catch below swallows it, leaving both products null
            // and serverTimestamp unchanged.
            serverTimestamp = bean.getTimestamp();
            switch (type){
                case 0:
                    //总的套餐
                    data1 = bean.getPaySetmealList().get(0);
                    // With a one-item list, data1 is set and this get throws, so only the first
                    // card is shown.
                    data2 = bean.getPaySetmealList().get(1);
                    break;
                case 1:
                    //副套餐
                    data1 = bean.getLinkagePaySetmealList().get(0);
                    data2 = bean.getLinkagePaySetmealList().get(1);
                    break;
                default:break;
            }
        }catch (Exception ignore){
        }
        // Both cards are hidden before the non-null products are made visible again.
        cvProduct1.setVisibility(View.INVISIBLE);
        cvProduct2.setVisibility(View.INVISIBLE);
        if(data1 != null){
            cvProduct1.setVisibility(View.VISIBLE);
            tvProductName1.setText(data1.getYear());
            tvProductDes1.setText(data1.getAverageprice());
            tvProductPrice1.setText(data1.getPriceStr());
        }
        if(data2 != null){
            cvProduct2.setVisibility(View.VISIBLE);
            tvProductName2.setText(data2.getYear());
            tvProductDes2.setText(data2.getAverageprice());
            tvProductPrice2.setText(data2.getPriceStr());
        }
        // Tries to select the first card; when data1 is null onProductSelected changes nothing, so
        // earlier selection states remain.
        onProductSelected(1);
    }

    @Override
    public boolean isViewFinished() {
        // Detached fragments and finishing hosts both count as finished, and the click and event
        // handlers return early on this check.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess() {
        // Hides the host's loading dialog before the toast; the host closes only when it is a
        // BaseActivity.
        setLoading(false,false,null);
        ToastUtil.toastCenter(getContext(),"支付成功");
        if(getActivity() instanceof BaseActivity) {
            getActivity().finish();
        }
    }

    @Override
    public void onFailure(String msg) {
        setLoading(false,false,null);
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        Debug.d("VipPurchaseMainFragment onResume");
        // Each time the screen resumes it asks the presenter to check a WeChat order.
        mPresenter.toCheckWeChatPayOrder();
    }

    @Override
    @Nullable
    protected Unbinder bindViews(android.view.View root_view) {
        return ButterKnife.bind(this,root_view);
    }

    @Override
    public void setLoading(boolean isLoading,boolean isCancelable, String msg) {
        // Only a VipPurchaseActivity host can show the dialog; under any other host this call does
        // nothing.
        if(getActivity() instanceof VipPurchaseActivity) {
            ((VipPurchaseActivity) getActivity()).setLoading(isLoading, isCancelable,msg);
        }
    }

    /**
     * Entry point for the host to switch to the main product list; it is ignored once the view is
     * finished.
     */
    public void onTitleMainClick() {
        if(isViewFinished()){
            return;
        }
        initProductView(0);
    }

    /**
     * Entry point for the host to switch to the linkage product list, with the same guard as the
     * main tab.
     */
    public void onTitleSubClick() {
        if(isViewFinished()){
            return;
        }
        initProductView(1);
    }

    @Subscribe
    public void onWeChatPayResult(WeChatResult weChatResult){
        if(isViewFinished()){
            return;
        }
        Debug.d("VipPurchaseMainFragment onWeChatPayResult-->"+new Gson().toJson(weChatResult));
        // Code 0 leads to an order check, -1 to a payment failure showing the code, and any other
        // value, such as -2, is treated as a cancellation.
        int errCode = weChatResult.baseResp.errCode;
        switch(errCode){
            case 0:
                //支付成功
                mPresenter.toCheckWeChatPayOrder();
                break;
            case -1:
                //支付错误
                mPresenter.resetBillData();
                onFailure("支付失败！"+errCode);
                break;
            default:
                //支付取消或者其他
                mPresenter.resetBillData();
                onFailure("支付已取消");
                break;
        }
    }

    private void onProductSelected(int index){
        switch (index){
            case 1:
                // Choosing a card with no product is ignored and keeps the current selection.
                if(data1 != null) {
                    cvProduct1.setSelected(true);
                    cvProduct2.setSelected(false);
                    // The label and the computed date are drawn in two different colours; the
                    // expiration value of the product is passed as the amount to add.
                    TextViewUtil.setSpanColorText(new String[]{"有效期至：", calculateExpireDate(data1.getExpirationdate())},
                            new int[]{Color.parseColor("#61696F"),Color.parseColor("#F3453C")},tvExpireDate);
                    // The pay button shows the chosen product's price after its fixed caption.
                    tvPay.setText("立即支付"+(data1 != null ? (" "+ data1.getPriceStr()) : ""));
                }
                break;
            case 2:
                if(data2 != null){
                    cvProduct1.setSelected(false);
                    cvProduct2.setSelected(true);
                    TextViewUtil.setSpanColorText(new String[]{"有效期至：", calculateExpireDate(data2.getExpirationdate())},
                            new int[]{Color.parseColor("#61696F"),Color.parseColor("#F3453C")},tvExpireDate);
                    tvPay.setText("立即支付"+(data2 != null ? (" "+ data2.getPriceStr()) : ""));
                }
                break;
            default:break;
        }
    }

    @OnClick({R.id.cv_product_1, R.id.cv_product_2, R.id.ll_alipay, R.id.ll_wechatpay, R.id.tv_pay
    , R.id.tv_terms_of_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_product_1:
                onProductSelected(1);
                break;
            case R.id.cv_product_2:
                onProductSelected(2);
                break;
            case R.id.ll_alipay:
                // The two payment rows are kept mutually exclusive through their selected flags.
                llAlipay.setSelected(true);
                llWechatpay.setSelected(false);
                break;
            case R.id.ll_wechatpay:
                llAlipay.setSelected(false);
                llWechatpay.setSelected(true);
                break;
            case R.id.tv_terms_of_service:
                ToastUtil.toastCenter(getContext(), "服务协议");
                break;
            case R.id.tv_pay:
                // The product is checked before the payment method, so a missing product is
                // reported first.
                String psid = getSelectedPsid();
                if(TextUtils.isEmpty(psid)){
                    ToastUtil.toastCenter(getContext(),"请选择套餐");
                    return;
                }
                String payType = getSelectedPayType();
                if(TextUtils.isEmpty(payType)){
                    ToastUtil.toastCenter(getContext(),"请选择支付方式");
                    return;
                }
                if(PAY_TYPE_ZFB.equals(payType)){
                    // The loading dialog is shown as not cancelable before the request starts, and
                    // onSuccess or onFailure hides it again.
                    setLoading(true,false,null);
                    mPresenter.pay(PAY_TYPE_ZFB,psid);
                }else if(PAY_TYPE_WX.equals(payType)){
                    // When the install check fails, no loading dialog is shown and pay is not
                    // called.
                    if(CommonUtil.checkWechatInstall(getActivity())) {
                        setLoading(true, false, null);
                        mPresenter.pay(PAY_TYPE_WX, psid);
                    }
                }
                break;
            default:break;
        }
    }

    /**
     * Exactly one card must be selected; if both or neither are selected, or the selected card has
     * no product, the result is null.
     */
    private String getSelectedPsid(){
        if(cvProduct1.isSelected() && !cvProduct2.isSelected()){
            if(data1 != null){
                return data1.getPsid();
            }
        }
        if(!cvProduct1.isSelected() && cvProduct2.isSelected()){
            if(data2 != null){
                return data2.getPsid();
            }
        }
        return null;
    }

    /**
     * Same exclusivity rule as getSelectedPsid: null unless exactly one payment row is selected.
     */
    private String getSelectedPayType(){
        if(llAlipay.isSelected() && !llWechatpay.isSelected()){
            return PAY_TYPE_ZFB;
        }
        if(!llAlipay.isSelected() && llWechatpay.isSelected()){
            return PAY_TYPE_WX;
        }
        return null;
    }
}
