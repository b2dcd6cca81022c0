/*
 * Binds the TTL dialog's checkbox, input layout and text field from the given root view, and nulls
 * them on unbind, which throws if called twice.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DialogFragmentPublishTtl_ViewBinding implements Unbinder {
  private DialogFragmentPublishTtl target;

  @UiThread
  public DialogFragmentPublishTtl_ViewBinding(DialogFragmentPublishTtl target, View source) {
    this.target = target;

    target.chkPublishTtl = Utils.findRequiredViewAsType(source, R.id.chk_default_ttl, "field 'chkPublishTtl'", CheckBox.class);
    // The retransmit-count binding uses the same text_input_layout and text_input ids. Lookups are
    // scoped to source, so the ids only need to be unique within this dialog's layout.
    target.ttlInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'ttlInputLayout'", TextInputLayout.class);
    target.ttlInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'ttlInput'", TextInputEditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DialogFragmentPublishTtl target = this.target;
    // The target is nulled just after this check, so the check rejects any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkPublishTtl = null;
    target.ttlInputLayout = null;
    target.ttlInput = null;
  }
}
