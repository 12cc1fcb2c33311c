/*
 * Minimal contact contract: an id and a display name, implemented by IMGroup.
 */
package com.telvotra.imlib.contact;

/**
 * 联系人
 * 这里仅提供联系人基础的数据接口--没有过多的功能，目前仅预留出功能接口，供拓展对基础数据进行拓展，
 * So，这里目前是没有任何功能方法的
 *
 */
public interface IMContact {
    String getId();
    String getName();
}
