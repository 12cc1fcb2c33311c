/*
 * Shows one row per student in a RecyclerView, plus one trailing footer row. A row shows the
 * avatar, sex, age and phone; the phone is masked for normal users and teachers unless the row
 * matches their own name. It also shows the class status and punch-card data, and the separator
 * lines follow which fields are present. Selection is held as a set of list positions. Row
 * checkboxes, setAllSelect and clearAllSelect change it, and each change reports the set through
 * OnChangeCallBack, as do arrow and row clicks. Role checks read UserRepository on every bind,
 * except isNormalOrTeacher, which is fixed in the constructor.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StudentsListAdapter extends RecyclerView.Adapter {
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 0;
    /**
     * The caller's list reference is kept. A null list leaves only the footer row.
     */
    List<ManageStudentBean.DataBean> dataList;
    /**
     * Computed once at construction, so a later role change does not affect phone masking in this
     * adapter.
     */
    boolean isNormalOrTeacher;

    Context context;
    /**
     * Holds indices into dataList, not items. Nothing here adjusts them when the list changes.
     */
    Set<Integer> selectedPositions = new HashSet<>();
    private OnChangeCallBack onChangeCallBack;

    public StudentsListAdapter(List<ManageStudentBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.isNormalOrTeacher = UserRepository.getInstance().isNormal() || UserRepository.getInstance().isTeacher();
    }


    /**
     * With 3 students the count is 4, so position 3 is the footer and positions 0 to 2 are rows.
     */
    @Override
    public int getItemViewType(int position) {
        // Last position is always the footer
        return getItemCount() - 1 == position ? TYPE_FOOTER : TYPE_NORMAL;
    }


    @Override
    public int getItemCount() {
        // One extra slot is always counted for the footer, so the count is never zero.
        return dataList != null ? dataList.size() + 1 : 1;
    }


    /**
     * Ids equal positions, so an item's id changes whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMAL gets the footer layout.
        if (TYPE_NORMAL == viewType) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_class_detail_student, parent, false);
            return new ViewHolder(convertView);
        } else {
            View convertView = LayoutInflater.from(context).inflate(R.layout.list_footview_class_hint, parent, false);
            return new FooterViewHolder(convertView);
        }
    }

    public void setOnChangeCallBack(OnChangeCallBack onChangeCallBack) {
        this.onChangeCallBack = onChangeCallBack;
    }


    /**
     * 全选
     */
    public void setAllSelect() {
        // A null or empty list makes this a no-op, with no refresh and no callback.
        if(dataList!=null && dataList.size()!=0) {
            for (int i = 0; i < dataList.size(); i++) {
                selectedPositions.add(i);
            }
            notifyDataSetChanged();
            if (onChangeCallBack != null) {
                onChangeCallBack.onSelectDataChange(getSelectData());
            }
        }
    }

    /**
     * 取消全选
     */
    public void clearAllSelect() {
        // Unlike setAllSelect, this always refreshes and calls back, even when nothing was
        // selected.
        selectedPositions.clear();
        notifyDataSetChanged();
        if (onChangeCallBack != null) {
            onChangeCallBack.onSelectDataChange(getSelectData());
        }
    }

    /**
     * 获取选中数据的下标
     */
    public Set<Integer> getSelectData() {
        // Returns the live set, not a copy; the callback receives the same object, so changing it
        // changes the selection.
        return selectedPositions;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // The position is below dataList.size() here because only the last position is the
            // footer.
            ManageStudentBean.DataBean dataBean = dataList.get(position);
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The checkbox is shown and wired only for the org identity. With no else branch,
            // other roles keep whatever visibility the layout gives.
            if (UserRepository.getInstance().isOrgIdenty()) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                // The listener captures the position from this bind and toggles based on the
                // view's current selected state.
                viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewHolder.checkBox.isSelected()) {
                            selectedPositions.remove(position);
                            viewHolder.checkBox.setSelected(false);
                        } else {
                            selectedPositions.add(position);
                            viewHolder.checkBox.setSelected(true);
                        }
                        if (onChangeCallBack != null) {
                            onChangeCallBack.onSelectDataChange(getSelectData());
                        }
                    }
                });

                // Restores the check state from the set so a recycled holder does not show another
                // row's selection.
                boolean isStuSelected = selectedPositions.contains(position);
                viewHolder.checkBox.setSelected(isStuSelected);

            }

            // null and "" both count as missing for sex and age.
            boolean noSex = dataBean.getSex() == null || "".equals(dataBean.getSex());
            boolean noAge = dataBean.getAge() == null || "".equals(dataBean.getAge());
            // The phone counts as missing only when both phone and stphone are empty.
            boolean noPhone = (StringUtils.isEmptyString(dataBean.getPhone()) && StringUtils.isEmptyString(dataBean.getStphone()));
            PicassoUtil.showImage(context, dataBean.getPicurl(), viewHolder.imgHead);
            // Anything other than Constants.SEX_WOMAN, including a missing value, displays 男.
            viewHolder.tvStuSex.setText(TextUtils.equals(dataBean.getSex(), Constants.SEX_WOMAN) ? "女" : "男");
            if (noAge) {
                viewHolder.tvStuAge.setVisibility(View.GONE);
            } else {
                viewHolder.tvStuAge.setVisibility(View.VISIBLE);
                viewHolder.tvStuAge.setText(StringUtils.handleString(dataBean.getAge()));
            }

            if (noPhone) {
                viewHolder.tvStuPhone.setVisibility(View.GONE);
            } else {
                viewHolder.tvStuPhone.setVisibility(View.VISIBLE);
                // Concatenating with "" turns a null user name into "null" so the comparison below
                // cannot fail on null.
                String uname = "" + UserRepository.getInstance().getUserBean().getUser().getUname();

                // The row's name is the nickname, else the phone, else "". It is compared with the
                // user's name to spot the user's own row.
                String tempName = "";
                if (!TextUtils.isEmpty(dataBean.getNickname())) {
                    tempName = dataBean.getNickname();
                } else if (!TextUtils.isEmpty(dataBean.getPhone())) {
                    tempName = dataBean.getPhone();
                }
                if (isNormalOrTeacher && !tempName.equals(uname)) {  //普通用户和老师登录,界面手机号隐藏部分显示
                    String phone = StringUtils.isEmptyString(dataBean.getPhone()) ? dataBean.getStphone() : dataBean.getPhone();
                    // Phone is preferred over stphone. In a run of 11 digits, digits 7 and 8
                    // become stars, so 13812345678 becomes 138123**678; shorter numbers stay
                    // unchanged.
                    phone = phone.replaceAll("(\\d{6})\\d{2}(\\d{3})", "$1" + "**" + "$2");
                    viewHolder.tvStuPhone.setText(phone);
                } else {
                    viewHolder.tvStuPhone.setText(StringUtils.isEmptyString(dataBean.getPhone()) ? dataBean.getStphone() : dataBean.getPhone());
                }
            }
            // line1 needs sex plus age or phone, and line2 needs both age and phone. With sex and
            // phone but no age, line1 shows and line2 is hidden.
            if ((!noSex && !noAge) || (!noSex && !noPhone)) {
                viewHolder.line1.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line1.setVisibility(View.GONE);
            }
            if ((!noAge && !noPhone)) {
                viewHolder.line2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line2.setVisibility(View.GONE);
            }
            // Only a null nickname hides the view; an empty string still shows it, blank.
            if (dataBean.getNickname() == null) {
                viewHolder.tvStuNickname.setVisibility(View.GONE);
            } else {
                viewHolder.tvStuNickname.setVisibility(View.VISIBLE);
                viewHolder.tvStuNickname.setText(dataBean.getNickname());
            }
            viewHolder.tvStuComment.setText(dataBean.getStname());
            // Class status "01" shows the 已结业 label and hides both punch-card views; any other
            // status hides the label.
            if ("01".equals(dataBean.getClastatus())) {
                viewHolder.imgQuitClass.setText("已结业");
                viewHolder.imgQuitClass.setVisibility(View.VISIBLE);
                viewHolder.tvPunchcardTime.setVisibility(View.GONE);
                viewHolder.tvPunchcardNum.setVisibility(View.GONE);
            } else {
                viewHolder.imgQuitClass.setVisibility(View.GONE);
                int punchInCount = dataBean.getPunchCardNum();

                // When counttoday is "01", the count badge appears and the stname text is narrowed
                // to 6 ems to make room; otherwise it gets 8.
                if ("01".equals(dataBean.getCounttoday())) {
                    viewHolder.tvStuComment.setMaxEms(6);
                    viewHolder.tvPunchcardNum.setVisibility(View.VISIBLE);
                    viewHolder.tvPunchcardNum.setText(CommonUtil.getPunchCardStr(punchInCount));
                    viewHolder.tvPunchcardNum.setBackgroundResource(CommonUtil.getPunchCardBg(punchInCount));
                } else {
                    viewHolder.tvStuComment.setMaxEms(8);
                    viewHolder.tvPunchcardNum.setVisibility(View.GONE);
                }

                String time = dataBean.getLastPunchInTime();
                // The last punch time appears only when present, and its text color and background
                // follow the punch count.
                if (!StringUtils.isEmptyString(time)) {
                    viewHolder.tvPunchcardTime.setVisibility(View.VISIBLE);
                    viewHolder.tvPunchcardTime.setText(time);
                    viewHolder.tvPunchcardTime.setTextColor(CommonUtil.getPunchCardColor(punchInCount));
                    viewHolder.tvPunchcardTime.setBackgroundResource(CommonUtil.getPunchCardTimeBg(punchInCount));
                } else {
                    viewHolder.tvPunchcardTime.setVisibility(View.GONE);
                }
            }

            // Normal users get no arrow. For others, the org identity sets one image; creator,
            // manager or class-head-teacher roles then replace it with a selector selected when
            // buyCourseFlag is "01".
            if (UserRepository.getInstance().isNormal()) {//普通用户
                viewHolder.imgArrow.setVisibility(View.GONE);

            } else {
                viewHolder.imgArrow.setVisibility(View.VISIBLE);
                if (UserRepository.getInstance().isOrgIdenty()) {
                    viewHolder.imgArrow.setImageResource(R.mipmap.arrow_classdetail);
                }

                if (UserRepository.getInstance().isCreater() ||
                        UserRepository.getInstance().isManager() ||
                        UserRepository.getInstance().isClassHeaderTeacher()) {
                    viewHolder.imgArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_ico_course));
                    if ("01".equals(dataBean.getBuyCourseFlag())) {
                        viewHolder.imgArrow.setSelected(true);
                    } else {
                        viewHolder.imgArrow.setSelected(false);
                    }
                }

            }

            // Both click listeners are set even when the arrow is hidden, and report the position
            // captured at this bind.
            viewHolder.imgArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChangeCallBack != null) {
                        onChangeCallBack.onArrowClick(position);

                    }
                }
            });
            viewHolder.body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChangeCallBack != null) {
                        onChangeCallBack.onClickItem(position);

                    }
                }
            });

        } else {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            int itemCount = getItemCount();

            // The count includes the footer, so more than 30 students hides it while keeping its
            // space. 31 students give 32 and hide it; 30 give 31 and show it.
            if (itemCount > 31) {
                footerHolder.view.setVisibility(View.INVISIBLE);
            } else {
                footerHolder.view.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Its fields are filled by ButterKnife during construction.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        RoundCornerImageView imgHead;
        @BindView(R.id.tv_stu_nickname)
        TextView tvStuNickname;
        @BindView(R.id.tv_stu_comment)
        TextView tvStuComment;
        @BindView(R.id.tv_stu_sex)
        TextView tvStuSex;
        @BindView(R.id.tv_stu_age)
        TextView tvStuAge;
        @BindView(R.id.tv_stu_phone)
        TextView tvStuPhone;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.img_studentlist_quitclass)
        TextView imgQuitClass;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.checkbox)
        ImageView checkBox;
        @BindView(R.id.body)
        RelativeLayout body;
        @BindView(R.id.tv_punch_card)
        TextView tvPunchcardNum;
        @BindView(R.id.tv_punch_card_time)
        TextView tvPunchcardTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the inflated root view so onBindViewHolder can toggle the footer's visibility.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvFootHint;

        FooterViewHolder(View view) {
            super(view);
            this.view = view;
            this.tvFootHint = (TextView) view.findViewById(R.id.tv_foot_hint);
        }
    }

    /**
     * Receives row clicks and selection changes. Positions are list indices captured when the row
     * was bound.
     */
    public interface OnChangeCallBack {
        void onArrowClick(int position);

        void onClickItem(int position);

        void onSelectDataChange(Set<Integer> selectedPositions);
    }

}
