/*
 * Fetches the organisation's teacher count for a TeacherCountContact.View. getTeacherCount sends
 * the auth id through ShopManageDataSource. Its subscriber passes a successful bean to the view or
 * shows the server's error message in a toast.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage;

import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.TeacherCountBean;
import com.brarerio.android.vgbox.data.datasource.ShopManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class TeacherCountPresenter implements TeacherCountContact.Presenter {
    private TeacherCountContact.View view;
    private ShopManageDataSource dataSource;

    public TeacherCountPresenter(TeacherCountContact.View view) {
        this.view = view;
        dataSource = new ShopManageDataSource();
    }

    @Override
    public void getTeacherCount() {
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        // Toasts here use the application context, not the view.
        dataSource.getTeacherCount(param, new Subscriber<TeacherCountBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Falls back to toString when the exception carries no message, so the toast
                // always has text.
                ToastUtil.toastCenter(MyApplication.getContext(), e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onNext(TeacherCountBean bean) {
                // Only a bean marked as succeeded reaches the view. Otherwise its errmsg field is
                // toasted.
                if (bean.isSucceed()) {
                    view.getTeacherCountSuccess(bean);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), bean.errmsg);
                }
            }
        });
    }

}
