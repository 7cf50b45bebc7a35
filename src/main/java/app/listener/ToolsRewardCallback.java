/*
 * Opens the chosen tool screen when a rewarded ad ends, mapping the code from ToolsClickListener
 * to an activity.
 */
package app.listener;

import android.content.Intent;

import com.briromex.exceldianzibiaogegongju.activity.CalculatorActivity;
import com.briromex.exceldianzibiaogegongju.activity.ChartActivity;
import com.briromex.exceldianzibiaogegongju.activity.UnitConverterActivity;
import com.briromex.exceldianzibiaogegongju.activity.WordCountActivity;
import com.briromex.exceldianzibiaogegongju.fragment.ToolsFragment;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;

public final class ToolsRewardCallback implements IOutRewardCallback {
        public ToolsRewardCallback(ToolsFragment fragment, int id) {
            this.id = id;
            this.fragment = fragment;
        }

        public final int id;

        public final ToolsFragment fragment;
        @Override
        public final void onRewardEnd() {
			// Codes match ToolsClickListener's: 0 word count, 1 chart, 2 unit converter and any
			// other the calculator. Each start uses a plain intent with no extras, launched
			// through the fragment.
			switch (id) {
				case 0:
					fragment.startActivity(new Intent(fragment.getActivity(), WordCountActivity.class));
					break;
				case 1:
					fragment.startActivity(new Intent(fragment.getActivity(), ChartActivity.class));
					break;
				case 2:
					fragment.startActivity(new Intent(fragment.getActivity(), UnitConverterActivity.class));
					break;
				default:
					fragment.startActivity(new Intent(fragment.getActivity(), CalculatorActivity.class));
					break;
			}
		}
    }
