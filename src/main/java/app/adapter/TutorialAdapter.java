/*
 * Lists Tutorial objects by title and summary, and hands each tapped tutorial to RowClickListener
 * with code 4.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.model.Tutorial;

import java.util.List;

// ==================== 教程适配器 ====================
public final class TutorialAdapter extends RecyclerView.Adapter<TutorialItemHolder> {
    /**
     * items, listener and context are plain public fields with no constructor, so they must be
     * assigned before the list is shown.
     */
    public List<Tutorial> items;
    public ItemClickListener listener;
    public Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( TutorialItemHolder holder,  int position) {
        Tutorial tutorial = items.get(position);
        holder.titleView.setText(tutorial.getTitle());
        holder.summaryView.setText(tutorial.getSummary());
        // Set on every bind so that a reused holder forwards the tutorial now at its position, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new RowClickListener(4, this, tutorial));
    }

    @Override
    public TutorialItemHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tutorial, parent, false);
        return new TutorialItemHolder(view);
    }
}
