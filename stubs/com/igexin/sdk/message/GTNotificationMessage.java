/* Stand-in for the Getui push SDK (not served by any registry): only what the app calls; no push service runs here. */
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private final String messageId, taskId, title, content, url, intentUri;

    public GTNotificationMessage(String messageId, String taskId, String title, String content, String url, String intentUri) {
        this.messageId = messageId; this.taskId = taskId; this.title = title;
        this.content = content; this.url = url; this.intentUri = intentUri;
    }
    public String getMessageId() { return messageId; }
    public String getTaskId() { return taskId; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getUrl() { return url; }
    public String getIntentUri() { return intentUri; }
}
