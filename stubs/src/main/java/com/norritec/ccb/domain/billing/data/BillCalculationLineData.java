/*
 * Stand-in for the host framework: BillCalculationLineData, a holder of values handed between the code and the
 * host (made by BillCalculationLineData.Factory.newInstance() or new BillCalculationLineData_Impl()).
 */
package com.norritec.ccb.domain.billing.data;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import java.math.BigInteger;

public interface BillCalculationLineData {

	public BigDecimal getCalculatedAmount();

	public void setCalculatedAmount(BigDecimal value);

	public BigDecimal getAuditCalculatedAmount();

	public void setAuditCalculatedAmount(BigDecimal value);

	public Money getBaseAmount();

	public void setBaseAmount(Money value);

	public Money getExemptAmount();

	public void setExemptAmount(Money value);

	public BigDecimal getBillableServiceQuantity();

	public void setBillableServiceQuantity(BigDecimal value);

	public Currency_Id getCurrencyId();

	public void setCurrencyId(Currency_Id value);

	public String getDescriptionOnBill();

	public void setDescriptionOnBill(String value);

	public BigInteger getHeaderSequence();

	public void setHeaderSequence(BigInteger value);

	public BigInteger getRcSequence();

	public void setRcSequence(BigInteger value);

	public Bool getShouldAppearInSummary();

	public void setShouldAppearInSummary(Bool value);

	public Bool getShouldPrint();

	public void setShouldPrint(Bool value);

	public BigDecimal getRateComponentValue();

	public void setRateComponentValue(BigDecimal value);

	public static class Factory {

		public static BillCalculationLineData newInstance() {
			return new BillCalculationLineData_Impl();
		}
	}
}
