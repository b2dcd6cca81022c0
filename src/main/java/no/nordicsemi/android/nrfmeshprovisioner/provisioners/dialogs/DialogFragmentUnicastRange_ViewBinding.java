/*
 * Binds the low and high address inputs and their layouts from a root view onto a
 * DialogFragmentUnicastRange, then clears them in unbind. It uses the same four ids as the group
 * and scene range bindings.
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

public class DialogFragmentUnicastRange_ViewBinding implements Unbinder {
  private DialogFragmentUnicastRange target;

  /**
   * Must run on the UI thread; each required lookup throws if the id is absent from source or the
   * view has another class.
   */
  @UiThread
  public DialogFragmentUnicastRange_ViewBinding(DialogFragmentUnicastRange target, View source) {
    this.target = target;

    target.lowAddressInputLayout = Utils.findRequiredViewAsType(source, R.id.low_address_layout, "field 'lowAddressInputLayout'", TextInputLayout.class);
    target.lowAddressInput = Utils.findRequiredViewAsType(source, R.id.low_address_input, "field 'lowAddressInput'", TextInputEditText.class);
    target.highAddressInputLayout = Utils.findRequiredViewAsType(source, R.id.high_address_layout, "field 'highAddressInputLayout'", TextInputLayout.class);
    target.highAddressInput = Utils.findRequiredViewAsType(source, R.id.high_address_input, "field 'highAddressInput'", TextInputEditText.class);
  }

  /**
   * Subclasses that override unbind must call super.unbind() so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentUnicastRange target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lowAddressInputLayout = null;
    target.lowAddressInput = null;
    target.highAddressInputLayout = null;
    target.highAddressInput = null;
  }
}
