/*
 * Adapter for a passenger list that is split into sections and indexed by letter. The constructor
 * sorts the given list in place with PassengerNameComparator. It then builds section starts and
 * titles from the upper-cased first character of each entry's letter. getView shows the name and
 * phone, getItemView shows the header letter, and getItemIdAt returns that letter so that rows are
 * grouped under headers.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.PassengerEntry;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class PassengerListAdapter extends BaseAdapter implements SectionIndexer, ItemViewAdapter {
  private Context context;
  private ArrayList<PassengerEntry> list;
  private int[] sectionPositions;
  public Character[] sectionTitles;

  @Override
  public final Object getItem(int i) {
    return list.get(i);
  }

  public PassengerListAdapter(Context context, ArrayList<PassengerEntry> list) {
    this.context = context;
    this.list = list;
    sortPassengers(this.list);

    sectionPositions = computeSectionPositions();
    sectionTitles = computeSectionTitles();
  }

  private int[] computeSectionPositions() {
    // The start value 'a' acts only as "no key yet". The first entry with a non-empty letter opens
    // a section unless its key equals it.
    char lastKey = 'a';
    ArrayList<Integer> positions = new ArrayList<Integer>();
    // A null or empty list produces no sections.
    if (list != null && list.size() > 0) {
      if (!TextUtils.isEmpty(list.get(0).letter)) {
        lastKey = list.get(0).letter.toUpperCase().charAt(0);
        positions.add(0);
      }
      int size = list.size();
      for (int i = 1; i < size; i++) {
        // Entries with an empty letter are skipped and never start a section. With letters "",
        // "b", "b", "c", the starts are 1 and 3.
        if (!TextUtils.isEmpty(list.get(i).letter)) {
          char curKey = list.get(i).letter.toUpperCase().charAt(0);
          if (curKey != lastKey) {
            positions.add(i);
            lastKey = curKey;
          }
        }
      }
    }
    int[] result = new int[positions.size()];
    for (int j = 0; j < positions.size(); ++j) {
      result[j] = positions.get(j);
    }
    return result;
  }

  private Character[] computeSectionTitles() {
    Character[] key = new Character[sectionPositions.length];
    char term;
    for (int i = 0; i < sectionPositions.length; ++i) {
      // Every recorded start has a non-empty letter, so each title slot gets filled.
      if (!TextUtils.isEmpty(list.get(sectionPositions[i]).letter)) {
        term = list.get(sectionPositions[i]).letter.toUpperCase().charAt(0);
        key[i] = term;
      }
    }
    return key;
  }

  private void sortPassengers(final ArrayList<PassengerEntry> passengers) {
    // 收集name首字母
    final List<Character> firstLetters = new ArrayList<Character>();
    final int size = passengers.size();
    for (int i = 0; i < size; i++) {
      PassengerEntry entry = passengers.get(i);
      if (entry.letter != null && entry.letter.length() > 0) {
        final char first = entry.letter.toUpperCase().charAt(0);
        if (!firstLetters.contains(first)) {
          firstLetters.add(first);
        }
      }
    }
    // 首字母排序
    final Collator collator = Collator.getInstance(Locale.ENGLISH);
    // The sort uses an English collator and reorders the caller's list, which the section arrays
    // built afterward rely on.
    Collections.sort(passengers, new PassengerNameComparator(this, collator));
    Collections.sort(firstLetters, new CharacterComparator(this, collator));
  }

  @Override
  public final int getCount() {
    return list.size();
  }

  @Override
  public final long getItemId(int i) {
    return i;
  }

  @Override
  public final View getView(int i, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.contacts_list_item, null);
      ViewHolderPair holder = new ViewHolderPair();
      holder.nameView = (TextView) convertView.findViewById(R.id.passenger_item_name);
      holder.subtitleView = (TextView) convertView.findViewById(R.id.passenger_item_phone);
      convertView.setTag(holder);
    }
    ViewHolderPair holder = (ViewHolderPair) convertView.getTag();
    String name = list.get(i).name;
    String replaceName = name;

    // Names of six or more characters are cut to four plus "...". For example, "Alexander" is
    // shown as "Alex...", while a five-character name is shown in full. The name must not be null.
    if (name.length() >= 6) {
      replaceName = name.substring(0, 4) + "...";
    }
    holder.nameView.setText(replaceName);
    holder.subtitleView.setText(list.get(i).phone);
    return convertView;
  }

  @Override
  public final Object[] getSections() {
    return sectionTitles;
  }

  @Override
  public final int getPositionForSection(int section) {
    // A section number out of range is clamped to the first or last section.
    if (section >= sectionPositions.length) {
      section = sectionPositions.length - 1;
    } else if (section < 0) {
      section = 0;
    }
    return sectionPositions[section];
  }

  @Override
  public final int getSectionForPosition(int position) {
    // Returns the last section whose start is not after position. With starts 0 and 4, position 2
    // gives section 0.
    for (int i = 0; i < sectionPositions.length; i++) {
      if (position < sectionPositions[i]) {
        return i - 1;
      }
    }
    return sectionPositions.length - 1;
  }

  @Override
  public final View getItemView(int i, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.contacts_header_item, null);
      PassengerHeaderViewHolder holder = new PassengerHeaderViewHolder();
      holder.nameView = (TextView) convertView.findViewById(R.id.header_name);
      convertView.setTag(holder);
    }
    PassengerHeaderViewHolder holder = (PassengerHeaderViewHolder) convertView.getTag();
    // The entry's letter must be non-empty here, because subSequence(0, 1) on an empty string
    // throws.
    CharSequence key = list.get(i).letter.toUpperCase().subSequence(0, 1);
    holder.nameView.setText(key);
    return convertView;
  }

  @Override
  public final long getItemIdAt(int position) {
    // Returns the same upper-cased first character as getItemView, so the header id and the header
    // text agree for each row.
    return list.get(position).letter.toUpperCase().charAt(0);
  }
}
