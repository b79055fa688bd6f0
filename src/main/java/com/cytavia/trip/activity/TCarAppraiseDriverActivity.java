/*
 * Screen where a rider rates the driver of one order. It reads the order id and driver info from
 * the intent, requests the label catalogue, and builds three label sets from it: five-star,
 * four-star and low-star. Picking a star rating reveals the label, remark and confirm sections,
 * loads the label set for that score and decides whether confirm is enabled. Confirm sends the
 * score, the encrypted remark and the selected label ids; the update tag control swaps in a new
 * label view. Static helpers let the listener and callback classes reach the private state and
 * methods.
 */
package com.cytavia.trip.activity;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.cytavia.trip.mapi.tcarappraisedriver.TCarAppraiseDriverRequest;
import com.cytavia.trip.mapi.tcarappraisedriverlabel.TCarApprasieDriverLabelRequest;
import com.cytavia.trip.model.TCarDriverLabelTs;
import com.cytavia.trip.model.TCarOrderDetailEntry;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.view.AutoSizeTextView;
import com.lorvalix.biz.mine.trip.widget.AppraiseLabelView;
import com.lorvalix.biz.mine.trip.widget.SzRatingBigBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.AppraiseDriverCallback;
import unnamed.TCarAppraiseLabelListener;
import unnamed.AppraiseLabelsCallback;
import unnamed.TCarAppraiseTextWatcher;
import unnamed.FieldEncryptor;
import unnamed.MapiRequestDispatcher;
import unnamed.RatingBarListener;
import unnamed.SelectionItem;
import unnamed.SelectionManager;

public class TCarAppraiseDriverActivity extends BaseActivity implements
		View.OnClickListener {
	private String orderId;
	private TCarOrderDetailEntry.DriverInfo driverInfo;
	private TextView contentText;
	private AppraiseLabelView labelView;
	private TextView updateTag;
	private TextView confirmButton;
	private TextView generalJudgeText;
	private RelativeLayout updateTagLayout;
	private SzRatingBigBar ratingBar;
	/**
	 * 0 means no star chosen yet; onRatingChanged redraws only when a new score differs from this
	 * value.
	 */
	private int score = 0; 
	private ArrayList<TCarDriverLabelTs> labelList;
	/**
	 * The three label managers are null until initLabels builds them.
	 */
	private SelectionManager fiveStarLabels;
	private SelectionManager fourStarLabels; 
	private SelectionManager lowStarLabels;

	private View line2;
	private View line3;
	private LinearLayout labelContainer;
	
	/**
	 * One listener instance is shared by the first label view and by every replacement view
	 * created on update tag clicks.
	 */
	private AppraiseLabelView.SelectionListener labelChangeListener = new TCarAppraiseLabelListener(this);

	/** Below four stars a label or at least 5 characters are needed to submit. */
	public static void refreshLowRatingConfirm(TCarAppraiseDriverActivity activity) {
		// Scores 4 and 5 are left untouched here, because onRatingChanged already enables confirm
		// for them unconditionally.
		int score = getScore(activity);
		if (score != 5 && score != 4) {
			applyConfirmEnabled(activity, isLabelSelected(activity) || getRemarkLength(activity) >= 5);
		}
	}

	public static int getScore(TCarAppraiseDriverActivity activity) {
		return activity.score;
	}

	/**
	 * Returns the same list it stores, so a caller can assign and use it in one expression.
	 */
	public static ArrayList setLabelList(TCarAppraiseDriverActivity activity, ArrayList list) {
		activity.labelList = list;
		return list;
	}

	/**
	 * 星级变化时刷新评价文字、标签和提交按钮状态
	 */
	public static void onRatingChanged(TCarAppraiseDriverActivity activity, int score) {
		// Same score: the assignment changes nothing and no view is touched, so tapping the same
		// star again keeps the current labels and confirm state.
		if (score == activity.score) {
			activity.score = score;
		} else {
			activity.score = score;
			activity.generalJudgeText.setVisibility(View.VISIBLE);
			switch (score) {
			case 1:
				activity.generalJudgeText.setText(activity.getString(R.string.appraise_one_star));
				break;
			case 2:
				activity.generalJudgeText.setText(activity.getString(R.string.appraise_two_star));
				break;
			case 3:
				activity.generalJudgeText.setText(activity.getString(R.string.appraise_three_star));
				break;
			case 4:
				activity.generalJudgeText.setText(activity.getString(R.string.appraise_four_star));
				break;
			case 5:
				activity.generalJudgeText.setText(activity.getString(R.string.appraise_five_star));
				break;
			// A score outside 1..5, such as 0, shows the five-star text. By the branches below it
			// still gets the low-star labels and the low-star confirm rule.
			default:
				activity.generalJudgeText.setText(activity.getString(R.string.appraise_five_star));
				break;
			}
			activity.labelContainer.setVisibility(View.VISIBLE);
			activity.updateTagLayout.setVisibility(View.VISIBLE);
			activity.line2.setVisibility(View.VISIBLE);
			activity.line3.setVisibility(View.VISIBLE);
			activity.contentText.setVisibility(View.VISIBLE);
			activity.confirmButton.setVisibility(View.VISIBLE);
			// 标签不足一批时隐藏"换一批"
			if (score == 5) {
				activity.labelView.setData(activity.fiveStarLabels);
				if (activity.fiveStarLabels != null && activity.fiveStarLabels.getSelectedCount() == 0) {
					activity.updateTagLayout.setVisibility(View.GONE);
				} else if (activity.fiveStarLabels != null && activity.fiveStarLabels.getSelectedCount() < 15) {
					activity.updateTagLayout.setVisibility(View.GONE);
				}
			} else if (score == 4) {
				activity.labelView.setData(activity.fourStarLabels);
				if (activity.fourStarLabels != null && activity.fourStarLabels.getSelectedCount() == 0) {
					activity.updateTagLayout.setVisibility(View.GONE);
				} else if (activity.fourStarLabels != null && activity.fourStarLabels.getSelectedCount() < 15) {
					activity.updateTagLayout.setVisibility(View.GONE);
				}
			} else {
				activity.labelView.setData(activity.lowStarLabels);
				if (activity.lowStarLabels != null && activity.lowStarLabels.getSelectedCount() == 0) {
					activity.updateTagLayout.setVisibility(View.GONE);
				} else if (activity.lowStarLabels != null && activity.lowStarLabels.getSelectedCount() < 15) {
					activity.updateTagLayout.setVisibility(View.GONE);
				}
			}
			activity.labelView.applyRating(score);
			// 低于四星时需选择标签或填写至少5个字才能提交
			if (score != 5 && score != 4) {
				// Example: score 2, no label and remark "slow" (4 characters) leave confirm
				// disabled; a fifth character or any selected label enables it.
				if (activity.hasSelectedLabel()) {
					activity.setConfirmEnabled(true);
				} else if (activity.getRemarkLengthValue() >= 5) {
					activity.setConfirmEnabled(true);
				} else {
					activity.setConfirmEnabled(false);
				}
			} else {
				activity.setConfirmEnabled(true);
			}
		}
	}

	public static void applyConfirmEnabled(TCarAppraiseDriverActivity activity, boolean enable) {
		activity.setConfirmEnabled(enable);
	}

	public static int getRemarkLength(TCarAppraiseDriverActivity activity) {
		return activity.getRemarkLengthValue();
	}

	public static boolean isLabelSelected(TCarAppraiseDriverActivity activity) {
		return activity.hasSelectedLabel();
	}

	/**
	 * The only route to initLabels from outside; initLabels also binds the rating listener, so
	 * ratings take effect only after this runs.
	 */
	public static void loadLabels(TCarAppraiseDriverActivity activity) {
		activity.initLabels();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tcar_activity_trip_detail_appraise_driver);
		// driverInfo can stay null here. The header block below is then skipped, but the confirm
		// click reads driverInfo.driverId, so confirming needs a non-null value.
		if (getIntent() != null) {
			orderId = getIntent().getStringExtra("orderId");// 订单ID
			driverInfo = (TCarOrderDetailEntry.DriverInfo) getIntent().getSerializableExtra(
					"driverInfo");
		}
		initTitle(R.string.appraise_driver);

		findViewById(R.id.back_title).setOnClickListener(this);

		generalJudgeText = (TextView) findViewById(R.id.judge_general_id);
		updateTagLayout = (RelativeLayout) findViewById(R.id.update_tag_layout);
		
		line2 = findViewById(R.id.line2);
		line3 = findViewById(R.id.line3);
		labelView = (AppraiseLabelView) findViewById(R.id.appraise_taxi_label_view);
		labelContainer =  (LinearLayout)findViewById(R.id.label_view_layout);
		updateTag = (TextView) findViewById(R.id.update_tag);
		updateTag.setOnClickListener(this);
		
		contentText = (TextView) findViewById(R.id.taxi_driver_appraise_content_text);
		confirmButton = (TextView) findViewById(R.id.comment_confirm);
		confirmButton.setOnClickListener(this);
		contentText.addTextChangedListener(new TCarAppraiseTextWatcher(this));
		labelView.listener = labelChangeListener;
		
		if (driverInfo != null) {
			TextView nameText = (TextView) findViewById(R.id.tcar_driver_name);
			TextView ratingText = (TextView) findViewById(R.id.tcar_driver_rating_bar_text);
			AutoSizeTextView car_info_view = (AutoSizeTextView) findViewById(R.id.tcar_car_info);
			ImageView tcar_car_driver_phone = (ImageView) findViewById(R.id.tcar_driver_phone);
			nameText.setText(driverInfo.driverName);
			car_info_view.setText(driverInfo.vehicleNo + "  " +  driverInfo.driverCompany);
			// INVISIBLE hides the phone icon but keeps its space in the layout.
			tcar_car_driver_phone.setVisibility(View.INVISIBLE);
			ratingText.setText(driverInfo.driverGradeF);
		}
		// ratingBar is found whether or not driverInfo is present, since initLabels later calls it
		// unconditionally.
		ratingBar = (SzRatingBigBar) findViewById(R.id.taxt_driver_appraise_rating_bar);
		// Starts at 0 stars to match the initial score.
		ratingBar.setProgress(score);

		// The rating bar receives its listener only in initLabels, so no rating is reported until
		// the label sets have been built.
		TCarApprasieDriverLabelRequest tcarApprasieDriverLabelRequest = new TCarApprasieDriverLabelRequest();
		MapiRequestDispatcher.send(context, tcarApprasieDriverLabelRequest,
				new AppraiseLabelsCallback(this));
		
		// Everything below the rating stays hidden until onRatingChanged sees a score different
		// from the current one.
		labelContainer.setVisibility(View.GONE);
		updateTagLayout.setVisibility(View.GONE);
		line2.setVisibility(View.GONE);
		line3.setVisibility(View.GONE);
		contentText.setVisibility(View.GONE);
		confirmButton.setVisibility(View.GONE);
		
	}
	
	@Override
	public void onBackPressed()
	{	
		// Returns RESULT_OK just as the title back button does, so the caller gets the same result
		// either way.
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Every click, including back and confirm, is ignored while AppUtils.isDebugMode() returns
		// true.
		if (AppUtils.isDebugMode())
			return;
		switch (v.getId()) {
		case R.id.comment_confirm:
			// The remark is encrypted before sending. The label ids come from the current
			// labelView, which may be a replacement added by update tag.
			String textContent = FieldEncryptor.encrypt(contentText.getText()
					.toString());
			String labelIds = labelView.getSelectedTagIds();
			TCarAppraiseDriverRequest tcarAppraiseDriverRequest = new TCarAppraiseDriverRequest();
			tcarAppraiseDriverRequest.setOrderId(orderId);
			// Concatenating with an empty string turns the id into text; driverInfo must be
			// non-null at this point.
			tcarAppraiseDriverRequest.setDriverId(driverInfo.driverId + "");
			tcarAppraiseDriverRequest.setScore(score);
			tcarAppraiseDriverRequest.setRemark(textContent);
			tcarAppraiseDriverRequest.setCommentLabelId(labelIds);
			MapiRequestDispatcher.send(context, tcarAppraiseDriverRequest,
					new AppraiseDriverCallback(this));
			break;

		case R.id.back_title:
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.update_tag: // 换一批标签
			// The animated swap runs only on SDK levels above HONEYCOMB_MR1; on lower levels the
			// current view just refreshes in place.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
				// left holds the width and right the height of the current view. The new view gets
				// that size and starts one width to the right.
				int left = labelView.getWidth();
				int right = labelView.getHeight();
				AppraiseLabelView newView = new AppraiseLabelView(this);
				newView.setLayoutParams(new ViewGroup.LayoutParams(left, right));
				newView.setLeft(left);
				// Uses the same score-to-set mapping as onRatingChanged, so scores other than 4
				// and 5 get the low-star set.
				if(score == 5){
					newView.setData(fiveStarLabels);
				}else if(score  == 4){
					newView.setData(fourStarLabels);
				}else {
					newView.setData(lowStarLabels);
				}
				
				newView.applyDefaultLabels();
				newView.listener = labelChangeListener;
				labelContainer.addView(newView);
				// Both animators start together for 1000 ms: the old view slides to minus its
				// width while the new one moves from plus its width to 0.
				ObjectAnimator moveIn = ObjectAnimator.ofFloat(labelView, "X",
						new float[] { -labelView.getWidth() });
				moveIn.setDuration(1000);
				moveIn.start();
				ObjectAnimator moveOut = ObjectAnimator.ofFloat(newView, "X",
						new float[] { labelView.getWidth(), 0 });
				moveOut.setDuration(1000);
				moveOut.start();
				// From here on, hasSelectedLabel and the confirm click read the new view.
				labelView = newView;
				ImageView updateImage = (ImageView) findViewById(R.id.update_image);
				Animation operatingAnim = AnimationUtils.loadAnimation(context,
						R.anim.rotation);
				updateImage.startAnimation(operatingAnim);
			} else {
				labelView.refresh();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 从给定标签中随机挑选一批
	 */
	private static List<TCarDriverLabelTs> pickRandomLabels(List<TCarDriverLabelTs> labelItems) {
	    List<TCarDriverLabelTs> result = new ArrayList<TCarDriverLabelTs>();
        // Null or empty input gives an empty list, and a single item is copied as is. With two or
        // more items, idsForPage(size) supplies indexes and any index at or beyond size is
        // skipped; for size 3 and indexes 0, 2, 4, items 0 and 2 are kept.
        if (null != labelItems && labelItems.size() > 0) {
            if (2 <= labelItems.size()) {
                ArrayList<Integer> labelIds = SelectionManager.idsForPage(labelItems.size());
                if (null != labelIds) {
                    for (int i = 0; i < labelIds.size(); i++) {
                        int id = labelIds.get(i);
                        if (id < labelItems.size()) {
                            result.add(labelItems.get(id));
                        }
                    }
                }
            } else
                result.addAll(labelItems);
        }
        return result;
	}

	/**
	 * 方法描述：获取指定星级的标签
	 * 
	 * @param type
	 *            {@literal 1:五星,0:四/三/二/一星}
	 */
	private List<TCarDriverLabelTs> getLabelsByType(int type) {
		List<TCarDriverLabelTs> labels = new LinkedList<TCarDriverLabelTs>();
		// Skips null entries and returns an empty list when labelList is unset or empty, in which
		// case initLabels builds empty sets.
		if (labelList != null && labelList.size() > 0) {
			int size = labelList.size();
			TCarDriverLabelTs labelItem;
			for (int i = 0; i < size; i++) {
				labelItem = labelList.get(i);
				if (labelItem != null && labelItem.getType() == type)
					labels.add(labelItem);
			}
		}
		return labels;
	}

	private void initLabels() {
		// Five-star labels start selected; the low-star labels below start unselected.
		Map<Integer, SelectionItem> fiveStarLabels = new HashMap<Integer, SelectionItem>();
		List<TCarDriverLabelTs> fiveStarLabelMaps = getLabelsByType(1);
		for (int i = 0; i < fiveStarLabelMaps.size(); i++) {
			int key = fiveStarLabelMaps.get(i).getLabelId();
			String value = fiveStarLabelMaps.get(i).getDesc();
			SelectionItem selectionItem = new SelectionItem();
			selectionItem.label = value;
			selectionItem.key = key;
			selectionItem.selected = true;
			fiveStarLabels.put(key, selectionItem);
		}
		this.fiveStarLabels = new SelectionManager(fiveStarLabels, false);

		Map<Integer, SelectionItem> lowStarLables = new HashMap<Integer, SelectionItem>();
		List<TCarDriverLabelTs> lowStarLabelMaps = getLabelsByType(0);
		for (int i = 0; i < lowStarLabelMaps.size(); i++) {
			int key = lowStarLabelMaps.get(i).getLabelId();
			String value = lowStarLabelMaps.get(i).getDesc();
			SelectionItem selectionItem = new SelectionItem();
			selectionItem.label = value;
			selectionItem.key = key;
			selectionItem.selected = false;
			lowStarLables.put(key, selectionItem);
		}
		this.lowStarLabels = new SelectionManager(lowStarLables, false);

		Map<Integer, SelectionItem> fourStarLabels = new HashMap<Integer, SelectionItem>();
		// putAll copies references, so the four-star set shares the same SelectionItem objects as
		// the five-star set, and a selection change in one shows in the other. A random low-star
		// label whose labelId matches a five-star one replaces that entry here.
		fourStarLabels.putAll(fiveStarLabels);
		// Only a random subset of the low-star labels joins the four-star set.
		List<TCarDriverLabelTs> randomLabels = pickRandomLabels(lowStarLabelMaps);
		for (int i = 0; i < randomLabels.size(); i++) {
			int key = randomLabels.get(i).getLabelId();
			String value = randomLabels.get(i).getDesc();
			SelectionItem selectionItem = new SelectionItem();
			selectionItem.label = value;
			selectionItem.key = key;
			selectionItem.selected = false;
			fourStarLabels.put(key, selectionItem);
		}
		// Only the four-star manager is built with true as its second argument.
		this.fourStarLabels = new SelectionManager(fourStarLabels, true);
		// Bound last, so no rating change can arrive before all three sets exist.
		ratingBar.bindListener(ratingBar, new RatingBarListener(this));
	}

	private boolean hasSelectedLabel() {
		// Reads the current labelView; an empty id string means nothing is selected.
		return !TextUtils.isEmpty(labelView.getSelectedTagIds());
	}

	private int getRemarkLengthValue() {
		// Counts the characters of the remark, and gives 0 before contentText is bound.
		return contentText == null ? 0 : contentText.getText().length();
	}

	private void setConfirmEnabled(boolean enable) {
		confirmButton.setEnabled(enable);
	}
}
