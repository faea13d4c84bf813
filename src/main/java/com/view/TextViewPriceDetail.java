/*
 * Simpler price view with a symbol, an integer part and a decimal part. setmPrice makes the symbol
 * visible and fills the two parts from the price. When the price has a comma, only the value
 * before the comma is shown.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.obvimex.R;

public class TextViewPriceDetail  extends LinearLayout {

    private TextView mPrice1;
    private TextView mPrice2;
    private TextView mtvPrice;

    public TextViewPriceDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tvpricedetail, this);
        mtvPrice = findViewById(R.id.tvPrice);
        mPrice1 = findViewById(R.id.tvPrice1);
        mPrice2 = findViewById(R.id.tvPrice2);
    }

    /**
     * A null price throws at contains. Nothing in this class makes the decimal view visible again,
     * so once a value without a dot hides it, later decimals stay hidden.
     */
    public void setmPrice(String mPrice) {
            mtvPrice.setVisibility(VISIBLE);

            // For a range such as "10.5,20" only "10.5" is displayed, and the part after the comma
            // changes no view.
            if (mPrice.contains(",")) {
                String[] strings = mPrice.split(",");
                String price1 = strings[0];
                String price2 = strings[1];
                if (price1.contains(".")) {
                    String[] split = price1.split("\\.");
                    mPrice1.setText(split[0]);
                    mPrice2.setText("." + split[1]);
                } else {
                    mPrice2.setVisibility(GONE);
                    mPrice1.setText(price1);
                }
                if (price2.contains(".")) {
                    price2.split("\\.");
                }
            } else if (mPrice.contains(".")) {
                // Example: "8.80" shows "8" and ".80"; a value ending in a dot yields one piece,
                // and split[1] then throws.
                String[] split = mPrice.split("\\.");
                mPrice1.setText(split[0]);
                mPrice2.setText("." + split[1]);
            } else {
                mPrice2.setVisibility(GONE);
                mPrice1.setText(mPrice);
            }
    }

}
