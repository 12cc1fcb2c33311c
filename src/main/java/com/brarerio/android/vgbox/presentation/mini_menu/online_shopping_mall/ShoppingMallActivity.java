/*
 * Shows the shopping-mall product list screen. onCreate inflates the layout, binds the views,
 * calls initView to set up pull-to-refresh and the list layout and to hide the owner-only controls
 * for normal users, then calls initRecylerView to fill the list with one placeholder row whose
 * click opens the product detail screen. Taps on the add-product button and on the bottom bar both
 * reach OnClick. OnClick either opens the add-product screen or shows the principal-setting
 * dialog. The refresh and load-more gestures fetch nothing; they only close their indicators after
 * a delay.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.adapter.OrgShoppingMallDisplayAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.org_add_product.OrgAddProductActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.org_product_detail.OrgProductDetailActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.widget.TopShadowLayout;

import java.util.ArrayList;

public class ShoppingMallActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through ShoppingMallActivity_ViewBinding; these
     * fields are null before binding and again after unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.tv_add_product)
    TextView tvAddProduct;
    @BindView(R.id.rl_bottom)
    TopShadowLayout rl_bottom;
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.title_student_name)
    TextView titleStudentName;
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.tv_charge_person_label)
    TextView tvChargePersonLabel;
    @BindView(R.id.tv_charge_person)
    TextView tvChargePerson;
    @BindView(R.id.im_charge_person_detail)
    ImageView imChargePersonDetail;

    @OnClick({R.id.tv_add_product,R.id.rl_bottom})
    public void OnClick(View v) {
        // Both bound views share this handler, so the view id decides the action; any other id
        // falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.tv_add_product:
                startActivity(new Intent(this,OrgAddProductActivity.class));
                break;
            case R.id.rl_bottom:
                DialogUtil.showPrincipalSettingDialog(this, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Stays null until initRecylerView runs, which onCreate calls after initView.
     */
    OrgShoppingMallDisplayAdapter adapter;

    public void initRecylerView() {
        Log.v(TAG,"数据开始加载");
        ArrayList<Integer> data = new ArrayList<Integer>();
        // The loop runs once, so the list holds a single placeholder value 1 and the screen shows
        // one row.
        for (int i = 0; i < 1; i++) {
            data.add(1);
        }
        adapter = new OrgShoppingMallDisplayAdapter(data);
        adapter.setmOnItemClickListener(new OrgShoppingMallDisplayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row opens the same detail screen; the clicked position is not put into the
                // intent.
                Intent intent = new Intent(ShoppingMallActivity.this, OrgProductDetailActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    public void initView(){
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh indicator after a 2000 ms delay without reloading any data;
                // load-more below behaves the same way.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // adapter is still null here because onCreate calls initView before initRecylerView, which
        // attaches the real adapter.
        recyclerView.setAdapter(adapter);
        // Normal users lose both the bottom bar and the add-product button, so neither OnClick
        // branch can be reached from this screen.
        if (UserRepository.getInstance().isNormal()){
            rl_bottom.setVisibility(View.GONE);
            tvAddProduct.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_mall);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and must precede initView, which uses them.
        ButterKnife.bind(this);
        initView();
        initRecylerView();
        Log.v("!!!!!!","https://mall.example/exempt/appFindNetworkMall?authId=YOUR_AUTH_ID&flg=00&pageSize=20&pageNo=1");
    }
}
