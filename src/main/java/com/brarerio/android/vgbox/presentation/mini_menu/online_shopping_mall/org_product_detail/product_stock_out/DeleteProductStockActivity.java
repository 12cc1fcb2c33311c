/*
 * Shows a stock-entry screen. onCreate inflates the layout, binds the annotated views through
 * ButterKnife and then sets the title text. Clicks on the back image and on the save text both
 * arrive at onViewClicked, where the back image closes the screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.org_product_detail.product_stock_out;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

//入库
public class DeleteProductStockActivity extends BaseActivity {
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.title_student_name)
    TextView titleStudentName;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_product_stock_delete);
        // Binding has to come after setContentView because ButterKnife looks the views up in the
        // inflated layout, so titleStudentName is still null before this call.
        ButterKnife.bind(this);
        titleStudentName.setText("入库/进库");
    }

    @OnClick({R.id.left_image, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both click targets share this one handler, so the view id decides which branch runs.
            case R.id.left_image:
                //退出当前页面
                finish();
                break;
            case R.id.tv_save:
                break;
        }
    }
}
