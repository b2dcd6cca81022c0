/*
 * Carries a chosen node, element and model between tasks: ProvisionTask sets the node as its
 * output, and SwitchSelectionTask fills in element and model from that node.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task.param;

import com.ralmetro.ble.libcomx.task.ITaskParameter;

import java.util.Map;

import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

public class SelectedTarget implements ITaskParameter {
	private ProvisionedMeshNode node;
	private Element element;
	private MeshModel model;

	public ProvisionedMeshNode getNode() {
		return node;
	}

	public void setNode(ProvisionedMeshNode node) {
		this.node = node;
	}

	/**
	 * Sets the node, then takes the element stored under the node's own unicast address and a
	 * model from it; when the node is null or has no elements, element and model keep their
	 * previous values.
	 */
	public void setAll(ProvisionedMeshNode node) {
		this.setNode(node);
		if (node != null) {
			Map<Integer, Element> elements = node.getElements();
			if (elements.size() > 0) {
				setElement(elements.get(node.getUnicastAddress()));
				if (getElement() != null) {
					Map<Integer, MeshModel> models = getElement().getMeshModels();
					if (models.size() > 0) {
						// get(0) is a key lookup, so this is the model with ID 0, or null if the
						// element has none.
						setModel(models.get(0));
					}
				}
			}
		}
	}

	public Element getElement() {
		return element;
	}

	public void setElement(Element element) {
		this.element = element;
	}

	public MeshModel getModel() {
		return model;
	}

	public void setModel(MeshModel model) {
		this.model = model;
	}
}
