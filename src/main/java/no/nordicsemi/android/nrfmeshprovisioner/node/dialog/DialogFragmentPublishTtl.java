/*
 * Edits a model's publish TTL through the PublicationValueDialogFragment steps, using a checkbox
 * for the node's default and a text field for an explicit value. While the box is checked, the
 * field is disabled and readValue returns 0xFF without reading the text. Otherwise the typed
 * number is checked before deliver passes it to the host activity.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

/**
 * Edits the publish TTL: 0 or 2 to 127, or 0xFF for the node's default TTL.
 */
public class DialogFragmentPublishTtl extends PublicationValueDialogFragment {

    /**
     * Returned instead of a typed number while the checkbox is checked.
     */
    private static final int DEFAULT_TTL = 0xFF;

    CheckBox chkPublishTtl;
    TextInputLayout ttlInputLayout;
    TextInputEditText ttlInput;

    public interface DialogFragmentPublishTtlListener {
        void setPublishTtl(int ttl);
    }

    public static DialogFragmentPublishTtl newInstance(final int ttl) {
        return new DialogFragmentPublishTtl().withValue(ttl);
    }

    @Override
    int getTitle() {
        return R.string.publish_ttl;
    }

    @Override
    int getLayout() {
        return R.layout.dialog_fragment_publish_ttl;
    }

    @Override
    void showValue(final int ttl) {
        // The listener is attached before setChecked so later toggles enable or disable the field.
        // The setEnabled call below covers the case where setChecked changes nothing and the
        // listener does not fire.
        chkPublishTtl.setOnCheckedChangeListener((button, checked) -> ttlInputLayout.setEnabled(!checked));
        chkPublishTtl.setChecked(ttl == DEFAULT_TTL);
        ttlInputLayout.setEnabled(ttl != DEFAULT_TTL);
        // 0xFF is never written into the field, so the field stays blank under a checked box.
        if (ttl != DEFAULT_TTL) {
            ttlInput.setText(String.valueOf(ttl));
        }
    }

    @Override
    Integer readValue() {
        if (chkPublishTtl.isChecked()) {
            return DEFAULT_TTL;
        }
        final Integer ttl = parse(ttlInput, ttlInputLayout, 0, 127, R.string.error_invalid_ttl);
        // TTL 1 is inside the 0 to 127 range passed to parse, so it is refused separately. Typing
        // 1 sets the TTL error and gives null, while 0 and 2 pass.
        if (ttl != null && ttl == 1) {
            ttlInputLayout.setError(getString(R.string.error_invalid_ttl));
            return null;
        }
        return ttl;
    }

    /**
     * The host activity must implement DialogFragmentPublishTtlListener, or the cast throws
     * ClassCastException.
     */
    @Override
    void deliver(final int ttl) {
        ((DialogFragmentPublishTtlListener) requireActivity()).setPublishTtl(ttl);
    }
}
