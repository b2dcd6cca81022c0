/*
 * Screen that reads and sets the hue, saturation and lightness of a selected Light HSL Server
 * model. onCreate builds the controls only when the selected model is a LightHslServer, and the
 * enable and disable overrides check for those controls before touching them. Three 16-bit sliders
 * and a colour picker working in degrees and fractions are kept in step in both directions. The
 * transition slider's formatter records the step count and resolution, which sendSetMsg later
 * reads. Get and Set messages go to the selected element's address, and the LightHslStatus reply
 * refreshes the sliders, the picker and the remaining-time label.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.HslPickerHolder;
import com.ralmetro.ble.libuihelper.input.SeekBarHelper;
import com.ralmetro.ble.libuihelper.sublayout.ValueSliderHolder;
import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.models.LightHslServer;
import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.LightHslGet;
import no.nordicsemi.android.meshprovisioner.transport.LightHslSet;
import no.nordicsemi.android.meshprovisioner.transport.LightHslStatus;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;
import no.nordicsemi.android.nrfmeshprovisioner.node.BaseModelConfigurationActivity;

public class LightHslServerActivity extends BaseModelConfigurationActivity {
    private static final String TAG = LightHslServerActivity.class.getSimpleName();
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    /**
     * Shows the remaining transition time from the latest status and is made visible when a status
     * arrives.
     */
    private TextView remainingTime;
    private SeekBarHelper transitionTimeHelper;
    private SeekBarHelper delayHelper;
    /**
     * Written as a side effect of the transition formatter, so it reflects the slider position
     * last formatted; 0 means send no transition.
     */
    private int mTransitionSteps;
    /**
     * Resolution code 0 to 3, paired with mTransitionSteps: 0 counts tenths of a second, 1
     * seconds, 2 ten-second units, 3 ten-minute units.
     */
    private int mTransitionStepResolution;

    private ValueSliderHolder hueHolder;
    private ValueSliderHolder saturationHolder;
    private ValueSliderHolder lightnessHolder;
    private HslPickerHolder hslPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout nodeControlsContainer = findViewById(R.id.node_controls_container);
        MeshModel selectedModel = mViewModel.getSelectedModel().getValue();
        if (selectedModel instanceof LightHslServer) {
            ViewGroup root = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.mesh_light_hsl, nodeControlsContainer);
            remainingTime = root.findViewById(R.id.transition_state);
            // Transition time
            transitionTimeHelper = new SeekBarHelper()
                    .attachView(root, R.id.transition_seekbar, R.id.transition_time);
            // One slider spans four resolution bands: 0..60, 61..114, 115..168 and 169..230.
            transitionTimeHelper.setRange(0, 230);
            transitionTimeHelper.setValue(0);
            // Maps the slider position to steps and resolution, e.g. 30 gives resolution 0, 30
            // steps, "3.0s"; 100 gives resolution 1, 46 steps, "46s"; 200 gives resolution 3, 32
            // steps, "320min".
            transitionTimeHelper.setFormat((helper, value, sb) -> {
                // The offsets 54 and 108 make each higher band start at 7 steps, continuing just
                // past the previous band's maximum: 60 tenths is 6s, then 61 becomes 7s; 114 is
                // 60s, then 115 becomes 70s.
                if (value <= 60) {
                    mTransitionStepResolution = 0;
                    mTransitionSteps = value;
                    sb.format("%.1f", mTransitionSteps / 10f).append("s");
                } else if (value <= 114) {
                    mTransitionStepResolution = 1;
                    mTransitionSteps = value - 54;
                    sb.append(mTransitionSteps).append("s");
                } else if (value <= 168) {
                    mTransitionStepResolution = 2;
                    mTransitionSteps = value - 108;
                    sb.append(mTransitionSteps * 10).append("s");
                } else {
                    mTransitionStepResolution = 3;
                    mTransitionSteps = value - 168;
                    sb.append(mTransitionSteps * 10).append("min");
                }
                // delayHelper is only created below, so it is null until then; delay is enabled
                // only while a transition is chosen.
                if (delayHelper != null)
                    delayHelper.setEnabled(value > 0);
            });

            // Delay time
            delayHelper = new SeekBarHelper()
                    .attachView(root, R.id.delay_seekbar, R.id.delay_time);
            delayHelper.setRange(0, 255);
            delayHelper.setFormat((helper, value, sb) -> {
                // The raw value 0..255 counts 5 ms units, e.g. 20 shows "100ms"; the raw value,
                // not milliseconds, is what goes into the Set message.
                sb.append(value * 5).append("ms");
            });
            delayHelper.setValue(0);
            // Starts disabled because the transition slider starts at 0.
            delayHelper.setEnabled(false);

            // All three HSL sliders use the full 16-bit range 0..0xFFFF, the same units carried by
            // the Set and Status messages.
            lightnessHolder = new ValueSliderHolder()
                    .attachView(root, R.id.light_hsl_lightness)
                    .setCaption("Lightness")
                    .noButton()
                    .setRange(0, 0xFFFF)
                    .setEditorMaxInputValue(0xFFFF);
            hueHolder = new ValueSliderHolder()
                    .attachView(root, R.id.light_hsl_hue)
                    .setCaption("Hue")
                    .noButton()
                    .setRange(0, 0xFFFF)
                    .setEditorMaxInputValue(0xFFFF);
            saturationHolder = new ValueSliderHolder()
                    .attachView(root, R.id.light_hsl_saturation)
                    .setCaption("Saturation")
                    .noButton()
                    .setRange(0, 0xFFFF)
                    .setEditorMaxInputValue(0xFFFF);
            hslPicker = new HslPickerHolder();
            hslPicker.attach(findViewById(R.id.light_hsl_picker_circle_view), findViewById(R.id.light_hsl_picker_bar_view));

            // Picker values are converted to 16-bit slider units: hue degrees scale by 0xFFFF/360,
            // e.g. 240° gives 43690; saturation and lightness fractions scale by 0xFFFF, e.g. 0.5
            // gives 32767. The int cast truncates.
            hslPicker.hue.addListener((owner, value, val, fromUser) -> hueHolder.setValue((int) (val * 0xFFFF / 360f)));
            hslPicker.saturation.addListener((owner, value, val, fromUser) -> saturationHolder.setValue((int) (val * 0xFFFF)));
            hslPicker.lightness.addListener((owner, value, val, fromUser) -> lightnessHolder.setValue((int) (val * 0xFFFF)));
            hslPicker.setColor(240, 0.5f, 0.5f);

            // Inverse conversion from slider to picker, e.g. 43690 gives 240°; because of
            // truncation a round trip can drift by one unit.
            hueHolder.setValueChangeListener(null, (slider, newVal) -> hslPicker.setHue(newVal * 360f / 0xFFFF));
            saturationHolder.setValueChangeListener(null, (slider, newVal) -> hslPicker.setSaturation(newVal / (float) 0xFFFF));
            lightnessHolder.setValueChangeListener(null, (slider, newVal) -> hslPicker.setLightness(newVal / (float) 0xFFFF));

            // These buttons are inherited fields, wired here only when the HSL layout has been
            // inflated.
            mActionSet = root.findViewById(R.id.action_set);
            mActionRead = root.findViewById(R.id.action_read);
            mActionRead.setOnClickListener(v -> sendGetMsg());
            mActionSet.setOnClickListener(v -> sendSetMsg());
        }
    }

    @Override
    protected void enableClickableViews() {
        super.enableClickableViews();
        // A null helper means the selected model was not a LightHslServer and no controls were
        // built. Delay is re-enabled only if the transition slider is above 0, keeping the same
        // rule as the formatter.
        if (transitionTimeHelper != null) {
            transitionTimeHelper.setEnabled(true);
            delayHelper.setEnabled(transitionTimeHelper.getValue() > 0);
            lightnessHolder.setEnabled(true);
            hueHolder.setEnabled(true);
            saturationHolder.setEnabled(true);
        }
    }

    @Override
    protected void disableClickableViews() {
        super.disableClickableViews();
        if (transitionTimeHelper != null) {
            transitionTimeHelper.setEnabled(false);
            delayHelper.setEnabled(false);
            lightnessHolder.setEnabled(false);
            hueHolder.setEnabled(false);
            saturationHolder.setEnabled(false);
        }
    }

    @Override
    protected void updateMeshMessage(MeshMessage meshMessage) {
        super.updateMeshMessage(meshMessage);
        if (meshMessage instanceof LightHslStatus) {
            final LightHslStatus status = (LightHslStatus) meshMessage;
            hideProgressBar();

            int lightness = status.getPresentLightness();
            int hue = status.getPresentHue();
            int saturation = status.getPresentSaturation();
            int remainingTransitionSteps = status.getTransitionSteps();
            int remainingTransitionResolution = status.getTransitionResolution();
            // Remaining time is derived from the status's own steps and resolution, not from the
            // values set on this screen.
            remainingTime.setText(
                    getString(R.string.remaining_time,
                            MeshParserUtils.getRemainingTransitionTime(remainingTransitionResolution, remainingTransitionSteps)));
            remainingTime.setVisibility(View.VISIBLE);


            lightnessHolder.setValue(lightness);
            hueHolder.setValue(hue);
            saturationHolder.setValue(saturation);
            hslPicker.setColor(hue * 360f / 0xFFFF, saturation / (float) 0xFFFF, lightness / (float) 0xFFFF);
        }
    }

    public void sendGetMsg() {
        // Returns silently when not connected or when no element or model is selected; only an
        // empty bound-key list produces a snackbar.
        if (!checkConnectivity()) return;
        final Element element = mViewModel.getSelectedElement().getValue();
        if (element != null) {
            final MeshModel model = mViewModel.getSelectedModel().getValue();
            if (model != null) {
                if (!model.getBoundAppKeyIndexes().isEmpty()) {
                    // Only the first bound application key is used to encrypt the message.
                    final int appKeyIndex = model.getBoundAppKeyIndexes().get(0);
                    final ApplicationKey appKey = mViewModel.getNetworkLiveData().getMeshNetwork().getAppKey(appKeyIndex);
                    final int address = element.getElementAddress();
                    Log.v(TAG, "Sending message to element's unicast address: " + MeshAddress.formatAddress(address, true));
                    // The answer comes back through updateMeshMessage as a LightHslStatus.
                    sendMessage(address, new LightHslGet(appKey));
                } else {
                    mViewModel.displaySnackBar(this, mContainer, getString(R.string.error_no_app_keys_bound), Snackbar.LENGTH_LONG);
                }
            }
        }
    }

    public void sendSetMsg() {
        if (!checkConnectivity()) return;
        // Unlike the Get path, a selected node is also required, because its sequence number goes
        // into the Set message.
        final ProvisionedMeshNode node = mViewModel.getSelectedMeshNode().getValue();
        if (node != null) {
            final Element element = mViewModel.getSelectedElement().getValue();
            if (element != null) {
                final MeshModel model = mViewModel.getSelectedModel().getValue();
                if (model != null) {
                    if (!model.getBoundAppKeyIndexes().isEmpty()) {
                        final int appKeyIndex = model.getBoundAppKeyIndexes().get(0);
                        final ApplicationKey appKey = mViewModel.getNetworkLiveData().getMeshNetwork().getAppKey(appKeyIndex);
                        final int address = element.getElementAddress();
                        LightHslSet message;
                        // Resolution 3 always has at least one step, so only slider position 0
                        // reaches the else branch, which passes null for steps, resolution and
                        // delay.
                        if (mTransitionSteps > 0) {
                            message = new LightHslSet(appKey, mTransitionSteps, mTransitionStepResolution,
                                    delayHelper.getValue(), lightnessHolder.getValue(), hueHolder.getValue(), saturationHolder.getValue(), node.getSequenceNumber());
                        } else {
                            message = new LightHslSet(appKey,
                                    null, null, null, lightnessHolder.getValue(), hueHolder.getValue(), saturationHolder.getValue(), node.getSequenceNumber());
                        }
                        sendMessage(address, message);
                    } else {
                        mViewModel.displaySnackBar(this, mContainer, getString(R.string.error_no_app_keys_bound), Snackbar.LENGTH_LONG);
                    }
                }
            }
        }
    }
}
