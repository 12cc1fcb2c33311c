/*
 * Wraps a single MessageBoardBean.DataBean in the data field of a ResponseData, reusing that list
 * item type for a one-item response.
 */
package com.brarerio.android.vgbox.bean;

public class MessageDetailBean extends ResponseData {

    private MessageBoardBean.DataBean data;

    public MessageBoardBean.DataBean getData() {
        return data;
    }

    public void setData(MessageBoardBean.DataBean data) {
        this.data = data;
    }
}
