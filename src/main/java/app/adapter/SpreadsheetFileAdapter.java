/*
 * Lists spreadsheet files with name, last-modified time and a readable size, and routes row taps
 * through RowClickListener. setFiles replaces the list and redraws every row. The list is kept by
 * reference, so the caller's later changes appear only after another notify.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// ==================== 表格文件适配器 ====================
public final class SpreadsheetFileAdapter extends RecyclerView.Adapter<FileItemHolder> {
    public List<SpreadsheetFile> files = new ArrayList<>();
    public final FileSelectListener listener;
    public final Context context;

    public SpreadsheetFileAdapter(Context context, FileSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void setFiles(List<SpreadsheetFile> files) {
        // Null becomes an empty list so getItemCount never needs its own check; the caller's list
        // is kept, not copied.
        this.files = files != null ? files : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }


    @Override
    public void onBindViewHolder( FileItemHolder holder,  int position) {
        SpreadsheetFile file = files.get(position);
        holder.nameView.setText(file.getName());

        // The timestamp is read as epoch milliseconds and printed with a fixed pattern under the
        // China locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        holder.dateView.setText(sdf.format(new Date(file.getLastModified())));

        long size = file.getSize();
        String sizeStr;
        // Sizes step by 1024: 1023 shows "1023 B", 1536 shows "1.5 KB" and 5242880 shows "5.0 MB".
        // String.format uses the default locale, so the decimal mark can vary.
        if (size < 1024) {
            sizeStr = size + " B";
        } else if (size < 1024 * 1024) {
            sizeStr = String.format("%.1f KB", size / 1024.0);
        } else {
            sizeStr = String.format("%.1f MB", size / (1024.0 * 1024));
        }
        holder.sizeView.setText(sizeStr);

        // Code 2, the adapter and this file go to RowClickListener. A new listener is set on each
        // bind because holders are reused for other positions.
        holder.itemView.setOnClickListener(new RowClickListener(2, this, file));
    }

    @Override
    public FileItemHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file, parent, false);
        return new FileItemHolder(view);
    }
}
