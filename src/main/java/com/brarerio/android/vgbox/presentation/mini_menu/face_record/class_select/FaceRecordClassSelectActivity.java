/*
 * Shows the list of classes that face-attendance records can be filtered by, with the current
 * choice marked. A caller opens it through start, which passes the current item and the full list
 * as JSON strings in the Intent. onCreate binds the views before init decodes both strings and
 * hands them to FaceRecordClassSelectAdapter. That adapter reports the pick and closes this
 * screen, so nothing is returned from here. Refresh and load-more are switched off because the
 * list comes only from the Intent.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.class_select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

import java.util.List;

public class FaceRecordClassSelectActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_layout_common_list)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_layout_common_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private ClassSelectItem classSelectItem;
    private List<ClassSelectItem> classSelectItemList;
    private FaceRecordClassSelectAdapter adapter;


    /**
     * Gson writes a null classSelectItem as "null", which decodes back to null in init; the
     * adapter then shows no row as selected.
     */
    public static void start(Context context,ClassSelectItem classSelectItem,List<ClassSelectItem> classSelectItems){
        String classSelectItemStr = new Gson().toJson(classSelectItem);
        String classSelectItemsStr = new Gson().toJson(classSelectItems);
        Intent intent = new Intent(context, FaceRecordClassSelectActivity.class);
        intent.putExtra("classSelectItem",classSelectItemStr);
        intent.putExtra("classSelectItemList",classSelectItemsStr);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.weilai_color_001, false);
        setContentView(R.layout.activity_face_record_class_select);
        // Binding has to come before init, because init writes to tvTitle and configures
        // smartRefreshLayout and recyclerView.
        unbinder = ButterKnife.bind(this);
        init();
    }

    private void init(){
        String extra = getIntent().getStringExtra("classSelectItem");
        String extra2 = getIntent().getStringExtra("classSelectItemList");
        classSelectItem = new Gson().fromJson(extra, ClassSelectItem.class);
        // The anonymous TypeToken keeps the generic type, so the elements come back as
        // ClassSelectItem objects and not as Gson's generic maps.
        classSelectItemList = new Gson().fromJson(extra2, new TypeToken<List<ClassSelectItem>>(){}.getType());
        tvTitle.setText("筛选");

        // With bounce and drag also turned off, the fixed list stays still when pulled past either
        // end.
        smartRefreshLayout.setEnableOverScrollBounce(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        adapter = new FaceRecordClassSelectAdapter(this,classSelectItem,classSelectItemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new FaceRecordClassSelectAdapter.DividerItemDecoration(this));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // The back arrow closes the screen without posting a FaceRecordClassSelectEvent,
                // so the previous filter is left as it was.
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
