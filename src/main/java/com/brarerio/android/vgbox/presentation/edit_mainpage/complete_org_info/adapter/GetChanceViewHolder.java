/*
 * Fills one history row with a two-colour line naming the user and where the edit was made. The
 * row also shows the year, the month-day and the hour:minute of updatetime, each taken apart with
 * TimeUtil.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CommunicationHistoryBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.ViewUtils;

public class GetChanceViewHolder extends SimpleViewHolder<CommunicationHistoryBean.ListBean> {
  @BindView(R.id.tv_year)
  TextView tvYear;
  @BindView(R.id.tv_day)
  TextView tvDay;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_name)
  TextView tvName;

  public GetChanceViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  protected void bindData(CommunicationHistoryBean.ListBean mData) {
    super.bindData(mData);
    /**
     * 这里目前仅针对完善资料的情况   后续扩展可以修改此处
     */
    SpannableStringBuilder spannableStringBuilder =
            ViewUtils.getDiffColorSpan(null, new String[]{mData.uname, " 完善该机构资料（" + findFrom(mData.terminal) + "）"}, new int[]{ContextCompat.getColor(getContext(), R.color.color_004), ContextCompat.getColor(getContext(),R.color.color_100)});
    // The strings and colours pair up by index: the user name in color_004, and the remaining
    // text, for example " 完善该机构资料（APP端）", in color_100.
    tvName.setText(spannableStringBuilder);
    tvYear.setText(TimeUtil.getYear(mData.updatetime)+"年");
    tvDay.setText(TimeUtil.getMonth(mData.updatetime)+"-"+TimeUtil.getDay(mData.updatetime));
    // Hour and minute are joined as TimeUtil returns them, so any zero padding comes from
    // TimeUtil.
    tvTime.setText(TimeUtil.getHours(mData.updatetime)+":"+TimeUtil.getMinutes(mData.updatetime));
  }

  private String findFrom(String terminal) {
    // Only the exact code "01" maps to the app label; null, empty or any other terminal code falls
    // back to the web label.
    if (TextUtils.equals("01", terminal)) {
      return "APP端";
    } else {
      return "Web端";
    }
  }
}
