/*
 * Shows a list of two-byte addresses as chips in a RecyclerView, each with a delete icon. Rows are
 * inflated from custom_chip and bound through ButterKnife in the holder. The adapter keeps the
 * caller's ArrayList itself, not a copy. A delete tap removes the entry from that list and
 * notifies the adapter, so the caller sees the removal too.
 */
package no.nordicsemi.android.nrfmeshprovisioner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import java.util.ArrayList;

import no.nordicsemi.android.meshprovisioner.utils.AddressArray;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class FilterAddressAdapter1 extends RecyclerView.Adapter<FilterAddressAdapter1.ViewHolder> {

    private final Context mContext;
    private final ArrayList<AddressArray> mAddresses;
    /**
     * Scratch buffer reused by every bind and overwritten before each read. Sharing it assumes
     * binds never overlap.
     */
    private final byte[] tmpAddress = new byte[2];

    public FilterAddressAdapter1(@NonNull final Context context, @NonNull final ArrayList<AddressArray> addresses) {
        this.mContext = context;
        this.mAddresses = addresses;
    }

    @NonNull
    @Override
    public FilterAddressAdapter1.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View layoutView = LayoutInflater.from(mContext).inflate(R.layout.custom_chip, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull final FilterAddressAdapter1.ViewHolder holder, final int position) {
        // When the list is empty the view is left untouched.
        if(mAddresses.size() > 0) {
            final byte[] address = mAddresses.get(position).getAddress();
            // The two bytes are shown in swapped order. For example, a stored {0x01, 0xC0} is
            // passed to bytesToHex as {0xC0, 0x01}.
            tmpAddress[0] = address[1];
            tmpAddress[1] = address[0];
            holder.address.setText(MeshParserUtils.bytesToHex(tmpAddress, true));
        }
    }

    @Override
    public long getItemId(final int position) {
        // Ids are just positions, so after a removal the items below it take new ids.
        return position;
    }

    @Override
    public int getItemCount() {
        return mAddresses.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(butterknife.R.id.title)
        TextView address;

        @BindView(R.id.img_delete)
        ImageView imgDelete;

        private ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imgDelete.setOnClickListener(v -> {
                // NO_POSITION comes back when the holder is no longer tied to an item, for example
                // during a removal animation. Returning here keeps remove() from being called with
                // -1.
                final int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mAddresses.remove(position);
                // notifyItemRemoved keeps the other rows in place and animates only this one.
                // Calling it after the list change keeps getItemCount in step.
                notifyItemRemoved(position);
            });
        }
    }

    @FunctionalInterface
    public interface OnItemClickListener {
        void onItemClick(final int cardId, final byte[] data);
    }
}
