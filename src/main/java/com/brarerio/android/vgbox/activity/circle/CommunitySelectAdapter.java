/*
 * Supplies rows for a list of circle members, each showing an avatar, name, relation, an intro
 * line, a last-login time or an invite state, and optionally a checkbox. getView inflates or
 * reuses a row through ViewHolder, then fills it from the DataBean at that position. The filling
 * depends on teaflg, on fragmentFlg (0 or 1) and, for fragmentFlg 0, on whether UserRepository
 * reports a creator or manager. Checkbox state lives in isSelected, keyed by position, which
 * notifyDataSetChanged rebuilds in selectable mode, so it must run before rows are drawn in that
 * mode. Clicks open ShopWebDetailActivity, open a space through Go2SpaceUtil, or confirm an SMS
 * invite sent through CirclePresenter.
 */
package com.brarerio.android.vgbox.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.ShopWebDetailActivity;
import com.brarerio.android.vgbox.bean.CircleListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.circle.CirclePresenter;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description ：通讯录适配器
 */

public class CommunitySelectAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference; getCount, getView and the invite dialog callback all read it, so a
     * position must still be valid when its row is clicked.
     */
    private List<CircleListBean.DataBean> list;
    //0 与 1 决定简介栏的样式以及是否可点击跳转
    private int fragmentFlg;

    /**
     * Position to checked flag, used only in selectable mode; null until the first
     * notifyDataSetChanged, then filled for positions 0 to list size minus one.
     */
    public Map<Integer, Boolean> isSelected;
    /**
     * Positions that initSelected marks as checked; the adapter only reads this list, so callers
     * fill it.
     */
    public List<Integer> hasSelected = new ArrayList<>();

    //是否是可选選項
    private boolean isSelectable = false;

    private OnCheckBoxClickListener mOnCheckBoxClickListener;

    /**
     * Receives the SMS invite request once the user confirms the dialog on a row whose invflg is
     * 02.
     */
    private CirclePresenter circlePresenter;

    /**
     * isSelectable decides whether rows show the checkbox; fragmentFlg picks the intro line's
     * content and colour and whether tapping it opens the shop detail page.
     */
    public CommunitySelectAdapter(Context context, List<CircleListBean.DataBean> list, boolean
            isSelectable, int fragmentFlg, CirclePresenter circlePresenter) {
        this.context = context;
        this.list = list;
        this.isSelectable = isSelectable;
        this.fragmentFlg = fragmentFlg;
        this.circlePresenter = circlePresenter;
    }

    public void setOnCheckBoxClickListener(OnCheckBoxClickListener mOnCheckBoxClickListener) {
        this.mOnCheckBoxClickListener = mOnCheckBoxClickListener;
    }

    /**
     * 初始化选中
     */
    private void initSelected(int size) {

        // On the first build every position starts unchecked and hasSelected is not read, so its
        // entries take effect only from the second notifyDataSetChanged on.
        if (isSelected == null) {
            isSelected = new HashMap<>();
            for (int i = 0; i < size; i++) {
                isSelected.put(i, false);
            }
        } else {
            // Later builds reset each position and then set it true if it occurs in hasSelected.
            // For example, with size 3 and hasSelected [2], the map becomes 0 false, 1 false, 2
            // true. Keys at or beyond size from an earlier, longer list stay in the map.
            for (int i = 0; i < size; i++) {
                isSelected.put(i, false);

                int length = hasSelected.size();
                for (int j = 0; j < length; j++) {
                    if (i == hasSelected.get(j)) {
                        isSelected.put(i, true);
                    }
                }
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        // The checked map is rebuilt after every data change, sized to the current list, but only
        // when the adapter is selectable.
        if (isSelectable) {
            initSelected(list.size());
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the boxed position, not the list element.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommunitySelectAdapter.ViewHolder holder;
        if (convertView == null) {
            // A new row is inflated without a parent and keeps its ViewHolder in the tag, so a
            // recycled convertView skips the view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_community_select, null);
            holder = new CommunitySelectAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommunitySelectAdapter.ViewHolder) convertView.getTag();
        }

        final CircleListBean.DataBean bean = list.get(position);
        if (isSelectable) {
            if (mOnCheckBoxClickListener != null) {

                // The listener captures this call's position and replaces any listener left from
                // the row's earlier use.
                holder.mCbSendMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        //checkbox 的点击事件
                        mOnCheckBoxClickListener.onCheckBoxClick(buttonView, position, isChecked);
                    }
                });
            }
            // Only invflg 02 gets the active checkbox drawable and accepts taps; any other value
            // shows the grey drawable and cannot be toggled by touch.
            if ("02".equals(bean.getInvflg())) {
                holder.mCbSendMsg.setButtonDrawable(R.drawable.ck_common);
                holder.mCbSendMsg.setClickable(true);
            } else {
                holder.mCbSendMsg.setButtonDrawable(R.mipmap.select_gray);
                holder.mCbSendMsg.setClickable(false);
            }

            holder.mCbSendMsg.setVisibility(View.VISIBLE);

            // The stored Boolean is unboxed, so isSelected must already hold this position; see
            // initSelected.
            holder.mCbSendMsg.setChecked(isSelected.get(position));

        } else {
            // Rows that are not selectable hide and uncheck the box, so a reused row shows no
            // leftover check.
            holder.mCbSendMsg.setVisibility(View.GONE);

            holder.mCbSendMsg.setChecked(false);
        }

        // Without a picture URL, the avatar falls back to one of two fixed images: one for teaflg
        // 1, the other for any other value.
        if (StringUtils.isEmptyString(bean.getPicsurl())) {
            if ("1".equals(bean.getTeaflg()))
                PicassoUtil.showImage(context, "http://static.app.example/matter/teachers.png", holder.mImgHead);
            else
                PicassoUtil.showImage(context, "http://static.app.example/matter/students.png", holder.mImgHead);

        } else {
            PicassoUtil.showImage(context, bean.getPicsurl(), holder.mImgHead);

        }

        // The name falls back to the relation text when uname is empty.
        if (!StringUtils.isEmptyString(bean.getUname())) {
            holder.mTvName.setText(bean.getUname());
        } else {
            holder.mTvName.setText(bean.getRelation());
        }

        if (!StringUtils.isEmptyString(bean.getRelation())) {
            holder.mTvRelation.setText(bean.getRelation());
        } else {
            holder.mTvRelation.setText("");
        }

        // Only teaflg exactly 1 takes this branch; null or any other value is drawn by the else
        // branch below.
        if ("1".equals(bean.getTeaflg())) {//老师类型的展示
            holder.mIvRelation.setImageResource(R.mipmap.person_quanzi);
            if (!StringUtils.isEmptyString(bean.getLabel())) {
                holder.mTvJob.setVisibility(View.VISIBLE);
                holder.mTvJob.setText(bean.getLabel());
            } else {
                holder.mTvJob.setVisibility(View.GONE);
            }

            holder.mIvIntro.setImageResource(R.mipmap.jigou_quanzi);

            if (!StringUtils.isEmptyString(bean.getOname())) {
                holder.mTvIntro.setText(bean.getOname());
            } else {
                holder.mTvIntro.setText("暂无机构");
            }

            // With fragmentFlg 0 only the colour is set; values other than 0 and 1 leave the intro
            // colour and click handling untouched.
            if (fragmentFlg == 0) {//没有跳转
                holder.mTvIntro.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
            } else if (1 == fragmentFlg) {
                holder.mTvIntro.setTextColor(context.getResources().getColor(R.color.weilai_color_003));
                // The tap opens the shop detail page for this bean. It adds orgid and uid only
                // when they are non-empty, passes collect_flag as it is, and always sets
                // orgNearbyflg to 01.
                holder.mTvIntro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, ShopWebDetailActivity.class);
                        if (!StringUtils.isEmptyString(bean.getOrgid())) {
                            intent.putExtra("orgid", bean.getOrgid());
                        }
                        if (!StringUtils.isEmptyString(bean.getUid())) {
                            intent.putExtra("uid", bean.getUid());
                        }
                        intent.putExtra("collect_flag", bean.getFavflg());
                        intent.putExtra("orgNearbyflg", "01");

                        context.startActivity(intent);
                    }
                });
            }
        } else {//学生
            holder.mTvName.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
            holder.mIvRelation.setImageResource(R.mipmap.person_quanzi);
            holder.mTvJob.setVisibility(View.GONE);
            if (!StringUtils.isEmptyString(bean.getRelation())) {
                // Overwrites the relation set above, replacing each comma with the Chinese
                // enumeration mark; for example a,b becomes a、b.
                holder.mTvRelation.setText(bean.getRelation().replace(",", "、"));
            }

            holder.mIvIntro.setImageResource(R.mipmap.jigou_quanzi);

            if (fragmentFlg == 0) {
                // The intro shows oname·claname only when both parts are present; otherwise it is
                // blanked.
                if (!StringUtils.isEmptyString(bean.getOname())
                        && !StringUtils.isEmptyString(bean.getClaname())) {
                    holder.mTvIntro.setText(bean.getOname() + "·" + bean.getClaname());
                } else {
                    holder.mTvIntro.setText("");
                }
            } else if (1 == fragmentFlg) {
                holder.mTvIntro.setTextColor(context.getResources().getColor(R.color.weilai_color_104));
                // oname, or an empty string when it is missing, is rendered as HTML, so it
                // sits inside the coloured font span.
                String shop = "他们都在：<font color='#1797ce'>" + (StringUtils.isEmptyString(bean.getOname()) ? "" : bean.getOname()) + "</font>";
                holder.mTvIntro.setText(Html.fromHtml(shop));
                holder.mTvIntro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ShopWebDetailActivity.class);
                        if (!StringUtils.isEmptyString(bean.getOrgid())) {
                            intent.putExtra("orgid", bean.getOrgid());
                        }
                        if (!StringUtils.isEmptyString(bean.getUid())) {
                            intent.putExtra("uid", bean.getUid());
                        }
                        intent.putExtra("collect_flag", bean.getFavflg());
                        intent.putExtra("orgNearbyflg", "01");

                        context.startActivity(intent);
                    }
                });
            }
        }

        // The invite state appears only on fragmentFlg 0 lists viewed by a creator or manager; in
        // every other case the row shows the last login time.
        if (fragmentFlg == 0 && (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager())) {
            //邀请为 00 ，则显示为时间
            if ("00".equals(bean.getInvflg())) {
                holder.mTvInviteState.setVisibility(View.GONE);
                holder.mTvTime.setVisibility(View.VISIBLE);
                holder.mTvTime.setText(TimeUtil.InformationTime(bean.getLastlogintime()));
            } else if ("01".equals(bean.getInvflg())) {
                holder.mTvInviteState.setVisibility(View.VISIBLE);
                holder.mTvTime.setVisibility(View.GONE);
                holder.mTvInviteState.setText("已邀请");
                // Removes any listener a reused row may carry from an earlier 02 binding, so the
                // invited label does nothing when tapped.
                holder.mTvInviteState.setOnClickListener(null);
                holder.mTvInviteState.setTextColor(context.getResources().getColor(R.color.weilai_color_102));
            } else if ("02".equals(bean.getInvflg())) {
                holder.mTvInviteState.setVisibility(View.VISIBLE);
                holder.mTvTime.setVisibility(View.GONE);
                holder.mTvInviteState.setText("短信邀请");
                holder.mTvInviteState.setTextColor(context.getResources().getColor(R.color.weilai_color_101));
                // A final copy of the holder lets the dialog callback update the label after the
                // user confirms.
                final CommunitySelectAdapter.ViewHolder inviteHolder = holder;
                holder.mTvInviteState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Picks the name shown in the dialog: uname first, then relation, then a
                        // generic placeholder.
                        String name = "";
                        if (!StringUtils.isEmptyString(bean.getUname())) {
                            name = bean.getUname();
                        } else if (!StringUtils.isEmptyString(bean.getRelation())) {
                            name = bean.getRelation();
                        } else {
                            name = "该用户";
                        }

                        DialogUtil.showConcernDialog(context, "您确定要给" + name + "发送短信邀请吗？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                // Wraps this single bean in a list and sends it with code 00, then
                                // changes the label and colour right away. The bean's invflg is
                                // not changed here, so the row's later redraws depend on the list
                                // contents.
                                List<CircleListBean.DataBean> dataBeanList = new ArrayList<>();
                                dataBeanList.add(list.get(position));
                                circlePresenter.intentMsg(dataBeanList, "00");
                                inviteHolder.mTvInviteState.setText("已邀请");
                                inviteHolder.mTvInviteState.setTextColor(context.getResources().getColor(R.color.weilai_color_102));
                            }

                            @Override
                            public void onLeftClick() {
                                DialogUtil.dissmiss();
                            }
                        });
                    }
                });
            }
        } else {
            holder.mTvInviteState.setVisibility(View.GONE);
            holder.mTvTime.setVisibility(View.VISIBLE);
            holder.mTvTime.setText(TimeUtil.InformationTime(bean.getLastlogintime()));
        }

        holder.mImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orgid is passed unless teaflg is exactly 0, so a null or any other teaflg still
                // passes orgid, unlike the check for 1 used above.
                Go2SpaceUtil.goToSapce(context, bean.getUid(), "", "0".equals(bean.getTeaflg()) ? "" : bean.getOrgid());
            }
        });

        return convertView;
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through the matching
     * ViewBinding class, which throws if the layout lacks any of the ids.
     */
    class ViewHolder {
        @BindView(R.id.img_head)
        RadiusEdgeImageView mImgHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_job)
        TextView mTvJob;
        @BindView(R.id.img_relation)
        ImageView mIvRelation;
        @BindView(R.id.tv_relation)
        TextView mTvRelation;
        @BindView(R.id.img_intro)
        ImageView mIvIntro;
        @BindView(R.id.tv_intro)
        TextView mTvIntro;
        @BindView(R.id.cb_check_to_send)
        CheckBox mCbSendMsg;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_invite_state)
        TextView mTvInviteState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * checkbox 点击事件的监听
     */
    public interface OnCheckBoxClickListener {
        /**
         * Receives the toggled box, the row position captured when getView last bound that row,
         * and the new checked state.
         */
        void onCheckBoxClick(View v, int pos, boolean isChecked);
    }
}
