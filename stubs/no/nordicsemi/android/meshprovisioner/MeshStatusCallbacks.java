// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.transport.ControlMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * Events of the messages exchanged with the nodes: dst is the address a message went to, src the
 * one it came from.
 */
public interface MeshStatusCallbacks {

    void onTransactionFailed(final int dst, final boolean hasIncompleteTimerExpired);

    void onUnknownPduReceived(final int src, final byte[] accessPayload);

    void onBlockAcknowledgementProcessed(final int dst, @NonNull final ControlMessage message);

    void onBlockAcknowledgementReceived(final int src, @NonNull final ControlMessage message);

    void onMeshMessageProcessed(final int dst, @NonNull final MeshMessage meshMessage);

    void onMeshMessageReceived(final int src, @NonNull final MeshMessage meshMessage);

    void onMessageDecryptionFailed(final String meshLayer, final String errorMessage);
}
