/*
 * Holds the name, UUID and attention timer of a device to provision; ProvisionTask sends the UUID
 * and timer with identifyNode and gives the name to the new node.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task.param;

import com.ralmetro.ble.libcomx.task.ITaskParameter;

import java.util.UUID;

public class ProvisionTargetDevice implements ITaskParameter {
	private String name;
	private UUID deviceUuid;
	private int attentionTimer;

	public ProvisionTargetDevice() {
	}

	public ProvisionTargetDevice(String name, UUID deviceUuid, int attentionTimer) {
		this.name = name;
		this.deviceUuid = deviceUuid;
		this.attentionTimer = attentionTimer;
	}

	public UUID getDeviceUuid() {
		return deviceUuid;
	}

	public void setDeviceUuid(UUID deviceUuid) {
		this.deviceUuid = deviceUuid;
	}

	public int getAttentionTimer() {
		// A negative timer is clamped to 0 and stored, so later reads also return 0.
		if (attentionTimer < 0) attentionTimer = 0;
		return attentionTimer;
	}

	public void setAttentionTimer(int attentionTimer) {
		this.attentionTimer = attentionTimer;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
