/*
 * Plain event, not a BaseEvent, carrying two floats, y and num, read back through getY and getnum.
 */
package com.brarerio.android.vgbox.event;

/**
 * 滑动listview事件
 */

public class Yevent{
    float y;
    float num;
    public Yevent(float y,float num){
        this.y=y;
        this.num=num;
    }
    public float getY(){
        return y;
    }
    public float getnum(){
        return num;
    }
}
