/*
 * Binds the first and last scene inputs and their layouts from a root view onto a
 * DialogFragmentSceneRange, and nulls them in unbind. The constructor must run first, and unbind
 * may run at most once.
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

public class DialogFragmentSceneRange_ViewBinding implements Unbinder {
  private DialogFragmentSceneRange target;

  @UiThread
  public DialogFragmentSceneRange_ViewBinding(DialogFragmentSceneRange target, View source) {
    this.target = target;

    // The scene fields reuse the address-range ids: fistSceneInputLayout and firstSceneInput come
    // from the low_address views and the last-scene pair from the high_address views, so the
    // dialog's layout must define all four.
    target.fistSceneInputLayout = Utils.findRequiredViewAsType(source, R.id.low_address_layout, "field 'fistSceneInputLayout'", TextInputLayout.class);
    target.firstSceneInput = Utils.findRequiredViewAsType(source, R.id.low_address_input, "field 'firstSceneInput'", TextInputEditText.class);
    target.lastSceneInputLayout = Utils.findRequiredViewAsType(source, R.id.high_address_layout, "field 'lastSceneInputLayout'", TextInputLayout.class);
    target.lastSceneInput = Utils.findRequiredViewAsType(source, R.id.high_address_input, "field 'lastSceneInput'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentSceneRange target = this.target;
    // Throws on a repeated unbind, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fistSceneInputLayout = null;
    target.firstSceneInput = null;
    target.lastSceneInputLayout = null;
    target.lastSceneInput = null;
  }
}
