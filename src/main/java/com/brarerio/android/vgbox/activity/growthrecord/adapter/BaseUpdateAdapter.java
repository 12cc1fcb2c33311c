package com.brarerio.android.vgbox.activity.growthrecord.adapter;

import android.widget.BaseAdapter;

/**
 * A list adapter (of the pop-up lists, see PopUtils) that marks one row as selected.
 */
public abstract class BaseUpdateAdapter extends BaseAdapter {

    public abstract void setSelectedPosition(int position);
}
