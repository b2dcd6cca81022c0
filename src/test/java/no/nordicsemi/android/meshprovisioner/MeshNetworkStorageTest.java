/*
 * Tests, under Robolectric, that a mesh network created by one MeshManagerApi is stored and loaded
 * back by the next one, that a node keeps its fields through both a database reload and a Parcel
 * round trip, and how unicast addresses are allocated and nodes deleted. Each test gets its
 * networks from start(), which builds a new MeshManagerApi on the shared application and records
 * the network so closeDatabases() can close its database afterwards; a second start() therefore
 * reads what the first one wrote. Node fixtures come from node(), and assertSameNode() checks a
 * node against the one it was built from, field by field.
 */
package no.nordicsemi.android.meshprovisioner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.NetworkTransmitSettings;
import no.nordicsemi.android.meshprovisioner.utils.RelaySettings;

@RunWith(RobolectricTestRunner.class)
public class MeshNetworkStorageTest {

    /**
     * One application serves every start() in a test, which is how a later start() loads what an
     * earlier one stored.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every network handed out by start(), in order, so each database handle can be closed once
     * the test ends.
     */
    private final List<MeshNetwork> started = new ArrayList<>();

    /**
     * Runs after every test and closes each started network's database, so no open handle is
     * carried into the next test.
     */
    @After
    public void closeDatabases() {
        for (MeshNetwork network : started) {
            network.mMeshNetworkDb.close();
        }
    }

    /**
     * Each call builds a fresh MeshManagerApi; in a test the first call creates and stores a
     * network, and later calls load that stored network.
     */
    private MeshNetwork start() {
        final MeshNetwork network = new MeshManagerApi(app).getMeshNetwork();
        started.add(network);
        return network;
    }

    @Test
    public void firstStartStoresNetworkThatNextStartLoads() {
        final MeshNetwork created = start();
        // The second start() must load, not create, so the UUIDs and key bytes below match.
        final MeshNetwork loaded = start();

        assertEquals(created.getMeshUUID(), loaded.getMeshUUID());
        assertEquals(1, loaded.getNetKeys().size());
        assertArrayEquals(created.getNetKey(0).getKey(), loaded.getNetKey(0).getKey());
        // The default application key is 16 bytes long and is bound to net key index 0.
        assertEquals(16, loaded.getAppKey(0).getKey().length);
        assertArrayEquals(created.getAppKey(0).getKey(), loaded.getAppKey(0).getKey());
        assertEquals(0, loaded.getAppKey(0).getBoundNetKeyIndex());
        final Provisioner provisioner = loaded.getSelectedProvisioner();
        assertEquals(created.getSelectedProvisioner().getProvisionerUuid(), provisioner.getProvisionerUuid());
        // The default provisioner sits at unicast 0x0001, its unicast range ends at 0x7FFF, its
        // group range starts at 0xC000, and it has exactly one scene range.
        assertEquals(Integer.valueOf(0x0001), provisioner.getProvisionerAddress());
        assertEquals(0x7FFF, provisioner.getAllocatedUnicastRanges().get(0).getHigh());
        assertEquals(0xC000, provisioner.getAllocatedGroupRanges().get(0).getLow());
        assertEquals(1, provisioner.getAllocatedSceneRanges().size());
    }

    @Test
    public void nodeSurvivesReloadAndParcelFieldForField() {
        final MeshNetwork network = start();
        // Two elements at 0x0002 and 0x0003: the first holds model 0x0001 and the second model
        // 0x1307.
        final ProvisionedMeshNode node = node("node-1", 0x0002, 2);
        // Ties the node to this network's UUID before inserting, as NodeStore also does.
        node.setMeshUuid(network.getMeshUUID());
        // Set straight on the field; assertSameNode() compares it the same way.
        node.mTimeStampInMillis = 1234L;
        node.setNodeName("Lamp");
        node.setTtl(7);
        node.setSecureNetworkBeaconSupported(false);
        node.setBlackListed(true);
        node.setSecurity(1);
        node.setConfigured(true);
        node.setIvIndex(9);
        node.setDeviceKey(new byte[]{1, 2, 3});
        node.setSequenceNumber(42);
        node.setCompanyIdentifier(0x0059);
        node.setVersionIdentifier(0x0100);
        node.setCrpl(10);
        node.setAddedNetKeys(Collections.singletonList(new NodeKey(0)));
        node.setAddedAppKeys(Arrays.asList(new NodeKey(0), new NodeKey(3)));
        // Element 0x0003 is the second element and so holds model 0x1307; binding app key index 3
        // there matches the added app key 3.
        node.getElements().get(0x0003).getMeshModels().get(0x1307).getBoundAppKeyIndexes().add(3);
        // The values on these three lines are repeated as literals in assertSameNode(), which
        // checks the actual node against them rather than against the expected node, so change
        // both places together.
        node.setNetworkTransmitSettings(new NetworkTransmitSettings(2, 5));
        node.setRelaySettings(new RelaySettings(1, 3, 4));
        node.setNodeFeatures(new Features(2, 2, 1, 0));
        // Inserted straight through the DAO, leaving the network's own node list untouched; only
        // the next start() can show it.
        network.mMeshNetworkDb.provisionedMeshNodeDao().insert(node);

        // The freshly loaded network holds this node as its first node.
        assertSameNode(node, start().getNodes().get(0));

        final Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(node, 0);
        // The parcel must be rewound to position 0 before reading, or the read starts after the
        // written data.
        parcel.setDataPosition(0);
        assertSameNode(node, parcel.readParcelable(ProvisionedMeshNode.class.getClassLoader()));
        parcel.recycle();
    }

    @Test
    public void nextAvailableUnicastAddressSkipsUsedAddressesAndIsMinusOneWhenFull() {
        final MeshNetwork network = start();
        // Three elements occupy 0x0002, 0x0003 and 0x0004.
        network.getNodes().add(node("three-elements", 0x0002, 3));
        // A node with no elements still holds its unicast address 0x0007.
        network.getNodes().add(node("not-composed", 0x0007, 0));
        final Provisioner provisioner = network.getSelectedProvisioner();

        // One element: 0x0001 is the provisioner and 0x0002 to 0x0004 are taken, so 0x0005 is the
        // first free address.
        assertEquals(0x0005, network.nextAvailableUnicastAddress(1, provisioner));
        // Three elements starting at 0x0005 would need 0x0005 to 0x0007, and 0x0007 is taken even
        // by an element-less node, so the block starts at 0x0008.
        assertEquals(0x0008, network.nextAvailableUnicastAddress(3, provisioner));

        // A provisioner whose only unicast range is 0x0002 to 0x0006, with no group or scene
        // ranges.
        final Provisioner small = new Provisioner("small", Collections.singletonList(new Range(0x0002, 0x0006)),
                Collections.emptyList(), Collections.emptyList(), network.getMeshUUID());
        // Two elements fit at 0x0005 and 0x0006, which ends exactly at the range's upper bound.
        assertEquals(0x0005, network.nextAvailableUnicastAddress(2, small));
        // Three elements from 0x0005 would reach 0x0007, past 0x0006, so -1 signals that no block
        // fits.
        assertEquals(-1, network.nextAvailableUnicastAddress(3, small));
    }

    @Test
    public void deleteNodeRemovesNodeFromNetworkAndTable() {
        final MeshNetwork stored = start();
        final ProvisionedMeshNode node = node("node-1", 0x0002, 1);
        node.setMeshUuid(stored.getMeshUUID());
        stored.mMeshNetworkDb.provisionedMeshNodeDao().insert(node);
        // A fresh start() loads the stored node, so the deletion below acts on a loaded network.
        final MeshNetwork network = start();

        assertTrue(network.deleteNode(network.getNode(0x0002)));
        assertTrue(network.getNodes().isEmpty());
        // Deleting again with the original object returns false because the network no longer
        // holds a matching node.
        assertFalse(network.deleteNode(node));
        // Another start() loads no nodes, which shows the row was removed from the table as well.
        assertTrue(start().getNodes().isEmpty());
    }

    /**
     * A node whose first element holds the Configuration Client model and the others a Light HSL
     * Server model.
     */
    private static ProvisionedMeshNode node(final String uuid, final int address, final int elementCount) {
        final ProvisionedMeshNode node = new ProvisionedMeshNode();
        node.setUuid(uuid);
        node.setUnicastAddress(address);
        for (int i = 0; i < elementCount; i++) {
            final Map<Integer, MeshModel> models = new LinkedHashMap<>();
            // Model 0x0001 for element 0 and 0x1307 for every other element; an elementCount of 0
            // leaves the node without elements.
            final MeshModel model = MeshModel.of(i == 0 ? 0x0001 : 0x1307);
            models.put(model.getModelId(), model);
            // Elements are keyed by consecutive addresses from the node's unicast address, e.g.
            // 0x0002 with count 3 gives 0x0002, 0x0003 and 0x0004.
            node.getElements().put(address + i, new Element(address + i, "Element " + i, models));
        }
        return node;
    }

    /**
     * Compares the scalar fields, device key, key indexes, elements and models against expected,
     * but the transmit, relay and feature settings only against the literals set in
     * nodeSurvivesReloadAndParcelFieldForField.
     */
    private static void assertSameNode(final ProvisionedMeshNode expected, final ProvisionedMeshNode actual) {
        assertEquals(expected.mTimeStampInMillis, actual.mTimeStampInMillis);
        // Packing the scalars into two lists gives a single assertion whose failure message shows
        // every field side by side.
        assertEquals(Arrays.asList(expected.getUuid(), expected.getMeshUuid(), expected.getNodeName(), expected.getTtl(),
                        expected.isBlackListed(), expected.isSecureNetworkBeaconSupported(), expected.getSecurity(),
                        expected.getUnicastAddress(), expected.isConfigured(), expected.getIvIndex(),
                        expected.getSequenceNumber(), expected.getCompanyIdentifier(), expected.getProductIdentifier(),
                        expected.getVersionIdentifier(), expected.getCrpl()),
                Arrays.asList(actual.getUuid(), actual.getMeshUuid(), actual.getNodeName(), actual.getTtl(),
                        actual.isBlackListed(), actual.isSecureNetworkBeaconSupported(), actual.getSecurity(),
                        actual.getUnicastAddress(), actual.isConfigured(), actual.getIvIndex(),
                        actual.getSequenceNumber(), actual.getCompanyIdentifier(), actual.getProductIdentifier(),
                        actual.getVersionIdentifier(), actual.getCrpl()));
        assertArrayEquals(expected.getDeviceKey(), actual.getDeviceKey());
        // Added keys are compared only by their indexes, joined into strings by indexes().
        assertEquals(indexes(expected.getAddedNetKeys()), indexes(actual.getAddedNetKeys()));
        assertEquals(indexes(expected.getAddedAppKeys()), indexes(actual.getAddedAppKeys()));
        // Copying the key sets into lists makes their iteration order part of the check, so
        // element addresses must also come back in the same order.
        assertEquals(new ArrayList<>(expected.getElements().keySet()), new ArrayList<>(actual.getElements().keySet()));
        for (Element element : expected.getElements().values()) {
            final Element other = actual.getElements().get(element.getElementAddress());
            assertEquals(element.getName(), other.getName());
            assertEquals(element.getMeshModels().keySet(), other.getMeshModels().keySet());
            for (MeshModel model : element.getMeshModels().values()) {
                final MeshModel otherModel = other.getMeshModels().get(model.getModelId());
                // The model's class must match, so loading has to rebuild the same MeshModel
                // subclass for each model id.
                assertEquals(model.getClass(), otherModel.getClass());
                assertEquals(model.getBoundAppKeyIndexes(), otherModel.getBoundAppKeyIndexes());
            }
        }
        final NetworkTransmitSettings transmit = actual.getNetworkTransmitSettings();
        assertEquals(Arrays.asList(2, 5), Arrays.asList(transmit.getNetworkTransmitCount(), transmit.getNetworkIntervalSteps()));
        final RelaySettings relay = actual.getRelaySettings();
        assertEquals(Arrays.asList(1, 3, 4), Arrays.asList(relay.getRelayState(), relay.getRelayTransmitCount(), relay.getRelayIntervalSteps()));
        final Features features = actual.getNodeFeatures();
        assertEquals(Arrays.asList(2, 2, 1, 0), Arrays.asList(features.getFriend(), features.getLowPower(), features.getProxy(), features.getRelay()));
    }

    /**
     * Joins each key's index with a trailing comma, e.g. indexes 0 and 3 give "0,3," and an empty
     * list gives "".
     */
    private static String indexes(final List<NodeKey> keys) {
        final StringBuilder builder = new StringBuilder();
        for (NodeKey key : keys) {
            builder.append(key.getIndex()).append(',');
        }
        return builder.toString();
    }
}
