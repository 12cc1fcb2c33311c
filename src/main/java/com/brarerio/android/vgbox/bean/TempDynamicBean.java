/*
 * Builds placeholder InformationBean.DataBean items for a dynamic post from title, summary, video
 * and picture fields, and holds such items in a LinkedHashMap whose iteration follows insertion
 * order.
 */
package com.brarerio.android.vgbox.bean;

import com.brarerio.android.vgbox.util.UUIDUtil;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class TempDynamicBean implements Serializable {
    public LinkedHashMap<String,InformationBean.DataBean> map;

    public static InformationBean.DataBean getDynamicTempBean(String title, String summary, String contentvideos, String contentpicurls, String contentpicsurls, String picdescibe) {
        InformationBean.DataBean data = new InformationBean.DataBean();
        data.setActivityflg("04");
        data.setTitle(title);
        data.setSummary(summary);
        data.setContentvideo(contentvideos);
        data.setContentpicsurl(contentpicsurls);
        data.setContentpicurl(contentpicurls);
        data.setPicdescribe(picdescibe);
        // Each call draws a new random UUID, so two calls with identical arguments still get
        // different nid values, each starting with #.
        data.setNid("#"+ UUIDUtil.getRandomUUID());
        return data;
    }
}
