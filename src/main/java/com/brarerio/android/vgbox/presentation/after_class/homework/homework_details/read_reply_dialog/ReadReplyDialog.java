package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.read_reply_dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HomeworkReadReplyBean;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-anchored dialog that fetches and shows who has and hasn't read one homework and how many
 * replied. The constructor binds views, builds the presenter and progress HUD, shows the HUD and
 * starts the request; the dialog itself appears only when onSuccess calls show(), while onFail
 * toasts the message and dismisses. The two lists are created once in initView and handed to the
 * adapter, so onSuccess refills them in place and then notifies it.
 */
public class ReadReplyDialog extends Dialog implements ReadReplyContract.View{

    private List<HomeworkReadReplyBean.UnReadBean> mUnReadList;

    private List<HomeworkReadReplyBean.ReadBean> mReadList;

    private ReadReplyAdapter mAdapter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_unread_num)
    TextView mTvUnreadNum;
    @BindView(R.id.tv_read_num)
    TextView mTvReadNum;
    @BindView(R.id.tv_reply_num)
    TextView mTvReplyNum;
    @BindView(R.id.tv_response_time)
    TextView mTvResponseTime;
    @BindView(R.id.recycler_view)
    MaxHeightRecyclerView mRecyclerView;

    private ReadReplyContract.Presenter presenter;

    private Context context;
    private KProgressHUD mHud;

    public ReadReplyDialog(@NonNull Context context, @NonNull String homeworkId) {
        super(context, R.style.transdialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_read_reply_homework,null,false);
        // Binding must come before initView, which uses mRecyclerView, and initData must run
        // before the HUD is shown and the presenter is called, since both are created there.
        ButterKnife.bind(this,view);
        initData();
        initView();
        mHud.show();
        presenter.getReadReply(homeworkId);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view padding together with MATCH_PARENT width lets the content span
        // the full screen width at the bottom.
        getWindow().getDecorView().setPadding(0,0,0,0);
        window.setAttributes(params);
    }

    private void initData(){
        presenter = new ReadReplyPresenter(context,this);
        mHud = HUDUtils.create(context);
    }

    private void initView(){
        mUnReadList = new ArrayList<>();
        mReadList = new ArrayList<>();
        mAdapter = new ReadReplyAdapter(mUnReadList,mReadList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // The list grows with its content up to two thirds of the display height.
        mRecyclerView.setMaxHeight(ScreenUtil.getDisplayHeight() * 2/ 3);
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onFail(String msg) {
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(context,msg);
        // On failure the dialog is dismissed, though it has not been shown.
        dismiss();
    }

    @Override
    public void onSuccess(List<HomeworkReadReplyBean.UnReadBean> unread, List<HomeworkReadReplyBean.ReadBean> read) {
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        // A null or empty result leaves the list's current contents untouched.
        if(null != unread && unread.size() > 0){
            mUnReadList.clear();
            mUnReadList.addAll(unread);
        }
        if(null != read && read.size() > 0){
            mReadList.clear();
            mReadList.addAll(read);
        }
        mAdapter.notifyDataSetChanged();
        // The reply count covers read entries whose replyflg equals "01". For example, read flags
        // "01", "00", "01" give 2, while the read total shows 3.
        int replyNum = 0;
        if(null != read){
            for(int i = 0;i < read.size();i++){
                if(TextUtils.equals(read.get(i).replyflg,"01")){
                    replyNum++;
                }
            }
        }
        mTvUnreadNum.setText("未读·" + (null == unread ? 0 : unread.size()));
        mTvReadNum.setText("已读·" + (null == read ? 0 : read.size()));
        mTvReplyNum.setText("回复·" + replyNum);
        show();
    }
}
