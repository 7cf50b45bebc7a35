/*
 * Binds each template, given as a string array of name, category and description, into a row, and
 * passes the array to RowClickListener on tap.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.R;

import java.util.List;

public final class TemplateAdapter extends RecyclerView.Adapter<TemplateItemHolder> {
    public ItemClickListener listener;
    /**
     * items and context must be set before the adapter is attached. listener is not read here;
     * RowClickListener gets the adapter itself.
     */
    public List<String[]> items;
    public Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( TemplateItemHolder holder,  int position) {
        String[] item = items.get(position);
        holder.nameView.setText(item[0]);
        holder.categoryView.setText(item[1]);
        holder.descView.setText(item[2]);
        // Code 3 plus the whole array goes to RowClickListener, replacing any listener left from
        // the holder's previous position.
        holder.itemView.setOnClickListener(new RowClickListener(3, this, item));
    }

    @Override
    public TemplateItemHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_template, parent, false);
        return new TemplateItemHolder(view);
    }
}
