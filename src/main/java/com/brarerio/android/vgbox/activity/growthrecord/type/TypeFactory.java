/*
 * Contract pairing a type-code-to-layout-id mapping with building a view holder for that layout
 * id.
 */
package com.brarerio.android.vgbox.activity.growthrecord.type;

import android.view.View;

import com.brarerio.android.vgbox.activity.growthrecord.holder.BaseViewHolder;

public interface TypeFactory {
    BaseViewHolder createViewHolder(int type, View view);

    int type(String type);
}
