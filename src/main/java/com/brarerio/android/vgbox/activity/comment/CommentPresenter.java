/*
 * Drives the comment screen: it builds request parameter maps for posting, paging through and
 * deleting comments, and sends them through CommentDataSource. It keeps the loaded comments, the
 * server's total count and the current page number, and passes them to the view through
 * listviewNoyify. Posting and deleting show the progress HUD, and every callback that arrives
 * dismisses it. requestData(false) must run before any load-more call, since paging starts from
 * page 1 and only page 1 clears the list.
 */
package com.brarerio.android.vgbox.activity.comment;

import android.content.Context;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.bean.CommentBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CommentDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class CommentPresenter implements CommentContact.IPresenter {

    private Context context;
    private CommentContact.IView iView;
    private CommentDataSource dataSource;
    private KProgressHUD hud;
    private List<CommentBean.DataBean> list;
    /**
     * Taken from the pager's totalRows on each successful page response, and lowered by one
     * locally after each successful delete.
     */
    private int totalComNum;
    CommentListAdapter adapter;
    /**
     * The most recently requested page, 1-based.
     */
    private int pageNo = 1;


    public CommentPresenter(CommentContact.IView iView, Context context){
        this.context = context;
        this.iView = iView;
        dataSource = new CommentDataSource();
        hud = HUDUtils.create(context);
        list = new ArrayList<>();

    }

    @Override
    public void commit(String toUid, String toOrgId, String flId, String newId, String commentType, String newsType) {
        hud.show();
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("commenttype",commentType );
        map.put("newid",newId );
        map.put("newstype",newsType );
        map.put("touid",toUid);
        map.put("comments",iView.getContent() );
        // A null organisation id is sent as an empty string.
        map.put("toorgid",toOrgId == null ? "" : toOrgId );
        // Type "00" is a top-level comment, so it sends an empty flid; other types pass flId
        // through.
        if(commentType.equals("00")){
            map.put("flid","");//一级评论无flid
        }else{
            map.put("flid",flId);
        }
        // News type "03" always sends "00"; other types map the view's sync flag to "01" (true) or
        // "00" (false).
        if("03".equals(newsType)){
            map.put("shareflg","00");//03类型不同步分享
        }else {
            map.put("shareflg",iView.getSyncFlag() ? "01" : "00");
        }

        dataSource.addComment(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hud.dismiss();
                ToastUtil.toastCenter(context,CommonUtil.getNetErrorMessage("CommentPresenter",e,"appaddNewComment"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                hud.dismiss();
                if(stringResponseData.isSucceed()){
                    ToastUtil.toastCenter(context,"评论成功!");
                    iView.commentSuccess();
                }else{
                    ToastUtil.toastCenter(context,stringResponseData.errmsg);
                }
            }
        });

    }

    @Override
    public void requestData(String newsId, boolean isLoadMore) {
        // Load-more advances the page before the request, so with pages 1–2 loaded it asks for
        // page 3. A refresh resets to page 1.
        if (isLoadMore){
            pageNo++;
        }else {
            pageNo = 1;
        }
        Map<String,String> map = new HashMap<>();
        map.put("authId",UserRepository.getInstance().getAuthId());
        map.put("pageNo",String.valueOf(pageNo));
        map.put("newid",newsId);
        // A snapshot taken before the request, so the error callback can tell whether a later
        // request has since moved pageNo.
        final int requestedPage = pageNo;

        hud.setLabel("正在提交");
        dataSource.findCommentList(map, new Subscriber<CommentBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hud.dismiss();
                // A failed load-more rolls back only if no other request changed pageNo meanwhile.
                // If 3 fails while pageNo is still 3, it returns to 2 so the next load-more asks
                // for 3 again.
                if (isLoadMore && pageNo == requestedPage){
                    pageNo--;
                }
                ToastUtil.toastCenter(context,CommonUtil.getNetErrorMessage("CommentPresenter",e,"appFindCommentList"));
            }

            @Override
            public void onNext(CommentBean commentBean) {
                hud.dismiss();
                if (commentBean.isSucceed()){
                    // An empty page 1 means there are no comments at all; an empty later page
                    // means the end was passed.
                    if (commentBean.data == null || commentBean.data.size() == 0){
                        if (pageNo == 1){
                            iView.noData();
                        }else {
                            iView.noMoreData();
                        }
                    }else {
                        // Page 1 replaces the list, so a refresh drops old rows; later pages
                        // append.
                        if (pageNo == 1){
                            list.clear();
                        }
                        list.addAll(commentBean.data);
                        // Reaching the server's last page, e.g. pageNo 3 with totalPages 3, tells
                        // the view to stop loading more.
                        if (pageNo == commentBean.pager.totalPages){
                            iView.noMoreData();
                        }
                    }
                    totalComNum = commentBean.pager.totalRows;
                }

                // Called even when the response reports failure, so the view receives the list and
                // count as they are.
                iView.listviewNoyify(list,totalComNum,isLoadMore);
            }
        });
    }

    @Override
    public void delete(CommentBean.DataBean bean, int position,String newstype,String newId) {
        // Only asks for confirmation; the request is sent from onRightClick, and onLeftClick does
        // nothing.
        showDeleteDialog(bean,position,newstype,newId);
    }

    private void showDeleteDialog(final CommentBean.DataBean bean, final int position, String newstype, String newId){
        DialogUtil.showConcernDialog(context, "确认删除评论？", "删除", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                requestDelete(bean, position,newstype,newId);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    private void requestDelete(final CommentBean.DataBean bean, final int position, String newstype, String newId){
        hud.show();
        Map<String,String> map = new HashMap<>();
        map.put("authId",UserRepository.getInstance().getAuthId());
        map.put("newstype",newstype);
        map.put("newid",newId);
        // The comment is identified to the server by its lid.
        map.put("lid",String.valueOf(bean.lid));
        dataSource.delComment(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hud.dismiss();
                ToastUtil.toastCenter(context,CommonUtil.getNetErrorMessage("CommentPresenter",e,"appDelComment"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                hud.dismiss();
                if (stringResponseData.isSucceed()){
                    ToastUtil.toastCenter(context,"删除成功!");
                    // Removes by the position given to delete, so that index must still point to
                    // the same bean when the response arrives.
                    list.remove(position);
                    totalComNum--;
                    iView.listviewNoyify(list,totalComNum,true);
                }else{
                    ToastUtil.toastCenter(context,stringResponseData.errmsg);
                }
            }
        });
    }


}
