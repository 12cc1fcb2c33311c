/*
 * Holds one string-to-string TreeMap, whose keys iterate in sorted order, behind a plain getter
 * and setter.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class SelectClassData implements Serializable {
    public TreeMap<String, String> treeMap;

    public TreeMap<String, String> getTreeMap() {
        return treeMap;
    }

    public void setTreeMap(TreeMap<String, String> treeMap) {
        this.treeMap = treeMap;
    }
}
