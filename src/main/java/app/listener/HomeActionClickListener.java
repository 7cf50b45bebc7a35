/*
 * Click listener shared by several home screen buttons, told apart by id. Each click shows a
 * rewarded ad under a placement key and hands over a HomeRewardCallback with the matching code,
 * whose onRewardEnd opens the screen.
 */
package app.listener;

import android.view.View;

import com.briromex.exceldianzibiaogegongju.fragment.HomeFragment;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;

public final class HomeActionClickListener implements View.OnClickListener {
        public HomeActionClickListener(HomeFragment fragment, int id) {
            this.id = id;
            this.fragment = fragment;
        }

        public final int id;

        public final HomeFragment fragment;
        @Override
        public final void onClick(View v) {
			// Ids 0 to 2 each have their own key; any other id, such as 7, uses "home_fab_new"
			// with callback code 3.
			switch (id) {
            	case 0:
					OutRewardAdProcessor.showRewardAd(fragment.getActivity(), "home_new_sheet", new HomeRewardCallback(fragment, 0));
					break;
				case 1:
					OutRewardAdProcessor.showRewardAd(fragment.getActivity(), "home_template", new HomeRewardCallback(fragment, 1));
					break;
				case 2:
					OutRewardAdProcessor.showRewardAd(fragment.getActivity(), "home_search", new HomeRewardCallback(fragment, 2));
					break;
				default:
					OutRewardAdProcessor.showRewardAd(fragment.getActivity(), "home_fab_new", new HomeRewardCallback(fragment, 3));
					break;
			}
        }
    }
