/*
 * Loads student data for the student info screen through one attendance model and hands the
 * results to the view. Each request reads its inputs from the view's getters and reports back
 * through the view's success or failure callbacks. When a cache entry exists, the identity list is
 * shown from this per-user cache first. It is then refreshed from the network, and the fresh
 * result is written back to the cache.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_class_image;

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

public class StuInfoPresenterImpl extends BaseMvpPresenter<StuMiniMenuInfoContact.StuInfoView>
     implements StuMiniMenuInfoContact.StuInfoPresenter{

    /**
     * One model instance serves all three requests of this presenter.
     */
    private OrderByStuContact.OrderByStuAttendanceModel orderByStuAttendanceModel = new OrderByStuAttendanceModelImpl();

    public StuInfoPresenterImpl(StuMiniMenuInfoContact.StuInfoView view) {
        super(view);
    }

    /**
     * The fixed prefix plus the user's suffix keeps each user's cached list separate.
     */
    @Override

    public void getStuAllIndentiesInfo() {

        final String cacheKey = "appFindStdHousesRecord"+UserRepository.getInstance().getCacheKeySuffix();
        OrgRelationStuInfo cachedInfo = getCachedObject(MyApplication.getContext(), cacheKey, OrgRelationStuInfo.class);
        // A cache hit is delivered at once, so the view can get this list and then the fresh one
        // from onSuccess. On error the view keeps the cached list and only receives the message.
        if (cachedInfo != null ) {

            view.getCacheSuccess(cachedInfo.getStdInfo());
        }

        orderByStuAttendanceModel.getStuAttendanceRec(new CommonCallback<OrgRelationStuInfo>() {
            @Override
            public void onSuccess(OrgRelationStuInfo datas) {
                view.onGetAllStuInfoSuccess(datas.getStdInfo());
                cacheObject(MyApplication.getContext(), cacheKey, datas);
            }

            @Override
            public void onError(String msg) {
                view.onGetAllStuInfoFailed(msg);
            }
        });
    }

    /**
     * stid is required; without it no request is made and the view gets no callback. The other ids
     * are added only when non-null: for stid S1, orgid O2 and the rest null, params hold just stid
     * and orgid.
     */
    @Override
    public void getStuClassAndCourseData() {
        HashMap<String, String> params = new HashMap();
        if (view.getStid()== null)
            return;
        params.put("stid", view.getStid());
        if(view.getStPhone() != null){
            params.put("stphone", view.getStPhone());
        }
        if(view.getClaid() != null){
            params.put("claid", view.getClaid());
        }
        if (view.getOrgid() != null){
            params.put("orgid", view.getOrgid());
        }
        if (view.getflg() != null){
            params.put("flg", view.getflg());
        }
        if (view.getSystid() != null){
            params.put("systid", view.getSystid());
        }
    orderByStuAttendanceModel.getStuInfo(params, new CommonCallBack<AttendanceRecStuInfo>() {
        @Override
        public void onResult(boolean success, AttendanceRecStuInfo result, String msg) {
            // A reported success that carries no data still goes to the failure callback with msg.
            if( success &&result.getData() !=null)
            {
                view.onGetStuInfoSuccess(result);
            }else {
                view.onGetStuInfoFailed(msg);
            }
        }
    });
    }

    @Override
    public void getStuOrgClassesData() {
        HashMap<String, String> params = new HashMap();
        // Without a systid there is no request and no loading indicator. Otherwise loading is
        // shown here and hidden on both callback paths before the result is passed on.
        if(view.getSystid() == null){
            return;
        }
        view.showLoading(true);
        orderByStuAttendanceModel.getStuOrgClassesInfo(view.getflg(), view.getSystid(), new CommonCallback<AllOrgClassInfo>() {
            @Override
            public void onSuccess(AllOrgClassInfo datas) {
                view.showLoading(false);
                view.onGetStuOrgClassesDataSuccess(datas);

            }

            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.onGetStuOrgClassesDataFailed(msg);
            }
        });
    }
}
