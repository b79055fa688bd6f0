/*
 * Builds the bank picker screen. onCreateView reads the list type and source type from the
 * arguments, wires the title, the close button and the side letter index, then sends a
 * GetBanklistRequest with that type and returns the view without a list adapter. setupAdapter
 * later puts the top banks at the front of allBanks and attaches the adapter chosen by sourceType.
 * scrollToSection then reads that adapter to jump to a letter section. filterPromotionBanks and
 * mergeBanks are stateless helpers that build new lists from the lists they are given.
 */
package com.lorvalix.biz.mine.wallet.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.third.stickylistheaders.StickyListHeadersListView;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.view.RightFastIndexView;
import com.lorvalix.biz.mine.wallet.mapi.banklist.GetBanklistRequest;
import com.lorvalix.biz.mine.wallet.mode.BankInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.MapiRequestDispatcher;
import unnamed.PromotionHelper;
import com.ixratia.ucar.pilot.R;
import unnamed.BankListAdapter;
import unnamed.BaseBankListAdapter;
import unnamed.ChooseBankBackListener;
import unnamed.SideIndexListener;
import unnamed.BankListCallback;

/**
 * Bank picker list with a side letter index. The bank list request answers through
 * BankListCallback, which fills the fields via the static accessors below.
 */
public class ChooseBankFragment extends BaseFragment {
    private View view;
    private TextView titleText;

    /**
     * setupAdapter passes this same list object to the adapter it creates, so the fragment and the
     * adapter hold one list.
     */
    private ArrayList<BankInfo> allBanks = new ArrayList<BankInfo>();// 所有银行数据
    private ArrayList<BankInfo> topBanks = new ArrayList<BankInfo>();// 热门银行数据
    /**
     * Nothing in this class fills this list; it is only reachable through getExtraBanks.
     */
    private ArrayList<BankInfo> extraBanks = new ArrayList<BankInfo>();

    private ImageView backImage;

    private TextView noDataTip;

    private StickyListHeadersListView listView;
    private BaseBankListAdapter firstAdapter;
    private BankListAdapter secondAdapter;
    /**
     * Points at either firstAdapter or secondAdapter, whichever setupAdapter built last. It stays
     * null until setupAdapter runs with sourceType 1 or 2.
     */
    private BaseBankListAdapter currentAdapter;

    private RightFastIndexView sideIndexView;
    private TextView listIndexText;

    /**
     * Sent as the request type. It is 0 when there are no arguments or the key is missing, because
     * Bundle.getInt defaults to 0.
     */
    private int type = 0;

    /**
     * Picks the adapter class in setupAdapter: 1 gives BaseBankListAdapter and 2 gives
     * BankListAdapter. The default 0 matches neither.
     */
    private int sourceType = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.myuser_choose_bank_fragment, null);

        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("support_list_type");
            sourceType = args.getInt("source_type");
        }

        titleText = (TextView) view.findViewById(R.id.base_title);
        titleText.setText(getString(R.string.myuser_creditcard_choose_bank_title_2));

        backImage = (ImageView) view.findViewById(R.id.back_title);
        // The back slot shows the delete icon here, and ChooseBankBackListener handles the click.
        backImage.setImageResource(R.drawable.delete_btn);
        backImage.setOnClickListener(new ChooseBankBackListener(this));

        noDataTip = (TextView) view.findViewById(R.id.no_data_tip);

        listView = (StickyListHeadersListView) view.findViewById(R.id.choose_bank_listview);

        sideIndexView = (RightFastIndexView) view.findViewById(R.id.sideIndex);
        listIndexText = (TextView) view.findViewById(R.id.list_index);
        // The index view gets the tip TextView and a listener bound to this fragment, so letter
        // touches can show the letter and be handled with access to the fragment.
        sideIndexView.indexTipView = listIndexText;
        sideIndexView.listener = new SideIndexListener(this);

        // 请求银行列表
        GetBanklistRequest request = new GetBanklistRequest();
        request.setType(type);
        MapiRequestDispatcher.send(getActivity(), request, new BankListCallback(this));
        return view;
    }

    public static void setupAdapter(ChooseBankFragment fragment) {
        // The "@" letter groups all top banks under one header ahead of the alphabetical sections.
        // Each call prepends topBanks again, so run this once per loaded list.
        if (fragment.topBanks != null && fragment.topBanks.size() > 0) {
            for (int i = 0; i < fragment.topBanks.size(); i++) {
                if (fragment.topBanks.get(i) != null) {
                    fragment.topBanks.get(i).bankFirstLetter = "@";
                }
            }

            // Inserts at index 0 and keeps the top banks' order. For example, top [A, B] and all
            // [C] give [A, B, C]. Because the top-bank objects themselves were relabelled "@",
            // they head the list as one section.
            fragment.allBanks.addAll(0, fragment.topBanks);
        }
        // Any other sourceType leaves currentAdapter unchanged, which is null on the first load.
        if (fragment.sourceType == 1) {
            fragment.firstAdapter = new BaseBankListAdapter(fragment.getActivity(), fragment.allBanks);
            fragment.currentAdapter = fragment.firstAdapter;
        } else if (fragment.sourceType == 2) {
            fragment.secondAdapter = new BankListAdapter(fragment.getActivity(), fragment.allBanks);
            fragment.currentAdapter = fragment.secondAdapter;
        }
        // When neither sourceType branch ran, this sets whatever currentAdapter already holds,
        // which may be null.
        fragment.listView.setAdapter(fragment.currentAdapter);
    }

    /**
     * Returns null when the promotion has no items, and otherwise a list that may be empty. Items
     * keep the order of the promotion entries, not of banks.
     */
    public static ArrayList filterPromotionBanks(ArrayList banks) {
        int i = 0;
        // 获取支持活动的银行列表
        PromotionDto dto = (new PromotionHelper()).promotionManager.getPromotion(27);
        List banksAd = null;
        // A promotion with an empty item list is treated like no promotion. banksAd stays null,
        // and the method returns null rather than an empty list.
        if (dto != null && dto.getItemReList() != null && dto.getItemReList().size() != 0) {
            banksAd = dto.getItemReList();
        }
        ArrayList adBanks = null;
        // 如果本地有银行广告数据的话，筛选出有活动的银行
        if (banksAd != null) {
            adBanks = new ArrayList<BankInfo>();// 用来存储活动的银行列表
            int bankSize = banks.size();// 银行总数
            int adSize = banksAd.size();// 银行广告条数
            int k = 0;
            // Each promotion entry scans the whole bank list, so the work grows as adSize times
            // bankSize.
            for (i = 0; i < adSize; i++) {
                PromotionContentDto dateInfo = (PromotionContentDto) banksAd.get(i);
                // Entries that are null or have blank or whitespace-only content are skipped.
                if (dateInfo == null || TextUtils.isEmpty(dateInfo.getContent()) || dateInfo.getContent().trim().length() == 0)
                    continue;
                // A single BankInfo is created per promotion entry. If several banks share the
                // abbreviation, the same object is added once per match.
                BankInfo bankInfo = new BankInfo();
                for (k = 0; k < bankSize; k++) {
                    BankInfo bankList = (BankInfo) banks.get(k);
                    // Matches the promotion name against bankAbbr exactly, case included.
                    if (!bankList.bankAbbr.equals(dateInfo.getName()))
                        continue;
                    bankInfo.bankAbbr = bankList.bankAbbr;
                    bankInfo.bankImageId = bankList.bankImageId;
                    bankInfo.bankName = bankList.bankName;
                    bankInfo.imgPath = bankList.imgPath;
                    bankInfo.singleDealLimit = bankList.singleDealLimit;

                    // The ad text is stored untrimmed, even though the blank check above trimmed
                    // it.
                    bankInfo.bankAD = dateInfo.getContent();
                    adBanks.add(bankInfo);
                }
            }
        }
        return adBanks;
    }

    /**
     * Does nothing until an adapter has been attached, so an index touch before setupAdapter has
     * no effect.
     */
    public static void scrollToSection(ChooseBankFragment fragment, String firstWord) {
        if (fragment.currentAdapter != null) {
            BaseBankListAdapter adapter = fragment.currentAdapter;

            // The section letter is matched case-insensitively. With no match, -1 is passed on to
            // getPositionForSection as is.
            int sectionPosition = -1;
            if (adapter.sectionTitles != null) {
                int length = adapter.sectionTitles.length;
                for (int i = 0; i < length; i++) {
                    // Each section title is turned into a String and compared with the touched
                    // letter. The "@" top-bank section can match only if "@" itself is passed in.
                    String section = adapter.sectionTitles[i].toString();
                    if (firstWord != null && firstWord.equalsIgnoreCase(section)) {
                        sectionPosition = i;
                        break;
                    }
                }
            }

            int position = fragment.currentAdapter.getPositionForSection(sectionPosition);

            // Scrolls smoothly rather than jumping, so the list animates to the first row of the
            // section.
            fragment.listView.smoothScrollToPosition(position);
        }
    }

    // 合并两个银行列表，按银行缩写去重
    public static ArrayList mergeBanks(ArrayList banks, ArrayList otherBanks) {
        // Builds a new list and changes neither input. It holds all of banks in their order,
        // including null entries, followed by each non-null entry of otherBanks whose bankAbbr
        // does not appear in banks. For example, banks [A, B] and otherBanks [B, C] give [A, B,
        // C].
        ArrayList merged = new ArrayList<BankInfo>();
        if (banks != null && banks.size() != 0) {
            merged.addAll(banks);
        }
        if (otherBanks != null && otherBanks.size() != 0) {
            for (BankInfo info : (ArrayList<BankInfo>) otherBanks) {
                if (info != null) {
                    boolean exists = false;
                    // Duplicates are checked only against banks, not against merged, so two
                    // entries with the same bankAbbr inside otherBanks are both kept.
                    if (banks != null && banks.size() > 0) {
                        for (BankInfo existing : (ArrayList<BankInfo>) banks) {
                            if (existing != null && info.bankAbbr.equals(existing.bankAbbr)) {
                                exists = true;
                                break;
                            }
                        }
                    }
                    if (!exists) {
                        merged.add(info);
                    }
                }
            }
        }
        return merged;
    }

    /**
     * These static getters give code outside the class read access to the private fields. Each
     * returns the live object, not a copy.
     */
    public static TextView getListIndexText(ChooseBankFragment fragment) {
        return fragment.listIndexText;
    }

    /**
     * Replaces the list reference rather than copying, and returns the same list.
     */
    public static ArrayList setTopBanks(ChooseBankFragment fragment, ArrayList topBanks) {
        fragment.topBanks = topBanks;
        return topBanks;
    }

    public static ArrayList getExtraBanks(ChooseBankFragment fragment) {
        return fragment.extraBanks;
    }

    public static ArrayList getAllBanks(ChooseBankFragment fragment) {
        return fragment.allBanks;
    }

    public static int getType(ChooseBankFragment fragment) {
        return fragment.type;
    }

    public static TextView getNoDataTip(ChooseBankFragment fragment) {
        return fragment.noDataTip;
    }

    public static RightFastIndexView getSideIndexView(ChooseBankFragment fragment) {
        return fragment.sideIndexView;
    }

    public static BaseBankListAdapter getCurrentAdapter(ChooseBankFragment fragment) {
        return fragment.currentAdapter;
    }
}
