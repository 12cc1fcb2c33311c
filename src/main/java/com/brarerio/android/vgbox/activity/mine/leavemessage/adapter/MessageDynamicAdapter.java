/*
 * Fills one list row per message-board record, choosing the name, avatar, content line and rating
 * icon from the record's anonymity flag, type and sfrm codes. Record user ids are compared with
 * the current uid from UserRepository. getView recycles rows through ViewHolder, whose fields are
 * set by ButterKnife. A click on the row, the avatar or the related-message area opens a message
 * detail through LeaveMessageAgent, a user's space, an organisation page or a teacher page;
 * toIntentActivity picks among these by type.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.TeacherInformationHomePageActivity;
import com.brarerio.android.vgbox.activity.mine.leavemessage.LeaveMessageAgent;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.DyMessageBoardBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class MessageDynamicAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept as passed, not copied, so getCount and getView read the caller's current contents.
     */
    private List<DyMessageBoardBean.DataBean> list;
    private OrgMainPageBiz orgMainPageBiz;


    public MessageDynamicAdapter(Context context, List<DyMessageBoardBean.DataBean> list) {
        this.context = context;
        this.list = list;
        orgMainPageBiz = new OrgMainPageBiz(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so that the click listeners below capture this row's record.
        final DyMessageBoardBean.DataBean bean = list.get(position);
        ViewHolder holder;
        // A recycled row already carries its holder as its tag, so lookups by id happen only when
        // a new row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_message_dynamic, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An anonymous record (flag "01") seen by someone who is neither its creator nor its uid
        // shows a fixed anonymous label and the default avatar. When the viewer is both, the real
        // name gets an anonymous suffix. A viewer who matches only one of the two falls to the
        // last branch and sees the plain name.
        if (TextUtils.equals("01", bean.getAnonymousflg()) && !TextUtils.equals(UserRepository.getInstance().getUid(), bean.getCreateuid()) && !TextUtils.equals(UserRepository.getInstance().getUid(), bean.getUid())) {
            holder.tvName.setText("匿名用户");
            holder.imgHead.setImageResource(R.mipmap.default_avatar);
        } else if (TextUtils.equals("01", bean.getAnonymousflg()) && TextUtils.equals(UserRepository.getInstance().getUid(), bean.getCreateuid()) && TextUtils.equals(UserRepository.getInstance().getUid(), bean.getUid())) {
            holder.tvName.setText(bean.getCreateuname() + "(匿名)");
            PicassoUtil.showImage(context, bean.getCreatepicsurl(), holder.imgHead);
        } else {
            holder.tvName.setText(bean.getCreateuname());
            PicassoUtil.showImage(context, bean.getCreatepicsurl(), holder.imgHead);
        }
        holder.tvTime.setText(TimeUtil.InformationTime(bean.getCreatetime()));
        // The rating icon shows unless the type is "01", "03" or "05", and sfrm "03" overrides
        // that. For example, type "02" with sfrm "03" keeps the icon at the record's level and
        // shows review text naming oname. Type "01" with sfrm "01" goes to the last branch, a
        // plain reply naming touname.
        if (!("03".equals(bean.getType())||"05".equals(bean.getType())||"01".equals(bean.getType())) || "03".equals(bean.getSfrm())) {
            holder.imgCommentLevel.setVisibility(View.VISIBLE);
            holder.imgCommentLevel.setImageResource(CommonUtil.findRemarkDrawableByLevel(bean.getLevel()));
            if("03".equals(bean.getSfrm())) {
                if("03".equals(bean.getType())||"05".equals(bean.getType())||"01".equals(bean.getType())) {
                    // The addressee is oname for type "01" and touname for "03" or "05", and the
                    // icon is hidden again.
                    TextViewUtil.setSpanColorText(new String[]{"留言给", ("01".equals(bean.getType())?bean.getOname():bean.getTouname())+":", bean.getContent()}, new int[]{0xff333333, 0xff576b95, 0xff333333}, holder.tvContent);
                    holder.imgCommentLevel.setVisibility(View.GONE);
                }else {
                    // touname names the reviewed party for type "04", and oname does for any other
                    // type.
                    TextViewUtil.setSpanColorText(new String[]{"点评", (("04".equals(bean.getType())?bean.getTouname():bean.getOname()) + ":"), bean.getContent()}, new int[]{0xff333333, 0xff576b95, 0xff333333}, holder.tvContent);
                }
            } else if ("02".equals(bean.getSfrm())){
                holder.tvContent.setText("赞了你的点评");
                holder.imgCommentLevel.setVisibility(View.GONE);
            } else {
                // Uses the same anonymity test as the name line, but against touid instead of uid.
                TextViewUtil.setSpanColorText(TextUtils.equals("01", bean.getAnonymousflg()) && !TextUtils.equals(UserRepository.getInstance().getUid(), bean.getCreateuid()) && !TextUtils.equals(UserRepository.getInstance().getUid(), bean.getTouid()) ? new String[]{"回复", "匿名用户:", bean.getComment()} : (TextUtils.equals("01", bean.getAnonymousflg()) && TextUtils.equals(UserRepository.getInstance().getUid(), bean.getCreateuid()) && TextUtils.equals(UserRepository.getInstance().getUid(), bean.getTouid()) ? new String[]{"回复", bean.getTouname() + "(匿名):", bean.getComment()} : new String[]{"回复", bean.getTouname() + ":", bean.getComment()}), new int[]{0xff333333, 0xff576b95, 0xff333333}, holder.tvContent);
                holder.imgCommentLevel.setVisibility(View.GONE);
            }
        } else {
            holder.imgCommentLevel.setVisibility(View.GONE);
            TextViewUtil.setSpanColorText(new String[]{"回复", bean.getTouname()+":", bean.getComment()}, new int[]{0xff333333, 0xff576b95, 0xff333333}, holder.tvContent);
            holder.imgCommentLevel.setVisibility(View.GONE);
        }
        // When pictures exist, only the first of the comma-separated URLs is shown, so
        // "a.jpg,b.jpg" shows a.jpg, and the text preview is hidden.
        if (!StringUtils.isEmptyString(bean.getPicsurl())) {
            String[] picUrls = bean.getPicsurl().split(",");
            holder.tvRelevantMessage.setVisibility(View.GONE);
            holder.imgRelevantMessage.setVisibility(View.VISIBLE);
            PicassoUtil.showImage(context, picUrls[0], holder.imgRelevantMessage);
        } else {
            holder.tvRelevantMessage.setVisibility(View.VISIBLE);
            holder.imgRelevantMessage.setVisibility(View.GONE);
            // Without pictures, the preview names fomalname, or touname when fomalname is empty.
            TextViewUtil.setSpanColorText(new String[]{(StringUtils.isEmptyString(bean.getFomalname()) ? bean.getTouname() : bean.getFomalname()) + ":", bean.getContent()}, new int[]{0xff576b95, 0xff333333}, holder.tvRelevantMessage);
        }
        // Listeners are set again on every call so that a recycled row never acts on the record it
        // showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null sfrm or "02" (a like) opens nothing, and the second argument is true only
                // for sfrm "03".
                if (bean.getSfrm() != null&&!"02".equals(bean.getSfrm())) {
                    LeaveMessageAgent agent = new LeaveMessageAgent(context);
                    agent.findMessageDetail(bean.getMid(), "03".equals(bean.getSfrm()));
                }
            }
        });
        holder.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An anonymous record's avatar opens a space only for the viewer whose uid is the
                // record's uid. The space kind is "02" when the record has an orgid and "01"
                // otherwise.
                if ("01".equals(bean.getAnonymousflg()) && !TextUtils.equals(UserRepository.getInstance().getUid(), bean.getUid())) {
                    return;
                } else {
                    Go2SpaceUtil.goToSapce(context, bean.getUid(), !StringUtils.isEmptyString(bean.getOrgid()) ? "02" : "01", bean.getOrgid());
                }
            }
        });
        holder.imgRelevantMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toIntentActivity(bean);
            }
        });
        holder.tvRelevantMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toIntentActivity(bean);
            }
        });
        return convertView;
    }

    /**
     * Routes a related-message click by type. "02" opens the organisation page only when toorgid
     * is set, "04" opens the teacher page, and any other type opens the message detail when mid is
     * not empty.
     */
    private void toIntentActivity(DyMessageBoardBean.DataBean bean) {
        String type = bean.getType();
        if ("02".equals(type)) {
            if (!StringUtils.isEmptyString(bean.getToorgid())) {
                orgMainPageBiz.go2OrgMainPage(bean.getToorgid(), bean.getToteaname(), "");
            }
        } else if ("04".equals(type)) {
            Intent intent = new Intent(context, TeacherInformationHomePageActivity.class);
            intent.putExtra("uid", bean.getToteauid());
            // Falls back to the record's own orgid when toorgid is empty.
            intent.putExtra("orgid", TextUtils.isEmpty(bean.getToorgid())?bean.getOrgid():bean.getToorgid());
            context.startActivity(intent);
        } else {
            if (StringUtils.isEmptyString(bean.getMid())) return;
            LeaveMessageAgent agent = new LeaveMessageAgent(context);
            agent.findMessageDetail(bean.getMid(), "03".equals(bean.getSfrm()));
        }
    }

    /**
     * Caches the seven row views, whose fields the matching ViewBinding class fills when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.img_head)
        CircleImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_comment_level)
        ImageView imgCommentLevel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_relevant_message)
        TextView tvRelevantMessage;
        @BindView(R.id.img_relevant_message)
        ImageView imgRelevantMessage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
