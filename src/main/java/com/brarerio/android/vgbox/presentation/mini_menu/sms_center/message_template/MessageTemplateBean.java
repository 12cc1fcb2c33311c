/*
 * Plain holder for one template: a type code and its HTML preview text.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.message_template;

public class MessageTemplateBean {
    public String type;
    public String content;
}
