/*
 * Shows a student's after-class feed in a RecyclerView, where each DataBean's type string picks
 * one of four row kinds: a new-notice count bar, a notice, a question set or a homework.
 * getItemViewType maps the type code to a view-type constant, onCreateViewHolder inflates the
 * matching layout and caches the parent's Context, and onBindViewHolder hands the position to that
 * holder's refreshData. refreshData reads the bean from the shared list and fills the row's views.
 * Row clicks go to the single OnClickListener from setOnClickListener, which must be set before a
 * row is bound for that row to get a click handler.
 */
package com.brarerio.android.vgbox.presentation.after_class.stu_after_class;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuAfterClassListBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.ContentBean;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

public class StuAfterClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and tested in onCreateViewHolder. The bar uses 0,
     * and the notice type 1 also serves as the fallback for unknown codes.
     */
    private static final int NOTICE_TYPE = 1;
    private static final int NEW_NOTICE_BAR_TYPE = 0;
    private static final int QUESTION_TYPE = 2;
    private static final int HOMEWORK_TYPE = 3;
    /**
     * Taken from the parent on the first onCreateViewHolder and then used for inflating, dp
     * conversion, image loading and colours. Binding relies on a create call having run first.
     */
    private Context context;
    private List<StuAfterClassListBean.DataBean> dataBeanList;
    /**
     * Receives row clicks. A holder attaches a click handler only when this field is non-null at
     * bind time.
     */
    private OnClickListener listener;

    public StuAfterClassAdapter(List<StuAfterClassListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes map as follows: "10" is the bar, "00" a notice, "01" a question set and "02"
        // a homework. Any other code, null included, falls through to the notice type at the end.
        if (TextUtils.equals(dataBeanList.get(position).type, "10")) {
            return NEW_NOTICE_BAR_TYPE;
        } else if (TextUtils.equals(dataBeanList.get(position).type, "00")) {
            return NOTICE_TYPE;
        } else if (TextUtils.equals(dataBeanList.get(position).type, "01")) {
            return QUESTION_TYPE;
        } else if (TextUtils.equals(dataBeanList.get(position).type, "02")) {
            return HOMEWORK_TYPE;
        }

        return NOTICE_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each holder's refreshData receives the holder itself and the adapter position. The
        // instanceof chain matches the holder class created for this position's view type.
        if (holder instanceof NewNoticeBarViewHolder) {
            ((NewNoticeBarViewHolder) holder).refreshData(((NewNoticeBarViewHolder) holder), position);
        } else if (holder instanceof NoticeViewHolder) {
            ((NoticeViewHolder) holder).refreshData(((NoticeViewHolder) holder), position);
        } else if (holder instanceof QuestionViewHolder) {
            ((QuestionViewHolder) holder).refreshData(((QuestionViewHolder) holder), position);
        } else if (holder instanceof HomeworkViewHolder) {
            ((HomeworkViewHolder) holder).refreshData(((HomeworkViewHolder) holder), position);
        }

        // Card rows get spacing: top margin 8dp at position 0 and 0 elsewhere, bottom margin
        // always 8dp, so rows 0, 1 and 2 get top margins of 8, 0 and 0 dp. Setting topMargin on
        // every bind matters, because a recycled view once bound at position 0 would otherwise
        // keep its 8dp. The bar row keeps the margins from its layout.
        if (!(holder instanceof NewNoticeBarViewHolder)) {
            // The cast holds because RecyclerView's item LayoutParams extend MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams());
            layoutParams.topMargin = ViewUtils.dp2px(context, position == 0 ? 8.0F : 0.0F);
            layoutParams.bottomMargin = ViewUtils.dp2px(context, 8.0F);
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only the first parent's Context is kept; later calls reuse it.
        if (context == null) {
            context = parent.getContext();
        }

        if (viewType == NEW_NOTICE_BAR_TYPE) {
            // Inflated against the parent so it gets layout params, with attachToRoot false
            // because RecyclerView adds the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_new_notice_bar_after_class, parent, false);
            return new NewNoticeBarViewHolder(view);
        } else if (viewType == NOTICE_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_stu_notice_after_class, parent, false);
            return new NoticeViewHolder(view);
        } else if (viewType == QUESTION_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_stu_question_after_class, parent, false);
            return new QuestionViewHolder(view);
        } else if (viewType == HOMEWORK_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_stu_homework_after_class, parent, false);
            return new HomeworkViewHolder(view);
        }


        return null;
    }

    /**
     * Handlers already attached read this field when clicked, so a replacement takes effect for
     * them. Rows bound while it was null get a handler only on their next bind.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Bar row showing the count of top notices; its click reports no position.
     */
    class NewNoticeBarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notice_count)
        TextView mTvNoticeCount;

        public NewNoticeBarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void refreshData(NewNoticeBarViewHolder holder, int position) {

            // Counts above 99 are capped, so 120 shows "99+" while 99 shows "99".
            holder.mTvNoticeCount.setText(
                    dataBeanList.get(position).mTopNoticeNum > 99 ? "99+" : String.valueOf(dataBeanList.get(position).mTopNoticeNum)
            );


            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onNewNoticeBarClick();
                    }
                });
            }
        }
    }

    /**
     * Notice row showing a title, text from the JSON content, up to three student heads, teacher,
     * time and organisation.
     */
    class NoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_red_point)
        View mViewRedPoint;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.ll_head_portrait)
        LinearLayout mLlHeadPortrait;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void refreshData(NoticeViewHolder holder, final int position) {

            final StuAfterClassListBean.DataBean dataBean = dataBeanList.get(position);

            /** 红点 */
            holder.mViewRedPoint.setVisibility(TextUtils.equals(dataBean.readflg, "00") ? View.VISIBLE : View.GONE);

            /** 标题 */
            holder.mTvTitle.setText(dataBean.title);

            /**
             * 头像和文本
             */
            ContentBean contentBean;
            // content holds JSON for a ContentBean. An empty or null string yields a default bean
            // instead, and an empty textContent is shown as "".
            if (!TextUtils.isEmpty(dataBean.content)) {
                contentBean = new Gson().fromJson(dataBean.content, new TypeToken<ContentBean>() {
                }.getType());
            } else {
                contentBean = new ContentBean();
            }
            holder.mTvContent.setText(TextUtils.isEmpty(contentBean.textContent) ? "" : contentBean.textContent);

            // Needed because holders are recycled, so heads added for an earlier row would
            // otherwise stay.
            holder.mLlHeadPortrait.removeAllViews(); //每次刷新remove掉之前添加过的子view
            // Heads are built only when stname has text. picurl is split alongside it, so entry i
            // of each list describes the same student.
            if (!TextUtils.isEmpty(dataBean.stname)) {
                if (dataBean.picurl == null) {
                    dataBean.picurl = "";
                }
                if (dataBean.stname == null) {
                    dataBean.stname = "";
                }

                // split drops trailing empty entries, so imgUrlArray can be shorter than
                // nameArray; the length check below covers that.
                String[] imgUrlArray = dataBean.picurl.split(",");
                String[] nameArray = dataBean.stname.split(",");
                int textHeadCount = 0;
                // Example: picurl "a.png,,c.png" with stname "Ann,Bo,Cy,Di" gives an image head
                // for Ann, a text head "Bo" because index 1 has no URL, and an image head for Cy.
                // The loop then stops at Di because three children exist. An empty name with no
                // URL adds nothing and does not count toward the three.
                for (int i = 0; i < nameArray.length; i++) {
                    if (holder.mLlHeadPortrait.getChildCount() >= 3) { //最多放三个头像
                        break;
                    }
                    // A non-empty URL takes priority over the name. The empty-name check on the
                    // other branch keeps charAt(0) from running on an empty string.
                    if (imgUrlArray.length > i && !TextUtils.isEmpty(imgUrlArray[i])) {
                        // Inflated with no parent, so the child gets the LinearLayout's default
                        // layout params when added.
                        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_iv_head, null);
                        CircleImageView ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
                        PicassoUtil.showImage(context, imgUrlArray[i], ivHead);

                        holder.mLlHeadPortrait.addView(itemView);
                    } else if (!TextUtils.isEmpty(nameArray[i])) {
                        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_text_head, null);
                        ImageView ivBg = (ImageView) itemView.findViewById(R.id.iv_bg);

                        TextView tvHead = (TextView) itemView.findViewById(R.id.tv_head);

                        StringBuffer name = new StringBuffer(nameArray[i]);


                        // Initials come from the first two characters. A non-Chinese character is
                        // kept as is and a Chinese one is replaced by the first letter of its
                        // pinyin, so "Ann" gives "An" and a one-character name gives a single
                        // letter.
                        StringBuffer initial = new StringBuffer();
                        if (!Pinyin.isChinese(name.charAt(0))) {
                            initial.append(name.charAt(0));
                        } else {
                            initial.append(Pinyin.toPinyin(name.charAt(0)).charAt(0));
                        }
                        if (name.length() > 1) {
                            if (!Pinyin.isChinese(name.charAt(1))) {
                                initial.append(name.charAt(1));
                            } else {
                                initial.append(Pinyin.toPinyin(name.charAt(1)).charAt(0));
                            }
                        }

                        // textHeadCount counts only text heads, so the first, second and third
                        // text heads in a row set levels 1, 2 and 3 on their background drawable,
                        // whatever image heads sit between them.
                        Drawable drawable = ivBg.getDrawable();
                        textHeadCount++;
                        drawable.setLevel(textHeadCount);
                        tvHead.setText(initial.toString());

                        holder.mLlHeadPortrait.addView(itemView);
                    }


                }

            }

            /** 老师名字 */
            holder.mTvTeacher.setText(dataBean.name);

            /** 发布时间 */
            holder.mTvTime.setText(TimeUtil.InformationTime(dataBean.createtime));

            /** 机构名字 */
            holder.mTvOrgName.setText(dataBean.oname);

            /** 点击效果 */
            if (listener != null) {
                // The position is the one captured at bind time. The handler reads the listener
                // from the adapter field when clicked.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onNoticeItemClick(position);
                    }
                });
            }
        }
    }

    /**
     * Question-set row showing a title, question count, first picture, example label, teacher,
     * time and organisation.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_red_point)
        View mViewRedPoint;
        @BindView(R.id.tv_qb_title)
        TextView mTvQbTitle;
        @BindView(R.id.tv_question_num)
        TextView mTvQuestionNum;
        @BindView(R.id.image_view)
        RoundCornerImageView mImageView;
        @BindView(R.id.iv_example_label)
        ImageView mIvExampleLabel;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void refreshData(QuestionViewHolder holder, final int position) {

            final StuAfterClassListBean.DataBean dataBean = dataBeanList.get(position);

            /** 题目数据 */
            holder.mIvExampleLabel.setVisibility(TextUtils.equals(dataBean.sample, "00") ? View.VISIBLE : View.GONE);
            holder.mViewRedPoint.setVisibility(TextUtils.equals(dataBean.readflg, "00") ? View.VISIBLE : View.GONE);
            holder.mTvQbTitle.setText(dataBean.title);
            // The questions value is placed as is between "共" and "题".
            holder.mTvQuestionNum.setText("共" + dataBean.questions + "题");

            /** 老师名字 */
            holder.mTvTeacher.setText(dataBean.name);

            /** 发布时间 */
            holder.mTvTime.setText(TimeUtil.InformationTime(dataBean.createtime));

            /** 机构名字 */
            holder.mTvOrgName.setText(dataBean.oname);

            // Picks the first non-empty entry of the comma list, so ",b.jpg,c.jpg" gives "b.jpg".
            // With no such entry the image view is hidden.
            String imgUrl = "";
            if (!TextUtils.isEmpty(dataBean.picurl)) {
                String[] imgUrlArray = dataBean.picurl.split(",");
                for (int i = 0; i < imgUrlArray.length; i++) {
                    if (!TextUtils.isEmpty(imgUrlArray[i])) {
                        imgUrl = imgUrlArray[i];
                        break;
                    }
                }
            }

            holder.mImageView.setVisibility(!TextUtils.isEmpty(imgUrl) ? View.VISIBLE : View.GONE);
            PicassoUtil.showImage(context, imgUrl, holder.mImageView);

            /** 点击效果 */
            if (listener != null) {
                // Reports the bind-time position to onQbItemClick.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onQbItemClick(position);
                    }
                });
            }
        }
    }

    /**
     * Homework row, like the notice row but with plain-text content, an example label and a reply
     * status.
     */
    class HomeworkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_red_point)
        View mViewRedPoint;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.ll_head_portrait)
        LinearLayout mLlHeadPortrait;
        @BindView(R.id.iv_example_label)
        ImageView mIvExampleLabel;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.view_divider_2)
        View mViewDivider2;
        @BindView(R.id.tv_reply_status)
        TextView mTvReplyStatus;

        public HomeworkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void refreshData(HomeworkViewHolder holder, final int position) {

            final StuAfterClassListBean.DataBean dataBean = dataBeanList.get(position);

            /** 范例标签 */
            holder.mIvExampleLabel.setVisibility(TextUtils.equals(dataBean.sample, "00") ? View.VISIBLE : View.GONE);

            /** 竖线，“待回复”和“已回复” */
            holder.mViewDivider2.setVisibility(TextUtils.equals(dataBean.sample, "00") ? View.GONE : View.VISIBLE);
            // A sample value of "00" marks an example: the label shows and the divider and reply
            // status are hidden. Any other value, null included, does the opposite.
            holder.mTvReplyStatus.setVisibility(TextUtils.equals(dataBean.sample, "00") ? View.GONE : View.VISIBLE);

            /** 红点 */
            holder.mViewRedPoint.setVisibility(TextUtils.equals(dataBean.readflg, "00") ? View.VISIBLE : View.GONE);

            /** 作业标题 */
            holder.mTvTitle.setText(TextUtils.isEmpty(dataBean.title) ? "暂无标题" : dataBean.title);

            /** 作业内容 */
            holder.mTvContent.setText(TextUtils.isEmpty(dataBean.content) ? "点击查看详情" : dataBean.content);

            // Heads follow the same rules as in NoticeViewHolder: at most three, an image before a
            // name, and initials from pinyin.
            holder.mLlHeadPortrait.removeAllViews();//每次刷新remove掉之前添加过的子view
            if (!TextUtils.isEmpty(dataBean.stname)) {
                if (dataBean.picurl == null) {
                    dataBean.picurl = "";
                }
                if (dataBean.stname == null) {
                    dataBean.stname = "";
                }
                String[] imgUrlArray = dataBean.picurl.split(",");
                String[] nameArray = dataBean.stname.split(",");
                int textHeadCount = 0;
                for (int i = 0; i < nameArray.length; i++) {
                    if (holder.mLlHeadPortrait.getChildCount() >= 3) { //最多放三个头像
                        break;
                    }
                    if (imgUrlArray.length > i && !TextUtils.isEmpty(imgUrlArray[i])) {
                        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_iv_head, null);
                        CircleImageView ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
                        PicassoUtil.showImage(context, imgUrlArray[i], ivHead);

                        holder.mLlHeadPortrait.addView(itemView);
                    } else if (!TextUtils.isEmpty(nameArray[i])) {
                        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_text_head, null);
                        ImageView ivBg = (ImageView) itemView.findViewById(R.id.iv_bg);

                        TextView tvHead = (TextView) itemView.findViewById(R.id.tv_head);

                        StringBuffer name = new StringBuffer(nameArray[i]);


                        StringBuffer initial = new StringBuffer();
                        if (!Pinyin.isChinese(name.charAt(0))) {
                            initial.append(name.charAt(0));
                        } else {
                            initial.append(Pinyin.toPinyin(name.charAt(0)).charAt(0));
                        }
                        if (name.length() > 1) {
                            if (!Pinyin.isChinese(name.charAt(1))) {
                                initial.append(name.charAt(1));
                            } else {
                                initial.append(Pinyin.toPinyin(name.charAt(1)).charAt(0));
                            }
                        }

                        Drawable drawable = ivBg.getDrawable();
                        textHeadCount++;
                        drawable.setLevel(textHeadCount);
                        tvHead.setText(initial.toString());

                        holder.mLlHeadPortrait.addView(itemView);
                    }


                }

            }

            /** 老师名字 */
            holder.mTvTeacher.setText(dataBean.name);

            /** 发布时间 */
            holder.mTvTime.setText(TimeUtil.InformationTime(dataBean.createtime));

            /** 机构名字 */
            holder.mTvOrgName.setText(dataBean.oname);

            /** 回复情况 */
            holder.mTvReplyStatus.setText(TextUtils.equals(dataBean.replyflg, "00") ? "待回复" : "已回复");
            // The colour follows replyflg too: "00" pairs weilai_color_112 with "待回复", and any
            // other value pairs weilai_color_103 with "已回复".
            holder.mTvReplyStatus.setTextColor(
                    context.getResources().getColor(
                            TextUtils.equals(dataBean.replyflg, "00") ? R.color.weilai_color_112 : R.color.weilai_color_103
                    )
            );

            /** 点击效果 */
            if (listener != null) {
                // Reports the bind-time position to onHomeworkItemClick.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onHomeworkItemClick(position);
                    }
                });
            }

        }
    }

    /**
     * Row-click callbacks. The three item methods receive the adapter position captured when the
     * row was last bound, and the bar callback takes none.
     */
    public interface OnClickListener {
        void onNoticeItemClick(int position);

        void onQbItemClick(int position);

        void onNewNoticeBarClick();

        void onHomeworkItemClick(int position);
    }


}
