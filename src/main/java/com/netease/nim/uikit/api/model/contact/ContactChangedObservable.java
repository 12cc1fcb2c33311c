package com.netease.nim.uikit.api.model.contact;

import com.brarerio.android.im.api.contact.ContactChangedObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the observers of changes to friends and to the black list.
 */
public class ContactChangedObservable {

    private final List<ContactChangedObserver> observers = new ArrayList<>();

    public synchronized void registerObserver(ContactChangedObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }
}
