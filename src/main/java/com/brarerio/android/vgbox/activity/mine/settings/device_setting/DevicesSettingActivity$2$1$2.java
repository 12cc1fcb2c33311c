package com.brarerio.android.vgbox.activity.mine.settings.device_setting;

import com.brarerio.android.vgbox.util.DialogUtil;

class DevicesSettingActivity$2$1$2 implements DialogUtil.CommonHintCallBack {
  final DevicesSettingActivity$2$1 parent;

  DevicesSettingActivity$2$1$2(DevicesSettingActivity$2$1 parent) {
    this.parent = parent;
  }

  @Override
  public void onRightClick() {
    // Only the confirm button deletes. The device is identified by deviceimei, not id.
    this.parent.parent.activity.presenter.delete(this.parent.position, this.parent.bean.deviceimei);
  }

  @Override
  public void onLeftClick() {
  }
}
