/*
 * Passes a click on to the fragment's onCreateViewClick handler, along with the two text inputs,
 * their two layouts and the checkbox captured when the listener was built; the listener holds no
 * other state and does no work itself.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Forwards clicks to the fragment's handler together with the captured input views.
 */
public final class BottomSheetVendorDialogFragmentClickListener implements View.OnClickListener {
    /**
     * All six references are fixed at construction, so every click hands the handler the same view
     * instances.
     */
    private final BottomSheetVendorDialogFragment fragment;
    private final TextInputEditText firstInput;
    private final TextInputEditText secondInput;
    private final TextInputLayout firstInputLayout;
    private final TextInputLayout secondInputLayout;
    private final CheckBox checkBox;

    public BottomSheetVendorDialogFragmentClickListener(BottomSheetVendorDialogFragment bottomSheetVendorDialogFragment, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, CheckBox checkBox) {
        this.fragment = bottomSheetVendorDialogFragment;
        this.firstInput = textInputEditText;
        this.secondInput = textInputEditText2;
        this.firstInputLayout = textInputLayout;
        this.secondInputLayout = textInputLayout2;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        // Argument order must match the handler's parameters: the inputs, then the layouts, then
        // the checkbox, then the clicked view last.
        this.fragment.onCreateViewClick(this.firstInput, this.secondInput, this.firstInputLayout, this.secondInputLayout, this.checkBox, view);
    }
}
