/*
 * Holds the name, category and description views of one template row, looked up once by id when
 * the row is inflated.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.R;

// ==================== 模板适配器 ====================
public final class TemplateItemHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView categoryView;
        public final TextView descView;

        /**
         * The ids come from item_template, which TemplateAdapter inflates for this holder.
         */
        public TemplateItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvTemplateName);
            categoryView = itemView.findViewById(R.id.tvTemplateCategory);
            descView = itemView.findViewById(R.id.tvTemplateDesc);
        }
    }
