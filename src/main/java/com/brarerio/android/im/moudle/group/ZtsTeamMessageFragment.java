/*
 * Team version of the message fragment. It blocks sending unless the user belongs to the team, and
 * after each successful send it records the team's message count through UserOperateRecordModel.
 * The team comes from setTeam, called by the hosting activity, or from the provider cache on the
 * first send check.
 */
package com.brarerio.android.im.moudle.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.brarerio.android.im.moudle.chat.ZtsMessageFragment;
import com.brarerio.android.im.moudle.info_record.UserOperateRecordModel;

public class ZtsTeamMessageFragment extends ZtsMessageFragment {
    private Team team;

    private UserOperateRecordModel userOperateRecordModel;

    @Override
    public boolean isAllowSendMessage(final IMMessage message) {
        if (team == null) {
            // Falls back to a cache lookup by the session account when setTeam has not been called
            // yet.
            team = NimUIKit.getTeamProvider().getTeamById(account);
        }

        // An unknown team and a non-member both get a toast and a rejection; otherwise the base
        // class checks still apply.
        if (team == null || !team.isMyTeam()) {
            ToastHelper.showToast(getActivity(), R.string.team_send_message_not_allow);
            return false;
        } else {
            return super.isAllowSendMessage(message);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here and used in onSendMessageSuccess, so recording assumes sends happen only
        // after the view exists.
        userOperateRecordModel = new UserOperateRecordModel();
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public void onSendMessageSuccess() {
        super.onSendMessageSuccess();

        if (team != null) {
            //记录群留言数量
            userOperateRecordModel.recordTeamMsgCnt(team.getId());
        }
    }
}
