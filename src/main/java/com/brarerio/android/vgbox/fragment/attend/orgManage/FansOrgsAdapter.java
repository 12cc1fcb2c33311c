/*
 * Backs a list of fan organisations: getView fills each recycled row from a FansOrgsBean.DataBean
 * and wires up its follow buttons and row click. A follow tap can pass through two dialogs, a
 * one-time notice gated by a stored preference and then a confirmation, before attend sends the
 * request through ManageDataSource. On success attend flips the item's relation between "00" and
 * "01", posts an AttendFromFanEvent, may cache the list as JSON, and calls notifyDataSetChanged so
 * the buttons are redrawn. The list given to the constructor is read and changed in place, so the
 * caller sees the new relation values.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.orgManage.FansListActivity;
import com.brarerio.android.vgbox.bean.FansOrgsBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AttendFromFanEvent;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class FansOrgsAdapter extends BaseAdapter {
    private Context context;
    private List<FansOrgsBean.DataBean> list;
    /**
     * This is static, so all adapter instances share it, and each constructor overwrites it with a
     * size derived from the context. It sets both sides of the logo and the height of the middle
     * column.
     */
    private static int SMALL_IMG_WIDTH;
    /**
     * Receives row clicks through toOrgHomePage.
     */
    private OrgsContract.IFansOrgs iConcernOrgs;
    /**
     * Created on the first attend call and reused afterwards.
     */
    private ManageDataSource dataSource;

    /**
     * When true, getView leaves the follow buttons' visibility untouched.
     */
    private boolean isSearch;

    /**
     * Scratch values for the row being bound. They are overwritten on every getView call, and only
     * their sum is displayed.
     */
    private int famCnt;
    private int stdCnt;

    public FansOrgsAdapter(Context context, List<FansOrgsBean.DataBean> list, OrgsContract.IFansOrgs iConcernOrgs,
                           boolean isSearch) {
        this.context = context;
        this.list = list;
        this.iConcernOrgs = iConcernOrgs;
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgHeight(context);
        this.isSearch = isSearch;
    }

    /**
     * Shows the final confirmation before following. Only the right button goes on to call attend;
     * the left one just dismisses the dialog. A mutexFlag of "01" selects the prompt warning that
     * the other organisation shares your course categories. Any other value, including null, gets
     * the plain prompt.
     */
    private void attendHint(final String mutexFlag, final int position, final View view) {
        String hint = "";
        if ("01".equals(mutexFlag)) {
            hint = "该机构拥有和您机构相同的课程分类，仍然确定关注吗？";
        } else {
            hint = "您确定要关注该机构？";
        }
        DialogUtil.showConcernDialog(context,
                hint,
                "确认",
                "取消",
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        attend(position, view);
                    }
                });
    }

    /**
     * Has the same confirmation shape as attendHint but a fixed prompt. It also calls attend,
     * which reads the row's current relation to treat this as an unfollow.
     */
    private void cancelAttendHint(final int position, final View view) {
        DialogUtil.showConcernDialog(context,
                "确认取消关注吗",
                "确认",
                "取消",
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        attend(position, view);
                    }
                });
    }


    /**
     * Runs on every bind, because a recycled view keeps whatever params it had. It forces a square
     * logo of SMALL_IMG_WIDTH and gives the middle layout the same height, so the text column
     * lines up with the image. The casts assume both views sit in a RelativeLayout.
     */
    private void setLayoutParams(ViewHolder holder) {
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) holder.imgDiagram.getLayoutParams();
        imgParams.width = SMALL_IMG_WIDTH;
        imgParams.height = SMALL_IMG_WIDTH;
        holder.imgDiagram.setLayoutParams(imgParams);

        RelativeLayout.LayoutParams middleLinearParams = (RelativeLayout.LayoutParams) holder.layoutMiddle.getLayoutParams();
        middleLinearParams.height = SMALL_IMG_WIDTH;
        holder.layoutMiddle.setLayoutParams(middleLinearParams);
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows, so getView is never called.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the bean, so row data has to be read from list
        // directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Standard view recycling: a holder is inflated and bound only for a new row, and
        // otherwise the holder stored in the tag is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_fans_list, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setLayoutParams(holder);

        holder.line.setVisibility(View.INVISIBLE);

        final FansOrgsBean.DataBean org =
                list.get(position);
        Drawable drawableRight = null;
        // An ostatus of "00" picks the identify_normal badge; any other value picks identify_no.
        if ("00".equals(org.getOstatus())) {
            drawableRight = context.getResources().getDrawable(R.mipmap.identify_normal);
        } else {
            drawableRight = context.getResources().getDrawable(R.mipmap.identify_no);
        }
        holder.tvOrgName.setText(org.getOname());
        // setCompoundDrawables draws a drawable within its existing bounds, which default to
        // empty. Setting them to the minimum size first is what makes the badge visible.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                drawableRight.getMinimumHeight());
        holder.tvOrgName.setCompoundDrawables(null, null, drawableRight, null);
        // Empty names and phones are written as "" explicitly, so a recycled row does not keep the
        // previous organisation's text.
        if (!StringUtils.isEmptyString(org.getUname())) {
            holder.tvTeacherName.setText(org.getUname());
        } else {
            holder.tvTeacherName.setText("");
        }
        if (!StringUtils.isEmptyString(org.getContphone())) {
            holder.mTvTeaPhone.setText(org.getContphone());
        } else {
            holder.mTvTeaPhone.setText("");
        }

        holder.tvCommentNum.setText(org.getRecount() + "点评");
        // Only the location name is shown when the name or the distance is empty, or when the
        // current user has no address. Otherwise juli is read as metres: "850" gives the name plus
        // " 850m", and a value above 1000, such as "2500", goes through CommonUtil.mToKm and gets
        // a km suffix.
        if (StringUtils.isEmptyString(org.getLocationname()) || StringUtils.isEmptyString(org.getJuli()) || !UserRepository.getInstance().isHaveAddress()) {
            holder.tvAddress.setText(org.getLocationname());
        } else if (Double.parseDouble(org.getJuli()) > 1000) {
            holder.tvAddress.setText(org.getLocationname()
                    + " " + CommonUtil.mToKm(Double.parseDouble(org.getJuli())) + "km");
        } else {
            holder.tvAddress.setText(org.getLocationname()
                    + " " + org.getJuli() + "m");
        }

        // 机构所拥有的家长和学员
        if (!StringUtils.isEmptyString(org.getFamcnt())) {
            // An empty count is treated as zero.
            famCnt = Integer.parseInt(org.getFamcnt());
        } else {
            famCnt = 0;
        }
        if (!StringUtils.isEmptyString(org.getStdcnt())) {
            stdCnt = Integer.parseInt(org.getStdcnt());
        } else {
            stdCnt = 0;
        }
        // The two ints are added before the "" concatenation, so famcnt "3" and stdcnt "5" display
        // "8", not "35".
        holder.mTvStuParCount.setText(famCnt + stdCnt + "");

        /**非创建者和管理员不显示关注*/
        if ((UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()) && !isSearch) {
            if ("00".equals(org.getRelation())) {
                holder.mTvAddConcerned.setVisibility(View.VISIBLE);
                holder.mTvConcerned.setVisibility(View.INVISIBLE);
            } else {
                holder.mTvAddConcerned.setVisibility(View.INVISIBLE);
                holder.mTvConcerned.setVisibility(View.VISIBLE);
            }
        }
        final ViewHolder finalHolder = holder;
        // Both buttons branch on the row's relation, not on which button was tapped. Each passes
        // itself as the view to disable during the request.
        holder.mTvAddConcerned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("00".equals(org.getRelation())) {
                    showManagerConcernDialg(org.getMutexflg(), position, finalHolder.mTvAddConcerned);
                } else {
                    showManagerecancelDialog(position, finalHolder.mTvAddConcerned);
                }


            }
        });
        holder.mTvConcerned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("00".equals(org.getRelation())) {
                    showManagerConcernDialg(org.getMutexflg(), position, finalHolder.mTvConcerned);
                } else {
                    showManagerecancelDialog(position, finalHolder.mTvConcerned);
                }

            }
        });

        // CommonUtil.findDrawableByLevel maps the remark level to a drawable resource.
        holder.imgComment.setImageResource(CommonUtil.findDrawableByLevel(org.getRemarklev()));
        // A null or empty otype clears the category text.
        if (org.getOtype() != null && org.getOtype().length() > 0) {
            String bigCategory = CategoryUtil.findCategoryByOtype(org.getOtype());
            holder.tvClassifyBig.setText(bigCategory);
            // The small category view is hidden only on this branch; with an empty otype it keeps
            // whatever visibility it already had.
            holder.tvClassifySmall.setVisibility(View.GONE);
        } else {
            holder.tvClassifyBig.setText("");
        }
        // The logo is loaded on every bind, so a recycled row's image is replaced by this
        // organisation's.
        PicassoUtil.showImage(context, org.getLogo(), holder.imgDiagram);

        // The first row hides its divider, and every other row shows it.
        if (position == 0) {
            holder.lineDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.lineDivider.setVisibility(View.VISIBLE);
        }

        final ViewHolder capturedHolder = holder;
        // Passes the text as displayed. The address therefore includes the distance suffix
        // computed above, and the category is the mapped big-category name rather than the raw
        // otype.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iConcernOrgs.toOrgHomePage(org,
                        capturedHolder.tvAddress.getText().toString(),
                        capturedHolder.tvTeacherName.getText().toString(),
                        capturedHolder.tvClassifyBig.getText().toString());
            }
        });

        return view;
    }

    /**
     * Before a first follow, a notice explains that the students' parents of both organisations
     * will follow each other. Confirming it goes on to attendHint and stores the flag, so later
     * taps skip straight to the confirmation.
     */
    private void showManagerConcernDialg(final String mutexFlag, final int position, final View view) {
        boolean hintCon = (boolean) PreferenceUtil.get(Constants.KEY_MANAGER_CONCERN_HINT, false);
        if (hintCon) {
            attendHint(mutexFlag, position, view);
        } else {
            DialogUtil.showCommitDialog(context,
                    "友情提示！",
                    "关注您的粉丝机构后，双方机构的学员家长也会互相关注对方的机构",
                    "我知道了",
                    new int[]{0, 0, 0, R.color.weilai_color_101},
                    new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                            attendHint(mutexFlag, position, view);
                            // This flag is stored under the plain key, so it applies across
                            // organisations. The unfollow flag, by contrast, appends the current
                            // org id.
                            PreferenceUtil.put(Constants.KEY_MANAGER_CONCERN_HINT, true);

                        }
                });

        }
    }

    /**
     * On the unfollow path the notice is keyed by the current organisation's id. Both of its
     * buttons continue to cancelAttendHint, but only the left one, labelled to stop showing it,
     * also saves the flag.
     */
    private void showManagerecancelDialog(final int position, final View view) {
        boolean hintCon = (boolean) PreferenceUtil.get(Constants.KEY_MANAGER_CONCERN_HINT + UserRepository.getInstance().getUserBean().getOrgmap().getOrgid(), false);
        if (hintCon) {
            cancelAttendHint(position, view);
        } else {
            DialogUtil.showCommonHintDialog(context,
                    "友情提示!",
                    "您作为管理员取消关注对方机构后，您当前所在机构的学员家长将不会在关注和接收对方发出的资讯",
                    "不再显示",
                    "我知道了",
                    new int[]{0, 0, 0, R.color.weilai_color_003},
                    new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {
                            cancelAttendHint(position, view);
                            PreferenceUtil.put(Constants.KEY_MANAGER_CONCERN_HINT + UserRepository.getInstance().getUserBean().getOrgmap().getOrgid(), true);
                        }

                        @Override
                        public void onRightClick() {
                            cancelAttendHint(position, view);
                        }
                    });
        }
    }

    public void attend(final int position, final View view) {
        if (dataSource == null) {
            dataSource = new ManageDataSource();
        }
        // The button is disabled for the length of the request, so repeated taps cannot send it
        // twice. Both onError and onNext re-enable it, while onCompleted does nothing.
        view.setEnabled(false);
        // Read once before the request and sent as flg, so one endpoint handles both follow and
        // unfollow. The same captured value also picks the success branch below.
        final String relation = list.get(position).getRelation();
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("cuid", UserRepository.getInstance().getUserBean().getOrgmap().getOrgid());
        params.put("toid", list.get(position).getOrgid());
        params.put("ctype", "03");
        params.put("flg", relation);
        dataSource.appAddConcern(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.setEnabled(true);
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage(
                        "FansOrgsAdapter",
                        e,
                        "appUserUnlikeNews"));
            }

            @Override
            public void onNext(StringResponseData model) {
                view.setEnabled(true);
                // A failed response leaves relation unchanged and shows the server's errmsg.
                if (model.isSucceed()) {
                    if ("00".equals(relation)) {
                        ToastUtil.toastCenter(context, "关注成功");
                        EventBus.getDefault().post(new AttendFromFanEvent(true));
                        // The flip is made on the shared list item, so the next getView shows the
                        // other button.
                        list.get(position).setRelation("01");
                    } else {
                        ToastUtil.toastCenter(context, "取消关注");
                        list.get(position).setRelation("00");
                        EventBus.getDefault().post(new AttendFromFanEvent(false));
                    }

                    // Only a change within the first ten rows rewrites the cache, by serialising
                    // the whole list with Gson under FansListActivity.cacheKey. A change at
                    // position 12, for example, is not persisted.
                    if (position < 10) {
                        PreferenceUtil.put(FansListActivity.cacheKey, new Gson().toJson(list));
                    }
                    // Redraws the rows so the button visibility follows the new relation.
                    notifyDataSetChanged();
                } else {
                    ToastUtil.toastCenter(context, model.errmsg);
                }
            }
        });
    }

    /**
     * Field names and ids must match the generated ViewBinding class, which fills and clears
     * exactly these fields.
     */
    class ViewHolder {
        @BindView(R.id.img_diagram)
        ImageView imgDiagram;
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.img_comment)
        ImageView imgComment;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.tv_classify_big)
        TextView tvClassifyBig;
        @BindView(R.id.tv_classify_small)
        TextView tvClassifySmall;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.layout_middle)
        LinearLayout layoutMiddle;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.img_teacher_phone)
        TextView mTvTeaPhone;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.line_divider)
        View lineDivider;
        @BindView(R.id.tv_concerned)
        TextView mTvConcerned;
        @BindView(R.id.tv_add_concern)
        TextView mTvAddConcerned;
        @BindView(R.id.tv_stu_par_count)
        TextView mTvStuParCount;

        ViewHolder(View view) {
            // Butter Knife finds FansOrgsAdapter$ViewHolder_ViewBinding for this holder and fills
            // the annotated fields from the given view.
            ButterKnife.bind(this, view);
        }
    }
}
