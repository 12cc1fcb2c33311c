/*
 * Loads the student's course list for the view, first from a file cache and then from the course
 * model. Any cached data goes to getCacheSuccess at once, before the request starts. The request's
 * result then goes to onSuccess, noData or onFail, and each succeeded response is written back
 * under the same cache key.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.stu_my_course;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.MyCourseBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.List;

public class MyCoursePresenter implements MyCourseContract.Presenter {

    private MoneyPunchCourseModel model;
    private Context context;
    private MyCourseContract.View mView;

    public MyCoursePresenter(Context context, MyCourseContract.View view) {
        this.context = context;
        mView = view;
        model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void getDataList() {
        // The key joins a fixed prefix with the user repository's suffix, so each suffix gets its
        // own cache entry.
        final String key = "appQueryStudentStdpay" + UserRepository.getInstance()
                .getCacheKeySuffix();
        //缓存
        MyCourseBean cache = FileCacheManager.getInstance(context)
                .getCache(key, MyCourseBean.class);
        if (cache != null) {
            mView.getCacheSuccess(cache.data);
        }

        // The request is sent with an empty parameter map.
        model.findMyCourseList(new HashMap<>(), new CommonCallback<MyCourseBean>() {

            @Override
            public void onSuccess(MyCourseBean bean) {
                // Results that arrive after the view reports it is finished are dropped, and
                // neither the view nor the cache is touched.
                if (mView.isViewFinished()) return;
                if (bean.isSucceed()) {
                    List<MyCourseBean.DataBean> dataBeanList = bean.data;
                    if(dataBeanList!=null&&dataBeanList.size()>0) {
                        mView.onSuccess(bean.data);
                    }else{
                        mView.noData();
                    }

                    //缓存
                    FileCacheManager.getInstance(context).cacheFile(key, bean);

                } else {
                    mView.onFail(bean.errmsg);
                }
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished()) return;
                mView.onFail(msg);
            }
        });
    }

}
