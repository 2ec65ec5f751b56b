// Stand-in for MPAndroidChart (not served): the description text of a chart. Kept, not drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
