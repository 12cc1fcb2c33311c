/*
 * A page holder for an MZBannerView notice banner: createView inflates one item, keeps its text
 * views and colours the title by the holder's type, then onBind fills those views from a
 * PayNoticeListBean. For each field, onBind uses fixed fallback text when the data is empty, so a
 * page never shows a blank title, name or body. onBind writes to views that createView has set, so
 * createView must run first.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HomePageNoticeBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.NotificationCommitBean;
import com.brarerio.android.vgbox.util.StringUtils;

public class NoticeBannerViewHolder implements MZViewHolder<HomePageNoticeBean.PayNoticeListBean> {

    RelativeLayout rootLayout;
    TextView titleView;
    TextView stuNameView;
    TextView orgCourseView;
    TextView contentTextView;

    /**
     * Type keys passed to the constructor; they choose only the title colour in createView.
     */
    public static final String TYPE_CUSTOM_NOTICE = "type_custom_notice";

    public static final String TYPE_PAY_RENEW_NOTICE = "type_pay_renew_notice";

    //默认为自定义提醒
    private String mType = TYPE_CUSTOM_NOTICE;

    private int size;

    public NoticeBannerViewHolder(String type) {
        mType = type;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public View createView(Context context) {
        // The item is inflated with no parent, so its root layout params are not applied against a
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_banner, null);
        rootLayout = view.findViewById(R.id.rl_notice);
        titleView = view.findViewById(R.id.tv_notice_title);
        stuNameView = view.findViewById(R.id.tv_notice_stu_name);
        orgCourseView = view.findViewById(R.id.tv_notice_org_and_course_name);
        contentTextView = view.findViewById(R.id.tv_notice_content);

        // TextUtils.equals accepts null, so a null or unknown type gets the second colour.
        if (TextUtils.equals(mType, TYPE_CUSTOM_NOTICE)) {
            titleView.setTextColor(Color.parseColor("#ff4443"));
        } else {
            titleView.setTextColor(Color.parseColor("#20b3c9"));
        }

        return view;
    }

    @Override
    public void onBind(Context context, int position, HomePageNoticeBean.PayNoticeListBean data) {

        if (!StringUtils.isEmptyString(data.getTitle())) {
            titleView.setText(data.getTitle());
        } else {
            // With no title, type code "01" picks one fixed title and any other code, null
            // included, picks the other.
            if (TextUtils.equals("01", data.getType())) {
                titleView.setText("续费提醒");
            } else {
                titleView.setText("缴费提醒");
            }
        }

        if (!StringUtils.isEmptyString(data.getStdName())) {
            stuNameView.setText(data.getStdName());
        } else {
            stuNameView.setText("暂无学员姓名");
        }

        StringBuilder builder = new StringBuilder();
        // The org and class names are joined with "·": "OrgA" and "Piano" give "OrgA·Piano", only
        // a class gives "·Piano", and neither gives empty text.
        if (!StringUtils.isEmptyString(data.getOname())) {
            builder.append(data.getOname());
        }
        if (!StringUtils.isEmptyString(data.getClaname())) {
            builder.append("·");
            builder.append(data.getClaname());
        }
        orgCourseView.setText(builder.toString());

        // The body comes from the first non-empty source in order: discount explanation, renewal
        // reason, then textContent parsed from the JSON in content, else the fixed prompt.
        if (!StringUtils.isEmptyString(data.getDiscountexplain())) {
            contentTextView.setText(data.getDiscountexplain());
        } else if (!StringUtils.isEmptyString(data.getRenewreason())) {
            contentTextView.setText(data.getRenewreason());
        } else if (!StringUtils.isEmptyString(data.getContent())) {
            // Malformed or null JSON in content falls back to the fixed text.
            NotificationCommitBean.NotificationContentBean notice = null;
            try {
                notice = new Gson().fromJson(data.getContent(), new TypeToken<NotificationCommitBean.NotificationContentBean>() {
                }.getType());
            } catch (JsonParseException e) {
                notice = null;
            }
            if (notice != null && !StringUtils.isEmptyString(notice.getTextContent())) {
                contentTextView.setText(notice.getTextContent());
            } else {
                contentTextView.setText("点击查看详情");
            }
        } else {
            contentTextView.setText("点击查看详情");
        }

    }
}
