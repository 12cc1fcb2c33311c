/*
 * Pairs a presenter that loads a user's dynamic image/video data by page number (passed as a
 * String) with a view. The view receives the loaded bean, a message to show, or a call to show its
 * empty state.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.main_carousel;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.DynamicImageVideoBean;

public interface OrgImageAndVideoTrendContract {

    interface Presenter {
        void getUserDynamicBean(String pageNum);
    }

    interface View extends BaseView<Presenter> {

        void setDynamicData(DynamicImageVideoBean bean);

        void toastMsg(String msg);

        void setBeanNullView();

        @Override
        boolean isViewFinished();
    }
}
