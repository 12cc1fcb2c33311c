/*
 * Contract for one request: the presenter fetches a time-limit value and reports it, or an error,
 * through the view's callbacks.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

public interface GetTimeLimitContract {

    interface GetTimeLimitInvalidPresenter{
        void getTimeLimitInvalid();
    }

    interface GetTimeLimitInvalidView<T>{

        void setSpecialPresenter(T specialPresenter);

        boolean isViewFinished();

        void showLoading(boolean show);

        void getTimeLimitInvalidSuccess(String invalid);

        void getTimeLimitInvalidFail(String error);

    }
}
