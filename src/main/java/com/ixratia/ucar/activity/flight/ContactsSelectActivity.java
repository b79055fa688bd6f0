/*
 * Lets the user pick a contact from a list grouped by initial letter, with a side letter index.
 * onCreate wires the views and listeners, shows a loading state and starts a
 * ContactsPermissionRunnable on a new thread. loadContacts merges phone and SIM contacts, derives
 * each contact's pinyin name and index letter, fills contactsData, and posts a
 * ContactsRefreshRunnable to the handler. refreshAdapter builds the adapter on its first call and
 * only notifies it after that; scrollToLetter maps a letter to a section and scrolls to it. The
 * static helpers take the activity as an argument and work on its private views and data.
 */
package com.ixratia.ucar.activity.flight;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.third.stickylistheaders.StickyListHeadersListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.base.view.RightFastIndexView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.AppUtils;
import unnamed.ContactsPermissionRunnable;
import unnamed.ContactsReader;
import unnamed.ContactsRefreshRunnable;
import unnamed.LetterSelectListener;
import unnamed.PassengerItemClickListener;
import unnamed.PassengerList;
import unnamed.PassengerListAdapter;
import unnamed.PinyinConverter;
import unnamed.PinyinFormat;
import unnamed.StickyScrollListener;

/**
 * 联系人选择
 */
public class ContactsSelectActivity extends BaseActivity implements
        View.OnClickListener {

    private StickyListHeadersListView stickyListView;
    private RightFastIndexView sideIndexView;
    private RelativeLayout emptyView;
    private PassengerListAdapter contactsAdapter;
    /**
     * refreshAdapter hands this same passengers list to the adapter, so a later clear-and-refill
     * shows up after notifyDataSetChanged.
     */
    public PassengerList contactsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_select_activity);
        contactsData=new PassengerList();
        findViewById(R.id.back_title).setOnClickListener(this);
        TextView rightTv = (TextView) findViewById(R.id.text_btn);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(getString(R.string.flight_cancel));
        rightTv.setOnClickListener(this);

        stickyListView = (StickyListHeadersListView) findViewById(R.id.sticky_list);
        sideIndexView = (RightFastIndexView) findViewById(R.id.sideIndex);
        emptyView = (RelativeLayout) findViewById(R.id.no_contacts);
        TextView rightFastIndexView = (TextView) findViewById(R.id.list_index);
        // The side index shows the touched letter in the list_index text view, and the
        // LetterSelectListener is given that same view.
        sideIndexView.indexTipView=rightFastIndexView;
        sideIndexView.bgColor=Color.parseColor("#F8F8F8");
        sideIndexView.listener=new LetterSelectListener(this,rightFastIndexView);
        stickyListView.setOnHeaderClickListener(new StickyScrollListener(this));
        stickyListView.setOnItemClickListener(new PassengerItemClickListener(this));
        
        if(getIntent()!=null){
            String initTitle=getIntent().getStringExtra("title");
            // The title extra is applied only when it is non-empty; otherwise the layout's own
            // title stays.
            if(!TextUtils.isEmpty(initTitle)){
                initTitle(initTitle);
            }
        }
        // The loading state stays visible until loadContacts calls showLoading(false).
        showLoading(true);
        new Thread(new ContactsPermissionRunnable(this)).start();
    }

    public static void loadContacts(ContactsSelectActivity activity) {
        ArrayList<PassengerEntry> phoneContacts = ContactsReader
                .getPhoneContacts();
        ArrayList<PassengerEntry> simContacts = ContactsReader.getSimContacts();
        ArrayList<PassengerEntry> contacts = new ArrayList<PassengerEntry>();
        contacts.addAll(phoneContacts);
        // Duplicates are removed only when both sources have entries; if either is empty, the
        // other list is used as it is. HashSet relies on PassengerEntry's equals and hashCode and
        // keeps no order: with 3 phone and 2 SIM entries, one of them equal, 4 entries remain in
        // hash order.
        if (contacts.size() > 0 && simContacts.size() > 0) {
            contacts.addAll(simContacts);
            HashSet<PassengerEntry> linkedSet = new HashSet<PassengerEntry>();
            linkedSet.addAll(contacts);
            contacts.clear();
            contacts.addAll(linkedSet);
        } else {
            contacts.addAll(simContacts);
        }
        computeNameLetters(contacts);
        // The list is cleared and refilled in place rather than replaced, so an adapter already
        // holding this list sees the new contents.
        activity.contactsData.passengers.clear();
        activity.contactsData.passengers.addAll(contacts);
        activity.showLoading(false);
        // The adapter refresh is posted through the activity's handler instead of being called
        // directly here.
        activity.handler.post(new ContactsRefreshRunnable(activity));
    }
    
    /**
     * Finds the first section title that matches the letter, ignoring case, by a linear search.
     * For example, "b" matches a title "B" at index 1, which scrolls to getPositionForSection(1).
     * With no adapter or no match, nothing happens.
     */
    public static void scrollToLetter(ContactsSelectActivity activity, String letter) {
        if (activity.contactsAdapter == null) {
            return;
        }
        PassengerListAdapter adapter = activity.contactsAdapter;
        
        int sectionId = -1;
        for (int i = 0, length = adapter.sectionTitles.length; i < length; i++) {
            if (letter.equalsIgnoreCase(adapter.sectionTitles[i].toString())) {
                sectionId = i;
                break;
            }
        }
        if (sectionId != -1) {
            int selection = activity.contactsAdapter.getPositionForSection(sectionId);
            activity.stickyListView.smoothScrollToPosition(selection);
        }
    }
    
    public static void refreshAdapter(ContactsSelectActivity activity) {
        if(activity.contactsAdapter==null){
            // Entries with a null or empty letter are dropped only when the adapter is first
            // built; entries added later with an empty letter stay in the list.
            Iterator<PassengerEntry> iterator = activity.contactsData.passengers.iterator();  
            while(iterator.hasNext()){  
                PassengerEntry contactsEntry = iterator.next();  
                if(TextUtils.isEmpty(contactsEntry.letter)){ 
                	iterator.remove();  
                }  
            }
            activity.contactsAdapter = new PassengerListAdapter(
                    activity.context, activity.contactsData.passengers);
            activity.stickyListView.setAdapter(activity.contactsAdapter);
        }else{
            activity.contactsAdapter.notifyDataSetChanged();
        }
    }

    public static void showEmptyView(ContactsSelectActivity activity){
        activity.stickyListView.setVisibility(View.GONE);
        activity.sideIndexView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }
    
    public static StickyListHeadersListView getStickyListView(
            ContactsSelectActivity activity) {
        return activity.stickyListView;
    }
    
    /**
     * Sets ename to the name with each character replaced by its first pinyin reading, and sets
     * letter from the first character. A CJK character gives the first character of its pinyin, a
     * space stays " ", an ASCII letter is uppercased (so "li" gives "L"), and anything else gives
     * "#" ("3M" gives "#"). A CJK character with no reading leaves letter as "", so refreshAdapter
     * later removes that entry. Entries with an empty name are skipped, which keeps array[0] in
     * range.
     */
    private static void computeNameLetters(ArrayList<PassengerEntry> contacts) {
        if (contacts.size() > 0) {
            for (PassengerEntry passengerEntry : contacts) {
                if (TextUtils.isEmpty(passengerEntry.name))
                    continue;
                String country = passengerEntry.name;
                StringBuilder pinyinName = new StringBuilder();
                char[] nameChar = country.toCharArray();
                for (int j = 0; j < nameChar.length; j++) {
                    String[] strArray = PinyinConverter.convert(
                            PilotApp.getContext(), nameChar[j], PinyinFormat.DEFAULT);
                    // For a character with several readings, only the first one is used.
                    String pinyin = (strArray == null) ? null : strArray[0];
                    // characters without a pinyin reading are kept as they are
                    if (pinyin == null) {
                        pinyinName.append(nameChar[j]);
                    } else {
                        pinyinName.append(pinyin);
                    }
                }
                passengerEntry.ename=pinyinName.toString();
                
                String name = passengerEntry.name;
                String letter="";
                char[] array = name.toCharArray();
                char first = array[0];
                String firstChar = "" + first;
                // The pattern tests a single character against the CJK Unified Ideographs range
                // U+4E00 to U+9FA5.
                if (firstChar.matches("[\\u4e00-\\u9fa5]+")) {
                    String[] convert = PinyinConverter.convert(PilotApp.getContext(), first,
                            PinyinFormat.DEFAULT);
                    if (convert != null) {
                        letter="" + convert[0].charAt(0);
                    }
                } else if (firstChar.equals(" ")) {
                	letter=firstChar;
                } else if (firstChar.matches("[a-zA-Z]+")) {
                	letter=firstChar.toUpperCase();
                } else {
                	letter="#";
                }
                passengerEntry.letter=letter;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // When AppUtils.isDebugMode() returns true, every click is ignored.
        if(AppUtils.isDebugMode())
            return;
        switch (v.getId()) {
        case R.id.back_title:
            finish();
            break;
        // This case has no break, but it falls into default, which only breaks, so it acts the
        // same as back_title.
        case R.id.text_btn:
            finish();
        default:
            break;
        }
    }
}
