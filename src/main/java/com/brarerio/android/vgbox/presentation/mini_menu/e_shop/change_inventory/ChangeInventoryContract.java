/*
 * Defines the two roles of a stock change: the presenter submits, pulling quantity and note from
 * the view, which receives the outcome.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.change_inventory;

public class ChangeInventoryContract {
    public interface View{
        String getNumber();
        String getExplain();
        void onSuccess();
        void onFail(String errMsg);
    }

    public interface Presenter{
        void changeInventory(String pid, String status);
    }
}
