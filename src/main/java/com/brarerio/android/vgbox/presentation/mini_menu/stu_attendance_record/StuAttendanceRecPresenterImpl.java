/*
 * Loads three kinds of data for the student attendance screen through one model and passes the
 * results to the view. Two of the loads show cached data first: they build a key from the view's
 * parameters plus the user's cache suffix, deliver any cached object at once, then ask the model
 * for fresh data and cache and deliver it on success. One request can therefore call the view's
 * success method twice, first with cached data and then with fresh data. getStuAllIndentiesInfo
 * uses no cache and no loading indicator.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.im.base.CommonCallBack;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.AllOrgClassInfo;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.bean.OrgRelationStuInfo;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuAttendanceModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.OrderByStuContact;

import java.util.HashMap;

public class StuAttendanceRecPresenterImpl extends BaseMvpPresenter<StuAttendanceRecContact.StuAttendanceRecView> implements StuAttendanceRecContact.StuAttendanceRecPresenter{

    private OrderByStuContact.OrderByStuAttendanceModel orderByStuAttendanceModel;

    public StuAttendanceRecPresenterImpl(StuAttendanceRecContact.StuAttendanceRecView view) {
        super(view);
        // The presenter creates its own model and uses it for all three requests.
        this.orderByStuAttendanceModel = new OrderByStuAttendanceModelImpl();
    }


    @Override
    public void getStuAllIndentiesInfo() {
        orderByStuAttendanceModel.getStuAttendanceRec(new CommonCallback<OrgRelationStuInfo>() {
            @Override
            public void onError(String msg) {
                view.onGetAllStuInfoFailed(msg);
            }

            @Override
            public void onSuccess(OrgRelationStuInfo data) {
                view.onGetAllStuInfoSuccess(data.getStdInfo());
            }
        });
    }

    @Override
    public void getStuOrgClassesData() {
        // Without a systid nothing happens: no loading indicator and no callback.
        if (view.getSystid() == null)
            return;
        view.showLoading(true);
        // For example, systid "12" and flg "2" give "appMenuQueryOrgAndClaBySystid122" followed by
        // the user's suffix. The suffix keeps one user's cache separate from another's.
        String key = "appMenuQueryOrgAndClaBySystid"+view.getSystid()+view.getflg()+ UserRepository.getInstance().getCacheKeySuffix();
        AllOrgClassInfo classInfo = getCachedObject(MyApplication.getContext(), key, AllOrgClassInfo.class);
        // The loading indicator stays on while the cached data is shown, until the model answers.
        if (classInfo != null) {
            view.onGetStuOrgClassesDataSuccess(classInfo);
        }
        orderByStuAttendanceModel.getStuOrgClassesInfo(view.getflg(),view.getSystid(), new CommonCallback<AllOrgClassInfo>() {
            @Override
            public void onError(String msg) {
                // A failure hides the loading indicator and reports the error. Any cached data
                // already shown stays on screen.
                view.showLoading(false);
                view.onGetStuOrgClassesDataFailed(msg);
            }

            @Override
            public void onSuccess(AllOrgClassInfo data) {
                view.showLoading(false);
                // A fresh response replaces the cached copy under the same key before the view
                // gets it.
                cacheObject(MyApplication.getContext(),key,data);
                view.onGetStuOrgClassesDataSuccess(data);
            }
        });
    }

    @Override
    public void requestData() {

        HashMap<String, String> map = new HashMap<>();
        // stid is required. Without it the method returns before showing the loading indicator or
        // touching the cache.
        if (view.getStid() == null)
            return;
        else
            map.put("stid", view.getStid());

        // Optional parameters go into the map only when non-null, so the request carries only the
        // keys the view provides.
        if (view.getStPhone() != null)
            map.put("stphone", view.getStPhone());

        if (view.getClaid() != null)
            map.put("claid", view.getClaid());

        if (view.getOrgid() != null)
            map.put("orgid", view.getOrgid());

        if (view.getflg() != null)
            map.put("flg", view.getflg());

        if (view.getSystid() != null)
            map.put("systid", view.getSystid());

        view.showLoading(true);

        // The key uses stid, phone, class, systid, org, flg and the user's cache suffix. A null part
        // appears as "null" through string concatenation.
        String key = "appFindStudentInfo" + view.getStid() + view.getStPhone() + view.getClaid() + view.getSystid()+view.getOrgid()+view.getflg()+ UserRepository.getInstance().getCacheKeySuffix();

        AttendanceRecStuInfo stuInfo = getCachedObject(MyApplication.getContext(), key, AttendanceRecStuInfo.class);

        if (stuInfo != null) {
            view.onGetStuInfoSuccess(stuInfo);
        }

        // This model call takes the single-method CommonCallBack, which reports success and
        // failure through onResult.
        orderByStuAttendanceModel.getStuInfo(map, new CommonCallBack<AttendanceRecStuInfo>() {
            @Override
            public void onResult(boolean success, AttendanceRecStuInfo attendanceRecStuInfo, String msg) {
                // A success with null data counts as a failure. It reports msg and is never
                // written to the cache, so an earlier cached copy stays in place.
                if (success && attendanceRecStuInfo.getData() != null) {
                    view.showLoading(false);
                    view.onGetStuInfoSuccess(attendanceRecStuInfo);
                    cacheObject(MyApplication.getContext(),key,attendanceRecStuInfo);
                } else {
                    view.showLoading(false);
                    view.onGetStuInfoFailed(msg);
                }

            }
        });
    }

}
