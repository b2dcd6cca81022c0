/*
 * Fills the key-name dialog's input layout and text field from the inflated view, then releases
 * both on unbind so the dialog no longer holds the views.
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

public class DialogFragmentKeyName_ViewBinding implements Unbinder {
  private DialogFragmentKeyName target;

  @UiThread
  public DialogFragmentKeyName_ViewBinding(DialogFragmentKeyName target, View source) {
    this.target = target;

    // The lookup requires the view to exist. A missing id or the wrong widget type throws, naming
    // keyNameInputLayout or keyNameInput.
    target.keyNameInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'keyNameInputLayout'", TextInputLayout.class);
    target.keyNameInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'keyNameInput'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentKeyName target = this.target;
    // Because target is cleared first, a second unbind throws here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyNameInputLayout = null;
    target.keyNameInput = null;
  }
}
