/*
 * Picks an element and a model of an already chosen mesh node and stores them back on the shared
 * SelectedTarget, finishing at once with done or an error. The element index and model ID come
 * from the setters and are 0 if never set. doWork checks each step of the node, element and model
 * lookup and returns 0 on every path.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task;

import com.ralmetro.ble.gr.toolbox.app.mesh.task.param.SelectedTarget;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libcomx.task.TaskParameter;
import com.ralmetro.ble.libcomx.util.HexStringBuilder;

import java.util.Map;

import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class SwitchSelectionTask extends Task {
	@TaskParameter
	protected SelectedTarget target;
	private int elementIdx;
	private int modelId;

	public void setElementIdx(int elementIdx) {
		this.elementIdx = elementIdx;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	@Override
	protected int doWork() {
		ProvisionedMeshNode node = target.getNode();
		if (node == null) {
			finishedWithError("Node is not specified.");
			return 0;
		}
		Map<Integer, Element> elements = node.getElements();
		int elementCnt = elements.size();
		if (elementCnt <= 0) {
			finishedWithError("No any element.");
			return 0;
		}
		int elementIdx = this.elementIdx;
		// Negative indexes count from the end: with 3 elements, -1 becomes 2 and -3 becomes 0; the
		// error below reports the adjusted index.
		if (elementIdx < 0) elementIdx += elementCnt;
		if (elementIdx < 0 || elementIdx >= elementCnt) {
			finishedWithError("No element at " + elementIdx);
			return 0;
		}
		// Elements are keyed by unicast address, counting up from the node's own: for a node at
		// 0x0010, index 2 is looked up at 0x0012.
		int elementAddr = node.getUnicastAddress() + elementIdx;
		Element element = elements.get(elementAddr);
		if (element == null) {
			finishedWithError(new HexStringBuilder(64).put("No element at 0x").put(elementAddr, 2).toString());
			return 0;
		}
		// The element's models are keyed by model ID.
		MeshModel model = element.getMeshModels().get(modelId);
		if (model == null) {
			// Vendor model IDs are printed with a wider hex field, 4 against 2.
			finishedWithError(new HexStringBuilder(64).put("No model with ID 0x").put(modelId, MeshParserUtils.isVendorModel(modelId) ? 4 : 2).toString());
			return 0;
		}
		target.setElement(element);
		target.setModel(model);
		finishedWithDone();
		return 0;
	}
}
