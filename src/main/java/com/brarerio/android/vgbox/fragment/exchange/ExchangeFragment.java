/*
 * Shows the invite entry screen. On view creation it binds views, registers on the default
 * EventBus and sets the invite label from the user's identity. Events posted while it is
 * registered update the unaccepted-invite badge or, on an identity change, relabel the button.
 * onDestroyView drops both the registration and the view bindings, so handlers do not reach views
 * after they are unbound.
 */
package com.brarerio.android.vgbox.fragment.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.exchange.inviteFamily.InviteFamilyActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.FindUnAcceptCountEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 邀请
 */
public class ExchangeFragment extends Fragment {
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_invite_nums_hint)
    TextView tvInviteNums;

    /**
     * The label depends only on UserRepository's identity check, so this reruns whenever a
     * ChangeIdentyEvent arrives.
     */
    private void initData() {
        if(UserRepository.getInstance().isOrgIdenty()){
            tvInvite.setText("推荐机构/接受邀请");
        }else{
            tvInvite.setText("邀请家人/推荐机构");
        }
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_exchange, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering after binding means the views exist before any event handler can run on
        // them.
        EventBus.getDefault().register(this);
        initData();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick(R.id.tv_invite)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invite:
                startActivity(new Intent(getContext(), InviteFamilyActivity.class));
                break;

        }
    }

    /**
     * Badge rule: a count of 0 or below hides it, 1 to 99 shows the number, and anything larger
     * shows "99", so 150 displays as 99. Both event kinds pass through this one BaseEvent handler.
     */
    @Subscribe
    public void refresh(BaseEvent event) {
        if (event instanceof FindUnAcceptCountEvent) {
            int count = ((FindUnAcceptCountEvent) event).count;
            if(count<=0){
                tvInviteNums.setVisibility(View.GONE);
            }else if(count<=99){
                tvInviteNums.setVisibility(View.VISIBLE);
                tvInviteNums.setText(count+"");
            }else {
                tvInviteNums.setVisibility(View.VISIBLE);
                tvInviteNums.setText("99");
            }
        }
        if(event instanceof ChangeIdentyEvent){
            initData();
        }


    }
}
