/*
 * Pairs a presenter that uploads images with a view that supplies the image paths, receives the
 * upload result and reports whether it is finishing.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.edit_graphic;

import java.util.List;

public class EditGraphicContract {
    public interface Presenter{
        void uploadImg();
    }

    public interface View{
        boolean isFinishing();

        List<String> getImgUrl();
        void onUploadSuccess(String imgUrl);
        void onUploadFail(String msg);
    }
}
