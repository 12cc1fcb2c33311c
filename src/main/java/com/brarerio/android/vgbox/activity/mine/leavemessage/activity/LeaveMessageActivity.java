package com.brarerio.android.vgbox.activity.mine.leavemessage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.leavemessage.adapter.LeaveMessageListAdapter;
import com.brarerio.android.vgbox.activity.mine.leavemessage.presenter.LeaveMessageContact;
import com.brarerio.android.vgbox.activity.mine.leavemessage.presenter.LeaveMessagePresenter;
import com.brarerio.android.vgbox.bean.MessageBoardBean;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ReplyMessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the current user's message board as a pull-to-refresh, load-more list, and leaves loading
 * to LeaveMessagePresenter, which reports back through the IView methods. A refresh, a successful
 * reply or a ReplyMessageEvent calls loadMsgData(false); load-more calls loadMsgData(true).
 * onRequestSuccess replaces the whole shown list with the list it receives, also after a
 * load-more. A "+N" badge shows the new-message count passed in the intent until the edit icon
 * opens MessageDynamicActivity.
 */
public class LeaveMessageActivity extends BaseActivity implements LeaveMessageContact.IView{

    /**
     * Intent extra key for the count of new messages; a missing extra reads as 0.
     */
    public static final String NEW_LEAVE_MSG_DY = "new_leave_msg_dy";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.list_view)
    ListView listView;
    KProgressHUD progressHud;

    LeaveMessageListAdapter adapter;

    @BindView(R.id.lt_no_message)
    LinearLayout ltNoMessage;

    boolean hasNoMoreData;

    LeaveMessageContact.IPresenter presenter;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter reports which message's reply button was tapped, and the presenter opens the
     * reply dialog for it.
     */
    LeaveMessageListAdapter.ClickReplyCallBack replyCallback = new LeaveMessageListAdapter.ClickReplyCallBack() {
        @Override
        public void onClickReply(String onid, String mid,String uid1) {
            //点击留言list中的回复按钮, 打开回复的dialog
            presenter.toShowReplyDialog(onid,mid,uid1);
        }
    };

    /**
     * The adapter holds this same list object, so every change is made in place and followed by
     * notifyDataSetChanged.
     */
    List<MessageBoardBean.DataBean> messageList;//存储留言list的数据

    @BindView(R.id.tv_new_dy_leave_msg)
    TextView mTvNewDyleaveMsg;

    int newMessageCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message);
        ButterKnife.bind(this);

        initData();
        initListener();
    }

    private void initData() {
        progressHud = HUDUtils.create(this);

        messageList = new ArrayList<>();
        //获取最新留言数; 0代表无新留言
        newMessageCount = getIntent().getIntExtra(NEW_LEAVE_MSG_DY,0);
        // For example, an extra of 3 shows "+3"; 0 or a negative value hides the badge.
        if (newMessageCount > 0) {
            mTvNewDyleaveMsg.setVisibility(View.VISIBLE);
            mTvNewDyleaveMsg.setText("+" + newMessageCount);
        } else {
            mTvNewDyleaveMsg.setVisibility(View.GONE);
            mTvNewDyleaveMsg.setText("+" + 0);
        }

        // The adapter must exist before the first load, because the presenter's results are
        // written into messageList.
        adapter = new LeaveMessageListAdapter(this,messageList,replyCallback);
        listView.setAdapter(adapter);

        presenter = new LeaveMessagePresenter(this);
        // Initial load of the first page, the same call a pull-to-refresh makes.
        presenter.loadMsgData(false);

        title.setText("留言");
        imgEdit.setImageResource(R.mipmap.interact_msg);
        imgEdit.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);//去掉更新时间
        refreshLayout.setRefreshHeader(classicsHeader);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state that finishLoadMoreWithNoMoreData set, so
                // load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
                presenter.loadMsgData(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMsgData(true);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void LoadingData() {
    }

    @Override
    public void loadComplete() {
      //留言界面不需要处理
    }

    @Override
    public void replySuccess() {
        //回复留言成功
        //刷新最顶上的第一页数据

        presenter.loadMsgData(false);
    }

    @Override
    public void noData() {
        // Empties the shared list and swaps the ListView for the empty-state layout.
        messageList.clear();
        adapter.notifyDataSetChanged();
        // Skips dismissing the HUD while the activity is finishing.
        if(!isFinishing()) {
            progressHud.dismiss();
        }

        refreshLayout.finishRefresh();
        listView.setVisibility(View.GONE);
        ltNoMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void noMoreData() {
        // Set here and not reset by any code in this class.
        hasNoMoreData = true;


        if(!isFinishing()) {
            progressHud.dismiss();
            // Closes the load-more footer and disables further load-more until a refresh calls
            // setNoMoreData(false).
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showProgress() {
        progressHud.show();

    }

    @Override
    public void dissMissProgress() {
        progressHud.dismiss();
    }

    @Override
    public void onRequestFail() {
        progressHud.dismiss();
        // Both are closed as failed because this callback does not say whether a refresh or a
        // load-more was running.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onRequestSuccess(List list, boolean more) {
        progressHud.dismiss();
        // The list is cleared before adding, so the list passed in must hold everything to
        // display, not just a new page.
        messageList.clear();
        if(!more){
            refreshLayout.finishRefresh();
        } else {
            // After a load-more the footer is closed. noMoreData() switches it off once the last
            // page is reached, until the next refresh resets it.
            refreshLayout.finishLoadMore();
        }
        messageList.addAll(list);
        // An empty result shows the placeholder; the adapter is not notified in this branch
        // because the ListView is hidden.
        if(messageList.size() == 0){
            listView.setVisibility(View.GONE);
            ltNoMessage.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            ltNoMessage.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Called for any BaseEvent posted on EventBus while this activity is registered; only a
     * ReplyMessageEvent triggers a reload of the first page.
     */
    @Subscribe
    public void onRefresh(BaseEvent event) {
        //刷新留言页面
        if (event instanceof ReplyMessageEvent) {
            presenter.loadMsgData(false);
        }
    }

    @OnClick({R.id.img_back, R.id.img_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_edit:
                Intent intent = new Intent(LeaveMessageActivity.this, MessageDynamicActivity.class);
                startActivity(intent);
                // Opening the dynamic-message screen hides the badge and resets its text to "+0".
                mTvNewDyleaveMsg.setVisibility(View.GONE);
                mTvNewDyleaveMsg.setText("+" + 0);
                break;
            default:
                break;
        }
    }
}
