/*
 * Caches the three text views of one file row so the adapter can fill them on each bind without
 * searching the view tree again.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.R;

public final class FileItemHolder extends RecyclerView.ViewHolder {
         public final TextView nameView;
         public final TextView dateView;
         public final TextView sizeView;

        /**
         * Each view is looked up once by id in the inflated row; an id missing from the layout
         * leaves that field null.
         */
        public FileItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvFileName);
            dateView = itemView.findViewById(R.id.tvFileDate);
            sizeView = itemView.findViewById(R.id.tvFileSize);
        }
    }
