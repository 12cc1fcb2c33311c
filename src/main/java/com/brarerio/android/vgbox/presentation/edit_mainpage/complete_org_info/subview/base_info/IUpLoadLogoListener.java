/*
 * Callback that receives the URL string of an uploaded logo.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.base_info;

public interface IUpLoadLogoListener {
  void onLogoUpLoad(String url);
}
