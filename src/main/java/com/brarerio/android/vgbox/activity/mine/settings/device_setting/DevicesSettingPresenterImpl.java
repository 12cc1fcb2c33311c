/*
 * Presenter for the device-settings screen: turns view requests into DevicesModel calls and maps
 * each callback onto the view. Every outcome first hides the progress HUD, then reports to
 * listView, the view held by BaseListPresenter. delete and rename show the HUD themselves. refresh
 * does not, since the activity shows it before the first load.
 */
package com.brarerio.android.vgbox.activity.mine.settings.device_setting;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.DevicesInfoListResponse;
import com.brarerio.android.vgbox.bean.ResponseData;

class DevicesSettingPresenterImpl extends BaseListPresenter<DevicesSettingContact.DevicesSettingView> implements DevicesSettingContact.DevicesSettingPresenter{

    private static final String TAG = "DevicesSettingPresenterImpl";

    /**
     * Each presenter creates its own model instance at construction.
     */
    DevicesSettingContact.DevicesModel model = new DevicesInfoListModelImpl();

    public DevicesSettingPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public void refresh() {
        model.getDevicesInfoList(new CommonCallback<DevicesInfoListResponse>() {
            @Override
            public void onError(String msg) {
                listView.showLoading(false);
                listView.getListDataFail(msg);
            }

            @Override
            public void onSuccess(DevicesInfoListResponse data) {
                listView.showLoading(false);
                // haveMore is always false because the whole device list comes from one request.
                listView.getListDataSuccess(data.devices,false);
            }
        });

    }

    @Override
    public void delete(final int position, String devicename) {
        listView.showLoading(true);
        model.removeDevice(devicename, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                Debug.log(TAG, "删除失败\n" + msg);
                listView.showLoading(false);
                listView.deletefailed();
            }

            @Override
            public void onSuccess(ResponseData data) {
                listView.showLoading(false);
                listView.deleteSuccess(position);
            }
        });
    }

    @Override
    public void rename(final int position, String id, final String name) {
        listView.showLoading(true);
        model.renameDevice(name, id, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                Debug.log(TAG, "删除失败\n" + msg);
                listView.showLoading(false);
                listView.renameFailed();
            }

            @Override
            public void onSuccess(ResponseData data) {
                listView.showLoading(false);
                // Reports the name that was sent, which the activity's rename dialog has already
                // trimmed.
                listView.renameSuccess(position,name);
            }
        });
    }
}
