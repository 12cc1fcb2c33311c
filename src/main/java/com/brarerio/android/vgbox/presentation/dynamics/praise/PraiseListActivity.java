/*
 * Lists the users who praised one item, identified by the "arg_nid" extra that startPraiseActivity
 * puts in the launch intent. onCreate binds the views, then initData creates the API service,
 * reads the id and builds an inline adapter over mListData. Next the RecyclerView is set up with
 * that adapter, and requestData fetches the list. On success loadView appends the users, refreshes
 * the adapter and sets the title to the count; failures show as a centred toast. initData must run
 * before the adapter is attached and before requestData, since both use what it creates.
 */
package com.brarerio.android.vgbox.presentation.dynamics.praise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.PraiseListResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.ViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PraiseListActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageButton mIvFinish;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.rv_comment)
    RecyclerView mRv;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Read from the launch intent, so it is null if the activity was started without the extra.
     */
    private String mNid;
    /**
     * Backing list shared with the adapter; loadView adds to this same list, so the adapter sees
     * new items without being rebuilt.
     */
    private List<PraiseListResponse.ListBean> mListData;
    private ApiStores apiStores;

    BaseRecyclerviewAdapter adapter;
    private void initData() {
        //获取网络操作类
        apiStores = RequestUtils.createService(ApiStores.class);
        mNid = getIntent().getStringExtra("arg_nid");
        mListData = new ArrayList<>();
        // A single holder type showing the avatar and name of each praising user.
        adapter = new BaseRecyclerviewAdapter<PraiseListResponse.ListBean,ViewHolder<PraiseListResponse.ListBean>>(this,mListData) {
            @Override
            protected ViewHolder<PraiseListResponse.ListBean> createViewHolder2(View rootView, int position) {
                return new BaseViewHolder<PraiseListResponse.ListBean>(rootView,this) {
                    CircleImageView ivHead;
                    TextView tvName;
                    @Override
                    protected void setConvertView(View v) {
                        super.setConvertView(v);
                        // ivHead and tvName are looked up in rootView, the row view given to
                        // createViewHolder2.
                        ivHead = rootView.findViewById(R.id.iv_head);
                        tvName = rootView.findViewById(R.id.tv_name);
                    }

                    @Override
                    protected void refresh(List<PraiseListResponse.ListBean> datas, int position) {
                        PraiseListResponse.ListBean bean = datas.get(position);
                        String picsurl = bean.picsurl;
                        PicassoUtil.showImageWithDefault(itemView.getContext(),picsurl,ivHead,R.mipmap.pre_default_image);
                        tvName.setText(bean.uname);
                    }
                };
            }

            @Override
            protected int getLayoutId(int position) {
                // Every row uses the same layout.
                return R.layout.item_praise_user;
            }
        };
    }

    private void loadView(List<PraiseListResponse.ListBean>list) {
        // The refresh area is hidden on every successful response, even one with an empty list.
        mLlRefresh.setVisibility(View.GONE);
        // A null or empty list leaves the data untouched, but the title below is still set.
        if (!CommonUtil.isListEmpty(list)){
            mListData.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // The count comes from the adapter after appending, so three users give "3人点赞"; a second
        // successful load would add to the earlier total.
        mTvTitle.setText(adapter.getItemCount()+"人点赞");

    }

    private void requestData() {
        // The tag joins a fixed name with the user's cache key suffix and is handed to
        // BaseSubscriber.
        String tag = "appFindPraiseList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.queryPraiseUserList(mNid), new BaseSubscriber<PraiseListResponse>(tag) {
            @Override
            public void onFailure(String error) {
                // On failure only a toast is shown; the list and title keep their previous state.
                ToastUtil.toastCenter(PraiseListActivity.this,error);
            }

            @Override
            public void onSuccess(PraiseListResponse succ) {
                // A response can arrive yet report failure through isSucceed, in which case its
                // errmsg is shown instead.
                if (succ.isSucceed()){
                    loadView(succ.list);
                }else{
                    ToastUtil.toastCenter(PraiseListActivity.this,succ.errmsg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 启动点赞列表
     * @param context
     */
    public static void startPraiseActivity(Context context,String nid){
        // The nid travels as the "arg_nid" extra that initData reads.
        Intent intent = new Intent(context,PraiseListActivity.class);
        intent.putExtra("arg_nid",nid);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_list);
        ButterKnife.bind(this);
        initData();
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(this,mRv, 65);
        // This relies on initData having already built the adapter; attaching earlier would give
        // the RecyclerView null.
        mRv.setAdapter(adapter);
        // The request runs last, so the views and adapter exist when its callbacks call loadView.
        requestData();
    }


    @OnClick(R.id.iv_finish)
    public void onClick(View view) {
        // The id check lets only the back button call onBackPressed.
        if (view.getId() == R.id.iv_finish) {
            onBackPressed();
        }
    }
}
