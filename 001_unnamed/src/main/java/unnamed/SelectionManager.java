package unnamed;

import android.annotation.SuppressLint;

import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * multiSelect is set before loadItems runs, so loadItems can read it.
 */
public final class SelectionManager {
    @SuppressLint({"UseSparseArrays"})
    public Map<Integer, SelectionItem> itemMap = new HashMap<>();
    private ArrayList<Integer> pendingIds = new ArrayList<>();
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    private ArrayList<Integer> removedIds = new ArrayList<>();
    public ArrayList<Integer> checkedIds = new ArrayList<>();
    public ArrayList<Integer> lastIds = new ArrayList<>();
    private boolean multiSelect;
    private int maxSelectable;

    private void loadItems(Map<Integer, SelectionItem> items) {
    }

    public static ArrayList<Integer> idsForPage(int page) {
        return null;
    }

    public final void removeItem(int key) {
    }

    public final int getSelectedCount() {
        return 0;
    }

    private void clearSelection() {
    }

    private ArrayList<Integer> filterIds(ArrayList<Integer> ids, int key, ArrayList<Integer> otherIds, boolean flag) {
        return null;
    }

    public SelectionManager(Map<Integer, SelectionItem> items, boolean multiSelect) {
        this.multiSelect = multiSelect;
        // maxSelectable is still 0 while loadItems runs, because the line after sets it to 9.
        this.loadItems(items);
        this.maxSelectable = 9;
    }

    public final SelectionManager.SelectionSnapshot buildSnapshot(boolean selected, int key) {
        return null;
    }

    static {
        ELibrary.getLibrary().i1("NzI1");
    }

    /**
     * An inner class, so each snapshot is tied to the manager that made it.
     */
    public final class SelectionSnapshot {
        public int count;
        public Map<Integer, SelectionItem> items;
    }
}
