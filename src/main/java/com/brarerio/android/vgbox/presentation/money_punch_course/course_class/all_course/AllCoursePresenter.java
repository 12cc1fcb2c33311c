/*
 * Builds a paged course query from the filters and the view's ids, sends it through the course
 * model, and routes the reply back to the view. Each request asks for 20 rows. The page number
 * comes from the base class paging state, with clear passed in so a refresh can restart it.
 * Replies that arrive after the view has finished are dropped.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.all_course;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AllCoursePresenter extends BaseListPresenter<AllCourseContract.View> implements AllCourseContract.Presenter {

    private Context context;
    private MoneyPunchCourseModel model;

    public AllCoursePresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new MoneyPunchCourseModelImpl();
    }

    @Override
    public void getListData(final boolean clear, String type, String status, String flg, String cilname, String oldornew) {
        Map<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(type)){
            map.put("type", type);
        }
        // status and flg are put even when null or empty, unlike the optional filters around them.
        map.put("status", status);
        map.put("flg", flg);
        if(!StringUtils.isEmptyString(oldornew)){
            map.put("oldornew", oldornew);
        }
        if(!TextUtils.isEmpty(cilname)){
            map.put("cilname", cilname);
        }
        if(!TextUtils.isEmpty(view.getExcludeCourseId())){
            map.put("courseid", view.getExcludeCourseId());
        }
        map.put("pageNo", nextPageNumber(clear));
        map.put("pageSize", "20");

        // Student ids are always sent together with buyCourse "01".
        if(!TextUtils.isEmpty(view.getStids())){
            map.put("stids", view.getStids());
            map.put("buyCourse", "01");
        }

        model.findCourse(map, new CommonCallback<NewCourseBean>() {
            @Override
            public void onError(String e) {
                // Skips every view call once the screen has finished, on both error and success.
                if(view.isViewFinished()){
                    return;
                }

                view.getListDataFail(e);
            }

            @Override
            public void onSuccess(NewCourseBean newCourseBean) {
                if(view.isViewFinished()){
                    return;
                }

                if(newCourseBean.isSucceed()){
                    if(newCourseBean.data != null && newCourseBean.data.size()> 0){
                        view.getListDataSuccess(newCourseBean.data, clear);
                    }else{
                        // An empty page skips getListDataSuccess, and the current page goes to
                        // setViewStatus instead.
                        setViewStatus(currentPage);
                    }

                    // Paging ends when the current page reaches the total. Page 3 of 3 gives true,
                    // and page 2 of 3 gives false.
                    view.noMoreData(newCourseBean.getPager().getCurrentPage() >= newCourseBean.getPager().getTotalPages());
                    view.setCourseTotalNum(newCourseBean.getPager().getTotalRows());

                }else{
                    // A reply that reports failure takes the same path as a transport error,
                    // carrying the server's message.
                    view.getListDataFail(newCourseBean.errmsg);
                }
            }
        });
    }
}
