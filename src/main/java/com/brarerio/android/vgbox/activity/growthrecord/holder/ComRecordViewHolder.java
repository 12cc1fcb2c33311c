/*
 * Binds one entry of the growth record summary list into a row. The row holds an organisation
 * header with its logo and an unread or total count, a course and class label, the child's name,
 * and one line about the latest activity. An entry without a comment map shows as a record: its
 * type becomes an action phrase after a quoted name, with a detail snippet below. An entry with a
 * comment map shows as a reply, with the reply icon, the replier's name and the comment text. None
 * of the click, delete or improve views is exposed: all three getters return null.
 */
package com.brarerio.android.vgbox.activity.growthrecord.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.MultiTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.NorGrowthRecordListBean;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class ComRecordViewHolder extends BaseViewHolder<NorGrowthRecordListBean.GrowthRecordBean> {
    private Context context;
    /** The record icon of this row's layout, shown again when a reply row is reused for a record. */
    private Drawable recordIcon;

    public ComRecordViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        // Read in the constructor, before any bind can swap in the reply icon, so this still holds
        // the icon set by the layout.
        recordIcon = ((ImageView) getView(R.id.iv_record_ico)).getDrawable();
    }

    @Override
    public View getClickView() {
        return null;
    }

    @Override
    public View getDeleteView() {
        return null;
    }

    @Override
    public View getImproveView() {
        return null;
    }

    @Override
    public void setUpView(NorGrowthRecordListBean.GrowthRecordBean bean, int position, int itemCount, MultiTypeAdapter adapter) {
        TextView orgNameTv = (TextView) getView(R.id.tv_org_name);
        RadiusEdgeImageView orgLogoIv = (RadiusEdgeImageView) getView(R.id.iv_org_logo);
       TextView unReadTv= (TextView) getView(R.id.tv_unread_count);
       TextView allRecordTv = (TextView) getView(R.id.tv_total_count);
       TextView  courseNameTv = (TextView) getView(R.id.tv_course);
       TextView childNameTv = (TextView) getView(R.id.tv_student_name);
       TextView dateTv = (TextView) getView(R.id.tv_time);

        TextView typeStrTv= (TextView) getView(R.id.tv_record);
        ImageView recordTypeIv= (ImageView) getView(R.id.iv_record_ico);
        TextView detailTv= (TextView) getView(R.id.tv_record_simple_detail);
        TextView detailBtnTv= (TextView) getView(R.id.tv_detail_btn);

        String type = "";

        if(!StringUtils.isEmptyString(bean.getOname())){
            orgNameTv.setText(bean.getOname());
        }

        if(!StringUtils.isEmptyString(bean.getLogosurl())){
            PicassoUtil.showImageWithDefault(context,bean.getLogosurl(),orgLogoIv, R.mipmap.head_default);
        }else {
            orgLogoIv.setImageResource(R.mipmap.head_default);
        }

        // With unread entries, the unread badge shows and the org name is anchored left of it.
        // Otherwise the total shows and the name is anchored left of the total. addRule on LEFT_OF
        // replaces the earlier anchor, so setting it in both branches keeps a reused holder right.
        if(bean.getNewcnt()>0){
            allRecordTv.setVisibility(View.GONE);
            unReadTv.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the int into text. Passing the int straight
            // to setText would make it be read as a resource id.
            unReadTv.setText(""+bean.getNewcnt());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) orgNameTv.getLayoutParams();
            params.addRule(RelativeLayout.LEFT_OF, R.id.tv_unread_count);
            orgNameTv.setLayoutParams(params);
        }else {
            unReadTv.setVisibility(View.GONE);
            allRecordTv.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) orgNameTv.getLayoutParams();
            params.addRule(RelativeLayout.LEFT_OF, R.id.tv_total_count);
            orgNameTv.setLayoutParams(params);
            // A count of zero or below shows as 共0条; for example, an allcnt of 7 shows 共7条.
            if(bean.getAllcnt()>0){
                allRecordTv.setText("共"+bean.getAllcnt()+"条");
            }else {
                allRecordTv.setText("共0条");
            }

        }

        // When lid is present, its category text is looked up and split on " | ". For "A | B" the
        // course shows B-claname; text without the separator is used whole before the class name.
        // An empty lookup leaves the course text untouched.
        if(!StringUtils.isEmptyString(bean.getLid())){
            String  temStr = CategoryUtil.findCategoryByOtype(bean.getLid());
            if(!StringUtils.isEmptyString(temStr)){
                String[] array =   temStr.split(" \\| ");
                if(array.length>1){
                    courseNameTv.setText(array[1]+"-"+bean.getClaname());
                }else {
                    courseNameTv.setText(temStr+"-"+bean.getClaname());
                }
            }
        }else if(!StringUtils.isEmptyString(bean.getClaname())){
            courseNameTv.setText(bean.getClaname());
        }

        if(!StringUtils.isEmptyString(bean.getStname())){
            childNameTv.setText(bean.getStname());
        }

        // A null comment map means a record. The layout's own icon is put back because an earlier
        // bind of this reused holder may have shown the reply icon.
        if (bean.getCommentmap() == null) {
            recordTypeIv.setImageDrawable(recordIcon);
            // Types outside 01 to 06 leave the phrase empty, so only the quoted name appears.
            switch (bean.getType()) {
                case "01":
                    type = "添加一条考勤记录";
                    break;
                case "02":
                    type = "写了评语：";
                    break;
                case "03":
                    type = "留了作业：";
                    break;
                case "04":
                    type = "发了一条通知：";
                    break;
                case "05":
                    type = "发了一条提醒：";
                    break;
                case "06":
                    type = "添加一条缴费记录";
                    break;
                default:
                    break;
            }

            if(!StringUtils.isEmptyString(bean.getCreatetime())){
                dateTv.setText(TimeUtil.InformationTime(bean.getCreatetime()));
            }else {
                dateTv.setText("");
            }

            if(!StringUtils.isEmptyString(bean.getName())){
                // Uses the name, else the student name, passed through getLongNameString with 5
                // and "..." before quoting. If both are empty, the line is cleared.
                typeStrTv.setText("“" + StringUtils.getLongNameString(bean.getName(),5,"...")
                        + "”" + type);
            }else if(!StringUtils.isEmptyString(bean.getStname())){
                typeStrTv.setText("“" + StringUtils.getLongNameString(bean.getStname(),5,"...")
                        + "”" + type);
            }else {
                typeStrTv.setText("");
            }

            // Type 03 prefers taskcontent, then content. Other types use only content. All of them
            // fall back to a fixed prompt text when nothing is present.
            if (TextUtils.equals("03", bean.getType())) {
                if (!StringUtils.isEmptyString(bean.getTaskcontent())) {
                    detailTv.setText(bean.getTaskcontent());
                } else if (!StringUtils.isEmptyString(bean.getContent())){
                    detailTv.setText(bean.getContent());
                }else {
                    detailTv.setText("点击查看详情");
                }
            } else if(!StringUtils.isEmptyString(bean.getContent())){
                detailTv.setText(bean.getContent());
            }else {
                    detailTv.setText("点击查看详情");
            }
        } else {

            // In the reply branch the time, author and text come from the comment map, not the
            // record. An empty time or author leaves those views as they were.
            if(!StringUtils.isEmptyString(bean.getCommentmap().getCreatetime())){
                dateTv.setText(TimeUtil.InformationTime(bean.getCommentmap().getCreatetime()));
            }

            recordTypeIv.setImageResource(R.mipmap.icon_reply);
            if(!StringUtils.isEmptyString(bean.getCommentmap().getUname())){
                typeStrTv.setText("“" + bean.getCommentmap().getUname() + "”回复了您");
            }

            if(!StringUtils.isEmptyString(bean.getCommentmap().getComment())){
                detailTv.setText(bean.getCommentmap().getComment());
            }else {
                detailTv.setText("点击查看详情");
            }
        }
    }
}
