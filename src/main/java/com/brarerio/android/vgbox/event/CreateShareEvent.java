/*
 * Data-less event; its explicit constructor adds nothing to BaseEvent's defaults.
 */
package com.brarerio.android.vgbox.event;

//共享我的机构成功后，重新加载

public class CreateShareEvent extends BaseEvent {
    public CreateShareEvent() {

    }
}
