/*
 * Lets the signed-in user pick which of their organizations is active, open an organization's main
 * page, or shield and unshield organizations. The organization list comes from the user held in
 * UserRepository and is shared by reference with SelectOrgAdapter, which reports taps back through
 * its OnClickListener. Switching goes through LoginPresenter.changeIndenty, while shielding goes
 * through MyOrgViewModel, whose LiveData result is observed in onCreate to patch the list and
 * refresh the stored user. EventBus events reload the list in place, so the adapter keeps seeing
 * the same list object.
 */
package com.brarerio.android.vgbox.activity.mine.selectorg;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.login.LoginContact;
import com.brarerio.android.vgbox.activity.login.LoginPresenter;
import com.brarerio.android.vgbox.activity.mine.settings.myorg.MyOrgViewModel;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.ReLoginEvent;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class SelectOrgActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    AutoLoadDataListView listview;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private String rid;
    private String orgid;
    private LoginPresenter loginPresenter;
    SelectOrgAdapter adapter;
    MyOrgViewModel viewModel;

    /**
     * Same list instance the adapter draws; it is changed in place rather than replaced so the
     * adapter stays in sync.
     */
    private List<User.OrguserroleKeyBean> list;


    /**
     * Progress dialog shown while an organization switch is in flight; it is created in initData
     * and dismissed by the switch callbacks or by a ChangeIdentyEvent.
     */
    private KProgressHUD hud;
    /**
     * 是否明确从退班进入
     */
    private boolean isFromQuitClass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_org);
        viewModel = ViewModelProviders.of(this).get(MyOrgViewModel.class);
        // Views must be bound before initData and loadData, which touch tvSave, title and
        // listview.
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenter();
        initData();
        // The observer is attached after loadData so list and adapter already exist when a shield
        // result arrives.
        loadData();
        viewModel.getCloseOrOpenOrgResult().observe(this, new Observer<MyOrgViewModel.CloseOrOpenOrgResult>() {
            @Override
            public void onChanged(@Nullable MyOrgViewModel.CloseOrOpenOrgResult closeOrOpenOrgResult) {
                if (closeOrOpenOrgResult != null) {
                    // A failed result only shows its message; nothing in the list changes.
                    if (!closeOrOpenOrgResult.isSuccessed) {
                        ToastUtil.toastCenter(SelectOrgActivity.this, closeOrOpenOrgResult.message);
                    } else {
                        ToastUtil.toastCenter(SelectOrgActivity.this,
                                closeOrOpenOrgResult.isOpen ? "屏蔽成功" : "解除成功");
                        // 更新全局变量
                        User user = UserRepository.getInstance().getUserBean();
                        // The current list, flags included, is written back as the user's
                        // organization roles before a fresh login pulls updated user data; that
                        // login's outcome is only logged.
                        user.setOrguserroleKey(list);
                        UserRepository.getInstance().setUserBean(user);

                        //更新用户信息
                        UserRepository.getInstance().autoLogin(new Subscriber<StringResponseData>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Debug.log("SelectOrgActivity", e.getMessage());
                            }

                            @Override
                            public void onNext(StringResponseData stringResponseData) {
                                Debug.log("SelectOrgActivity", "重新登录获取信息");
                            }
                        });
                        // 更新 UI
                        list.get(closeOrOpenOrgResult.index).flg = closeOrOpenOrgResult.isOpen ? "01" : "00";
                        adapter.notifyDataSetChanged();
                        listview.getRefreshableView().smoothScrollToPosition(
                                closeOrOpenOrgResult.index);
                        // 通知其他页面刷新用户信息
                        EventBus.getDefault().post(new ReLoginEvent());
                    }
                }
            }
        });
    }

    private void initData() {
        tvSave.setVisibility(View.GONE);
        hud = HUDUtils.create(this, "正在切换...");
        isFromQuitClass = getIntent().getBooleanExtra("arg_from_quit_class", false);
    }

    /**
     * Precondition: the user has at least one organization, because the first entry is read
     * without a size check. selectPos stays -1 when the current orgid matches no entry, so no row
     * is drawn as selected; for example, with entries A, B, C and current orgid B it becomes 1.
     */
    private void loadData() {
        //页面title
        list = UserRepository.getInstance().getUserBean().getOrguserroleKey();
        title.setText("所在机构·" + list.size());
        //列表
        orgid = list.get(0).getOrgid();
        rid = list.get(0).getRid();
        int selectPos = -1;
        for (int i = 0; i < list.size(); i++) {
            if(UserRepository.getInstance().currentOrgid().equals(list.get(i).getOrgid())){
                selectPos=i;
                break;
            }
        }
        adapter = new SelectOrgAdapter(this, selectPos,list);
        adapter.setOnClickListener(new SelectOrgAdapter.OnClickListener() {
            @Override
            public void onChangeOrg(int position) {
                // The adapter sends -1 when the tapped row is already the selected one, so the
                // page just closes without switching.
                if (position < 0) {
                    finish();
                } else {
                    if (!NetworkUtil.isNetworkConnected()) {
                        ToastUtil.toastCenter(SelectOrgActivity.this,"当前网络不可用，请检查网络设置");
                        return;
                    }
                    changeIndenty(list.get(position).getRid(),
                            list.get(position).getOrgid(),
                            position);
                }
            }

            @Override
            public void onInOrgMainPage(int position) {
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(SelectOrgActivity.this,"当前网络不可用，请检查网络设置");
                    return;
                }
                new OrgMainPageBiz(SelectOrgActivity.this).go2OrgMainPage(list.get(position).getOrgid(),
                        list.get(position).getOname(),
                        list.get(position).getLogosurl());
            }

            @Override
            public void onShield(int position, boolean isShield) {
                // Only shielding is guarded; unshielding always proceeds. Rows with flag "00"
                // count as unshielded, and at least two must exist so one is left: flags 00, 00,
                // 01 give a count of 2 and shielding goes ahead, while 00, 01, 01 give 1 and it is
                // refused.
                if (!isShield) {
                    //判断屏蔽的数量，不能全部屏蔽
                    int normalCount = 0;
                    for (User.OrguserroleKeyBean orguserroleKeyBean : list) {
                        if (TextUtils.equals(orguserroleKeyBean.flg, "00")) {
                            normalCount++;
                        }
                    }
                    if (normalCount <= 1) {
                        ToastUtil.commonTip(SelectOrgActivity.this,
                                list.size() <= 1 ?
                                        "你只有一家机构，无法关闭或删除" :
                                        "你当前只有一家机构未屏蔽，无法屏蔽");
                        return;
                    }
                }
                User.OrguserroleKeyBean model = list.get(position);
                // Asks to shield when the row is currently unshielded and to unshield otherwise;
                // position comes back in the result as index so the observer can patch that row.
                viewModel.closeOrOpenOrg(!isShield, model.getOrgid(), position);
            }
        });


        listview.setAdapter(adapter);
        listview.removeFooter();
    }

    /**
     * A null rid or orgid ends the switch silently, without showing the dialog.
     */
    private void changeIndenty(String rid, String orgid, final int position) {
        if (null == rid || null == orgid) {
            return;
        }
        hud.show();
        loginPresenter.changeIndenty(rid, orgid,
                new LoginContact.OnChangeIdentyCallback() {
                    @Override
                    public void onChangeFailed(String msg) {
                        hud.dismiss();
                        ToastUtil.toastCenter(SelectOrgActivity.this, msg);
                    }

                    @Override
                    public void onChangeSuccess() {
                        hud.dismiss();
                        // The checkmark moves only while the page is still alive; the page closes
                        // right after either way.
                        if (!isFinishing() && null != adapter) {
                            adapter.setPosition(position);
                            adapter.notifyDataSetChanged();
                        }
                        ToastUtil.toastCenter(SelectOrgActivity.this, "切换成功");
                        finish();
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            // 如果是明确从退班页面进行的切换机构，提交后返回切到第一个机构
            if (isFromQuitClass) {
                // The page stays open until this switch succeeds, because finish is then called
                // from onChangeSuccess; on failure the user stays here with a message.
                changeIndenty(list.get(0).getRid(),
                        list.get(0).getOrgid(), 0);
            }
            // 退出
            else {
                finish();
            }
        }
    }

    @Subscribe
    public void refresh(BaseEvent event) {
        // A switch reported through the event bus also clears the progress dialog; success closes
        // the page and failure reloads the list from the stored user.
        if (event instanceof ChangeIdentyEvent) {
            hud.dismiss();
            ChangeIdentyEvent event1 = (ChangeIdentyEvent) event;
            if (event1.isSuccess) {
                finish();
            }
            else {
                // clear and addAll keep the same list object the adapter holds, so
                // notifyDataSetChanged redraws the reloaded entries.
                list.clear();
                list.addAll(UserRepository.getInstance().getUserBean().getOrguserroleKey());
                adapter.notifyDataSetChanged();
            }
        }
        if (event instanceof UpdateInfoEvent) {
            list.clear();
            list.addAll(UserRepository.getInstance().getUserBean().getOrguserroleKey());
            adapter.notifyDataSetChanged();
        }
    }
}
