/*
 * Event carrying a list position, an isCollected flag and an optional infoType. It has the same
 * layout as AddPriseEvent, except that infoType is public here.
 */
package com.brarerio.android.vgbox.event;

/*
用于收藏取消收藏时候的事件
 */
public class CollectEvent extends BaseEvent{

    public int position ;
    public boolean isCollected ;
    public String infoType ;
    /**
     * Leaves infoType null, so getInfoType returns null for events built this way.
     */
    public CollectEvent(int position, boolean isCollected) {
        this.position = position;
        this.isCollected = isCollected;
    }

    public CollectEvent(int position, boolean isCollected, String infoType) {
        this.position = position;
        this.isCollected = isCollected;
        this.infoType = infoType;
    }

    public String getInfoType() {
        return infoType;
    }
}
