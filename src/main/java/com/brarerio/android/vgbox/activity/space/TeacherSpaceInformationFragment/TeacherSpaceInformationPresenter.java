/*
 * Turns the view's uid and orgid, plus the auth id from UserRepository, into request maps for
 * MySpaceDataSource. It subscribes with an Rx Subscriber and forwards each result or error back to
 * the view. getInfo and getRemark are independent of each other, each call issues its own request,
 * and nothing is cached here.
 */
package com.brarerio.android.vgbox.activity.space.TeacherSpaceInformationFragment;

import android.content.Context;

import com.brarerio.android.vgbox.bean.ZoneTeacherInfoBean;
import com.brarerio.android.vgbox.bean.ZoneTeacherStuRemarkBean;
import com.brarerio.android.vgbox.data.datasource.MySpaceDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 个人空间-老师信息部分Presenter
 */
public class TeacherSpaceInformationPresenter implements TeacherSpaceInformationContact.Presenter {
    private TeacherSpaceInformationContact.View view;
    private MySpaceDataSource dataSource;
    private Context context;
    public TeacherSpaceInformationPresenter(TeacherSpaceInformationContact.View view){
        this.view = view;
        dataSource = new MySpaceDataSource();
    }
    @Override
    public void getInfo() {
        //获取老师基本信息
        Map<String,String> map = new HashMap<>();
        // uid and orgid are read from the view at call time. The fragment sets them in
        // initPageData before it calls either method.
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("uid",view.getUid());
        map.put("orgid",view.getOrgid());

        dataSource.getZoneTeacherInfo(map, new Subscriber<ZoneTeacherInfoBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                // A failure makes the list visible again and dismisses the progress overlay.
                view.getDataFail();
            }
            @Override
            public void onNext(ZoneTeacherInfoBean bean) {
                // Only the nested teacher-info object goes to the view, not the whole response
                // bean.
                view.getInfoSuccess(bean.getTeacherInfo());
            }
        });
    }

    @Override
    public void getRemark() {
        //请求学生评价
        Map<String,String> map = new HashMap<>();
        map.put("authId",UserRepository.getInstance().getAuthId());
        map.put("uid",view.getUid());
        map.put("orgid",view.getOrgid());
        dataSource.getZoneStuRemark(map, new Subscriber<ZoneTeacherStuRemarkBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both requests report failure through the same getDataFail, so the view cannot
                // tell which one failed.
                view.getDataFail();
            }

            @Override
            public void onNext(ZoneTeacherStuRemarkBean bean) {
                // The whole bean is passed on, and the fragment copies its count and remark list
                // into its own instance.
                view.getRemarkSuccess(bean);
            }
        });
    }
}
