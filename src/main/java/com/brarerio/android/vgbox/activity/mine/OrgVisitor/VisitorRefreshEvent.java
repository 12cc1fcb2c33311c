/*
 * An event that carries one string flag, fixed by the constructor but left public.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import com.brarerio.android.vgbox.event.BaseEvent;

public class VisitorRefreshEvent extends BaseEvent{
    public String flg;

    public VisitorRefreshEvent(String flg) {
        this.flg = flg;
    }
}
