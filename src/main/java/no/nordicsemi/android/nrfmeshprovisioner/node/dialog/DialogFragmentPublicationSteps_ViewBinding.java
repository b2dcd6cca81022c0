/*
 * Binds the publication steps dialog's text input and layout found under a root view, and clears
 * both on unbind. Like the other steps and name dialogs here, it relies on the generic text_input
 * ids, so the root passed in must be this dialog's own inflated view.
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

public class DialogFragmentPublicationSteps_ViewBinding implements Unbinder {
  private DialogFragmentPublicationSteps target;

  @UiThread
  public DialogFragmentPublicationSteps_ViewBinding(DialogFragmentPublicationSteps target,
      View source) {
    this.target = target;

    // Required lookups: a missing view or a class mismatch throws, naming
    // publicationStepsInputLayout or publicationStepsInput in the message.
    target.publicationStepsInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'publicationStepsInputLayout'", TextInputLayout.class);
    target.publicationStepsInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'publicationStepsInput'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentPublicationSteps target = this.target;
    // Stops a second unbind, since the first call already set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicationStepsInputLayout = null;
    target.publicationStepsInput = null;
  }
}
