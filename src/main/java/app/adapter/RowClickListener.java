/*
 * Routes a tapped list row to the callback of the adapter that built it. Each row gets its own
 * instance that holds its adapter and item, and onClick casts both by type.
 */
package app.adapter;

import android.view.View;

import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;

/**
 * Row click of the list adapters: 2 hands a file to the file adapter's listener, 3 a template row
 * and 4 a tutorial to the item-click listener of their adapter.
 */
public final class RowClickListener implements View.OnClickListener {
    public final int type;
    public final Object adapter;
    public final Object item;

    public RowClickListener(int type, Object adapter, Object item) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Every type other than 2 and 3 is treated as a tutorial row, so any other type must come
        // with a TutorialAdapter.
        switch (type) {
            case 2:
                ((SpreadsheetFileAdapter) adapter).listener.onFileSelected((SpreadsheetFile) item);
                break;
            case 3:
                ((TemplateAdapter) adapter).listener.onItemClick(item);
                break;
            default:
                ((TutorialAdapter) adapter).listener.onItemClick(item);
                break;
        }
    }
}
