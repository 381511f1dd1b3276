/*
 * Holds a text and a label, both starting empty; toString puts the label first, separated by a
 * single space.
 */
package com.hd.flashlled.model;

public class LabeledText {
    String text;
    String label;

    public LabeledText() {
        text = "";
        label = "";
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label + " " + text;
    }
}
