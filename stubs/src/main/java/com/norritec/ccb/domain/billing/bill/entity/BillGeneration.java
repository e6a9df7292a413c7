/*
 * Stand-in for the host framework: the bill that Account.generateAndFreezeBill makes. The bill is
 * dated the cutoff date (else the process date) and stays pending. Each billable service agreement
 * of the account (active, pending stop, stopped, reactivated) gets a segment from the end of its
 * last frozen segment (else its start date) to the cutoff date (or its end date when earlier; none
 * when that leaves no days). Its master is blank; a sub agreement's (its type a sub agreement type,
 * its segment made after the others) is the bill's first segment of a blank master. Its service
 * quantities are the consumption of the register reads (of meter reads not marked unusable on
 * bills) of the meter configurations installed at its service points in that period, per unit of
 * measure and time of use (a register's last reading up to the end less its last one up to the
 * start, else its first one in the period, times its constant); its rate schedule in effect on the
 * end date, if any, prices them through RateApplicationProcessor. The segments are frozen on the
 * accounting date (else the bill date).
 */
package com.norritec.ccb.domain.billing.bill.entity;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.query.SqlValues;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillCalculationLineData;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.common.HostRows;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.rate.common.RateApplicationProcessor;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.data.RateApplicationProcessorData;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;

public final class BillGeneration {

	private BillGeneration() {
	}

	/** The account's new pending bill with its frozen segments. */
	public static Bill generate(Account account, BillGenerationData data) {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		Date cutoff = data != null && data.getCutoffDate() != null ? data.getCutoffDate() : session.getProcessDateTime().getDate();
		Bill_DTO dto = new Bill_DTO();
		dto.setAccountId(account.getId());
		dto.setBillDate(cutoff);
		dto.setBillStatus(BillStatusLookup.constants.PENDING);
		dto.setCreationDateTime(session.getSystemDateTime());
		dto.setCrNoteFromBillId(new Bill_Id(" ")); // no credit note: the host's blank key
		Bill bill = dto.newEntity();
		for (Object[] sa : HostRows.rows("SELECT S.SA_ID FROM CI_SA S LEFT JOIN CI_SA_TYPE T ON T.CIS_DIVISION = S.CIS_DIVISION AND T.SA_TYPE_CD = S.SA_TYPE_CD"
				+ " WHERE S.ACCT_ID = ? AND S.SA_STATUS_FLG IN ('20', '30', '40', '50') ORDER BY CASE WHEN T.SUB_SA_SW = 'Y' THEN 1 ELSE 0 END, S.SA_ID",
				account.getId().getIdValue())) {
			segment(bill, sa[0].toString().trim(), cutoff, false);
		}
		bill.freeze(data != null && data.getAccountingDate() != null ? data.getAccountingDate() : cutoff);
		return bill.getId().getEntity();
	}

	/**
	 * The agreement's freezable segment on the bill, from the end of its last frozen segment (else its
	 * start date) to the cutoff date (or its end date when earlier), when that leaves days; with
	 * totalToBill, an agreement with a total amount to bill also gets one (of that period) for the part
	 * of it that no frozen segment has billed yet, as a calculation header of its own.
	 */
	public static void segment(Bill bill, String saId, Date cutoff, boolean totalToBill) {
		Object[] row = HostRows.rows("SELECT START_DT, END_DT, TOT_TO_BILL_AMT FROM CI_SA WHERE SA_ID = ?", saId).get(0);
		Object lastEnd = HostRows.rows("SELECT MAX(END_DT) FROM CI_BSEG WHERE SA_ID = ? AND BSEG_STAT_FLG = ?", saId,
				BillSegmentStatusLookup.constants.FROZEN.trimmedValue()).get(0)[0];
		Date start = lastEnd != null ? SqlValues.toDate(lastEnd) : row[0] != null ? SqlValues.toDate(row[0]) : null;
		Date end = row[1] != null && SqlValues.toDate(row[1]).isBefore(cutoff) ? SqlValues.toDate(row[1]) : cutoff;
		java.math.BigDecimal unbilled = !totalToBill || row[2] == null ? java.math.BigDecimal.ZERO
				: ((java.math.BigDecimal) row[2]).subtract(HostRows.decimal("SELECT SUM(C.CALC_AMT) FROM CI_BSEG_CALC C JOIN CI_BSEG B ON B.BSEG_ID = C.BSEG_ID"
						+ " WHERE B.SA_ID = ? AND B.BSEG_STAT_FLG = ?", saId, BillSegmentStatusLookup.constants.FROZEN.trimmedValue()));
		if (start == null || !start.isBefore(end) && unbilled.signum() == 0) {
			return;
		}
		ServiceAgreement sa = new ServiceAgreement_Id(saId).getEntity();
		BillSegment segment = segment(bill, sa, start.isBefore(end) ? start : end, end);
		if (unbilled.signum() != 0) {
			BillSegmentCalculationHeader_DTO header = new BillSegmentCalculationHeader_DTO();
			header.setId(new BillSegmentCalculationHeader_Id(segment.getId(), BigInteger.valueOf(segment.getCalculationHeaders().size() + 1)));
			header.setCalculatedAmount(new Money(new BigDecimal(unbilled), sa.getDTO().getCurrencyId()));
			header.setStartDate(start.isBefore(end) ? start : end);
			header.setEndDate(end);
			header.setCurrencyId(sa.getDTO().getCurrencyId());
			header.newEntity();
		}
	}

	/** A freezable segment of the agreement for the period, with its service quantities and their price. */
	private static BillSegment segment(Bill bill, ServiceAgreement sa, Date start, Date end) {
		BillSegment_DTO dto = new BillSegment_DTO();
		dto.setServiceAgreementId(sa.getId());
		dto.setBillId(bill.getId());
		dto.setStartDate(start);
		dto.setEndDate(end);
		dto.setPremiseId(sa.getPremiseId());
		dto.setBillSegmentStatus(BillSegmentStatusLookup.constants.FREEZABLE);
		dto.setCreationDateTime(bill.getCreationDateTime());
		String master = HostRows.string("SELECT MIN(B.BSEG_ID) FROM CI_SA S JOIN CI_SA_TYPE T ON T.CIS_DIVISION = S.CIS_DIVISION AND T.SA_TYPE_CD = S.SA_TYPE_CD"
				+ " JOIN CI_BSEG B ON B.BILL_ID = ? AND TRIM(B.MASTER_BSEG_ID) IS NULL WHERE S.SA_ID = ? AND T.SUB_SA_SW = 'Y'", bill.getId().getIdValue(),
				sa.getId().getIdValue());
		dto.setMasterBillSegmentId(new BillSegment_Id(master == null ? " " : master));
		BillSegment segment = dto.newEntity();
		List<BillSegmentServiceQuantityData> quantities = new ArrayList<BillSegmentServiceQuantityData>();
		for (Map.Entry<String, BigDecimal> consumption : consumption(sa.getId().getIdValue(), start, end).entrySet()) {
			String[] uomTou = consumption.getKey().split("\\|", -1);
			BillSegmentServiceQuantity_DTO quantity = new BillSegmentServiceQuantity_DTO();
			quantity.setId(new BillSegmentServiceQuantity_Id(segment.getId(), uomTou[0], uomTou[1], " "));
			quantity.setBillableServiceQuantity(consumption.getValue());
			quantity.setInitialServiceQuantity(consumption.getValue());
			quantity.newEntity();
			BillSegmentServiceQuantityData quantityData = BillSegmentServiceQuantityData.Factory.newInstance();
			quantityData.setBillSegmentServiceQuantityDto(quantity);
			quantities.add(quantityData);
		}
		String rateSchedule = HostRows.string("SELECT RS_CD FROM CI_SA_RS_HIST WHERE SA_ID = ? AND EFFDT <= ? ORDER BY EFFDT DESC",
				sa.getId().getIdValue(), java.sql.Date.valueOf(end.toLocalDate()));
		if (rateSchedule == null) {
			return segment;
		}
		ApplyRateData applyRate = ApplyRateData.Factory.newInstance();
		applyRate.setServiceAgreement(sa);
		applyRate.setBill(bill);
		applyRate.setMasterBillSegment(segment);
		applyRate.setRateSchedule(new RateSchedule_Id(rateSchedule).getEntity());
		applyRate.setBillSegmentPeriodStart(start);
		applyRate.setBillSegmentPeriodEnd(end);
		applyRate.setConsumptionPeriodStart(start);
		applyRate.setConsumptionPeriodEnd(end);
		RateApplicationProcessorData rateData = RateApplicationProcessorData.Factory.newInstance();
		rateData.setApplyRateData(applyRate);
		rateData.setServiceQuantityDataList(quantities);
		RateApplicationProcessor.Factory.newInstance().applyRate(rateData);
		int headerSequence = 0;
		for (BillSegmentCalculationHeaderData headerData : rateData.getCalculationHeaderDataList()) {
			BillSegmentCalculationHeader_DTO header = headerData.getBillSegmentCalculationHeaderDto();
			header.setId(new BillSegmentCalculationHeader_Id(segment.getId(), BigInteger.valueOf(++headerSequence)));
			header.newEntity();
			int lineSequence = 0;
			for (BillCalculationLineData lineData : headerData.getBillCalculationLineData()) {
				BillCalculationLine_DTO line = new BillCalculationLine_DTO();
				line.setId(new BillCalculationLine_Id(header.getId(), BigInteger.valueOf(++lineSequence)));
				line.setRcSequence(lineData.getRcSequence());
				line.setCalculatedAmount(new Money(lineData.getCalculatedAmount(), lineData.getCurrencyId()));
				line.setBillableServiceQuantity(lineData.getBillableServiceQuantity());
				line.setDescriptionOnBill(lineData.getDescriptionOnBill());
				line.newEntity();
			}
		}
		return segment;
	}

	/** The consumption of the agreement's registers in the period, by "unit of measure|time of use". */
	private static Map<String, BigDecimal> consumption(String saId, Date start, Date end) {
		Map<String, BigDecimal> consumption = new LinkedHashMap<String, BigDecimal>();
		Map<String, java.math.BigDecimal> startReadings = new LinkedHashMap<String, java.math.BigDecimal>();
		Map<String, java.math.BigDecimal> endReadings = new LinkedHashMap<String, java.math.BigDecimal>();
		Timestamp afterStart = Timestamp.valueOf(start.toLocalDate().plusDays(1).atStartOfDay());
		for (Object[] read : HostRows.rows("SELECT DISTINCT G.REG_ID, G.UOM_CD, G.TOU_CD, G.REG_CONST, M.READ_DTTM, R.REG_READING FROM CI_SA_SP S"
				+ " JOIN CI_SP_MTR_HIST H ON H.SP_ID = S.SP_ID JOIN CI_MR M ON M.MTR_CONFIG_ID = H.MTR_CONFIG_ID JOIN CI_REG_READ R ON R.MR_ID = M.MR_ID"
				+ " JOIN CI_REG G ON G.REG_ID = R.REG_ID WHERE S.SA_ID = ? AND M.READ_DTTM < ? AND COALESCE(M.USE_ON_BILL_SW, 'Y') <> 'N' ORDER BY G.REG_ID, M.READ_DTTM", saId,
				Timestamp.valueOf(end.toLocalDate().plusDays(1).atStartOfDay()))) {
			String register = read[0] + "|" + blank(read[1]) + "|" + blank(read[2]) + "|" + (read[3] == null ? "1" : read[3]);
			if (((Timestamp) read[4]).before(afterStart)) {
				startReadings.put(register, (java.math.BigDecimal) read[5]);
			} else {
				startReadings.putIfAbsent(register, (java.math.BigDecimal) read[5]);
				endReadings.put(register, (java.math.BigDecimal) read[5]);
			}
		}
		for (Map.Entry<String, java.math.BigDecimal> reading : endReadings.entrySet()) {
			String[] register = reading.getKey().split("\\|", -1);
			BigDecimal used = new BigDecimal(reading.getValue().subtract(startReadings.get(reading.getKey())).multiply(new java.math.BigDecimal(register[3])));
			consumption.merge(register[1] + "|" + register[2], used, BigDecimal::add);
		}
		return consumption;
	}

	private static String blank(Object code) {
		return code == null || code.toString().trim().isEmpty() ? " " : code.toString().trim();
	}
}
