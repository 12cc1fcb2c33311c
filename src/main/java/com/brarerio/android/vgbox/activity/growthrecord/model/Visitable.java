/*
 * Lets each list item report an integer kind chosen by a TypeFactory.
 */
package com.brarerio.android.vgbox.activity.growthrecord.model;

import com.brarerio.android.vgbox.activity.growthrecord.type.TypeFactory;

import java.io.Serializable;

public interface Visitable extends Serializable {
    int type(TypeFactory typeFactory);
}
