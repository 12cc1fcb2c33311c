package com.brarerio.android.vgbox.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.constant.CacheConstants;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;

/**
 * Birthday greeting shown on the main page for the students whose birthday is today. Showing it
 * stores the students' ids with today's date under CACHE_BIRTHDAY_POP, which the main page checks
 * so the greeting appears once a day.
 */
public class BirthdayDialog extends Dialog {

    private final String stids;

    public BirthdayDialog(Context context, String stids, String names, String orgNames) {
        super(context, R.style.transdialog);
        this.stids = stids;
        int padding = SizeUtil.dip2px(context, 20);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(SizeUtil.dip2px(context, 10));
        layout.setBackground(background);

        TextView tvTitle = new TextView(context);
        tvTitle.setText("生日快乐");
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        layout.addView(tvTitle);

        TextView tvContent = new TextView(context);
        tvContent.setText("今天是" + names + "的生日，" + orgNames + "祝" + names + "生日快乐！");
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setPadding(0, padding / 2, 0, padding / 2);
        layout.addView(tvContent);

        TextView tvOk = new TextView(context);
        tvOk.setText("知道了");
        tvOk.setGravity(Gravity.CENTER);
        tvOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvOk.setTextColor(Color.parseColor("#1797CE"));
        tvOk.setMinHeight(SizeUtil.dip2px(context, 48));
        layout.addView(tvOk, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(layout, new ViewGroup.LayoutParams(SizeUtil.dip2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        PreferenceUtil.put(CacheConstants.CACHE_BIRTHDAY_POP, stids + TimeUtil.getDateWithFormater("MM-dd"));
    }
}
