/*
 * Event (EventBus): a web page asks the live room under it to show its gift panel.
 */
package com.daltavia.ui.webview.entity;

public class H5ShowQuadeLioBean {
}
