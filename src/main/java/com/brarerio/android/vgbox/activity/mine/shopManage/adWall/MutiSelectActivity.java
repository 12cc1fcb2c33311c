package com.brarerio.android.vgbox.activity.mine.shopManage.adWall;

/*
    ClassName : MutiSelectActivity
    Description : 相册选择照片的activity
    package: com.brarerio.android.vgbox.activity.mine.shopManage.adWall
 */
public class MutiSelectActivity extends
        com.common.android.applib.multipleimageselect.activities.MutiSelectActivity {

}
