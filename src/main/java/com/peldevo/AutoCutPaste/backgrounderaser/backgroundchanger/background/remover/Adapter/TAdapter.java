/*
 * Spinner adapter that previews each font file name as the sample text Abc drawn in that font. The
 * base ArrayAdapter is built without data, so getCount and getItem are overridden to read the list
 * passed in. The given layout must produce a TextView, since both view methods cast to it.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TAdapter extends ArrayAdapter<String> {
    ArrayList<String> list;
    Context context;

    public TAdapter(Context context, int i, ArrayList<String> arrayList) {
        super(context, i);
        this.context = context;
        this.list = arrayList;

    }

    public int getCount() {
        return this.list.size();
    }

    public ArrayList<String> getList() {
        return list;
    }

    public String getItem(int i) {
        return this.list.get(i);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) super.getView(i, view, viewGroup);
        textView.setText("Abc");
        // Each call builds a new Typeface from assets/font/<name>; the base getView had set the
        // file name as the text, which Abc replaces.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + list.get(i)));
        return textView;
    }

    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) super.getDropDownView(i, view, viewGroup);
        textView.setText("Abc");
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + list.get(i)));
        return textView;
    }
}
