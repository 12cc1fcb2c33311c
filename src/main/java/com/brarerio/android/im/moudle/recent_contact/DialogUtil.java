/*
 * Shows a small cancelable popup for a session-list item with two actions, stick-to-top and
 * delete, placed just above an anchor view. Each button calls the matching OnClickCallBack method
 * and then dismisses the dialog. The dp/px helpers convert the popup's fixed size for the current
 * screen density.
 */
package com.brarerio.android.im.moudle.recent_contact;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarerio.android.im.R;

/**
 * 会话列表的弹窗
 */

public class DialogUtil {

    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.0, 116dp becomes
        // 232.5, which truncates to 232 px.
        return (int) (dp * scale + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest value the same way: 45 px at density 3.0 gives 15.5, which
        // truncates to 15 dp.
        return (int) (px / scale + 0.5f);
    }

    public static void showSessionListDialog(final Context context, View root, String stickTopTxt,
                                             final OnClickCallBack callBack){
        final Dialog dialog = new Dialog(context, R.style.dialog_session_list);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_session_list,null);
        TextView tvDeleteBtn = (TextView) view.findViewById(R.id.tv_delete_btn);
        final TextView stickTopBtn = (TextView) view.findViewById(R.id.tv_stick_top);
        // The caller supplies this label, so the same button can show different text for each
        // item.
        stickTopBtn.setText(stickTopTxt);
        stickTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onStickTopClick();
                dialog.dismiss();
            }
        });
        tvDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onDeleteClick();
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        // The placement below is applied after show(), so it changes the window that is already
        // showing.
        dialog.show();


        int[] pos=new int[2];
        // After this call, pos[1] holds the anchor's top edge in screen coordinates.
        root.getLocationOnScreen(pos);


        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity =  Gravity.BOTTOM;
        // With BOTTOM gravity, y is measured up from the screen's bottom, so this puts the popup's
        // bottom edge at the anchor's top. For example, a 1920 px display with the anchor at 1500
        // gives y = 420.
        params.y = display.getHeight() - pos[1];
        // Fixed size of 116dp by 45dp, converted to pixels for the current density.
        params.width = dp2px(context,116);
        params.height = dp2px(context,45);
        dialogWindow.setAttributes(params);
    }

    public interface OnClickCallBack{
        void onDeleteClick();
        void onStickTopClick();
    }


}
