/*
 * Holds a retry count and a wait between attempts in milliseconds, defaulting to 3 and 2000;
 * neither the constructor nor the setters check the values.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task.param;

import com.ralmetro.ble.libcomx.task.ITaskParameter;

public class RetrySetting implements ITaskParameter {
	private int maxCount = 3;
	private int intervalMillis = 2000;

	public RetrySetting() {
	}

	public RetrySetting(int maxCount, int intervalMillis) {
		this.maxCount = maxCount;
		this.intervalMillis = intervalMillis;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public int getIntervalMillis() {
		return intervalMillis;
	}

	public void setIntervalMillis(int intervalMillis) {
		this.intervalMillis = intervalMillis;
	}
}
