package com.brarerio.android.vgbox.activity.mine.settings.device_setting;

import android.text.TextUtils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.DevicesInfoListResponse;
import com.brarerio.android.vgbox.util.DialogUtil;

/**
 * Matches the chosen entry by its label, so these strings must equal the ones added when the menu
 * was built.
 */
class DevicesSettingActivity$2$1 implements DialogUtil.OnItemClickCallBack {
  final DevicesSettingActivity$2 parent;

  final DevicesInfoListResponse.DataBean bean;

  final int position;

  DevicesSettingActivity$2$1(DevicesSettingActivity$2 parent, DevicesInfoListResponse.DataBean bean,
      int position) {
    this.parent = parent;
    this.bean = bean;
    this.position = position;
  }

  @Override
  public void onItemClick(String s) {
    if (TextUtils.equals(s, "重命名设备")) {
      // The input dialog opens prefilled with the current name.
      DialogUtil.showEditInputDialog(parent.activity, bean.getDeviceName(), new DevicesSettingActivity$2$1$1(this));
    } else if (TextUtils.equals(s, "删除设备")) {
      DialogUtil.showCommonHintDialog(parent.activity,
              "提示",
              "确定删除该设备？", "取消", "删除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DevicesSettingActivity$2$1$2(this));
    }
  }
}
