/*
 * A message played as an effect; type 1 shows its text.
 * Read by Gson from the content of a message of that type (MessageEntity).
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class DynamicEffect implements Serializable {
    public int dynamicEffectType;
    public String text;
}
