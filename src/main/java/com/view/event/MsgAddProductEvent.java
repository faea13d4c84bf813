/*
 * Immutable value object: the constructor sets all five fields once, and they are only read
 * afterward through getters, so no subscriber can alter a posted event. num stays the String the
 * sender supplied, even for type 2, where it names an image.
 */
package com.view.event;

/**
 * EventBus message from the product attribute rows to their screen: type 1 asks to pick up to num
 * images, type 2 removes image num; pos0 and pos name the form field, position its child row.
 */
public class MsgAddProductEvent {
    private int type;
    private String num;
    private int pos0;
    private int pos;
    private int position;

    public MsgAddProductEvent(int type, String num, int pos0, int pos, int position) {
        this.type = type;
        this.num = num;
        this.pos0 = pos0;
        this.pos = pos;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public String getNum() {
        return num;
    }

    public int getPos0() {
        return pos0;
    }

    public int getPos() {
        return pos;
    }

    public int getPosition() {
        return position;
    }
}
