/*
 * Holds two public string lists on a Serializable ResponseData subtype, with no accessors.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryClassTimeBean extends ResponseData implements Serializable{

    public List<String> starttimelist;
    /**
     * Nothing here ties this list's length or order to starttimelist.
     */
    public List<String> timelengthlist;
}
