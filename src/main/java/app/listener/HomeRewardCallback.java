/*
 * Opens a home screen destination once a rewarded ad ends; the id that HomeActionClickListener
 * passed in picks the destination.
 */
package app.listener;

import android.content.Intent;

import com.briromex.exceldianzibiaogegongju.activity.FileSearchActivity;
import com.briromex.exceldianzibiaogegongju.activity.SpreadsheetActivity;
import com.briromex.exceldianzibiaogegongju.activity.TemplateListActivity;
import com.briromex.exceldianzibiaogegongju.fragment.HomeFragment;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;

public final class HomeRewardCallback implements IOutRewardCallback {
        public HomeRewardCallback(HomeFragment fragment, int id) {
            this.id = id;
            this.fragment = fragment;
        }

        public final int id;

        public final HomeFragment fragment;
        @Override
        public final void onRewardEnd() {
			// Code 0 and any unmatched code both open SpreadsheetActivity with mode set to "new";
			// 1 opens the template list and 2 opens file search. Each activity is started from the
			// fragment, with its current activity as the intent's context.
			switch (id) {
				case 0:
					final Intent intent = new Intent(fragment.getActivity(), SpreadsheetActivity.class);
					intent.putExtra("mode", "new");
					fragment.startActivity(intent);
					break;
				case 1:
					fragment.startActivity(new Intent(fragment.getActivity(), TemplateListActivity.class));
					break;
				case 2:
					fragment.startActivity(new Intent(fragment.getActivity(), FileSearchActivity.class));
					break;
				default:
					final Intent intent3 = new Intent(fragment.getActivity(), SpreadsheetActivity.class);
					intent3.putExtra("mode", "new");
					fragment.startActivity(intent3);
					break;
			}
        }
    }
