/*
 * Holds five two-digit source-type codes as String constants on an annotation type.
 */
package com.brarerio.android.vgbox.api;

public @interface AddOrgInfoSourceType {
    String NOMAL_IDENTITY = "01";
    String PEER_IDENTITY = "02";
    String AD_IDENTITY = "03";
    String FRIEND_IDENTITY = "04";
    String SALE_IDENTITY = "05";
}
