/*
 * Exposes to the model screens the repository's network, its proxy flag, the selected node,
 * element and model, and the last received message, plus a helper that shows a snackbar. The
 * selection is set elsewhere through the repository. When a message arrives, the repository looks
 * up the node, element and model again in the network and reposts them, so observers here get the
 * current objects.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

/**
 * View model of the screens that configure and control a model: the selected node, element and
 * model, and the messages the nodes send.
 */
public class ModelConfigurationViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    ModelConfigurationViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }

    public MeshNetworkLiveData getNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    public LiveData<Boolean> isConnectedToProxy() {
        return mNrfMeshRepository.isConnectedToProxy();
    }

    public LiveData<ProvisionedMeshNode> getSelectedMeshNode() {
        return mNrfMeshRepository.getSelectedMeshNode();
    }

    public LiveData<Element> getSelectedElement() {
        // Set with setValue when a model is chosen, but replaced with postValue after each
        // received message, so observers may see a new Element object for the same address.
        return mNrfMeshRepository.getSelectedElement();
    }

    public LiveData<MeshModel> getSelectedModel() {
        return mNrfMeshRepository.getSelectedModel();
    }

    public LiveData<MeshMessage> getMeshMessage() {
        return mNrfMeshRepository.getMeshMessage();
    }

    public void displaySnackBar(final Activity activity, final CoordinatorLayout container, final String message, final int duration) {
        // Snackbar work has to run on the UI thread, so the call is queued there; callers on a
        // callback thread can use it as well. The duration is passed to Snackbar as given.
        activity.runOnUiThread(() -> Snackbar.make(container, message, duration).show());
    }
}
