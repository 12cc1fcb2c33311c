/*
 * Shows the user's mine page by placing one of two child pages into fl_mine: MineFragmentNormal
 * when UserRepository reports a normal user, and MineFragmentOrg otherwise. initData loads the
 * first page and then subscribes to EventBus. Relogin, identity change and info update events
 * reload the page only when the user type has changed. onPageShow and setNoticeNum forward to
 * whichever child is current, and the subscription ends in onDestroyView.
 */
package com.brarerio.android.vgbox.fragment.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.ReLoginEvent;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class MineFragment extends FragmentBase {
    private static final String TAG = "MineFragment";
    @BindView(R.id.fl_mine)
    FrameLayout mFlFragment;
    private Fragment mFragment;
    /**
     * "00" for a normal user and "01" otherwise, compared in refresh to skip reloading when the
     * type has not changed.
     */
    private String mFragmentType;

    private void loadFragment(){
        mFragmentType = UserRepository.getInstance().isNormal() ? "00" : "01";

        mFragment = UserRepository.getInstance().isNormal() ? new MineFragmentNormal() : new MineFragmentOrg();
        // Uses the manager this fragment belongs to, not its child manager, and the transaction is
        // added to the back stack and committed even if state has already been saved.
        FragmentManager fm = getFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_mine,mFragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        super.initData();
        //首次，根据身份创建对应页面
        loadFragment();

        // Registration follows the first load, so refresh always finds mFragmentType set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onPageShow() {
        // Asks the current child's presenter to fetch notices, skipping a child whose presenter is
        // still null.
        if (mFragment instanceof MineFragmentNormal) {
            if (((MineFragmentNormal) mFragment).noticePresenter != null) {
                ((MineFragmentNormal) mFragment).noticePresenter.getMinePageNotice();
            }
        } else if (mFragment instanceof MineFragmentOrg) {
            if (((MineFragmentOrg) mFragment).noticePresenter != null) {
                ((MineFragmentOrg) mFragment).noticePresenter.getMinePageNotice();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 身份相关事件到来时，若身份类型变化则重新加载页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BaseEvent event) {
        // For example, when a normal user changes identity, type becomes "01" against a stored
        // "00" and loadFragment swaps in MineFragmentOrg; the same event with an unchanged type
        // does nothing.
        if (event instanceof ReLoginEvent || event instanceof ChangeIdentyEvent || event instanceof UpdateInfoEvent){
            String type = UserRepository.getInstance().isNormal() ? "00" : "01";
            if(!type.equals(mFragmentType)){
                loadFragment();
            }
        }
    }

    public void setNoticeNum(){
        if (mFragment instanceof MineFragmentOrg) {
            ((MineFragmentOrg) mFragment).setNoticeNum();
        } else if (mFragment instanceof MineFragmentNormal) {
            ((MineFragmentNormal) mFragment).setNoticeNum();
        }
    }
}
