/*
 * Handles user actions on a community share list shown through a BaseAdapter: praising,
 * commenting, replying, deleting and hiding shares, and building each row's praise-and-comment
 * area. Each network action sends a parameter map that includes the current user's auth id to
 * CreateShareDataSource or CommentDataSource. Comment, reply, delete and hide show the shared
 * progress HUD; praise disables its icon instead. On success the in-memory DataBean list is
 * changed and the adapter is told to redraw, and failures show a toast. The comment and reply
 * dialogs measure the keyboard to ask the caller's IScroolListView to scroll once, and the reply
 * dialog keeps its "@name" prefix in fields that getContent and its listeners read.
 */
package com.brarerio.android.vgbox.fragment.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.comment.CommentContact;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.CommentDataSource;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MySearchGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class CommunityListAgent {

    private CommentContact.IView iView;
    /**
     * Every successful action redraws through this adapter. deleteShare casts it to
     * CommunityListAdapter, so it must be that type when deletion is used.
     */
    private BaseAdapter adapter;
    /**
     * One HUD is created per agent and reused by every request, so overlapping requests share the
     * same indicator and the first response to arrive dismisses it.
     */
    private KProgressHUD hud;
    private CreateShareDataSource datasource;
    private Activity context;
    private onCommentClick onCommentClick;
    private CommentDataSource commentDataSource;
    /**
     * A single flag for the whole agent, not one per row: expanding comments on one item makes
     * every later-bound row render expanded too, until a hide click resets it.
     */
    private boolean isShowAllComment;//是否显示全部评论
    private boolean hasTemp = false;

    /**
     * Builds the HUD and both data sources up front; the Activity is kept for inflating views,
     * toasts and reading the window's decor view in the dialog methods.
     */
    public CommunityListAgent(Activity context, BaseAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        hud = HUDUtils.create(context);
        datasource = new CreateShareDataSource();
        commentDataSource = new CommentDataSource();
    }


    /**
     * needHeight equals the tapped view's top y on screen, because height was computed as
     * screenheight minus that y. Example: screen 1920, view top 1500, keyboard 800 gives
     * needHeight 1500 ≥ 800, so it scrolls by 700. With view top 600 it takes the first branch and
     * scrolls by -200. How the sign is used is left to the IScroolListView implementation.
     */
    private void meaureListScrool(IScroolListView listView, int heightDifference, int screenheight, int height) {
        int needHeight = screenheight - height;
        if (needHeight < heightDifference) {
            toScroolY(-(heightDifference - needHeight), listView);
        } else {
            toScroolY(needHeight - heightDifference, listView);
        }
    }

    /**
     * Skips silently when the caller passed no scroll target, so dialogs can be opened without
     * list scrolling.
     */
    private void toScroolY(int y, IScroolListView listView) {
        if (listView != null) {
            listView.scroolToY(y);
        }
    }

    /**
     * 点赞
     */
    public void addPrise(ShareListBean.DataBean bean, ImageView imageView) {
        // Disabling the icon blocks repeated taps while a request is in flight; it is re-enabled
        // in both onError and onNext so the user can toggle again.
        imageView.setEnabled(false);
        String praiseflg = bean.getPraiseflg();
        Map<String, String> map = new ConcurrentHashMap<String, String>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("praiseflg", praiseflg);
        map.put("toid", bean.getSid());
        map.put("touid", bean.getCreateuid());
        map.put("orgid", bean.getOrgid() == null ? "" : bean.getOrgid());
        map.put("ptype", "03");
        String praiseFlag;
        // The entry added to the praise list joins the avatar url, the user id and, for non-normal
        // users, the current org id, each separated by "!@". The grid adapter gets this list as
        // its data.
        if (UserRepository.getInstance().isNormal()) {
            praiseFlag = UserRepository.getInstance().getUserBean().getUser().getPicsurl() + "!@" + UserRepository.getInstance().getUid() + "!@";
        } else {
            praiseFlag = UserRepository.getInstance().getUserBean().getUser().getPicsurl() + "!@" + UserRepository.getInstance().getUid() + "!@" + UserRepository.getInstance().currentOrgid();
        }

        List<String> nipicurllist = bean.getNipicurllist();
        if (nipicurllist == null) {
            nipicurllist = new ArrayList<>();
        }
        // A copy is taken before the list is changed below, so a rollback restores the exact
        // earlier contents even though nipicurllist itself is changed in place.
        final List<String> oldPriseList = new ArrayList<>(nipicurllist);
        // Optimistic update: the flag and praise list change before the request. A failed request
        // restores the saved flag and list. "00" is treated as
        // not yet praised, and the server receives the flag as it was before the toggle.
        if ("00".equals(praiseflg)) {
            bean.setPraiseflg("01");
            nipicurllist.add(0, praiseFlag);
        } else {
            bean.setPraiseflg("00");
            // Removes only the first entry whose text contains the user id as a substring, then
            // stops; the break also keeps the index loop from skipping over shifted elements.
            for (int i = 0; i < nipicurllist.size(); i++) {
                String s = nipicurllist.get(i);
                if (s.contains(UserRepository.getInstance().getUid())) {
                    nipicurllist.remove(i);
                    break;
                }
            }
        }
        // Stored back because a null list was replaced by a fresh one above, and the bean must
        // hold the same list the UI will render.
        bean.setNipicurllist(nipicurllist);
        adapter.notifyDataSetChanged();

        datasource.addPrise(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                imageView.setEnabled(true);
                bean.setPraiseflg(praiseflg);
                bean.setNipicurllist(oldPriseList);
                adapter.notifyDataSetChanged();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("CommunityListAgent", e, "appUserPraise"));

            }

            @Override
            public void onNext(StringResponseData data) {
                imageView.setEnabled(true);
                // A response that arrives but reports failure is rolled back the same way as a
                // network error, and the server's own message is shown.
                if (!data.isSucceed()) {
                    bean.setPraiseflg(praiseflg);
                    bean.setNipicurllist(oldPriseList);
                    adapter.notifyDataSetChanged();
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }
        });

    }

    public String getContent(EditText editText, String commentype, SpannableString tempComment) {
        if ("01".equals(commentype)) {
            StringBuilder stringBuilder = new StringBuilder(editText.getText().toString());
            stringBuilder.delete(0, tempComment.length());
            return stringBuilder.toString();
        }
        return editText.getText().toString();
    }

    /**
     * Set when the reply dialog opens and read by its button handler; both fields hold the values
     * of the most recently opened reply dialog.
     */
    private String commentype;
    private SpannableString tempComment;

    /**
     * 发布评论
     */
    public void commit(final List<ShareListBean.DataBean> dataBeans, final int position, String content, final Dialog dialog) {

        // Sends a top-level comment ("00") on the share at position. The comment only appears in
        // the list after the server confirms, unlike praise, which updates first.
        hud.show();
        hud.setLabel("\u6b63\u5728\u63d0\u4ea4");
        final ShareListBean.DataBean dataBean = dataBeans.get(position);

        // toorgid is taken from the bean as is; flid is sent empty because a top-level comment has
        // no parent comment id.
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("commenttype", "00");
        map.put("newid", dataBean.getSid());
        map.put("newstype", "03");
        map.put("touid", dataBean.getCreateuid());
        map.put("toorgid", dataBean.getOrgid());
        map.put("comments", content);
        map.put("flid", "");

        // This local bean is prepared now but only added to the share's comment list inside onNext
        // on success, so a failure leaves the list untouched.
        final ShareListBean.DataBean.ListCommentBean listCommentBean = new ShareListBean.DataBean.ListCommentBean();
        listCommentBean.setComment(content);
        listCommentBean.setCommenttype("00");

        User userBean = UserRepository.getInstance().getUserBean();// 本地储存的用户信息
        String uname = userBean.getUser().getUname();// 获取用户名（机构或家长都有）
        // The display name falls back in order: the stored user name, then a default built from
        // the org name for org users, or from the first student's name for other users. An org
        // user with no org map gets a fixed placeholder. A non-org user with no students keeps the
        // empty or null name.
        if (UserRepository.getInstance().isOrgIdenty()) {//机构身份名字
            if (uname == null || uname.isEmpty()) {// 为空赋予默认值
                if (userBean.getOrgmap() != null) {
                    uname = userBean.getOrgmap().getOname() + "\u673a\u6784\u7684\u8001\u5e08";// 默认老师身份
                } else {
                    uname = "\u6682\u672a\u8bbe\u7f6e\u6635\u79f0";
                }
            }
        } else {// 家长身份名字
            List<User.StuListBean> stulist = userBean.getStulist();// 获取学生列表（只有家长有）
            if ((uname == null || uname.isEmpty())) {
                if (stulist != null && stulist.size() > 0) {
                    uname = stulist.get(0).getStname() + "\u7684";// 默认用第一个学生的名字
                }
            }
        }
        listCommentBean.setUname(uname);
        commentDataSource.addComment(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hud.dismiss();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("CommunityListAgent", e, "appaddNewComment"));
            }

            @Override
            public void onNext(StringResponseData data) {
                hud.dismiss();
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "\u8bc4\u8bba\u6210\u529f!");
                    // dialog may be null here, so callers without a dialog can reuse commit.
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // A share with no comments yet gets a new list; the comment is appended at the
                    // end, and that is the order in which showCommnet renders it.
                    List<ShareListBean.DataBean.ListCommentBean> listcomment = dataBean.getListcomment();
                    if (listcomment == null) {
                        listcomment = new ArrayList<>();
                    }
                    listcomment.add(listCommentBean);
                    dataBean.setListcomment(listcomment);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }
        });
    }

    /**
     * 删除列表中的分享
     */
    public void deleteShare(String sid, String dyid, final List<ShareListBean.DataBean> dataBeans, final int position) {
        // dyid is only added when non-empty, so the server receives just sid for shares without
        // one.
        hud.show();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("sid", sid);
        if (!TextUtils.isEmpty(dyid)) {
            map.put("dyid", dyid);
        }
        datasource.deleteShare(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hud.dismiss();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("CommunityListAgent", e, "appDelUserShare"));
            }

            @Override
            public void onNext(StringResponseData data) {
                hud.dismiss();
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "\u5220\u9664\u6210\u529f");
                    // The item is removed by the position captured when the call was made, so the
                    // list must not have been reordered while the request was pending.
                    dataBeans.remove(position);
                    ((CommunityListAdapter) adapter).notifyData();
                } else {
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }
        });
    }


    /**
     * 回复评论
     */
    public void replay(final List<ShareListBean.DataBean> dataBeans, final int commentpositon, final int position, final String content, final Dialog dialog) {

        // The target comment is read before the request, so the share at position must have a
        // non-null comment list with an entry at commentpositon.
        final ShareListBean.DataBean.ListCommentBean listCommentBean
                = dataBeans.get(position).getListcomment().
                get(commentpositon);
        hud.show();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // A reply is type "01". newid comes from the target comment rather than the share, flid
        // carries the target comment's lid, and a missing org id is sent as an empty string.
        map.put("commenttype", "01");
        map.put("newid", listCommentBean.getNewid());
        map.put("newstype", "03");
        map.put("touid", listCommentBean.getUid());
        map.put("comments", content);
        map.put("toorgid", listCommentBean.getOrgid() == null ? "" : listCommentBean.getOrgid());
        map.put("flid", listCommentBean.getLid() + "");
        commentDataSource.addComment(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hud.dismiss();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("CommounityListAgent", e, "appaddNewComment"));
            }

            @Override
            public void onNext(StringResponseData data) {
                hud.dismiss();
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "\u8bc4\u8bba\u6210\u529f!");
                    // Unlike commit, dialog is dismissed without a null check, so replay must
                    // always be given a dialog.
                    dialog.dismiss();

                    ShareListBean.DataBean dataBean = dataBeans.get(position);
                    List<ShareListBean.DataBean.ListCommentBean> listcomment = dataBean.getListcomment();
                    if (listcomment == null) {
                        listcomment = new ArrayList<>();
                    }
                    // The appended reply uses the raw stored user name, with none of the fallback
                    // naming from commit, and takes toname from the replied-to comment so
                    // showCommnet can render it as sender@receiver.
                    ShareListBean.DataBean.ListCommentBean replyCommentBean = new ShareListBean.DataBean.ListCommentBean();
                    replyCommentBean.setComment(content);
                    replyCommentBean.setCommenttype("01");
                    replyCommentBean.setUname(UserRepository.getInstance().getUserBean().getUser().getUname());
                    replyCommentBean.setToname(listCommentBean.getUname());
                    listcomment.add(replyCommentBean);
                    dataBean.setListcomment(listcomment);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }
        });
    }


    public void setOnCommentClickListener(onCommentClick onCommentClickListener) {
        this.onCommentClick = onCommentClickListener;
    }

    /**
     * Hides content using the share's creator uid as newid with flag "02". The list is not changed
     * here; the UpdateUserUnLikeEvent posted on success lets its subscribers react.
     */
    public void shieldTheShare(final ShareListBean.DataBean item) {
        hud.show();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("newid", item.getCreateuid());
        map.put("flg", "02");
        datasource.shieldNewsOrShare(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hud.dismiss();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("CommunityListAgent", e, "appUserUnlikeNews"));
            }

            @Override
            public void onNext(StringResponseData data) {
                hud.dismiss();
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "\u5c4f\u853d\u6210\u529f");
                    EventBus.getDefault().post(new UpdateUserUnLikeEvent());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }
        });
    }


    /**
     * Implemented by the list owner; receives the offset computed in meaureListScrool once the
     * keyboard appears.
     */
    public interface IScroolListView {
        public void scroolToY(int heightDifference);
    }

    /**
     * Rebuilds one row's praise and comment container from scratch each time it is bound. The
     * container and the arrow are shown only when there is at least one praise or one comment.
     */
    public void showPriseAndCommentList(final List<ShareListBean.DataBean> dataBeans, final int position, final CommunityListAdapter.ViewHolder holder) {
        holder.commentShareLayout.removeAllViews();
        ShareListBean.DataBean dataBean = dataBeans.get(position);
        List<String> nipicurllist = dataBean.getNipicurllist();
        List<ShareListBean.DataBean.ListCommentBean> listcomment = dataBean.getListcomment();
        if ((nipicurllist != null && nipicurllist.size() > 0) || (listcomment != null && listcomment.size() > 0)) {
            holder.commentShareLayout.setVisibility(View.VISIBLE);
            holder.arrowImage.setVisibility(View.VISIBLE);
        } else {
            holder.commentShareLayout.setVisibility(View.GONE);
            holder.arrowImage.setVisibility(View.GONE);
        }
        // A non-null comment list, even an empty one, goes through showCommnet, which draws the
        // praise grid itself. Only a null list falls back to drawing the praise grid here.
        if (listcomment != null) {
            // This footer holds both the show-more and the hide text; which one is visible follows
            // the shared isShowAllComment flag.
            View view1 = LayoutInflater.from(context).inflate(R.layout.view_share_more_comment, null);
            final TextView tvMoreComment = (TextView) view1.findViewById(R.id.more_comment_hint);
            final TextView tvHideComment = (TextView) view1.findViewById(R.id.hide_comment_hint);
            if (isShowAllComment) {
                tvMoreComment.setVisibility(View.GONE);
                tvHideComment.setVisibility(View.VISIBLE);
            } else {
                tvMoreComment.setVisibility(View.VISIBLE);
                tvHideComment.setVisibility(View.GONE);
            }
            showCommnet(listcomment, dataBeans, position, nipicurllist, holder, view1, tvMoreComment, tvHideComment, isShowAllComment);
        } else {
            if (nipicurllist != null && nipicurllist.size() > 0) {
                View view = LayoutInflater.from(context).inflate(R.layout.view_prise_head_gv, null);
                MySearchGridView mySearchGridView = (MySearchGridView) view.findViewById(R.id.gv_head);
                mySearchGridView.setAdapter(new PriseHeadAdapter(context, nipicurllist));
                holder.commentShareLayout.addView(view);
            }

        }

    }

    /**
     * Draws, in order, the praise avatar grid, a separator line only when both praises and
     * comments exist, the comment rows, and the expand/collapse footer. It clears the container
     * first so it can be called again from the footer clicks to redraw in place.
     */
    private void showCommnet(final List<ShareListBean.DataBean.ListCommentBean> listcomment, final List<ShareListBean.DataBean> dataBeans, final int position, final List<String> nipicurllist, final CommunityListAdapter.ViewHolder holder, final View view1, final TextView tvMoreComment, final TextView tvHideComment, boolean state) {
        holder.commentShareLayout.removeAllViews();
        if (nipicurllist != null && nipicurllist.size() > 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_prise_head_gv, null);
            MySearchGridView mySearchGridView = (MySearchGridView) view.findViewById(R.id.gv_head);
            mySearchGridView.setAdapter(new PriseHeadAdapter(context, nipicurllist));
            holder.commentShareLayout.addView(view);
        }
        if (nipicurllist != null && nipicurllist.size() > 0) {//点赞和评论之间的线
            if (listcomment != null && listcomment.size() > 0) {
                View view = LayoutInflater.from(context).inflate(R.layout.line_1px_color_black, null);
                holder.commentShareLayout.addView(view);
            }
        }


        for (int i = 0; i < listcomment.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_share_comment, null);
            final TextView tvName = (TextView) view.findViewById(R.id.second_message_name);
            // The loop index is copied into a final local so each row's click reports its own
            // comment index.
            final int comments = i;
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onCommentClick must have been set through setOnCommentClickListener before a
                    // row is tapped; the callback gets the share, the comment index and the row
                    // position.
                    onCommentClick.onCommentClick(tvName, dataBeans.get(position), comments, position);
                }
            });

            ShareListBean.DataBean.ListCommentBean listCommentBean = listcomment.get(i);
            String spanStr[];
            // Both branches use the same two colors, one for the name part and one for the comment
            // text, applied to the two strings in spanStr in order.
            int spanColor[] = {0xff576b95, 0xff444444};
            // Replies ("01") show the sender and receiver names joined by "@" before the
            // separator; other comment types show only the sender's name.
            if ("01".equals(listCommentBean.getCommenttype())) {
                spanStr = new String[]{listCommentBean.getUname() + "@" + listCommentBean.getToname() + "\uff1a", listCommentBean.getComment()};
            } else {
                spanStr = new String[]{listCommentBean.getUname() + "\uff1a", listCommentBean.getComment()};
                spanColor = new int[]{0xff576b95, 0xff444444};
            }
            TextViewUtil.setSpanColorText(spanStr, spanColor, tvName);
            // With exactly one comment and no praise entries the container padding is changed for
            // that layout.
            if (listcomment.size() == 1) {   // 只有一个评论时 且没有点赞 走到这里的一定有评论 所有用一个判断来处理
                if (nipicurllist == null || nipicurllist.isEmpty() || ("null").equals(nipicurllist)) {
                    holder.commentShareLayout.setPadding(SizeUtil.dip2px(context, 5), SizeUtil.dip2px(context, 8), SizeUtil.dip2px(context, 5), SizeUtil.dip2px(context, 5));
                }
            }
            holder.commentShareLayout.addView(view);
            // When collapsed, the loop stops after the row with index 2, so at most three comments
            // are shown. Example: 5 comments show 3 rows collapsed and all 5 when expanded.
            if (!state) {
                if (i == 2) {
                    break;
                }
            }

        }
        // The footer is added only when there are more than three comments, matching the three-row
        // limit above; with three or fewer there is nothing to expand.
        if (listcomment.size() > 3) {
            holder.commentShareLayout.addView(view1);
            final List<ShareListBean.DataBean.ListCommentBean> finalListcomment = listcomment;
            tvMoreComment.setOnClickListener(new View.OnClickListener() { //点击查看更多评论
                @Override
                public void onClick(View view) {
                    // Sets the shared flag before redrawing, so later binds of any row also render
                    // expanded. The recursive call passes true explicitly for this redraw.
                    isShowAllComment = true;
                    tvMoreComment.setVisibility(View.GONE);
                    tvHideComment.setVisibility(View.VISIBLE);
                    showCommnet(finalListcomment, dataBeans, position, nipicurllist, holder, view1, tvMoreComment, tvHideComment, true);
                }
            });
            tvHideComment.setOnClickListener(new View.OnClickListener() { //点击隐藏评论
                @Override
                public void onClick(View view) {
                    isShowAllComment = false;
                    tvMoreComment.setVisibility(View.VISIBLE);
                    tvHideComment.setVisibility(View.GONE);
                    showCommnet(finalListcomment, dataBeans, position, nipicurllist, holder, view1, tvMoreComment, tvHideComment, false);

                }
            });
        }
    }


    public interface onCommentClick {
        public void onCommentClick(View view, ShareListBean.DataBean bean, int pos, int position);
    }

    /**
     * Opens a full-width bottom dialog for a top-level comment on the share at position. height is
     * the distance from the tapped view's top to the bottom of the screen, used later to compute
     * the scroll.
     */
    @SuppressLint("NewApi")
    public void toShowCommentDialog(View view, final List<ShareListBean.DataBean> dataBeans, final int position, final IScroolListView scroolListView) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.news_list_fragment_comment_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_comment);
        dialog.setContentView(inflate);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        final int screenheight = display.getHeight();
        final int[] arrayXY = new int[2];
        view.getLocationOnScreen(arrayXY);
        final int height = screenheight - arrayXY[1];
        // Keyboard height is measured as the decor root height minus the bottom of the visible
        // frame. The isFirst flag makes the list scroll only on the first layout pass where that
        // difference is non-zero, not on every later layout change.
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isFirst = true;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = context.getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - rect.bottom;
                if (isFirst && heightDifference != 0) {
                    isFirst = false;
                    meaureListScrool(scroolListView, heightDifference, screenheight, height);
                }

            }
        };
        // The listener is registered on the Activity's window, not the dialog's, because that is
        // where the visible frame shrinks when the keyboard opens.
        context.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Removing the listener on dismiss stops it from outliving this dialog and from acting on
        // later layout passes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                context.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        final EditText editText = (EditText) inflate.findViewById(R.id.comment_footer_edittext);
        final Button button = (Button) inflate.findViewById(R.id.comment_footer_cancel_button);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is enabled only while the trimmed text is non-empty; its state
                // is not set here until the first text change.
                if (editText.getText().toString().trim().isEmpty()) {
                    button.setEnabled(false);
                } else {
                    button.setEnabled(true);
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank text closes the dialog instead of sending. Non-blank text is sent
                // untrimmed, and commit dismisses the dialog on success.
                if (editText.getText().toString().trim().isEmpty()) {
                    dialog.dismiss();
                } else {
                    String content = editText.getText().toString();
                    commit(dataBeans, position, content, dialog);
                }
            }
        });

    }


    @SuppressLint("NewApi")
    public void toShowReolayCommentDialog(View view, final List<ShareListBean.DataBean> dataBeans, final int position, final int commentpositon, final IScroolListView scroolListView) {
        commentype = "01";
        List<ShareListBean.DataBean.ListCommentBean> listcomment = dataBeans.get(position).getListcomment();
        View inflate = LayoutInflater.from(context).inflate(R.layout.news_list_fragment_comment_dialog, null);

        final Dialog dialog = new Dialog(context, R.style.dialog_comment);
        dialog.setContentView(inflate);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        final int screenheight = display.getHeight();
        final int[] arrayXY = new int[2];
        view.getLocationOnScreen(arrayXY);
        final int height = screenheight - arrayXY[1];
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isFirst = true;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = context.getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - rect.bottom;
                if (isFirst && heightDifference != 0) {
                    isFirst = false;
                    meaureListScrool(scroolListView, heightDifference, screenheight, height);
                }

            }
        };
        context.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                context.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        final EditText editText = (EditText) inflate.findViewById(R.id.comment_footer_edittext);
        final Button button = (Button) inflate.findViewById(R.id.comment_footer_cancel_button);

        // The prefix is kept in the tempComment field so getContent, the watchers and the button
        // handler can compare against it and strip it.
        tempComment = TextViewUtil.setSpanColorText(new String[]{"@" + listcomment.get(commentpositon).getUname(), "\uff1a"}, new int[]{0xff576b95, 0xff444444}, editText);
        editText.setText(tempComment);
        editText.setSelection(editText.getText().length());
        hasTemp = true;
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);   // 唤出软键盘
        imm.showSoftInput(editText, 0);
        // Places the cursor right after the prefix so typing starts after it.
        editText.setSelection(tempComment.length(), editText.getText().toString().length());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed on every edit: the prefix counts as present only if the trimmed text
                // still starts with it. In that case the button needs more than the prefix;
                // otherwise any non-blank text enables it.
                hasTemp = tempComment != null && editable.toString().trim().startsWith(String.valueOf(tempComment));
                if (hasTemp) {
                    if (editText.getText().toString().trim().length() > String.valueOf(tempComment).length()) {
                        button.setEnabled(true);
                    } else {
                        button.setEnabled(false);
                    }
                } else {
                    if (editText.getText().toString().trim().length() > 0) {
                        button.setEnabled(true);
                    } else {
                        button.setEnabled(false);
                    }
                }
            }
        });

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // On backspace with the cursor inside or just after the prefix, the whole prefix
                // is removed at once rather than one character at a time, and the dialog switches
                // to plain-comment mode. Returning false lets the key event continue normally.
                if (keyCode == KeyEvent.KEYCODE_DEL) {//如果是回退
                    if (hasTemp && editText.getSelectionStart() <= String.valueOf(tempComment).length()) {//光标所在的位置小于等于@名字时
                        editText.setText(editText.getText().toString().replace(String.valueOf(tempComment), ""));//删除掉@**以及:
                        hasTemp = false;
                    }
                }
                return false;
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text, or text that is only the prefix (getContent then returns an empty
                // string), closes the dialog without sending.
                if (!editText.getText().toString().isEmpty()) {
                    if (!getContent(editText, editText.getText().toString().startsWith(String.valueOf(tempComment)) ? commentype : "00", tempComment).isEmpty()) {
                        // Only text that starts with the prefix and is longer than it is sent as a
                        // reply with the prefix stripped. Example: "@Amy" plus separator and "hi"
                        // replies "hi". Text that holds the prefix elsewhere, or text with the
                        // prefix deleted, is sent through commit in full as a top-level comment.
                        if (editText.getText().toString().contains(tempComment)) {// 回复的时候包含了@
                            // 内容只取@这里字符串的长度
                            String s = editText.getText().toString().substring(0, tempComment.length());
                            if (editText.getText().toString().length() > tempComment.toString().length() && tempComment.toString().equals(s)) {//以@***开头 并且内容长度要大于@的长度
                                replay(dataBeans, commentpositon, position, getContent(editText, "01", tempComment), dialog);
                            } else {
                                commit(dataBeans, position, getContent(editText, "00", tempComment), dialog);
                            }
                        } else {
                            commit(dataBeans, position, getContent(editText, "00", tempComment), dialog);
                        }
                    } else {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }

        });
    }
}
