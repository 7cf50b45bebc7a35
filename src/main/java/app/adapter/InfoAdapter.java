/*
 * Binds string-array rows into info rows: by index, each array supplies name, value, purpose,
 * scene, category and a collected flag, and the flag also sets the status colour.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.R;

import java.util.List;

public final class InfoAdapter extends RecyclerView.Adapter<InfoItemHolder> {
    /**
     * Must be assigned, along with context, before the list asks for its count; every array needs
     * at least six entries.
     */
    public List<String[]> items;
    public Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(InfoItemHolder holder, int position) {
        String[] item = items.get(position);
        holder.nameView.setText(item[0]);
        holder.valueView.setText(item[1]);
        holder.purposeView.setText("使用目的：" + item[2]);
        holder.sceneView.setText("收集场景：" + item[3]);

        holder.categoryView.setText(item[4]);

        // Only the exact string "1" counts as collected; "0", "true" or null show the
        // not-collected text in the tertiary colour.
        boolean collected = "1".equals(item[5]);
        holder.statusView.setText(collected ? "已收集" : "未收集");
        holder.statusView.setTextColor(context.getResources().getColor(
                collected ? R.color.primary : R.color.text_tertiary));
    }

    @Override
    public InfoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collected_info, parent, false);
        return new InfoItemHolder(view);
    }
}
