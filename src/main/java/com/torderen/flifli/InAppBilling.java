/*
 * Store screen whose Buy button asks PlayBilling for a purchase and writes the outcome into the
 * purchase text view. Each tap makes a new call, and the text shows only the latest answer.
 */
package com.torderen.flifli;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.vending.billing.PlayBilling;

/**
 * Store screen: Buy asks Google Play billing for the purchase and shows its answer.
 */
public class InAppBilling extends Activity implements View.OnClickListener {
    Button btnBuy;
    TextView purchaseTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_billing);
        initialize();
    }

    private void initialize() {
        btnBuy = (Button) findViewById(R.id.buttonBuy);
        btnBuy.setOnClickListener(this);
        purchaseTextView = (TextView) findViewById(R.id.textViewPurchase);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonBuy:
                // purchase() is true only when the purchase went through; any other outcome takes
                // the else branch.
                if (PlayBilling.purchase()) {
                    purchaseTextView.setText("Purchase complete");
                } else {
                    purchaseTextView.setText("Purchase did not go through");
                }
                break;
        }
    }
}
