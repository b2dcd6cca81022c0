/*
 * Looks up the low and high address text fields and their layouts by id inside a root view and
 * stores them on a DialogFragmentGroupRange, then releases them in unbind. The constructor must
 * run first, and unbind may run at most once.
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

public class DialogFragmentGroupRange_ViewBinding implements Unbinder {
  private DialogFragmentGroupRange target;

  /**
   * Must run on the UI thread; each required lookup throws if the id is missing from source or the
   * view is not of the requested class.
   */
  @UiThread
  public DialogFragmentGroupRange_ViewBinding(DialogFragmentGroupRange target, View source) {
    this.target = target;

    target.lowAddressInputLayout = Utils.findRequiredViewAsType(source, R.id.low_address_layout, "field 'lowAddressInputLayout'", TextInputLayout.class);
    target.lowAddressInput = Utils.findRequiredViewAsType(source, R.id.low_address_input, "field 'lowAddressInput'", TextInputEditText.class);
    target.highAddressInputLayout = Utils.findRequiredViewAsType(source, R.id.high_address_layout, "field 'highAddressInputLayout'", TextInputLayout.class);
    target.highAddressInput = Utils.findRequiredViewAsType(source, R.id.high_address_input, "field 'highAddressInput'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentGroupRange target = this.target;
    // A second unbind finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lowAddressInputLayout = null;
    target.lowAddressInput = null;
    target.highAddressInputLayout = null;
    target.highAddressInput = null;
  }
}
