/*
 * Compound view that shows a price as an integer part and a decimal part, or a range of two such
 * prices. A value with a comma is read as low,high. The low value goes to the first two text
 * views, and the high value goes to the third and fourth, inside a row shown only for ranges. The
 * decimal part keeps its leading dot and goes into its own view, which is hidden when there is no
 * dot. The one-argument setter shows zero as a fixed text, while the other setters first set
 * sizes, color and bold.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.obvimex.R;

public class TextViewPrice  extends LinearLayout {

    private TextView mPrice1;
    private TextView mPrice2;
    private TextView mPrice3;
    private TextView mPrice4;
    private TextView mtvPrice;
    private LinearLayout mLinearLayout;

    public TextViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tvprice, this);
        mtvPrice = findViewById(R.id.tvPrice);
        mPrice1 = findViewById(R.id.tvPrice1);
        mPrice2 = findViewById(R.id.tvPrice2);
        mPrice3 = findViewById(R.id.tvPrice3);
        mPrice4 = findViewById(R.id.tvPrice4);
        mLinearLayout = findViewById(R.id.llPrice);
    }

    /**
     * Null or empty input returns without touching any view.
     */
    public void setmPrice(String mPrice) {
        if (mPrice != null && !mPrice.equals("")) {
            initDataPrice(mPrice);
        }
    }

    private void initDataPrice(String mPrice) {

        // Only these three spellings count as zero; "00" or "0.000" are shown as numbers. In the
        // zero case only the first view's text changes, and the other views keep their earlier
        // state.
        if (mPrice.equals("0") || mPrice.equals("0.00") || mPrice.equals("0.0")) {
            mPrice1.setText("面议");
        } else {
            mtvPrice.setVisibility(VISIBLE);

            // The range row is hidden first and shown again only for a comma value, so a reused
            // view drops an earlier range.
            mLinearLayout.setVisibility(GONE);
            if (mPrice.contains(",")) {
                mLinearLayout.setVisibility(VISIBLE);
                // Example: "10.5,20" shows "10" and ".5" for the low value, and "20" for the high
                // value with the fourth view hidden. Only the first two comma parts are used. With
                // nothing after the comma, such as "10,", split returns one part and strings[1]
                // throws ArrayIndexOutOfBoundsException.
                String[] strings = mPrice.split(",");
                String price1 = strings[0];
                String price2 = strings[1];
                if (price1.contains(".")) {
                    // The split breaks at every dot but only the first two pieces are shown, so
                    // "1.2.3" gives "1" and ".2". A value ending in a dot, such as "5.", yields
                    // one piece, and split[1] then throws.
                    String[] split = price1.split("\\.");
                    mPrice1.setText(split[0]);
                    mPrice2.setText("." + split[1]);
                    mPrice2.setVisibility(VISIBLE);
                } else {
                    // A hidden part is made visible again by a later price that has it, so a
                    // reused view shows it.
                    mPrice2.setVisibility(GONE);
                    mPrice1.setText(price1);
                }
                if (price2.contains(".")) {
                    String[] split = price2.split("\\.");
                    mPrice3.setText(split[0]);
                    mPrice4.setText("." + split[1]);
                    mPrice4.setVisibility(VISIBLE);
                } else {
                    mPrice4.setVisibility(GONE);
                    mPrice3.setText(price2);
                }
            } else if (mPrice.contains(".")) {
                // Example: "99.90" shows "99" and ".90"; the trailing zero stays because the text
                // is never parsed as a number.
                String[] split = mPrice.split("\\.");
                mPrice1.setText(split[0]);
                mPrice2.setText("." + split[1]);
                mPrice2.setVisibility(VISIBLE);
            } else {
                mPrice2.setVisibility(GONE);
                mPrice1.setText(mPrice);
            }
        }
    }

    /**
     * Splits the price the same way as the one-argument form but skips its zero and empty checks,
     * so "0" shows as the number 0 and null throws. first and second are text sizes in sp for the
     * integer and decimal views only, while the third and fourth views keep their sizes. falgcolor
     * applies the price color, and falg turns on fake bold.
     */
    public void setmPrice(String mPrice, int first, int second, boolean falg,boolean falgcolor) {
        mtvPrice.setVisibility(VISIBLE);
        mPrice1.setTextSize(first);
        mPrice2.setTextSize(second);
        // When falgcolor is false nothing resets the colors, so colors from an earlier call
        // remain.
        if (falgcolor) {
            mPrice1.setTextColor(getResources().getColor(R.color.app_text_price));
            mPrice2.setTextColor(getResources().getColor(R.color.app_text_price));
            mtvPrice.setTextColor(getResources().getColor(R.color.app_text_price));
        }


        if (falg) {
            // Fake bold is only ever switched on here, so a view bolded by an earlier call stays
            // bold after a call with false.
            mPrice1.getPaint().setFakeBoldText(true);
            mPrice2.getPaint().setFakeBoldText(true);
            mtvPrice.getPaint().setFakeBoldText(true);
        }

        // The full-width yen sign is stripped so it does not end up in the integer text; for
        // example, "￥12.50" shows "12" and ".50".
        if (mPrice.contains("￥")) {
            mPrice = mPrice.replace("￥", "");
        }

        mLinearLayout.setVisibility(GONE);
        if (mPrice.contains(",")) {
            mLinearLayout.setVisibility(VISIBLE);
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                String[] split = price1.split("\\.");
                mPrice1.setText(split[0]);
                mPrice2.setText("." + split[1]);
                mPrice2.setVisibility(VISIBLE);
            } else {
                mPrice2.setVisibility(GONE);
                mPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String[] split = price2.split("\\.");
                mPrice3.setText(split[0]);
                mPrice4.setText("." + split[1]);
                mPrice4.setVisibility(VISIBLE);
            } else {
                mPrice4.setVisibility(GONE);
                mPrice3.setText(price2);
            }
        } else if (mPrice.contains(".")) {
            String[] split = mPrice.split("\\.");
            mPrice1.setText(split[0]);
            mPrice2.setText("." + split[1]);
            mPrice2.setVisibility(VISIBLE);
        } else {
            mPrice2.setVisibility(GONE);
            mPrice1.setText(mPrice);
        }
    }

    /**
     * Same as the five-argument form, except the app_text_b3 color is always applied to the
     * symbol, integer and decimal views.
     */
    public void setmPrice(String mPrice, int first, int second, boolean falg) {
        mtvPrice.setVisibility(VISIBLE);
        mPrice1.setTextSize(first);
        mPrice2.setTextSize(second);


        mPrice1.setTextColor(getResources().getColor(R.color.app_text_b3));
        mPrice2.setTextColor(getResources().getColor(R.color.app_text_b3));
        mtvPrice.setTextColor(getResources().getColor(R.color.app_text_b3));

        if (falg) {
            mPrice1.getPaint().setFakeBoldText(true);
            mPrice2.getPaint().setFakeBoldText(true);
            mtvPrice.getPaint().setFakeBoldText(true);
        }

        if (mPrice.contains("￥")) {
            mPrice = mPrice.replace("￥", "");
        }

        mLinearLayout.setVisibility(GONE);
        if (mPrice.contains(",")) {
            mLinearLayout.setVisibility(VISIBLE);
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                String[] split = price1.split("\\.");
                mPrice1.setText(split[0]);
                mPrice2.setText("." + split[1]);
                mPrice2.setVisibility(VISIBLE);
            } else {
                mPrice2.setVisibility(GONE);
                mPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String[] split = price2.split("\\.");
                mPrice3.setText(split[0]);
                mPrice4.setText("." + split[1]);
                mPrice4.setVisibility(VISIBLE);
            } else {
                mPrice4.setVisibility(GONE);
                mPrice3.setText(price2);
            }
        } else if (mPrice.contains(".")) {
            String[] split = mPrice.split("\\.");
            mPrice1.setText(split[0]);
            mPrice2.setText("." + split[1]);
            mPrice2.setVisibility(VISIBLE);
        } else {
            mPrice2.setVisibility(GONE);
            mPrice1.setText(mPrice);
        }
    }
}
