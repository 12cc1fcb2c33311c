package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.options_settings;

import java.io.Serializable;

/**
 * @desc: 选项设置Commit
 */
public class OptionsCommitBean implements Serializable {

    /**
     * New options start hidden and optional; "01" means no for both flags.
     */
    public OptionsCommitBean() {
        optionShow = "01";
        optionNecessity = "01";
    }

    public String optionShow;//是否显示 00	是 01	否
    public String optionNecessity;//是否必须填写 00	是 01	否
    public String optionTitle;//选项说明内容	如：请满意您即将上的课程类型
}
