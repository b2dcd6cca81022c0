/*
 * Builds a row for every model on every node whose subscription list holds the group address from
 * the intent, reading them from the mesh network held by the view model. While building the rows,
 * it picks an application key from the first generic on/off server among them that has one bound.
 * The on and off buttons then send a Generic OnOff Set to the group address through the shared
 * mesh manager, but only when a proxy is connected and a key was found. Each send uses the next
 * transaction number.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.Group;
import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.GenericOnOffSet;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.GroupControlsViewModel;

/**
 * Controls the models subscribed to a group: lists them and switches the group's generic on/off
 * servers on and off.
 */
public class GroupControlsActivity extends AppCompatActivity implements Injectable {

    public static final String EXTRA_GROUP_ADDRESS = "EXTRA_GROUP_ADDRESS";

    /**
     * Model ID compared against each subscribed model to find a server whose bound key can be used
     * to address the group.
     */
    private static final int GENERIC_ON_OFF_SERVER = 0x1000;

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    private GroupControlsViewModel mViewModel;
    private Group mGroup;
    /**
     * The application key bound to a generic on/off server of the group, or null.
     */
    private ApplicationKey mAppKey;
    /**
     * Transaction number for the next Set; it starts at 0 and grows by one with each message
     * handed to the mesh manager.
     */
    private int mTid;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_controls);
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(GroupControlsViewModel.class);
        final MeshNetwork network = mViewModel.getNetworkLiveData().getMeshNetwork();
        // The address comes from the extra that GroupsFragment puts in; a missing extra reads as
        // 0.
        mGroup = network.getGroup(getIntent().getIntExtra(EXTRA_GROUP_ADDRESS, 0));
        setTitle(mGroup.getName());
        final ViewGroup models = findViewById(R.id.subscribed_models);
        for (ProvisionedMeshNode node : network.getNodes()) {
            for (Element element : node.getElements().values()) {
                for (MeshModel model : element.getMeshModels().values()) {
                    if (model.getSubscribedAddresses().contains(mGroup.getAddress())) {
                        final TextView row = (TextView) LayoutInflater.from(this).inflate(android.R.layout.simple_list_item_1, models, false);
                        row.setText(getString(R.string.group_model, node.getNodeName(), element.getElementAddress(), model.getModelId()));
                        models.addView(row);
                        // Only the first matching server found in node, element, model order sets
                        // the key, and of its bound key indexes only the first is used.
                        if (mAppKey == null && model.getModelId() == GENERIC_ON_OFF_SERVER && !model.getBoundAppKeyIndexes().isEmpty()) {
                            mAppKey = network.getAppKey(model.getBoundAppKeyIndexes().get(0));
                        }
                    }
                }
            }
        }
        findViewById(R.id.action_on).setOnClickListener(v -> switchOnOff(true));
        findViewById(R.id.action_off).setOnClickListener(v -> switchOnOff(false));
    }

    /**
     * Sends Generic OnOff Set to the group address.
     */
    private void switchOnOff(final boolean on) {
        // A LiveData value that is not yet set is null and counts as not connected.
        if (!Boolean.TRUE.equals(mViewModel.isConnectedToProxy().getValue())) {
            Toast.makeText(this, R.string.mesh_please_connect_proxy, Toast.LENGTH_SHORT).show();
        } else if (mAppKey == null) {
            Toast.makeText(this, R.string.error_no_app_keys_bound, Toast.LENGTH_SHORT).show();
        } else {
            SingletonMgr.getMeshManagerApi().createMeshPdu(mGroup.getAddress(), new GenericOnOffSet(mAppKey, on, mTid++));
        }
    }
}
