/*
 * Renders a teacher's profile page as a two-row RecyclerView: row 0 shows the teacher's details
 * and row 1 shows a preview of student remarks. The outer adapter binds the teacher fields and
 * parses several of them from JSON strings with Gson. It hides each section whose source field is
 * empty and hands the experience list and the remark list to two nested adapters.
 * StudentCommentAdapter draws each remark with its author, role label, rating image and pictures.
 * Its praise toggle updates the row locally, posts through MySpaceDataSource and restores the
 * earlier state when the request fails or is refused. Each adapter takes its Context from the
 * parent view group in onCreateViewHolder, and its later image loads, toasts and screen-opening
 * click handlers use that Context.
 */
package com.brarerio.android.vgbox.activity.space.TeacherSpaceInformationFragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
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
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityPhotoBrowser;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.ZoneTeacherInfoBean;
import com.brarerio.android.vgbox.bean.ZoneTeacherStuRemarkBean;
import com.brarerio.android.vgbox.data.datasource.MySpaceDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.AnimatorUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class TeacherSpaceInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType for positions 0 and 1. Any other position
     * returns 0, which matches neither code, but getItemCount keeps positions to 0 and 1.
     */
    private static final int TOP_BAR_VIEWHOLDER = 0X01;
    private static final int STUDENT_COMMENT_VIEWHOLDER = 0X02;

    /**
     * Source of the top row. Binding reads only its getTeacherInfo() and leaves the row as
     * inflated when that is null.
     */
    private ZoneTeacherInfoBean teacherInfoBean;
    /**
     * Source of the second row: getStuRemark() supplies the preview list and getCount() the total
     * shown in brackets.
     */
    private ZoneTeacherStuRemarkBean stuRemarkBean;
    /**
     * Not passed to the constructor. It is filled from the parent in onCreateViewHolder, so it is
     * null until the first holder has been created.
     */
    private Context context;
    /**
     * Passed to the organization page when the org name is tapped, and sent as the "orgid" extra
     * to the full remark list.
     */
    private String orgid;
    /**
     * Sent as the "tid" extra when the full remark list is opened.
     */
    private String uid;
    private int count;
    /**
     * Replaced by a fresh StudentCommentAdapter each time the remark row is bound.
     */
    private StudentCommentAdapter adapter;

    /**
     * Only stores the beans and ids. No views or context exist yet at this point.
     */
    public TeacherSpaceInformationAdapter(ZoneTeacherInfoBean teacherInfoBean, ZoneTeacherStuRemarkBean stuRemarkBean, String orgid, String uid){
        this.teacherInfoBean = teacherInfoBean;
        this.stuRemarkBean = stuRemarkBean;
        this.orgid = orgid;
        this.uid = uid;
    }

    /**
     * Chooses the branch by the holder's class, not by the position. Each branch also needs its
     * bean's inner data to be non-null; otherwise the holder keeps whatever the layout or an
     * earlier bind left in it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof TopBarViewHolder && teacherInfoBean.getTeacherInfo() != null) {
            // Every section below follows the same pattern. An empty source string hides its
            // container; otherwise the container is made visible again, because a recycled holder
            // may have been hidden by an earlier bind.
            if (StringUtils.isEmptyString(teacherInfoBean.getTeacherInfo().getOname())) {
                ((TopBarViewHolder)holder).llOrgName.setVisibility(View.GONE);
            } else {
                ((TopBarViewHolder)holder).llOrgName.setVisibility(View.VISIBLE);
                ((TopBarViewHolder)holder).tvOrgName.setText(teacherInfoBean.getTeacherInfo().getOname());
            }

            if (StringUtils.isEmptyString(teacherInfoBean.getTeacherInfo().getQualification())) {
                ((TopBarViewHolder)holder).rlQualification.setVisibility(View.GONE);
            } else {
                ((TopBarViewHolder)holder).rlQualification.setVisibility(View.VISIBLE);
                // The qualification is stored as a JSON string array. A parse failure is swallowed
                // so the placeholder text is shown instead.
                List<String> list = null;
                try {
                    list = new Gson().fromJson(teacherInfoBean.getTeacherInfo().getQualification(), new TypeToken<List<String>>() {}.getType());
                } catch (JsonSyntaxException e) {
                    //解析失败时list保持为null
                }
                // Joins the array with the 、 separator. The first element is appended as is, and
                // later ones only when non-empty; for example ["A","","B"] gives "A、B". A null or
                // empty list shows the fixed placeholder text.
                StringBuilder stringBuilder = new StringBuilder();
                if (list != null && list.size() > 0) {
                    stringBuilder.append(list.get(0));
                    for (int i1 = 1; i1 < list.size(); i1++) {
                        String s = list.get(i1);
                        if (!TextUtils.isEmpty(s)) {
                            stringBuilder.append("、");
                            stringBuilder.append(s);
                        }
                    }
                } else {
                    stringBuilder.append("暂无");
                }
                ((TopBarViewHolder)holder).tvQualification.setText(stringBuilder.toString());
            }

            if(StringUtils.isEmptyString(teacherInfoBean.getTeacherInfo().getClaname())){
                ((TopBarViewHolder)holder).rlClassName.setVisibility(View.GONE);
            }else {
                ((TopBarViewHolder)holder).rlClassName.setVisibility(View.VISIBLE);
                // Class names arrive comma separated, so "a,b" becomes "a、b". replaceAll takes a
                // regex, but a comma has no special meaning in one.
                String className = teacherInfoBean.getTeacherInfo().getClaname();
                className = className.replaceAll(",","、");
                ((TopBarViewHolder)holder).tvClassName.setText(className);
            }

            if (StringUtils.isEmptyString(teacherInfoBean.getTeacherInfo().getTecstyle())) {
                ((TopBarViewHolder) holder).rlTeachingStyle.setVisibility(View.GONE);
            } else {
                ((TopBarViewHolder) holder).rlTeachingStyle.setVisibility(View.VISIBLE);
                // Teaching style is also a JSON string array. As with qualification above, malformed
                // JSON leaves list null and nothing is shown.
                List<String> list = null;
                try {
                    list = new Gson().fromJson(teacherInfoBean.getTeacherInfo().getTecstyle(), new TypeToken<List<String>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    //解析失败时list保持为null
                }
                // Every non-empty entry gets a trailing separator, and the final one is stripped
                // below. For example ["X","Y"] builds "X、Y、" and shows "X、Y". A null or empty list
                // shows empty text while the section stays visible.
                StringBuilder stringBuilder = new StringBuilder();
                if (list != null) {
                    for (String name : list) {
                        if (!TextUtils.isEmpty(name)) {
                            stringBuilder.append(name + "、");
                        }
                    }
                }
                if (stringBuilder.toString().endsWith("、")) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                ((TopBarViewHolder) holder).tvTeachingStyle.setText(stringBuilder.toString());
            }

            if(StringUtils.isEmptyString(teacherInfoBean.getTeacherInfo().getIntroduction())){
                ((TopBarViewHolder)holder).rlPersonalProfile.setVisibility(View.GONE);
            }else{
                ((TopBarViewHolder)holder).rlPersonalProfile.setVisibility(View.VISIBLE);
                ((TopBarViewHolder)holder).tvPersonalProfile.setText(teacherInfoBean.getTeacherInfo().getIntroduction());
            }

            if (StringUtils.isEmptyString(teacherInfoBean.getTeacherInfo().getTecschool())) {
                ((TopBarViewHolder) holder).rlEducationalBackground.setVisibility(View.GONE);
            } else {
                ((TopBarViewHolder) holder).rlEducationalBackground.setVisibility(View.VISIBLE);
                // The school field is a JSON object parsed into TeachSchoolBean. The section is
                // hidden again when both of its text parts are empty; otherwise the two parts are
                // shown joined with no separator.
                ZoneTeacherInfoBean.TeachSchoolBean teachSchoolBean = new Gson().fromJson(teacherInfoBean.getTeacherInfo().getTecschool(), new TypeToken<ZoneTeacherInfoBean.TeachSchoolBean>() {
                }.getType());
                if (TextUtils.isEmpty(teachSchoolBean.getMGratitute()) && TextUtils.isEmpty(teachSchoolBean.getMMajor())) {
                    ((TopBarViewHolder) holder).rlEducationalBackground.setVisibility(View.GONE);
                }else {
                    ((TopBarViewHolder) holder).tvEducationalBackground.setText(teachSchoolBean.getMGratitute() + teachSchoolBean.getMMajor());
                }
            }

            if(StringUtils.isEmptyString(teacherInfoBean.getTeacherInfo().getExperiences())){
                ((TopBarViewHolder)holder).llExperience.setVisibility(View.GONE);
            }else {
                ((TopBarViewHolder)holder).llExperience.setVisibility(View.VISIBLE);
                // Experiences are a JSON array of ExperienceBean. A null or empty result hides the
                // section; otherwise a new ExperienceAdapter is attached on each bind, and the
                // holder already has its layout manager.
                List<ZoneTeacherInfoBean.ExperienceBean> list = new Gson().fromJson(teacherInfoBean.getTeacherInfo().getExperiences(), new TypeToken<List<ZoneTeacherInfoBean.ExperienceBean>>() {}.getType());

                if (list == null || list.size() == 0) {
                    ((TopBarViewHolder) holder).llExperience.setVisibility(View.GONE);
                } else {
                    ((TopBarViewHolder)holder).experienceRecyclerView.setAdapter(new ExperienceAdapter(list));
                }
            }


            ((TopBarViewHolder)holder).llOrgName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The org name is read from the current bean when tapped, and the organization
                    // page opens for the adapter's orgid with an empty third argument.
                    new OrgMainPageBiz(context).go2OrgMainPage(orgid, teacherInfoBean.getTeacherInfo().getOname(), "");
                }
            });

        }

        // Shows the total from getCount() in brackets, so 12 gives "(12)", while the nested list
        // shows only the entries in getStuRemark(). The two numbers can differ.
        if(holder instanceof StudentCommentViewHolder && stuRemarkBean.getStuRemark() != null){
            ((StudentCommentViewHolder)holder).tvCommentNumber.setText("("+stuRemarkBean.getCount()+")");
            adapter = new StudentCommentAdapter(stuRemarkBean.getStuRemark());
            ((StudentCommentViewHolder)holder).commentRecyclerView.setAdapter(adapter);

            ((StudentCommentViewHolder)holder).llAllRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the full remark list for this teacher. The receiving screen gets the
                    // org id as "orgid" and the teacher's uid as "tid".
                    Intent intent = new Intent(context,SpaceStudentRemarkActivity.class);
                    intent.putExtra("orgid",orgid);
                    intent.putExtra("tid",uid);
                    context.startActivity(intent);
                }
            });//查看所有学生评价
        }
    }


    /**
     * Keeps the first parent's context for the adapter's lifetime. It must be set before
     * StudentCommentViewHolder is built, because that constructor reads it for its divider.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if(context == null){
            context = viewGroup.getContext();
        }
        if (i == TOP_BAR_VIEWHOLDER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_space_information_top_bar, viewGroup, false);
            return new TopBarViewHolder(view);
        }
        if(i == STUDENT_COMMENT_VIEWHOLDER)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_space_student_comment, viewGroup, false);
            return new StudentCommentViewHolder(view);
        }
        // Reached only for a type other than the two codes, which getItemViewType never returns
        // for positions 0 and 1.
        return null;
    }

    /**
     * Fixed at two rows, the top bar and the remark block, whether or not their beans hold data.
     */
    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Maps position 0 to the top bar and position 1 to the remark block.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TOP_BAR_VIEWHOLDER;
        }
        if (position == 1)
        {
            return STUDENT_COMMENT_VIEWHOLDER;
        }
        return 0;
    }

    /**
     * Views of the teacher details row. Each section has a container that binding hides or shows,
     * and a text view or list that it fills.
     */
    class TopBarViewHolder extends RecyclerView.ViewHolder{
        LinearLayout llOrgName;
        TextView tvOrgName;
        RelativeLayout rlQualification;
        TextView tvQualification;
        RelativeLayout rlClassName;
        TextView tvClassName;
        RelativeLayout rlTeachingStyle;
        TextView tvTeachingStyle;
        RelativeLayout rlPersonalProfile;
        TextView tvPersonalProfile;
        RelativeLayout rlEducationalBackground;
        TextView tvEducationalBackground;
        LinearLayout llExperience;
        RecyclerView experienceRecyclerView;


        public TopBarViewHolder(View itemView) {
            super(itemView);
            tvOrgName = (TextView)itemView.findViewById(R.id.tv_org_name);
            tvClassName = (TextView)itemView.findViewById(R.id.tv_class_name);
            tvPersonalProfile = (TextView)itemView.findViewById(R.id.tv_personal_profile);
            llOrgName = (LinearLayout)itemView.findViewById(R.id.ll_org_name);
            rlQualification = (RelativeLayout)itemView.findViewById(R.id.rl_qualification);
            tvQualification = (TextView) itemView.findViewById(R.id.tv_qualification);
            rlClassName = (RelativeLayout)itemView.findViewById(R.id.rl_class_name);
            rlTeachingStyle = (RelativeLayout) itemView.findViewById(R.id.rl_teaching_style);
            tvTeachingStyle = (TextView) itemView.findViewById(R.id.tv_teaching_style);
            rlPersonalProfile = (RelativeLayout) itemView.findViewById(R.id.rl_personal_profile);
            rlEducationalBackground = (RelativeLayout) itemView.findViewById(R.id.rl_educational_background);
            tvEducationalBackground = (TextView) itemView.findViewById(R.id.tv_educational_background);
            llExperience = (LinearLayout)itemView.findViewById(R.id.ll_experience);
            // The experience list gets its layout manager once, here, so each bind only has to
            // swap in a new adapter.
            experienceRecyclerView = (RecyclerView)itemView.findViewById(R.id.recycler_view);
            experienceRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

        }
    }

    /**
     * Views of the remark block: the count label, the preview list and the link to all remarks.
     */
    public class StudentCommentViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rlStudentComment;
        TextView tvCommentNumber;
        RecyclerView commentRecyclerView;
        LinearLayout llAllRemark;



        public StudentCommentViewHolder(View itemView) {
            super(itemView);
            rlStudentComment = (RelativeLayout)itemView.findViewById(R.id.rl_student_comment);
            tvCommentNumber = (TextView) itemView.findViewById(R.id.tv_comment_number);
            commentRecyclerView = (RecyclerView)itemView.findViewById(R.id.recycler_view);
            llAllRemark = (LinearLayout)itemView.findViewById(R.id.ll_all_remark);
            // Vertical scrolling is turned off so this nested list does not scroll on its own
            // inside the outer list.
            commentRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Uses the outer adapter's context, which onCreateViewHolder sets before this
            // constructor runs.
            commentRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
    }


    /**
     * Lists the teacher's work experience entries parsed in the outer bind. Although it is an
     * inner class, it keeps a context of its own, taken in its onCreateViewHolder.
     */
    public class ExperienceAdapter extends RecyclerView.Adapter<ExperienceAdapter.ViewHolder>{
        private List<ZoneTeacherInfoBean.ExperienceBean> experienceBeanList;
        private Context context;

        public ExperienceAdapter(List<ZoneTeacherInfoBean.ExperienceBean> experienceBeanList){
            this.experienceBeanList = experienceBeanList;
        }


        /**
         * Reads the list size directly. The outer bind creates this adapter only for a non-null,
         * non-empty list.
         */
        @Override
        public int getItemCount(){
            return experienceBeanList.size();
        }

        /**
         * Rows with an empty start time are hidden. Others show the first four characters of the
         * start and end times, so "2015-09-01" and "2018-06-30" give "2015-2018". The row is made
         * visible again because a recycled holder may have been hidden before.
         */
        @Override
        public void onBindViewHolder(ViewHolder viewHolder,int position){
            if(!StringUtils.isEmptyString(experienceBeanList.get(position).getMStartTime())){
                String startTime = experienceBeanList.get(position).getMStartTime().substring(0,4);
                String endTime = experienceBeanList.get(position).getMEndTime().substring(0,4);
                viewHolder.tvTime.setText(startTime + "-" + endTime);
                viewHolder.itemView.setVisibility(View.VISIBLE);
                viewHolder.tvExperienceContent.setText(experienceBeanList.get(position).getDescription()	);

            }else{
                viewHolder.itemView.setVisibility(View.GONE);
            }
        }

        /**
         * Takes its context from the first parent it is given, before any row is inflated.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup,int i){
            if(context == null){
                context = viewGroup.getContext();
            }
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_teacher_space_experience,viewGroup,false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        /**
         * Views of one experience row: the year range and the description.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            TextView tvTime;
            TextView tvExperienceContent;

            public ViewHolder(View itemView) {
                super(itemView);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);
                tvExperienceContent = (TextView)itemView.findViewById(R.id.tv_experience_content);
            }
        }
    }

    /**
     * Static, so it cannot reach the outer adapter's fields. It gets its own context from
     * onCreateViewHolder and keeps per-row state in the beans of stuRemarkBeanList, which
     * addPraise changes in place.
     */
    public static class StudentCommentAdapter extends RecyclerView.Adapter<StudentCommentAdapter.ViewHolder>{
        private List<ZoneTeacherStuRemarkBean.StuRemarkBean> stuRemarkBeanList;
        private Context context;

        /**
         * Holds the split picture list of the row most recently bound, and is reassigned on every
         * bind.
         */
        private String[] picsurlList;

        /**
         * Replaced by each loadImg call. The click handlers read this field when tapped, not when
         * they are created.
         */
        private ShareListBean.DataBean dataBean;

        public StudentCommentAdapter(List<ZoneTeacherStuRemarkBean.StuRemarkBean> stuRemarkBeanList){
            this.stuRemarkBeanList = stuRemarkBeanList;
        }

        @Override
        public int getItemCount(){
            return stuRemarkBeanList.size();
        }


        /**
         * Builds one remark row. With anonymous flag "00" it shows the author's picture, name and
         * role. With "01" it shows a fixed anonymous name and the default picture and disables the
         * head tap. Any other value leaves those views as they were.
         */
        @Override
        public void onBindViewHolder(final ViewHolder viewHolder,final int position){

            if (stuRemarkBeanList.get(position).getAnonymousflg().equals("00")) {
                viewHolder.imgHead.setEnabled(true);
                PicassoUtil.showImage(context, stuRemarkBeanList.get(position).getUserpic(),viewHolder.imgHead);
                // The name prefers stname and falls back to uname. If both are empty, the text is
                // cleared.
                if(!TextUtils.isEmpty(stuRemarkBeanList.get(position).getStname())) {
                    viewHolder.tvName.setText(stuRemarkBeanList.get(position).getStname());
                }
                else {
                    if (!TextUtils.isEmpty(stuRemarkBeanList.get(position).getUname())){
                        viewHolder.tvName.setText(stuRemarkBeanList.get(position).getUname());
                    } else {
                        viewHolder.tvName.setText("");
                    }
                }
                // Maps the myrole code to a fixed label; any code not listed falls to the default
                // label.
                String role = "";
                switch (stuRemarkBeanList.get(position).getMyrole()){
                    case "03":
                        role = "机构教师/教练";
                        break;
                    case "04":
                        role = "机构管理员";
                        break;
                    case "05":
                        role = "机构创建人";
                        break;
                    case "01":
                        // For code "01" the label depends on stname: a non-empty value selects the
                        // first label, an empty one the second.
                        if(!StringUtils.isEmptyString(stuRemarkBeanList.get(position).getStname())){
                            role = "在读学生";
                        }else if(StringUtils.isEmptyString(stuRemarkBeanList.get(position).getStname())){
                            role = "在读学生家长";
                        }
                        break;
                    case "22":
                       role = "示例销售";
                        break;
                    case "25":
                        role = "示例盒子公众号";
                        break;
                    case "30":
                        role = "示例BOSS";
                        break;
                    default:
                        role = "示例员工";
                        break;
                }
                viewHolder.tvIdentity.setText(role);

            }else
                if(stuRemarkBeanList.get(position).getAnonymousflg().equals("01")){
                    viewHolder.tvName.setText("匿名用户");
                    viewHolder.tvIdentity.setText("");
                    viewHolder.imgHead.setEnabled(false);
                    viewHolder.imgHead.setImageResource(R.mipmap.head_default);
                }

                // The rating image is set for every row, whatever the anonymous flag. CommonUtil
                // picks the drawable from the remark level.
                int imgRes = CommonUtil.findRemarkDrawableByLevel(stuRemarkBeanList.get(position).getRemarklev());
                viewHolder.imgCommentLevel.setImageResource(imgRes);

            viewHolder.tvComment.setText(stuRemarkBeanList.get(position).getContent());
            viewHolder.tvCommentTime.setText(TimeUtil.InformationTime(stuRemarkBeanList.get(position).getCreatetime()));
            // Prefixing "" turns the praise count into text. addPraise later parses this text back
            // into an integer.
            viewHolder.tvPraiseNumber.setText(""+stuRemarkBeanList.get(position).getPracnt());
            // The icon follows the flag: "00" shows the unpraised icon and "01" the praised one.
            // Any other flag leaves the icon as it was.
            if(TextUtils.equals(stuRemarkBeanList.get(position).getPraiseflg(),"00")){
                viewHolder.imgPraise.setImageResource(R.mipmap.ico_praise_quanzi);
            }else if(TextUtils.equals(stuRemarkBeanList.get(position).getPraiseflg(),"01")){
                viewHolder.imgPraise.setImageResource(R.mipmap.ico_praised_quanzi);
            }
            // Opens the author's space with the remark's creator id, type and org id. For
            // anonymous rows the head is disabled above, so taps on it do not reach this listener.
            viewHolder.imgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Go2SpaceUtil.goToSapce(context,stuRemarkBeanList.get(position).getCreateuid(),stuRemarkBeanList.get(position).getType(),stuRemarkBeanList.get(position).getOrgid());
                }
            });
            viewHolder.rlPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addPraise(viewHolder,position);
                }
            });

            // Picture URLs come as one comma-separated string, so "a,b,c" gives three entries. An
            // empty string means no pictures.
            if (!StringUtils.isEmptyString(stuRemarkBeanList.get(position).getPicsurl())) {
               picsurlList = stuRemarkBeanList.get(position).getPicsurl().split(",");
            } else {
                picsurlList = null;
            }
            // This separate picurl string, not the split list, is what the photo browser receives,
            // along with the tapped slot index.
            String picsurl = stuRemarkBeanList.get(position).getPicurl();
            // All four image slots, their click handlers and the count label are reset first, so a
            // recycled holder shows nothing left over from another row.
            viewHolder.llImage.setVisibility(View.VISIBLE);
            viewHolder.tvImageSize.setVisibility(View.GONE);
            viewHolder.imageView1.setImageDrawable(null);
            viewHolder.imageView1.setOnClickListener(null);
            viewHolder.imageView2.setImageDrawable(null);
            viewHolder.imageView2.setOnClickListener(null);
            viewHolder.imageView3.setImageDrawable(null);
            viewHolder.imageView3.setOnClickListener(null);
            viewHolder.imageView4.setImageDrawable(null);
            viewHolder.imageView4.setOnClickListener(null);
            // With no pictures the strip is hidden. One to three URLs fill that many slots. Four
            // or more fill all four and show the total, so six URLs show four images and a label
            // with 6.
            if (picsurlList == null) {
                viewHolder.llImage.setVisibility(View.GONE);
            } else if (picsurlList.length == 1) {
                loadImg(viewHolder.imageView1, picsurlList[0], picsurl, 0);
            } else if (picsurlList.length == 2) {

                loadImg(viewHolder.imageView1, picsurlList[0], picsurl, 0);
                loadImg(viewHolder.imageView2, picsurlList[1], picsurl, 1);

            } else if (picsurlList.length == 3) {
                loadImg(viewHolder.imageView1, picsurlList[0], picsurl, 0);
                loadImg(viewHolder.imageView2, picsurlList[1], picsurl, 1);
                loadImg(viewHolder.imageView3, picsurlList[2], picsurl, 2);
            } else {
                loadImg(viewHolder.imageView1, picsurlList[0], picsurl, 0);
                loadImg(viewHolder.imageView2, picsurlList[1], picsurl, 1);
                loadImg(viewHolder.imageView3, picsurlList[2], picsurl, 2);
                loadImg(viewHolder.imageView4, picsurlList[3], picsurl, 3);
                viewHolder.tvImageSize.setVisibility(View.VISIBLE);
                viewHolder.tvImageSize.setText("共" + picsurlList.length + "张");
            }
        }

        /**
         * Optimistic toggle: the flag, icon and count change locally before the request is sent.
         * The button stays disabled until the request finishes.
         */
        private void addPraise(final ViewHolder viewHolder, final int position) {
            // Stays disabled until onNext or onError runs, so a second tap cannot start another
            // request for this row.
            viewHolder.rlPraise.setEnabled(false);
            final String toid = stuRemarkBeanList.get(position).getRid();
            final String touid = stuRemarkBeanList.get(position).getCreateuid();
            // The flag and the displayed count are captured before the local toggle. They are what
            // the request sends and what revertPraise restores.
            final String praiseflg = stuRemarkBeanList.get(position).getPraiseflg();
            final String target = viewHolder.tvPraiseNumber.getText().toString();
            // For example, flag "00" with text "7" becomes flag "01" showing "8", with the praise
            // animation. Flag "01" with "7" becomes "00" showing "6". Any other flag changes
            // nothing locally.
            if (TextUtils.equals(praiseflg, "00")) {
                stuRemarkBeanList.get(position).setPraiseflg("01");
                viewHolder.imgPraise.setImageResource(R.mipmap.ico_praised_quanzi);
            int p = Integer.valueOf(target)+1;
                viewHolder.tvPraiseNumber.setText(String.valueOf(p));
                AnimatorUtil.praiseAnimator(viewHolder.imgPraise);
            } else if (TextUtils.equals(praiseflg, "01")) {
                stuRemarkBeanList.get(position).setPraiseflg("00");
                viewHolder.imgPraise.setImageResource(R.mipmap.ico_praise_quanzi);
            int p = Integer.valueOf(target)-1;
                viewHolder.tvPraiseNumber.setText(String.valueOf(p));
            }
            String orgid = stuRemarkBeanList.get(position).getOrgid();
            Map<String, String> map = new HashMap<>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("toid", toid);
            map.put("touid", touid);
            // Sends the state from before the tap, not the new local state.
            map.put("praiseflg", praiseflg);
            map.put("ptype", "04");
            map.put("orgid", orgid);
            new MySpaceDataSource().addPraise(map, new Subscriber<ResponseData>() {
                @Override
                public void onCompleted() {

                }

                // On a request failure, re-enables the button and puts back the earlier flag, icon
                // and count.
                @Override
                public void onError(Throwable e) {
                    viewHolder.rlPraise.setEnabled(true);
                    revertPraise(viewHolder, position, praiseflg, target);
                }

                @Override
                public void onNext(ResponseData responseData) {
                    // Re-enabled on any delivered response, successful or not. onError also
                    // re-enables it.
                    viewHolder.rlPraise.setEnabled(true);
                    // The toast is chosen by the flag from before the tap: "00" means a praise was
                    // added and "01" that it was removed. When the response reports failure, the
                    // local change is undone and the server's errmsg is shown.
                    if(responseData.isSucceed()){
                        if(TextUtils.equals(praiseflg,"00")){
                            ToastUtil.toastCenter(context,"点赞成功");
                        }else if(TextUtils.equals(praiseflg,"01")){
                            ToastUtil.toastCenter(context,"取消点赞");
                        }
                    }else {
                        revertPraise(viewHolder, position, praiseflg, target);
                        ToastUtil.toastCenter(context,responseData.errmsg);

                    }
                }
            });
        }

        /**
         * Writes the captured flag back into the row's bean, and the captured count and matching
         * icon into the holder the tap came from. This undoes exactly what addPraise changed.
         */
        private void revertPraise(ViewHolder viewHolder, int position, String praiseflg, String target) {
            stuRemarkBeanList.get(position).setPraiseflg(praiseflg);
            viewHolder.tvPraiseNumber.setText(target);
            if (TextUtils.equals(praiseflg, "00")) {
                viewHolder.imgPraise.setImageResource(R.mipmap.ico_praise_quanzi);
            } else if (TextUtils.equals(praiseflg, "01")) {
                viewHolder.imgPraise.setImageResource(R.mipmap.ico_praised_quanzi);
            }
        }

        /**
         * Takes its context from the first parent. onBindViewHolder, loadImg and the toasts in
         * addPraise all use the context set here.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup,int i){
            if(context == null){
                context = viewGroup.getContext();
            }
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_teacher_space_student_comment,viewGroup,false);
            ViewHolder holder = new ViewHolder(view);

            return holder;
        }

        /**
         * Loads pic into img and makes a tap open the photo browser with the "photob",
         * "imgPosition" and "bean" extras. The bean carries spic as its picture URL and an empty
         * description, and position is the index of the tapped slot.
         */
        private void loadImg(final ImageView img, final String pic, final String spic, final int position) {
            PicassoUtil.showImage(context,pic,img);
            dataBean = new ShareListBean.DataBean();
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ActivityPhotoBrowser.class);
                    intent.putExtra("photob", "00");
                    intent.putExtra("imgPosition", position);
                    dataBean.setContentpicurl(spic);
                    dataBean.setPicdescribe("");
                    intent.putExtra("bean", dataBean);
                    context.startActivity(intent);
                }
            });
        }

        /**
         * Views of one remark row: author, text, time, rating, praise control and up to four
         * picture slots with a count label.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            public TextView tvName;
            public TextView tvIdentity;
            public CircleImageView imgHead;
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


            public ViewHolder(View itemView) {
                super(itemView);

                imgHead = (CircleImageView)itemView.findViewById(R.id.img_head);
                tvName = (TextView)itemView.findViewById(R.id.tv_name);
                tvIdentity =(TextView)itemView.findViewById(R.id.tv_identity);
                tvComment =(TextView)itemView.findViewById(R.id.tv_comment);
                tvCommentTime =(TextView)itemView.findViewById(R.id.tv_comment_time);
                imgCommentLevel =(ImageView)itemView.findViewById(R.id.img_comment_level);

                imgPraise = (ImageView) itemView.findViewById(R.id.img_praise);
                tvPraiseNumber = (TextView) itemView.findViewById(R.id.tv_praise_number);
                rlPraise = (RelativeLayout) itemView.findViewById(R.id.rl_praise);

                llImage = (LinearLayout) itemView.findViewById(R.id.ll_image);
                imageView1 = (ImageView) itemView.findViewById(R.id.img_1);
                imageView2 = (ImageView) itemView.findViewById(R.id.img_2);
                imageView3 = (ImageView) itemView.findViewById(R.id.img_3);
                imageView4 = (ImageView) itemView.findViewById(R.id.img_4);
                tvImageSize = (TextView) itemView.findViewById(R.id.tv_image_size);



            }
        }
    }
}
