/*
 * Looks up one listed company id and one id absent from the table; the absent id is expected to
 * come back as the fallback text with the id in hex without leading zeros, so 0x0789 gives
 * Unknown(0x789).
 */
package com.ralmetro.ble.gr.toolbox.common.sig;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyIdentifiersTest {

    @Test
    public void knownAndUnknownIds() {
        assertEquals("KHN Solutions Inc", CompanyIdentifiers.get(0x09A8));
        // 0x0789 is a gap in the table
        assertEquals("Unknown(0x789)", CompanyIdentifiers.get(0x0789));
    }
}
