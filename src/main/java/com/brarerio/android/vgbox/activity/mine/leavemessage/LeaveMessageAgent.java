/*
 * Drives two message-board flows around one lazily created MessageBoardDataSource and a shared
 * progress HUD. toShowCommentDialog opens a bottom input dialog whose button calls commit, which
 * posts the text together with the type, uid and orgid given to the constructor. findMessageDetail
 * fetches one message by id and, on success, opens the detail screen with the result. Each request
 * shows the HUD first and dismisses it in both onNext and onError, so every finished request
 * closes it.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.leavemessage.activity.LeaveMessageDetailActivity;
import com.brarerio.android.vgbox.bean.MessageDetailBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.MessageBoardDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 管理留言Proxy
 */
public class LeaveMessageAgent {

    /**
     * Used for the HUD, toasts, dialog inflation and starting the detail activity.
     */
    private Context context;

    /**
     * Created on first use by commit or findMessageDetail, then reused for later requests.
     */
    private MessageBoardDataSource dataSource ;

    /**
     * Built once per agent and shared by both request flows.
     */
    private KProgressHUD hud;

    /**
     * Sent as the type, touid and toorgid fields of a new message; the Context-only constructor
     * leaves all three null.
     */
    private String type,uid,orgid;

    public LeaveMessageAgent(Context context, String type, String uid, String orgid){
        this.context = context;
        this.type=type;
        this.uid = uid;
        this.orgid=orgid;
        hud = HUDUtils.create(context);
    }

    public LeaveMessageAgent(Context context){
        this.context=context;
        hud = HUDUtils.create(context);
    }

    //发起留言
    private void commit(final String sh, final Dialog dialog) {
        // Empty content sends nothing and leaves the dialog open.
        if (StringUtils.isEmptyString(sh)){
            return;
        }
        if (dataSource==null)
            dataSource = new MessageBoardDataSource();
        // The HUD stays up until the subscriber's onNext or onError dismisses it.
        hud.show();
        // Request fields: authId from UserRepository, the constructor's type, the typed content,
        // and the recipient orgid and uid.
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("type",type);
        map.put("content", sh);
        map.put("toorgid",orgid);
        map.put("touid",uid);

        dataSource.createNewMessageBoard(map, new Subscriber<StringResponseData>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hud.dismiss();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("LeaveMessageAgent",e,"appCreateNewMessageBoard"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                // Dismissed before branching so the HUD closes whether the server accepted the
                // message or not.
                hud.dismiss();
                if (stringResponseData.isSucceed()) {
                    ToastUtil.toastCenter(context, "发送成功");
                    // The dialog closes only on success; after a failure it stays open with the
                    // text intact so the user can resend.
                    dialog.dismiss();
                } else {
                    // The server's errmsg is not shown here; every rejected send gets this same
                    // fixed toast.
                    ToastUtil.toastCenter(context, "网络请求失败，请稍后重试");
                }
            }
        });

    }


    /**
     * 查看留言详情
     * @param mid 留言id
     */
    public void findMessageDetail(String mid,boolean isNew){
        // The request carries the auth id and the message id; isNew is not sent and is only
        // forwarded to the detail screen.
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("mid",mid);

        if (dataSource==null)
            dataSource = new MessageBoardDataSource();
        hud.show();
        dataSource.findDyMessageDetail(map, new Subscriber<MessageDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hud.dismiss();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("LeaveMessageAgent",e,"appfindSomeMessageBoard"));
            }

            @Override
            public void onNext(MessageDetailBean messageDetailBean) {
                hud.dismiss();
                // On success the detail bean's data and the isNew flag travel as the "bean" and
                // "isNew" extras; otherwise the server's errmsg is toasted and no screen opens.
                if (messageDetailBean.isSucceed()){
                    Intent intent = new Intent(context, LeaveMessageDetailActivity.class);
                    intent.putExtra("bean",messageDetailBean.getData());
                    intent.putExtra("isNew",isNew);
                    context.startActivity(intent);
                }else {
                    ToastUtil.toastCenter(context,messageDetailBean.errmsg);
                }

            }
        });
    }

    @SuppressLint("NewApi")
    public void toShowCommentDialog() {
        // Inflated with a null root, so the dialog's content view decides the layout, and the
        // width is then forced below.
        View viewa = LayoutInflater.from(context).inflate(R.layout.news_list_fragment_comment_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_comment);
        dialog.setContentView(viewa);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        // The keyboard opens with the dialog, and the window pans instead of resizing so the input
        // row stays visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // The button named cancel works as the send button: its click either closes the dialog or
        // submits the text.
        final EditText editText = viewa.findViewById(R.id.comment_footer_edittext);
        final Button cancelButton = viewa.findViewById(R.id.comment_footer_cancel_button);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String textContent = editText.getText().toString().trim();
                // The button is enabled only while the trimmed text is non-empty, so
                // whitespace-only input cannot be sent.
                if(TextUtils.isEmpty(textContent)){
                    cancelButton.setEnabled(false);
                } else {
                    cancelButton.setEnabled(true);
                }

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // This check uses the untrimmed text; empty input just closes the dialog, and
                // anything else goes to commit, which closes the dialog itself on success.
                if (editText.getText().toString().isEmpty()) {
                    dialog.dismiss();
                } else {
                    commit(editText.getText().toString(), dialog);
                }

            }
        });
    }
}
