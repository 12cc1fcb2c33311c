/*
 * Builds and submits a reply, with optional images and video, for the record the view supplies.
 * commitReply reads the content, image paths, picture description, video and record from the view.
 * It builds a ListcommentBean for local display and fills requestParams with the server fields.
 * Both the params and the image list go to ReplyBiz. The callback hands the locally built comment
 * and the view's position to the view's ReplyLisenter, or the error text on failure.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplyPresenter implements ReplyContact.IReplyPresenter {

    ReplyContact.IReplyView view;

    ReplyContact.IReplyBiz biz;

    /**
     * Created once and reused across calls; every commitReply rewrites all ten keys before
     * sending.
     */
    Map requestParams;

    public ReplyPresenter(ReplyContact.IReplyView view){
        this.view = view;
        biz = new ReplyBiz();
        requestParams = new HashMap();
    }

    @Override
    public void commitReply() {
        final GrowthRecDetailListBean.ListcommentBean comment = new GrowthRecDetailListBean.ListcommentBean();
        comment.setComment(view.getContent());
        List<String> imgs = view.getImageFiles();
        String describe = view.getPicDescribe();
        StringBuilder picurls = new StringBuilder();
        // Joins the image paths with commas, for example [a.jpg, b.jpg] gives "a.jpg,b.jpg". A
        // null or empty list gives "". The same string fills both picture fields.
        if(imgs!=null && imgs.size()>0){
            for(int i=0;i<imgs.size();i++){
                picurls.append(imgs.get(i));
                if(i!=imgs.size()-1){
                    picurls.append(",");
                }
            }
        }
        comment.setCommentpicurl(picurls.toString());
        comment.setCommentpicsurl(picurls.toString());
        comment.setCommentvideo(StringUtils.handleString(view.getCommentVideo()));
        comment.setCommenttype("00");
        comment.setPicdescribe(describe);

        User user = UserRepository.getInstance().getUserBean();

        // For non-normal users with no avatar, a fixed default is used and written back to the
        // stored user, so later calls find it already set.
        if(!UserRepository.getInstance().isNormal()){
            String picurl = user.getUser().getPicurl();
            if(StringUtils.isEmptyString(picurl)){
                picurl="http://static.example/matter/teachers.png";
                user.getUser().setPicurl("http://static.example/matter/teachers.png");
                UserRepository.getInstance().setUserBean(user);
            }
            comment.setNapicurl(picurl);
        }

        comment.setCreatetime(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss"));
        String userName = user.getUser().getUname();
        // Uses the same name fallback as ReplyListAgent: an org name plus a suffix or a
        // placeholder for organizations, and the first student's name plus a suffix otherwise.
        if(UserRepository.getInstance().isOrgIdenty()){
            if(userName==null || userName.isEmpty()){
                if(user.getOrgmap()!=null){
                    userName = user.getOrgmap().getOname()+"机构的老师";
                }else{
                    userName = "暂未设置昵称";
                }
            }
        }else{
            List<User.StuListBean> stuList = user.getStulist();
            if((userName==null || userName.isEmpty()) && (stuList!=null) && stuList.size()>0){
                userName = stuList.get(0).getStname() + "的";
            }
        }
        comment.setUname(userName);

        GrowthRecDetailListBean.GrowthRecDetailBean growthRecDetailBean = view.getDataBean();
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        requestParams.put("commenttype", "00");
        requestParams.put("newid", growthRecDetailBean.getRecid());
        requestParams.put("touid", growthRecDetailBean.getOuid());
        requestParams.put("comments", StringUtils.handleString(view.getContent()));
        requestParams.put("flid", "");
        requestParams.put("newstype", "04");
        requestParams.put("toorgid", growthRecDetailBean.getOrgid());
        requestParams.put("commentvideo",StringUtils.handleString( view.getCommentVideo()));
        requestParams.put("picdescribe",describe);
        // The listener is fetched only when the result arrives; if the view returns null, the
        // result is dropped. On success the view receives the locally built comment, not server
        // data.
        biz.commit(requestParams, view.getImageFiles(), new ReplyContact.ReplyCallback() {
            @Override
            public void replyCallback(boolean isSuccess, String replyError) {
                ReplyContact.ReplyLisenter lisenter = view.getReplyLisenter();
                if(lisenter!=null){
                    if(isSuccess){
                        lisenter.replySucess(comment,view.getPos());
                    }else{
                        lisenter.replyFailed(replyError);
                    }
                }
            }
        });

    }
}
