/*
 * Mutable holder for a call ID and its extended data string, and optionally a ZIM instance and an
 * invitee. Every field has a plain getter and setter, and none is checked for null.
 */
package com.fm.toxo.bean.event;

import im.zego.zim.ZIM;

public class ZIMCallEvent {
    private ZIM zim;
    private String callID;
    private String invitee;
    private String extendedData;

    public ZIMCallEvent(ZIM zim, String callID, String invitee, String extendedData) {
        this.zim = zim;
        this.callID = callID;
        this.invitee = invitee;
        this.extendedData = extendedData;
    }

    /**
     * Leaves zim and invitee null, so code reading events built this way must expect getZim and
     * getInvitee to return null.
     */
    public ZIMCallEvent(String callID, String extendedData) {
        this.callID = callID;
        this.extendedData = extendedData;
    }


    public ZIM getZim() {
        return zim;
    }

    public void setZim(ZIM zim) {
        this.zim = zim;
    }

    public String getCallID() {
        return callID;
    }

    public void setCallID(String callID) {
        this.callID = callID;
    }

    public String getInvitee() {
        return invitee;
    }

    public void setInvitee(String invitee) {
        this.invitee = invitee;
    }

    public String getExtendedData() {
        return extendedData;
    }

    public void setExtendedData(String extendedData) {
        this.extendedData = extendedData;
    }
}
