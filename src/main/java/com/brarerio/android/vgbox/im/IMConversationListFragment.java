/*
 * Builds the messages tab: a pull-to-refresh notification area with invite, praise and comment
 * entries, plus a recent-session list fragment placed in a container. initViews sets things up in
 * a fixed order: role-dependent labels first, then red-dot counts read from the hosting
 * MainPageActivity, then the session list, then a notice presenter that reports back through the
 * IMPageNoticeView callbacks. Sticky EventBus events for identity change, re-login and invite
 * acceptance are handled on the main thread while the view exists. Clicks on the rows start the
 * matching activities, and each resume re-checks whether app notifications are enabled.
 */
package com.brarerio.android.vgbox.im;

import android.content.Intent;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.TimeUtil;
import com.netease.nim.uikit.common.ui.drop.DropCover;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.brarerio.android.im.moudle.recent_contact.SessionListFragment;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.exchange.dynamicmessage.DynamicMessageActivcity;
import com.brarerio.android.vgbox.activity.exchange.inviteFamily.InviteFamilyActivity;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.main.MainPageNoticeContact;
import com.brarerio.android.vgbox.activity.main.MainPageNoticePresenter;
import com.brarerio.android.vgbox.activity.manage.AddClassActivity;
import com.brarerio.android.vgbox.bean.HomeRedCntResponse;
import com.brarerio.android.vgbox.bean.IMPageNoticeBean;
import com.brarerio.android.vgbox.bean.NotificationMessageResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AcceptInviteEvent;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.FirstAcceptInviteEvent;
import com.brarerio.android.vgbox.event.ReLoginEmEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.im.praise_or_comment.PraiseOrCommentActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PermissionUtils;
import com.brarerio.android.vgbox.util.SizeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会话列表
 */
public class IMConversationListFragment extends FragmentBase implements MainPageNoticeContact.IMPageNoticeView{

    @BindView(R.id.status_bar_placeholder)
    View mStatusBarPlaceHolder;

    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_invite_nums_hint)
    TextView tvInviteNums;
    @BindView(R.id.tv_message_nums_hint)
    TextView tvMessageNum;
    @BindView(R.id.rl_message)
    RelativeLayout mRlMessage;
    // 陌生人
    @BindView(R.id.rl_stranger)
    RelativeLayout mRlStranger;
    @BindView(R.id.v_stranger_divider)
    View mVStrDiv;
    @BindView(R.id.tv_stranger_name)
    TextView mTvStrangerName;
    @BindView(R.id.tv_stranger_msg)
    TextView mTvStrangerMsg;
    @BindView(R.id.tv_stranger_nums_hint)
    TextView mTvUnReadStrangerNum;     // 未读数目
    @BindView(R.id.tv_stranger_time)
    TextView mTvStrangerTime;

    @BindView(R.id.ll_no_msg)
    LinearLayout mLlNoMsg;
    @BindView(R.id.ll_create_class)
    LinearLayout mLlCreateClass;
    @BindView(R.id.fl_notification_tip)
    FrameLayout mFlNotificationTip;//通知权限提示

    /**
     * Tapping either container opens PraiseOrCommentActivity; updateRoleView hides the praise
     * container for non-organization users.
     */
    @BindView(R.id.cl_notification_comment_container)
    ConstraintLayout clCommentContainer;//通知--评论、回复
    @BindView(R.id.cl_notification_praise_container)
    ConstraintLayout clPraiseContainer;//通知--赞

    /**
     * Both title texts are read back as the suffix of the empty-state line in
     * getMessageNotificationDataSuccess; updateRoleView switches tvCommentTitle between 评论 and 回复,
     * so that placeholder follows the role.
     */
    @BindView(R.id.tv_notification_praise_title)
    TextView tvPraiseTitle;//赞
    @BindView(R.id.tv_notification_praise_desc)
    TextView tvPraiseDesc;
    @BindView(R.id.tv_notification_praise_time)
    TextView tvPraiseTime;
    @BindView(R.id.tv_notification_praise_num)
    TextView tvPraiseNum;


    @BindView(R.id.tv_notification_comment_title)
    TextView tvCommentTitle;//评论
    @BindView(R.id.tv_notification_comment_desc)
    TextView tvCommentDesc;
    @BindView(R.id.tv_notification_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_notification_comment_num)
    TextView tvCommentNum;

    /**
     * Refresh only: init turns load-more off, and a pull reloads notifications until finishRefresh
     * stops the spinner.
     */
    @BindView(R.id.srl_notification)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initViews and null before that, which is why onPageShow checks it.
     */
    public MainPageNoticeContact.Presenter noticePresenter;
    //会话列表
    private SessionListFragment sessionListFragment;
    /**
     * Only stored by setDropCover and read once in loadRecentFragment, so it must be set before
     * initViews runs to reach the session list; setting it later does not change the list already
     * created.
     */
    private DropCover dropCover;

    @Override
    protected int getLayoutId() {
        return R.layout.im_fragment_conversation_list;
    }

    @Override
    protected Unbinder bindButterKnife(View view) {
        // Binds the @BindView fields and the @OnClick handler; the returned Unbinder is what later
        // clears them.
        return ButterKnife.bind(this,view);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The cast requires the placeholder's parent to be a LinearLayout, otherwise this throws
        // ClassCastException; the height is set to the status bar height so the content starts
        // below the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mStatusBarPlaceHolder.getLayoutParams();
        layoutParams.height = SizeUtil.getStatusBarHeight(getActivity());
        mStatusBarPlaceHolder.setLayoutParams(layoutParams);

        // 初始化
        init();
        // Runs after init() has set the role labels; the counts come from the host activity's last
        // HomeRedCntResponse, so they reflect whatever that activity has fetched so far.
        setNoticeNum();
        // 加载最近会话
        loadRecentFragment();
        //初始化通知数据处理类
        noticePresenter = new MainPageNoticePresenter(getContext());
        ((MainPageNoticePresenter)noticePresenter).setIMPageNoticeView(this);
        //获取通知列表数据
        noticePresenter.getMessageNotificationData();
        // Registered once the views and the session list exist, since a sticky event is delivered
        // here at once, and unregistered in onDestroyView: one registration per view creation.
        EventBus.getDefault().register(this);

    }
    /**
     * Pull-to-refresh handler: it refetches the notification preview and, only when hosted by
     * MainPageActivity, asks that activity to requery the red counts.
     */
    private void reloadNotifications(RefreshLayout refreshLayout){
        noticePresenter.getMessageNotificationData();
        if(getActivity() instanceof MainPageActivity){
            ((MainPageActivity) getActivity()).queryHomeRedCnt();
        }
    }

    /**
     * Returns early if called before binding or after unbind, when the badge views are null, and
     * changes nothing under any host other than MainPageActivity.
     */
    public void setNoticeNum(){
        if(tvInviteNums == null || tvPraiseNum == null || tvCommentNum == null)
            return;

        boolean isFromComPage =  getActivity() instanceof MainPageActivity;
        if(isFromComPage){
            HomeRedCntResponse mHomeRedCntResponse = ((MainPageActivity) getActivity()).getHomeRedCntResponse();
            // A null response, a failed response or missing inviteRedData each hide all three
            // badges instead of leaving old numbers shown.
            if(mHomeRedCntResponse != null && mHomeRedCntResponse.isSucceed() && mHomeRedCntResponse.inviteRedData != null){
                // The invite badge is capped at 99 while praise and comment are not: invitecount
                // 150 shows 99, but praisecnt 150 shows 150. A count of 0 or below still sets the
                // text but hides the badge.
                int inviterNum = mHomeRedCntResponse.inviteRedData.invitecount;
                // 显示数量
                tvInviteNums.setText(String.valueOf(Math.min(inviterNum, 99)));
                tvInviteNums.setVisibility(inviterNum <= 0 ? View.GONE : View.VISIBLE);

                int praisecnt = mHomeRedCntResponse.inviteRedData.praisecnt;
                // 显示数量
                tvPraiseNum.setText(String.valueOf(praisecnt));
                tvPraiseNum.setVisibility(praisecnt <= 0 ? View.GONE : View.VISIBLE);

                int commentcnt = mHomeRedCntResponse.inviteRedData.commentcnt;
                // 显示数量
                tvCommentNum.setText(String.valueOf(commentcnt));
                tvCommentNum.setVisibility(commentcnt <= 0 ? View.GONE : View.VISIBLE);

            }else{
                tvInviteNums.setVisibility(View.GONE);
                tvPraiseNum.setVisibility(View.GONE);
                tvCommentNum.setVisibility(View.GONE);
            }

        }
    }
    /**
     * updateRoleView must run before the first notification data arrives, because the empty-state
     * text reuses the comment title it sets.
     */
    private void init() {
        updateRoleView();
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> reloadNotifications(refreshLayout));
    }

    /**
     * Places a new SessionListFragment into R.id.recent_contacts_fragment through the activity's
     * fragment manager, replacing whatever that container held; the drop cover is handed over
     * before the transaction.
     */
    private void loadRecentFragment() {
        sessionListFragment = new SessionListFragment();
        sessionListFragment.setDropCover(dropCover);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.recent_contacts_fragment, sessionListFragment);
        // commit() is asynchronous, so the fragment attaches later; the listener below is set
        // directly on the instance and does not need it attached.
        transaction.commit();

        sessionListFragment.setTotalUnreadCountListener(new SessionListFragment.TotalUnreadCountListener() {
            @Override
            public void totalCount(int totalCount) {

            }
        });
    }

    public void onPageShow() {
        if (noticePresenter != null) {
            noticePresenter.getMessageNotificationData();
        }
    }

    @Override
    public void finishRefresh() {
        // The presenter may answer after the activity has started finishing; this guard skips
        // touching the refresh layout in that case.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getMessageNotificationDataSuccess(NotificationMessageResponse response) {
        // With no praiseData, the line shows 暂无 plus the praise title and the time is cleared,
        // rather than keeping the previous entry.
        if (response.praiseData != null) {
            tvPraiseDesc.setText(response.praiseData.uname + " 赞了你");
            tvPraiseTime.setText(TimeUtil.InformationTime(response.praiseData.createtime));
        } else {
            tvPraiseDesc.setText("暂无"+tvPraiseTitle.getText());
            tvPraiseTime.setText("");
        }

        if (response.commentData != null) {
            // Type "01" reads as 回复 and any other value, null included, as 评论: type "01" from user
            // A gives "A 回复了你".
            String type = "01".equals(response.commentData.type) ? "回复" : "评论";
            tvCommentDesc.setText(response.commentData.uname + " " + type + "了你");
            tvCommentTime.setText(TimeUtil.InformationTime(response.commentData.createtime));
        } else {
            // With no comment data the line reads 暂无 plus the title, for example 暂无回复 for a
            // non-organization user, because updateRoleView set that title.
            tvCommentDesc.setText("暂无"+tvCommentTitle.getText());
            tvCommentTime.setText("");
        }
    }

    @Override
    public void onNoticeSuccess(IMPageNoticeBean.InformationRedCntBean redCntBean) {
    }

    public int ifHasUnReadMsg() {
        return 0;
    }

    /**
     * Because delivery is sticky, the latest sticky event of a matching type arrives as soon as
     * initViews registers, not only events posted afterwards; the handler checks the concrete
     * subtype itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refresh(BaseEvent event) {
        //切换身份
        if ((event instanceof ChangeIdentyEvent) && (((ChangeIdentyEvent) event).isSuccess)) {
            // Only a successful identity switch relabels the rows and reloads the session list.
            updateRoleView();
            sessionListFragment.refreshSessionList();
        }

        // A failed identity switch also falls through to here, so refresh() runs for every
        // ChangeIdentyEvent whatever its isSuccess.
        if ((event instanceof ChangeIdentyEvent) || (event instanceof ReLoginEmEvent)
                || (event instanceof FirstAcceptInviteEvent) || (event instanceof AcceptInviteEvent)) {
            refresh();
        }

    }
    public void refresh(){

    }
    private void updateRoleView() {
        // Organization users get the 推荐机构 invite label, 评论 as comment title and a visible praise
        // row; all other users get 邀请家长, 回复 and no praise row.
        if (UserRepository.getInstance().isOrgIdenty()) {
            tvInvite.setText("推荐机构/接受邀请");
            tvCommentTitle.setText("评论");
            clPraiseContainer.setVisibility(View.VISIBLE);
        } else {
            tvInvite.setText("邀请家长/接受邀请");
            tvCommentTitle.setText("回复");
            clPraiseContainer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_invite, R.id.rl_message, R.id.rl_stranger, R.id.ll_create_class,R.id.fl_notification_tip,R.id.cl_notification_praise_container,R.id.cl_notification_comment_container})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick arrives here; rl_stranger has no case, ends in default and
        // starts nothing.
        switch (view.getId()) {
            case R.id.rl_invite:
                Intent inviteIntent = new Intent(getContext(),InviteFamilyActivity.class);
                startActivity(inviteIntent);
                break;
            case R.id.rl_message:
                Intent intent = new Intent(getContext(), DynamicMessageActivcity.class);
                intent.putExtra("flg", "01");
                startActivity(intent);
                break;
            case R.id.ll_create_class:
                startActivity(new Intent(getContext(),AddClassActivity.class));
                break;
            case R.id.cl_notification_praise_container:
                // The praise container passes 1 and the comment container passes 2 to
                // PraiseOrCommentActivity.start.
                PraiseOrCommentActivity.start(getContext(), 1);
                break;
            case R.id.cl_notification_comment_container:
                PraiseOrCommentActivity.start(getContext(), 2);
                break;
            case R.id.fl_notification_tip:
                // gotoSet needs an Activity, so the tap is ignored once the fragment is detached.
                if(getActivity() != null){
                    PermissionUtils.gotoSet(getActivity());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }

        // Checked on every resume, so the tip disappears once notifications are enabled in
        // settings and the user comes back; below KitKat the tip keeps the visibility set in the
        // layout.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            mFlNotificationTip.setVisibility(PermissionUtils.isNotificationEnabled(getActivity()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initViews; unregistering first means no event reaches
        // refresh(BaseEvent) during the rest of view teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void setDropCover(DropCover dropCover){
        this.dropCover = dropCover;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 删除会话对话框
     */
    private void showDeleteDialog(final String contactId) {
        // The right-hand 确认 button passes contactId on to deleteConversation; the left-hand 取消
        // does nothing here.
        DialogUtil.showConcernDialog(getActivity(),
                "您确定要删除该会话吗？",
                "确认",
                "取消",
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        deleteConversation(contactId);
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
    }

    /**
     * 删除会话
     */
    private void deleteConversation(String conversationId) {
    }
}
