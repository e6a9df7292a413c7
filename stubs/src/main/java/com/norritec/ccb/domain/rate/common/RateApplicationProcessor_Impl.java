/*
 * Stand-in for the host framework: the plain rate engine behind RateApplicationProcessor.
 * applyRate prices the service quantities of the data with the rate schedule's version in effect on
 * the bill segment's end date (CI_RV, the latest EFFDT not after it): each rate component (CI_RC, by
 * RC_SEQ) gives one calculation line of its value (VALUE_AMT) times the billable quantities of the
 * data's service quantities whose unit of measure, time of use and service quantity identifier match
 * those the component names (UOM_CD, TOU_CD, SQI_CD; a part it leaves blank matches any), or its
 * value alone when it names none. The lines go into one calculation header whose amount is their
 * sum, put first in the data's header list.
 */
package com.norritec.ccb.domain.rate.common;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity_DTO;
import com.norritec.ccb.domain.billing.data.BillCalculationLineData;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.rate.data.ApplyRateData;
import com.norritec.ccb.domain.rate.data.RateApplicationProcessorData;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.rate.rateVersion.entity.RateVersion_Id;

public class RateApplicationProcessor_Impl implements RateApplicationProcessor {

	@Override
	public void applyRate(RateApplicationProcessorData data) {
		ApplyRateData applyRateData = data.getApplyRateData();
		if (applyRateData == null || applyRateData.getRateSchedule() == null) {
			throw new IllegalArgumentException("applyRate needs the apply rate data with its rate schedule");
		}
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		Date onDate = applyRateData.getBillSegmentPeriodEnd() != null ? applyRateData.getBillSegmentPeriodEnd()
				: applyRateData.getConsumptionPeriodEnd() != null ? applyRateData.getConsumptionPeriodEnd()
						: session.getProcessDateTime().getDate();
		String rateSchedule = applyRateData.getRateSchedule().getId().getIdValue().trim();
		Currency_Id currency = applyRateData.getServiceAgreement() == null ? null : applyRateData.getServiceAgreement().getCurrencyId();
		Connection connection = session.getConnection();
		try {
			java.sql.Date effective = null;
			try (PreparedStatement statement = connection.prepareStatement("SELECT MAX(EFFDT) FROM CI_RV WHERE RS_CD = ? AND EFFDT <= ?")) {
				statement.setString(1, rateSchedule);
				statement.setDate(2, java.sql.Date.valueOf(onDate.toLocalDate()));
				try (ResultSet row = statement.executeQuery()) {
					if (row.next()) {
						effective = row.getDate(1);
					}
				}
			}
			if (effective == null) {
				throw new IllegalStateException("The rate schedule " + rateSchedule + " has no version in effect on " + onDate);
			}
			List<BillCalculationLineData> lines = new ArrayList<BillCalculationLineData>();
			BigDecimal total = BigDecimal.ZERO;
			try (PreparedStatement statement = connection.prepareStatement("SELECT RC_SEQ, UOM_CD, TOU_CD, SQI_CD, VALUE_AMT, DESCR_ON_BILL, PRT_SW FROM CI_RC"
					+ " WHERE RS_CD = ? AND EFFDT = ? ORDER BY RC_SEQ")) {
				statement.setString(1, rateSchedule);
				statement.setDate(2, effective);
				try (ResultSet row = statement.executeQuery()) {
					while (row.next()) {
						BigDecimal value = row.getBigDecimal(5) == null ? BigDecimal.ZERO : new BigDecimal(row.getBigDecimal(5));
						String uom = blank(row.getString(2));
						String tou = blank(row.getString(3));
						String sqi = blank(row.getString(4));
						BigDecimal quantity = uom == null && tou == null && sqi == null ? BigDecimal.ONE
								: quantity(data.getServiceQuantityDataList(), uom, tou, sqi);
						BigDecimal amount = value.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
						BillCalculationLineData line = BillCalculationLineData.Factory.newInstance();
						line.setHeaderSequence(BigInteger.ONE);
						line.setRcSequence(BigInteger.valueOf(row.getLong(1)));
						line.setRateComponentValue(value);
						line.setBillableServiceQuantity(quantity);
						line.setCalculatedAmount(amount);
						line.setCurrencyId(currency);
						line.setDescriptionOnBill(row.getString(6));
						line.setShouldPrint(Bool.valueOf("Y".equals(row.getString(7))));
						lines.add(line);
						total = total.add(amount);
					}
				}
			}
			BillSegmentCalculationHeader_DTO header = new BillSegmentCalculationHeader_DTO();
			header.setRateScheduleId(new RateSchedule_Id(rateSchedule));
			header.setRateVersionId(new RateVersion_Id(new RateSchedule_Id(rateSchedule), Date.fromString(effective.toString())));
			header.setEffectiveDate(Date.fromString(effective.toString()));
			header.setStartDate(applyRateData.getBillSegmentPeriodStart());
			header.setEndDate(applyRateData.getBillSegmentPeriodEnd());
			header.setCurrencyId(currency);
			header.setCalculatedAmount(new Money(total, currency));
			BillSegmentCalculationHeaderData headerData = BillSegmentCalculationHeaderData.Factory.newInstance();
			headerData.setBillSegmentCalculationHeaderDto(header);
			headerData.setBillCalculationLineData(lines);
			List<BillSegmentCalculationHeaderData> headers = data.getCalculationHeaderDataList() == null
					? new ArrayList<BillSegmentCalculationHeaderData>() : data.getCalculationHeaderDataList();
			headers.add(0, headerData);
			data.setCalculationHeaderDataList(headers);
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot apply the rate schedule " + rateSchedule + ": " + e.getMessage(), e);
		}
	}

	/** The sum of the billable quantities of the data's service quantities that match the parts named. */
	private static BigDecimal quantity(List<BillSegmentServiceQuantityData> quantities, String uom, String tou, String sqi) {
		BigDecimal quantity = BigDecimal.ZERO;
		if (quantities != null) {
			for (BillSegmentServiceQuantityData data : quantities) {
				BillSegmentServiceQuantity_DTO dto = data.getBillSegmentServiceQuantityDto();
				if (dto == null || dto.getId() == null || dto.getBillableServiceQuantity() == null) {
					continue;
				}
				if (matches(uom, dto.getId().getUnitOfMeasure()) && matches(tou, dto.getId().getTimeOfUse())
						&& matches(sqi, dto.getId().getServiceQuantityIdentifier())) {
					quantity = quantity.add(dto.getBillableServiceQuantity());
				}
			}
		}
		return quantity;
	}

	private static boolean matches(String wanted, String value) {
		return wanted == null || wanted.equals(blank(value));
	}

	/** The trimmed text, null when blank. */
	private static String blank(String value) {
		return value == null || value.trim().isEmpty() ? null : value.trim();
	}
}
