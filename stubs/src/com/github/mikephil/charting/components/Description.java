// Stand-in for MPAndroidChart: the chart's description text (empty by default).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "";

    public String getText() {
        return mText;
    }
}
