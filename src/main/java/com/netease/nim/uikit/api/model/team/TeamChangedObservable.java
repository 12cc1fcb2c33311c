/*
 * Keeps two separate observer lists, one for team data changes and one for team member changes,
 * and each is changed only under the object's lock.
 */
package com.netease.nim.uikit.api.model.team;

import com.brarerio.android.im.api.team.TeamDataChangedObserver;
import com.brarerio.android.im.api.team.TeamMemberDataChangedObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the observers of changes to teams and to team members.
 */
public class TeamChangedObservable {

    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<>();

    /**
     * With register true the observer is added; with false its first equal entry is removed. A
     * null observer is ignored, and an observer added twice needs two removals.
     */
    public synchronized void registerTeamDataChangedObserver(TeamDataChangedObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            teamObservers.add(observer);
        } else {
            teamObservers.remove(observer);
        }
    }

    /**
     * Follows the same rules as the team list, but works on the member list.
     */
    public synchronized void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            memberObservers.add(observer);
        } else {
            memberObservers.remove(observer);
        }
    }
}
