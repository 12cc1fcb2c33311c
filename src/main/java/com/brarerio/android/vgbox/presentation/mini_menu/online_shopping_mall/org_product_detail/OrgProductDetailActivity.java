/*
 * Sets up a static detail screen. It inflates the layout, sets a fixed title in code, and wires
 * two handlers: back and stock-out. Nothing is read from the launching Intent here, and no product
 * data is loaded.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.org_product_detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.org_product_detail.product_stock_out.DeleteProductStockActivity;

/**
 * A product of the org's online shopping mall, opened from the mall's list; its stock-out entry
 * opens DeleteProductStockActivity.
 */
public class OrgProductDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_product_detail);
        ((TextView) findViewById(R.id.txt_title)).setText("商品详情");
        findViewById(R.id.btn_top_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever started it.
                finish();
            }
        });
        findViewById(R.id.tv_stock_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras, so DeleteProductStockActivity gets nothing from
                // here about which product was shown.
                startActivity(new Intent(OrgProductDetailActivity.this, DeleteProductStockActivity.class));
            }
        });
    }
}
