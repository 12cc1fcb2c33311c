/*
 * Event carrying a registration identity string, set by its only constructor; the three public
 * static fields hold the teacher, shop and person identity values.
 */
package com.brarerio.android.vgbox.event;

/**
 * <p>
 * 注册成功
 * <p>
 */
public class RegisterSuccessEvent extends BaseEvent{
    public static String INDENTITY_TEACHER = "teacher";
    public static String INDENTITY_SHOP = "shop";
    public static String INDENTITY_PERSON = "person";

    public String identity = "";

    public RegisterSuccessEvent(String identity) {
        this.identity = identity;
    }

}
