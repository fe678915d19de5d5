/*
 * Told which payment option the user picked in a list of PayMethodItemView rows.
 */
package listener;

import com.daltavia.ui.pay.bean.PayMethod;

public interface PayMethodSelectListener {
    void onPayMethodSelect(PayMethod payMethod);
}
