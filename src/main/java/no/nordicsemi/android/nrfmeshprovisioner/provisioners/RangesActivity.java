/*
 * Merges the provisioner's unicast, group and scene ranges into one list. Both row taps and add
 * buttons go through showRangeDialog, which records the target list and the range being replaced
 * before showing the matching dialog. That dialog later calls addRange, which hands the recorded
 * pair and the new range to the view model. The pair is carried over configuration changes so a
 * dialog recreated after rotation still reaches the right list.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import no.nordicsemi.android.meshprovisioner.Provisioner;
import no.nordicsemi.android.meshprovisioner.Range;
import no.nordicsemi.android.nrfmeshprovisioner.adapter.TextItemAdapter;
import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.dialogs.DialogFragmentGroupRange;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.dialogs.DialogFragmentSceneRange;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.dialogs.DialogFragmentUnicastRange;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.RangesViewModel;

/**
 * The unicast, group and scene ranges of the selected provisioner: a tap changes one, the buttons
 * add one, and the resolve button takes out what other provisioners' ranges hold.
 */
public class RangesActivity extends AppCompatActivity implements Injectable, RangeListener {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    View mEmptyView;
    CoordinatorLayout container;
    ExtendedFloatingActionButton mFabResolve;

    private RangesViewModel mViewModel;
    /**
     * These hold the target list and the replaced range for the dialog on screen; mOldRange is
     * null when a range is being added.
     */
    private List<Range> mRanges;
    private Range mOldRange;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranges);
        ButterKnife.bind(this);
        setTitle(R.string.title_ranges);
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(RangesViewModel.class);
        // Restores the pair saved by onRetainCustomNonConfigurationInstance: index 0 is the list
        // and index 1 the old range, in the order written there. On a first launch this is null,
        // and both fields stay null until a dialog is opened.
        final Object[] retained = (Object[]) getLastCustomNonConfigurationInstance();
        if (retained != null) {
            mRanges = (List<Range>) retained[0];
            mOldRange = (Range) retained[1];
        }
        // Fetched once; the adapter, buttons and observer all read ranges from this same
        // provisioner object.
        final Provisioner provisioner = mViewModel.getProvisioner();

        final TextItemAdapter<Range> adapter = new TextItemAdapter<>(range -> getString(kind(range)),
                range -> getString(R.string.summary_range, range.getLow(), range.getHigh()), this::editRange);
        final RecyclerView recyclerView = findViewById(R.id.recycler_view_ranges);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.action_add_unicast_range).setOnClickListener(v ->
                showRangeDialog(provisioner.getAllocatedUnicastRanges(), null, DialogFragmentUnicastRange.newInstance(null)));
        findViewById(R.id.action_add_group_range).setOnClickListener(v ->
                showRangeDialog(provisioner.getAllocatedGroupRanges(), null, DialogFragmentGroupRange.newInstance(null)));
        findViewById(R.id.action_add_scene_range).setOnClickListener(v ->
                showRangeDialog(provisioner.getAllocatedSceneRanges(), null, DialogFragmentSceneRange.newInstance(null)));
        mFabResolve.setOnClickListener(v -> mViewModel.resolveOverlappingRanges());

        // The list is built in the order unicast, group, scene. The empty view replaces it when
        // all three are empty, and the resolve button shows only while the view model reports
        // overlaps.
        mViewModel.getNetworkLiveData().observe(this, liveData -> {
            final List<Range> ranges = new ArrayList<>(provisioner.getAllocatedUnicastRanges());
            ranges.addAll(provisioner.getAllocatedGroupRanges());
            ranges.addAll(provisioner.getAllocatedSceneRanges());
            adapter.setItems(ranges);
            mEmptyView.setVisibility(ranges.isEmpty() ? View.VISIBLE : View.GONE);
            mFabResolve.setVisibility(mViewModel.hasOverlappingRanges() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Returns a string resource used both as the row label and as the type tag in editRange.
     * Unicast is checked first, then group. A range found in neither list counts as scene, and a
     * range equal to entries in several lists takes the first match.
     */
    private int kind(final Range range) {
        final Provisioner provisioner = mViewModel.getProvisioner();
        return provisioner.getAllocatedUnicastRanges().contains(range) ? R.string.range_unicast
                : provisioner.getAllocatedGroupRanges().contains(range) ? R.string.range_group : R.string.range_scene;
    }

    private void editRange(final Range range) {
        final Provisioner provisioner = mViewModel.getProvisioner();
        final int kind = kind(range);
        if (kind == R.string.range_unicast) {
            showRangeDialog(provisioner.getAllocatedUnicastRanges(), range, DialogFragmentUnicastRange.newInstance(range));
        } else if (kind == R.string.range_group) {
            showRangeDialog(provisioner.getAllocatedGroupRanges(), range, DialogFragmentGroupRange.newInstance(range));
        } else {
            showRangeDialog(provisioner.getAllocatedSceneRanges(), range, DialogFragmentSceneRange.newInstance(range));
        }
    }

    /**
     * Shows the dialog whose range is to take the old range's place in the list, or join it.
     */
    private void showRangeDialog(final List<Range> ranges, final Range oldRange, final DialogFragment dialog) {
        // Kept in fields rather than passed to the dialog, because the dialog reports back only
        // the new range through RangeListener.
        mRanges = ranges;
        mOldRange = oldRange;
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return new Object[]{mRanges, mOldRange};
    }

    @Override
    public void addRange(@NonNull final Range range) {
        // Uses the target recorded when the dialog was shown, so a dialog must be opened through
        // showRangeDialog for its range to land in the right list.
        mViewModel.setRange(mRanges, mOldRange, range);
    }
}
