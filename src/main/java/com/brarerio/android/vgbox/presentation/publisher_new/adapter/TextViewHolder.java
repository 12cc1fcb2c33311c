/*
 * Shows a text block whose content is HTML rendered in a WebView. The constructor sends long
 * presses, delete taps and add taps to the shared callback. A touch listener on the web view turns
 * its raw events into item clicks and long clicks, timed through actionDownTime, and the web
 * view's own long click is consumed. bindData hides the web view when there is no HTML. Otherwise
 * it loads the HTML, first passing it through CommonUtil.adaptOldNews when plain content is also
 * present.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

public class TextViewHolder extends SimpleViewHolder<InfoEditTypeBean> {

    /**
     * Zero means no press is being timed. It is set on ACTION_DOWN and reset after a forwarded
     * click, a forwarded long click or any ACTION_UP.
     */
    private long actionDownTime;
    private TextView tvContent;
    private ImageView imgDelete;
    private ImageView imgAdd;
    private Context context;
    private WebView htmlTextWeb;

    public TextViewHolder(final View itemView, final PublishItemAdapter adapter, final PublishItemAdapter.ClickCallBack clickCallBack) {
        super(itemView, adapter);
        this.context = itemView.getContext();
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
        imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
        htmlTextWeb = (WebView) itemView.findViewById(R.id.html_text_web);
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clickCallBack.longClickCallBack(TextViewHolder.this
                        , getAdapterPosition());
                return false;
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallBack.deleteClick(getAdapterPosition());
            }
        });
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallBack.addClick(getAdapterPosition(), imgAdd);
            }
        });
        // Forward long presses and short taps on the web view to the item view
        htmlTextWeb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // There is no timer, so the long press fires on whatever event arrives more than
                // 1000 ms after the down, for example a move at 1200 ms. Zeroing the time stops
                // the events that follow from firing it again.
                if (actionDownTime != 0 && System.currentTimeMillis() - actionDownTime > 1000) {
                    itemView.performLongClick();
                    actionDownTime = 0;
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        actionDownTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Example: a down at t and an up at t+150 gives 150 < 200, so the item is
                        // clicked. An up at t+500 only resets the timer.
                        if (System.currentTimeMillis() - actionDownTime < 200) {
                            itemView.performClick();
                            actionDownTime = 0;
                            return false;
                        }
                        actionDownTime = 0;
                        break;
                }
                // Returning true keeps these events from the WebView's own touch handling, while
                // the false returns above let the event that fired a click or long click pass
                // through.
                return true;
            }
        });
        htmlTextWeb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long click stops the WebView's default long-press handling, so
                // only the forwarded itemView long click takes effect.
                return true;
            }
        });
    }

    @Override
    protected void bindData(InfoEditTypeBean data) {
        super.bindData(data);
        // With no HTML, the text view is cleared and set to 18 sp, and the web view is removed
        // from layout.
        if (TextUtils.isEmpty(data.htmlContent)) {
            tvContent.setText("");
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            htmlTextWeb.setVisibility(View.GONE);
        } else {
            htmlTextWeb.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.content)) { //旧资讯内容处理
                // Loads the HTML as text/html in UTF-8, with no base URL and no history URL.
                htmlTextWeb.loadDataWithBaseURL(null, CommonUtil.adaptOldNews(data.htmlContent), "text/html", "utf-8", null);
            } else {
                htmlTextWeb.loadDataWithBaseURL(null, data.htmlContent, "text/html", "utf-8", null);
            }
            // Sets the web view's background to the app colour on every bind that shows HTML.
            htmlTextWeb.setBackgroundColor(context.getResources().getColor(R.color.weilai_color_107));
        }
    }
}
