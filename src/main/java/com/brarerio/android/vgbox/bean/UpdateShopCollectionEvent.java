/*
 * Empty BaseEvent subclass that carries no data, so its type alone is the signal.
 */
package com.brarerio.android.vgbox.bean;

import com.brarerio.android.vgbox.event.BaseEvent;

public class UpdateShopCollectionEvent extends BaseEvent {
}
