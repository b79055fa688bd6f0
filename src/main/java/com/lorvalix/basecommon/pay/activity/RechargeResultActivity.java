/*
 * Shows the outcome of a recharge from intent extras: a success or failure icon and title, the
 * payment-method logo, the amount and an optional privilege row. All display decisions happen once
 * in onCreate, and both buttons simply close the screen.
 */
package com.lorvalix.basecommon.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.biz.basedata.UCarPayType;

import com.ixratia.ucar.pilot.R;

/**
* 充值结果显示窗口
* <p>
* 成功后，显示支付方式所对应的图标，以及充值的金额。如果充值失败，则以【充值失败】字样提示。
**/
public class RechargeResultActivity extends BaseActivity implements View.OnClickListener {
    private boolean resultSuccess = false;		// 结果成功与否
    private ImageView resultImage;				// 结果图标
    private TextView resultText;				// 结果说明
    private TextView moneyText;					// 充值金额
    private ImageView backButton;				// 返回按钮
    private TextView reRechargeButton;			// 重新充值
    private ImageView logoImage;				// 支付方式图标
    private int payType;						// 支付类型
    private RelativeLayout privilegeLayout;
    private TextView privilegeNameText;
    private TextView privilegeValueText;
    /**
     * These start as empty strings but are overwritten with getStringExtra, which can return null;
     * TextUtils.isEmpty treats null as empty.
     */
    private String privilegeName = "";
    private String privilegeValue = "";

    /** {@inheritDoc} */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_recharge_result_layout);

        backButton = (ImageView) findViewById(R.id.back_title);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        reRechargeButton = (TextView) findViewById(R.id.rerecharge);
        reRechargeButton.setOnClickListener(this);

        resultImage = (ImageView) findViewById(R.id.result_iv);
        resultText = (TextView) findViewById(R.id.resutl_tv);
        moneyText = (TextView) findViewById(R.id.money_tv);
        logoImage = (ImageView) findViewById(R.id.logo_iv);


        privilegeLayout = (RelativeLayout) findViewById(R.id.privilege_layout);
        privilegeNameText = (TextView) findViewById(R.id.privilege_name);
        privilegeValueText = (TextView) findViewById(R.id.privilege_value);


        Intent intent = getIntent();
        if(intent != null) {
            // -1 when absent; only positive pay types choose a logo or a name.
            payType = intent.getIntExtra("pay_type", -1);
            resultSuccess = intent.getBooleanExtra("result", false);
            privilegeName = intent.getStringExtra("privilegeName");
            privilegeValue = intent.getStringExtra("privilegeValue");

            if(resultSuccess) {
                resultImage.setImageResource(R.drawable.pay_recharge_success);
                reRechargeButton.setVisibility(View.GONE);
                initTitle(R.string.myuser_recharge_success);
                // The privilege row appears only when both the name and the value are non-empty.
                if (!TextUtils.isEmpty(privilegeName) && !TextUtils.isEmpty(privilegeValue)) {
                    privilegeLayout.setVisibility(View.VISIBLE);
                    privilegeNameText.setText(privilegeName);
                    privilegeValueText.setText(privilegeValue);
                }

                if(payType > 0) {
                    logoImage.setImageResource(UCarPayType.getLogoId(payType));

                    // Without a money extra, only the generic success text is shown.
                    String money = intent.getStringExtra("money");
                    if(!TextUtils.isEmpty(money)) {
                        resultText.setText(getString(R.string.pay_amount));
                        try {
                            double temp = Double.valueOf(money);
                            // Drops the decimals of whole amounts: "50.00" parses to 50.0 with
                            // fraction 0 and shows 50, while "50.5" has fraction 0.5 ≥ 0.0001 and
                            // shows the original string.
                            if((temp - (int)temp) >= 0.0001) {
                                moneyText.setText(getString(R.string.pay_rmb_fuhao) + money);
                            } else {
                                moneyText.setText(getString(R.string.pay_rmb_fuhao) + (int)temp);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            moneyText.setText(getString(R.string.pay_rmb_fuhao) + money);
                        }
                    } else {
                        resultText.setText(getString(R.string.pay_recharge_success));
                    }
                } else {
                    resultText.setText(getString(R.string.pay_recharge_success));
                }
            } else {
                initTitle(R.string.myuser_recharge_failed_title);
                // On failure the amount is hidden, and the method name prefixes the failure text
                // when the pay type is known.
                moneyText.setVisibility(View.GONE);
                resultImage.setImageResource(R.drawable.pay_recharge_failed);
                if(payType > 0) {
                    resultText.setText(UCarPayType.getName(payType) + getString(R.string.pay_recharge_failed));
                } else {
                    resultText.setText(getString(R.string.pay_recharge_failed));
                }
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onClick(final View view) {
        final int id = view.getId();

        // Back and recharge-again both just finish, returning to the previous screen.
        if (id == R.id.back_title) {
            finish();
        } else if (id == R.id.rerecharge) {
            finish();
        }
    }
}
