/*
 * Binds the node name dialog's text input and its surrounding layout under a given root view, and
 * clears both fields on unbind. The ids are the same generic ones the element name dialog uses, so
 * the root passed in decides which dialog's views are found.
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

public class DialogFragmentNodeName_ViewBinding implements Unbinder {
  private DialogFragmentNodeName target;

  @UiThread
  public DialogFragmentNodeName_ViewBinding(DialogFragmentNodeName target, View source) {
    this.target = target;

    // Required lookup: if the view is missing or is not a TextInputLayout, the helper throws and
    // the message names nodeNameInputLayout.
    target.nodeNameInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'nodeNameInputLayout'", TextInputLayout.class);
    target.nodeNameInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'nodeNameInput'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentNodeName target = this.target;
    // A second unbind on the same binding object throws, because the target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodeNameInputLayout = null;
    target.nodeNameInput = null;
  }
}
