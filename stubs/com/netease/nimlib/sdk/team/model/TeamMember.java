// Stand-in for the NetEase NIM SDK's TeamMember (IM cloud, not served).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;

public interface TeamMember extends Serializable {

    String getAccount();

    String getTeamNick();

    TeamMemberType getType();
}
