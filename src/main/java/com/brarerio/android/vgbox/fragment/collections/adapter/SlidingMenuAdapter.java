/*
 * Base adapter for rows with sliding menus. Subclasses record the menu that is open through
 * holdOpenMenu and close it through closeOpenMenu.
 */
package com.brarerio.android.vgbox.fragment.collections.adapter;

import android.support.v7.widget.RecyclerView;

import com.brarerio.android.vgbox.widget.SlidingMenu;

public abstract class SlidingMenuAdapter<M, H extends SlidingHolder<M> > extends RecyclerView.Adapter<H>{

    /**
     * Does nothing here; CollectOrgAdapter overrides it with its own binding.
     */
    @Override
    public void onBindViewHolder(H holder, int position) {

    }

    public abstract void holdOpenMenu(SlidingMenu slidingMenu);

    public abstract void closeOpenMenu();

}
