/*
 * Shows a bottom-sheet dialog listing who will receive a class image: a title with the recipient
 * count, and the student names as one text. The constructor inflates the layout, binds the views,
 * fills both texts, sets the content, then stretches the window to full width at the bottom of the
 * screen. The dialog closes from the close icon, the back key or a touch outside.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;

public class SendTargetDialog extends Dialog {

    private Context context;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;

    public SendTargetDialog(@NonNull Context context, @NonNull String stuName, @NonNull int total) {
        super(context, R.style.transdialog);
        this.context = context;

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_class_image_send_target, null, false);
        // Binding runs against rootView before any setText, because the fields stay null until
        // bound and the content view is not set yet.
        ButterKnife.bind(this, rootView);
        // For example, total 3 gives the title "发送对象·3人".
        mTvTitle.setText("发送对象·" + total + "人");
        mTvStudentName.setText(stuName);
        this.setContentView(rootView);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor padding removes the default inset, so the MATCH_PARENT width reaches
        // both screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
