/*
 * Empty interface implemented by AddClassDetailModelImpl; it declares no methods.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail.model;

public interface AddClassDetailModel {
}
