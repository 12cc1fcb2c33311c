/*
 * Shows a bottom comment dialog for one item of a growth-record list and posts the typed reply
 * through CommentDataSource. toShowCommentDialog builds the dialog and wires its edit text and
 * button. Pressing the button with text calls commit, which sends the request under a progress
 * HUD. On success, commit appends a locally built comment to the item, refreshes the shared
 * adapter and posts a ReplyEvent. The HUD, activity and adapter are fixed at construction and
 * reused for every reply.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.CommentDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ReplyEvent;
import com.brarerio.android.vgbox.presentation.student_space.adapter.MineSpaceAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ReplyListAgent {

    /**
     * One HUD created at construction and reused; commit shows it first and both onError and
     * onNext dismiss it, so every request path closes it.
     */
    private KProgressHUD hud;
    private Activity context;
    /**
     * Notified after a successful reply so the list redraws the item whose comment list was just
     * extended in place.
     */
    private MineSpaceAdapter adapter;
    private CommentDataSource commentDataSource;

    public ReplyListAgent(Activity context, MineSpaceAdapter adapter){
        this.context = context;
        this.adapter = adapter;
        hud = HUDUtils.create(context);
        commentDataSource = new CommentDataSource();
    }

    /**
     * 此处根据需求再次测量
     * @param listView
     */
    private void meaureListScrool(IScroolListView listView,int editTextMarginTop,int measureHeight,int scroolHeight){
        //需要进行二次调整的高度
        int offsetHeight = measureHeight - scroolHeight;
        // Both branches pass offsetHeight - editTextMarginTop, since -(m - o) equals o - m. For
        // example, measureHeight 800 and scroolHeight 500 give offset 300; a margin of 100 scrolls
        // by 200, and a margin of 400 scrolls by -100.
        if(offsetHeight < editTextMarginTop){
            toScroolY(-(editTextMarginTop - offsetHeight),listView);
        }else{
            toScroolY(offsetHeight-editTextMarginTop,listView);
        }
    }

    private void toScroolY(int pos,IScroolListView listView){
        // A null list view makes the scroll a no-op rather than a crash.
        if(listView!=null){
            listView.scroolToY(pos);
        }
    }

    /**
     * pos must be a valid index into dataList. content is sent unchanged, without trimming. A
     * non-null dialog is dismissed only after the server reports success.
     */
    public void commit(final String adapterType,final List<GrowthRecDetailListBean.GrowthRecDetailBean> dataList,final int pos,
                       String content, final Dialog dialog){
        hud.show();
        final GrowthRecDetailListBean.GrowthRecDetailBean diaryBean =dataList.get(pos);
        Map<String,String> dataMap = new HashMap<>();
        // The auth id comes from the shared UserRepository. Fixed codes are sent for the comment
        // type and news type, and flid is always empty.
        dataMap.put("authId",UserRepository.getInstance().getAuthId());
        dataMap.put("commenttype", "00");
        dataMap.put("newid", diaryBean.getRecid());
        dataMap.put("touid", diaryBean.getOuid());
        dataMap.put("comments", content);
        dataMap.put("flid", "");
        dataMap.put("newstype", "04");
        dataMap.put("toorgid", diaryBean.getOrgid());
        // Built before the request so the success callback only has to append it; it lets the list
        // show the reply without reloading from the server.
        final GrowthRecDetailListBean.ListcommentBean listcomment = new GrowthRecDetailListBean.ListcommentBean();
        listcomment.setComment(content);
        listcomment.setCommenttype("00");
        // Creation time is the device's current time formatted as yyyy-MM-dd HH:mm:ss.
        listcomment.setCreatetime(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss"));
        User user = UserRepository.getInstance().getUserBean();
        String userName = user.getUser().getUname();
        // Name fallback: for an organization identity with an empty name, use the org name plus a
        // fixed suffix, or a fixed placeholder when there is no org map. Otherwise, use the first
        // student's name plus a suffix when the name is empty and a student exists. If neither
        // rule applies, the name can stay null or empty.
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
            // An avatar is set only for non-organization users: their own picurl, or a fixed
            // default image when it is empty. The org branch leaves napicurl unset.
            if(!StringUtils.isEmptyString(user.getUser().getPicurl())){
                listcomment.setNapicurl(user.getUser().getPicurl());
            }else{
                listcomment.setNapicurl("http://static.example/matter/students.png");
            }
        }
        listcomment.setUname(userName);
        commentDataSource.addComment(dataMap, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hud.dismiss();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("ReplyListAgent", e, "appaddNewComment"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                hud.dismiss();
                // Success needs both isSucceed() and a null errmsg; any other response toasts
                // errmsg and leaves the dialog open for another try.
                if(stringResponseData.isSucceed() && stringResponseData.errmsg==null){
                    ToastUtil.toastCenter(context, "回复成功!");
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                    // Items with no comments yet get a new list, which is stored back so the item
                    // keeps the appended reply.
                    List<GrowthRecDetailListBean.ListcommentBean> listcommentBeans = diaryBean.getListcomment();
                    if(listcommentBeans == null){
                        listcommentBeans = new ArrayList<>();
                    }
                    listcommentBeans.add(listcomment);
                    diaryBean.setListcomment(listcommentBeans);
                    // The adapter refresh is followed by a ReplyEvent carrying adapterType and
                    // pos, so other lists holding the same item can refresh just that position.
                    adapter.notifyDataSetChanged();
                    //回复成功后发送回复参数，根据不同adapter进行局部刷新
                    EventBus.getDefault().post(new ReplyEvent(adapterType,pos));
                }else{
                    ToastUtil.toastCenter(context, stringResponseData.errmsg);
                }
            }
        });

    }

    @SuppressLint("NewApi")
    public void  toShowCommentDialog(final String adapterType, View view, final List<GrowthRecDetailListBean.GrowthRecDetailBean> dataList,
                                     final int pos){

        // Inflated with a null parent; the window width is forced to MATCH_PARENT after
        // setContentView so the dialog spans the screen.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.news_list_fragment_comment_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_comment);
        dialog.setContentView(dialogView);
        final android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        final Display display = ((WindowManager)context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
        int height = display.getHeight();
        int viewLocation[] = new int[2];
        view.getLocationOnScreen(viewLocation);
        final int measureHeight = viewLocation[1];

        final View decorView = context.getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        // Listens on the activity's decor view, not the dialog's. On each layout it measures how
        // far the visible frame's bottom is above the root view's height, which is the keyboard
        // height.
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isFirst = true;
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //DecorView是window中的最顶层view，可以从window中通过getDecorView获取到DecorView。
                // 通过DecorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
                context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = context.getWindow().getDecorView().getRootView().getHeight();
                //计算软件盘弹出时的高度
                int heightDifference = screenHeight - r.bottom;
                // isFirst flips to false on the first layout where the keyboard gap is non-zero
                // and stays false for this dialog.
                if(isFirst && heightDifference!=0){
                    isFirst = false;
                }
            }
        };
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
        // Each dialog adds its own listener to the activity's view tree, so removing it on dismiss
        // stops it from outliving the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });

        // STATE_VISIBLE opens the keyboard together with the dialog. ADJUST_PAN pans the window
        // instead of resizing it, and bottom gravity keeps the input row at the screen bottom.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        //initView
        final EditText commentEditText = (EditText) dialogView.findViewById(R.id.comment_footer_edittext);

        // Despite its id, this button submits the reply. The watcher below enables it only while
        // the trimmed text is non-empty.
        final Button cancelButton = (Button) dialogView.findViewById(R.id.comment_footer_cancel_button);
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty and disables the button.
                if(commentEditText.getText().toString().trim().isEmpty()){
                    cancelButton.setEnabled(false);
                }else {
                    cancelButton.setEnabled(true);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler checks the untrimmed text. Empty text just closes the dialog;
                // otherwise the dialog is passed to commit so it can close on success.
                String commentContent = commentEditText.getText().toString();
                if(commentContent.isEmpty()){
                    dialog.dismiss();
                }else{
                    commit(adapterType,dataList,pos,commentEditText.getText().toString(),dialog);
                }
            }
        });
    }

    /**
     * Host callback that scrolls a list by a pixel offset; toScroolY calls it with the value
     * computed in meaureListScrool.
     */
    public interface IScroolListView{
        void scroolToY(int pos);
    }


}
