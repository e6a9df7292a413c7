package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.billFactor.BillFactor_Id;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure;
import com.norritec.ccb.domain.billing.bill.Bill_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmEstimationMeterRead_Impl extends CmEstimationMeterRead_Gen implements TrendAreaMeterReadEstimationAlgorithmSpot {

	private Logger logger = LoggerFactory.getLogger(CmEstimationMeterRead_Impl.class);
	private UnitOfMeasure uom;
	private ServiceAgreement sa;
	private DateTime readDateTime;
	MathContext mc = new MathContext(50);
	private Bool sbmDownloadFlg = Bool.FALSE;

	/**
	 * These fields hold per-estimation state and must be set before getLoadBasedAccessedUnit runs.
	 */
	BigDecimal currentBillSegmentPeriod = null;
	Date consumptionStartDt = null;
	boolean firstBill = false;

	private BigDecimal forSaTypeSopNd(String locationType, String usageType) {

		BigDecimal unitValue = BigDecimal.ZERO;

		// Matching is case-insensitive. A location that is neither rural nor urban leaves the unit
		// value at zero, so the final result is zero.
		if (locationType.equalsIgnoreCase(CmMeterReadConstants.RURAL.toString())) {

			if (usageType.equalsIgnoreCase(CmMeterReadConstants.RESTAURANTS.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.HOTELS.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.PETROL_PUMPS_CINEMAS.toString())) {
				unitValue = getUnitValue(sa, getUsageType1CharTypeRural());

			} else if (usageType
					.equalsIgnoreCase(CmMeterReadConstants.NURSING_HOMES_WITH_INDOOR_NURSING_FACILITIES.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.HOSPITALS.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.SHOPPING_MALLS.toString())) {
				unitValue = getUnitValue(sa, getUsageType2Rural());

			} else {
				unitValue = getUnitValue(sa, getGeneralCharTypeRural());
			}
		}

		else if (locationType.equalsIgnoreCase(CmMeterReadConstants.URBAN.toString())) {

			if (usageType.equalsIgnoreCase(CmMeterReadConstants.RESTAURANTS.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.HOTELS.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.PETROL_PUMPS_CINEMAS.toString())) {
				unitValue = getUnitValue(sa, getUsageType1CharTypeUrban());

			} else if (usageType
					.equalsIgnoreCase(CmMeterReadConstants.NURSING_HOMES_WITH_INDOOR_NURSING_FACILITIES.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.HOSPITALS.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.SHOPPING_MALLS.toString())) {
				unitValue = getUnitValue(sa, getUsageType2Urban());

			} else {
				unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
			}

		}

		// Scale the unit value by the load of the contract value characteristic
		return getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
	}

	/** Calculate load based accessed unit
	 *  loadBasedAccessedUnit = sum((Billfactor)*(days))/consumption period)*unitRate
	 * @param unitValue
	 * @param characteristicType
	 * @return
	 */
	private BigDecimal getLoadBasedAccessedUnit(BigDecimal unitValue, CharacteristicType characteristicType) {

		BigDecimal loadBasedAccessedUnit = BigDecimal.ZERO;

		// The same characteristic value is used both as the bill factor code and as the contract
		// unit compared against KW and CD below.
		String contractValue = getSACharTypeValue(sa, characteristicType);
		
		BillFactor_Id contractValueCode = new BillFactor_Id(contractValue);
		List<SanctionLoadObj> sancList = getEffectiveSanctionLoadNew(sa, contractValueCode);
		Map<BigDecimal, Integer> map = getLoadDaysMapping(sancList);

		BigDecimal finalVal = BigDecimal.ZERO;
		BigDecimal load = BigDecimal.ZERO;
		int day = 0;
		for (Map.Entry<BigDecimal, Integer> entry : map.entrySet()) {
			logger.info("load : " + entry.getKey() + " days : " + entry.getValue());
			load = entry.getKey();
			day = entry.getValue().intValue();
			// currentBillSegmentPeriod must be set and non-zero before this runs. Null or zero
			// makes the divide throw.
			finalVal = finalVal.add((load.multiply(new BigDecimal(day))).divide(currentBillSegmentPeriod));
		}
		// Any fractional weighted load is rounded up to the next whole unit, so 11.2 becomes 12.
		finalVal = finalVal.setScale(0, BigDecimal.ROUND_CEILING);
		logger.info("final (load * day)/consumption period = " + finalVal);
		logger.info("unitValue = " + unitValue);

		loadBasedAccessedUnit = finalVal.multiply(unitValue);
		logger.info("After calculation loadBasedAccessedUnit (finalVal * unitValue) ***" + loadBasedAccessedUnit);

		if (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KVAH.toString())
				&& contractValue.equalsIgnoreCase(CmMeterReadConstants.KW.toString())) {
			// A kVAh meter against a kW contract divides by the power factor, and a kWh meter
			// against a CD contract multiplies by it. With a factor of 0.9, 900 becomes 1000 by
			// division, or 810 by multiplication. The 50-digit context lets non-terminating
			// quotients round instead of failing. A non-numeric power factor throws.
			loadBasedAccessedUnit = loadBasedAccessedUnit.divide(new BigDecimal(getPowerFactor().trim()), mc);
		} else if (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KWH.toString())
				&& contractValue.equalsIgnoreCase(CmMeterReadConstants.CD.toString())) {
			loadBasedAccessedUnit = loadBasedAccessedUnit.multiply(new BigDecimal(getPowerFactor().trim()));
		}

		logger.info("**Final load base access unit " + loadBasedAccessedUnit);

		return loadBasedAccessedUnit;
	}

	/** Maps each load value to the number of days of the consumption period it applies to.
	 *  
	 * @param sancList
	 * @return
	 */
	private Map<BigDecimal, Integer> getLoadDaysMapping(List<SanctionLoadObj> sancList) {

		String dateFormat = "dd/MM/yyyy";
		java.util.Date consumptionStartDay = convertDateToJavaDate(consumptionStartDt, dateFormat);
		java.util.Date consumptionEndDay = null;
		logger.info("*** firstBill : " + firstBill);
		if (firstBill) {
			// getDaysBetweenDates excludes its end date, so for a first bill the end moves one day
			// later to count the read date itself. A period from the 1st to a read on the 31st
			// gives 30 days normally and 31 on a first bill.
			consumptionEndDay = convertDateToJavaDate(readDateTime.getDate().addDays(1), dateFormat);
		} else {
			consumptionEndDay = convertDateToJavaDate(readDateTime.getDate(), dateFormat);
		}

		logger.info("***consumptionEndDay " + consumptionEndDay);

		List<java.util.Date> consumptioDateList = new ArrayList<java.util.Date>();
		consumptioDateList = getDaysBetweenDates(consumptionStartDay, consumptionEndDay);

		logger.info("*** consumptioDateList size " + consumptioDateList.size());

		Map<BigDecimal, Integer> map = new HashMap<BigDecimal, Integer>();

		for (SanctionLoadObj obj : sancList) {
			java.util.Date objStartDt = obj.getStartDt();
			java.util.Date objEndDate = obj.getEndDt();
			BigDecimal loadVal = obj.getLoadval();
			int dayCount = 0;
			boolean existing = false;
			for (java.util.Date consumpDt : consumptioDateList) {
				logger.info("*** consumpDt " + consumpDt);
				existing = dateIsExistingBetween(objStartDt, objEndDate, consumpDt);
				if (existing) {
					dayCount++;
				}
			}

			// Loads with no days inside the consumption period are left out of the map.
			if (dayCount > 0) {
				// Each load value is one key, so a later sanction entry with an equal load
				// replaces the earlier entry's day count instead of adding to it.
				map.put(loadVal, dayCount);
			}

		}

		return map;
	}

	public List<java.util.Date> getDaysBetweenDates(java.util.Date startdate, java.util.Date enddate) {
		List<java.util.Date> dates = new ArrayList<java.util.Date>();
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(startdate);
		java.util.Date result = null;
		// If the start is not before the end, the list is empty, no load gets any days and the
		// result is zero.
		while (calendar.getTime().before(enddate)) {
			result = calendar.getTime();
			dates.add(result);
			calendar.add(Calendar.DATE, 1);
		}
		return dates;
	}

	public boolean dateIsExistingBetween(java.util.Date objStartDt, java.util.Date objEndDate,
			java.util.Date consumPeriodDt) {

		boolean existing = false;
		
		// Both ends are inclusive, so a day equal to a sanction start or end date is counted.
		if (consumPeriodDt.compareTo(objStartDt) >= 0 && consumPeriodDt.compareTo(objEndDate) <= 0) {
			existing = true;
		}

		return existing;
	}

	/** Query for the latest end reads of the frozen or completed bill segments of the service agreement
	 * 
	 * @param lastSameMonth
	 * @param sa
	 * @return
	 */
	private List<SQLResultRow> getLastXMonthsNonProvisionalEnergyBills(boolean lastSameMonth, ServiceAgreement sa) {

		logger.info("CmEstimationMeterRead_Impl@getLastXMonthsNonProvisionalEnergyBills() (Start):"
				+ getSystemDateTime().getTime());

		logger.info("***** lastSameMonth " + lastSameMonth);
		logger.info("***** sa " + sa);
		PreparedStatement preparedStatement = null;
		Date bsegEndDate = null;
		Date subtractDate = null;
		if (lastSameMonth) {
			if (sbmDownloadFlg.isTrue()) {
				bsegEndDate = getRecentBillNew(sa.getId());
			} else {
				bsegEndDate = getRecentBillNew(sa.getId());
			}
		}

		logger.info("***--- bsegEndDate fetched ---***" + bsegEndDate);

		Date brReadDate = null;
		Bill_Id repBillId = getReplaceBillId(sa.getAccount());
		if (!isNull(repBillId)) {
			brReadDate = repBrEndDate(repBillId);
		}

		logger.info("***--- brReadDate fetched ---***" + brReadDate);

		// A replacement bill's end date takes precedence over the recent bill end date.
		if (!isNull(brReadDate)) {
			bsegEndDate = brReadDate;
		}

		logger.info("***--- New bsegEndDate After comparing fetched ---***" + bsegEndDate);
		// The comparison date is one year before the anchor date. Without any bill end date, the
		// service agreement start date is the anchor.
		if (!isNull(bsegEndDate)) {
			subtractDate = bsegEndDate.addYears(-1);

		} else {
			logger.info("***--- Using SAStartDate as substract Date  ---***" + sa.getStartDate());
			subtractDate = sa.getStartDate().addYears(-1);
		}

		logger.info("***--- subtractDate ---***" + subtractDate);

		logger.info("*** SAStartDate " + sa.getStartDate());
			StringBuilder lastXMonthsNonProvisionalEnergyBillsQuery = new StringBuilder();

			lastXMonthsNonProvisionalEnergyBillsQuery.append(
					"SELECT ACCT_ID,BILL_ID,BSEG_ID,SP_ID,START_DT,END_DT,END_REG_READ_ID,MR_ID,END_READ_DTTM,UOM_CD,READ_TYPE_FLG,BILL_DT ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" FROM ( ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(
					" SELECT BILL.ACCT_ID,BILL.BILL_ID , BSEG.BSEG_ID ,BSEG.SA_ID, BSR.SP_ID,BSEG.START_DT ,BILL.BILL_DT, ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(
					" BSEG.END_DT , RR.MR_ID , BSR.END_REG_READ_ID ,BSR.END_READ_DTTM ,RR.READ_TYPE_FLG , BSR.UOM_CD, ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(
					" ROW_NUMBER() OVER (PARTITION BY BSR.BSEG_ID ORDER BY BSR.END_READ_DTTM DESC ) SRLNO ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(
					" FROM  CI_BILL BILL, CI_BSEG BSEG , CI_BSEG_READ BSR , CI_REG_READ RR ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" WHERE BILL.BILL_ID = BSEG.BILL_ID ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSEG.BSEG_ID = BSR.BSEG_ID ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BILL.ACCT_ID =:acctid");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSEG.SA_ID   =:saId ");

			// Only segments whose period covers that date qualify: the start is on or before it
			// and the end is after it.
			if (lastSameMonth) {
				lastXMonthsNonProvisionalEnergyBillsQuery
						.append(" AND  BSEG.START_DT <='" + subtractDate.toString() + "'");
				lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND  BSEG.END_DT >'" + subtractDate.toString() + "'");
			}

			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   RR.REG_READ_ID = BSR.END_REG_READ_ID");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSR.MSR_PEAK_QTY_SW = 'N'");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSEG.BSEG_STAT_FLG in('50','70')");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSEG.MASTER_BSEG_ID = ' ' ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" ORDER BY BSR.END_READ_DTTM DESC)");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" WHERE SRLNO = 1 ");
			// This filter runs after the ranking, so a segment whose latest end read fails it is
			// dropped entirely rather than falling back to an earlier read. The comparison is on
			// strings, not numbers.
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   READ_TYPE_FLG > '50' ");

			preparedStatement = createPreparedStatement(lastXMonthsNonProvisionalEnergyBillsQuery.toString());

			preparedStatement.bindId("acctid", (StringId) sa.getAccount().getId());
			preparedStatement.bindId("saId", (StringId) sa.getId());

		logger.info("CmEstimationMeterRead_Impl@getLastXMonthsNonProvisionalEnergyBills() (End):"
				+ getSystemDateTime().getTime());
		return preparedStatement.list();
	}
}
