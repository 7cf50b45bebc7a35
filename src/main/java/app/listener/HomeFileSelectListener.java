/*
 * Forwards a file picked in the home list to HomeFragment.openFile.
 */
package app.listener;

import app.adapter.FileSelectListener;
import com.briromex.exceldianzibiaogegongju.fragment.HomeFragment;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;

public final class HomeFileSelectListener implements FileSelectListener {
        public HomeFileSelectListener(HomeFragment fragment, int id) {
            this.id = id;
            this.fragment = fragment;
        }

        public final int id;

        public final HomeFragment fragment;

        @Override
        public final void onFileSelected(SpreadsheetFile file) {
           // Every id, 0 or any other, ends in the same openFile call, so the id does not change
           // the result.
           switch (id) {
           		case 0:
					fragment.openFile(file);
					break;
			    default:
					fragment.openFile(file);
			}
        }
    }
