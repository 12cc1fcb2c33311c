/*
 * The view supplies ids, content and a send type for the presenter's commit, and hears back only
 * on success.
 */
package com.brarerio.android.vgbox.activity.growthrecord.contact;

public class CreateGrowthContact {
    public interface IView {
        void onCreateSuccess();

        String getSids();

        String getClaid();

        String getContent();

        int getSendType();

    }
    public interface IPresenter {
        void commit();
    }

}
