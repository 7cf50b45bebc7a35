/*
 * Holds the six text views of one info row, found once by id so InfoAdapter can set text and
 * colour on every bind.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.R;

public final class InfoItemHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView valueView;
        public final TextView purposeView;
        public final TextView sceneView;
        public final TextView categoryView;
        public final TextView statusView;

        /**
         * statusView gets both its text and its colour from the adapter; an id absent from the
         * layout leaves that field null.
         */
        public InfoItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvInfoName);
            valueView = itemView.findViewById(R.id.tvInfoValue);
            purposeView = itemView.findViewById(R.id.tvInfoPurpose);
            sceneView = itemView.findViewById(R.id.tvInfoScene);
            categoryView = itemView.findViewById(R.id.tvInfoCategory);
            statusView = itemView.findViewById(R.id.tvInfoStatus);
        }
    }
