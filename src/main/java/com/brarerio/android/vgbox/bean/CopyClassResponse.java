/*
 * Response that adds a single public claid string to ResponseData's fields.
 */
package com.brarerio.android.vgbox.bean;

public class CopyClassResponse extends ResponseData {

    /**
     * claid : 1542884611579
     */

    public String claid;

}
