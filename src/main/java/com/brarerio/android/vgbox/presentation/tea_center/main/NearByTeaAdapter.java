/*
 * Lists nearby teachers, one row per NearByTeaBean.DataBean. Each row shows avatar, name and note
 * name, label, praise count, today's course count, next class time, work status and class names.
 * Each ViewHolder's refresh reads the item at its position and sets every view. The work status
 * depends on punchtype, haveclasstype and the adapter-wide funcClosed flag. Tapping the message
 * frame opens a one-to-one chat through IMClient with the item's accid. Tapping the avatar goes to
 * the adapter's OnAvatarClickListener, if one is set.
 */
package com.brarerio.android.vgbox.presentation.tea_center.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NearByTeaBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

/**
 * 附近
 */
public class NearByTeaAdapter extends BaseRecyclerviewAdapter<NearByTeaBean.DataBean, NearByTeaAdapter.ViewHolder> {

    /**
     * Starts true and is read on each refresh, so a change through setFuncClosed only shows in
     * rows bound afterwards.
     */
    boolean funcClosed = true;


    public NearByTeaAdapter(Context context, List<NearByTeaBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder createViewHolder2(View itemView, int position) {
        return new ViewHolder(itemView , this);
    }

    public void setFuncClosed(boolean funcClosed){
        this.funcClosed = funcClosed;
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_nearby_teacher_info;
    }

    /**
     * An inner, non-static class, so it reads funcClosed and onAvatarClickListener of the
     * enclosing adapter directly.
     */
    class ViewHolder extends BaseViewHolder<NearByTeaBean.DataBean> {

        @BindView(R.id.img_head)
        RoundCornerImageView mImgHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_lable)
        TextView mTvLable;
        @BindView(R.id.tv_praise_number)
        TextView mTvPraiseLabel;
        @BindView(R.id.fl_praise)
        FrameLayout mFlPraise;
        @BindView(R.id.ll_name)
        LinearLayout mLlName;
        @BindView(R.id.tv_work_status)
        TextView mTvWorkStatus;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.fl_msg)
        FrameLayout mFlMsg;
        @BindView(R.id.tv_info)
        TextView mTvInfo;
        @BindView(R.id.iv_uncomplete)
        ImageView mIvUncomplete;
        @BindView(R.id.tv_today_course)
        TextView mTvTodayCourse;

        @BindColor(R.color.holo_orange)
        int color_orange;
        @BindColor(R.color.weilai_color_1aac19)
        int color_green;
        @BindColor(R.color.weilai_color_003)
        int color_bule;
        @BindColor(R.color.weilai_color_112)
        int color_red;
        @BindColor(R.color.weilai_color_104)
        int color_grey;


        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Reads the listener at tap time, so one set after binding still gets avatar taps. The
         * View argument is not used.
         */
        private void notifyAvatarClick(final NearByTeaBean.DataBean item, View v) {
            if (onAvatarClickListener != null) {
                onAvatarClickListener.onClick(item.uid, item.picurl);
            }
        }


        @Override
        protected void refresh(List<NearByTeaBean.DataBean> list, int position) {
            final NearByTeaBean.DataBean item = list.get(position);

            // Picasso shows pre_default_image while loading and teachers if the load fails.
            Picasso.get().load(item.picurl)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.teachers)
                    .into(mImgHead);

            // Example: name "Li" with notesname "Mr" gives "Li(Mr)"; an empty notesname adds
            // nothing. String concatenation never yields null here.
            String nameString = item.name + (TextUtils.isEmpty(item.notesname) ? "" : "(" + item.notesname + ")");
            // Strings of up to 14 characters are shown as they are. Longer ones are rebuilt with
            // StringUtils.getLongNameString and a "..." suffix. The name gets limit 5, and the
            // note name gets 5, or 2 when the item has a label.
            if(nameString!=null && nameString.length() <= 14) {
                mTvName.setText(nameString);
            }else{
                String name = StringUtils.getLongNameString(item.name, 5, "...")+ (TextUtils.isEmpty(item.notesname) ? "" : "(" + StringUtils.getLongNameString(item.notesname, TextUtils.isEmpty(item.label) ? 5 : 2, "...") + ")");
                mTvName.setText(name);
            }

            //是否需要提醒完善信息
            if(TextUtils.equals(item.claflg,"-1")||TextUtils.equals(item.courflg,"-1")) {
                mIvUncomplete.setVisibility(View.GONE);
            }else{
                mIvUncomplete.setVisibility(View.GONE);
            }

            // The label is hidden when empty and shown again otherwise, so a recycled row never
            // keeps an old label's visibility.
            if(TextUtils.isEmpty(item.label)){
                mTvLable.setVisibility(View.GONE);
            }else {
                mTvLable.setVisibility(View.VISIBLE);
                mTvLable.setText(item.label);
            }

            // Zero hides the praise frame; above 99 shows "99+". For example, 150 gives "99+" and
            // 42 gives "42".
            if(item.pracnt==0){
                mFlPraise.setVisibility(View.GONE);
            }else {
                mFlPraise.setVisibility(View.VISIBLE);
                if (item.pracnt > 99) {
                    mTvPraiseLabel.setText("99+");
                } else {
                    mTvPraiseLabel.setText(item.pracnt + "");
                }
            }

            //今日课程次数
            if (item.todayclass > 0) {
                // For todayclass 3 the text reads 今日课程·3. Zero or less clears the text, so a
                // recycled row shows nothing.
                mTvTodayCourse.setText("今日课程·"+item.todayclass);
            } else {
                mTvTodayCourse.setText("");
            }

            // Only the exact string "25" selects the no-class message. Any other value is shown
            // after the "今天 " prefix.
            if("25".equals(item.nexttime)){
                mTvInfo.setText("今日暂无排课信息");
            }else {
                String tempTime = "下次上课：";
                tempTime = tempTime + "今天 " + item.nexttime;
                mTvInfo.setText(tempTime);
            }

            // Appending "" gives a string to switch on. Only the exact strings "01" and "00" have
            // cases; anything else takes default.
            String punchType = item.punchtype + "";
            switch(punchType){
                case "01":
                    mTvWorkStatus.setText("已下班");
                    mTvWorkStatus.setTextColor(color_orange);
                    break;

                case "00":
                    // Under "00", haveclasstype "00" shows the in-class status in green; any other
                    // value shows working in blue.
                    if("00".equals(item.haveclasstype)){
                        mTvWorkStatus.setText("正在上课");
                        mTvWorkStatus.setTextColor(color_green);
                    }else{
                        mTvWorkStatus.setText("工作中");
                        mTvWorkStatus.setTextColor(color_bule);
                    }
                    break;

                default:
                    // funcClosed true shows a grey no-record message; false shows a red
                    // not-punched message.
                    if(funcClosed){
                        mTvWorkStatus.setText("暂无打卡记录");
                        mTvWorkStatus.setTextColor(color_grey);
                    }else{
                        mTvWorkStatus.setText("未打卡");
                        mTvWorkStatus.setTextColor(color_red);
                    }
                    break;
            }

            if(TextUtils.isEmpty(item.claname)){
                mTvClassName.setText("");
            }else {
                // Split on commas. More than three names shows the first plus the count, e.g.
                // "A,B,C,D" gives （A等4人）. Three or fewer show the whole string in full-width
                // brackets. split drops trailing empty parts, so "A,B,," counts 2.
                if (item.claname.contains(",")) {
                    String claname = item.claname;
                    String s[] = claname.split(",");
                    int nums = s.length;
                    if (nums > 3) {
                        claname = s[0] + "等" + nums + "人";
                        mTvClassName.setText("（" + claname + "）");
                    }else {
                        mTvClassName.setText("（" + item.claname + "）");
                    }
                }else {
                    mTvClassName.setText("（" + item.claname + "）");
                }
            }

            //私信功能
            mFlMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // itemView is the row view owned by this holder. item is the one captured at
                    // this refresh, so the chat follows the row's current data.
                    IMClient.getInstance().startP2PSession(itemView.getContext(),item.accid);
                }
            });

            // Both click listeners are replaced on every refresh, so a recycled row acts on its
            // current item.
            mImgHead.setOnClickListener(v -> notifyAvatarClick(item, v));

        }
    }

    public interface OnAvatarClickListener {
        void onClick(String uid, String url);
    }

    /**
     * One listener for all rows; while null, avatar taps do nothing.
     */
    private OnAvatarClickListener onAvatarClickListener;

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }


}
