/*
 * Runs the server requests behind a class's student list screen and passes each outcome to
 * ClassDetailContact.StudentListView. The requests other than the list fetch switch the loading
 * state on before the call and off in their callbacks. A failed transport and a server answer that
 * is not a success are both reported as error text, the latter through bean.errmsg. Calls scoped
 * to a class read the class id from the view. getStudentList first shows a file-cached copy, then
 * fetches fresh data and rewrites the cache.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassDetailStuListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class ClassStuListPresenter extends BaseMvpPresenter<ClassDetailContact.StudentListView> implements ClassDetailContact.StudentListPresenter {

    /**
     * Used for the list, at-read and end-course calls; adjustClass, checkClass and deleteStu each
     * create a new MoneyPunchCourseModelImpl instead.
     */
    private ClassDetailContact.ClassModel model;

    /**
     * Needed by FileCacheManager to read and write the list cache.
     */
    private Context context;

    /**
     * The list comes whole, in one page, so an answer without data means no data (type 1 of
     * setViewStatus).
     */
    private int viewStatus = 1;

    public ClassStuListPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new ClassModelImpl();
    }

    /**
     * Shares the onSuccessCheck and onFailCheck callbacks with checkClass.
     */
    @Override
    public void adjustClass(String claid, String stid) {
        view.showLoading(true);
        new MoneyPunchCourseModelImpl().adjustClass(claid, stid, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String err) {
                view.showLoading(false);
                view.onFailCheck(err);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                view.showLoading(false);
                if(bean.isSucceed()){
                    view.onSuccessCheck();
                }else {
                    view.onFailCheck(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void changeStuAtRead(String stid) {
        // An empty student id returns at once, without showing loading or calling back.
        if (TextUtils.isEmpty(stid))
            return;
        view.showLoading(true);
        // The class id comes from the view, not from a parameter.
        model.changeStuAtRead(stid, view.getClaid(), new CommonCallback<ResponseData>() {
            @Override
            public void onError(String err) {
                if (view.isViewFinished()) return;
                view.showLoading(false);

                view.getListDataFail(err);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                view.showLoading(false);
                if (view.isViewFinished()) return;
                // Both outcomes go to one callback: the flag says whether the server succeeded,
                // and errmsg carries its reason.
                view.onChangeStuAtReadResult(bean.isSucceed(), bean.errmsg);
            }
        });
    }

    @Override
    public void checkClass() {
        Map<String, String> params = new HashMap<>();
        params.put("claid", view.getClaid());
        // The request always sends flg as "00" together with the class id.
        params.put("flg", "00");
        view.showLoading(true);

        new MoneyPunchCourseModelImpl().checkChooseClass(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String err) {
                view.showLoading(false);
                view.onFailCheck(err);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                view.showLoading(false);
                if (bean.isSucceed()) {
                    view.onSuccessCheck();
                } else {
                    view.onFailCheck(bean.errmsg);
                }
            }
        });

    }

    @Override
    public void deleteStu(String stid) {
        // After this guard stid is non-empty, so the inner check always passes and stids is always
        // put.
        if(TextUtils.isEmpty(stid))
            return;
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(stid)) {
            map.put("stids", stid);
        }
        map.put("claid", view.getClaid());
        view.showLoading(true);

        new MoneyPunchCourseModelImpl().deleteStudentFromClass(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String err) {
                view.showLoading(false);
                view.onFailDeleteStudent(err);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                view.showLoading(false);
                if (bean.isSucceed()) {
                    view.onSuccessDeleteStudent();
                } else {
                    view.onFailDeleteStudent(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void endClassAtRead(String stid) {
        if (TextUtils.isEmpty(stid))
            return;
        view.showLoading(true);

        // Only the student id is sent; unlike changeStuAtRead, no class id is added.
        model.endClassAtRead(stid, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String err) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                view.getListDataFail(err);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                view.onChangeStuAtReadResult(bean.isSucceed(), bean.errmsg);
            }
        });
    }

    @Override
    public void endCourse(String stid, String startTime, String lastTime) {
        if (TextUtils.isEmpty(stid))
            return;
        view.showLoading(true);

        // startTime and lastTime are passed through as given; only stid is checked.
        model.doEndCourse(stid, startTime, lastTime, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String err) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                view.getListDataFail(err);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                view.onChangeStuAtReadResult(bean.isSucceed(), bean.errmsg);
            }
        });
    }

    @Override
    public void getStudentList() {
        Map<String, String> param = new HashMap<>();
        param.put("showFlg", view.getShowFlag());
        param.put("claid", view.getClaid());
        CommonUtil.removeMapEmptyValue(param);

        // The key joins the fixed prefix, the user's cache suffix and the class id, so each user
        // and class gets its own entry. For example, class "12" gives the prefix, then the suffix,
        // then "12".
        String cacheKey = "appClassSutdentList" + UserRepository.getInstance().getCacheKeySuffix() + view.getClaid();
        ClassDetailStuListBean stuCache = FileCacheManager.getInstance(context).getCache(cacheKey, ClassDetailStuListBean.class);
        // The cached list is shown first and without a loading state, so the screen fills before
        // the network answers; the fresh answer then arrives through the same callback.
        if (stuCache != null && !view.isViewFinished()) {
            view.getListDataSuccess(stuCache.data, false);
        }

        model.getClassStuList(param, new CommonCallback<ClassDetailStuListBean>() {
            @Override
            public void onError(String err) {
                if (view.isViewFinished()) return;
                view.getListDataFail(err);
            }

            @Override
            public void onSuccess(ClassDetailStuListBean bean) {
                if (view.isViewFinished()) return;
                if (bean.isSucceed()) {
                    if (bean.data != null) {
                        // The count is the size of the returned list.
                        view.getTotalCount(bean.data.size());
                        view.getListDataSuccess(bean.data, false);
                    } else {
                        // Null data in a successful answer goes to setViewStatus instead of the
                        // list callbacks.
                        setViewStatus(viewStatus);
                    }
                    // The cache is written after the view is updated, on every successful answer,
                    // including one with null data.
                    FileCacheManager.getInstance(context).cacheFile(cacheKey, bean);
                } else {
                    // A failed answer leaves the cache untouched, so the earlier copy is kept for
                    // the next load.
                    view.getListDataFail(bean.errmsg);
                }
            }
        });
    }

}
