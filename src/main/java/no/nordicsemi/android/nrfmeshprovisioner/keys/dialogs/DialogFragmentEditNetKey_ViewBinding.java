/*
 * Links the edit-network-key dialog's input layout and text field from the given view to the
 * dialog's fields. unbind nulls both fields and ends the binding.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DialogFragmentEditNetKey_ViewBinding implements Unbinder {
  private DialogFragmentEditNetKey target;

  @UiThread
  public DialogFragmentEditNetKey_ViewBinding(DialogFragmentEditNetKey target, View source) {
    this.target = target;

    // If the view under either id is missing or is of the wrong class, construction fails with an
    // exception that names the field.
    target.networkKeyInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'networkKeyInputLayout'", TextInputLayout.class);
    target.networkKeyInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'networkKeyInput'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentEditNetKey target = this.target;
    // The null target is the only record that unbind has run, and it makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkKeyInputLayout = null;
    target.networkKeyInput = null;
  }
}
