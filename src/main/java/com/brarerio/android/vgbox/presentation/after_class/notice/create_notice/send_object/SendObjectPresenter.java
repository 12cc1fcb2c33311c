/*
 * Fetches the lists of possible notice recipients (classes, OTO classes, students, teachers and
 * potential students) and their counts through an OrgNotificationModel, then pushes each result to
 * a view interface stored by one of the setView overloads. Request parameters are string maps in
 * which an entry code switches extra filter flags on. The getAll methods fetch page 1 at a size
 * the caller chooses and report to SendObjectView. The paged get*List methods keep a page counter
 * per list and report to their own list view. The matching setView must run before any method that
 * reports to that view, because the stored views are used without null checks.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassListSendObjectBean;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.bean.NoticeObjectNum;
import com.brarerio.android.vgbox.bean.OTOListSendObjectBean;
import com.brarerio.android.vgbox.bean.StudentListSendOjectBean;
import com.brarerio.android.vgbox.bean.TeacherListSendObjectBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModel;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [获取发送对象数据Presenter]
 */
public class SendObjectPresenter implements SendObjectContract.Presenter {

    private Context context;
    /**
     * Each view field stays null until its setView overload runs; the callbacks call into these
     * fields directly.
     */
    private SendObjectContract.StuListView mStuListView;
    private SendObjectContract.TeacherListView mTeacherListView;
    private SendObjectContract.ClassListView mClassListView;
    private SendObjectContract.OTOListView mOTOListView;
    private SendObjectContract.PotentialListView mPotentialListView;
    private SendObjectContract.SendObjectView mSendObjectView;
    /**
     * Created in the constructor; every request in this presenter goes through it.
     */
    private OrgNotificationModel model;
    /**
     * Page counter for the student list only, moved by advancePageNo. The student callbacks
     * decrement it on failure so that the next load-more asks for the same page again.
     */
    private int pageNo;
    /**
     * These counters are changed only by nextPageNo in their own list method; failures leave them
     * as they are.
     */
    private int classPageNo;
    private int otoPageNo;
    private int potentialPageNo;
    private int teacherPageNo;

    public SendObjectPresenter(Context context) {
        this.context = context;
        model = new OrgNotificationModelImpl();
    }

    @Override
    public void getAllClassList(int pageSize, String entry) {
        // The finished flag goes false before the request and true in both callbacks, so the view
        // can tell when a request is still in flight.
        mSendObjectView.setClassListFinished(false);
        Map<String, String> params = new HashMap<>();
        // Entry codes control the filters: anything other than "01" adds smsEntry, "03" also adds
        // homework, and "04" also adds onlineStudy. For example, entry "03" sends smsEntry=01 and
        // homework=01. A null entry is not equal to "01", so it also gets smsEntry.
        if (!TextUtils.equals(entry, "01")) {
            params.put("smsEntry", "01");
        }
        if (TextUtils.equals(entry, "03")) {
            params.put("homework", "01");
        }
        if (TextUtils.equals(entry, "04")) {
            params.put("onlineStudy", "01");
        }
        params.put("pageSize", String.valueOf(pageSize));
        // The getAll methods always ask for page 1 with the size given by the caller, and never
        // touch any pageNo counter.
        params.put("pageNo", "1");
        model.findClassList(params, new CommonCallback<ClassListSendObjectBean>() {
            @Override
            public void onError(String error) {
                mSendObjectView.setClassListFinished(true);
                mSendObjectView.onFail(error);
            }

            @Override
            public void onSuccess(ClassListSendObjectBean classListSendObjectBean) {
                mSendObjectView.setClassListFinished(true);
                // A response that arrives but is marked as failed sends its errmsg to the same
                // onFail used for transport errors.
                if (classListSendObjectBean.isSucceed()) {
                    mSendObjectView.onClassListSuccess(classListSendObjectBean.data);
                } else {
                    mSendObjectView.onFail(classListSendObjectBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getAllOTOList(int pageSize) {
        // Like the class list, but without entry filters; every request sends page 1 at the
        // caller's size.
        mSendObjectView.setOTOListFinished(false);
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", "1");
        model.findOTOList(params, new CommonCallback<OTOListSendObjectBean>() {
            @Override
            public void onError(String error) {
                mSendObjectView.setOTOListFinished(true);
                mSendObjectView.onFail(error);
            }

            @Override
            public void onSuccess(OTOListSendObjectBean otoListSendObjectBean) {
                mSendObjectView.setOTOListFinished(true);
                if (otoListSendObjectBean.isSucceed()) {
                    mSendObjectView.onOTOListSuccess(otoListSendObjectBean.data);
                } else {
                    mSendObjectView.onFail(otoListSendObjectBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getAllStudentList(int pageSize, String entry) {
        mSendObjectView.setStuListFinished(false);
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.equals(entry, "01")) {
            params.put("smsEntry", "01");
        }
        if (TextUtils.equals(entry, "03")) {
            params.put("homework", "01");
        }
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", "1");
        if (TextUtils.equals(entry, "04")) {
            params.put("onlineStudy", "01");
        }
        model.findStudentList(params, new CommonCallback<StudentListSendOjectBean>() {
            @Override
            public void onError(String error) {
                mSendObjectView.setStuListFinished(true);
                mSendObjectView.onFail(error);
            }

            @Override
            public void onSuccess(StudentListSendOjectBean studentListSendOjectBean) {
                mSendObjectView.setStuListFinished(true);
                if (studentListSendOjectBean.isSucceed()) {
                    mSendObjectView.onStuListSuccess(studentListSendOjectBean.data);
                } else {
                    mSendObjectView.onFail(studentListSendOjectBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getAllTeacherList(int pageSize) {
        // Unlike the other getAll methods, this one sets no finished flag on the view.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", "1");
        model.findTeacherList(params, new CommonCallback<TeacherListSendObjectBean>() {
            @Override
            public void onError(String error) {
                mSendObjectView.onFail(error);
            }

            @Override
            public void onSuccess(TeacherListSendObjectBean teacherListSendObjectBean) {
                if (teacherListSendObjectBean.isSucceed()) {
                    mSendObjectView.onTeaListSuccess(teacherListSendObjectBean.data);
                } else {
                    mSendObjectView.onFail(teacherListSendObjectBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getClassList(final boolean isLoadMore, String name, String entry) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            params.put("claname", name);
        }
        if (!TextUtils.equals(entry, "01")) {
            params.put("smsEntry", "01");
        }
        if (TextUtils.equals(entry, "03")) {
            params.put("homework", "01");
        }
        params.put("pageSize", "20");
        // A refresh restarts at page 1 and a load-more goes one past the stored value, before the
        // page is put in the map.
        classPageNo = nextPageNo(classPageNo, isLoadMore);
        params.put("pageNo", String.valueOf(classPageNo));
        if (TextUtils.equals(entry, "04")) {
            params.put("onlineStudy", "01");
        }
        model.findClassList(params, new CommonCallback<ClassListSendObjectBean>() {
            @Override
            public void onError(String error) {
                // Results that arrive after the list view has finished are dropped, so nothing is
                // pushed to a view that is gone.
                if (mClassListView.isViewFinished()) {
                    return;
                }

                mClassListView.getListDataFail(error);
            }

            @Override
            public void onSuccess(ClassListSendObjectBean classListSendObjectBean) {
                if (mClassListView.isViewFinished()) {
                    return;
                }

                if (classListSendObjectBean.isSucceed()) {
                    List<ClassListSendObjectBean.DataBean> data = classListSendObjectBean.data;
                    // A null or empty page shows the empty state, but noMoreData is still computed
                    // below from the pager.
                    if (null != data && data.size() > 0) {
                        mClassListView.getListDataSuccess(classListSendObjectBean.data, isLoadMore);
                    } else {
                        mClassListView.noData();
                    }

                    // No more data once the current page reaches the total. For example, current 3
                    // of 3 gives true and current 2 of 3 gives false.
                    mClassListView.noMoreData(
                            classListSendObjectBean.getPager().getCurrentPage()
                                    >= classListSendObjectBean.getPager().getTotalPages());
                } else {
                    mClassListView.getListDataFail(classListSendObjectBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getOTOList(final boolean isLoadMore, String name, String entry) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            params.put("claname", name);
        }
        params.put("pageSize", "20");
        otoPageNo = nextPageNo(otoPageNo, isLoadMore);
        params.put("pageNo", String.valueOf(otoPageNo));
        if (TextUtils.equals(entry, "04")) {
            params.put("onlineStudy", "01");
        }
        model.findOTOList(params, new CommonCallback<OTOListSendObjectBean>() {
            @Override
            public void onError(String error) {
                if (mOTOListView.isViewFinished()) {
                    return;
                }

                mOTOListView.getListDataFail(error);
            }

            @Override
            public void onSuccess(OTOListSendObjectBean otoListSendObjectBean) {
                if (mOTOListView.isViewFinished()) {
                    return;
                }

                if (otoListSendObjectBean.isSucceed()) {
                    List<OTOListSendObjectBean.DataBean> data = otoListSendObjectBean.data;
                    if (null != data && data.size() > 0) {
                       mOTOListView.getListDataSuccess(otoListSendObjectBean.data, isLoadMore);
                    } else {
                        mOTOListView.noData();
                    }

                    mOTOListView.noMoreData(
                            otoListSendObjectBean.getPager().getCurrentPage()
                                    >= otoListSendObjectBean.getPager().getTotalPages());
                } else {
                    mOTOListView.getListDataFail(otoListSendObjectBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getObjectNum(String entry) {
        // Entry "04" uses the online-lesson count request and every other entry uses the general
        // one. Both pass teacher, student and potential counts in that order.
        if (TextUtils.equals(entry, "04"))
            model.findObjectNumOnlineLesson(new CommonCallback<NoticeObjectNum>() {
                @Override
                public void onError(String error) {
                    // An error shows all three counts as zero rather than an error message.
                    mSendObjectView.setObjectNum(0, 0, 0);
                }

                @Override
                public void onSuccess(NoticeObjectNum noticeObjectNum) {
                    mSendObjectView.setObjectNum(noticeObjectNum.teNum, noticeObjectNum.stNum,noticeObjectNum.potentialNum);
                }
            });
        else
            model.findObjectNum(new CommonCallback<NoticeObjectNum>() {
                @Override
                public void onError(String error) {
                    mSendObjectView.setObjectNum(0, 0, 0);
                }

                @Override
                public void onSuccess(NoticeObjectNum noticeObjectNum) {
                    mSendObjectView.setObjectNum(noticeObjectNum.teNum, noticeObjectNum.stNum,noticeObjectNum.potentialNum);
                }
            });
    }

    @Override
    public void getPotentialList(final boolean isLoadMore, String studentStatus, String name, String entry) {
        Map<String, String> params = new HashMap<>();
        // Org managers filter by the current org id and other users by their own uid as followuid,
        // both read from the UserRepository singleton.
        if (UserRepository.getInstance().isOrgManager()) {
            params.put("orgid", UserRepository.getInstance().getCurrentOId());
        } else {
            params.put("followuid", UserRepository.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(studentStatus)) {
            params.put("studentstatus", studentStatus);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("ename", name);
        }
        // Only entry "01" adds number=00. The name filter uses the key "ename" here.
        if (TextUtils.equals(entry, "01")) {
            params.put("number", "00");
        }

        params.put("pageSize", "20");
        potentialPageNo = nextPageNo(potentialPageNo, isLoadMore);
        params.put("pageNo", String.valueOf(potentialPageNo));

        model.findPotentialList(params, new CommonCallback<EnrollManageStudentsBean>() {
            @Override
            public void onError(String error) {
                if (mPotentialListView.isViewFinished())
                    return;
                mPotentialListView.getListDataFail(error);
            }

            @Override
            public void onSuccess(EnrollManageStudentsBean enrollManageStudentsBean) {
                if (mPotentialListView.isViewFinished())
                    return;
                if (enrollManageStudentsBean.isSucceed()) {
                    // This response carries its rows in list rather than data.
                    List<EnrollManageStudentsBean.ListBean> list = enrollManageStudentsBean.list;
                    if (null != list && list.size() > 0) {
                        mPotentialListView.getListDataSuccess(enrollManageStudentsBean.list, isLoadMore);
                    }else{
                        mPotentialListView.noData();
                    }
                    mPotentialListView.noMoreData(enrollManageStudentsBean.getPager().getCurrentPage()
                            >= enrollManageStudentsBean.getPager().getTotalPages());
                } else {
                    mPotentialListView.getListDataFail(enrollManageStudentsBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getStudentList(final boolean isLoadMore, String name, String entry) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (!TextUtils.equals(entry, "01")) {
            params.put("smsEntry", "01");
        }
        if (TextUtils.equals(entry, "03")) {
            params.put("homework", "01");
        }
        if (TextUtils.equals(entry, "04")) {
            params.put("onlineStudy", "01");
        }
        params.put("pageSize", "20");
        // The counter moves before the request, so the callbacks can undo it with pageNo--.
        params.put("pageNo", advancePageNo(isLoadMore));
        model.findStudentList(params, new CommonCallback<StudentListSendOjectBean>() {
            @Override
            public void onError(String error) {
                if (mStuListView.isViewFinished()) {
                    return;
                }

                // Rolls back the advance. For example, with pageNo at 2 a failed load-more asks
                // for page 3 and drops back to 2, so the next load-more asks for 3 again. A failed
                // refresh leaves 0, and the next load-more then asks for page 1.
                pageNo--;
                mStuListView.getListDataFail(error);
            }

            @Override
            public void onSuccess(StudentListSendOjectBean studentListSendOjectBean) {
                if (mStuListView.isViewFinished()) {
                    return;
                }
                // A null response returns without a message and without rolling back pageNo.
                if (studentListSendOjectBean == null) {
                    return;
                }

                // Runs before the success check and only when a pager is present, so a failed
                // response that still carries a pager also updates the no-more-data state.
                if (null != studentListSendOjectBean.pager)
                    mStuListView.noMoreData(studentListSendOjectBean.getPager().getCurrentPage()
                            >= studentListSendOjectBean.getPager().getTotalPages());

                if (studentListSendOjectBean.isSucceed()) {
                    List<StudentListSendOjectBean.DataBean> data = studentListSendOjectBean.data;
                    if (data != null && data.size() > 0) {
                        mStuListView.getListDataSuccess(studentListSendOjectBean.data, isLoadMore);
                    } else {
                        mStuListView.noData();
                    }

                } else {
                    // Prefixing "" turns a null errmsg into the text "null", so contains() cannot
                    // throw. Messages containing the 页码 text are not shown, but the counter is
                    // still rolled back.
                    String errMsg = "" + studentListSendOjectBean.errmsg;
                    if (!errMsg.contains("页码")) {
                        mStuListView.getListDataFail(studentListSendOjectBean.errmsg);
                    }
                    pageNo--;
                }
            }
        });
    }

    @Override
    public void getTeacherList(final boolean isLoadMore, String name) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        params.put("pageSize", "20");
        // Like the class and OTO counters, this is set before the request and not rolled back on
        // failure.
        teacherPageNo = nextPageNo(teacherPageNo, isLoadMore);
        params.put("pageNo", String.valueOf(teacherPageNo));
        model.findTeacherList(params, new CommonCallback<TeacherListSendObjectBean>() {
            @Override
            public void onError(String error) {
                if (mTeacherListView.isViewFinished()) {
                    return;
                }

                mTeacherListView.getListDataFail(error);
            }

            @Override
            public void onSuccess(TeacherListSendObjectBean teacherListSendObjectBean) {
                if (mTeacherListView.isViewFinished()) {
                    return;
                }

                if (teacherListSendObjectBean.isSucceed()) {
                    List<TeacherListSendObjectBean.DataBean> data = teacherListSendObjectBean.data;
                    if (null != data && data.size() > 0) {
                        mTeacherListView.getListDataSuccess(teacherListSendObjectBean.data, isLoadMore);
                    } else {
                        mTeacherListView.noData();
                    }

                    mTeacherListView.noMoreData(
                            teacherListSendObjectBean.getPager().getCurrentPage()
                                    >= teacherListSendObjectBean.getPager().getTotalPages());
                } else {
                    mTeacherListView.getListDataFail(teacherListSendObjectBean.errmsg);
                }
            }
        });
    }

    /**
     * Moves the single pageNo counter and returns it as the request value. A refresh resets it to
     * 1 and each load-more adds 1, so refresh, load-more, load-more sends "1", "2", "3". The
     * student list uses this counter; the other paged lists keep their own.
     */
    protected String advancePageNo(boolean isLoadMore) {
        if (isLoadMore) {
            this.pageNo++;
        } else {
            this.pageNo = 1;
        }

        return String.valueOf(this.pageNo);
    }

    /**
     * Returns the page to request without changing any field, so each caller stores the result
     * itself. For example, current 2 gives 3 on load-more and 1 on refresh. A load-more before any
     * refresh starts from the field default 0 and asks for page 1.
     */
    private static int nextPageNo(int current, boolean isLoadMore) {
        return isLoadMore ? current + 1 : 1;
    }

    /**
     * Each overload fills one view field, and the overload is chosen by the argument's declared
     * type. One presenter can serve several views at once, since each view has its own field.
     */
    public void setView(SendObjectContract.StuListView stuListView) {
        mStuListView = stuListView;
    }

    public void setView(SendObjectContract.TeacherListView teacherListView) {
        mTeacherListView = teacherListView;
    }

    public void setView(SendObjectContract.ClassListView classListView) {
        mClassListView = classListView;
    }

    public void setView(SendObjectContract.OTOListView otoListView) {
        mOTOListView = otoListView;
    }

    public void setView(SendObjectContract.SendObjectView sendObjectView) {
        mSendObjectView = sendObjectView;
    }

    public void setView(SendObjectContract.PotentialListView listView) {
        mPotentialListView = listView;
    }
}
