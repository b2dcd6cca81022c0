/*
 * Binds the TTL input and its layout from a root view onto a DialogFragmentTtl and releases them
 * in unbind, which may run only once per binding.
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

public class DialogFragmentTtl_ViewBinding implements Unbinder {
  private DialogFragmentTtl target;

  /**
   * Must run on the UI thread; findRequiredViewAsType throws if either id is missing from source
   * or its view is not the requested class.
   */
  @UiThread
  public DialogFragmentTtl_ViewBinding(DialogFragmentTtl target, View source) {
    this.target = target;

    target.ttlInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'ttlInputLayout'", TextInputLayout.class);
    target.ttlInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'ttlInput'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentTtl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields leaves the dialog without view references once unbound.
    target.ttlInputLayout = null;
    target.ttlInput = null;
  }
}
