/*
 * Base class for items on the advanced configuration page that talk to one mesh node. onCreate
 * must run first: it binds the host activity and progress reporter, moves the item's own lifecycle
 * to STARTED and registers the item with the shared status callbacks wrapper. Subclasses then
 * inflate their view with setContentView, pick a destination through setTarget and send through
 * sendMeshMessage. Mesh callbacks come back through the same wrapper and can be moved to the main
 * thread with runOnUiThread. onDestroy stops the lifecycle, unregisters the item and drops the
 * activity.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.ralmetro.ble.gr.toolbox.app.mesh.R;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.IConfigItem;
import com.ralmetro.ble.gr.toolbox.app.mesh.utils.MeshStatusCallbacksWrapper;
import com.ralmetro.ble.gr.toolbox.common.util.ToastUtil;

import no.nordicsemi.android.meshprovisioner.MeshStatusCallbacks;
import no.nordicsemi.android.meshprovisioner.transport.ControlMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * Base class: an "item" to be used in the advanced configuration page.
 * It is backed by an {@link android.app.Activity} and act as an {@link LifecycleOwner}.
 */
public abstract class AbsConfigItem implements IConfigItem, LifecycleOwner, MeshStatusCallbacks {
    private static final String TAG = "AbsConfigItem";

    /**
     * Obtained and registered in onCreate; onDestroy unregisters this same instance, so mesh
     * callbacks reach the item only between those two calls.
     */
    protected MeshStatusCallbacksWrapper meshStatusCallbacksWrapper;
    protected Activity hostActivity;
    protected IProgressReporter progressReporter;
    protected View contentView;

    /**
     * Set to the subclass's simple class name in onCreate; getName returns it and every log line
     * includes it.
     */
    protected String configName;
    /**
     * The target fields start at 0, which the send checks treat as "no node selected"; only
     * setTarget changes them.
     */
    protected int targetNodeAddr;
    protected int targetElementAddr;
    protected int targetModelId;

    /**
     * Created once in onCreate and reused if onCreate runs again; onResume, onPause and onDestroy
     * dereference it, and getLifecycle returns null, if onCreate has not run.
     */
    LifecycleRegistry mLifecycleRegistry;

    /**
     * The handler posts to the main looper; uiThread is kept so runOnUiThread can tell whether it
     * is already on that thread.
     */
    protected Handler uiHandler = new Handler(Looper.getMainLooper());
    protected Thread uiThread = Looper.getMainLooper().getThread();

    @Override
    public boolean matchModel(int modelId) {
        // in default, a config item is only for model id 0x00000000. That is SIG meshModel Config Server
        return modelId == 0;
    }

    /**
     * Subclasses must call this before anything else, because setContentView throws while
     * hostActivity is still null.
     */
    @CallSuper
    @Override
    public void onCreate(Activity host, ViewGroup container, IProgressReporter reporter) {
        hostActivity = host;
        progressReporter = reporter;
        configName = getClass().getSimpleName();

        // create, start the lifecycle immediately.
        if (mLifecycleRegistry == null) {
            mLifecycleRegistry = new LifecycleRegistry(this);
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);

        meshStatusCallbacksWrapper = SingletonMgr.getMeshStatusCallbacksWrapper();
        // Registration comes after the lifecycle reaches STARTED, so observers see a started owner
        // by the time the first callback arrives.
        meshStatusCallbacksWrapper.register(this);
    }

    /**
     * One-shot: a second call throws. The view is inflated with no parent, and if container is
     * null it is stored but never attached.
     */
    void setContentView(ViewGroup container, @LayoutRes int res) {
        if (contentView != null) {
            throw new IllegalStateException("contentView is already set.");
        }
        if (hostActivity == null) {
            throw new IllegalStateException("hostActivity is null. Must call super.onCreate() first.");
        }

        contentView = View.inflate(hostActivity, res, null);
        if (container != null) {
            container.addView(contentView);
        }
    }

    /**
     * Throws NullPointerException if setContentView has not run yet, because contentView is still
     * null.
     */
    public final <T extends View> T findViewById(@IdRes int id) {
        return contentView.findViewById(id);
    }

    /**
     * On the main thread the runnable runs at once; on any other thread it is posted and runs
     * later, so the caller cannot count on it having finished when this returns.
     */
    protected void runOnUiThread(Runnable runnable) {
        if (Thread.currentThread() != uiThread) {
            uiHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * A negative request code is the platform's way of launching without asking for a result, so
     * onActivityResult is not called for these launches.
     */
    protected void startActivity(Intent intent, @Nullable Bundle options) {
        startActivityForResult(intent, -1, options);
    }

    /**
     * Does nothing once onDestroy has cleared hostActivity.
     */
    protected void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (hostActivity != null) {
            hostActivity.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * Returns true after showing a toast, telling the caller to abort. For example, 0x10001 fails
     * because 0xFFFF & 0x10001 is 0x0001, and any negative value fails the same way.
     */
    protected boolean isUnavailableDst() {
        if (targetNodeAddr == 0 ||     // no node selected
                targetNodeAddr != (0xFFFF & targetNodeAddr)) { // outside the 16-bit address range
            ToastUtil.error(hostActivity, R.string.mesh_please_select_node).show();
            return true;
        }
        return false;
    }

    /**
     * Returns true only when a node is set and msg is non-null. A null msg returns false with no
     * toast; a zero node shows the toast. The PDU always goes to targetNodeAddr, and the element
     * address plays no part here.
     */
    protected boolean sendMeshMessage(MeshMessage msg) {
        if (targetNodeAddr != 0) {
            if (msg != null) {
                SingletonMgr.getMeshManagerApi().createMeshPdu(targetNodeAddr, msg);
                return true;
            }
        } else {
            ToastUtil.error(hostActivity, R.string.mesh_please_select_node).show();
        }
        return false;
    }

    @Override
    public void setTarget(int networkAddr, int elementAddr, int modelId) {
        if (networkAddr != 0) {
            targetNodeAddr = networkAddr;
        }
        if (elementAddr != 0) {
            targetElementAddr = elementAddr;
        }
        if (modelId != 0) {
            targetModelId = modelId;
        }
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public String getName() {
        return configName;
    }

    @CallSuper
    @Override
    public void onResume() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @CallSuper
    @Override
    public void onPause() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base method only logs; subclasses that launch activities add their own handling
        // after calling super.
        Log.e(TAG, "config: " + getName() + "  onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
    }

    @CallSuper
    @Override
    public void onDestroy() {
        //UI destroyed
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // ON_STOP then ON_DESTROY leave the registry in DESTROYED, which lifecycle-aware observers
        // such as LiveData use to detach themselves.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);

        // Without this, the shared wrapper would keep delivering messages to a destroyed item.
        meshStatusCallbacksWrapper.unregister(this);

        // From here on startActivity and startActivityForResult do nothing.
        hostActivity = null;
    }

    @NonNull @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * Deliberately empty so subclass overrides can call super safely.
     */
    @Override
    public void onMeshMessageReceived(int src, MeshMessage meshMessage) {
    }

    @Override
    public void onMeshMessageProcessed(int dst, @NonNull MeshMessage meshMessage) {
        // The remaining default callbacks only log at error level, tagged with the item name.
        Log.e(TAG, "config: " + getName() + "  onMeshMessageProcessed() called with: dst = [" + dst + "], meshMessage = [" + meshMessage + "]");
    }

    @Override
    public void onBlockAcknowledgementProcessed(int dst, @NonNull ControlMessage controlMessage) {
        Log.e(TAG, "config: " + getName() + "  onBlockAcknowledgementProcessed() called with: dst = [" + dst + "], message = [" + controlMessage + "]");
    }

    @Override
    public void onBlockAcknowledgementReceived(int src, @NonNull ControlMessage controlMessage) {
        Log.e(TAG, "config: " + getName() + "  onBlockAcknowledgementReceived() called with: src = [" + src + "], message = [" + controlMessage + "]");
    }

    @Override
    public void onTransactionFailed(int dst, boolean hasIncompleteTimerExpired) {
        Log.e(TAG, "config: " + getName() + "  onTransactionFailed() called with: dst = [" + dst + "], hasIncompleteTimerExpired = [" + hasIncompleteTimerExpired + "]");
    }

    @Override
    public void onUnknownPduReceived(int src, byte[] accessPayload) {
        Log.e(TAG, "config: " + getName() + "  onUnknownPduReceived() called with: src = [" + src + "], accessPayload = [" + accessPayload + "]");
    }

    @Override
    public void onMessageDecryptionFailed(String meshLayer, String errorMessage) {
        Log.e(TAG, "config: " + getName() + "  onMessageDecryptionFailed() called with: meshLayer = [" + meshLayer + "], errorMessage = [" + errorMessage + "]");
    }
}
