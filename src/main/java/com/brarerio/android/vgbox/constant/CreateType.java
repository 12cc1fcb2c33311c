/*
 * Int creation types 0, 2 and 5. Any other int matches none of these constants.
 */
package com.brarerio.android.vgbox.constant;

public @interface CreateType {

    //分享创建只允许一对一
    //0.1不选;2.教师;
    //0.1;1.2互斥
    int TYPE_SHARE = 0;

    int TYPE_COMMENT = 2;

    //允许教师、机构同时存在
    int TYPE_HOMEWORK = 5;
}
