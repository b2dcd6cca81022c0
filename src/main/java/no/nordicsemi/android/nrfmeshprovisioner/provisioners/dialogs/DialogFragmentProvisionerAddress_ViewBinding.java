/*
 * Binds a single address input and its layout from a root view onto a
 * DialogFragmentProvisionerAddress, and clears them again in unbind; the two calls form one
 * bind-then-release cycle.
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

public class DialogFragmentProvisionerAddress_ViewBinding implements Unbinder {
  private DialogFragmentProvisionerAddress target;

  @UiThread
  public DialogFragmentProvisionerAddress_ViewBinding(DialogFragmentProvisionerAddress target,
      View source) {
    this.target = target;

    // The text_input_layout and text_input ids are looked up only inside source, so the dialog's
    // layout must contain both.
    target.unicastAddressInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'unicastAddressInputLayout'", TextInputLayout.class);
    target.unicastAddressInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'unicastAddressInput'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentProvisionerAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.unicastAddressInputLayout = null;
    target.unicastAddressInput = null;
  }
}
