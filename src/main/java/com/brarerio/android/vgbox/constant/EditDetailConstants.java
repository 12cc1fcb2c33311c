/*
 * Holds the image limit of 9 and the string keys for passing a store or class JSON bean, an
 * add-or-edit flag and an organization id.
 */
package com.brarerio.android.vgbox.constant;

public @interface EditDetailConstants {

    int MAX_COUNT = 9; //门店相册、广告banner的最大图片数目


    /**
     * 编辑机构详情页传递的参数
     */
    String STORE_JSON_BEAN = "store_json_bean";

    String CLASS_JSON_BEAN = "class_json_bean";

    /**
     * 添加编辑传递的参数
     */
    String ADD_OR_EDIT = "add_or_edit";

    String ARG_ORGID = "arg_orgid";


}
