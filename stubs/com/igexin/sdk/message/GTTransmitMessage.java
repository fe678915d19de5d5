/* Stand-in for the Getui push SDK (not served by any registry): only what the app calls; no push service runs here. */
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final String taskId, messageId, clientId;
    private final byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, String clientId, byte[] payload) {
        this.taskId = taskId; this.messageId = messageId; this.clientId = clientId; this.payload = payload;
    }
    public String getTaskId() { return taskId; }
    public String getMessageId() { return messageId; }
    public String getClientId() { return clientId; }
    public byte[] getPayload() { return payload; }
}
