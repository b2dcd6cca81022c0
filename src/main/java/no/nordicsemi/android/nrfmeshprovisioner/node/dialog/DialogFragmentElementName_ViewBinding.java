/*
 * Binds the element name dialog's text input and the layout around it, both found under a given
 * root view, and clears both fields on unbind. The root must be the dialog's inflated view,
 * because both lookups are required and use the generic text_input ids that the other name and
 * steps dialogs here also use.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DialogFragmentElementName_ViewBinding implements Unbinder {
  private DialogFragmentElementName target;

  @UiThread
  public DialogFragmentElementName_ViewBinding(DialogFragmentElementName target, View source) {
    this.target = target;

    // The layout is looked up before the input. A missing id or a wrong class throws with the
    // field name in the message, and no later field is set.
    target.elementNameInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'elementNameInputLayout'", TextInputLayout.class);
    target.elementNameInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'elementNameInput'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentElementName target = this.target;
    // Clearing the target before the fields means a repeated unbind throws rather than quietly
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elementNameInputLayout = null;
    target.elementNameInput = null;
  }
}
