/*
 * Loads the lists used to set up a course schedule (teachers, addresses, courses and classes), and
 * deletes or edits single entries, reporting each result to the view. All requests go through one
 * model instance created with the presenter. getDataList chooses a loader by a numeric type. Each
 * loader calls noData and then getListDataFail on a transport error or a server failure. The
 * delete methods pass the caller's list position back through deleteSuccess, and every callback
 * stops early once the view is finished.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CourseScheduleAddressListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleClassListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleCourseListBean;
import com.brarerio.android.vgbox.bean.CourseScheduleTeacherListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetCourseScheduleNormalConditionModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.IGetCourseScheduleNormalConditionModel;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;

import java.util.List;

public class GetCourseScheduleNormalConditionPresenter extends BaseMvpPresenter<OrgCourseScheduleContract.GetCourseScheduleNormalConditionView> implements OrgCourseScheduleContract.GetCourseScheduleNormalConditionPresenter {

    /**
     * A single model instance is created with the presenter and serves every list, delete and edit
     * request it makes.
     */
    IGetCourseScheduleNormalConditionModel model = new GetCourseScheduleNormalConditionModelImpl();

    public GetCourseScheduleNormalConditionPresenter(BaseView view) {
        super(view);
    }

    private void getClassList(){
        // Unlike the address and course loaders, a successful reply here is passed to
        // getClassListSuccess as it is, with no check for a null or empty list.
        model.getClassList(new CommonCallback<CourseScheduleClassListBean>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished())return;
                view.noData();
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(CourseScheduleClassListBean data) {
                if(view.isViewFinished())return;
                if(data.isSucceed()) {
                    view.getClassListSuccess(data.data);
                }else{
                    view.noData();
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteClass(String tchid, final int position) {
        // The position is not sent to the server. It is only handed back to deleteSuccess so the
        // view knows which entry the result belongs to; a failure reports only the message.
        model.deleteClass(tchid, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) return;
                view.deleteFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) return;
                if (data.isSucceed()) {
                    view.deleteSuccess(position);
                } else {
                    view.deleteFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteClassroom(final int position) {
        // Only the classroom delete and the classroom edit turn loading on and off. The other
        // deletes run without it.
        view.showLoading(true);
        // The classroom id comes from the view rather than from a parameter, so the view must hold
        // the right crid before this is called.
        model.deleteClassRoom(view.getCrid(), new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                view.deleteFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                if (data.isSucceed()) {
                    view.deleteSuccess(position);
                } else {
                    // Server failures here report errDetailMsg rather than errmsg, the same as the
                    // classroom edit and unlike the other deletes.
                    view.deleteFailed(data.errDetailMsg);
                }
            }
        });
    }

    @Override
    public void deleteCourse(String sdcid, final int position) {
        model.deleteCourse(sdcid, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) return;
                view.deleteFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) return;
                if (data.isSucceed()) {
                    view.deleteSuccess(position);
                } else {
                    view.deleteFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteStu(final int position,String ebid ,String tchid, String sdcid, String stuid) {
        // The model takes its arguments in a different order from this method: ebid, stuid, tchid,
        // sdcid. So stuid, the last parameter here, moves to second place.
        model.deleteStu(ebid, stuid, tchid, sdcid, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if (view.isViewFinished()) return;
                view.deleteFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) return;
                if (data.isSucceed()) {
                    view.deleteSuccess(position);
                } else {
                    view.deleteFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteTeacher(final int position, String tcid) {
        model.deleteTea(tcid, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                    if (view.isViewFinished()) return;
                    view.deleteFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (view.isViewFinished()) return;
                if (data.isSucceed()) {
                    view.deleteSuccess(position);
                } else {
                    view.deleteFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void editClassroom() {
        view.showLoading(true);
        // The classroom id, name, size and backup text are all read from the view at call time.
        // Whether the model adds or edits is decided inside addOrEditClassRoom from these values.
        model.addOrEditClassRoom(view.getCrid(), view.getClassRoomName(), view.getClassRoomSize(), view.getBackUp(), new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished())return;
                view.showLoading(false);
                view.addFailed(msg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(view.isViewFinished())return;
                view.showLoading(false);
                if(data.isSucceed()){
                    // Success calls addSuccess, which is the same callback whether the request
                    // added a classroom or edited one.
                    view.addSuccess();
                }else {
                    view.addFailed(data.errDetailMsg);
                }
            }
        });
    }

    public void getAddressList(){
        model.getAddressList(new CommonCallback<CourseScheduleAddressListBean>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished())return;
                view.noData();
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(CourseScheduleAddressListBean data) {
                if(view.isViewFinished())return;
                if(data.isSucceed()) {
                    List<CourseScheduleAddressListBean.ListBean> list = data.list;
                    // A successful reply with a null or empty list counts as no data and shows no
                    // error message. For example, zero addresses calls only noData, while two
                    // addresses are passed to getAddressListSuccess.
                    if(list!=null && list.size()>0) {
                        view.getAddressListSuccess(data.list);
                    }else{
                        view.noData();
                    }
                }else{
                    view.noData();
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }

    public void getCourseList(){
        model.getCourseList(new CommonCallback<CourseScheduleCourseListBean>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished())return;
                view.noData();
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(CourseScheduleCourseListBean data) {
                if(view.isViewFinished())return;
                if(data.isSucceed()) {
                    List<CourseScheduleCourseListBean.DataBean> list = data.data;
                    // The same empty check applies here: a successful reply with no courses calls
                    // only noData and never reaches getCourseListSuccess.
                    if(list!=null && list.size()>0) {
                        view.getCourseListSuccess(data.data);
                    }else{
                        view.noData();
                    }
                }else{
                    view.noData();
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void getDataList(int type) {
        // Type 0 loads teachers, 1 addresses, 2 courses and 4 classes. Type 3 or any other value
        // falls through every branch, so nothing is requested and the view gets no callback.
        if(type==0){
            getTeacherList();
        }else if(1==type){
            getAddressList();
        }else if(2==type){
            getCourseList();
        }else if(4==type){
            getClassList();
        }
    }

    public void getTeacherList(){
        // The teacher list is requested for the course id the view supplies. As with the class
        // list, a successful reply is passed on without checking whether its data is empty.
        model.getTeacherList(view.getCourseId(), new CommonCallback<CourseScheduleTeacherListBean>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished())return;
                view.noData();
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(CourseScheduleTeacherListBean data) {
                if(view.isViewFinished())return;
                if(data.isSucceed()) {
                    view.getTeacherListSuccess(data.data);
                }else{
                    view.noData();
                    view.getListDataFail(data.errmsg);
                }
            }
        });
    }
}
