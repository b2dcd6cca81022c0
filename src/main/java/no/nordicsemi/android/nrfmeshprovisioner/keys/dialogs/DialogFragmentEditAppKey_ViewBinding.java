/*
 * Binds the edit-app-key dialog's input layout and text field from the source view to the dialog,
 * and sets them back to null on unbind.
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

public class DialogFragmentEditAppKey_ViewBinding implements Unbinder {
  private DialogFragmentEditAppKey target;

  @UiThread
  public DialogFragmentEditAppKey_ViewBinding(DialogFragmentEditAppKey target, View source) {
    this.target = target;

    // These are the same two ids the other key dialogs use. A layout without either one makes the
    // constructor throw, and the message names the field.
    target.appKeysInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'appKeysInputLayout'", TextInputLayout.class);
    target.appKeyInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'appKeyInput'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentEditAppKey target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appKeysInputLayout = null;
    target.appKeyInput = null;
  }
}
