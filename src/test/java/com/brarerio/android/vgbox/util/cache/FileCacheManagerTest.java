/*
 * Writes a list of Item beans under the key "items" through the FileCacheManager singleton, then
 * reads it back with Item.class as the element type. It checks that both the order and the field
 * values survive the round trip.
 */
package com.brarerio.android.vgbox.util.cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The file cache under the app's cache folder. */
@RunWith(RobolectricTestRunner.class)
public class FileCacheManagerTest {

    /**
     * A minimal bean with one field, stored and read back by the cache.
     */
    static class Item {
        String name;

        Item(String name) {
            this.name = name;
        }
    }

    @Test
    public void aCachedListOfBeansIsReadBackAsBeans() {
        FileCacheManager cache = FileCacheManager.getInstance(RuntimeEnvironment.getApplication());
        cache.cacheFile("items", Arrays.asList(new Item("美术一班"), new Item("书法班")));

        List<Item> items = cache.getCacheList("items", Item.class);

        // The second element keeps both its position and its name.
        assertEquals("书法班", items.get(1).name);
    }
}
