/*
 * Typed key-value preference contract; each read takes a default value, and writes store strings,
 * ints or booleans.
 */
package com.common.android.applib.components.preference;

public interface PreferenceComponent {

    String get(String key, String def);
    int get(String key,int def);
    boolean get(String key,boolean def);

    void put(String key,String value);

    void put(String key,int value);

    void put(String key,boolean value);
}
