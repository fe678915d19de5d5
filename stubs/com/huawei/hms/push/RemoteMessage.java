/* Stand-in for Huawei HMS Push (not served by any registry): only what the app calls; no push service runs here. */
package com.huawei.hms.push;

public class RemoteMessage {
    private final String messageId, messageType, data;

    public RemoteMessage(String messageId, String messageType, String data) {
        this.messageId = messageId; this.messageType = messageType; this.data = data;
    }
    public String getMessageId() { return messageId; }
    public String getMessageType() { return messageType; }
    public String getData() { return data; }
}
