package com.brarerio.android.vgbox.activity.mine.settings.device_setting;

import android.text.TextUtils;

import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.DevicesInfoListResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.DialogUtil;

import java.util.ArrayList;

class DevicesSettingActivity$2 implements BaseRecyclerviewAdapter.OnItemClickListener<DevicesInfoListResponse.DataBean> {
  final DevicesSettingActivity activity;

  DevicesSettingActivity$2(DevicesSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(final DevicesInfoListResponse.DataBean bean, final int position) {
    // The option list is rebuilt on every tap, because whether delete appears depends on the
    // tapped row.
    activity.resList = new ArrayList<>();
    activity.resList.add("重命名设备");
    // the device currently logged in cannot be removed
    if (!MyApplication.getImei().equals(bean.deviceimei)) {
      activity.resList.add("删除设备");
    }

    // The title falls back to the IMEI when devicename is null or empty.
    DialogUtil.showListDialog(activity, "设备型号："
      + (TextUtils.isEmpty(bean.devicename) ? bean.deviceimei : bean.devicename), activity.resList.size(), activity.resList, new DevicesSettingActivity$2$1(this, bean, position));
  }
}
