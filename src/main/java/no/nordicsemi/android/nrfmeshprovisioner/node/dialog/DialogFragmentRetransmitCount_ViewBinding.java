/*
 * Binds the retransmit-count dialog's input layout and text field from the given root view, and
 * nulls both on unbind; a second unbind throws.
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

public class DialogFragmentRetransmitCount_ViewBinding implements Unbinder {
  private DialogFragmentRetransmitCount target;

  @UiThread
  public DialogFragmentRetransmitCount_ViewBinding(DialogFragmentRetransmitCount target,
      View source) {
    this.target = target;

    // Same ids as the TTL binding; resolving them against this dialog's own source view keeps the
    // two dialogs apart.
    target.retransmitCountInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'retransmitCountInputLayout'", TextInputLayout.class);
    target.retransmitInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'retransmitInput'", TextInputEditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is already null, which is the
    // condition the next line's guard tests.
    DialogFragmentRetransmitCount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retransmitCountInputLayout = null;
    target.retransmitInput = null;
  }
}
