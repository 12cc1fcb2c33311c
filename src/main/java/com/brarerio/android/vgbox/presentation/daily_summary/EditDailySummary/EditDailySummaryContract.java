/*
 * Pairs a view that supplies the summary form values and receives the commit result with a
 * presenter that offers one commit action taking a draft flag.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.EditDailySummary;

import com.brarerio.android.vgbox.base.BaseView;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.io.File;

public interface EditDailySummaryContract {

    interface View extends BaseView<Presenter> {

        String getSummaryTitle();

        String getContacts();

        String getDescribes();

        String getContent();

        String getLinkUrl();

        File[] getImages();

        void onCommitComplete(ResponseData data);

        void commitFail(String msg);

    }

    interface Presenter {

        void commit(boolean isDraft);

    }

}
