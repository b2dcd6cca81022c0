/*
 * Attaches the name input and its layout from a root view to a DialogFragmentProvisionerName, and
 * detaches them when unbind is later called once.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DialogFragmentProvisionerName_ViewBinding implements Unbinder {
  private DialogFragmentProvisionerName target;

  @UiThread
  public DialogFragmentProvisionerName_ViewBinding(DialogFragmentProvisionerName target, View source) {
    this.target = target;

    // Uses the same text_input_layout and text_input ids as the address and TTL bindings; each
    // lookup throws if the view is absent or of another class.
    target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'nameInputLayout'", TextInputLayout.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'nameInput'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentProvisionerName target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog holds no references to the bound views.
    target.nameInputLayout = null;
    target.nameInput = null;
  }
}
