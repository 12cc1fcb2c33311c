/*
 * Holds public header fields and a list of content items.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class InfoBean {
    public String ologo;
    public String oname;
    public String title;
    public String otype;
    public List<InfoEditTypeBean> list;
}
