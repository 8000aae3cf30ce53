/*
 * Pairs an int id with an int style value in two public fields.
 */
package com.lanletec.mynotes.model;

public class ColorStyle {

    public int id;
    public int style;

    public ColorStyle(int id, int style) {
        this.id = id;
        this.style = style;

    }
}
