/*
 * Turns the view's filters into a request map, asks MoneyPunchCourseModel for one page of courses,
 * and sends the outcome back to the view. Responses that arrive after the view reports it is
 * finishing are dropped. A successful response with rows goes to getListDataSuccess; an empty one
 * goes to the base class's setViewStatus. Every successful response also updates the no-more-data
 * and total-count signals, while a failed one goes to getListDataFail.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.select_course;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;

import java.util.HashMap;
import java.util.Map;

public class SelectCoursePresenter extends BaseListPresenter<SelectCourseContract.View> implements SelectCourseContract.Presenter{

    private Context context;

    private MoneyPunchCourseModel model;

    public SelectCoursePresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        this.model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void getListData(boolean isLoadMore, String cityName, String status, String sortFlg, String cilName){
        Map<String,String> map = new HashMap<>();
        // A null or empty cityName or cilName is left out of the request. status and flg are
        // always added, even when null.
        if(!TextUtils.isEmpty(cityName))
            map.put("type",cityName);
        map.put("status",status);
        map.put("flg",sortFlg);
        if(!TextUtils.isEmpty(cilName))
            map.put("cilname", cilName);
        // The id is added only when non-empty, so a screen opened without EXCLUDE_COURSE_ID lists
        // every course.
        if (!TextUtils.isEmpty(view.getExcludeCourseId())) {
            map.put("courseid", view.getExcludeCourseId());
        }
        // The page number comes from the base class's paging state, based on isLoadMore. Each page
        // holds 20 rows.
        map.put("pageNo", nextPageNumber(isLoadMore));
        map.put("pageSize", "20");
        model.findCourse(map, new CommonCallback<NewCourseBean>() {
            @Override
            public void onError(String errMsg) {
                // Prevents a finished activity's views from being updated.
                if(view.isViewFinished()){
                    return;
                }
                view.getListDataFail(errMsg);
            }

            @Override
            public void onSuccess(NewCourseBean newCourseBean) {
                if(view.isViewFinished()){
                    return;
                }
                if(newCourseBean.isSucceed()){
                    if (newCourseBean.data != null && newCourseBean.data.size() > 0) {
                        view.getListDataSuccess(newCourseBean.data, isLoadMore);
                    } else {
                        setViewStatus(currentPage);
                    }
                    // True once the current page reaches the last page; for example, current page
                    // 3 of 3 disables load-more. This also runs when the page came back empty.
                    view.noMoreData(newCourseBean.getPager().getCurrentPage() >= newCourseBean.getPager().getTotalPages());
                    view.setCourseTotalNum(newCourseBean.getPager().getTotalRows());
                }else{
                    view.getListDataFail(newCourseBean.errmsg);
                }
            }
        });
    }
}
