/*
 * Shows the details of one question bank and lets the user share, edit or delete it and post
 * messages on it. getIntentData reads the bank ID and two role flags, the presenter fetches the
 * details, and onSuccess stores the bean and fills the header, organization blocks, question list
 * and message board. The edit and message screens are started for result. A RESULT_OK reply
 * refetches the details and also sets RESULT_OK on this screen for its own caller. A long press on
 * the QR-code area posts to a Handler that holds the activity weakly; Glide then loads the image
 * as a bitmap, a background task decodes it, and a dialog offers to open the decoded text.
 * setDataStatus hides the loading overlay and HUD and enables the more button once a load or
 * delete result arrives.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.settings.CommonH5Activity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.LittleQuestionDetailsBean;
import com.brarerio.android.vgbox.bean.LittleQuestionListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.CommitQuestionActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.message_adapter.MessageAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.message_dialog.WriteMessageActivity;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.WeakAsyncTask;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LittleQuestionDetailsActivity extends BaseActivity implements LittleQuestionDetailsContract.View {

    /**
     * Intent extra keys a caller uses to pass the bank ID and the two booleans that getIntentData
     * reads.
     */
    public static final String QUESTION_BANK_ID = "question_bank_id";
    public static final String STU_FLG = "stu_flg";
    public static final String EXAMPLE_FLG = "example_flg";

    /**
     * Request codes told apart in onActivityResult. The edit screen uses EDIT_CODE, and both
     * message entry points (message bar and comment tap) use MESSAGE_CODE.
     */
    private static final int EDIT_CODE = 1;
    private static final int MESSAGE_CODE = 2;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_qb_title)
    TextView mTvQbTitle;
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_org_label)
    TextView mTvOrgLabel;
    @BindView(R.id.tv_org_main_page)
    TextView mTvOrgMainPage;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_message_num)
    TextView mTvMessageNum;
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.tv_org_name_bottom)
    TextView mTvOrgNameBottom;
    @BindView(R.id.tv_org_label_bottom)
    TextView mTvOrgLabelBottom;
    @BindView(R.id.tv_org_contact_phone)
    TextView mTvOrgContactPhone;
    @BindView(R.id.tv_org_address_bottom)
    TextView mTvOrgAddressBottom;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.rl_org_info)
    RelativeLayout mRlOrgInfoBottom;
    @BindView(R.id.rl_code)
    RelativeLayout mRlCode;
    @BindView(R.id.iv_org_code)
    ImageView mIvOrgCode;
    @BindView(R.id.tv_message_bar)
    TextView mTvMessageBar;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.ll_message_board)
    LinearLayout mLlMessageBoard;

    private LittleQuestionDetailsContract.Presenter presenter;
    private LittleQuestionAdapter adapter;
    private DialogMultiSelect dialogMultiSelect;
    private DialogMultiSelect dialogQrCode;
    private KProgressHUD mHud;
    /**
     * Created during field initialization, so it already exists when initListener wires the
     * long-click listener that posts to it.
     */
    private MyHandler mHandler = new MyHandler(this);
    private DecodeCodeTask decodeCodeTask;
    private NewsShareDialog newsShareDialog;

    /**
     * Backing lists handed to the two adapters in initView. setViewFromData refills them in place
     * with clear and addAll, so the adapters keep pointing at the same list instances and
     * notifyDataSetChanged is enough to redraw.
     */
    private List<LittleQuestionListBean.DataBean> questionListBean;
    private List<LittleQuestionDetailsBean.DataBean.ListcommentBean> messageListBean;
    private MessageAdapter mMessageAdapter;


    /**
     * Set only by onSuccess and null until the first successful load. The menu, share, message and
     * QR handlers all read it.
     */
    private LittleQuestionDetailsBean.DataBean dataBean;      //当前题库详情数据bean
    private String qbId;                                     //当前题库ID
    /**
     * Both flags default to false when the launching intent omits them, which leads to the full
     * more menu.
     */
    private boolean isStuFlg;       //是否是学员端发起的请求
    private boolean isExampleFlg;   //是否是查看example题库

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_little_question_details);
        // Binds the @BindView fields; every view access below depends on this running first.
        unbinder = ButterKnife.bind(this);

        // The loading overlay stays visible until setDataStatus hides it after the first
        // successful load or delete result.
        mLlRefresh.setVisibility(View.VISIBLE);

        // Order matters here. initData creates the presenter used by the two calls at the end, and
        // initView creates adapter and mMessageAdapter, which initListener then attaches listeners
        // to.
        getIntentData();
        initData();
        initView();
        initListener();
        // Both calls use the qbId read from the intent; the detail result comes back through
        // onSuccess or onFail.
        presenter.getQBDetails(qbId);
        presenter.userClickQuestionBank(qbId);
    }

    private void getIntentData() {
        qbId = getIntent().getStringExtra(QUESTION_BANK_ID);
        isStuFlg = getIntent().getBooleanExtra(STU_FLG, false);
        isExampleFlg = getIntent().getBooleanExtra(EXAMPLE_FLG, false);
    }

    private void initData() {
        presenter = new LittleQuestionDetailsPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("题库详情");
        // Kept disabled until setDataStatus runs, so the menu entries that read dataBean cannot be
        // opened before data exists.
        mIvMore.setEnabled(false);

        questionListBean = new ArrayList<>();
        adapter = new LittleQuestionAdapter(questionListBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        messageListBean = new ArrayList<>();
        mMessageAdapter = new MessageAdapter(messageListBean);
        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        mRvMessage.setAdapter(mMessageAdapter);
    }

    private void initListener() {

        mLlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // A long press sends a message with what 0 and the QR image URL, and handleMessage turns
        // that into a bitmap load. Returning false does not mark the long click as consumed.
        mRlCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Message msg = new Message();
                msg.obj = dataBean.qrcode;
                msg.what = 0;
                mHandler.sendMessage(msg);
                return false;
            }
        });

        adapter.setOnClickListener(new LittleQuestionAdapter.OnClickListener() {
            @Override
            public void onBrowseAnswerClick(int position) {

            }

            @Override
            public void onCloseAnswerClick(int position) {

            }
        });

        // Tapping a comment starts a reply. It passes the comment's lid as "flid" plus the
        // author's uid, orgid and name so the write screen can address the reply. The result
        // returns under MESSAGE_CODE.
        mMessageAdapter.setOnClickListener(new MessageAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(LittleQuestionDetailsActivity.this, WriteMessageActivity.class);
                intent.putExtra("qbid", dataBean.qbid);
                intent.putExtra("flid", String.valueOf(messageListBean.get(position).lid));
                intent.putExtra("to_uid", messageListBean.get(position).uid);
                intent.putExtra("to_orgid", messageListBean.get(position).orgid);
                intent.putExtra("to_name", messageListBean.get(position).uname);
                startActivityForResult(intent, MESSAGE_CODE);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The share dialog exists only after showShareDialog has run. When the user returns to
        // this screen, it is told to dismiss its loading state.
        if(newsShareDialog != null)
            newsShareDialog.shareOnResumeDismissLoading();
    }



    @OnClick({R.id.iv_finish, R.id.iv_more, R.id.tv_org_main_page, R.id.tv_message_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_more:
                // Student and example views get only the share entry; the edit and delete entries
                // are offered only when both flags are false.
                if (isStuFlg || isExampleFlg){
                    showSingleShareDialog();
                }else {
                    showMoreDialog();
                }
                break;
            case R.id.tv_org_main_page:
                if(dataBean != null){
                    new OrgMainPageBiz(this).go2OrgMainPage(dataBean.orgid,"","");
                }
                break;
            case R.id.tv_message_bar:
                // The message bar starts a top-level message addressed to the bank's creator and
                // organization. setViewFromData hides this bar for banks without an organization.
                Intent intent = new Intent(this, WriteMessageActivity.class);
                intent.putExtra("qbid", dataBean.qbid);
                intent.putExtra("to_uid", dataBean.createuid);
                intent.putExtra("to_orgid", dataBean.orgid);
                startActivityForResult(intent, MESSAGE_CODE);
                break;
        }
    }

    /**
     * Called only from onSuccess, after dataBean is set. An empty orgid or "-1" means no
     * organization: the header shows a built-in logo, a fixed name and a slogan, and the page
     * link, bottom contact block and message bar are hidden. Any other orgid fills both the header
     * and bottom blocks from the bean and loads the logo twice and the QR code once through
     * PicassoUtil.
     */
    private void setViewFromData() {
        mTvQbTitle.setText(dataBean.title);

        if (TextUtils.isEmpty(dataBean.orgid) || TextUtils.equals(dataBean.orgid,"-1")) {
            mIvOrgLogo.setImageResource(R.mipmap.ic_we17);
            mTvOrgName.setText("晨光课堂");
            mTvOrgLabel.setText("快乐学习 互动成长");

            mTvOrgMainPage.setVisibility(View.GONE);
            mRlOrgInfoBottom.setVisibility(View.GONE);
            mTvMessageBar.setVisibility(View.GONE);
        } else {
            PicassoUtil.showImage(this, dataBean.logo, mIvOrgLogo);
            mTvOrgName.setText(dataBean.oname);
            mTvOrgLabel.setText(dataBean.lname);

            mTvOrgNameBottom.setText(dataBean.oname);
            mTvOrgLabelBottom.setText(dataBean.lname);
            mTvOrgContactPhone.setText("电话：" + dataBean.phone);
            mTvOrgAddressBottom.setText("地址：" + dataBean.oaddress);

            PicassoUtil.showImage(this, dataBean.logo, mIvLogo);
            PicassoUtil.showImage(this, dataBean.qrcode, mIvOrgCode);
        }


        //题目列表
        questionListBean.clear();
        // Replaces the list contents wholesale, so a reload after editing shows exactly the
        // fetched questions and no leftovers.
        questionListBean.addAll(dataBean.questions);
        adapter.notifyDataSetChanged();

        //留言信息
        List<LittleQuestionDetailsBean.DataBean.ListcommentBean> listcommentBeans = dataBean.listcomment;
        // With no comments, the whole board is hidden and the adapter is emptied, so a reload that
        // returns none leaves no stale rows. Otherwise the count label uses evacnt rather than the
        // size of listcomment, so the two can differ.
        if (listcommentBeans == null || listcommentBeans.size() == 0) {
            mLlMessageBoard.setVisibility(View.GONE);
            messageListBean.clear();
            mMessageAdapter.notifyDataSetChanged();
        } else {
            mLlMessageBoard.setVisibility(View.VISIBLE);
            mTvMessageNum.setText(dataBean.evacnt + "条留言");
            messageListBean.clear();
            messageListBean.addAll(dataBean.listcomment);
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled child screen, or any result other than RESULT_OK, changes nothing here.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case MESSAGE_CODE:       //留言
                // Marks this screen's own result as OK so its caller learns the data changed. It
                // then shows the HUD and refetches; onSuccess or onFail dismisses the HUD.
                setResult(RESULT_OK);
                mHud.setLabel("正在加载");
                mHud.show();
                presenter.getQBDetails(qbId);
                break;
            case EDIT_CODE:       //编辑题库
                setResult(RESULT_OK);
                // An edit result that comes back with no data intent closes this screen. With
                // data, it refetches the same way a message result does.
                if(data == null) {
                    this.finish();
                } else {
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getQBDetails(qbId);
                }
                break;
        }
    }

    @Override
    public void onSuccess(LittleQuestionDetailsBean.DataBean dataBean) {
        // The field is assigned before setViewFromData, which reads the field rather than the
        // parameter.
        this.dataBean = dataBean;
        setViewFromData();
        setDataStatus();
    }

    @Override
    public void onSuccessDelete() {
        setDataStatus();
        ToastUtil.toastCenter(this, "删除成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String msg) {
        // On a failed detail request, only the HUD is dismissed; the loading overlay and the
        // disabled more button are left as they were, because setDataStatus is not called here.
        if (mHud.isShowing())
            mHud.dismiss();
        Debug.log(TAG, msg);
        ToastUtil.toastCenter(this, "获取题库详情失败，" + msg);
    }

    @Override
    public void onFailDelete(String msg) {
        // After a failed delete, the UI is re-enabled and the screen stays open with the bank
        // still shown.
        setDataStatus();
        ToastUtil.toastCenter(this, "删除失败，" + msg);
    }

    /**
     * Runs after any successful load, delete or failed delete, and running it repeatedly has the
     * same effect.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing())
            mHud.dismiss();
        mIvMore.setEnabled(true);
    }

    private void showSingleShareDialog(){
        String[] moreDialogTitles = new String[1];
        moreDialogTitles[0] = "分享";

        int[] moreDialogColors = {R.color.weilai_color_005};
        // dialogMultiSelect is reassigned each time a menu opens. The click listener dismisses
        // through the field, which by then refers to this same dialog.
        dialogMultiSelect = new DialogMultiSelect(this, moreDialogTitles, moreDialogColors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        showShareDialog();
                        break;
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    private void showMoreDialog() {
        String[] moreDialogTitles = new String[3];
        moreDialogTitles[0] = "分享";
        moreDialogTitles[1] = "再次编辑";
        moreDialogTitles[2] = "删除";

        // Colors pair with titles by index; only the delete entry, at index 2, uses a different
        // color.
        int[] moreDialogColors = {R.color.weilai_color_005, R.color.weilai_color_005, R.color.weilai_color_112};
        dialogMultiSelect = new DialogMultiSelect(this, moreDialogTitles, moreDialogColors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        showShareDialog();
                        break;
                    case 1:     //转向再次编辑题库页面
                        // The edit screen receives the bank's qbid and title, and its result comes
                        // back as EDIT_CODE.
                        Intent intent = new Intent(LittleQuestionDetailsActivity.this, CommitQuestionActivity.class);
                        intent.putExtra("qbid", dataBean.qbid);
                        intent.putExtra("qb_title", dataBean.title);
                        startActivityForResult(intent, EDIT_CODE);
                        break;
                    case 2:     //删除
                        showDeleteDialog();
                        break;
                }
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * url holds the decoded QR text. Text containing "http" is treated as a link. A link
     * containing the organization detail page name opens this bank's organization page using
     * dataBean.orgid, not anything parsed from the link. Other links open in the in-app web
     * screen. Non-link text is just shown in a toast.
     */
    private void showQrCodeDialog(final String url) {
        String[] qrCodeTitles = {"识别图中二维码"};
        int[] qrCodeColors = {R.color.weilai_color_005};

        dialogQrCode = new DialogMultiSelect(this, qrCodeTitles, qrCodeColors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    if (url.contains("http")) {
                        if (url.contains("app_mapOrgDetails.jsp")) {
                            new OrgMainPageBiz(LittleQuestionDetailsActivity.this).go2OrgMainPage(dataBean.orgid, "", "");
                        }else {
                            Intent intent = new Intent(LittleQuestionDetailsActivity.this, CommonH5Activity.class);
                            intent.putExtra("common_title", "识别二维码");
                            intent.putExtra("common_load_url", url);
                            intent.putExtra("need_share","01");
                            startActivity(intent);
                        }
                    } else {
                        ToastUtil.toastCenter(LittleQuestionDetailsActivity.this, "解析结果：" + url);
                    }
                }
                dialogQrCode.dismiss();
            }
        });
        dialogQrCode.setFormat(1);
        dialogQrCode.show();
    }

    private void showDeleteDialog() {
        // Cancel does nothing. Confirm shows the deleting HUD and asks the presenter to delete,
        // and onSuccessDelete or onFailDelete follows.
        DialogUtil.showCommonHintDialog(this, "提示", "您确定要删除该题库吗？删除后不可恢复", "取消",
                "确定删除", new int[]{0, 0, 0, R.color.weilai_color_112},
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        mHud.setLabel("正在删除");
                        mHud.show();
                        presenter.deleteQB(dataBean.qbid);
                    }
                });
    }

    /**
     * 显示分享的弹窗
     */
    private void showShareDialog(){
        // Sharing needs loaded data, so it does nothing before the first onSuccess.
        if(dataBean == null)
            return;

        ShareBean shareBean = new ShareBean();
        // This default text is replaced when questions exist: the first question's title is
        // followed directly by its content, for example title "Q1" and content "abc" give "Q1abc".
        // An empty content adds nothing.
        shareBean.setContentText("点击查看详情");
        List<LittleQuestionListBean.DataBean> questions = dataBean.questions;
        if(questions != null && questions.size()>0){
            shareBean.setContentText(dataBean.questions.get(0).title + (TextUtils.isEmpty(dataBean.questions.get(0).content)?"":dataBean.questions.get(0).content));
        }
        // The title puts the organization name in parentheses, or the fixed fallback name when
        // orgid is "-1". The image falls back to a fixed one when orgid is "-1" or the logo is
        // empty.
        shareBean.setTitle(dataBean.title + "(" + (!TextUtils.equals("-1", dataBean.orgid)?dataBean.oname:"晨光课堂") + ")");
        if(TextUtils.equals("-1", dataBean.orgid) || TextUtils.isEmpty(dataBean.logo)){
            shareBean.setImageUrl("http://static.app.example/matter/logoWE17.jpg");
        }else {
            shareBean.setImageUrl(dataBean.logo);
        }

        // The same URL, built from qbid, is set as the url, title url and site url of the share.
        String shareUrl = "https://www.app.example/jsp/webh5/yqxdt/h5DailyExamnation.html?id=" + dataBean.qbid + "&showorhide=01";
        shareBean.setUrl(shareUrl);
        shareBean.setTitleUrl(shareUrl);
        shareBean.setSiteUrl(shareUrl);

        // Kept in a field so onResume can reach the dialog after the user returns.
        newsShareDialog = NewsShareDialog.newInstance(shareBean);
        newsShareDialog.show(getSupportFragmentManager(),"NewsShareDialog");
    }

    /**
     * Glide loads and decodes the image into a Bitmap. When it is ready, QR decoding runs on the
     * shared thread pool executor instead of the main thread.
     */
    private void loadImageToBitmap(String url) {
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                decodeCodeTask = new DecodeCodeTask(LittleQuestionDetailsActivity.this, resource);
                decodeCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * Holds the activity through a WeakReference and does nothing once it has been collected. Only
     * messages with what 0 are handled.
     */
    private class MyHandler extends Handler {
        private final WeakReference<LittleQuestionDetailsActivity> mActivity;

        private MyHandler(LittleQuestionDetailsActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            LittleQuestionDetailsActivity activity = mActivity.get();

            if (activity != null) {
                if (msg.what == 0) {
                    loadImageToBitmap((String) msg.obj);
                }
            }
        }
    }

    /**
     * Decodes the bitmap captured at construction in runInBackground. The result is delivered
     * through onTargetPostExecute with the still-referenced activity.
     */
    private class DecodeCodeTask extends WeakAsyncTask<Void, Void, String, LittleQuestionDetailsActivity> {
        private Bitmap bitmap;

        public DecodeCodeTask(LittleQuestionDetailsActivity target, Bitmap bitmap) {
            super(target);
            this.bitmap = bitmap;
        }

        @Override
        protected String runInBackground(LittleQuestionDetailsActivity target, Void... params) {
            return QRCodeDecoder.syncDecodeQRCode(bitmap);
        }

        @Override
        protected void onTargetPostExecute(LittleQuestionDetailsActivity target, String result) {

            // No dialog is shown if the activity is finishing. A null or empty decode result also
            // shows nothing.
            if (target.isFinishing()) {
                return;
            }

            super.onTargetPostExecute(target, result);

            if (!TextUtils.isEmpty(result)) {
                showQrCodeDialog(result);
            }
        }
    }
}
