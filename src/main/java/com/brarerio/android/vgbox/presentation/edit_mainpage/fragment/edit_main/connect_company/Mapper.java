/*
 * Single-method contract that turns a value of type B into M.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_company;

public interface Mapper<B,M> {
    M transform(B bean);
}
