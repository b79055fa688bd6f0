/*
 * Mutable holder with a key, label text, page index and selected flag.
 */
package unnamed;

public final class SelectionItem {
    public int key;
    public String label;
    public int pageIndex;
    public boolean selected;
}
