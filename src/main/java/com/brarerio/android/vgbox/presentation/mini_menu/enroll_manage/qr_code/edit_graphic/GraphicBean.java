/*
 * Holds one block of descriptive content, a text part plus an image address and an image
 * description, and is Serializable so it can travel in an Intent or Bundle.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.edit_graphic;

import java.io.Serializable;

/**
 * @desc: 描述详情图文
 */
public class GraphicBean implements Serializable {

    public String textContent;//	文字描述
    public String imageUrl;//	图片地址
    public String imageDescription;//	图片描述(暂留)
}
