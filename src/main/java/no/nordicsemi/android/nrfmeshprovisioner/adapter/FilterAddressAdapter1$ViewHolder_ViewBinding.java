/*
 * Binds the two child views of a FilterAddressAdapter1 row into its holder's fields, and unbind()
 * clears them again. The constructor looks up both views under the supplied root and writes them
 * straight into the holder. The instance remembers its target only so that unbind() can null those
 * fields once; a second call throws.
 */
package no.nordicsemi.android.nrfmeshprovisioner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class FilterAddressAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private FilterAddressAdapter1.ViewHolder target;

  @UiThread
  public FilterAddressAdapter1$ViewHolder_ViewBinding(FilterAddressAdapter1.ViewHolder target,
      View source) {
    this.target = target;

    // The title view is looked up under butterknife.R.id.title, matching the holder's @BindView
    // annotation. findRequiredViewAsType throws if the id is missing from the inflated row or has
    // another view type.
    target.address = Utils.findRequiredViewAsType(source, R.id.title, "field 'address'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterAddressAdapter1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind() call fail with the exception above rather
    // than run twice.
    this.target = null;

    target.address = null;
    target.imgDelete = null;
  }
}
