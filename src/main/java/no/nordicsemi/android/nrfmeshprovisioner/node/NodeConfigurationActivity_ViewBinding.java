/*
 * Binds NodeConfigurationActivity's view fields with ButterKnife. A constructor looks up each id
 * in a source view and stores the typed result on the activity, and unbind later clears all of
 * those fields. The binding has to be built before the fields are used, and unbind may run only
 * once per binding because it drops the target and throws on a second call.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.libuihelper.R;

public class NodeConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind sets it to null.
   */
  private NodeConfigurationActivity target;

  @UiThread
  public NodeConfigurationActivity_ViewBinding(NodeConfigurationActivity target) {
    // Uses the window's decor view as the root, so the activity must already hold its layout or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NodeConfigurationActivity_ViewBinding(NodeConfigurationActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source instead of leaving the field
    // null; the container id comes from a different R class than the other ids.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", CoordinatorLayout.class);
    target.actionGetCompositionData = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.action_get_composition_data, "field 'actionGetCompositionData'", Button.class);
    // Stored as a plain View, so no type check is made for this field.
    target.mProxyStateCard = Utils.findRequiredView(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.node_proxy_state_card, "field 'mProxyStateCard'");
    target.mProxyStateRationaleSummary = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.proxy_state_summary, "field 'mProxyStateRationaleSummary'", TextView.class);
    target.actionGetDefaultTtl = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.action_get_default_ttl, "field 'actionGetDefaultTtl'", Button.class);
    target.actionSetDefaultTtl = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.action_set_default_ttl, "field 'actionSetDefaultTtl'", Button.class);
    target.actionGetProxyState = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.action_get_proxy_state, "field 'actionGetProxyState'", Button.class);
    target.actionSetProxyState = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.action_set_proxy_state, "field 'actionSetProxyState'", Button.class);
    target.actionResetNode = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.action_reset_node, "field 'actionResetNode'", Button.class);
    target.mRecyclerViewElements = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.recycler_view_elements, "field 'mRecyclerViewElements'", RecyclerView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.configuration_progress_bar, "field 'mProgressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NodeConfigurationActivity target = this.target;
    // The first unbind cleared target, so a repeated call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views even though the activity object may stay alive.
    target.mContainer = null;
    target.actionGetCompositionData = null;
    target.mProxyStateCard = null;
    target.mProxyStateRationaleSummary = null;
    target.actionGetDefaultTtl = null;
    target.actionSetDefaultTtl = null;
    target.actionGetProxyState = null;
    target.actionSetProxyState = null;
    target.actionResetNode = null;
    target.mRecyclerViewElements = null;
    target.mProgressbar = null;
  }
}
