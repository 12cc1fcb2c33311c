/*
 * Fetches one class's student list from `ManageServiceApi` and turns the result into a
 * `CommonCallback`. `onSuccess` is called only when the response is marked succeeded and carries
 * non-null data. A response failing either check goes to `onError` with its `errmsg`. A request
 * failure also goes to `onError`, with the subscriber's message.
 */
package com.brarerio.android.vgbox.activity.mine.settings.instruction_student_list;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ManageServiceApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.InstructionsStuBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class InstructionStudentListBiz implements InstructionStudentListContact.IInstructionStudentBiz{
    /**
     * The service is created once per instance, when the instance is constructed.
     */
    private ManageServiceApi api = RequestUtils.createService(ManageServiceApi.class);

    @Override
    public void getStudentList(Map map, CommonCallback<InstructionsStuBean> callback) {
        String key = "code/appfindStudentListView"+UserRepository.getInstance().getCacheKeySuffix();
        // The caller's map supplies the request parameters; the presenter puts `orgid` and `claid`
        // in it.
        RxUtils.addSubscription(api.appfindParentListByClaid(map), new BaseSubscriber<InstructionsStuBean>(key) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(InstructionsStuBean data) {
                if(data.isSucceed()&&data.getData()!=null) {
                    callback.onSuccess(data);
                }else {
                    callback.onError(data.errmsg);
                }
            }

            @Override
            public void onFinish() {
            }

        });

    }
}
