/*
 * Opens InfoDetailActivity for one feed item, filling the intent extras from the item's data
 * according to the feed type. Types "02" and "01" each choose a content URL and copy a different
 * set of fields, tagging info_type "03" and "02" respectively. Any other type starts the activity
 * with no extras.
 */
package com.brarerio.android.vgbox.util;

import android.content.Context;
import android.content.Intent;

import com.brarerio.android.vgbox.activity.information.InfoDetailActivity;
import com.brarerio.android.vgbox.bean.DynamicInfoBean;

public class Go2InfoActivityUtils {

    public static void go(Context context, DynamicInfoBean bean, int position, String sid, String type){
        Intent intent = new Intent(context, InfoDetailActivity.class);
        // For "02", ntype "04" or "05" takes the link URL and every other ntype takes the plain
        // URL, without checking either one for emptiness.
        if ("02".equals(type)) {
            if ("04".equals(bean.getData().getNtype()) || "05".equals(bean.getData().getNtype())) {
                intent.putExtra("content_url", bean.getData().getLinkurl());
            } else {
                intent.putExtra("content_url", bean.getData().getUrl());
            }
            intent.putExtra("auther_name", bean.getData().getUname());
            intent.putExtra("content_num", bean.getData().getEvacnt());
            intent.putExtra("prise_flag", bean.getData().getHitcnt());
            intent.putExtra("position", position);
            intent.putExtra("sid", sid);
            intent.putExtra("info_type", "03");
            intent.putExtra("uid", bean.getData().getCreateuid());//发布人的id
            intent.putExtra("collect_flag", bean.getData().getFavoriteflg());
            intent.putExtra("prise_flag", bean.getData().getPraiseflg());
        } else if ("01".equals(type)) {
            // For "01", the link URL is used if it is non-empty and not contained in the clipboard
            // prompt text. For example, an empty linkurl, or one equal to the prompt, falls
            // through to getUrl.
            if (bean.getData().getLinkurl() != null && !bean.getData().getLinkurl().isEmpty() &&
                    !("剪切板中未检测到有效链接，再次点击插入链接可重新编辑").contains(bean.getData().getLinkurl())) {
                intent.putExtra("content_url", bean.getData().getLinkurl());
            } else {
                if (StringUtils.isEmptyString(bean.getData().getUrl())) {
                    // With neither a usable link nor a URL, the method returns without starting
                    // anything.
                    return;
                }
                intent.putExtra("content_url", bean.getData().getUrl());
            }
            // Only the "01" branch passes orgid, title and summary.
            intent.putExtra("orgid", bean.getData().getOrgid());
            intent.putExtra("auther_url", bean.getData().getNapicurl());
            intent.putExtra("content_num", bean.getData().getEvacnt());//评论数
            intent.putExtra("position", position);
            intent.putExtra("info_type", "02");
            intent.putExtra("uid", bean.getData().getCreateuid());//发布人的id
            intent.putExtra("sid", sid);
            intent.putExtra("prise_flag", bean.getData().getPraiseflg());//点赞flag
            intent.putExtra("collect_flag", bean.getData().getFavoriteflg());//收藏flag
            intent.putExtra("org_url", bean.getData().getNapicurl());
            intent.putExtra("title", bean.getData().getTitle());
            intent.putExtra("summary", bean.getData().getSummary());
        }
        // Reached for every type except the early return above.
        context.startActivity(intent);
    }
}
