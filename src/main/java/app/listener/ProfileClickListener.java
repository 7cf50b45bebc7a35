/*
 * Opens profile screen entries by id: feedback, the collected-info list, or a WebViewActivity that
 * gets a title and a url extra. No rewarded ad is shown first.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.briromex.exceldianzibiaogegongju.R;
import com.briromex.exceldianzibiaogegongju.activity.CollectedInfoActivity;
import com.briromex.exceldianzibiaogegongju.activity.FeedbackActivity;
import com.briromex.exceldianzibiaogegongju.activity.WebViewActivity;
import com.briromex.exceldianzibiaogegongju.fragment.ProfileFragment;
import com.lezhi.gremoreadlib.AppConfig;

public final class ProfileClickListener implements View.OnClickListener {
        public ProfileClickListener(ProfileFragment fragment, int id) {
            this.id = id;
            this.fragment = fragment;
        }

        public final int id;

        public final ProfileFragment fragment;
        @Override
        public final void onClick(View v) {
		// Ids 1 and 2 take their urls from AppConfig. The default branch, reached by 4 or any
		// other id, reads its url from the third_party_share_url string resource.
		switch (id) {
				case 0:
					fragment.startActivity(new Intent(fragment.getActivity(), FeedbackActivity.class));
					break;
				case 1:
					Intent intent1 = new Intent(fragment.getActivity(), WebViewActivity.class);
					// WebViewActivity receives both extras under the keys "title" and "url", and
					// each case builds a fresh intent.
					intent1.putExtra("title", "用户协议");
					intent1.putExtra("url", AppConfig.getUserUrl());
					fragment.startActivity(intent1);
					break;
				case 2:
					Intent intent2 = new Intent(fragment.getActivity(), WebViewActivity.class);
					intent2.putExtra("title", "隐私政策");
					intent2.putExtra("url", AppConfig.getPrivacyUrl());
					fragment.startActivity(intent2);
					break;
				case 3:
					fragment.startActivity(new Intent(fragment.getActivity(), CollectedInfoActivity.class));
					break;
				default:
					Intent intent4 = new Intent(fragment.getActivity(), WebViewActivity.class);
					intent4.putExtra("title", "第三方共享个人信息清单");
					intent4.putExtra("url", fragment.getString(R.string.third_party_share_url));
					fragment.startActivity(intent4);
					break;
		}
        }
    }
