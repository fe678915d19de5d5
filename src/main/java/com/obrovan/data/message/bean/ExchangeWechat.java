/*
 * A request to exchange WeChat accounts.
 * Read by Gson from the content of a message of that type (MessageEntity).
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class ExchangeWechat implements Serializable {
    /** The answer to the request, one of Status' values; null or WAIT while undecided. */
    public Integer status;

    public enum Status {
        WAIT(0), ACCEPT(1), REFUSE(2);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int statusValue() {
            return value;
        }
    }
}
