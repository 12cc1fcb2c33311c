package com.brarerio.android.vgbox.activity.mine.settings.device_setting;

import com.brarerio.android.vgbox.util.DialogUtil;

class DevicesSettingActivity$2$1$1 implements DialogUtil.OnInputConfirmCallback {
  final DevicesSettingActivity$2$1 parent;

  DevicesSettingActivity$2$1$1(DevicesSettingActivity$2$1 parent) {
    this.parent = parent;
  }

  @Override
  public void onConfirm(String content) {
    // The input is trimmed before sending. Position and id come from the row captured when it was
    // tapped.
    this.parent.parent.activity.presenter.rename(this.parent.position, this.parent.bean.id, content.trim());
  }
}
