/*
 * Puts the add-key dialog's text input layout and its text field from an inflated view into the
 * dialog's fields, and clears them again on unbind. Each binding object serves one bind and one
 * unbind.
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

public class DialogFragmentAddKey_ViewBinding implements Unbinder {
  private DialogFragmentAddKey target;

  @UiThread
  public DialogFragmentAddKey_ViewBinding(DialogFragmentAddKey target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view has another type, and the message
    // names the field.
    target.appKeysInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'appKeysInputLayout'", TextInputLayout.class);
    target.appKeyInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'appKeyInput'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentAddKey target = this.target;
    // The target is nulled before the fields, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appKeysInputLayout = null;
    target.appKeyInput = null;
  }
}
