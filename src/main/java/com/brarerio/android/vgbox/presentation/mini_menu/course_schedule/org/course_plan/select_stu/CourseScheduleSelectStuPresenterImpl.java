/*
 * Loads the student list in pages and deletes students on behalf of the view. A refresh first
 * requests the uncomplete and unallot student lists, then the regular page, and hands the view one
 * list with uncomplete rows first, unallot rows next and the page's rows last. Load more requests
 * only the next regular page. currentPage, inherited from BaseListPresenter, is updated before
 * each request and stepped back after a failed one. Delete results go back with the position the
 * view passed in.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_stu;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseScheduleSelectStuListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCourseScheduleNormalConditionModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.remind_select.SelectRemindObjContact;
import com.brarerio.android.vgbox.presentation.remind_select.SelectRemindObjModel;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseScheduleSelectStuPresenterImpl extends BaseListPresenter<OrgCourseScheduleContract.CoursePlanSelectStuView> implements OrgCourseScheduleContract.CoursePlanSelectStuPresenter {

    public static final String TAG = "CourseScheduleSelectStuPresenterImpl";
    private SelectRemindObjContact.SelectRemindObjModel model;
    private GetCourseScheduleNormalConditionModelImpl courseScheduleNormalConditionModel;

    public CourseScheduleSelectStuPresenterImpl(BaseView baseView) {
        super(baseView);
        // Both models are created once and reused for every list request.
        this.model = new SelectRemindObjModel();
        this.courseScheduleNormalConditionModel = new GetCourseScheduleNormalConditionModelImpl();
    }

    private HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageSize", 35 + "");
        // Reads currentPage when the parameters are built, so updatePageNumber must run before
        // loadFormalStuData.
        params.put("pageNo", currentPage + "");
        params.put("ctflg", "00");
        return params;
    }

    @Override
    public void deleteStu(final int position, String stid, String claid, String courseid, String mobile) {
        // Errors reach the view without a finishing check, while success checks first.
        new GetCourseScheduleNormalConditionModelImpl().deleteStu(stid, mobile, claid, courseid, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String error) {
                view.deleteFailed(error);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) {
                    return;
                }
                if (data.isSucceed()) {
                    // The position is echoed back unchanged; the view uses it to look up the row
                    // it recorded.
                    view.deleteSuccess(position);
                } else {
                    view.deleteFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getListData(final boolean loadMore) {
        // Sets currentPage for this request before any parameters are built.
        updatePageNumber(loadMore);


        //如果不是加载更多，先获取未完成和未分配的学员，然后获取正式数据
        if (!loadMore) {
            // The extra lists are fetched only on refresh; a network error here ends the refresh
            // and the regular page is not requested.
            courseScheduleNormalConditionModel.getCustomStuList("", new CommonCallback<CourseScheduleSelectStuListBean>() {
                @Override
                public void onError(String error) {
                    view.getListDataFail(error);
                }

                @Override
                public void onSuccess(CourseScheduleSelectStuListBean data) {

                    List<SelectRemindStuList.DataBean> unallotStuList = new ArrayList<>();
                    List<SelectRemindStuList.DataBean> uncompleteStuList = new ArrayList<>();


                    // An unsuccessful response leaves both lists empty, and the regular page is
                    // still loaded.
                    if (data.isSucceed()) {
                        if (!CommonUtil.isListEmpty(data.uncompleteStuList)) {
                            for (SelectRemindStuList.DataBean dataBean : data.uncompleteStuList) {
                                // Flags each uncomplete row so it can be told apart once the lists
                                // are merged.
                                dataBean.isUnComplete = true;
                            }
                            uncompleteStuList.addAll(data.uncompleteStuList);
                        }

                        if (!CommonUtil.isListEmpty(data.unallotStuList)) {
                            unallotStuList.addAll(data.unallotStuList);
                        }
                    }

                    loadFormalStuData(unallotStuList, uncompleteStuList, loadMore);
                }
            });
        } else {
            // Null lists mean only the regular page's rows are sent to the view.
            loadFormalStuData(null, null, loadMore);
        }
    }

    public void loadFormalStuData(final List<SelectRemindStuList.DataBean> unallotStuList, final List<SelectRemindStuList.DataBean> uncompleteStuList, final boolean loadMore) {
        model.getRemindStuData(getParams(), new CommonCallback<SelectRemindStuList>() {
            @Override
            public void onError(String error) {
                setViewStatus(currentPage);
                //出错，则页码自减
                if (currentPage > 1) {
                    currentPage--;
                }
                view.getListDataFail(error);
            }

            @Override
            public void onSuccess(SelectRemindStuList data) {
                if (data.isSucceed()) {
                    List<SelectRemindStuList.DataBean> datas = new ArrayList<>();

                    // Merge order is uncomplete, then unallot, then the page's rows, so the extra
                    // rows appear at the top.
                    if (!CommonUtil.isListEmpty(uncompleteStuList)) {
                        datas.addAll(uncompleteStuList);
                    }

                    if (!CommonUtil.isListEmpty(unallotStuList)) {
                        datas.addAll(unallotStuList);
                    }

                    datas.addAll(data.getData());


                    view.getListDataSuccess(datas, loadMore);
                    // Example: a pager reporting page 3 of 3 tells the view there is no more data
                    // after the rows are shown.
                    if (data.getPager() != null && data.getPager().getCurrentPage() >= data.getPager().getTotalPages()) {
                        view.noMoreData();
                    }

                    // An empty merged list passes the page number to setViewStatus from the base
                    // class.
                    if (CommonUtil.isListEmpty(datas)) {
                        setViewStatus(currentPage);
                    }
                } else {
                    // An unsuccessful response is handled like a network error: status update,
                    // page step-back, then the error message.
                    setViewStatus(currentPage);
                    //出错，则页码自减
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }
}
