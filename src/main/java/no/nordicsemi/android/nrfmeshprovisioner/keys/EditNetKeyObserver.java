/*
 * Forwards each change notification to the owning EditNetKeyActivity. The activity and four text
 * views are captured once at construction. Every onChanged call passes them, with the new value
 * cast to MeshNetworkLiveData, to _lambda$onCreate$6$EditNetKeyActivity.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.MeshNetworkLiveData;

public final class EditNetKeyObserver implements Observer {
	private final EditNetKeyActivity activity;
	private final TextView firstView;
	private final TextView secondView;
	private final TextView thirdView;
	private final TextView fourthView;

	public EditNetKeyObserver(final EditNetKeyActivity editNetKeyActivity, final TextView textView, final TextView textView2, final TextView textView3, final TextView textView4) {
		this.activity = editNetKeyActivity;
		this.firstView = textView;
		this.secondView = textView2;
		this.thirdView = textView3;
		this.fourthView = textView4;
	}

	@Override
	public final void onChanged(final Object o) {
		// The cast fails with ClassCastException unless the observed value is a
		// MeshNetworkLiveData.
		this.activity._lambda$onCreate$6$EditNetKeyActivity(this.firstView, this.secondView, this.thirdView, this.fourthView, (MeshNetworkLiveData)o);
	}
}
