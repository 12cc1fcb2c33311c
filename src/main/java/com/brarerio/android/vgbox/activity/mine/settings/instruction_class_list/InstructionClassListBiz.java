/*
 * Fetches the class list for a request map through the management service and turns each reply
 * into one callback call. onSuccess is called only when the reply is marked as succeeded and
 * carries a non-null class list. Any other reply calls onError with the reply's errmsg, and a
 * request failure calls onError with the failure text.
 */
package com.brarerio.android.vgbox.activity.mine.settings.instruction_class_list;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ManageServiceApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.InstructionsClassBeans;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class InstructionClassListBiz implements InstructionContact.IInstructionClassBiz{

    private ManageServiceApi api;

    {
        // An instance initializer, so each new Biz builds its own service proxy.
        api = RequestUtils.createService(ManageServiceApi.class);
    }

    @Override
    public void getClassAndStuInfo(Map map, final CommonCallback<InstructionsClassBeans> commonCallback) {

        // The subscription tag joins a fixed name with the user's cache key suffix, so requests
        // for different users get different tags.
        String rxTag = "appClassesListView" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findInstructionClassList(map), new BaseSubscriber<InstructionsClassBeans>(rxTag) {
            @Override
            public void onFailure(String msg) {

                commonCallback.onError(msg);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(InstructionsClassBeans response) {

                if (response.isSucceed() && response.getClassList() != null) {
                    commonCallback.onSuccess(response);
                }else {
                    commonCallback.onError(response.errmsg);
                }
            }
        });
    }
}
