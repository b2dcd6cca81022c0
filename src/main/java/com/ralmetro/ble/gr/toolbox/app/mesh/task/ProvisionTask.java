/*
 * Runs mesh provisioning of one unprovisioned device over a GATT bearer and hands the resulting
 * node out as a SelectedTarget. doWork checks the bearer, builds a sub-event of the bearer's
 * connection-state changes, asks the mesh API to identify the device and registers a status
 * callback with the shared registry from SingletonMgr. From then on the callback does the work: it
 * turns each provisioning state into a progress number, starts provisioning once capabilities
 * arrive, and ends the task on failure or completion. onCleanup undoes both registrations.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task;

import com.ralmetro.ble.gr.toolbox.app.mesh.IGattBearer;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.param.ProvisionTargetDevice;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.param.SelectedTarget;
import com.ralmetro.ble.libcomx.event.Event;
import com.ralmetro.ble.libcomx.event.IEventListener;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libcomx.task.TaskOutput;
import com.ralmetro.ble.libcomx.task.TaskParameter;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.MeshProvisioningStatusCallbacks;
import no.nordicsemi.android.meshprovisioner.provisionerstates.ProvisioningState;
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

public class ProvisionTask extends Task {
	@TaskParameter
	private IGattBearer gattBearer;
	@TaskParameter
	private MeshManagerApi meshManagerApi;
	@TaskParameter
	private ProvisionTargetDevice targetDevice;

	/**
	 * Filled only in onProvisioningCompleted, and set as output before the task is finished.
	 */
	@TaskOutput
	private SelectedTarget selectedTarget;

	/**
	 * Created in doWork; it stays null if doWork fails its first check, which is why onCleanup
	 * tests it.
	 */
	private Event<IGattBearer.ConnState> subScope;
	private MeshProvisioningStatusCallbacks provisioningStatusCallback = new MeshProvisioningStatusCallbacks() {
		@Override
		public void onProvisioningStateChanged(UnprovisionedMeshNode meshNode, ProvisioningState.States state, byte[] data) {
			// Each state report first confirms the link; a bearer that is no longer valid ends the
			// task with an error, and no progress is published.
			if (gattBearer != null && !gattBearer.isGattBearerValid()) {
				finishedWithError("Connection is interrupted.");
				return;
			}

			// Any state not named in the switch publishes 0.
			int process = 0;
			switch (state) {
				case PROVISIONING_INVITE:
					process = 10;
					break;
				case PROVISIONING_CAPABILITIES:
					boolean isReadyForProvisioning = false;
					MeshNetwork network = meshManagerApi.getMeshNetwork();
					if (network != null) {
						// Asks for the next free unicast address covering as many elements as the
						// device reported, for the selected provisioner; a result of 0 or less
						// means none is free.
						final int unicastAddress = network.nextAvailableUnicastAddress(meshNode.getNumberOfElements(), network.getSelectedProvisioner());
						if (unicastAddress > 0) {
							meshNode.setNodeName(targetDevice.getName());
							// The address is stored on the network before startProvisioning, the
							// call that continues the exchange with this node.
							network.setUnicastAddress(unicastAddress);
							isReadyForProvisioning = true;
							meshManagerApi.startProvisioning(meshNode);
						}
					}
					// 15 is set before the check but is only published on success; on failure the
					// method returns before publishProgress.
					process = 15;
					if (!isReadyForProvisioning) {
						finishedWithError("No Available Unicast Address");
						return;
					}
					break;
				case PROVISIONING_START:
					process = 20;
					break;
				case PROVISIONING_PUBLIC_KEY_SENT:
					process = 30;
					break;
				case PROVISIONING_PUBLIC_KEY_RECEIVED:
					process = 31;
					break;
				case PROVISIONING_AUTHENTICATION_INPUT_OOB_WAITING:
					process = 32;
					break;
				case PROVISIONING_AUTHENTICATION_OUTPUT_OOB_WAITING:
					process = 33;
					break;
				case PROVISIONING_AUTHENTICATION_STATIC_OOB_WAITING:
					process = 34;
					break;
				case PROVISIONING_AUTHENTICATION_INPUT_ENTERED:
					process = 35;
					break;
				case PROVISIONING_INPUT_COMPLETE:
					process = 36;
					break;
				case PROVISIONING_CONFIRMATION_SENT:
					process = 40;
					break;
				case PROVISIONING_CONFIRMATION_RECEIVED:
					process = 45;
					break;
				case PROVISIONING_RANDOM_SENT:
					process = 50;
					break;
				case PROVISIONING_RANDOM_RECEIVED:
					process = 55;
					break;
				case PROVISIONING_DATA_SENT:
					process = 60;
					// Only after provisioning data is sent does connStateListener start receiving
					// the bearer's connection states; subScope is not null here because doWork
					// creates it before registering this callback.
					subScope.register(connStateListener);
					break;
				case PROVISIONING_COMPLETE:
					process = 65;
					break;
				case PROVISIONING_FAILED:
					// A failed state ends the task with the state's name as the message.
					finishedWithError(state.toString());
					return;
				case COMPOSITION_DATA_GET_SENT:
					process = 70;
					break;
				case COMPOSITION_DATA_STATUS_RECEIVED:
					process = 75;
					break;
				case SENDING_DEFAULT_TTL_GET:
					process = 80;
					break;
				case DEFAULT_TTL_STATUS_RECEIVED:
					process = 81;
					break;
				case SENDING_APP_KEY_ADD:
					process = 82;
					break;
				case APP_KEY_STATUS_RECEIVED:
					process = 83;
					break;
				case SENDING_NETWORK_TRANSMIT_SET:
					process = 84;
					break;
				case NETWORK_TRANSMIT_STATUS_RECEIVED:
					process = 85;
					break;
				case SENDING_BLOCK_ACKNOWLEDGEMENT:
					process = 86;
					break;
				case BLOCK_ACKNOWLEDGEMENT_RECEIVED:
					// Receiving the block acknowledgement is the step reported as 100.
					process = 100;
					break;
			}
			publishProgress(process);
		}

		@Override
		public void onProvisioningFailed(UnprovisionedMeshNode meshNode, ProvisioningState.States state, byte[] data) {
			finishedWithError(state.toString());
		}

		@Override
		public void onProvisioningCompleted(ProvisionedMeshNode meshNode, ProvisioningState.States state, byte[] data) {
			// Saving the selected Provisioned Node
			selectedTarget = new SelectedTarget();
			selectedTarget.setNode(meshNode);
			setOutputParameter(selectedTarget);
			// finishedWithDone is posted to the task executor instead of being called inside the
			// callback, after the output is set.
			getExecutor().execute(() -> finishedWithDone());
		}
	};

	@Override
	protected int doWork() {
		// With no valid bearer the task fails at once and returns 0, so no callback is registered.
		if (!gattBearer.isGattBearerValid()) {
			finishedWithError("No connection.");
			return 0;
		}
		// The sub-event is built and given the task executor before the status callback is
		// registered, so every callback can use subScope.
		subScope = gattBearer.evtStateChanged().subEvent();
		subScope.setExecutor(getExecutor());

		// identifyNode begins the exchange; all later progress arrives through the callback
		// registered next.
		meshManagerApi.identifyNode(targetDevice.getDeviceUuid(), targetDevice.getAttentionTimer());
		SingletonMgr.getProvisioningStatusCallback().register(provisioningStatusCallback);
		// 20000 goes back to the Task base here, against 0 on the error paths.
		return 20000;
	}

	@Override
	protected void onCleanup() {
		super.onCleanup();
		// Both registrations made during the task are undone here, so a finished task receives no
		// more status reports.
		SingletonMgr.getProvisioningStatusCallback().unregister(provisioningStatusCallback);
		if (subScope != null) {
			subScope.clear();
		}
	}

	/**
	 * Active only after PROVISIONING_DATA_SENT; connecting, connected and ready each refresh the
	 * task timeout, and any other state is ignored.
	 */
	private IEventListener<IGattBearer.ConnState> connStateListener = (src, type, param) -> {
		switch (param) {
			case CONN_STATE_CONNECTING:
			case CONN_STATE_CONNECTED:
			case CONN_STATE_READY:
				refreshTaskTimeout();
				break;
		}
	};

}
