package no.nordicsemi.android.meshprovisioner.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.Features;
import no.nordicsemi.android.meshprovisioner.NetworkKey;
import no.nordicsemi.android.meshprovisioner.models.LightHslServer;

public class ConfigMessagesTest {

    @Test
    public void appKeyAddPacksBothKeyIndexesIntoThreeBytes() {
        final byte[] key = new byte[16];
        Arrays.fill(key, (byte) 0xAA);
        final ConfigAppKeyAdd add = new ConfigAppKeyAdd(new NetworkKey(0x123, new byte[16]), new ApplicationKey(0x456, key));

        assertEquals(0x00, add.getOpCode());
        assertArrayEquals(new byte[]{0x23, 0x61, 0x45}, Arrays.copyOf(add.getParameters(), 3));
        assertArrayEquals(key, Arrays.copyOfRange(add.getParameters(), 3, 19));
    }

    @Test
    public void modelMessagesPackTheirFieldsWithTwoOrFourByteModelIds() {
        final ConfigModelPublicationSet publication = new ConfigModelPublicationSet(0x0102, 0xC003, 0x456, true,
                5, 0x05, 1, 3, 2, 0x00590001);
        assertEquals(0x03, publication.getOpCode());
        assertArrayEquals(new byte[]{0x02, 0x01, 0x03, (byte) 0xC0, 0x56, 0x14, 0x05, 0x45, 0x13, 0x59, 0x00, 0x01, 0x00},
                publication.getParameters());

        final ConfigModelAppBind bind = new ConfigModelAppBind(0x0102, 0x1307, 0x003);
        assertArrayEquals(new byte[]{0x02, 0x01, 0x03, 0x00, 0x07, 0x13}, bind.getParameters());

        assertArrayEquals(new byte[]{(byte) 0x52}, new ConfigNetworkTransmitSet(2, 10).getParameters());
    }

    @Test
    public void statusCodeNamesFailuresAndFallsBackForUnknownCodes() {
        assertTrue(new ConfigModelAppStatus(new byte[]{0x00, 0x02, 0x01, 0x03, 0x00, 0x07, 0x13}).isSuccessful());

        final ConfigModelSubscriptionStatus failed = new ConfigModelSubscriptionStatus(new byte[]{0x11, 0x02, 0x01, 0x03, (byte) 0xC0, 0x07, 0x13});
        assertFalse(failed.isSuccessful());
        assertEquals("Invalid Binding", failed.getStatusCodeName());
        assertEquals("Unknown Status Code 0x12", new ConfigAppKeyStatus(new byte[]{0x12, 0, 0, 0}).getStatusCodeName());
    }

    @Test
    public void compositionDataDecodesIntoElementsAndModels() {
        final ConfigCompositionDataStatus status = new ConfigCompositionDataStatus(new byte[]{
                0x00,                                   // page 0
                0x59, 0x00, 0x34, 0x12, 0x01, 0x00,     // CID, PID, VID
                0x0A, 0x00, 0x03, 0x00,                 // CRPL, features: relay and proxy
                0x00, 0x00, 0x02, 0x00, 0x00, 0x00, 0x07, 0x13,     // element 0: two SIG models
                0x00, 0x00, 0x00, 0x01, 0x59, 0x00, 0x01, 0x00});   // element 1: one vendor model

        assertEquals(0x0059, status.getCompanyIdentifier());
        assertEquals(0x1234, status.getProductIdentifier());
        assertEquals(0x0001, status.getVersionIdentifier());
        assertEquals(10, status.getCrpl());
        final Features features = status.getFeatures();
        assertEquals(1, features.getRelay());
        assertEquals(1, features.getProxy());
        assertEquals(2, features.getFriend());
        assertEquals(2, features.getLowPower());

        final Map<Integer, Element> elements = status.getElements(0x0010);
        assertEquals(Arrays.asList(0x0010, 0x0011), Arrays.asList(elements.keySet().toArray()));
        assertEquals("Element: 0x0011", elements.get(0x0011).getName());
        assertEquals(Arrays.asList(0x0000, 0x1307), Arrays.asList(elements.get(0x0010).getMeshModels().keySet().toArray()));
        assertTrue(elements.get(0x0010).getMeshModels().get(0x1307) instanceof LightHslServer);
        assertEquals(0x00590001, elements.get(0x0011).getMeshModels().get(0x00590001).getModelId());
    }
}
