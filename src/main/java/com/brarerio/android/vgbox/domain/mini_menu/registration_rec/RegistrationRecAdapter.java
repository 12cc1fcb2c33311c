/*
 * Shows registration records in a list, with one row layout for the whole adapter chosen by the
 * type given to the constructor: 0 gives student rows and any other value gives activity-link
 * rows. getLayoutId and createViewHolder2 read that field to pick the layout and the holder. Each
 * holder's refresh casts the item at its position to the bean for its layout and writes it into
 * views that ButterKnife bound in the holder's constructor. Student rows turn string status codes
 * into a payment label, a payment icon, an activity status and an unread dot; link rows show a
 * type tag, a status badge and prices. Link-row clicks are passed, with their position, to the
 * listener set through setListener.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.RegistrationRecLinkBean;
import com.brarerio.android.vgbox.bean.StuRegistrationRec;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

/**
 * Items are held as Object. Every item must be the bean that matches type,
 * StuRegistrationRec.DataBean for 0 and RegistrationRecLinkBean.DataBean otherwise, or the cast in
 * refresh throws ClassCastException.
 */
public class RegistrationRecAdapter extends BaseRecyclerviewAdapter<Object, BaseViewHolder> {
    /**
     * Fixed at construction; it drives the view type, the layout and the holder for every
     * position.
     */
    private int type;
    /**
     * Package-private and read through getListener when a link row is clicked; it stays null until
     * setListener is called.
     */
    OnClickListener listener;

    public RegistrationRecAdapter(Context context, List<Object> data, int type) {
        super(context, data);
        this.type = type;
    }

    @Override
    protected BaseViewHolder createViewHolder2(View itemView, int viewType) {
        // The viewType argument is ignored and the field decides, which keeps this in agreement
        // with getItemViewType and getLayoutId.
        if (type == 0) {
            return new ByStuViewholder(itemView, this);
        }
        return new ByLinkViewholder(itemView, this);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so a single adapter never mixes the two row
        // kinds.
        return type;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Must stay in step with createViewHolder2: the student layout carries the ids
        // ByStuViewholder binds, and the link layout carries those of ByLinkViewholder.
        if (type == 0) {
            return R.layout.item_registration_stu_list;
        } else {
            return R.layout.item_registration_by_link;
        }
    }

    /**
     * Row for one student's registration. Items with groupstatus "08" take the plain-enrollment
     * path driven by paymethod. All other items take the group-buy path, driven by groupstatus,
     * cancelflg, givegroupprice and paytype.
     */
    class ByStuViewholder extends BaseViewHolder<Object> {
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.v_unread_point)
        View mVUnreadPoint;
        @BindView(R.id.tv_un_handle)
        TextView mTvUnHandle;
        @BindView(R.id.tv_old_stu_label)
        TextView mTvOldStuLabel;
        @BindView(R.id.tv_pay_status)
        TextView mTvPayStatus;

        @BindView(R.id.rl_basic_info)
        RelativeLayout mRlBasicInfo;

        @BindView(R.id.tv_activity_name)
        TextView mTvActivityName;
        @BindView(R.id.tv_money)
        TextView mTvMoney;

        @BindView(R.id.rl_campaign_info)
        RelativeLayout mRlCampaignInfo;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_aty_name)
        TextView mTvAtyName;
        @BindView(R.id.tv_aty_status)
        TextView mTvAtyStatus;
        @BindView(R.id.tv_pay_by_wechat)
        TextView mTvWeChatPay;
        @BindView(R.id.tv_pay_by_ali)
        TextView mTvAliPay;

        /**
         * Resolved once per holder by ButterKnife.bind and reused on every refresh.
         */
        @BindColor(R.color.weilai_color_101)
        int blackColor;
        @BindColor(R.color.weilai_color_104)
        int grayColor;
        @BindColor(R.color.weilai_color_117)
        int greenColor;
        @BindColor(R.color.weilai_color_1115)
        int yellowColor;
        @BindColor(R.color.weilai_color_112)
        int redColor;

        public ByStuViewholder(View itemView,BaseRecyclerviewAdapter adapter) {
            super(itemView,adapter);
            // Binding must happen here, before any refresh, because refresh reads the bound views
            // and colours.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<Object> data, int position) {
            // Only valid when the adapter was built with type 0.
            StuRegistrationRec.DataBean bean = (StuRegistrationRec.DataBean) data.get(position);
            PicassoUtil.showImage(itemView.getContext(), bean.headimg, mIvAvatar);
            // A non-empty name is shown in the form CommonUtil.getDifferentNameShow returns for it
            // and UserRepository's getCurrentOId(); an empty one shows "暂无" (none yet).
            if (!StringUtils.isEmptyString(bean.name)) {
                mTvName.setText(CommonUtil.getDifferentNameShow(bean.name, UserRepository.getInstance().getCurrentOId()));
            } else {
                mTvName.setText("暂无");
            }
            // An empty age shows "-". The age view's selected state then marks the sex: unselected
            // for SEX_MAN, selected for SEX_WOMAN. Any other value leaves the state from the row's
            // previous binding.
            mTvAge.setText(StringUtil.isEmpty(bean.age) ? "-" : bean.age);
            if (TextUtils.equals(bean.sex, Constants.SEX_MAN)) {
                mTvAge.setSelected(false);//男
            } else if (TextUtils.equals(bean.sex, Constants.SEX_WOMAN)) {
                mTvAge.setSelected(true);//女
            }
            // Only an oldflg of exactly "00" hides the old-student label; null or any other value
            // shows it.
            mTvOldStuLabel.setVisibility("00".equals(bean.oldflg) ? View.GONE : View.VISIBLE);//判断是否为老生
            mTvActivityName.setText(bean.title);
            // Both start hidden on each refresh so a reused holder drops the last row's state;
            // only the group-buy path may show mTvUnHandle again.
            mVUnreadPoint.setVisibility(View.GONE);
            mTvUnHandle.setVisibility(View.GONE);
            // Code "08" is plain enrollment. A first pass picks label, colour and icons from
            // paymethod, and a second pass below can override the visibilities it set.
            if (TextUtils.equals("08", bean.groupstatus)) {
                if (!StringUtils.isEmptyString(bean.paymethod)) {
                    // Registration-only rows show no price and no payment icon.
                    if (TextUtils.equals("02", bean.paymethod)) {
                        mTvPayStatus.setText("仅报名");
                        mTvPayStatus.setTextColor(blackColor);
                        mTvPayStatus.setVisibility(View.VISIBLE);
                        mTvWeChatPay.setVisibility(View.GONE);
                        mTvAliPay.setVisibility(View.GONE);
                        mTvMoney.setVisibility(View.GONE);
                    } else if (TextUtils.equals("03", bean.paymethod)) {
                        // Codes "03" and "04" both keep the price visible with no icon: "03" shows
                        // awaiting payment in red, and "04" shows payment cancelled in gray.
                        mTvPayStatus.setText("待支付");
                        mTvPayStatus.setTextColor(redColor);
                        mTvPayStatus.setVisibility(View.VISIBLE);
                        mTvWeChatPay.setVisibility(View.GONE);
                        mTvAliPay.setVisibility(View.GONE);
                        mTvMoney.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals("04", bean.paymethod)) {
                        mTvPayStatus.setText("取消支付");
                        mTvPayStatus.setTextColor(grayColor);
                        mTvPayStatus.setVisibility(View.VISIBLE);
                        mTvWeChatPay.setVisibility(View.GONE);
                        mTvAliPay.setVisibility(View.GONE);
                        mTvMoney.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals("01", bean.paymethod)) {
                        // Paymethod "01" with a paytype shows a black label, refunded when
                        // cancelflg is "01" and paid otherwise. It shows mTvAliPay for paytype
                        // "00" and mTvWeChatPay for "01"; an unknown paytype hides the label.
                        if (!StringUtils.isEmptyString(bean.paytype)) {
                            mTvPayStatus.setTextColor(blackColor);
                            mTvPayStatus.setVisibility(View.VISIBLE);
                            if (TextUtils.equals("00", bean.paytype)) {//支付宝
                                if (TextUtils.equals("01", bean.cancelflg)) {//已退款
                                    mTvPayStatus.setText("已退款");
                                } else {
                                    mTvPayStatus.setText("已支付");
                                }
                                mTvAliPay.setVisibility(View.VISIBLE);
                                mTvWeChatPay.setVisibility(View.GONE);
                                mTvMoney.setVisibility(View.VISIBLE);
                            } else if (TextUtils.equals("01", bean.paytype)) {//微信
                                if (TextUtils.equals("01", bean.cancelflg)) {//已退款
                                    mTvPayStatus.setText("已退款");
                                } else {
                                    mTvPayStatus.setText("已支付");
                                }
                                mTvAliPay.setVisibility(View.GONE);
                                mTvWeChatPay.setVisibility(View.VISIBLE);
                                mTvMoney.setVisibility(View.VISIBLE);
                            } else {
                                mTvPayStatus.setVisibility(View.GONE);
                                mTvWeChatPay.setVisibility(View.GONE);
                                mTvAliPay.setVisibility(View.GONE);
                                mTvMoney.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Paymethod "01" without a paytype is shown as still awaiting payment.
                            mTvPayStatus.setText("待支付");
                            mTvPayStatus.setTextColor(redColor);
                            mTvPayStatus.setVisibility(View.VISIBLE);
                            mTvWeChatPay.setVisibility(View.GONE);
                            mTvAliPay.setVisibility(View.GONE);
                            mTvMoney.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An unrecognised paymethod hides the label and icons but keeps the price;
                        // an empty paymethod, in the next branch, does the same.
                        mTvPayStatus.setVisibility(View.GONE);
                        mTvWeChatPay.setVisibility(View.GONE);
                        mTvAliPay.setVisibility(View.GONE);
                        mTvMoney.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTvPayStatus.setVisibility(View.GONE);
                    mTvWeChatPay.setVisibility(View.GONE);
                    mTvAliPay.setVisibility(View.GONE);
                    mTvMoney.setVisibility(View.VISIBLE);
                }
                // Any positive unread count shows the dot here. The group-buy path instead needs
                // exactly 1 and then filters by status.
                if (bean.unread > 0) {
                    mVUnreadPoint.setVisibility(View.VISIBLE);
                } else {
                    mVUnreadPoint.setVisibility(View.GONE);
                }
                // The activity status is cleared for enrollment rows; it is cleared once more near
                // the end of refresh.
                mTvAtyStatus.setText("");
                // This second pass re-sets price and icon visibility from paymethod and paytype;
                // where both passes touch a view, this one wins. For "02" it hides price and
                // icons, and for "03" it may show an icon chosen by paytype.
                if (!StringUtils.isEmptyString(bean.paymethod)) {
                    if (TextUtils.equals("01", bean.paymethod)) {
                        mTvMoney.setVisibility(View.VISIBLE);
                        if (TextUtils.equals("00", bean.paytype)) {
                            mTvAliPay.setVisibility(View.VISIBLE);
                            mTvWeChatPay.setVisibility(View.GONE);
                        } else if (TextUtils.equals("00", bean.paytype)) {
                            mTvAliPay.setVisibility(View.GONE);
                            mTvWeChatPay.setVisibility(View.VISIBLE);
                        }
                    } else if (TextUtils.equals("02", bean.paymethod)) {
                        mTvMoney.setVisibility(View.GONE);
                        mTvAliPay.setVisibility(View.GONE);
                        mTvWeChatPay.setVisibility(View.GONE);
                    } else if (TextUtils.equals("03", bean.paymethod)) {
                        mTvMoney.setVisibility(View.VISIBLE);
                        if (TextUtils.equals("00", bean.paytype)) {
                            mTvAliPay.setVisibility(View.VISIBLE);
                            mTvWeChatPay.setVisibility(View.GONE);
                        } else if (TextUtils.equals("01", bean.paytype)) {
                            mTvAliPay.setVisibility(View.GONE);
                            mTvWeChatPay.setVisibility(View.VISIBLE);
                        }
                    } else if (TextUtils.equals("04", bean.paymethod)) {
                        mTvMoney.setVisibility(View.VISIBLE);
                        mTvAliPay.setVisibility(View.GONE);
                        mTvWeChatPay.setVisibility(View.GONE);
                    }
                } else {
                    // With no paymethod the label text becomes "暂无", but the first pass already
                    // hid the label, so it stays invisible.
                    mTvPayStatus.setText("暂无");
                }
            } else {
                // Group-buy path: groupstatus "00", "01" and "07" are named cases, and any other
                // value, null included, falls into the "other" case used in several conditions
                // below.
                String groupstatus = bean.groupstatus;
                // The dot needs unread == 1 exactly. It is then hidden only for the other-status
                // case with cancelflg "00" and givegroupprice "00". Example: groupstatus "02",
                // cancelflg "00", givegroupprice "00" hides it, while groupstatus "00" shows it.
                if (bean.unread == 1) {
                    if (!TextUtils.equals("00", groupstatus)
                            && !TextUtils.equals("01", groupstatus)
                            && !TextUtils.equals("07", groupstatus)
                            && TextUtils.equals("00", bean.cancelflg)
                            && TextUtils.equals("00", bean.givegroupprice)) {
                        mVUnreadPoint.setVisibility(View.GONE);
                    } else {
                        mVUnreadPoint.setVisibility(View.VISIBLE);
                    }
                } else {
                    mVUnreadPoint.setVisibility(View.GONE);
                }

                // Paid label, first match: the paid conditions, then cancelflg "02", then the
                // refund conditions, with paid as fallback; && binds tighter than ||, so each line
                // is one alternative. Example: groupstatus "05", cancelflg "01", givegroupprice
                // "00" fails every paid test, is not "02", and matches the other-status refund
                // test, giving "已退款" (refunded) in gray.
                if (TextUtils.equals("00", groupstatus) && TextUtils.equals("00", bean.cancelflg)
                        || TextUtils.equals("07", groupstatus) && TextUtils.equals("00", bean.cancelflg)
                        || TextUtils.equals("01", bean.givegroupprice)
                        || TextUtils.equals("01", groupstatus) && TextUtils.equals("00", bean.cancelflg)
                        || !TextUtils.equals("00", groupstatus) && !TextUtils.equals("01", groupstatus) && !TextUtils.equals("07", groupstatus) && TextUtils.equals("00", bean.cancelflg) && TextUtils.equals("00", bean.givegroupprice)
                        ) {
                    mTvPayStatus.setText("已支付");
                    mTvPayStatus.setTextColor(blackColor);
                } else if (TextUtils.equals("02", bean.cancelflg)) {
                    // Reached for cancelflg "02" only when no paid condition matched, for example
                    // groupstatus "00" with cancelflg "02" and givegroupprice "00".
                    mTvPayStatus.setText("取消订单");
                    mTvPayStatus.setTextColor(grayColor);
                } else if (TextUtils.equals("00", groupstatus) && TextUtils.equals("01", bean.cancelflg)
                        || TextUtils.equals("01", groupstatus) && TextUtils.equals("01", bean.cancelflg)
                        || !TextUtils.equals("00", groupstatus) && !TextUtils.equals("01", groupstatus) && !TextUtils.equals("07", groupstatus) && TextUtils.equals("01", bean.cancelflg)
                        || TextUtils.equals("07", groupstatus) && TextUtils.equals("01", bean.cancelflg)
                        ) {
                    mTvPayStatus.setText("已退款");
                    mTvPayStatus.setTextColor(grayColor);
                } else {
                    // Fallback: for example, groupstatus "07" with cancelflg "03" matches none of
                    // the tests above and shows paid in black.
                    mTvPayStatus.setText("已支付");
                    mTvPayStatus.setTextColor(blackColor);
                }

                // The activity status is a separate first-match chain. Groupstatus "00" with
                // cancelflg "00" or "01" shows group success in green.
                if (TextUtils.equals("00", groupstatus) && TextUtils.equals("00", bean.cancelflg)
                        || TextUtils.equals("00", groupstatus) && TextUtils.equals("01", bean.cancelflg)) {
                    mTvAtyStatus.setText("拼团成功");
                    mTvAtyStatus.setTextColor(greenColor);
                    mTvUnHandle.setVisibility(View.GONE);
                } else if (TextUtils.equals("07", groupstatus)) {
                    // Any "07" row shows bought-alone, whatever its cancelflg.
                    mTvAtyStatus.setText("单独购买");
                    mTvAtyStatus.setTextColor(greenColor);
                    mTvUnHandle.setVisibility(View.GONE);
                } else if (TextUtils.equals("01", groupstatus)) {
                    mTvAtyStatus.setText("拼团中");
                    mTvAtyStatus.setTextColor(yellowColor);
                    mTvUnHandle.setVisibility(View.GONE);
                } else if (!TextUtils.equals("00", groupstatus) && !TextUtils.equals("01", groupstatus) && !TextUtils.equals("07", groupstatus) && TextUtils.equals("00", bean.cancelflg) && TextUtils.equals("00", bean.givegroupprice)) {
                    // Only this status shows the to-handle badge: an other-status row with
                    // cancelflg "00" and givegroupprice "00".
                    mTvAtyStatus.setText("未成团");
                    mTvAtyStatus.setTextColor(redColor);
                    mTvUnHandle.setVisibility(View.VISIBLE);
                } else if (!TextUtils.equals("00", groupstatus) && !TextUtils.equals("01", groupstatus) && !TextUtils.equals("07", groupstatus) && TextUtils.equals("01", bean.cancelflg)) {
                    mTvAtyStatus.setText("未成团已退款");
                    mTvAtyStatus.setTextColor(redColor);
                    mTvUnHandle.setVisibility(View.GONE);
                } else if (TextUtils.equals("01", bean.givegroupprice)) {
                    // Example: groupstatus "05", cancelflg "00", givegroupprice "01" skips every
                    // branch above and lands here, showing the group-price grant in green.
                    mTvAtyStatus.setText("给予拼团价待遇");
                    mTvAtyStatus.setTextColor(greenColor);
                    mTvUnHandle.setVisibility(View.GONE);
                } else if (TextUtils.equals("02", bean.cancelflg)) {
                    mTvAtyStatus.setText("取消订单");
                    mTvAtyStatus.setTextColor(grayColor);
                    mTvUnHandle.setVisibility(View.GONE);
                } else {
                    // Fallback: for example, groupstatus "00" with an empty cancelflg and
                    // givegroupprice shows group success.
                    mTvAtyStatus.setText("拼团成功");
                    mTvAtyStatus.setTextColor(greenColor);
                    mTvUnHandle.setVisibility(View.GONE);
                }


                // Payment icon and price come from paytype, applied after both status chains; the
                // label is made visible on every branch here.
                if (!StringUtils.isEmptyString(bean.paytype)) {
                    mTvPayStatus.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("00", bean.paytype)) {
                        mTvAliPay.setVisibility(View.VISIBLE);
                        mTvWeChatPay.setVisibility(View.GONE);
                        mTvMoney.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals("01", bean.paytype)) {
                        mTvAliPay.setVisibility(View.GONE);
                        mTvWeChatPay.setVisibility(View.VISIBLE);
                        mTvMoney.setVisibility(View.VISIBLE);
                    } else {
                        mTvWeChatPay.setVisibility(View.GONE);
                        mTvAliPay.setVisibility(View.GONE);
                        mTvMoney.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no paytype, the label keeps the text chosen above but is recoloured
                    // red, overriding the black or gray set earlier.
                    mTvPayStatus.setTextColor(redColor);
                    mTvPayStatus.setVisibility(View.VISIBLE);
                    mTvWeChatPay.setVisibility(View.GONE);
                    mTvAliPay.setVisibility(View.GONE);
                    mTvMoney.setVisibility(View.VISIBLE);
                }
            }
            // Runs for both paths; the price text is set even when an earlier branch hid the view.
            mTvMoney.setText("¥" + bean.money);
            mTvTime.setText(TimeUtil.InformationTime(bean.createtime));
            // Runs last, so for "08" rows it clears whatever status text was set above and sets
            // the enrollment activity name.
            if (TextUtils.equals(bean.groupstatus, "08")) {
                mTvAtyName.setText("·参与招生报名");
                mTvAtyStatus.setText("");
            } else {
                mTvAtyName.setText("·参与拼团活动·");
            }
        }
    }

    /**
     * Row for one RegistrationRecLinkBean.DataBean. Activityflg "01" marks an enrollment activity
     * and any other value a group-buy activity, each with its own image field, tag style, count
     * wording and status badge.
     */
    class ByLinkViewholder extends BaseViewHolder<Object> {

        @BindView(R.id.rl_to_detail)
        RelativeLayout mRlToDetail;
        @BindView(R.id.rl_to_rec_list)
        RelativeLayout mRlToRecList;
        @BindView(R.id.iv_bg)
        ImageView mIvBg;
        @BindView(R.id.iv_collage_course_status)
        ImageView mIvCollageCourseStatus;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_benefit_price)
        TextView mTvBenefitPrice;
        @BindView(R.id.tv_origin_price)
        TextView mTvOriginPrice;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindColor(R.color.weilai_color_1115)
        int orangeColor;
        @BindColor(R.color.weilai_color_112)
        int redColor;
        /**
         * Taken from the item view at construction and used for images, drawables and resources in
         * refresh.
         */
        Context context;


        public ByLinkViewholder(View itemView,BaseRecyclerviewAdapter adapter) {
            super(itemView,adapter);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        @Override
        protected void refresh(List<Object> data, int position) {
            // Only valid when the adapter was built with a type other than 0.
            RegistrationRecLinkBean.DataBean bean = (RegistrationRecLinkBean.DataBean) data.get(position);
            if ("01".equals(bean.activityflg)) {//招生活动
                // Enrollment rows load background as the image; group-buy rows load picurl.
                PicassoUtil.showImage(context, bean.background, mIvBg);
                mTvType.setText("招生报名");
                mTvType.setTextColor(orangeColor);
                mTvType.setBackground(context.getResources().getDrawable(R.drawable.bg_001_angle_1_stroke_1115));

                // groupingnum is joined into the count text, so 12 gives "12人报名" (12 registered).
                mTvNum.setText(bean.groupingnum + "人报名");

                // The badge is first match: delflg "02", then delflg "01" (deleted), then expired
                // when a non-empty endtime gives a positive TimeUtil.getCompareDays against
                // today's date, then ybm_lable_campaign when activitynum >= studentnum, else in
                // progress. Example: delflg "00", empty endtime, activitynum 30 and studentnum 30
                // give ybm_lable_campaign.
                if (TextUtils.equals("02", bean.delflg)) {
                    mIvCollageCourseStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygb_lable_campaign));
                } else if (!StringUtils.isEmptyString(bean.delflg) && TextUtils.equals("01", bean.delflg)) {//已删除
                    mIvCollageCourseStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.ysc_lable));
                } else if (!StringUtils.isEmptyString(bean.endtime)
                        && TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"), bean.endtime) > 0) {
                    //已过期
                    mIvCollageCourseStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygq_lable_campaign));
                } else if (bean.activitynum >= bean.studentnum) {
                    mIvCollageCourseStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.ybm_lable_campaign));
                } else {
                    //进行中
                    mIvCollageCourseStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.jinxingzhong_lable));
                }
                // Enrollment rows set the badge visible once here; group-buy rows set it in each
                // branch.
                mIvCollageCourseStatus.setVisibility(View.VISIBLE);
            } else {//拼团活动
                PicassoUtil.showImage(context, bean.picurl, mIvBg);
                mTvType.setText("拼团活动");
                mTvType.setTextColor(redColor);
                mTvType.setBackground(context.getResources().getDrawable(R.drawable.bg_001_angle_1_stroke_1131));

                mTvNum.setText(bean.groupingnum + "人拼团");

                // Same order as the enrollment badge, but with a not-started check before expiry.
                // A non-empty starttime where getCompareDays(starttime, today) is positive shows
                // wks_lable. The full-group test is activitynum >= groupnum, so 5 of 5 shows
                // ymt_lable.
                if (TextUtils.equals("02", bean.delflg)) {
                    mIvCollageCourseStatus.setVisibility(View.VISIBLE);
                    mIvCollageCourseStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygb_lable));
                } else if (!StringUtils.isEmptyString(bean.delflg) && TextUtils.equals("01", bean.delflg)) {//已删除
                    mIvCollageCourseStatus.setVisibility(View.VISIBLE);
                    mIvCollageCourseStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.ysc_lable));
                } else if (!StringUtils.isEmptyString(bean.starttime)
                        && TimeUtil.getCompareDays(bean.starttime, TimeUtil.getDateWithFormater("yyyy-MM-dd")) > 0) {
                    //待开始
                    mIvCollageCourseStatus.setVisibility(View.VISIBLE);
                    mIvCollageCourseStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.wks_lable));
                } else if (!StringUtils.isEmptyString(bean.endtime) && TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"), bean.endtime) > 0) {
                    //已过期
                    mIvCollageCourseStatus.setVisibility(View.VISIBLE);
                    mIvCollageCourseStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.ygq_lable));
                } else if (bean.activitynum >= bean.groupnum) {
                    //已满团
                    mIvCollageCourseStatus.setVisibility(View.VISIBLE);
                    mIvCollageCourseStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.ymt_lable));
                } else {
                    //进行中
                    mIvCollageCourseStatus.setVisibility(View.VISIBLE);
                    mIvCollageCourseStatus.setImageDrawable(context.getResources().getDrawable(R.mipmap.jinxingzhong_lable));
                }
            }
            mTvTitle.setText(bean.title);
            // The benefit price always shows; the original price shows only when orig is positive.
            mTvBenefitPrice.setText("¥" + bean.money);
            if (bean.orig > 0) {
                mTvOriginPrice.setVisibility(View.VISIBLE);
                // Example: orig 199 becomes "原价:¥199", struck through from index 0 to its length,
                // so the label is crossed out along with the number.
                SpannableString spannableString = new SpannableString("原价:¥" + bean.orig);
                StrikethroughSpan span = new StrikethroughSpan();
                spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvOriginPrice.setText(spannableString);
                // At most 8 ems wide, with a trailing ellipsis for longer texts.
                mTvOriginPrice.setMaxEms(8);
                mTvOriginPrice.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                mTvOriginPrice.setVisibility(View.GONE);
            }
            // publishtime goes through informationTimeWithoutYear, whereas the student row formats
            // createtime with InformationTime.
            mTvTime.setText(TimeUtil.informationTimeWithoutYear(bean.publishtime));


            // Listeners are replaced on every refresh and capture this refresh's position. adapter
            // comes from BaseViewHolder and must be a RegistrationRecAdapter whose listener is set
            // before the first click, because getListener's result is called directly.
            mRlToRecList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((RegistrationRecAdapter) adapter).getListener().onClickToRecList(position);
                }
            });
            // The row body reports onClickItem and the list area reports onClickToRecList, both
            // with the same position.
            mRlToDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((RegistrationRecAdapter) adapter).getListener().onClickItem(position);
                }
            });

        }
    }

    /**
     * Receives positions from link rows only; student rows set no click listeners here.
     */
    public interface OnClickListener {
        void onClickItem(int position);

        void onClickToRecList(int position);
    }

    public OnClickListener getListener() {
        return listener;
    }

    /**
     * Can be called at any time, since each click reads the current listener.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
