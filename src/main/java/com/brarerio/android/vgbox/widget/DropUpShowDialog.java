/*
 * Builds a bottom-anchored pick list from a fixed layout holding a title, a cancel button and an
 * empty container for item views supplied by the caller. addViews adds each view to the container
 * and wires its click to report that view's list index through one shared DialogItemClickListener.
 * Only the constructor that takes a theme stretches the window to full width and pins it to the
 * bottom of the screen; the other two keep the theme's default window placement.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class DropUpShowDialog extends Dialog {
    private LinearLayout llContent;
    private TextView tvCancel;
    private TextView tvTitle;
    private List<View> views;
    private DialogItemClickListener dialogItemClickListener;

    public interface DialogItemClickListener{
        void onClick(int position);
    }

    public DropUpShowDialog(@NonNull Context context) {
        super(context);
        initDialog();
    }

    protected DropUpShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initDialog();
    }

    private void initDialog(){
        // The inflater comes from the static PreferenceUtil.context, not from the constructor's
        // context, so that field must be set before any of these dialogs is built.
        View view = ((LayoutInflater) PreferenceUtil.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_dropup_view,null);
        setContentView(view);
        // These lookups only succeed after setContentView above. The cancel view dismisses the
        // dialog without calling the item listener.
        llContent = (LinearLayout) findViewById(R.id.ll_dialog_dropup_comtent);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_dropdown_title);
        tvCancel = (TextView) findViewById(R.id.tv_dialog_dropup_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    /**
     * A null or empty list is ignored and leaves any earlier list in place. Null entries are
     * skipped but keep their index, so for [a, null, b] a click on b reports 2. Each call appends
     * to the container, so calling it twice shows both sets while getViews returns only the second
     * list.
     */
    public void addViews(List<View> views){
        if(views==null || views.size()==0)
            return;
        this.views = views;
        for(int i=0;i<views.size();i++){
            final int index=i;
            if(views.get(i)!=null){
                views.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is read when the click happens, so it can be set before or
                        // after addViews.
                        if(dialogItemClickListener!=null)
                        dialogItemClickListener.onClick(index);
                    }
                });
                llContent.addView(views.get(i));
            }
        }
    }

    public List<View> getViews() {
        return views;
    }

    public void setDialogItemClickListener(DialogItemClickListener dialogItemClickListener) {
        this.dialogItemClickListener = dialogItemClickListener;
    }
    @NonNull
    public void setTvTitle(String str){
        if(!StringUtils.isEmptyString(str)){
            tvTitle.setText(str);
        }
    }
    public DropUpShowDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initDialog();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }



}
