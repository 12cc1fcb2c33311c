/*
 * Event carrying an int array of ids. The array reference is stored and returned as is, so a
 * change made on either side is seen on the other.
 */
package com.brarerio.android.vgbox.event;

import java.util.Arrays;

/*
某个Fragment下的事件，需要给Fragment一个唯一的ID
 */
public class FragmentEvent extends BaseEvent {

    private int[] Ids;


    public FragmentEvent(int[] ids) {
        Ids = ids;
    }

    public int[] getIds() {
        return Ids;
    }

    /**
     * Replaces BaseEvent's format, printing the ids but not eventInfo.
     */
    @Override
    public String toString() {
        return "FragmentEvent{" +
                "Ids=" + Arrays.toString(Ids) +
                '}';
    }

}
