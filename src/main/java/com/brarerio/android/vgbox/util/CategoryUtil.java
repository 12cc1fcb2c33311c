/*
 * Builds in-memory lookup tables of a two-level category tree and turns comma-separated category
 * id strings into display text. When the class first loads, the static initializers read the
 * "cate.txt" asset as JSON into a list of top-level groups. The static block then walks each
 * group's parent categories and their child categories (hobbies) to fill the maps. All lookups
 * after that read only these shared maps, so the asset must be readable through
 * PreferenceUtil.context before any member of this class is touched.
 */
package com.brarerio.android.vgbox.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.CateV2Bean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryUtil {

    /**
     * Parent category beans keyed by their lid.
     */
    private static Map<String, CateV2Bean.DescBean> fatCategoryMaps = new HashMap<>();
    /**
     * Child category beans keyed by their lid; a child's flid points back to its parent's key in
     * fatCategoryMaps.
     */
    private static Map<String, CateV2Bean.DescBean.HobbiesBean> subCategoryMaps = new HashMap<>();
    /**
     * Id-to-name map that holds parents and children together, so both kinds of id resolve through
     * getCategoryName.
     */
    private static Map<String, String> categoryMaps = new HashMap<>();
    /**
     * Name-to-id reverse map; when two categories share a name, the one visited last keeps the
     * entry.
     */
    private static Map<String, String> categoryMaps2 = new HashMap<>();
    /**
     * Static fields initialize in textual order, so the maps above already exist when this runs
     * and the static block below sees them. If the asset read fails, getJsonFromAssets returns
     * null, Gson returns null for null input, and the list stays null.
     */
    private static List<CateV2Bean> bigCategoryBeans = new Gson().fromJson(CategoryUtil.getJsonFromAssets("cate.txt"), new TypeToken<List<CateV2Bean>>() {
    }.getType());

    static {
        // A null list leaves every map empty, so lookups return null or empty beans instead of
        // failing here.
        if (bigCategoryBeans != null) {
            for (CateV2Bean bigCategoryBean : bigCategoryBeans) {
                for (CateV2Bean.DescBean fatCategoryBean : bigCategoryBean.desc) {
                    fatCategoryMaps.put(fatCategoryBean.lid, fatCategoryBean);
                    categoryMaps.put(fatCategoryBean.lid, fatCategoryBean.lname);
                    categoryMaps2.put(fatCategoryBean.lname, fatCategoryBean.lid);
                    for (CateV2Bean.DescBean.HobbiesBean childCategoryBean : fatCategoryBean.hobbies) {
                        subCategoryMaps.put(childCategoryBean.lid, childCategoryBean);
                        categoryMaps.put(childCategoryBean.lid, childCategoryBean.lname);
                        categoryMaps2.put(childCategoryBean.lname, childCategoryBean.lid);
                    }
                }
            }
        }
   }

    /**
     * Groups child ids by parent into text such as "P | a b；Q | c". For example, "a1,a2,b1" with
     * a1 and a2 under parent P and b1 under Q gives "P | A1 A2；Q | B1". Ids that are not known
     * children are dropped.
     */
    public static String findCategoryByOtype(String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String[] strNames = type.split(",");
        List<String> lnames = new ArrayList<>();
        List<String> lids = new ArrayList<>();
        List<String> subLnames = new ArrayList<>();
        List<String> subLids = new ArrayList<>();
        String resultStr = "";
        CateV2Bean.DescBean desBean;
        for (int i = 0; i < strNames.length; i++) {
            // Unknown ids come back as a fresh empty bean, so the lid check below filters them
            // out.
            desBean = getFatherCategoryByChildId(strNames[i]);
            if (desBean != null && desBean.lid != null) {
                String lname = desBean.lname;
                subLids.add(strNames[i]);
                subLnames.add(getCategoryName(strNames[i]));
                // Each parent name is recorded once, in order of first appearance, and lids stays
                // index-aligned with lnames.
                if (lnames.indexOf(lname) == -1) {
                    lnames.add(lname);
                    lids.add(getFatherCategoryByChildId(strNames[i]).lid);
                }
            }
        }
        // For each parent in first-seen order, every collected child whose parent lid matches is
        // appended. This makes the output grouped by parent even when the input interleaves them.
        for (int j = 0; j < lids.size(); j++) {
            String lid = lids.get(j);
            for (int i = 0; i < subLnames.size(); i++) {
                if (TextUtils.equals(getFatherCategoryByChildId(subLids.get(i)).lid, lid)) {
                    if (resultStr.isEmpty()) {
                        resultStr = lnames.get(j) + " | " + subLnames.get(i);
                    } else if (!TextUtils.isEmpty(lnames.get(j))) {
                        // This is a substring test on the text built so far: when the parent's
                        // name is already present, only the child name is added after a space.
                        // Otherwise a new "；Parent | Child" segment starts.
                        if (resultStr.contains(lnames.get(j))) {
                            if (!TextUtils.isEmpty(subLnames.get(i))) {
                                resultStr += " " + subLnames.get(i);
                            }
                        } else {
                            resultStr += "；" + lnames.get(j) + " | " + subLnames.get(i);
                        }
                    }
                }
            }
        }
        // Results longer than 20 characters are cut to their first 19 plus "..."; a 25-character
        // result becomes 22 characters.
        if (resultStr != null && resultStr.length() > 20) {
            resultStr = resultStr.substring(0, 19) + "...";
        }
        // A result that is exactly the text "null" is replaced by the general "综合类" label.
        if (resultStr.equals("null")) return "综合类";
        return resultStr;
    }


    public static List<CateV2Bean> getBigCateList() {
        return bigCategoryBeans;
    }

    /**
     * Resolves parent or child ids through categoryMaps. "A0999" always maps to the general label,
     * and unknown ids return null. A null id throws NullPointerException.
     */
    public static String getCategoryName(String id) {
        Preconditions.checkNotNull(id);
        if (categoryMaps == null) {
            return id;
        }
        if (id.equals("A0999")) {
            return "综合类";
        }
        return categoryMaps.get(id);
    }

    /**
     * Returns the child list of the parent with this id. The id must be a known parent, because
     * the bean is dereferenced without a check.
     */
    public static List<CateV2Bean.DescBean.HobbiesBean> getChildCategoryByFatherId(String id) {
        // 需要返回的小分类
        List<CateV2Bean.DescBean.HobbiesBean> list;
        Preconditions.checkNotNull(id);
        // hob定义大分类
        CateV2Bean.DescBean hob = getFatherCategoryById(id);
        list = hob.hobbies;
        return list;
    }

    @Nullable
    public static CateV2Bean.DescBean.HobbiesBean getChildCategoryById(String id) {
        Preconditions.checkNotNull(id);
        if (subCategoryMaps == null) {
            return null;
        }
        return subCategoryMaps.get(id);
    }



    /**
     * Never returns null: ids not in subCategoryMaps yield a new empty bean. A known child
     * resolves through its flid to the parent, which is null if that flid has no parent entry.
     */
    public static CateV2Bean.DescBean getFatherCategoryByChildId(String id) {
        Preconditions.checkNotNull(id);
        CateV2Bean.DescBean hobbiesBean = new CateV2Bean.DescBean();
        if(subCategoryMaps.containsKey(id)){
         CateV2Bean.DescBean.HobbiesBean sub = getChildCategoryById(id);
            hobbiesBean =getFatherCategoryById(sub.flid);
        }
        return hobbiesBean;
    }

    @Nullable
    public static CateV2Bean.DescBean getFatherCategoryById(String id) {
        Preconditions.checkNotNull(id);
        if(fatCategoryMaps == null) {
            return null;
        }
        return fatCategoryMaps.get(id);
    }

    /**
     * Reads a text asset line by line and joins the lines without separators, which is enough for
     * JSON. Any exception is printed and yields null, and the reader is closed on every path.
     */
    public static String getJsonFromAssets(String fileName) {
        Preconditions.checkNotNull(fileName);
        BufferedReader bufReader = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(
                    PreferenceUtil.context.getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder Result = new StringBuilder();
            while ((line = bufReader.readLine()) != null)
                Result.append(line);
            return Result.toString();
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * 获取带/分割的类别名称
     */
    public static String getOtypeWithLine(@Nullable String otypes) {
        if (TextUtils.isEmpty(otypes)) {
            return "";
        } else {
            String[] types = otypes.split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < types.length; i++) {
                if (TextUtils.isEmpty(getCategoryName(types[i]))) {
                    continue;
                }
                if (TextUtils.isEmpty(sb.toString())) {
                    sb.append(getCategoryName(types[i]));
                } else {
                    sb.append("/").append(getCategoryName(types[i]));
                }
            }
            if (TextUtils.isEmpty(sb.toString())) {
                return "暂无机构标签";
            } else {
                return sb.toString();
            }
        }
    }

    /**
     * 获取带空格的类别名称
     */
    public static String getOtypeWithSpace(@Nullable String otypes) {
        if (TextUtils.isEmpty(otypes)) {
            return "";
        } else {
            String[] types = otypes.split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < types.length; i++) {
                if (TextUtils.isEmpty(sb.toString())) {
                    if (!TextUtils.isEmpty(getCategoryName(types[i]))) {
                        sb.append(getCategoryName(types[i]));
                    }
                } else {
                    if (!TextUtils.isEmpty(getCategoryName(types[i]))) {
                        sb.append(" ").append(getCategoryName(types[i]));
                    }
                }
            }
            if (TextUtils.isEmpty(sb.toString())) {
                return "暂无机构标签";
            } else {
                return sb.toString();
            }
        }
    }


}
