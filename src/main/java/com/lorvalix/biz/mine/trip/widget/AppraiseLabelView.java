/*
 * Shows up to nine appraisal tags in three rows and records which of them the user has picked in a
 * shared SelectionManager. Callers pass the manager with setData, then fill the tags with
 * applyRating or applyDefaultLabels. Both ask the manager for a snapshot and hand it to
 * showLabels. showLabels sets row and tag visibility from the item count, writes each label and id
 * into the tags in order, and preselects the first snapshot.count of them. Taps go through
 * onClick, which refuses a pick once the manager holds three checked ids, passes picked ids to the
 * manager, drops unpicked ids from its checkedIds list, and notifies the SelectionListener at the
 * empty boundary. getSelectedTagIds turns checkedIds into a comma-joined string for the caller.
 */
package com.lorvalix.biz.mine.trip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import com.ixratia.ucar.pilot.R;
import unnamed.SelectionItem;
import unnamed.SelectionManager;

public class AppraiseLabelView extends RelativeLayout implements View.OnClickListener {
    /**
     * tagView1 to tagView9 are fixed slots that showLabels fills in snapshot order, index 0 into
     * tagView1. Each slot stores its item's id as an Integer view tag, which onClick and the
     * preselect step read back.
     */
    private AppraiseTagView tagView1;

    private AppraiseTagView tagView2;

    private AppraiseTagView tagView3;

    private AppraiseTagView tagView4;

    private AppraiseTagView tagView5;

    private AppraiseTagView tagView6;

    private AppraiseTagView tagView7;

    private AppraiseTagView tagView8;

    private AppraiseTagView tagView9;

    /**
     * showLabels shows each row or makes it INVISIBLE according to the item count. INVISIBLE keeps
     * the row's space in the layout, unlike GONE.
     */
    private RelativeLayout tagLine1;

    private RelativeLayout tagLine2;

    private RelativeLayout tagLine3;

    /**
     * Set only by setData and may be null. While it is null, taps still toggle a tag's look, but
     * no ids are tracked and no limit applies. This view reads and changes its checkedIds, lastIds
     * and itemMap fields directly.
     */
    private SelectionManager labelData;

    /**
     * Kept for the Toast shown when a pick is refused at the limit.
     */
    private Context context;

    /**
     * The listener gets true when a tag is picked while checkedIds is empty, and false when an
     * unpick leaves checkedIds empty.
     */
    public static interface SelectionListener
    {
        public void onSelectionEmptyChanged(boolean isEmpty);
    }
    
    /**
     * Public and optional; onClick checks it for null before each call.
     */
    public SelectionListener listener;
    
    public AppraiseLabelView(Context context) {
        this(context, null);
    }

    /**
     * Layout inflation uses this constructor; it passes a zero default style to the three-argument
     * constructor, where all setup happens.
     */
    public AppraiseLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppraiseLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the rows and tags as its children, so the
        // findViewById calls below search this view's own tree.
        layoutInflater.inflate(R.layout.appraise_label_view, this);
        tagLine1 = (RelativeLayout) findViewById(R.id.tag_line1);
        tagLine2 = (RelativeLayout) findViewById(R.id.tag_line2);
        tagLine3 = (RelativeLayout) findViewById(R.id.tag_line3);

        // The casts need tag1 to tag9 in the layout to be AppraiseTagView instances; otherwise
        // construction throws ClassCastException.
        tagView1 = (AppraiseTagView) findViewById(R.id.tag1);
        tagView2 = (AppraiseTagView) findViewById(R.id.tag2);
        tagView3 = (AppraiseTagView) findViewById(R.id.tag3);
        tagView4 = (AppraiseTagView) findViewById(R.id.tag4);
        tagView5 = (AppraiseTagView) findViewById(R.id.tag5);
        tagView6 = (AppraiseTagView) findViewById(R.id.tag6);
        tagView7 = (AppraiseTagView) findViewById(R.id.tag7);
        tagView8 = (AppraiseTagView) findViewById(R.id.tag8);
        tagView9 = (AppraiseTagView) findViewById(R.id.tag9);

        // One listener serves all nine tags; onClick tells them apart by view id.
        tagView1.setOnClickListener(this);
        tagView2.setOnClickListener(this);
        tagView3.setOnClickListener(this);
        tagView4.setOnClickListener(this);
        tagView5.setOnClickListener(this);
        tagView6.setOnClickListener(this);
        tagView7.setOnClickListener(this);
        tagView8.setOnClickListener(this);
        tagView9.setOnClickListener(this);
    }

    public final void setData(SelectionManager selectionManager)
    {
        // clearSelection runs before the new manager is stored. It empties the id lists of the
        // manager being replaced, if any, and unselects the tags, while the new manager's lists
        // stay as passed in. The tags are not refilled here, so call applyRating or
        // applyDefaultLabels next.
        clearSelection();
        this.labelData = selectionManager;
    }
    
    /**
     * Unselects the views and shows the default snapshot. refresh itself does not clear checkedIds
     * or lastIds, so ids checked earlier are still reported by getSelectedTagIds.
     */
    public final void refresh()
    {
        resetTagViews();
        applyDefaultLabels();
    }
    
    public final void applyRating(int rating)
    {
        // Starts from a clean state by clearing both id lists and unselecting the tags, then shows
        // the snapshot built with the rating flag set. When labelData is null only the tag reset
        // happens.
        clearSelection();
        if (labelData != null)
        {
            showLabels(labelData.buildSnapshot(true, rating));
        }
    }

    public final void applyDefaultLabels()
    {
        // Unlike applyRating, this does not clear the id lists or unselect tags first; refresh
        // pairs it with resetTagViews. The flag is false and -1 is passed as the rating.
        if (labelData != null)
        {
            showLabels(labelData.buildSnapshot(false, -1));
        }
    }
    
    private void showLabels(SelectionManager.SelectionSnapshot snapshot)
    {
        // A null snapshot leaves every row, tag and stored id as it was.
        if (snapshot == null)
            return;
        // Rows go three tags to a row. For example, 5 items show rows 1 and 2, make tags 1 to 5
        // visible and make tag 6 INVISIBLE. Tags outside the group a case touches keep their
        // earlier visibility; with 2 items, tags 4 to 9 are left as they were.
        switch (snapshot.items.size()) {
            case 0: {
                // With no items all three rows are hidden and no tag is touched.
                tagLine1.setVisibility(View.INVISIBLE);
                tagLine2.setVisibility(View.INVISIBLE);
                tagLine3.setVisibility(View.INVISIBLE);
                break;
            }
            case 1: {
                tagView1.setVisibility(View.VISIBLE);
                tagView2.setVisibility(View.INVISIBLE);
                tagView3.setVisibility(View.INVISIBLE);

                tagLine1.setVisibility(View.VISIBLE);
                tagLine2.setVisibility(View.INVISIBLE);
                tagLine3.setVisibility(View.INVISIBLE);
                break;
            }
            case 2: {
                tagView1.setVisibility(View.VISIBLE);
                tagView2.setVisibility(View.VISIBLE);
                tagView3.setVisibility(View.INVISIBLE);

                tagLine1.setVisibility(View.VISIBLE);
                tagLine2.setVisibility(View.INVISIBLE);
                tagLine3.setVisibility(View.INVISIBLE);
                break;
            }
            case 3: {
                tagView1.setVisibility(View.VISIBLE);
                tagView2.setVisibility(View.VISIBLE);
                tagView3.setVisibility(View.VISIBLE);

                tagLine1.setVisibility(View.VISIBLE);
                tagLine2.setVisibility(View.INVISIBLE);
                tagLine3.setVisibility(View.INVISIBLE);
                break;
            }
            case 4: {
                tagView1.setVisibility(View.VISIBLE);
                tagView2.setVisibility(View.VISIBLE);
                tagView3.setVisibility(View.VISIBLE);
                tagView4.setVisibility(View.VISIBLE);
                tagView5.setVisibility(View.INVISIBLE);
                tagView6.setVisibility(View.INVISIBLE);

                tagLine1.setVisibility(View.VISIBLE);
                tagLine2.setVisibility(View.VISIBLE);
                tagLine3.setVisibility(View.INVISIBLE);
                break;
            }
            case 5: {
                tagView1.setVisibility(View.VISIBLE);
                tagView2.setVisibility(View.VISIBLE);
                tagView3.setVisibility(View.VISIBLE);
                tagView4.setVisibility(View.VISIBLE);
                tagView5.setVisibility(View.VISIBLE);
                tagView6.setVisibility(View.INVISIBLE);

                tagLine1.setVisibility(View.VISIBLE);
                tagLine2.setVisibility(View.VISIBLE);
                tagLine3.setVisibility(View.INVISIBLE);
                break;
            }
            case 6: {
                tagView1.setVisibility(View.VISIBLE);
                tagView2.setVisibility(View.VISIBLE);
                tagView3.setVisibility(View.VISIBLE);
                tagView4.setVisibility(View.VISIBLE);
                tagView5.setVisibility(View.VISIBLE);
                tagView6.setVisibility(View.VISIBLE);
                tagView7.setVisibility(View.INVISIBLE);
                tagView8.setVisibility(View.INVISIBLE);
                tagView9.setVisibility(View.INVISIBLE);

                tagLine1.setVisibility(View.VISIBLE);
                tagLine2.setVisibility(View.VISIBLE);
                tagLine3.setVisibility(View.INVISIBLE);
                break;
            }
            case 7: {
                tagView1.setVisibility(View.VISIBLE);
                tagView2.setVisibility(View.VISIBLE);
                tagView3.setVisibility(View.VISIBLE);
                tagView4.setVisibility(View.VISIBLE);
                tagView5.setVisibility(View.VISIBLE);
                tagView6.setVisibility(View.VISIBLE);
                tagView7.setVisibility(View.VISIBLE);
                tagView8.setVisibility(View.INVISIBLE);
                tagView9.setVisibility(View.INVISIBLE);

                tagLine1.setVisibility(View.VISIBLE);
                tagLine2.setVisibility(View.VISIBLE);
                tagLine3.setVisibility(View.VISIBLE);
                break;
            }
            case 8: {
                tagView1.setVisibility(View.VISIBLE);
                tagView2.setVisibility(View.VISIBLE);
                tagView3.setVisibility(View.VISIBLE);
                tagView4.setVisibility(View.VISIBLE);
                tagView5.setVisibility(View.VISIBLE);
                tagView6.setVisibility(View.VISIBLE);
                tagView7.setVisibility(View.VISIBLE);
                tagView8.setVisibility(View.VISIBLE);
                tagView9.setVisibility(View.INVISIBLE);

                tagLine1.setVisibility(View.VISIBLE);
                tagLine2.setVisibility(View.VISIBLE);
                tagLine3.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                // Nine or more items show everything, but the loop below fills only the first
                // nine.
                tagView1.setVisibility(View.VISIBLE);
                tagView2.setVisibility(View.VISIBLE);
                tagView3.setVisibility(View.VISIBLE);
                tagView4.setVisibility(View.VISIBLE);
                tagView5.setVisibility(View.VISIBLE);
                tagView6.setVisibility(View.VISIBLE);
                tagView7.setVisibility(View.VISIBLE);
                tagView8.setVisibility(View.VISIBLE);
                tagView9.setVisibility(View.VISIBLE);

                tagLine1.setVisibility(View.VISIBLE);
                tagLine2.setVisibility(View.VISIBLE);
                tagLine3.setVisibility(View.VISIBLE);
                break;
            }
        }
        
        // index counts entries in the map's iteration order and chooses the slot. Entries after
        // the ninth match no case in any switch and are skipped, though the loop still walks them.
        int index = 0;
        Iterator<Map.Entry<Integer, SelectionItem>> it = snapshot.items.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<Integer, SelectionItem> item = it.next();
            int id = item.getKey();
            SelectionItem itemInfo = item.getValue();
            String label = itemInfo.label;
            // The item's selected flag becomes setLabel's isPos argument. It chooses the good or
            // bad icon, not whether the tag starts picked.
            boolean isPos = itemInfo.selected;

            switch (index) {
            case 0:
                tagView1.setLabel(label, isPos);
                break;
            case 1:
                tagView2.setLabel(label, isPos);
                break;
            case 2:
                tagView3.setLabel(label, isPos);
                break;
            case 3:
                tagView4.setLabel(label, isPos);
                break;
            case 4:
                tagView5.setLabel(label, isPos);
                break;
            case 5:
                tagView6.setLabel(label, isPos);
                break;
            case 6:
                tagView7.setLabel(label, isPos);
                break;
            case 7:
                tagView8.setLabel(label, isPos);
                break;
            case 8:
                tagView9.setLabel(label, isPos);
                break;
            }
            
            switch (index)
            {
            case 0:
                // The id is stored as the view tag so onClick and the preselect step can tell
                // which item a slot holds.
                tagView1.setTag(Integer.valueOf(id));
                break;
            case 1:
                tagView2.setTag(Integer.valueOf(id));
                break;
            case 2:
                tagView3.setTag(Integer.valueOf(id));
                break;
            case 3:
                tagView4.setTag(Integer.valueOf(id));
                break;
            case 4:
                tagView5.setTag(Integer.valueOf(id));
                break;
            case 5:
                tagView6.setTag(Integer.valueOf(id));
                break;
            case 6:
                tagView7.setTag(Integer.valueOf(id));
                break;
            case 7:
                tagView8.setTag(Integer.valueOf(id));
                break;
            case 8:
                tagView9.setTag(Integer.valueOf(id));
                break;
            }
            
            // The first snapshot.count slots start picked, and each one's id goes to
            // labelData.removeItem, the same call a tap makes. For example, with count 2 and 5
            // items, tagView1 and tagView2 start picked. A count of 0 preselects none.
            if (index < snapshot.count)
            {
                switch (index)
                {
                case 0:
                    // The View selected flag is set here even if the block below is skipped,
                    // because setSelectedState does nothing for an empty label.
                    tagView1.setSelected(true);
                    // The tag was set earlier in this pass, so this check passes whenever
                    // labelData is non-null.
                    if (labelData != null && tagView1.getTag() != null)
                    {
                        labelData.removeItem((Integer)tagView1.getTag());
                        tagView1.setSelectedState(true);
                    }                    
                    break;
                case 1:
                    tagView2.setSelected(true);
                    if (labelData != null && tagView2.getTag() != null)
                    {
                        labelData.removeItem((Integer)tagView2.getTag());
                        tagView2.setSelectedState(true);
                    }                        
                    break;
                case 2:
                    tagView3.setSelected(true);
                    if (labelData != null && tagView3.getTag() != null)
                    {
                        labelData.removeItem((Integer)tagView3.getTag());
                        tagView3.setSelectedState(true);
                    }       
                    break;
                case 3:
                    tagView4.setSelected(true);
                    if (labelData != null && tagView4.getTag() != null)
                    {
                        labelData.removeItem((Integer)tagView4.getTag());
                        tagView4.setSelectedState(true);
                    }      
                    break;
                case 4:
                    tagView5.setSelected(true);
                    if (labelData != null && tagView5.getTag() != null)
                    {
                        labelData.removeItem((Integer)tagView5.getTag());
                        tagView5.setSelectedState(true);
                    }     
                    break;
                case 5:
                    tagView6.setSelected(true);
                    if (labelData != null && tagView6.getTag() != null)
                    {
                        labelData.removeItem((Integer)tagView6.getTag());
                        tagView6.setSelectedState(true);
                    }       
                    break;
                case 6:
                    tagView7.setSelected(true);
                    if (labelData != null && tagView7.getTag() != null)
                    {
                        labelData.removeItem((Integer)tagView7.getTag());
                        tagView7.setSelectedState(true);
                    }       
                    break;
                case 7:
                    tagView8.setSelected(true);
                    if (labelData != null && tagView8.getTag() != null)
                    {
                        labelData.removeItem((Integer)tagView8.getTag());
                        tagView8.setSelectedState(true);
                    }       
                    break;
                case 8:
                    tagView9.setSelected(true);
                    if (labelData != null && tagView9.getTag() != null)
                    {
                        labelData.removeItem((Integer)tagView9.getTag());
                        tagView9.setSelectedState(true);
                    }       
                    break;
                }
            }
            
            index += 1;
        }
    }
    
    public final String getSelectedTagIds()
    {
        // Returns "" when labelData is null or checkedIds is empty. The order is the list's own
        // order, which onClick sorts ascending after each unpick. For example, ids [4, 11, 2]
        // followed by an unpick of 11 give "2,4".
        String ids = "";
        if (labelData != null)
        {
            // comma-separated list of the checked ids
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < labelData.checkedIds.size(); i++)
            {
                buffer.append(labelData.checkedIds.get(i));
                // No comma follows the last id, so a single id gives "7".
                if (i != labelData.checkedIds.size() - 1)
                {
                    buffer.append(",");
                }
            }
            ids = buffer.toString();
        }
        return ids;
    }

    private void clearSelection()
    {
        // Only the current manager's lists are cleared, and only if one is set. The tag views are
        // reset either way.
        if (labelData != null)
        {
            labelData.checkedIds.clear();
            labelData.lastIds.clear();
        }
        resetTagViews();
    }
    
    private void resetTagViews()
    {
        // Only views whose View selected flag is set are changed. setSelected(false) is called as
        // well as setSelectedState(false) because setSelectedState skips everything, the flag
        // included, when the label text is empty. Ids in labelData are left alone here.
        if (tagView1.isSelected()) {
            tagView1.setSelected(false);
            tagView1.setSelectedState(false);
        }
        if (tagView2.isSelected()) {
            tagView2.setSelected(false);
            tagView2.setSelectedState(false);
        }
        if (tagView3.isSelected()) {
            tagView3.setSelected(false);
            tagView3.setSelectedState(false);
        }
        if (tagView4.isSelected()) {
            tagView4.setSelected(false);
            tagView4.setSelectedState(false);
        }
        if (tagView5.isSelected()) {
            tagView5.setSelected(false);
            tagView5.setSelectedState(false);
        }
        if (tagView6.isSelected()) {
            tagView6.setSelected(false);
            tagView6.setSelectedState(false);
        }
        if (tagView7.isSelected()) {
            tagView7.setSelected(false);
            tagView7.setSelectedState(false);
        }
        if (tagView8.isSelected()) {
            tagView8.setSelected(false);
            tagView8.setSelectedState(false);
        }
        if (tagView9.isSelected()) {
            tagView9.setSelected(false);
            tagView9.setSelectedState(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tag1 || id == R.id.tag2 || id == R.id.tag3
                || id == R.id.tag4 || id == R.id.tag5 || id == R.id.tag6
                || id == R.id.tag7 || id == R.id.tag8 || id == R.id.tag9) {
            if (v instanceof AppraiseTagView) {
                AppraiseTagView view = (AppraiseTagView) v;
                // isSelected reads the View flag, which setSelectedState and showLabels set along
                // with the picked look.
                if (!view.isSelected()) {
                    //目前未被选取
                    if (labelData != null && labelData.checkedIds.size() == 0
                            && listener != null) {
                        // Fires true while checkedIds is still empty, before the id is passed on.
                        // An empty list is always under the limit, so the pick that follows goes
                        // ahead.
                        listener.onSelectionEmptyChanged(true);
                    }
                    
                    // With three or more ids already checked, the tap only shows the tip Toast and
                    // the tag stays unpicked.
                    if (labelData != null && labelData.checkedIds.size() >= 3) {
                        Toast.makeText(context, getResources().getString(R.string.appraise_tip), Toast.LENGTH_LONG).show();
                    } else {
                        // The look changes first. The id goes to labelData.removeItem only if the
                        // tag has one, so a slot that showLabels never filled toggles without any
                        // id being recorded.
                        view.setSelectedState(true);
                        if (labelData != null && view.getTag() != null)
                        {
                            labelData.removeItem((Integer)view.getTag());
                        }
                    }
                } else {
                    // Unpicking always clears the look, even when labelData is null.
                    view.setSelectedState(false);
                    if (labelData != null && view.getTag() != null)
                    {
                        int tagId = (Integer) view.getTag();
                        // The id is dropped only if itemMap also contains it.
                        if (labelData.itemMap.containsKey(tagId) && labelData.checkedIds.contains(tagId))
                        {
                            // Integer.valueOf makes this call List.remove(Object), which removes
                            // the id value. A plain int would call remove(int) and drop whatever
                            // sits at that index instead.
                            labelData.checkedIds.remove(Integer.valueOf(tagId));
                        }
                        // Sorting keeps checkedIds ascending after any unpick, and that is the
                        // order getSelectedTagIds reports.
                        Collections.sort(labelData.checkedIds);
                    }
                    
                    if (labelData != null && labelData.checkedIds.size() == 0
                            && listener != null) {
                        // Fires false whenever checkedIds is empty after an unpick, including when
                        // it was already empty before the tap.
                        listener.onSelectionEmptyChanged(false);
                    }
                }
            }
        }
    }

}
