/*
 * Keeps the newest chat item in view whenever the list is resized, and records which child a
 * context menu was opened for.
 */
package com.torvolio.imui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class ChatRecyclerView extends  RecyclerView{
    private AdapterView.AdapterContextMenuInfo contextMenuInfo;

    public ChatRecyclerView(Context context) {
        super(context);
    }
    public ChatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only when the adapter has items: with 5 items it scrolls to position 4.
        if(getAdapter()!=null  && getAdapter().getItemCount()-1>=0){
            this.scrollToPosition(getAdapter().getItemCount()-1);
        }
    }


    @Override
    public AdapterView.AdapterContextMenuInfo getContextMenuInfo() {
        return contextMenuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        int position = getChildAdapterPosition(originalView);
        long id = getChildItemId(originalView);
        // Stored before super so getContextMenuInfo returns this child's adapter position and id
        // while the menu is built.
        contextMenuInfo = new AdapterView.AdapterContextMenuInfo(originalView, position, id);
        return super.showContextMenuForChild(originalView);
    }
}
