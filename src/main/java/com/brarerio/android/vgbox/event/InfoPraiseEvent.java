/*
 * Event holding one PraiseResult from the info detail package, passed straight into its public
 * field.
 */
package com.brarerio.android.vgbox.event;

import com.brarerio.android.vgbox.activity.info_detail.bean.PraiseResult;

/**
 * 点赞时发送的event
 */
public class InfoPraiseEvent extends BaseEvent {

    public PraiseResult praiseResult;

    public InfoPraiseEvent(PraiseResult praiseResult) {
        this.praiseResult = praiseResult;
    }
}
