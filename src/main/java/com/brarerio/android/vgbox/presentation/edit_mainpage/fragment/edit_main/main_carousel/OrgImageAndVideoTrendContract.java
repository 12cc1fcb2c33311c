/*
 * Pairs the picker screen with its loader. The presenter exposes one fetch by id, and the view
 * receives a bean, a null-body signal or a message, and reports whether it is finishing.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.main_carousel;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.DynamicImageVideoBean;

public interface OrgImageAndVideoTrendContract {
    interface View extends BaseView<Presenter> {

        void setBeanNullView();

        void setDynamicData(DynamicImageVideoBean imageVideoBean);

        void toastMsg(String msg);

        @Override
        boolean isViewFinished();
    }

    interface Presenter {
        void getUserDynamicBean(String rbiid);
    }
}
