/*
 * Binds every view the model configuration screen needs onto the activity's fields, then nulls
 * them all on unbind. The views fall into three cards (bound app keys, publication address and
 * subscription addresses), plus a progress bar and a swipe-refresh layout. Lookups run in the
 * constructor, so an instance exists only if every view was found with the expected type. One
 * instance covers one bind and one unbind.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.libuihelper.R;

public class BaseModelConfigurationActivity_ViewBinding implements Unbinder {
  private BaseModelConfigurationActivity target;

  @UiThread
  public BaseModelConfigurationActivity_ViewBinding(BaseModelConfigurationActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout. The content must already be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseModelConfigurationActivity_ViewBinding(BaseModelConfigurationActivity target,
      View source) {
    // The target is kept only so unbind can clear the same activity's fields later.
    this.target = target;

    // This id comes from the imported R of com.ralmetro.ble.libuihelper. Every other id is fully
    // qualified to the app module's R, so the layout has to carry ids from both resource sets.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", CoordinatorLayout.class);
    // The three card containers are the only lookups bound as plain View. Any widget type under
    // those ids is accepted, while the other fields fail on a type mismatch.
    target.mContainerAppKeyBinding = Utils.findRequiredView(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.app_key_card, "field 'mContainerAppKeyBinding'");
    target.mActionBindAppKey = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.action_bind_app_key, "field 'mActionBindAppKey'", Button.class);
    target.mAppKeyView = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.bound_keys, "field 'mAppKeyView'", TextView.class);
    target.mUnbindHint = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.unbind_hint, "field 'mUnbindHint'", TextView.class);
    target.mContainerPublication = Utils.findRequiredView(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.publish_address_card, "field 'mContainerPublication'");
    target.mActionSetPublication = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.action_set_publication, "field 'mActionSetPublication'", Button.class);
    target.mActionClearPublication = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.action_clear_publication, "field 'mActionClearPublication'", Button.class);
    target.mPublishAddressView = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.publish_address, "field 'mPublishAddressView'", TextView.class);
    target.mContainerSubscribe = Utils.findRequiredView(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.subscription_address_card, "field 'mContainerSubscribe'");
    target.mActionSubscribe = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.action_subscribe_address, "field 'mActionSubscribe'", Button.class);
    target.mSubscribeAddressView = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.subscribe_addresses, "field 'mSubscribeAddressView'", TextView.class);
    target.mSubscribeHint = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.subscribe_hint, "field 'mSubscribeHint'", TextView.class);
    // The progress bar and swipe layout are bound last, but the views are independent of one
    // another, so the order of these lookups only affects which missing view is reported first.
    target.mProgressbar = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.configuration_progress_bar, "field 'mProgressbar'", ProgressBar.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, com.ralmetro.ble.gr.toolbox.app.prj_mesh.R.id.swipe_refresh, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseModelConfigurationActivity target = this.target;
    // A second unbind throws, because target is nulled before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here, so the activity keeps no references to
    // these views after unbind. A field added above needs a matching line here.
    target.mContainer = null;
    target.mContainerAppKeyBinding = null;
    target.mActionBindAppKey = null;
    target.mAppKeyView = null;
    target.mUnbindHint = null;
    target.mContainerPublication = null;
    target.mActionSetPublication = null;
    target.mActionClearPublication = null;
    target.mPublishAddressView = null;
    target.mContainerSubscribe = null;
    target.mActionSubscribe = null;
    target.mSubscribeAddressView = null;
    target.mSubscribeHint = null;
    target.mProgressbar = null;
    target.mSwipe = null;
  }
}
