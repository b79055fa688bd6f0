/*
 * Keeps view caches in public fields and takes scrap views out of a SparseArray by key, removing
 * each view it returns.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import com.edog.ELibrary;

public final class ViewHolder
{
    static { ELibrary.getLibrary().i1("NzUy"); }
    
    public SparseArray<View>[] viewCache;
    public SparseArray<View> activeViews;
    
    public int cursor;
    
    public View[] pooledViews;
    public int[] pooledIds;

    public ViewHolder()
    {
        // These start as empty arrays rather than null, so readers can use length at once.
        pooledViews = new View[0];
        pooledIds = new int[0];
    }

    public static View getViewAt(SparseArray<View> array, int key)
    {
        // Takes the scrap view kept for this position, else the last one kept, out of the scrap.
        if (array.size() == 0)
        {
            return null;
        }
        int index = array.indexOfKey(key);
        // SparseArray keeps its keys in ascending order. With keys 2, 5 and 9, key 5 returns its
        // own view, and key 7 returns the view at 9.
        if (index < 0)
        {
            index = array.size() - 1;
        }
        View view = array.valueAt(index);
        array.removeAt(index);
        return view;
    }
}
