/*
 * Wraps one of four SearchView actions as a Runnable so it can be posted or run later. Mode 0
 * calls SearchView.d, 1 calls e, 2 calls show, and any other value calls
 * requestFocusAndShowKeyboardIfNeeded, all on the same stored view.
 */
package search;

import com.google.android.material.search.SearchView;

public final class SearchRunnable implements Runnable {
    public final int mode;
    public final SearchView searchView;

    public SearchRunnable(SearchView searchView, int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                SearchView.d(this.searchView);
                return;
            case 1:
                SearchView.e(this.searchView);
                return;
            case 2:
                this.searchView.show();
                return;
            default:
                this.searchView.requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
