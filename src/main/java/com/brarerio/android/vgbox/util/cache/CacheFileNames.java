/*
 * Groups the file names used as keys for cache files in the app cache directory. Each field is an
 * implicitly static final String, and the annotation itself is dropped at compile time.
 */
package com.brarerio.android.vgbox.util.cache;

import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 这里是所有缓存文件名
 */

@Retention(RetentionPolicy.SOURCE)
@Target({ ElementType.METHOD,
        ElementType.FIELD,
        ElementType.PARAMETER,
        ElementType.LOCAL_VARIABLE,
        ElementType.CONSTRUCTOR})
public @interface CacheFileNames {
    String INFORMATION_LIST = "information_list";
    String FOLLOW_INFO_LIST = "follow_info_list";
    String CACHE_INFO_DATA = "info_data";

    String NOTICE_SEND_OBJECT_BEAN = "notice_send_object_bean";     //通知对象的本地缓存文件

    String ONE_CLASS_IMAGE_DETAIL_DATA = "one_class_image_detail_data";   //单班图片详情内容本地缓存
    String CACHE_EDIT_OLDDATA = "edit_old_data";
    String CACHE_COPY_EDIT_DATA = "copy_edit_data";
    String CREATE_NOTIFICATION_SELECT_OBJ_DATA = "create_notification_select_obj_data";
    String USER_JSON = "user_json";

    // Not a compile-time constant: UserRepository is queried once when this type is initialized,
    // so the suffix and id stay fixed for the rest of the process.
    String TEMP_DYMANIC_INFO = "temp_dymanic_info"+ UserRepository.getInstance().getCacheKeySuffix()+UserRepository.getInstance().getCurrentOId();

    String AFTER_CLASS_ORG_LIST_BEAN = "after_class_org_list_bean";           //课后辅导班级
    String AFTER_CLASS_STU_LIST_BEAN = "after_class_stu_list_bean";           //课后辅导学员
}
