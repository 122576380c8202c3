/*
 * Immutable message object. A sender builds it with the constructor that matches what it has to
 * say and posts it; a subscriber checks getMsg first and then reads only the getters that
 * constructor set. Fields a constructor does not take keep Java's defaults, 0 for the ints and
 * null for the strings, so a reader cannot tell an unset position from position 0. The int
 * constructors chain, each one adding a field, and the string constructors set id with either
 * staffAnswers or idtwo.
 */
package com.ralnevel.cityConstruction.modules.receiver;

/**
 * The EventBus message between screens: msg names the receiver, the other fields carry what it
 * needs (positions and ids of the chosen categories, modes, organisations).
 */
public class TabUIEvent {

    private String msg;
    private int position;
    private int staffAnswers;
    private int twoPositon;
    private int fourPosition;
    private int fivePosition;
    private String id;
    private String idtwo;
    private String name;

    /**
     * UpdataService builds events with this form, using position for the percent and staffAnswers
     * for its state code.
     */
    public TabUIEvent(String msg, int position, int staffAnswers) {
        this.msg = msg;
        this.position = position;
        this.staffAnswers = staffAnswers;
    }

    public TabUIEvent(String msg, int position, int staffAnswers, int twoPositon) {
        this(msg, position, staffAnswers);
        this.twoPositon = twoPositon;
    }

    public TabUIEvent(String msg, int position, int staffAnswers, int twoPositon, int fourPosition) {
        this(msg, position, staffAnswers, twoPositon);
        this.fourPosition = fourPosition;
    }

    public TabUIEvent(String msg, int position, int staffAnswers, int twoPositon, int fourPosition, int fivePosition) {
        this(msg, position, staffAnswers, twoPositon, fourPosition);
        this.fivePosition = fivePosition;
    }

    /**
     * Leaves every position at 0 and idtwo and name null.
     */
    public TabUIEvent(String msg, String id, int staffAnswers) {
        this.msg = msg;
        this.id = id;
        this.staffAnswers = staffAnswers;
    }

    /**
     * staffAnswers stays 0 here, which equals UpdataService.STATE_LOADING, so msg must be checked
     * before that value is read.
     */
    public TabUIEvent(String msg, String id, String idtwo) {
        this.msg = msg;
        this.id = id;
        this.idtwo = idtwo;
    }

    public TabUIEvent(String msg, String id, String idtwo, String name) {
        this(msg, id, idtwo);
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public int getPosition() {
        return position;
    }

    public int getStaffAnswers() {
        return staffAnswers;
    }

    public int getTwoPositon() {
        return twoPositon;
    }

    public int getFourPosition() {
        return fourPosition;
    }

    public int getFivePosition() {
        return fivePosition;
    }

    public String getId() {
        return id;
    }

    public String getIdtwo() {
        return idtwo;
    }

    public String getName() {
        return name;
    }
}
