/*
 * Binds one entry of a growth record detail list into a row. It picks a course or class label, an
 * action phrase and a tint from the entry's type, decides whether the delete control shows, and
 * fills a nested reply list. The constructor caches the user role and builds the reply adapter
 * over a list this holder keeps and refills on every bind. The click and delete views are only
 * looked up inside setUpView, so the getters return null until the first bind. The reply
 * RecyclerView is looked up and set up on the first bind and reused after that.
 */
package com.brarerio.android.vgbox.activity.growthrecord.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.MultiTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.ReplyListAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ComRecordDetailViewHolder extends BaseViewHolder<GrowthRecDetailListBean.GrowthRecDetailBean> {

    private Context context;

    RelativeLayout replyLayout;
    RecyclerView replyRecyclerView;
    TextView deleteTextView;

    /**
     * The same list instance stays with this holder for its whole life. Each bind that has
     * comments clears and refills it in place, then notifies mReplyAdapter.
     */
    private List<GrowthRecDetailListBean.ListcommentBean> mReplyDatas;
    private ReplyListAdapter mReplyAdapter;
    /**
     * A value of "00" shows the delete button, but only to an organisation user. Any other value
     * hides it. Each bind starts from "00" and changes it only when the type is non-empty.
     */
    private String deleteFlg = "00";
    /**
     * Set once in the constructor, from whether the user is not a normal user. A role change after
     * that is not seen by this holder.
     */
    private boolean isOrgIdentity = false;

    public ComRecordDetailViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        isOrgIdentity = !UserRepository.getInstance().isNormal();
        mReplyDatas = new ArrayList<>();
        mReplyAdapter = new ReplyListAdapter(context, mReplyDatas);
    }

    @Override
    public View getClickView() {
        // Null until setUpView has run once, because the field is only assigned there.
        return replyLayout;
    }

    @Override
    public View getDeleteView() {
        return deleteTextView;
    }

    @Override
    public View getImproveView() {
        return null;
    }

    @Override
    public void setUpView(@Nullable GrowthRecDetailListBean.GrowthRecDetailBean bean, int position, int itemCount, MultiTypeAdapter adapter) {
        // These defaults hold when the type is empty: a fixed prompt as the action text, a light
        // tint and an empty label.
        String cname = "添加一条打卡记录";
        String className = "";

        String color = "#f8f5ff";
        // Reset on every bind, so a reused holder never keeps the previous entry's flag.
        deleteFlg = "00";
        if (!StringUtils.isEmptyString(bean.getType())) {
            cname = "";
            // The label is chosen in order: course name, then class name, then the claname field.
            // If all three are empty, the label stays empty.
            if (!StringUtils.isEmptyString(bean.getCoursename())) {
                className = bean.getCoursename();
            } else if (!StringUtils.isEmptyString(bean.getClassname())) {
                className = bean.getClassname();
            } else if (!StringUtils.isEmptyString(bean.getClaname())) {
                className = bean.getClaname();
            }

            // The type picks both the phrase placed after the quoted creator name and the tint
            // used while the entry is unread. For example, type 03 gives the homework phrase and
            // #fff7eb. Any other non-empty type, including 01, keeps the empty phrase from above
            // and gets grey #f2f2f2.
            switch (bean.getType()) {
                case "02":
                    cname = "写了评语：";
                    color = "#edf8ff";
                    break;
                case "03":
                    cname = "留了作业：";
                    color = "#fff7eb";
                    break;

                case "04":
                    cname = "发了一条通知：";
                    color = "#f2fbf0";
                    break;

                case "05":
                    cname = "发了一条提醒：";
                    color = "#fff3f3";
                    break;

                default:
                    color = "#f2f2f2";
                    break;
            }
            // Entries created by another user get 01, which hides delete. The user's own entries
            // get 00, except type 01 with typesign 00 or 01, which gets 01. So an own type 02
            // entry stays deletable, while an own type 01 entry with typesign 01 does not.
            if (TextUtils.equals(bean.getCreateuid(), UserRepository.getInstance().getUid())) {
                if (TextUtils.equals("01", bean.getType())) {
                    if (TextUtils.equals("00", bean.getTypesign()) || TextUtils.equals("01", bean.getTypesign())) {
                        deleteFlg = "01";
                    } else {
                        deleteFlg = "00";
                    }
                } else {
                    deleteFlg = "00";
                }
            } else {
                deleteFlg = "01";
            }
        }

        // When the type is empty, the label is the course name if present, else the class name.
        // The claname field is not consulted in this case.
        if (StringUtils.isEmptyString(bean.getType())) {
            if (!StringUtils.isEmptyString(bean.getCoursename())) {
                className = bean.getCoursename();
            } else {
                className = bean.getClassname();
            }
        }

        ImageView recordIv = (ImageView) getView(R.id.iv_new_record);
        TextView readFlgTv = (TextView) getView(R.id.tv_read_flg);
        View topDivider = getView(R.id.v_vertical_line);

        TextView timeTv = (TextView) getView(R.id.tv_record_detail_time);//时间
        TextView courseTv = (TextView) getView(R.id.tv_record_detail_course);//课程
        TextView claTv = (TextView) getView(R.id.tv_detail_record);//record内容
        TextView detailTv = (TextView) getView(R.id.tv_record_detail);//具体内容
        RelativeLayout infoRl = (RelativeLayout) getView(R.id.rl_info);

        deleteTextView = (TextView) getView(R.id.tv_delete);
        replyLayout = (RelativeLayout) getView(R.id.rl_reply);
        LinearLayout replyHintLayout = (LinearLayout) getView(R.id.ll_reply_hint);
        TextView newReplyTv = (TextView) getView(R.id.tv_new_reply);
        TextView allReplyTv = (TextView) getView(R.id.tv_all_reply);
        // Runs only on the first bind of this holder. It finds the list, installs a vertical
        // layout with a divider drawable through CommonUtil and attaches the adapter.
        if (replyRecyclerView == null) {
            replyRecyclerView = (RecyclerView) getView(R.id.rv_reply_list);
            //初始化recyclerView
            CommonUtil.initVerticalRecycleView(context, replyRecyclerView, com.brarerio.android.vgbox.R.drawable.recycler_view_divider_bg_height_5);
            replyRecyclerView.setAdapter(mReplyAdapter);
        }

        // Only an ifread value of exactly 00 marks the entry as new, with the new-record icon and
        // the tint chosen above. A null or any other value shows the old-record icon on #f8f8f8.
        if (null != bean.getIfread()) {
            if ("00".equals(bean.getIfread())) {
                //添加图片信息
                recordIv.setImageResource(R.mipmap.tip_newrecords);
                infoRl.setBackgroundColor(Color.parseColor(color));

            } else {
                recordIv.setImageResource(R.mipmap.tip_oldrecords);
                infoRl.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }

        } else {
            recordIv.setImageResource(R.mipmap.tip_oldrecords);
            infoRl.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }

        //如果为家长，不显示已读未读的标签
        if ("01".equals(bean.getReadflg()) && !UserRepository.getInstance().isNormal()) {
            readFlgTv.setVisibility(View.VISIBLE);

        } else {
            readFlgTv.setVisibility(View.GONE);
        }

        replyRecyclerView.setAdapter(mReplyAdapter);

        // The last row hides the connecting line. For example, position 4 with itemCount 5 hides
        // it, while position 3 shows it.
        if (position + 1 == itemCount) {
            topDivider.setVisibility(View.GONE);
        } else {
            topDivider.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmptyString(bean.getCreatetime())) {
            timeTv.setText(TimeUtil.InformationTime(bean.getCreatetime()));
        }

        if (!StringUtils.isEmptyString(className)) {
            courseTv.setText(className);
        }

        if (!StringUtils.isEmptyString(bean.getCname())) {
            // The creator name is quoted and coloured #576b95 through HTML, then the type's phrase
            // follows uncoloured. If cname is empty, nothing is written, so the view keeps its
            // earlier text.
            claTv.setText(Html.fromHtml("<font color='#576b95'>“" + bean.getCname() + "”</font>" + cname));
        }

        if (!StringUtils.isEmptyString(bean.getContent())) {
            detailTv.setVisibility(View.VISIBLE);
            detailTv.setText(bean.getContent());
        } else {
            detailTv.setVisibility(View.GONE);
        }

        // Delete needs both flag 00 and a non-normal user. A normal user never sees it, whatever
        // the flag.
        if ("00".equals(deleteFlg) && isOrgIdentity) {
            deleteTextView.setVisibility(View.VISIBLE);
        } else {
            deleteTextView.setVisibility(View.GONE);
        }

        //设置回复列表
        if (bean.getListcomment() == null || bean.getListcomment().size() <= 0) {
            replyHintLayout.setVisibility(View.GONE);
            replyRecyclerView.setVisibility(View.GONE);
        } else {
            replyHintLayout.setVisibility(View.VISIBLE);
            replyRecyclerView.setVisibility(View.VISIBLE);
            // The total comes from the size of the comment list; for example, 3 comments give 共3条.
            // The new-reply hint uses the separate newcount field and shows only when it is above
            // zero.
            allReplyTv.setText("共" + bean.getListcomment().size() + "条");
            if (bean.getNewcount() > 0) {
                newReplyTv.setVisibility(View.VISIBLE);
                newReplyTv.setText("有" + bean.getNewcount() + "条新回复，");
            } else {
                newReplyTv.setVisibility(View.GONE);
            }
            // When there are no comments, this refill is skipped and the list keeps the previous
            // entry's replies, but the RecyclerView is hidden.
            mReplyDatas.clear();
            mReplyDatas.addAll(bean.getListcomment());
            mReplyAdapter.notifyDataSetChanged();
        }
    }
}
