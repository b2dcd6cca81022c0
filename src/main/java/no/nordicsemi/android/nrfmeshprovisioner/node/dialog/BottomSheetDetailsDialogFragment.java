/*
 * Shows a node's details as text in a bottom sheet, reusing the activity_node_details layout and
 * the static describe method of NodeDetailsActivity. It gets a NodeDetailsViewModel through the
 * injected factory. Each time the selected node changes, it rewrites the text, passing describe
 * the network held by the same view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import javax.inject.Inject;

import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.node.NodeDetailsActivity;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NodeDetailsViewModel;

/**
 * Shows the selected node's details in a bottom sheet.
 */
public class BottomSheetDetailsDialogFragment extends BottomSheetDialogFragment implements Injectable {

    /**
     * Must be injected before onViewCreated runs, because the view model lookup there uses it.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_node_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView details = view.findViewById(R.id.node_details);
        // Scoped to this fragment, so the sheet gets its own view model instance rather than
        // sharing the activity's.
        final NodeDetailsViewModel viewModel = ViewModelProviders.of(this, mViewModelFactory).get(NodeDetailsViewModel.class);
        // Observing with the view's lifecycle owner removes the observer when the sheet's view is
        // destroyed. A null node leaves the last text on screen.
        viewModel.getSelectedMeshNode().observe(getViewLifecycleOwner(), node -> {
            if (node != null) {
                details.setText(NodeDetailsActivity.describe(requireContext(), viewModel.getNetworkLiveData().getMeshNetwork(), node));
            }
        });
    }
}
