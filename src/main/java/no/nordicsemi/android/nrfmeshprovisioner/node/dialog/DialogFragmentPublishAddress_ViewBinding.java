/*
 * Wires the publish-address dialog's widgets into its fields by looking each one up by resource id
 * in the given root view, and clears them again on unbind. The constructor runs on the UI thread
 * with the inflated layout as source. Unbind may be called once; after that the target is detached
 * and a second call throws.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DialogFragmentPublishAddress_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null here is what marks the bindings as
   * cleared.
   */
  private DialogFragmentPublishAddress target;

  @UiThread
  public DialogFragmentPublishAddress_ViewBinding(DialogFragmentPublishAddress target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from source or the view is
    // not of the requested class, so a layout mismatch surfaces at bind time rather than as a
    // later null.
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.addressTypesSpinnerView = Utils.findRequiredViewAsType(source, R.id.address_types, "field 'addressTypesSpinnerView'", Spinner.class);
    // Both containers are bound as plain View with no cast, so any widget type may sit at these
    // ids.
    target.labelContainer = Utils.findRequiredView(source, R.id.label_container, "field 'labelContainer'");
    target.labelUuidView = Utils.findRequiredViewAsType(source, R.id.uuid_label, "field 'labelUuidView'", TextView.class);
    target.groupContainer = Utils.findRequiredView(source, R.id.group_container, "field 'groupContainer'");
    target.selectGroup = Utils.findRequiredViewAsType(source, R.id.radio_select_group, "field 'selectGroup'", RadioButton.class);
    target.createGroup = Utils.findRequiredViewAsType(source, R.id.radio_create_group, "field 'createGroup'", RadioButton.class);
    target.groups = Utils.findRequiredViewAsType(source, R.id.groups, "field 'groups'", Spinner.class);
    target.groupNameInputLayout = Utils.findRequiredViewAsType(source, R.id.group_name_layout, "field 'groupNameInputLayout'", TextInputLayout.class);
    target.groupNameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'groupNameInput'", TextInputEditText.class);
    target.addressInputLayout = Utils.findRequiredViewAsType(source, R.id.group_address_layout, "field 'addressInputLayout'", TextInputLayout.class);
    target.addressInput = Utils.findRequiredViewAsType(source, R.id.address_input, "field 'addressInput'", TextInputEditText.class);
    target.noGroups = Utils.findRequiredViewAsType(source, R.id.no_groups_configured, "field 'noGroups'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DialogFragmentPublishAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind is caught by the check
    // above instead of touching the fields again.
    this.target = null;

    target.summary = null;
    target.addressTypesSpinnerView = null;
    target.labelContainer = null;
    target.labelUuidView = null;
    target.groupContainer = null;
    target.selectGroup = null;
    target.createGroup = null;
    target.groups = null;
    target.groupNameInputLayout = null;
    target.groupNameInput = null;
    target.addressInputLayout = null;
    target.addressInput = null;
    target.noGroups = null;
  }
}
