package unnamed;

import android.annotation.SuppressLint;

import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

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
        itemMap = items;
    }

    /** A random batch (half, at least one) of the indices of a list this long, each at most once. */
    public static ArrayList<Integer> idsForPage(int page) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < page; i++) {
            ids.add(i);
        }
        Collections.shuffle(ids);
        return new ArrayList<>(ids.subList(0, Math.min(page, Math.max(1, page / 2))));
    }

    /** A shown label is picked: its id joins the checked ones. */
    public final void removeItem(int key) {
        if (itemMap.containsKey(key) && !checkedIds.contains(key)) {
            checkedIds.add(key);
        }
    }

    /** How many labels the pool holds; with more than a page the labels can be changed. */
    public final int getSelectedCount() {
        return itemMap.size();
    }

    private void clearSelection() {
        checkedIds.clear();
        lastIds.clear();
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

    /**
     * The labels of one page (at most maxSelectable). A new rating (selected; the pool is already
     * the rating's) starts over at the first page with nothing checked; otherwise the next page
     * follows, the checked labels kept first and still picked (count).
     */
    public final SelectionManager.SelectionSnapshot buildSnapshot(boolean selected, int key) {
        if (selected) {
            clearSelection();
            pendingIds.clear();
        }
        SelectionSnapshot snapshot = new SelectionSnapshot();
        snapshot.items = new LinkedHashMap<>();
        for (Integer id : checkedIds) {
            snapshot.items.put(id, itemMap.get(id));
        }
        snapshot.count = snapshot.items.size();
        int size = Math.min(maxSelectable, itemMap.size());
        while (snapshot.items.size() < size) {
            if (pendingIds.isEmpty()) {
                pendingIds.addAll(new TreeSet<>(itemMap.keySet()));
            }
            Integer id = pendingIds.remove(0);
            if (!snapshot.items.containsKey(id)) {
                snapshot.items.put(id, itemMap.get(id));
            }
        }
        lastIds = new ArrayList<>(snapshot.items.keySet());
        return snapshot;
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
