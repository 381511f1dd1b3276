/*
 * Checks that toString puts the label, one space, then the text: label Work and text Hi give Work
 * Hi.
 */
package com.hd.flashlled.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LabeledTextTest {

    @Test
    public void toStringJoinsLabelAndText() {
        LabeledText labeledText = new LabeledText();
        labeledText.setLabel("Work");
        labeledText.setText("Hi");
        assertEquals("Work Hi", labeledText.toString());
    }
}
