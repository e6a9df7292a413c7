/*
 * Stand-in for the host framework: the arrears of service agreements, computed from their
 * financial transactions (CI_FT), for fetchArrearsInfo of an account or a service agreement.
 *
 * Counted: frozen transactions (FREEZE_SW 'Y') not kept out of arrears (NOT_IN_ARS_SW 'Y'), of
 * service agreements without an active severance process when the parameters ask so. A
 * transaction whose arrears date is after the reference date (the process date when none is
 * given), or that has none, is a new debit; the others make one bucket per arrears date. Credit
 * buckets pay the oldest debit buckets first; buckets aged the oldest bucket age or more make one
 * bucket (dated at the latest of them); with cumulative arrears a bucket holds itself and all older
 * ones. The details come newest first, with their age in days at the reference date.
 */
package com.norritec.ccb.domain.customerinfo.account;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.SeveranceStatusLookup;
import com.norritec.ccb.domain.common.HostRows;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public final class ArrearsInfoCalculation {

	private ArrearsInfoCalculation() {
	}

	/** The arrears of one service agreement. */
	public static ArrearsInfoResults ofServiceAgreement(ServiceAgreement serviceAgreement, ArrearsInfoParameters parameters) {
		ArrearsInfoResults results = compute(parameters, "F.SA_ID = ?", serviceAgreement.getCurrencyId(), serviceAgreement.getId().getIdValue());
		results.setServiceAgreement(serviceAgreement);
		return results;
	}

	/** The arrears of all service agreements of an account. */
	public static ArrearsInfoResults ofAccount(String accountId, Currency_Id currency, ArrearsInfoParameters parameters) {
		return compute(parameters, "F.SA_ID IN (SELECT S.SA_ID FROM CI_SA S WHERE S.ACCT_ID = ?)", currency, accountId);
	}

	/** The arrears of the account's service agreements whose type has the debt class of the parameters. */
	public static ArrearsInfoResults ofAccountDebtClass(String accountId, Currency_Id currency, ArrearsInfoParameters parameters) {
		String debtClass = parameters.getDebtClass() == null ? null : parameters.getDebtClass().getId().getIdValue();
		return compute(parameters, "F.SA_ID IN (SELECT S.SA_ID FROM CI_SA S, CI_SA_TYPE T WHERE S.ACCT_ID = ? AND T.CIS_DIVISION = S.CIS_DIVISION "
				+ "AND T.SA_TYPE_CD = S.SA_TYPE_CD AND T.DEBT_CL_CD = ?)", currency, accountId, debtClass);
	}

	private static ArrearsInfoResults compute(ArrearsInfoParameters parameters, String saCondition, Currency_Id currency, Object... keys) {
		Date reference = parameters.getReferenceDate() != null ? parameters.getReferenceDate()
				: ((FrameworkSession) SessionHolder.getSession()).getProcessDateTime().getDate();
		boolean excludeSevered = parameters.getMustExcludeSaInSeverance() != null && parameters.getMustExcludeSaInSeverance().isTrue();
		List<Object> values = new ArrayList<Object>(java.util.Arrays.asList(keys));
		String sql = "SELECT F.ARS_DT, SUM(F.CUR_AMT) FROM CI_FT F WHERE F.FREEZE_SW = 'Y' AND COALESCE(F.NOT_IN_ARS_SW, 'N') <> 'Y' AND "
				+ saCondition;
		if (excludeSevered) {
			sql += " AND NOT EXISTS (SELECT 1 FROM CI_SEV_PROC P WHERE P.SA_ID = F.SA_ID AND P.SEV_PROC_STATUS_FLG = ?)";
			values.add(SeveranceStatusLookup.constants.ACTIVE.trimmedValue());
		}
		sql += " GROUP BY F.ARS_DT";

		BigDecimal newDebits = BigDecimal.ZERO;
		TreeMap<Date, BigDecimal> buckets = new TreeMap<Date, BigDecimal>();
		BigDecimal credit = BigDecimal.ZERO;
		for (Object[] row : HostRows.rows(sql, values.toArray())) {
			Date arrearsDate = date(row[0]);
			BigDecimal amount = row[1] == null ? BigDecimal.ZERO : new BigDecimal(row[1].toString());
			if (arrearsDate == null || arrearsDate.isAfter(reference)) {
				newDebits = newDebits.add(amount);
			} else if (amount.signum() < 0) {
				credit = credit.add(amount.negate());
			} else if (amount.signum() > 0) {
				buckets.put(arrearsDate, amount);
			}
		}
		// credits pay the oldest debts first
		for (Map.Entry<Date, BigDecimal> bucket : new ArrayList<Map.Entry<Date, BigDecimal>>(buckets.entrySet())) {
			if (credit.signum() == 0) {
				break;
			}
			BigDecimal paid = bucket.getValue().min(credit);
			credit = credit.subtract(paid);
			if (paid.compareTo(bucket.getValue()) == 0) {
				buckets.remove(bucket.getKey());
			} else {
				buckets.put(bucket.getKey(), bucket.getValue().subtract(paid));
			}
		}
		BigInteger oldestAge = parameters.getOldestBucketAgeDays();
		if (oldestAge != null && oldestAge.signum() > 0) {
			Date latestOld = null;
			BigDecimal oldAmount = BigDecimal.ZERO;
			for (Date date : new ArrayList<Date>(buckets.keySet())) {
				if (daysAged(date, reference) >= oldestAge.longValue()) {
					latestOld = date;
					oldAmount = oldAmount.add(buckets.remove(date));
				}
			}
			if (latestOld != null) {
				buckets.put(latestOld, oldAmount);
			}
		}
		boolean cumulative = parameters.getMustReturnCumulativeArrears() != null && parameters.getMustReturnCumulativeArrears().isTrue();
		List<ArrearsInfoArrearsCollection> details = new ArrayList<ArrearsInfoArrearsCollection>();
		BigDecimal running = BigDecimal.ZERO;
		for (Map.Entry<Date, BigDecimal> bucket : buckets.entrySet()) {
			running = running.add(bucket.getValue());
			ArrearsInfoArrearsCollection detail = ArrearsInfoArrearsCollection.Factory.newInstance();
			detail.setArrearsDate(bucket.getKey());
			detail.setArrearsAmount(new Money(cumulative ? running : bucket.getValue(), currency));
			detail.setDaysAged(BigInteger.valueOf(daysAged(bucket.getKey(), reference)));
			details.add(0, detail);
		}
		ArrearsInfoResults results = ArrearsInfoResults.Factory.newInstance();
		results.setArrearsDetails(details);
		if (parameters.getMustReturnNewDebits() != null && parameters.getMustReturnNewDebits().isTrue()) {
			results.setNewTotalDebits(new Money(newDebits, currency));
		}
		return results;
	}

	private static Date date(Object raw) {
		if (raw instanceof java.sql.Timestamp) {
			return new Date(((java.sql.Timestamp) raw).toLocalDateTime().toLocalDate());
		}
		if (raw instanceof java.sql.Date) {
			return new Date(((java.sql.Date) raw).toLocalDate());
		}
		if (raw instanceof java.time.LocalDateTime) {
			return new Date(((java.time.LocalDateTime) raw).toLocalDate());
		}
		return raw == null ? null : new Date((java.time.LocalDate) raw);
	}

	private static long daysAged(Date arrearsDate, Date reference) {
		return reference.difference(arrearsDate).getTotalDays();
	}
}
