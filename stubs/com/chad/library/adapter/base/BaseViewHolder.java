// Stands in for BaseViewHolder of the list-adapter library com.chad.library.adapter.base (2.x), which is not served in the API this code uses.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
