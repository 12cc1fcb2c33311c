/*
 * Displays a tip's name in a row, coloring each occurrence of the keyword with keyColor. bind
 * builds a SpannableStringBuilder over the full name and marks each match found in a shrinking
 * copy, mapping it back to the full name by an offset.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Pattern;

import butterknife.BindColor;
import butterknife.BindView;

import com.amap.api.services.help.Tip;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class GpsPoiViewHolder extends SimpleViewHolder<Tip> {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindColor(R.color.color_001)
    int keyColor;
    String keyWord;
    public GpsPoiViewHolder(View view, @Nullable SimpleRecyclerAdapter<Tip> simpleRecyclerAdapter) {
        super(view, simpleRecyclerAdapter);
    }

    @Override
    protected void bind(Tip data) {
        super.bind(data);
        String text = data.getName();

        // Either value empty returns before any setText, so tvContent keeps whatever text it last
        // showed.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyWord)) {
            return;
        }
        if (text.contains(keyWord)) {
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            int num = 0;
            try {
                // Highlight every occurrence; each removed match shifts later positions left by the keyword length
                while (text.contains(keyWord)) {
                    ForegroundColorSpan span = new ForegroundColorSpan(keyColor);
                    // Example: name "abab", keyword "ab": pass 0 finds index 0 and colors 0 to 2;
                    // the copy becomes "ab", pass 1 finds index 0 plus 2×1 and colors 2 to 4.
                    int start = text.indexOf(keyWord) + keyWord.length()*num;
                    // Keeps the end within the builder; a match ending exactly at the end takes
                    // this branch with the same result.
                    if (keyWord.length() + start >= style.length()){
                        style.setSpan(span, start, style.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }else {
                        style.setSpan(span, start, keyWord.length() + start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    // Pattern.quote makes characters such as "." or "(" in the keyword match
                    // literally.
                    text = text.replaceFirst(Pattern.quote(keyWord),"");
                    num++;
                    // Set on every pass, so the view ends with every match colored.
                    tvContent.setText(style);
                }

            }catch (Exception e){
            }

        }else {
            tvContent.setText(text);
        }
    }

    /**
     * Must be set before bind runs; GpsPoiAdapter does this in onCreateViewHolder.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
