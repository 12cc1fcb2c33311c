/*
 * Holder for ordinary data rows: the adapter passes refresh its whole item list and the row's data
 * index, already shifted past the header rows; the default is empty.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record;

import android.view.View;

import java.util.List;

/**
 * 为RecyclerView指定第x行的子布局,
 *
 * @param <T>
 */
public class BaseViewHolder<T> extends ViewHolder<T> {

    public BaseViewHolder(View convertView, BaseRecyclerviewAdapter adapter) {
        super(convertView, adapter);
    }

    /**
     * 子布局显示适配器数据的内容和设置点击事件，可在里面实现对子空间的初始化等
     *
     * @param items    列表数据
     * @param position 当前子布局的position
     */
    protected void refresh(List<T> items, int position) {
    }
}
