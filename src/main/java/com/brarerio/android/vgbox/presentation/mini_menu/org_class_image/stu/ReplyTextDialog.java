/*
 * Shows a reply dialog pinned to the bottom of the screen, with a text field and a submit button,
 * and serves as the view for a ReplyPresenter built with this dialog. newInstance packs the reply
 * bean and position into the arguments. onCreateView reads them back, binds the views and starts
 * watching the text. A click on the bound button shows a progress HUD and asks the presenter to
 * commit. The getters supply the trimmed text, the position and a bean built from the arguments,
 * and getReplyLisenter also dismisses the HUD. Views can be used only between binding in initView
 * and unbind in onDestroyView.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.bean.ReplyTempBean;
import com.brarerio.android.vgbox.fragment.growthrecord.ReplyContact;
import com.brarerio.android.vgbox.fragment.growthrecord.ReplyPresenter;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReplyTextDialog extends AppCompatDialogFragment implements ReplyContact.IReplyView {

    private static final String GROWTH_REC_DETAIL_BEAN = "GrowthRecDetailBean";
    private static final String TAG = "ReplyDialog";
    private Unbinder unbinder;

    //请求正在提交对话框
    private KProgressHUD hud;

    @BindView(R.id.comment_footer_cancel_button)
    Button mBtnCancel;

    @BindView(R.id.comment_footer_edittext)
    EditText mEtContent;

    //传递的bean，和当前点击的位置
    private ReplyTempBean data;
    private int position;

    private ReplyContact.IReplyPresenter iReplyPresenter;

    /**
     * Used once: it fires 300 ms after scheduling to show the keyboard, then cancels itself, and
     * onDestroyView cancels it as well.
     */
    private Timer timer;

    /**
     * Set directly on the field by newInstance rather than through the arguments, and handed out
     * by getReplyLisenter.
     */
    public ReplyContact.ReplyLisenter replyListener;

    /**
     * Reads back the bean and position that newInstance wrote, so the arguments must be set before
     * onCreateView runs.
     */
    private void initData() {
        data = (ReplyTempBean) getArguments().getSerializable(IntentType.BEAN);

        position = getArguments().getInt(IntentType.POS);

        iReplyPresenter = new ReplyPresenter(this);

    }

    private void initListener(){
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the submit button follows whether the trimmed text is
                // empty.
                judgeCommit();
            }
        });
    }

    private void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);

        hud = KProgressHUD.create(getActivity());
        hud.setLabel("正在提交");

        //弹出输入法
        mEtContent.requestFocus();
        // The TimerTask runs on the Timer's background thread, not the UI thread, and cancelling
        // inside run ends that thread after the single call.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                KeyBoardUtils.showInput(getActivity(),mEtContent);
                timer.cancel();
            }
        }, 300);
    }

    /**
     * Only the bean and position travel in the arguments bundle, and getPos returns that position
     * unchanged.
     */
    public static final ReplyTextDialog newInstance(ReplyTempBean data, int position, ReplyContact.ReplyLisenter replyLisenter) {
        ReplyTextDialog f = new ReplyTextDialog();
        Bundle bdl = new Bundle();
        bdl.putSerializable(IntentType.BEAN, data);
        bdl.putInt(IntentType.POS, position);
        f.setArguments(bdl);
        f.replyListener = replyLisenter;
        return f;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.news_list_fragment_comment_dialog, container, false);

        // initView must run before initListener, because mEtContent stays null until ButterKnife
        // binds it.
        initData();
        initView(rootView);
        initListener();
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears mBtnCancel and mEtContent, so no view access may follow onDestroyView; the
        // keyboard timer is cancelled first in case the dialog closes before it fires.
        timer.cancel();
        unbinder.unbind();
    }
    @Override
    public String getContent() {
        // Trimmed, so an input of only spaces gives an empty string.
        return mEtContent.getText().toString().trim();
    }

    @Override
    public String getPicDescribe() {
        return "";
    }

    @Override
    public String getCommentVideo() {
        return "";
    }

    @Override
    public List<String> getImageFiles() {
        // Returns null rather than an empty list; together with the empty description and video,
        // this means the dialog supplies text only.
        return null;
    }

    @Override
    public GrowthRecDetailListBean.GrowthRecDetailBean getDataBean() {
        // Builds a new bean on each call. The owner id falls back from oUId to createUId: with
        // oUId empty and createUId "u7" it becomes "u7", and if both are empty it is left unset.
        GrowthRecDetailListBean.GrowthRecDetailBean growthRecDetailBean = new GrowthRecDetailListBean.GrowthRecDetailBean();

        growthRecDetailBean.setRecid(data.recordId);

        if (!StringUtils.isEmptyString(data.oUId)) {
            growthRecDetailBean.setOuid(data.oUId);
        } else if (!StringUtils.isEmptyString(data.createUId)) {
            growthRecDetailBean.setOuid(data.createUId);
        }

        growthRecDetailBean.setOrgid(data.orgId);
        return growthRecDetailBean;

    }

    @OnClick(R.id.comment_footer_cancel_button)
    public void onClick(View v) {
        // The button bound as mBtnCancel is the submit action: it shows the HUD first, then asks
        // the presenter to commit, while judgeCommit keeps it disabled when the text is blank.
        if (v.getId() == R.id.comment_footer_cancel_button) {
            hud.show();
            iReplyPresenter.commitReply();
        }
    }

    @Override
    public int getPos() {
        return position;
    }

    @Override
    public ReplyContact.ReplyLisenter getReplyLisenter() {
        // Dismissing the HUD is a side effect of fetching the listener, and it is skipped while
        // the activity is finishing.
        if (!getActivity().isFinishing()) {
            if (hud != null) {
                hud.dismiss();
            }
        }
        return replyListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the window background transparent, pins the window to the bottom edge and
        // stretches it to full width, with its height fitting the content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Focus is dropped and the keyboard hidden whenever the dialog pauses.
        mEtContent.clearFocus();
        //键盘隐藏
        KeyBoardUtils.closeKeybord(mEtContent, getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //判断是否可以提交
    public void judgeCommit() {
        // Enabled only for text that is not blank: "  " disables the button, while " ok " enables
        // it.
        mBtnCancel.setEnabled(!mEtContent.getText().toString().trim().isEmpty());
    }

    /**
     * 常量
     */
    public @interface IntentType {
        String BEAN = "GrowthRecDetailBean";
        String POS = "position";

    }
}
