/*
 * Opens the screen that belongs to a tapped list entry. RowClickListener reaches onItemClick
 * through an adapter's listener field. The type given at construction decides both how target and
 * item are cast and which activity starts, so a type paired with the wrong target fails with a
 * ClassCastException only when the user taps.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.briromex.exceldianzibiaogegongju.activity.SpreadsheetActivity;
import com.briromex.exceldianzibiaogegongju.activity.TutorialDetailActivity;
import com.briromex.exceldianzibiaogegongju.model.Tutorial;

/**
 * Item click of the template and tutorial lists: 6 starts a sheet from the tapped template
 * (target is the activity), 7 opens the tapped tutorial (target is the fragment).
 */
public final class ItemClickListener {
    public final int type;
    public final Object target;

    public ItemClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public void onItemClick(Object item) {
        // Any type other than 6 takes the tutorial branch, so the item must then be a Tutorial and
        // the target a Fragment.
        if (type == 6) {
            Context context = (Context) target;
            Intent intent = new Intent(context, SpreadsheetActivity.class);
            intent.putExtra("mode", "new");
            // Only the first element of the template row array is passed on, and
            // SpreadsheetActivity gets it with mode new.
            intent.putExtra("templateType", ((String[]) item)[0]);
            context.startActivity(intent);
        } else {
            Fragment fragment = (Fragment) target;
            Tutorial tutorial = (Tutorial) item;
            Intent intent = new Intent(fragment.getActivity(), TutorialDetailActivity.class);
            intent.putExtra("title", tutorial.getTitle());
            intent.putExtra("content", tutorial.getContent());
            fragment.startActivity(intent);
        }
    }
}
