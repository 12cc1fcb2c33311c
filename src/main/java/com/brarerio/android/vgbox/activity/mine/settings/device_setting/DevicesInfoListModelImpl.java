/*
 * Wraps three requests of DeviceInfoListApi: fetching the device list, removing a device and
 * renaming one. Each result goes to a CommonCallback. Every method subscribes to the API
 * observable through RxUtils.addSubscription with a BaseSubscriber. Both a failure reported by the
 * subscriber and a response whose isSucceed() is false end in callback.onError, so the presenter
 * has one error path to handle.
 */
package com.brarerio.android.vgbox.activity.mine.settings.device_setting;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.DeviceInfoListApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.DevicesInfoListResponse;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

class DevicesInfoListModelImpl implements DevicesSettingContact.DevicesModel {

    /**
     * Built once in the constructor and shared by all three request methods.
     */
    DeviceInfoListApi deviceInfoListApi;

    public DevicesInfoListModelImpl() {
        deviceInfoListApi = RequestUtils.createService(DeviceInfoListApi.class);
    }

    @Override
    public void getDevicesInfoList(final CommonCallback<DevicesInfoListResponse> callback) {
        // All three methods build this tag from the same prefix plus the UserRepository suffix, so
        // their subscriptions carry identical tags.
        String uniqueRequestTag = "appDeleteDeviceManagement" + UserRepository.getInstance().getCacheKeySuffix();

        RxUtils.addSubscription(
                deviceInfoListApi.queryDevicesList(),
                new BaseSubscriber<DevicesInfoListResponse>(uniqueRequestTag) {
                    @Override
                    public void onFailure(String desc) {
                        callback.onError(desc);
                    }

                    @Override
                    public void onSuccess(DevicesInfoListResponse data) {
                        // A response can arrive and still report failure; then its errmsg is
                        // passed to onError instead of the response object going to onSuccess.
                        if (data.isSucceed()) {
                            callback.onSuccess(data);
                        } else {
                            callback.onError(data.errmsg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void removeDevice(String id, final CommonCallback<ResponseData> callback) {
        // The presenter's delete supplies this id, and the activity passes the device's deviceimei
        // there, not its id field.
        String uniqueRequestTag = "appDeleteDeviceManagement" + UserRepository.getInstance().getCacheKeySuffix();

        RxUtils.addSubscription(
                deviceInfoListApi.removeDevice(id),
                new BaseSubscriber<ResponseData>(uniqueRequestTag) {
                    @Override
                    public void onFailure(String desc) {
                        callback.onError(desc);
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        if (data.isSucceed()) {
                            callback.onSuccess(data);
                        } else {
                            callback.onError(data.errmsg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void renameDevice(String name, String id, final CommonCallback<ResponseData> callback) {
        String uniqueRequestTag = "appDeleteDeviceManagement" + UserRepository.getInstance().getCacheKeySuffix();

        // The parameters arrive as (name, id), but the API call takes them as (id, name); keep
        // this order in step if either signature changes.
        RxUtils.addSubscription(
                deviceInfoListApi.renameDevice(id, name),
                new BaseSubscriber<ResponseData>(uniqueRequestTag) {
                    @Override
                    public void onFailure(String desc) {
                        callback.onError(desc);
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        if (data.isSucceed()) {
                            callback.onSuccess(data);
                        } else {
                            callback.onError(data.errmsg);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
