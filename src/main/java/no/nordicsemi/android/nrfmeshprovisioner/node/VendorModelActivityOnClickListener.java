/*
 * Passes each click on to the vendor model activity. Along with the clicked view, it forwards the
 * two text fields, their two layouts, the mesh model and the checkbox that were captured when the
 * listener was built. The listener holds only these fixed references, so every click sees the same
 * widgets and the same model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import no.nordicsemi.android.meshprovisioner.transport.MeshModel;

public final class VendorModelActivityOnClickListener implements View.OnClickListener {
  private final VendorModelActivity activity;

  private final TextInputEditText text;

  private final TextInputEditText text1;

  private final TextInputLayout layout;

  private final TextInputLayout layout1;

  private final MeshModel model;

  private final CheckBox box;

  public VendorModelActivityOnClickListener(VendorModelActivity activity,
      TextInputEditText text, TextInputEditText text1, TextInputLayout layout,
      TextInputLayout layout1, MeshModel model, CheckBox box) {
    this.activity = activity;
    this.text = text;
    this.text1 = text1;
    this.layout = layout;
    this.layout1 = layout1;
    this.model = model;
    this.box = box;
  }

  @Override
  public final void onClick(View v) {
    // Argument order must match the activity method's parameters: the edit texts, then the
    // layouts, then the model, the checkbox and the clicked view.
    activity._lambda$onCreate$0$VendorModelActivity(text, text1, layout, layout1, model, box, v);
  }
}
