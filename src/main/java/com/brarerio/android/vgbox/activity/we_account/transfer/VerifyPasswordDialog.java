/*
 * Shows the password pad as a full-width dialog at the bottom of the screen to confirm a
 * withdrawal. newInstance packs the amount, phone, pay type and large-cash flag into arguments.
 * onCreateView binds the views, reads those arguments along with the current user's org, name and
 * phone, and sets up an InputPwdHelpler to report typed passwords. A six-character entry shows a
 * progress HUD and calls AccountTransferPresenter. The reply comes back through the
 * IAccountTransferView methods, which hide the HUD, notify the host or show an error, and close
 * the dialog.
 */
package com.brarerio.android.vgbox.activity.we_account.transfer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.we_account.password.ChangePassword2Activity;
import com.brarerio.android.vgbox.activity.we_account.password.InputPwdHelpler;
import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.constant.PayType;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyKeyboard;
import com.brarerio.android.vgbox.widget.PayEditText;

import java.util.List;

public class VerifyPasswordDialog extends AppCompatDialogFragment implements InputPwdHelpler.onPassWordCompleteLitener, AccountTransferContact.IAccountTransferView {


    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.pay_edittext)
    PayEditText mPayEdittext;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.keyboard)
    MyKeyboard mKeyboard;

    private InputPwdHelpler inputPwdHelpler;
    private Unbinder unbinder;
    private AccountTransferPresenter accountTransferPresenter;
    private String orgid;
    private String operatorPhone;
    private String operator;
    private String money;
    private OnDialogCallBack onDialogCallBack;
    private KProgressHUD kProgressHUD;
    private String phone;
    private String payType;
    private boolean mLargeCash;

    /**
     * Values go into arguments so they survive fragment re-creation. The keys "money", "phone",
     * "type" and "largeCash" must match the reads in initData.
     */
    public static final VerifyPasswordDialog newInstance(String money, String phone, @PayType String payType,boolean mLargeCash) {
        VerifyPasswordDialog verifyPasswordDialog = new VerifyPasswordDialog();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        bundle.putString("phone",phone);
        bundle.putString("type",payType);
        bundle.putBoolean("largeCash",mLargeCash);
        verifyPasswordDialog.setArguments(bundle);
        return verifyPasswordDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By onActivityCreated the dialog and its window exist. The transparent background removes
        // the default dialog frame, and MATCH_PARENT width with bottom gravity pins the pad to the
        // lower edge of the screen.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity becomes the result listener only if it implements OnDialogCallBack;
        // otherwise the field stays null.
        if (context instanceof OnDialogCallBack) {
            onDialogCallBack =  (OnDialogCallBack) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_verify_password, container, false);
        // initView must run first. Binding fills mPayEdittext and mKeyboard, which initData passes
        // to the helper, and initListener needs that helper.
        initView(view);
        initData();
        initListener();
        return view;
    }

    private void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        kProgressHUD = KProgressHUD.create(getActivity());
    }


    private void initData() {
        inputPwdHelpler = new InputPwdHelpler(getActivity(), mPayEdittext, mKeyboard);
        accountTransferPresenter = new AccountTransferPresenter(this);
        money = getArguments().getString("money");
        phone= getArguments().getString("phone");
        mLargeCash = getArguments().getBoolean("largeCash");
        // An empty amount shows a centered toast and dismisses the dialog.
        if (StringUtils.isEmptyString(money)) {
            ToastUtil.toastCenter(getActivity(), "提现金额不能为0");
            dismiss();
        }
        orgid = UserRepository.getInstance().currentOrgid();
        // The operator's name and phone come from the signed-in user, not from the phone argument.
        // That argument is used only for the forget-password screen.
        operatorPhone = UserRepository.getInstance().getUserBean().getUser().getPhone();
        operator = UserRepository.getInstance().getUserBean().getUser().getUname();
        payType = getArguments().getString("type");
    }

    private void initListener() {
        inputPwdHelpler.setOnPassWordInputCallBack(this);
    }

    @Override
    public void onPassWord(String password) {
        // Without a pay type, a toast is shown and no request is sent.
        if (payType==null){
            ToastUtil.toastCenter(getActivity(),"支付异常");
            return;
        }
        // Only a non-null entry of exactly six characters starts the request; any other length is
        // ignored.
        if (password!=null && password.length()==6) {
            kProgressHUD.show();
            kProgressHUD.setLabel("正在支付");
            accountTransferPresenter.withdrewDeposit(payType,orgid, password, money, operator, operatorPhone,mLargeCash);
        }

    }

    @Override
    public void onComplete(String password) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and removes the click listeners. A fragment can
        // outlive its view, which is why withdrewDepositFailed checks mPayEdittext for null.
        unbinder.unbind();
    }


    @OnClick({R.id.img_close, R.id.tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_forget_pwd:
                // With no phone argument, a toast is shown and the reset screen is not opened.
                // Otherwise the phone is passed to ChangePassword2Activity and the dialog closes.
                if (TextUtils.isEmpty(phone)){
                    ToastUtil.toastCenter(getActivity(),"老板账号未设置手机号，请联系管理员");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("phone",phone);
                    intent.setClass(getActivity(),ChangePassword2Activity.class);
                    startActivity(intent);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void withdrewDepositSucess(List<AccountInfo.AccountInfoBean.AccountListBean> list) {
        kProgressHUD.dismiss();
        onDialogCallBack.withdrewDepositSucess(list);
        dismiss();
    }

    @Override
    public void withdrewDepositFailed(String msg) {
        kProgressHUD.dismiss();
        // On failure the error is shown, the entered digits are cleared and the dialog closes, so
        // trying again needs a new dialog instance.
        ToastUtil.loadFialTip(getActivity(), msg);
        if (mPayEdittext != null) {
            mPayEdittext.clear();
        }
        dismiss();
    }

    /**
     * Implemented by the host activity, as checked in onAttach, to receive the account list after
     * a successful withdrawal.
     */
    public interface OnDialogCallBack {
        void withdrewDepositSucess(List<AccountInfo.AccountInfoBean.AccountListBean> list);
        void withdrewDepositFailed(String msg);
    }
}
