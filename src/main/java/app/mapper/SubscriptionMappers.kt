@file:JvmName("SubscriptionMappers")

package app.mapper

import app.model.PaymentHistory
import app.model.SubscriptionPlan
import com.zalmenex.client.data.model.dto.PaymentHistoryDto
import com.zalmenex.client.data.model.dto.SubscriptionPlanDto

/** A plan of the API as the plan screens show it (its saving from the plan's note). */
fun SubscriptionPlanDto.toSubscriptionPlan(): SubscriptionPlan = SubscriptionPlan(
    id, productType, productCode, productName, shortDescription, longDescription,
    priceRegular, billingCycle, noteInfo?.saveRate,
)

/** A payment record of the API as the payment history lists it. */
fun PaymentHistoryDto.toPaymentHistory(): PaymentHistory = PaymentHistory(
    id, typePurchased, packageCharge?.productName, status, orderId, paymentDate, createdAt, totalCharge, currency,
)
