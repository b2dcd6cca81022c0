package com.ralmetro.ble.libuihelper.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralmetro.ble.libcomx.util.HexStringBuilder;

import java.util.Collections;
import java.util.List;

/**
 * A dialog that lists items, each as a caption over an optional description, and reports the one
 * picked. setItemList re-types the dialog to the list's item type, so the converter and listener
 * set after it get items of that type.
 */
public class EasySelectDialog<T> {
    private final Context context;
    private List<T> itemList;
    private IConverter<T> converter;
    private IListener<T> listener;
    private String title;

    /**
     * Writes the texts of one item into caption and desc, which start empty.
     */
    public interface IConverter<T> {
        void convert(int pos, T item, HexStringBuilder caption, HexStringBuilder desc);
    }

    public interface IListener<T> {
        void onSelected(int pos, T item);
    }

    public EasySelectDialog(Context context) {
        this.context = context;
    }

    /**
     * A null list shows an empty dialog.
     */
    @SuppressWarnings("unchecked")
    public <E> EasySelectDialog<E> setItemList(List<E> itemList) {
        EasySelectDialog<E> self = (EasySelectDialog<E>) this;
        self.itemList = itemList;
        return self;
    }

    /**
     * Without a converter an item's caption is its toString().
     */
    public EasySelectDialog<T> setConverter(IConverter<T> converter) {
        this.converter = converter;
        return this;
    }

    public EasySelectDialog<T> setListener(IListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public EasySelectDialog<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Shows the items as they are now; picking one closes the dialog and calls the listener.
     */
    public void show() {
        final List<T> items = itemList == null ? Collections.emptyList() : itemList;
        final String[] captions = new String[items.size()];
        final String[] descs = new String[items.size()];
        HexStringBuilder caption = new HexStringBuilder(32);
        HexStringBuilder desc = new HexStringBuilder(32);
        for (int i = 0; i < items.size(); i++) {
            caption.clear();
            desc.clear();
            if (converter != null) {
                converter.convert(i, items.get(i), caption, desc);
            } else {
                caption.put(String.valueOf(items.get(i)));
            }
            captions[i] = caption.toString();
            descs[i] = desc.toString();
        }

        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return captions.length;
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                ((TextView) view.findViewById(android.R.id.text1)).setText(captions[position]);
                TextView descTv = view.findViewById(android.R.id.text2);
                descTv.setText(descs[position]);
                descTv.setVisibility(descs[position].isEmpty() ? View.GONE : View.VISIBLE);
                return view;
            }
        };

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setAdapter(adapter, (dialog, which) -> {
                    if (listener != null) {
                        listener.onSelected(which, items.get(which));
                    }
                })
                .show();
    }
}
