/*
 * Serializable pair of id and name strings, with no logic.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

//添加学生时--自定义字段保存学生姓名id type   学生、老师
public class CustomAddStuBean implements Serializable {
    public String id;
    public String name;
}
