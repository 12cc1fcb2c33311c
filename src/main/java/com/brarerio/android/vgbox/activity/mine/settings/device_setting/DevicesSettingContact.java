/*
 * Groups the three interfaces of the device-settings screen: the view the presenter reports to,
 * the presenter the activity drives, and the model that sends the requests.
 */
package com.brarerio.android.vgbox.activity.mine.settings.device_setting;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.DevicesInfoListResponse;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.List;

public class DevicesSettingContact {

    public interface DevicesSettingView extends BaseListView<DevicesSettingPresenter, List<DevicesInfoListResponse.DataBean>> {

        void deleteSuccess(int position);

        void deletefailed();

        void renameSuccess(int position, String devicealias);

        void renameFailed();
    }

    public interface DevicesSettingPresenter {

        /**
         * The activity passes the device's deviceimei as devicename, and the presenter forwards it
         * to removeDevice.
         */
        void delete(int position, String devicename);

        void refresh();

        /**
         * position is echoed back in renameSuccess so the view can update that row.
         */
        void rename(int position, String id, String name);
    }

    public interface DevicesModel {

        void getDevicesInfoList(CommonCallback<DevicesInfoListResponse> callback);

        void removeDevice(String id, CommonCallback<ResponseData> callback);

        void renameDevice(String name, String id, CommonCallback<ResponseData> callback);
    }
}
