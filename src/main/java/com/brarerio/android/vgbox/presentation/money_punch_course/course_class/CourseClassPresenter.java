/*
 * Loads the course list for a course page, showing a cached copy before asking the model for the
 * first page of ten and passing the outcome to the view. setView must be called before
 * getCourseList, because both the cache branch and every callback call mHomePageView directly. The
 * isfirst flag links the two halves. While it is true, each call shows the cached list and the
 * next successful response is written to the cache. It is cleared only after that write, so errors
 * and responses where isSucceed is false leave it true.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseClassPresenter implements CourseClassContract.Presenter{


    private Context context;
    private MoneyPunchCourseModel model;
    private CourseClassContract.HomePageView mHomePageView;
    /**
     * Stays true until a successful response has been cached; it gates both the cache display and
     * the cache write.
     */
    private boolean isfirst;
    public CourseClassPresenter(Context context) {
        this.context = context;
        model = new MoneyPunchCourseModelImpl();
        isfirst = true;
    }

    @Override
    public void getCourseList() {
        Map<String,String> courseParamsMap = new HashMap<String, String>();
        courseParamsMap.put("status","00");
        courseParamsMap.put("flg","03");
        courseParamsMap.put("pageNo", "1");
        courseParamsMap.put("pageSize", "" + 10);
        courseParamsMap.put("oldornew", "00");//区别新老接口

        // The key carries the organisation suffix from UserRepository, so each organisation reads
        // and writes its own cached list.
        String cacheKey = "appFindCurriculum" + UserRepository.getInstance().getOrgCacheKeySuffix();
        NewCourseBean courseBean = FileCacheManager.getInstance(context).getCache(cacheKey, NewCourseBean.class);
        // The pager is checked because the total count is read from it; a cached bean without one
        // is not shown at all.
        if (isfirst && courseBean != null && courseBean.getPager() != null) {
            mHomePageView.setCourseTotalNum(courseBean.getPager().getTotalRows());
            mHomePageView.getCacheSuccess(courseBean.data);
        }

        // The cached rows above are pushed to the view synchronously, so they appear before this
        // asynchronous result replaces them.
        model.findCourse(courseParamsMap, new CommonCallback<NewCourseBean>() {
            @Override
            public void onError(String s) {
                mHomePageView.getCourseFail(s);
            }

            @Override
            public void onSuccess(NewCourseBean newCourseBean) {
                if(newCourseBean.isSucceed()){
                    // A null or empty list goes to noData, but the total count below is still
                    // updated in both branches.
                    if (newCourseBean.data != null && newCourseBean.data.size() > 0) {
                        mHomePageView.getCourseSuccess(newCourseBean.data);
                    } else {
                        mHomePageView.noData();
                    }
                    mHomePageView.setCourseTotalNum(newCourseBean.getPager().getTotalRows());

                    // Only the first successful response is written, so later calls keep showing
                    // that snapshot first and do not refresh the cache.
                    if (isfirst) {
                        FileCacheManager.getInstance(context).cacheFile(cacheKey, newCourseBean);
                        isfirst = false;
                    }
                }else{
                    mHomePageView.getCourseFail(newCourseBean.errmsg);
                }
            }
        });
    }

    public void setView(CourseClassContract.HomePageView mHomePageView) {
        this.mHomePageView = mHomePageView;
    }

}
