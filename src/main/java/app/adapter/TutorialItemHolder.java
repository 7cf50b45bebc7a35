/*
 * Holds the title and summary views of one tutorial row, found once by id from item_tutorial.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.R;

public final class TutorialItemHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView summaryView;

        /**
         * The lookup happens only here, when the row is inflated.
         */
        public TutorialItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTutorialTitle);
            summaryView = itemView.findViewById(R.id.tvTutorialSummary);
        }
    }
