/*
 * Presenter for an organization detail screen. The view forwards user actions (consult, claim,
 * follow, like, credit) to the presenter. The presenter sends network requests through data
 * sources and hands the results back through view methods such as toastMsg, showHud and
 * dissMissHud. Most network callbacks first check isViewFinsih, so a closed screen is not updated.
 * State shared across calls includes the running like count with its pending send thread, the
 * message type picked in the consult dialog, and a default SharedPreferences editor used to record
 * when flash organizations were viewed.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.app.Dialog;
import android.arch.lifecycle.MediatorLiveData;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.UserBean;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.AttendResponseBean;
import com.brarerio.android.vgbox.bean.MyOrgCanCreditInsurBean;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.data.datasource.AddOderDataSouce;
import com.brarerio.android.vgbox.data.datasource.OrgCommentDataSource;
import com.brarerio.android.vgbox.data.datasource.OrgDetailDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.org_baseinfo.OrgBaseInfoModelImpl;
import com.brarerio.android.vgbox.event.AttentionEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.TimeContentDownManager;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.UUIDUtil;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.PhoneInfoUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

public class OrgDetailPresenter implements OrgDetailContract.Presenter {

    /**
     * The view this presenter drives. It is set once in the constructor, which also registers this
     * presenter with the view.
     */
    private OrgDetailContract.View mView;

    private OrgDetailDataSource mDetailDataSource;

    /**
     * Default preferences of the application context. The editor on the next field is created once
     * and reused for every write in updateReadOrgTime.
     */
    private SharedPreferences sharedPreferences;

    private SharedPreferences.Editor editor;

    //删除原因类型
    private static String[] strReason = {"01", "02", "03", "04"};

    /**
     * Delay in milliseconds that MyThread waits before sending a like. A newer tap within this
     * window cancels the older send.
     */
    private static final long SPACE_TIME = 2000;
    //信息最大字数
    private static final int MAX_LENGHT = 100;
    private TimeContentDownManager myCountDownTimer;
    private long oldPriseTime;
    private Dialog genderPicker;
    private Dialog agePicker;
    /**
     * Written by both situation and the consult dialog's commitClick just before an order is
     * committed: "00" when the checkbox is ticked, "01" otherwise.
     */
    private String messagetype;
    /**
     * The like-sending thread that is still pending, if any. onUserClickPrise stops it and
     * replaces it on every accepted tap.
     */
    private MyThread mThread;
    /**
     * Likes the user has added on this screen since the presenter was created. It is incremented
     * per tap and read by MyThread when the request is sent.
     */
    private int likecnt = 0;

    private MediatorLiveData<UserBean> mMediatorLiveData = new MediatorLiveData<>();
    private boolean isChangeByConcernFlg = false;

    public OrgDetailPresenter(OrgDetailContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mDetailDataSource = new OrgDetailDataSource();
        // Preferences come from the application context rather than the activity, so the stored
        // viewing times outlive this screen.
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
        editor = sharedPreferences.edit();
    }

    @Override
    public MediatorLiveData<UserBean> getMediatorLiveData() {
        return mMediatorLiveData;
    }

    /**
     * Loads the organization home page through OrgBaseInfoModelImpl and hands the bean to the
     * view. It also runs again after a successful follow or unfollow so the shown state matches
     * the server.
     */
    @Override
    public void getOrgInfo(int rbiid) {
        OrgBaseInfoModelImpl orgBaseInfoModel = new OrgBaseInfoModelImpl();
        orgBaseInfoModel.getOrgHomePageInfo(rbiid, true, new BaseCallback<OrgDetailBean>() {
            @Override
            public void onSucceed(@NonNull OrgDetailBean data) {
                if (mView.isViewFinsih()) {
                    return;
                }

                // The view is updated before the viewing time is recorded. A missing info block
                // still reaches the view but skips updateReadOrgTime.
                mView.onGetOrgInfo(data);
                final OrgDetailBean.InfoBean infoBean = data.info;
                if (infoBean != null) {
                    //流量包机构
                    updateReadOrgTime(infoBean);
                }
            }

            @Override
            public void onError(String errMsg) {
                if (mView.isViewFinsih()) {
                    return;
                }
                mView.toastMsg(errMsg);
                // Only this exact server message closes the screen (it says the organization was
                // deleted). Any other error leaves the screen open after the toast.
                if (TextUtils.equals(errMsg, "您查询的机构已删除")) {
                    mView.finishActivity();
                }
            }
        });
    }

    /**
     * Runs once the view knows whether the organization belongs to the current user. It picks the
     * bottom buttons for one of three cases: organization identity and owner, organization
     * identity and not owner, or a normal user.
     */
    @Override
    public void onOrgFlgGetFinish(boolean isMyOrg) {
        // The top info is shown only to an organization-identity owner. It is hidden again after
        // 4000 ms unless the view has finished by then.
        if (isMyOrg && UserRepository.getInstance().isOrgIdenty()) {
            mView.toShowOrHideTopInfo(true);
            // A Handler built without a Looper argument binds to the calling thread's Looper, so
            // this must be called from a thread that has one, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mView.isViewFinsih()) {
                        return;
                    }
                    mView.toShowOrHideTopInfo(false);
                }
            }, 4000);
        }

        if (UserRepository.getInstance().isOrgIdenty()) {
            if (isMyOrg) {
                mView.initBtnOrgIdentityIsMine();
            } else {
                mView.initBtnOrgIdentityNotMe();
            }
        } else {
            mView.initBtnNormalIdentity();
        }
        // Runs after the button setup above, so it can hide the whole bar once every individual
        // button has been hidden.
        if (mView.isBottomBtnAllGone()) {
            mView.setAllBottomBtnGone();
        }
    }

    @Override
    public void onUserClickConsult(OrgDetailBean data) {
        // The "skipt" source makes commiteOder show the centered success toast when the order is
        // accepted.
        showOrderTwoDialog("skipt", data);
    }

    /**
     * Asks the server whether this organization can be claimed and opens the claim screen only on
     * success. Otherwise the server's errmsg is shown.
     */
    @Override
    public void onUserClickClaim(int rbiid) {
        mView.showHud();
        mDetailDataSource.checkOrgCanClaim(String.valueOf(rbiid), new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (mView.isViewFinsih()) {
                    return;
                }
                mView.dissMissHud();
                BaseResponseBean result = response.body();
                // An empty body ends the flow silently; the HUD has already been dismissed above.
                if (result == null) {
                    return;
                }
                if (result.isSucceed()) {
                    mView.goToClaimActivity();
                } else {
                    mView.toastMsg(result.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (mView.isViewFinsih()) {
                    return;
                }
                // Failures only dismiss the HUD; no message is shown here.
                mView.dissMissHud();
            }
        });
    }

    @Override
    public void onUserClickDelete(OrgDetailBean.InfoBean infoBean) {
    }

    /**
     * Does nothing for a null bean. Otherwise the current follow flag decides between unfollowing
     * with confirmation and following directly.
     */
    @Override
    public void onUserClickAttention(OrgDetailBean.InfoBean infoBean) {
        if (infoBean == null) {
            return;
        }
        //点击关注
        addConcernOne(infoBean.isConcern(), infoBean.rbiid);
    }

    //已关注则确认取消关注 否则向服务端请求关注
    private void addConcernOne(boolean iscollect, int rbiid) {
        addConcernTwo(iscollect, rbiid);
    }

    /**
     * Counts like taps and debounces the request. Each accepted tap restarts a SPACE_TIME wait,
     * and only the last thread sends the total likecnt. Example: five quick taps send one request
     * with likecnt 5 about two seconds after the fifth tap.
     */
    @Override
    public void onUserClickPrise(int rbiid, int otherLikeCount) {
        mView.setPriseHaveNum();
        final Callback<BaseResponseBean> callback = new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (mView.isViewFinsih()) {
                    return;
                }
                final BaseResponseBean baseResponseBean = response.body();
                if (baseResponseBean == null) {
                    return;
                }
                if (!baseResponseBean.isSucceed()) {
                    // On a rejected like the view is reset using the current likecnt. The count
                    // itself is not rolled back here.
                    mView.changePriseCnt(likecnt);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {

            }
        };
        ++likecnt;
        int totalCount = likecnt + otherLikeCount;
        // The cap counts this user's taps plus otherLikeCount. With otherLikeCount 5 and likecnt
        // 2, the next tap makes likecnt 3 and the total 8. That is over 7, so the hint is shown
        // and likecnt drops back to 2 without starting a thread.
        if (totalCount > 7) {
            mView.showMaxSevenPriseHint();
            likecnt--;
            return;
        }
        //关闭原来的点赞线程
        if (mThread != null) {
            // Marking the old thread stopped keeps it from sending after its sleep. It cannot
            // cancel a request that has already been sent.
            mThread.setStopThread(true);
            mThread = null;
        }
        mThread = new MyThread(String.valueOf(rbiid), callback);
        // 点赞动画
        mView.startPriseAnimator(likecnt);
        mThread.start();

    }

    //请求关注的接口
    private void addConcernRequest(final int rbiid) {
        mView.showHud();
        mDetailDataSource.addmyConcern(String.valueOf(rbiid), new Callback<AttendResponseBean>() {
            @Override
            public void onResponse(Call<AttendResponseBean> call, Response<AttendResponseBean> response) {
                if (mView.isViewFinsih()) {
                    return;
                }
                mView.dissMissHud();
                AttendResponseBean logDto = response.body();
                if (logDto == null) {
                    return;
                }
                if (logDto.isSucceed()) {
                    mView.toastMsg("关注成功");
                    mView.setConcernBtnState(true);
                    if (logDto.isFirstConcern()) {
                        mView.showShareHintDialog();
                    }
                    RxBus.getInstance().post(new AttentionEvent());
                    getOrgInfo(rbiid);
                    return;
                }
                mView.toastMsg(logDto.errmsg);
            }

            @Override
            public void onFailure(Call<AttendResponseBean> call, Throwable t) {
                if (mView.isViewFinsih()) {
                    return;
                }
                mView.dissMissHud();
                mView.toastMsg("当前网络不可用，请检查网络设置");
            }
        });
    }

    //再次点击后 弹出提示框 收藏控件点击改变
    private void addConcernTwo(boolean isCollected, int id) {
        // Unfollowing needs confirmation through a dialog, and the request is sent only from its
        // confirm button. Following is sent at once.
        if (isCollected) {
            new IOSStyleDialog(mView.getActivityContext(), "确认取消关注？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelConcernRequest(id);
                }
            }).show();
        } else {
            //告诉服务端 收藏了
            addConcernRequest(id);
        }
    }

    /**
     * Mirror of addConcernRequest for unfollowing. It has the same HUD, event and reload steps,
     * but there is no share hint.
     */
    private void cancelConcernRequest(int rbiid) {
        mView.showHud();
        mDetailDataSource.delRbiMyConcern(String.valueOf(rbiid), new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (mView.isViewFinsih()) {
                    return;
                }
                mView.dissMissHud();
                final BaseResponseBean baseResponseBean = response.body();
                if (baseResponseBean == null) {
                    return;
                }
                if (baseResponseBean.isSucceed()) {
                    mView.toastMsg("取消关注成功");
                    mView.setConcernBtnState(false);
                    RxBus.getInstance().post(new AttentionEvent());
                    getOrgInfo(rbiid);
                    return;
                }
                mView.toastMsg(baseResponseBean.errmsg);
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (mView.isViewFinsih()) {
                    return;
                }
                mView.dissMissHud();
                mView.toastMsg("当前网络不可用，请检查网络设置");
            }
        });

    }

    /**
     * Without permission only a dialog is shown and no request is made. With permission, the list
     * of the user's organizations that may offer credit decides the next step.
     */
    @Override
    public void onUserClickCredit(boolean hasPermmisionToCredit, String orgId) {
        if (!hasPermmisionToCredit) {
            mView.showCanNotCreditDialog();
            return;
        }
        mView.showHud();
        mDetailDataSource.getCanCreditOrgList(orgId, new Callback<MyOrgCanCreditInsurBean>() {
            @Override
            public void onResponse(Call<MyOrgCanCreditInsurBean> call, Response<MyOrgCanCreditInsurBean> response) {
                final MyOrgCanCreditInsurBean itemsBean = response.body();
                // A null body, as with a non-success HTTP status, is reported as a failure.
                if (itemsBean == null) {
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
                if (mView.isViewFinsih()) {
                    return;
                }
                mView.dissMissHud();
                if (itemsBean.isSucceed()) {
                    //机构都不符合可以为其提供信用担保
                    if (itemsBean.list == null || itemsBean.list.size() == 0) {
                        mView.toastMsg("您名下没有符合要求的可为其提供信用担保的机构哦~");
                        return;
                    }
                    // With exactly one candidate the user skips the selection screen. That
                    // candidate either reaches the credit dialog or is turned away when
                    // isHasOfferMaxCredit is true. Two or more candidates open the selection
                    // activity with the whole bean.
                    if (itemsBean.list.size() == 1) {
                        if (itemsBean.list.get(0).isHasOfferMaxCredit()) {
                            mView.toastMsg("机构最多只能为10家机构提供信用担保哦~");
                        } else {
                            mView.showCreditDialog(itemsBean.list.get(0).orgid);
                        }
                        return;
                    } else {
                        mView.goToSelectCreditOrgActivity(itemsBean);
                    }
                } else {
                    mView.toastMsg(itemsBean.errmsg);
                }

            }

            @Override
            public void onFailure(Call<MyOrgCanCreditInsurBean> call, Throwable t) {
                if (mView.isViewFinsih()) {
                    return;
                }
                mView.dissMissHud();
                mView.toastMsg("当前网络不可用，请检查网络设置");
            }
        });
    }

    @Override
    public void onUserClickCommitCredit(String orgId, String amount, String creditReason) {
    }

    /**
     * Sends a consult order. The gender string is converted by CommonUtil.findValueBySex before it
     * is passed to addOder, and the org id and rbiid come from infoBean. source only decides
     * whether the centered success toast appears.
     */
    private void commiteOder(String mobile, String linkman, String uuid, String messageType,
                             String consulttype, String gender, final String source, String code, OrgDetailBean.InfoBean infoBean) {
        mView.showHud();
        AddOderDataSouce ds = new AddOderDataSouce();
        ds.addOder(mobile, linkman, uuid, infoBean.orgid, messageType,
                consulttype, CommonUtil.findValueBySex(gender), code, infoBean.rbiid, new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        if (mView.isViewFinsih()) {
                            return;
                        }
                        mView.dissMissHud();
                        BaseResponseBean result = response.body();
                        if (result == null) {
                            return;
                        }
                        if (result.isSucceed()) {
                            // On success the dialog held by DialogUtil is closed for every source.
                            // The "skipt" source alone also gets the centered confirmation toast.
                            DialogUtil.dissmiss();
                            if (TextUtils.equals(source, "skipt")) {
                                ToastUtil.toastCenter(mView.getActivityContext(), "提交成功！机构将尽快联系您");
                            }
                        } else {
                            mView.toastMsg(result.errmsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        if (mView.isViewFinsih()) {
                            return;
                        }
                        mView.dissMissHud();
                        mView.toastMsg("当前网络不可用，请检查网络设置");
                    }
                });

    }

    public void deletMyOrg(int rbiid, String orgReason, String orgReasontype, String otherreason, String linkname) {
    }

    public void deleteOthersOrg(String dismisstype, int rbiid, String phone, String vcode, String orgReasontype, String otherreason) {

    }

    /**
     * Inner, non-static thread that sends one like after a delay. It reads the presenter's likecnt
     * when it fires, not when it was created, so taps made during the wait are included.
     */
    class MyThread extends Thread {

        private boolean isStopThread;

        private String rbiid;

        private Callback<BaseResponseBean> callback;

        public MyThread(String rbiid, Callback<BaseResponseBean> callback) {
            this.rbiid = rbiid;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // If the sleep is interrupted, the stack trace is printed and the send still
                // happens unless the thread was stopped.
                sleep(SPACE_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (!isStopThread) {
                final OrgCommentDataSource dataSource = new OrgCommentDataSource();
                dataSource.addOrgLike(rbiid, String.valueOf(likecnt), callback);
            }
        }

        public void setStopThread(boolean stopThread) {
            isStopThread = stopThread;
        }
    }

    //是否更新流量机构时间
    @Override
    public void updateReadOrgTime(OrgDetailBean.InfoBean data) {
        if (data == null) {
            return;
        }
        if (TextUtils.equals(data.flashflg, "1")) {
            editor.putString("look_org_time" + data.rbiid, TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss"));
            editor.apply();
        }
    }

    //上面CheckBox改变，下面联系人文字改变
    private void isCheckBoxChange(boolean b, TextView checkboxwenzi) {
        // Only the checked state sets the label; unchecking leaves the text as it was.
        if (b) {
            checkboxwenzi.setText("接受电话回访（号码仅该机构可见）");
        }
    }

    //选中删除原因时按钮可点击
    private void judgeDeleteButtonState(RadioButton reasonOne, RadioButton reasonTwo, RadioButton reasonThree,
                                        RadioButton reasonFour, TextView deleteBtn) {
        // The button is enabled only when CommonUtil.isCheck returns a non-empty result for the
        // four radio buttons and the strReason codes.
        if (!TextUtils.isEmpty(CommonUtil.isCheck(reasonOne, reasonTwo, reasonThree, reasonFour, strReason))) {
            deleteBtn.setBackgroundResource(R.drawable.bg_c_2_f_001);
            deleteBtn.setClickable(true);
        } else {
            deleteBtn.setBackgroundResource(R.drawable.bg_c_2_f_104);
            deleteBtn.setClickable(false);
        }
    }

    //手机号为空时隐藏清除按钮
    private void phoneNull(EditText phone, ImageView clearnum) {
        if (TextUtils.isEmpty(phone.getText().toString())) {
            // INVISIBLE rather than GONE keeps the clear button's space, so the layout does not
            // shift while typing.
            clearnum.setVisibility(View.INVISIBLE);
        } else {
            clearnum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the dialog inputs before committing with source "next". The phone must be exactly 11
     * characters and the code non-empty, and each failure shows a centered toast and stops.
     */
    private void situation(CheckBox checkbox, EditText phone, EditText vcode, TextView spec, TextView contacts,
                           String consulttype, OrgDetailBean.InfoBean infoBean) {
        if (checkbox.isChecked()) {
            messagetype = "00";
        } else {
            messagetype = "01";
        }
        if (phone.getText().toString().length() != 11) {
            ToastUtil.toastCenter(mView.getActivityContext(), "手机号码格式有误");
            return;
        }
        if (vcode.getText().toString().length() == 0) {
            ToastUtil.toastCenter(mView.getActivityContext(), "请输入验证码");
            return;
        }
        String specs;
        String lianxiren;
        int specslenght = spec.getText().toString().length();
        // An empty spec becomes "0" and an empty contacts field becomes null. For example, spec ""
        // with contacts filled gives specs "0" and lianxiren set to the contacts text.
        if (specslenght == 0) {
            if (contacts.getText().toString().length() == 0) {
                lianxiren = null;
            } else {
                lianxiren = contacts.getText().toString();
            }
            specs = "0";
        } else {
            specs = spec.getText().toString();
            int contactslenght = contacts.getText().toString().length();
            if (contactslenght == 0) {
                lianxiren = null;
            } else {
                lianxiren = contacts.getText().toString();
            }
        }
        commiteOder(phone.getText().toString(), consulttype, UUIDUtil.getMyUUID(mView.getActivityContext()), messagetype,
                specs, lianxiren, "next", vcode.getText().toString(), infoBean);
    }


    //显示第二次确认框
    private void showOrderTwoDialog(String type, OrgDetailBean infoDto) {
        final OrgDetailBean.InfoBean infoBean = infoDto.info;
        String phone = UserRepository.getInstance().getUserBean().getUser().getPhone();
        if (phone == null) {
            phone = PhoneInfoUtil.getnIstance(mView.getActivityContext()).getNativePhoneNumber();
        }

        String msg = null;
        // The contact phone is preferred over the general phone. When both are empty, a "none"
        // placeholder line is shown.
        if (TextUtils.isEmpty(infoBean.rbicontphone)) {
            if (TextUtils.isEmpty(infoBean.rbiphone)) {
                msg = "咨询电话：暂无";
            } else {
                msg = "咨询电话：" + infoBean.rbiphone;
            }
        } else {
            msg = "咨询电话：" + infoBean.rbicontphone;
        }
        String wechatNum = null;
        if (TextUtils.isEmpty(infoDto.info.wsid)) {
            wechatNum = "微信号码：暂无";
        } else {
            wechatNum = "微信号码：" + infoDto.info.wsid;
        }
        DialogUtil.showRelationDialog2(mView.getActivityContext(), infoDto, type, phone,
                msg, "", wechatNum, new DialogUtil.showordertwoCallBack2() {
                    @Override
                    public void onCheckBoxClick(boolean b, TextView checkboxwenzi) {
                        isCheckBoxChange(b, checkboxwenzi);

                    }

                    @Override
                    public void showcopydialog(String wechatNum) {
                        mView.showCopyWeixin(wechatNum);
                    }

                    @Override
                    public void callPhone(String msg) {
                        mView.showCallPhoneHintDialog(msg);
                    }

                    @Override
                    public void addEditeChanged(EditText phone, EditText vcode, TextView vcodetext, boolean isClick, ImageView clearnum, TextView remind_text) {
                        phoneNull(phone, clearnum);
                    }

                    @Override
                    public void addEditeChanged(EditText phone, EditText contacts, TextView spec) {
                    }

                    // The phone field is optional, but if filled it must be exactly 11 characters.
                    // The name is taken whenever the contacts field is non-empty.
                    @Override
                    public void commitClick(EditText phone, EditText contacts, boolean clickcheckBox) {
                        if (clickcheckBox) {
                            messagetype = "00";
                        } else {
                            messagetype = "01";
                        }
                        //手机号码
                        String repranum = null;
                        //联系人姓名
                        String name = null;
                        if (TextUtils.equals(phone.getText().toString(), "")) {
                            if (!TextUtils.equals(contacts.getText().toString(), "")) {
                                name = contacts.getText().toString();
                            }
                        }
                        else {
                            if (phone.getText().toString().length() != 11) {
                                ToastUtil.toastCenter(mView.getActivityContext(), "手机号码格式有误");
                                return;
                            } else {
                                repranum = phone.getText().toString();
                                if (!TextUtils.equals(contacts.getText().toString(), "")) {
                                    name = contacts.getText().toString();
                                }
                            }
                        }
                        // An empty phone field falls back to the logged-in user's phone. For
                        // example, an empty phone with a filled contacts field commits the account
                        // phone together with that name.
                        if (repranum == null) {
                            repranum = UserRepository.getInstance().getUserBean().getUser().getPhone();
                        }
                        // Orders from this dialog always send "0" and a null gender and code, and
                        // use "skipt" so the success toast appears.
                        commiteOder(repranum, name, UUIDUtil.getMyUUID(mView.getActivityContext()), messagetype, "0", null,
                                "skipt", null, infoBean);

                    }
                });
    }

}
