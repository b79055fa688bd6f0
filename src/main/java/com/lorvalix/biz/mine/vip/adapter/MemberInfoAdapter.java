/*
 * Builds one pager page per entry in the member info's grade list, drawing a plain card for each
 * grade and a detailed card, with phone number, description and progress bar, for the member's own
 * grade. The first detailed card built calls initProgress, which sets the bar maximum from the
 * grade list, places the mileage label and starts a daemon ProgressThread. That thread raises the
 * shared bar in steps towards the mileage, then posts message 0 to AnimationHandler, which shows
 * the label and, 1500 ms later, scales it away. stopRollNumber ends the thread loop and drops the
 * handler's pending messages.
 */
package com.lorvalix.biz.mine.vip.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.vip.common.clipviewpager.adapter.RecyclingPagerAdapter;
import com.lorvalix.biz.mine.vip.mapi.memberinfo.MemberInfoResponse;

import java.lang.ref.WeakReference;

import com.ixratia.ucar.pilot.R;
import unnamed.FieldEncryptor;
import unnamed.LogUtils;
import unnamed.MemberInfoAnimationListener;

public class MemberInfoAdapter extends RecyclingPagerAdapter {

    /**
     * Used to inflate each page and to resolve every string, color, drawable and dimension.
     */
    private final Context mContext;

    /**
     * Running progress value that ProgressThread raises by its step on each tick; initProgress
     * resets it to 0.
     */
    private int count = 0;
    /**
     * Set by initProgress to the bar and label of the current grade's page; ProgressThread and
     * AnimationHandler act only on these two views.
     */
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Created in the constructor with Handler's no-argument form, so the adapter must be built on
     * a thread that has a Looper, and messages run on that thread.
     */
    public AnimationHandler handler;
    /**
     * Target progress: the member's mileage, capped at the bar maximum by initProgress.
     */
    public float mileage = 0;
    private MemberInfoResponse memberInfo;
    /**
     * Makes initProgress one-shot per adapter, so rebuilding the current grade's page does not
     * restart the bar or the thread.
     */
    private boolean progressStarted = false;
    /** Set by stopRollNumber; ends the progress thread at its next tick. */
    private volatile boolean rollStopped;
    /**
     * Read once from the member info at construction; getView compares it with position + 1 to
     * choose the detailed card.
     */
    private int grade;

    /**
     * Static accessor used by AnimationHandler; it returns null until initProgress has run.
     */
    public static TextView getProgressText(MemberInfoAdapter adapter) {
        return adapter.progressText;
    }

    /**
     * memberInfo must be non-null here because getGrade is called on it directly, even though the
     * other methods check it for null.
     */
    public MemberInfoAdapter(Context context, MemberInfoResponse memberInfo) {
        this.mContext = context;
        this.memberInfo = memberInfo;
        this.grade = memberInfo.getGrade();
        handler = new AnimationHandler(this);
    }

    @Override
    public int getCount() {
        // An absent member info or grade list yields zero pages.
        if (memberInfo == null || memberInfo.getGradeList() == null) {
            return 0;
        } else {
            return memberInfo.getGradeList().size();
        }
    }

    /**
     * Returns the limit mileage of the grade list entry at index, or 0 when the list is missing or
     * the index is out of range. For example, with four entries, index 2 reads the third entry and
     * index 4 returns 0.
     */
    private int getGradeLimit(int index) {
        if (memberInfo != null && memberInfo.getGradeList() != null && index >= 0 &&
                memberInfo.getGradeList().size() != 0
                && memberInfo.getGradeList().size() > index) {
            return memberInfo.getGradeList().get(index).getLimitMileage();
        }
        return 0;
    }

    /**
     * Inflates a fresh layout on every call and configures it by grade number position + 1, from 1
     * to 4. For example, with grade 3, position 2 gets the detailed gold card and starts the
     * progress, while position 0 gets the plain normal card. Positions from 4 upward fall through
     * the switch and return the inflated layout unconfigured.
     */
    @Override
    public final View getView(final int position) {

        View layout = LayoutInflater.from(mContext).inflate(R.layout
                .member_info_grade_item, null);
        View gradeinfo = layout.findViewById(R.id.gradeinfo);
        TextView gradeinfotitle = (TextView) layout.findViewById(R.id
                .gradeinfoTitle);

        View mygradeinfo = layout.findViewById(R.id.mygradeinfo);
        TextView gradetitle = (TextView) layout.findViewById(R.id.gradeTitle);
        TextView mytelephone = (TextView) layout.findViewById(R.id.mytelephone);
        TextView processtxt = (TextView) layout.findViewById(R.id.processtxt);
        final ProgressBar processbar = (ProgressBar) layout.findViewById(R.id
                .processbaritem);
        TextView processdesc = (TextView) layout.findViewById(R.id.processdesc);
        switch (position + 1) {
            case 1: {
                if (grade == 1) {
                    gradeinfo.setVisibility(View.GONE);
                    mygradeinfo.setVisibility(View.VISIBLE);
                    mygradeinfo.setBackgroundResource(R.drawable.noramlbg);
                    gradetitle.setText(mContext.getResources().getText(R.string
                            .membersystem_normal));
                    gradetitle.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_normal_txt));
                    // The current account's phone number passes through FieldEncryptor before it
                    // is displayed.
                    mytelephone.setText(FieldEncryptor.encrypt(PilotApp.getAccount().tel));

                    mytelephone.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_normal_tel));
                    processtxt.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_normal_processbartxt));
                    processbar.setProgressDrawable(mContext.getResources().getDrawable
                            (R.drawable.membersystem_processbarnormal));

                    processdesc.setText(memberInfo.getUpStateDesc());
                    processdesc.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_normal_desc));
                    // Only the card matching the member's own grade reaches initProgress, and only
                    // the first such call has any effect.
                    initProgress(processbar, processtxt);
                } else {
                    gradeinfo.setVisibility(View.VISIBLE);
                    mygradeinfo.setVisibility(View.GONE);
                    gradeinfo.setBackgroundResource(R.drawable.noramlbg);
                    gradeinfotitle.setText(mContext.getResources().getText(R.string
                            .membersystem_normal));
                    gradeinfotitle.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_normal_txt));
                }
                break;
            }
            case 2: {
                if (grade == 2) {
                    mygradeinfo.setVisibility(View.VISIBLE);
                    mygradeinfo.setBackgroundResource(R.drawable.silverbg);
                    gradetitle.setText(mContext.getResources().getText(R.string
                            .membersystem_silver));
                    gradetitle.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_silver_txt));
                    mytelephone.setText(FieldEncryptor.encrypt(PilotApp.getAccount().tel));
                    mytelephone.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_silver_tel));
                    processtxt.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_silver_processbartxt));
                    processbar.setProgressDrawable(mContext.getResources().getDrawable
                            (R.drawable.membersystem_processbarsilver));
                    processdesc.setText(memberInfo.getUpStateDesc());
                    processdesc.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_silver_desc));
                    initProgress(processbar, processtxt);

                } else {
                    gradeinfo.setVisibility(View.VISIBLE);
                    mygradeinfo.setVisibility(View.GONE);
                    gradeinfo.setBackgroundResource(R.drawable.silverbg);
                    gradeinfotitle.setText(mContext.getResources().getText(R
                            .string.membersystem_silver));
                    gradeinfotitle.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_silver_txt));
                }
                break;
            }
            case 3: {
                if (grade == 3) {
                    gradeinfo.setVisibility(View.GONE);
                    mygradeinfo.setVisibility(View.VISIBLE);
                    mygradeinfo.setBackgroundResource(R.drawable.goldbg);
                    gradetitle.setText(mContext.getResources().getText(R.string
                            .membersystem_gold));
                    gradetitle.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_gold_txt));
                    mytelephone.setText(FieldEncryptor.encrypt(PilotApp.getAccount().tel));
                    mytelephone.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_gold_tel));
                    processtxt.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_gold_processbartxt));
                    processbar.setProgressDrawable(mContext.getResources().getDrawable
                            (R.drawable.membersystem_processbargold));
                    processdesc.setText(memberInfo.getUpStateDesc());
                    processdesc.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_gold_desc));
                    initProgress(processbar, processtxt);
                } else {
                    gradeinfo.setVisibility(View.VISIBLE);
                    mygradeinfo.setVisibility(View.GONE);
                    gradeinfo.setBackgroundResource(R.drawable.goldbg);
                    gradeinfotitle.setText(mContext.getResources().getText(R.string
                            .membersystem_gold));
                    gradeinfotitle.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_gold_txt));
                }
                break;
            }
            case 4: {
                if (grade == 4) {
                    gradeinfo.setVisibility(View.GONE);
                    mygradeinfo.setVisibility(View.VISIBLE);
                    mygradeinfo.setBackgroundResource(R.drawable.whitegoldbg);
                    gradetitle.setText(mContext.getResources().getText(R.string
                            .membersystem_whitegold));
                    gradetitle.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_whitegold_txt));
                    // The detailed white-gold title gets an explicit pixel text size; the other
                    // detailed titles keep the size from the layout.
                    gradetitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources()
                            .getDimension(R.dimen.dd_dimen_38px));
                    mytelephone.setText(FieldEncryptor.encrypt(PilotApp.getAccount().tel));
                    mytelephone.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_whitegold_tel));
                    processtxt.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_whitegold_processbartxt));
                    processbar.setProgressDrawable(mContext.getResources().getDrawable
                            (R.drawable.membersystem_processbarwhitegold));

                    processdesc.setText(memberInfo.getUpStateDesc());
                    processdesc.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_whitegold_desc));
                    initProgress(processbar, processtxt);
                } else {
                    gradeinfo.setVisibility(View.VISIBLE);
                    mygradeinfo.setVisibility(View.GONE);
                    gradeinfo.setBackgroundResource(R.drawable.whitegoldbg);
                    gradeinfotitle.setText(mContext.getResources().getText(R.string
                            .membersystem_whitegold));
                    gradeinfotitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources()
                            .getDimension(R.dimen.dd_dimen_42px));
                    gradeinfotitle.setTextColor(mContext.getResources().getColor(R
                            .color.membersystem_whitegold_txt));
                }
                break;
            }
        }
        return layout;
    }

    /**
     * Picks the bar maximum from the member's up state, using a zero-based index of grade - 1. For
     * up state 1 it uses the next entry's limit: for grade 2 that is getGradeLimit(2), the third
     * entry. For up states 2 and 3 it uses the entry of the current grade. Any other up state
     * leaves the maximum the layout gave the bar.
     */
    private void initProgress(final ProgressBar pb, final TextView pbtxt) {
        if (!progressStarted && memberInfo != null) {
            progressBar = pb;
            progressText = pbtxt;
            int grade = memberInfo.getGrade() - 1;
            if (memberInfo.getUpState() == 1) {
                LogUtils.logDebug("limitmileage :" + getGradeLimit(grade + 1));
                progressBar.setMax(getGradeLimit(grade + 1));
            } else if (memberInfo.getUpState() == 2) {
                LogUtils.logDebug("limitmileage :" + getGradeLimit(grade));
                progressBar.setMax(getGradeLimit(grade));
            } else if (memberInfo.getUpState() == 3) {
                LogUtils.logDebug("limitmileage :" + getGradeLimit(grade));
                progressBar.setMax(getGradeLimit(grade));
            }
            count = 0;
            mileage = memberInfo.getMileage().floatValue();
            // Formats the label number: a float string such as "1234.0" becomes "1234", while
            // "1234.5" is kept.
            String info = String.valueOf(mileage);
            if (info.substring(info.indexOf("."), info.length()).equals(".0")) {
                info = info.replace(".0", "");
            }
            // The cap applies only to the bar target. The label text was already built from the
            // raw value, so mileage 1200 against a maximum of 1000 shows "1200/1000" while the bar
            // stops at 1000.
            if (mileage >= progressBar.getMax()) {
                mileage = progressBar.getMax();
            }
            progressBar.setProgress(0);
            LogUtils.logDebug("info" + info + "/" + progressBar.getMax());
            progressText.setText(info + "/" + progressBar.getMax());

            // The horizontal label offset is margin + dimens * (mileage / max) * 0.7. If these
            // dimensions resolve to 380 and 90 px, mileage 500 of 1000 gives 90 + 380 * 0.5 * 0.7
            // = 223 px.
            float dimens = mContext.getResources().getDimension(R.dimen
                    .dd_dimen_380px);
            int margin = (int) mContext.getResources().getDimension(R.dimen
                    .dd_dimen_90px);

            int max = progressBar.getMax();

            // Shift the label along the bar in proportion to the reached mileage
            double genx = margin + dimens * (mileage / max) * 0.7d;
            // The cast requires the label's parent to be a LinearLayout; any other parent type
            // throws ClassCastException here.
            final android.widget.LinearLayout.LayoutParams params = (android.widget
                    .LinearLayout.LayoutParams) progressText.getLayoutParams();
            params.leftMargin = (int) genx;
            progressText.setLayoutParams(params);
            // The label stays hidden until AnimationHandler receives message 0.
            progressText.setVisibility(View.GONE);

            // Marked as a daemon thread so it does not keep the process alive. progressStarted is
            // set after the start, and no further call runs this block.
            Thread th = new ProgressThread();
            th.setDaemon(true);
            th.start();
            progressStarted = true;
        }

    }

    /**
     * Inner thread that reads the adapter's progressBar, mileage, count, handler and rollStopped
     * fields directly.
     */
    final class ProgressThread extends Thread {
        private int step = 0;

        @Override
        public final void run() {
            // The cast applies before the division, and the step is at least 1, so the bar fills
            // in about 50 ticks. For example, mileage 1000 gives step 20 and 50 ticks at 30 ms
            // (about 1.5 s), while mileage 40 gives step 1 and 40 ticks at 100 ms (about 4 s).
            step = (int) mileage / 50;
            if (step == 0) {
                step = 1;
            }
            do {
                try {
                    LogUtils.logDebug("mProgressBar.getProgress()" + progressBar.getProgress());
                    LogUtils.logDebug("mProgressBar.getMax()" + progressBar.getMax());
                    LogUtils.logDebug("mileage" + mileage);
                    LogUtils.logDebug("mCount" + count);

                    // Checked before each increment. Once the bar reaches its maximum or the
                    // mileage, the thread clears earlier messages, posts message 0 100 ms later
                    // and exits.
                    if (progressBar.getProgress() >= progressBar.getMax() || progressBar
                            .getProgress() >= (int) mileage) {
                        // Animation finished: show the label shortly afterwards
                        handler.removeCallbacksAndMessages(null);
                        handler.sendEmptyMessageDelayed(0, 100);
                        return;
                    }
                    // The final tick clamps to the target instead of overshooting. With mileage
                    // 131 and step 2, count 130 sets 130; the next tick's count of 132 sets 131,
                    // and the following check ends the thread.
                    count = count + step;
                    if (count >= progressBar.getMax() || count >= mileage) {
                        progressBar.setProgress(Math.min(progressBar.getMax(), (int) mileage));
                    } else {
                        progressBar.setProgress(count);
                    }

                    // Small mileages get a slower tick so their few steps remain visible.
                    if (mileage <= 50) {
                        Thread.sleep(100);
                    } else {
                        Thread.sleep(30);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (!rollStopped);
        }
    }

    /** Stops the mileage roll and drops the label's pending animation messages. */
    public final void stopRollNumber() {
        // rollStopped is volatile so the worker thread sees the change; it is checked at the end
        // of each tick and never reset, and progressStarted stays true, so this adapter does not
        // animate again.
        rollStopped = true;
        // Removes message 0 or 1 if either is already queued, so the label is neither shown nor
        // scaled after the stop.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the adapter through a WeakReference and does nothing once the adapter has been
     * collected or before initProgress has set the label.
     */
    public final class AnimationHandler extends Handler {
        WeakReference<MemberInfoAdapter> adapterRef;

        public AnimationHandler(MemberInfoAdapter adapter) {
            adapterRef = new WeakReference<MemberInfoAdapter>(adapter);
        }

        @Override
        public final void handleMessage(Message msg) {
            MemberInfoAdapter adapter = adapterRef.get();
            if (adapter == null || MemberInfoAdapter.getProgressText(adapter) == null) {
                return;
            }
            // Message 0 makes the label visible and schedules message 1 1500 ms later through the
            // adapter's handler field.
            if (msg.what == 0) {
                MemberInfoAdapter.getProgressText(adapter).setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(1, 1500);
            } else {
                // Any other message scales the label from full size to zero over 300 ms, pivoting
                // on its horizontal center and bottom edge. This handler and the adapter are
                // passed to MemberInfoAnimationListener.
                MemberInfoAdapter.getProgressText(adapter).clearAnimation();
                Animation scale = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF
                        , 0.5f, Animation.RELATIVE_TO_SELF, 1f);
                scale.setDuration(300);
                scale.setAnimationListener(new MemberInfoAnimationListener(this, adapter));
                MemberInfoAdapter.getProgressText(adapter).startAnimation(scale);

            }

        }
    }
}
