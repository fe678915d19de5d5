/* Stand-in for the Honor push SDK (not served by any registry): only what the app calls; no push service runs here. */
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private final long msgId;
    private final int type;
    private final String data;

    public HonorPushDataMsg(long msgId, int type, String data) { this.msgId = msgId; this.type = type; this.data = data; }
    public long getMsgId() { return msgId; }
    public int getType() { return type; }
    public String getData() { return data; }
}
