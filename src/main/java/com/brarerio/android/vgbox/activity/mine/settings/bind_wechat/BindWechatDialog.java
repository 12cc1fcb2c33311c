/*
 * The constructor builds and shows the dialog and connects a BindWechatPresenter with this dialog
 * as its BindView. The bind text starts the profile fetch, and a fetched profile goes straight to
 * bindThirdId. A successful bind shows a toast and closes the dialog, while a failure only shows a
 * toast and leaves the dialog open.
 */
package com.brarerio.android.vgbox.activity.mine.settings.bind_wechat;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.util.ToastUtil;

/**
 * Asks a user without a bound WeChat to bind one; shows itself when made. Binding fetches the
 * WeChat profile and sends it through BindWechatPresenter.
 */
public class BindWechatDialog extends Dialog implements BindWechatContract.BindView {
    private Activity activity;
    private BindWechatPresenter presenter;

    public BindWechatDialog(Activity activity) {
        // The presenter and the toasts use the host activity rather than the dialog's own context.
        super(activity, R.style.transdialog);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bind_wechat, null, false);
        setContentView(view);
        // Tapping outside the dialog or tapping the close image both dismiss it without binding.
        setCanceledOnTouchOutside(true);
        presenter = new BindWechatPresenter(activity);
        presenter.setView(this);
        view.findViewById(R.id.tv_bind_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getWechatInfo(BindWechatDialog.this.activity);
            }
        });
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The dialog shows itself from the constructor, so creating it is enough to display it.
        show();
    }

    @Override
    public void getWechatInfoSuccess(WeChatUserInfo info) {
        presenter.bindThirdId(info);
    }

    @Override
    public void getWechatInfoFail(String msg) {
        ToastUtil.toastCenter(activity, msg);
    }

    @Override
    public void onBindSuccess() {
        ToastUtil.toastCenter(activity, "绑定成功");
        dismiss();
    }

    @Override
    public void onBindFail(String err) {
        ToastUtil.toastCenter(activity, err);
    }
}
