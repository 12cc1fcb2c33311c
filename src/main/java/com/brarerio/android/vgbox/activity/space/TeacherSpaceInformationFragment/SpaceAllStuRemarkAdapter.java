/*
 * Binds a list of student remark records to rows that show the author, a rating image, the text,
 * the time, a praise count and up to four thumbnails. onCreateViewHolder keeps the Context of the
 * first parent, and image loading, toasts and activity starts all use it. onBindViewHolder fills a
 * row from the record at its position and wires the avatar, praise and thumbnail clicks. A praise
 * click goes through addPraise, which changes the record and the row before the request is sent
 * and calls revertPraise if the request fails. The adapter reads the list the caller passed in, so
 * the caller's changes followed by notify calls decide what is shown.
 */
package com.brarerio.android.vgbox.activity.space.TeacherSpaceInformationFragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityPhotoBrowser;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.SpaceAllStuRemarkBean;
import com.brarerio.android.vgbox.data.datasource.MySpaceDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.PraiseEvent;
import com.brarerio.android.vgbox.util.AnimatorUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class SpaceAllStuRemarkAdapter extends RecyclerView.Adapter<SpaceAllStuRemarkAdapter.ViewHolder> {

    /**
     * The caller's own list object: items are read from it, and their praise flag is written back
     * in place.
     */
    private List<SpaceAllStuRemarkBean.DataBean> stuRemarkBeanList;
    /**
     * Set in onCreateViewHolder from the first parent and reused after that; binding and clicks
     * rely on it being set.
     */
    private Context context;
    /**
     * Holds the comma-split thumbnail addresses of the row bound last; onBindViewHolder rewrites
     * it before reading it.
     */
    private String[] picsurlList;
    /**
     * Carries the picture field into the photo browser when a thumbnail is clicked.
     */
    private ShareListBean.DataBean dataBean;

    public SpaceAllStuRemarkAdapter(List<SpaceAllStuRemarkBean.DataBean> stuRemarkBeanList) {
        this.stuRemarkBeanList = stuRemarkBeanList;
    }

    @Override
    public int getItemCount() {
        return stuRemarkBeanList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An anonymity flag of "00" shows the author's avatar, name and role label, and "01"
        // replaces them with the anonymous label and default head image. Any other value leaves
        // these views as the recycled row had them.
        if (stuRemarkBeanList.get(position).getAnonymousflg().equals("00")) {
            PicassoUtil.showImage(context, stuRemarkBeanList.get(position).getNapicurl(), holder.imgHead);
            holder.imgHead.setEnabled(true);

            // The student name takes priority over the user name. If both are empty, the name text
            // is cleared.
            if (!TextUtils.isEmpty(stuRemarkBeanList.get(position).getSfname())) {
                holder.tvName.setText(stuRemarkBeanList.get(position).getSfname());
            } else if (!TextUtils.isEmpty(stuRemarkBeanList.get(position).getUname())) {
                holder.tvName.setText(stuRemarkBeanList.get(position).getUname());
            } else {
                holder.tvName.setText("");
            }

            // The role code picks the label under the name, and any code not listed falls to the
            // default label. For "01" the label depends on whether the student name is empty, so a
            // record with only a user name gets the other "01" label.
            String myrole = stuRemarkBeanList.get(position).getMyrole();
            String identity;
            switch (myrole) {
                case "01":
                    if (StringUtils.isEmptyString(stuRemarkBeanList.get(position).getSfname())) {
                        identity = "在读学生家长";
                    } else {
                        identity = "在读学生";
                    }
                    break;
                case "04":
                    identity = "机构管理员";
                    break;
                case "05":
                    identity = "机构创建人";
                    break;
                case "22":
                    identity = "星桥销售";
                    break;
                case "25":
                    identity = "星桥盒子公众号";
                    break;
                case "30":
                    identity = "星桥BOSS";
                    break;
                case "03":
                    identity = "机构教师/教练";
                    break;
                default:
                    identity = "星桥员工";
                    break;
            }
            holder.tvIdentity.setText(identity);
        } else if (stuRemarkBeanList.get(position).getAnonymousflg().equals("01")) {
            holder.tvName.setText("匿名用户");
            holder.tvIdentity.setText("");
            holder.imgHead.setEnabled(false);
            holder.imgHead.setImageResource(R.mipmap.head_default);
        }


        // CommonUtil maps the remark level to a drawable resource id.
        int findRemarkDrawableByLevel = CommonUtil.findRemarkDrawableByLevel(stuRemarkBeanList.get(position).getRemarklev());
        holder.imgCommentLevel.setImageResource(findRemarkDrawableByLevel);
        holder.tvComment.setText(stuRemarkBeanList.get(position).getContent());
        holder.tvCommentTime.setText(TimeUtil.InformationTime(stuRemarkBeanList.get(position).getCreatetime()));
        // The count is shown as plain text, and addPraise later parses this text back to an
        // integer to add or subtract one.
        holder.tvPraiseNumber.setText(stuRemarkBeanList.get(position).getPracnt() + "");
        // Flag "00" shows the unpraised icon and "01" the praised one; addPraise and revertPraise
        // use the same pairing.
        if (TextUtils.equals(stuRemarkBeanList.get(position).getPraiseflg(), "00")) {
            holder.imgPraise.setImageResource(R.mipmap.ico_praise_quanzi);
        } else if (TextUtils.equals(stuRemarkBeanList.get(position).getPraiseflg(), "01")) {
            holder.imgPraise.setImageResource(R.mipmap.ico_praised_quanzi);
        }

        // The avatar click only has an effect on named remarks, because the anonymous branch
        // disables the view.
        holder.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Go2SpaceUtil.goToSapce(context, stuRemarkBeanList.get(position).getCreateuid(),
                        stuRemarkBeanList.get(position).getType(), stuRemarkBeanList.get(position).getOrgid());
            }
        });

        // The holder and the bound position are captured so that addPraise can update both the
        // record and this row.
        holder.rlPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPraise(holder, position);
            }
        });

        // The field is comma-separated: "a,b,c" gives three entries. An empty value means the
        // remark has no pictures.
        if (!StringUtils.isEmptyString(stuRemarkBeanList.get(position).getPicsurl())) {
            picsurlList = stuRemarkBeanList.get(position).getPicsurl().split(",");
        } else {
            picsurlList = null;
        }

        // A thumbnail click passes this whole picture field to the browser, not the single split
        // entry.
        String picurl = stuRemarkBeanList.get(position).getPicurl();
        // When there are pictures, each branch calls loadImg for all four views with either an
        // address or an empty string, so a recycled row does not keep thumbnails from its earlier
        // record.
        if (picsurlList == null) {
            holder.llImage.setVisibility(View.GONE);
            holder.tvImageSize.setVisibility(View.GONE);
        } else if (picsurlList.length == 1) {
            holder.llImage.setVisibility(View.VISIBLE);
            holder.tvImageSize.setVisibility(View.GONE);

            loadImg(holder.imageView1, picsurlList[0], picurl, 0);
            loadImg(holder.imageView2, "", picurl, 1);
            loadImg(holder.imageView3, "", picurl, 2);
            loadImg(holder.imageView4, "", picurl, 3);
        } else if (picsurlList.length == 2) {
            holder.llImage.setVisibility(View.VISIBLE);
            holder.tvImageSize.setVisibility(View.GONE);

            loadImg(holder.imageView1, picsurlList[0], picurl, 0);
            loadImg(holder.imageView2, picsurlList[1], picurl, 1);
            loadImg(holder.imageView3, "", picurl, 2);
            loadImg(holder.imageView4, "", picurl, 3);
        } else if (picsurlList.length == 3) {
            holder.llImage.setVisibility(View.VISIBLE);
            holder.tvImageSize.setVisibility(View.GONE);

            loadImg(holder.imageView1, picsurlList[0], picurl, 0);
            loadImg(holder.imageView2, picsurlList[1], picurl, 1);
            loadImg(holder.imageView3, picsurlList[2], picurl, 2);
            loadImg(holder.imageView4, "", picurl, 3);
        } else {
            // With four or more pictures the first four are shown and the total goes into
            // tvImageSize; six entries give a label carrying 6.
            loadImg(holder.imageView1, picsurlList[0], picurl, 0);
            loadImg(holder.imageView2, picsurlList[1], picurl, 1);
            loadImg(holder.imageView3, picsurlList[2], picurl, 2);
            loadImg(holder.imageView4, picsurlList[3], picurl, 3);
            holder.llImage.setVisibility(View.VISIBLE);
            holder.tvImageSize.setVisibility(View.VISIBLE);
            holder.tvImageSize.setText("共" + picsurlList.length + "张");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's context is kept, and later holders reuse it.
        if (context == null) {
            context = parent.getContext();
        }

        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_teacher_space_student_comment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imgHead;
        public TextView tvName;
        public TextView tvIdentity;
        public TextView tvComment;
        public TextView tvCommentTime;
        public ImageView imgCommentLevel;
        public ImageView imgPraise;
        public TextView tvPraiseNumber;
        public RelativeLayout rlPraise;
        public LinearLayout llImage;
        public ImageView imageView1;
        public ImageView imageView2;
        public ImageView imageView3;
        public ImageView imageView4;
        public TextView tvImageSize;


        /**
         * Each child view is looked up once here, so binding does not search the layout tree for
         * every row.
         */
        public ViewHolder(View view) {
            super(view);
            imgHead = view.findViewById(R.id.img_head);
            tvName = view.findViewById(R.id.tv_name);
            tvIdentity = view.findViewById(R.id.tv_identity);
            tvComment = view.findViewById(R.id.tv_comment);
            tvCommentTime = view.findViewById(R.id.tv_comment_time);
            imgCommentLevel = view.findViewById(R.id.img_comment_level);
            imgPraise = view.findViewById(R.id.img_praise);
            tvPraiseNumber = view.findViewById(R.id.tv_praise_number);
            rlPraise = view.findViewById(R.id.rl_praise);
            llImage = view.findViewById(R.id.ll_image);
            imageView1 = view.findViewById(R.id.img_1);
            imageView2 = view.findViewById(R.id.img_2);
            imageView3 = view.findViewById(R.id.img_3);
            imageView4 = view.findViewById(R.id.img_4);
            tvImageSize = view.findViewById(R.id.tv_image_size);
        }
    }

    /**
     * Updates the row at once, before the server answers. The flag and count flip locally, and the
     * button stays disabled until the request finishes.
     */
    private void addPraise(final ViewHolder holder, final int position) {
        // Disabled first so that a second tap cannot send another request before this one answers;
        // both onError and onNext enable it again.
        holder.rlPraise.setEnabled(false);
        final String rid = stuRemarkBeanList.get(position).getRid();
        final String orgid = stuRemarkBeanList.get(position).getOrgid();
        final String createuid = stuRemarkBeanList.get(position).getCreateuid();
        final String praiseFlg = stuRemarkBeanList.get(position).getPraiseflg();
        // The text from before the change is saved so revertPraise can restore it exactly: "7"
        // becomes "8" on a praise and goes back to "7" if the request fails.
        final String praiseNumber = holder.tvPraiseNumber.getText().toString();
        if (TextUtils.equals(praiseFlg, "00")) {
            stuRemarkBeanList.get(position).setPraiseflg("01");
            holder.imgPraise.setImageResource(R.mipmap.ico_praised_quanzi);
            holder.tvPraiseNumber.setText(String.valueOf(Integer.valueOf(praiseNumber) + 1));
            AnimatorUtil.praiseAnimator(holder.imgPraise);
        } else if (TextUtils.equals(praiseFlg, "01")) {
            stuRemarkBeanList.get(position).setPraiseflg("00");
            holder.imgPraise.setImageResource(R.mipmap.ico_praise_quanzi);
            holder.tvPraiseNumber.setText(String.valueOf(Integer.valueOf(praiseNumber) - 1));
        }
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("toid", rid);
        map.put("touid", createuid);
        // The value sent is the flag saved before the tap, not the new value already written to
        // the record.
        map.put("praiseflg", praiseFlg);
        map.put("ptype", "04");
        map.put("orgid", orgid);

        MySpaceDataSource dataSource = new MySpaceDataSource();
        dataSource.addPraise(map, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                holder.rlPraise.setEnabled(true);
                revertPraise(holder, position, praiseFlg, praiseNumber);
            }

            @Override
            public void onNext(ResponseData responseData) {
                holder.rlPraise.setEnabled(true);
                // On success the toast text follows the flag from before the tap, and a
                // PraiseEvent is posted on the default EventBus for any subscribers.
                if (responseData.isSucceed()) {
                    if (TextUtils.equals(praiseFlg, "00")) {
                        ToastUtil.toastCenter(context, "点赞成功");
                    } else if (TextUtils.equals(praiseFlg, "01")) {
                        ToastUtil.toastCenter(context, "取消点赞");
                    }
                    EventBus.getDefault().post(new PraiseEvent());
                } else {
                    // A failed response rolls back the record and the row, then shows the server's
                    // error message.
                    revertPraise(holder, position, praiseFlg, praiseNumber);
                    ToastUtil.toastCenter(context, responseData.errmsg);
                }
            }
        });
    }

    /**
     * Restores the record's flag, the count text and the icon to the values saved before the tap;
     * the caller handles the button's enabled state.
     */
    private void revertPraise(ViewHolder holder, int position, String praiseFlg, String praiseNumber) {
        stuRemarkBeanList.get(position).setPraiseflg(praiseFlg);
        holder.tvPraiseNumber.setText(praiseNumber);
        if (TextUtils.equals(praiseFlg, "00")) {
            holder.imgPraise.setImageResource(R.mipmap.ico_praise_quanzi);
        } else if (TextUtils.equals(praiseFlg, "01")) {
            holder.imgPraise.setImageResource(R.mipmap.ico_praised_quanzi);
        }
    }

    /**
     * Shows one thumbnail. An empty address makes the view INVISIBLE rather than GONE, so it still
     * takes its place in the row. The position is the index sent to the photo browser.
     */
    private void loadImg(ImageView imageView, String imgUrl, final String picUrl, final int position) {
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setVisibility(View.INVISIBLE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        PicassoUtil.showImage(context, imgUrl, imageView);

        // The listener fills this bean when it is clicked, with the full picture field and an
        // empty description.
        dataBean = new ShareListBean.DataBean();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityPhotoBrowser.class);
                intent.putExtra("photob", "00");
                intent.putExtra("imgPosition", position);
                dataBean.setContentpicurl(picUrl);
                dataBean.setPicdescribe("");
                intent.putExtra("bean", dataBean);
                context.startActivity(intent);
            }
        });
    }
}
