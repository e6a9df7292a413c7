/*
 * Stand-in for the host framework: an amount of a currency. Without a currency the amount is in
 * the installation's currency, "INR" unless the setting "host.currency" says otherwise.
 */
package com.norritec.base.api.datatypes;

import java.io.Serializable;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.context.HostSettings;

public class Money implements Comparable<Money>, Serializable {

	private static final long serialVersionUID = 1L;

	public static final Money ZERO = new Money(BigDecimal.ZERO);

	private final BigDecimal amount;
	private final Currency_Id currencyId;

	public Money(BigDecimal amount, Currency_Id currencyId) {
		this.amount = amount == null ? BigDecimal.ZERO : amount;
		this.currencyId = currencyId;
	}

	public Money(BigDecimal amount) {
		this(amount, new Currency_Id(HostSettings.currency()));
	}

	public Money(java.math.BigDecimal amount) {
		this(amount == null ? null : new BigDecimal(amount));
	}

	public Money(java.math.BigDecimal amount, Currency_Id currencyId) {
		this(amount == null ? null : new BigDecimal(amount), currencyId);
	}

	public Money(String amount) {
		this(new BigDecimal(amount.trim()));
	}

	public Money(String amount, Currency_Id currencyId) {
		this(new BigDecimal(amount.trim()), currencyId);
	}

	public Money(double amount) {
		this(new BigDecimal(Double.toString(amount)));
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Currency_Id getCurrencyId() {
		return currencyId;
	}

	public Money add(Money other) {
		return new Money(amount.add(other.amount), currencyId);
	}

	public Money subtract(Money other) {
		return new Money(amount.subtract(other.amount), currencyId);
	}

	public Money negate() {
		return new Money(amount.negate(), currencyId);
	}

	public Money max(Money other) {
		return isLessThan(other) ? other : this;
	}

	public boolean isZero() {
		return amount.signum() == 0;
	}

	public boolean isNegative() {
		return amount.signum() < 0;
	}

	public boolean isPositive() {
		return amount.signum() > 0;
	}

	public boolean isGreaterThan(Money other) {
		return compareTo(other) > 0;
	}

	public boolean isLessThan(Money other) {
		return compareTo(other) < 0;
	}

	public boolean isLessThanOrEqual(Money other) {
		return compareTo(other) <= 0;
	}

	public boolean isGreaterThanOrEqual(Money other) {
		return compareTo(other) >= 0;
	}

	public boolean isEqualTo(Money other) {
		return compareTo(other) == 0;
	}

	@Override
	public int compareTo(Money other) {
		return amount.compareTo(other.amount);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Money && isEqualTo((Money) other);
	}

	@Override
	public int hashCode() {
		return amount.toBigDecimal().stripTrailingZeros().hashCode();
	}

	public String toPlainString() {
		return amount.toBigDecimal().toPlainString();
	}

	@Override
	public String toString() {
		return amount.toString();
	}
}
