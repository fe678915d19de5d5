/*
 * Exposes ticket exchange data to the UI as shared flows. fetchTicketProducts loads the remaining
 * ticket and rose balances and the product list from the TicketRepo, exchangeTicket submits a
 * purchase and emits its ApiResult, and fetchFirstBuyBanner picks a banner from module and product
 * config. Every call runs in viewModelScope on Dispatchers.IO, so the work is cancelled when the
 * ViewModel is cleared.
 */
package app.message.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrovan.core.common.api.ApiResult
import com.daltavia.ui.message.bean.TicketProductBean
import com.daltavia.utils.ConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import pay.PayStatus
import app.chat.message.TicketRepo

class ExchangeTicketViewModel(private val exchangeTicketRepo: TicketRepo) : ViewModel() {

    /**
     * Each MutableSharedFlow here has no replay and no buffer, so a value emitted while nothing
     * collects is lost; the UI must start collecting before it calls the matching fetch.
     */
    private val _restTicketAmount: MutableSharedFlow<String> = MutableSharedFlow()
    val restTicketAmount: SharedFlow<String> get() = _restTicketAmount

    private val _restRoseCount: MutableSharedFlow<Int> = MutableSharedFlow()
    val restRoseCount: SharedFlow<Int> get() = _restRoseCount

    private val _ticketProducts: MutableSharedFlow<List<TicketProductBean>> = MutableSharedFlow()
    val ticketProducts: SharedFlow<List<TicketProductBean>> get() = _ticketProducts

    private val _exchangeResult: MutableSharedFlow<ApiResult> = MutableSharedFlow()
    val exchangeResult: SharedFlow<ApiResult> get() = _exchangeResult

    private val _firstBuyBanner: MutableSharedFlow<String?> = MutableSharedFlow()
    val firstBuyBanner: SharedFlow<String?> get() = _firstBuyBanner

    fun exchangeTicket(ticketCount: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val finalResult = exchangeTicketRepo.buyTicket(ticketCount)
            _exchangeResult.emit(finalResult)
        }
    }

    fun fetchFirstBuyBanner() {
        viewModelScope.launch(Dispatchers.IO) {
            val chatTicketConfig = ConfigHolder.getModuleConfig().chat_ticket_config
            val firstBuyEnable = chatTicketConfig != null && chatTicketConfig.firstBuyEnable
            val hasPaid = PayStatus.hasPaid()
            var firstBuyBanner: String? = null
            // The banner is looked up only when the config flag is on and PayStatus reports no
            // payment. Otherwise null is emitted so the UI can hide the banner.
            if (firstBuyEnable && !hasPaid) {
                val productConfig = ConfigHolder.getProductConfig()
                firstBuyBanner = productConfig?.first_pay_v2?.screen_pay_banner
            }
            _firstBuyBanner.emit(firstBuyBanner)
        }
    }

    fun fetchTicketProducts() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null config ends the coroutine without emitting on any of the three flows.
            val ticketProductConfigBean = exchangeTicketRepo.getTicketProducts() ?: return@launch
            _restTicketAmount.emit(ticketProductConfigBean.rest_ticket_amount)
            _restRoseCount.emit(ticketProductConfigBean.rest_rose_count)
            _ticketProducts.emit(ticketProductConfigBean.ticket_price)
        }
    }
}
