/*
 * Holds one contact's name, phone and id together with the values that place it in a
 * letter-indexed list: the index letter, a flag for the first entry of its letter group, and the
 * baseIndexTag and baseIndexPinyin strings. The last two accessors expose letter and first again
 * under a second pair of names, so setLetter and setFirst control what they return. Nothing
 * derives first from letter; each is set on its own, so the caller keeps them consistent.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class ContactsBean implements Serializable {
    public String name;
    public String phone;
    public boolean first;
    public String letter;
    public String baseIndexTag;
    public String baseIndexPinyin;
    public String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    /**
     * id has a setter but no getter, so it can be read only through the public field.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * The index letter this contact is grouped under.
     */
    public String getSuspensionTag() {
        return letter;
    }

    /**
     * The first contact of a letter group carries the group header.
     */
    public boolean isShowSuspension() {
        return first;
    }
}
