/*
 * Immutable value object with two constructors, one for each message type, read only through
 * getters.
 */
package com.view.event;

/**
 * EventBus message from the add-product form to its screen: type 1 asks to pick up to num images
 * for field pos of section pos0; type 2 removes image po of that field.
 */
public class MsgsEvent {
    private int type;
    private String num;
    private int pos0;
    private int pos;
    private int po;

    /**
     * Used for type 1 requests; po is never set here and stays 0.
     */
    public MsgsEvent(int type, String num, int pos0, int pos) {
        this.type = type;
        this.num = num;
        this.pos0 = pos0;
        this.pos = pos;
    }

    /**
     * Chains to the four-argument constructor, then adds po, the index of the image to remove for
     * type 2.
     */
    public MsgsEvent(int type, String num, int pos0, int pos, int po) {
        this(type, num, pos0, pos);
        this.po = po;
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

    public int getPo() {
        return po;
    }
}
