/*
 * An empty class with no fields or methods.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.model;

public class OperateStoreDetailPresenter {

}
