/*
 * Loads the location tree twice through the shared LocationModelImpl instance and checks that a
 * district code still resolves to its name afterwards, as happens when a picker opens again.
 */
package com.brarerio.android.vgbox.domain.location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The location tree from the app's location.txt, as the location pickers load it each time they open. */
@RunWith(RobolectricTestRunner.class)
public class LocationModelImplTest {

    @Test
    public void loadingTheTreeAgainKeepsTheNamesOfTheCodes() throws Exception {
        // getInstance returns one shared model, so the second load runs over the tree the first
        // one built.
        ILocationModel model = LocationModelImpl.getInstance();
        // Each pass waits up to twenty seconds for the completion callback before starting the
        // next load.
        for (int i = 0; i < 2; i++) {
            CountDownLatch loaded = new CountDownLatch(1);
            model.initLocation(loaded::countDown);
            assertTrue(loaded.await(20, TimeUnit.SECONDS));
        }
        // The lookup is made after both loads, so it shows the reload kept the code-to-name
        // entries.
        assertEquals("东城区", model.getLocationNameByCode("110101"));
    }
}
