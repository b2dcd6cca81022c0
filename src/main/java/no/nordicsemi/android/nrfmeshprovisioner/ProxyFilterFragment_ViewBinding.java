/*
 * Binds six views of a ProxyFilterFragment, five buttons and a card, from a given root view into
 * the fragment's fields; unbind sets them all back to null. Only the two-argument constructor
 * exists, so the caller must pass the fragment's inflated view.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

public class ProxyFilterFragment_ViewBinding implements Unbinder {
  private ProxyFilterFragment target;

  /**
   * Each lookup throws, naming the field, if its id is absent or the view is of another class, so
   * a layout that drops one of these ids fails at bind time.
   */
  @UiThread
  public ProxyFilterFragment_ViewBinding(ProxyFilterFragment target, View source) {
    this.target = target;

    target.actionEnableWhiteList = Utils.findRequiredViewAsType(source, R.id.action_white_list, "field 'actionEnableWhiteList'", Button.class);
    target.actionEnableBlackList = Utils.findRequiredViewAsType(source, R.id.action_black_list, "field 'actionEnableBlackList'", Button.class);
    target.actionDisable = Utils.findRequiredViewAsType(source, R.id.action_disable, "field 'actionDisable'", Button.class);
    target.actionAddFilterAddress = Utils.findRequiredViewAsType(source, R.id.action_add_address, "field 'actionAddFilterAddress'", Button.class);
    target.actionClearFilterAddress = Utils.findRequiredViewAsType(source, R.id.action_clear_addresses, "field 'actionClearFilterAddress'", Button.class);
    target.mProxyFilterCard = Utils.findRequiredViewAsType(source, R.id.proxy_filter_address_card, "field 'mProxyFilterCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.actionEnableWhiteList = null;
    target.actionEnableBlackList = null;
    target.actionDisable = null;
    target.actionAddFilterAddress = null;
    target.actionClearFilterAddress = null;
    target.mProxyFilterCard = null;
  }
}
