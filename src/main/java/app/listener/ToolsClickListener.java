/*
 * Click listener for the tool tiles. Each id shows a rewarded ad under its own placement key and
 * passes a ToolsRewardCallback with the same code, which then opens the tool.
 */
package app.listener;

import android.view.View;

import com.briromex.exceldianzibiaogegongju.fragment.ToolsFragment;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;

public final class ToolsClickListener implements View.OnClickListener {
        public ToolsClickListener(ToolsFragment fragment, int id) {
            this.id = id;
            this.fragment = fragment;
        }

        public final int id;

        public final ToolsFragment fragment;
        @Override
        public final void onClick(View v) {
			// 0 is word count, 1 chart and 2 unit converter; every other id falls to the
			// calculator key with callback code 3.
			switch (id) {
				case 0:
					OutRewardAdProcessor.showRewardAd(fragment.getActivity(), "tools_word_count", new ToolsRewardCallback(fragment, 0));
					break;
				case 1:
					OutRewardAdProcessor.showRewardAd(fragment.getActivity(), "tools_chart", new ToolsRewardCallback(fragment, 1));
					break;
				case 2:
					OutRewardAdProcessor.showRewardAd(fragment.getActivity(), "tools_unit_converter", new ToolsRewardCallback(fragment, 2));
					break;
				default:
					OutRewardAdProcessor.showRewardAd(fragment.getActivity(), "tools_calculator", new ToolsRewardCallback(fragment, 3));
					break;
			}
        }
    }
