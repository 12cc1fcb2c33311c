/*
 * Sends two server requests for the teacher list, one saving the display order and one deleting a
 * teacher, and turns each asynchronous reply into calls on the view. Every callback first asks the
 * view whether it has finished and stops if so, so nothing touches a closed screen. Only deletion
 * shows and hides the progress HUD, while saving the order reports through toasts alone.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.data.datasource.ChangeTeacherQueueDataSource;
import com.brarerio.android.vgbox.data.datasource.EditorAddTeacherDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class ToturIntroducePresenter extends BaseMvpPresenter<ToturIntroduceContract.View> implements ToturIntroduceContract.Presenter {
    /**
     * Created once in the constructor and reused for every order save.
     */
    private ChangeTeacherQueueDataSource dataSource;

    public ToturIntroducePresenter(ToturIntroduceContract.View view) {
        super(view);
        dataSource = new ChangeTeacherQueueDataSource();
    }

    @Override
    public void changeTeacherQueue(List<EditTeacherListBean.ListBean> data, String orgId) {
        //逐个添加ID
        List<String> idsList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Ids are taken in the list's current order, so the caller must pass the list as
            // rearranged on screen.
            idsList.add(String.valueOf(data.get(i).rteaid));
        }
        //列表反转一下
        Collections.reverse(idsList);

        String ids = CommonUtil.listToString(idsList);

        dataSource.changeTeacherQueue(ids, orgId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (view.isViewFinish()) {
                    return;
                }

                BaseResponseBean bean = response.body();

                if (bean == null) {
                    // A reply with no body ends here with no toast.
                    return;
                }

                if (bean.isSucceed()) {
                    view.toastMsg("保存排序成功");
                } else {
                    // The server's error message is appended directly to the failure text.
                    view.toastMsg("保存失败" + bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (view.isViewFinish()) {
                    return;
                }

                // Any transport failure gets the same network-unavailable message, whatever the
                // throwable.
                view.toastMsg("当前网络不可用，请检查网络设置");
            }
        });
    }

    @Override
    public void deleteTeacher(String orgId, String teacherId) {
        // Shown before the request. Both callbacks dismiss it unless the view has already
        // finished.
        view.showHud();
        EditorAddTeacherDataSource mdataSource = new EditorAddTeacherDataSource();
        mdataSource.deleteTeacher(orgId, teacherId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if(view.isViewFinish()){
                    return;
                }

                // Dismissed before the null-body check so an empty reply still hides the HUD.
                view.dismissHud();

                BaseResponseBean bean = response.body();

                if (bean == null) {
                    return;
                }

                if (bean.isSucceed()) {
                    view.toastMsg("删除成功");
                    // The view updates its list only after the server confirms the delete.
                    view.setDeleteVIew();
                } else {
                    view.toastMsg(bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if(view.isViewFinish()){
                    return;
                }

                view.dismissHud();
                view.toastMsg("当前网络不可用，请检查网络设置");
            }
        });
    }
}
