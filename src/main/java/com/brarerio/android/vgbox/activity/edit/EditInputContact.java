/*
 * Pairs the edit screen's getters and HUD controls with the presenter's single save entry point.
 */
package com.brarerio.android.vgbox.activity.edit;

public class EditInputContact {

    interface IView {

        String getInput();

        String getTabTitle();

        String getId();

        void showHud();

        void dismissHud();

    }

    interface IPresenter {

        void save();

    }
}
