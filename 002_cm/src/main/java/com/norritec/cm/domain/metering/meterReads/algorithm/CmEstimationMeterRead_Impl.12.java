package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.billFactor.BillFactor_Id;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.Bill;
import com.norritec.ccb.domain.billing.billSegment.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The helpers below read sp, sa, register and readDateTime without null checks. These must hold
 * the current read's values before any helper is called.
 */
public class CmEstimationMeterRead_Impl extends CmEstimationMeterRead_Gen implements TrendAreaMeterReadEstimationAlgorithmSpot{

	private Logger logger = LoggerFactory.getLogger(CmEstimationMeterRead_Impl.class);

	private CmCommonUtilsPreAdt cmCommonUtilsPreAdt = new CmCommonUtilsPreAdt();
	
	CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();

	private ServicePoint sp;
	private ServiceAgreement sa;
	private Register register;

	private DateTime readDateTime;

	/**
	 * Divisions in the E1 formula round to 50 significant digits through this context.
	 */
	MathContext mc = new MathContext(50);

	/* Returns the premise characteristic value effective at the read date time */
	public String getEffectivePremiseCharValue(CharacteristicType charTyp){

		logger.info("CmEstimationMeterRead_Impl@getEffectivePremiseCharValue() (Start):" +getSystemDateTime().getTime());

		Query getEffectiveContratcValue = null;
		// With no matching row the caller gets an empty string, never null.
		String charVal="";

		StringBuilder getEffectiveContratcValueQuery = new StringBuilder("FROM PremiseCharacteristic premChar");
		getEffectiveContratcValueQuery.append(" WHERE premChar.id.premise = :premId");
		getEffectiveContratcValueQuery.append(" AND premChar.id.characteristicType = :charType");
		// This is an effective-dated lookup that takes the latest effective date not after the
		// read time. With rows dated 1 Jan and 1 Mar and a read on 15 Feb, the 1 Jan value is
		// used.
		getEffectiveContratcValueQuery.append(" AND premChar.id.effectiveDate = ");
		getEffectiveContratcValueQuery.append(" (select max(pchar.id.effectiveDate)  from PremiseCharacteristic pchar ");
		getEffectiveContratcValueQuery.append(" WHERE pchar.id.premise = :premId");
		getEffectiveContratcValueQuery.append(" and pchar.id.characteristicType = :charType");
		getEffectiveContratcValueQuery.append(" and pchar.id.effectiveDate <= :effDt)");

		getEffectiveContratcValue = createQuery(getEffectiveContratcValueQuery.toString());
		getEffectiveContratcValue.bindId("premId", sp.getPremise().getId());
		getEffectiveContratcValue.bindId("charType", charTyp.getId());
		getEffectiveContratcValue.bindDateTime("effDt", readDateTime); // readDateTime == mtrRead DateTime
		getEffectiveContratcValue.addResult("characteristicValue", "premChar.characteristicValue");

		logger.info(getEffectiveContratcValue.listSize() +"CmEstimationMeterRead_Impl@getEffectivePremiseCharValue() (End):" +getSystemDateTime().getTime());

		if(!isNull(getEffectiveContratcValue.firstRow())){
			charVal = getEffectiveContratcValue.firstRow().toString();	
		}
		else{
			// A missing usage type characteristic is tolerated without an error. Every other type
			// adds an error, and both cases return the empty string.
			if(!charTyp.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.USGTYP.toString())){
				addError(MessageRepository.invalidPremiseCharValue(sp.getPremise().getId().getIdValue().trim()));
			}       
		}
		return charVal;
	}

	/*Returns Effective sanction load value for given read date time*/
	private BigDecimal getEffectiveSanctionLoad(ServiceAgreement sa, BillFactor_Id billFactorId) {
		logger.info("CmEstimationMeterRead_Impl@getEffectiveSanctionLoad() (Start): " +getSystemDateTime().getTime());

		BigDecimal charValue =  BigDecimal.ZERO;

		StringBuilder getEffectiveContratcValueQuery = new StringBuilder(" FROM ServiceAgreementContractTerm CONT ");
		// The start date and end date are both inclusive. A null end date marks a term that is
		// still in force.
		getEffectiveContratcValueQuery.append(" WHERE CONT.id.startDate <= :readDttm ");		
		getEffectiveContratcValueQuery.append(" AND (CONT.endDate IS NULL OR CONT.endDate >=:readDttm)");
		getEffectiveContratcValueQuery.append(" AND CONT.id.serviceAgreement = :saId ");
		getEffectiveContratcValueQuery.append(" AND CONT.id.billFactor = :bFactor ");	

		Query getEffectiveContratcValue = createQuery(getEffectiveContratcValueQuery.toString());
		getEffectiveContratcValue.bindDateTime("readDttm", readDateTime); // readDateTime == mtrRead DateTime
		getEffectiveContratcValue.bindId("saId", sa.getId());
		getEffectiveContratcValue.bindEntity("bFactor", billFactorId.getEntity());
		getEffectiveContratcValue.addResult("val", "CONT.value");

		if(!isNull(getEffectiveContratcValue.firstRow())){
			// The value text is trimmed because the ICU BigDecimal string constructor rejects
			// embedded white space.
			charValue = new BigDecimal(getEffectiveContratcValue.firstRow().toString().trim());
		}
		else {
			addError(MessageRepository.invalidBillFactor(billFactorId.getIdValue().trim()));
		}
		charValue =new BigDecimal(getEffectiveContratcValue.firstRow().toString().trim());
		logger.info("CmEstimationMeterRead_Impl@getEffectiveSanctionLoad() (End):" +getSystemDateTime().getTime());
		return charValue;
	}

	/**
	 * Returns every contract term value of the bill factor that started on or before the read date time,
	 * with its start and end dates.
	 */
	private List<SanctionLoadObj> getEffectiveSanctionLoadNew(ServiceAgreement sa, BillFactor_Id billFactorId) {
		logger.info("CmEstimationMeterRead_Impl@getEffectiveSanctionLoadNew() (Start): " +getSystemDateTime().getTime());

		List<QueryResultRow> queryList = new ArrayList<QueryResultRow>();
		List<SanctionLoadObj> sancList = new ArrayList<SanctionLoadObj>();

		StringBuilder getEffectiveContratcValueQuery = new StringBuilder(" FROM ServiceAgreementContractTerm CONT ");
		// Unlike getEffectiveSanctionLoad, this has no end-date filter, so terms that have already
		// ended are returned too. Rows come back in query order.
		getEffectiveContratcValueQuery.append(" WHERE CONT.id.startDate <= :readDttm ");		
		getEffectiveContratcValueQuery.append(" AND CONT.id.serviceAgreement = :saId ");
		getEffectiveContratcValueQuery.append(" AND CONT.id.billFactor = :bFactor ");

		Query getEffectiveContratcValue = createQuery(getEffectiveContratcValueQuery.toString());
		getEffectiveContratcValue.bindDateTime("readDttm", readDateTime); // readDateTime == mtrRead DateTime
		getEffectiveContratcValue.bindId("saId", sa.getId());
		getEffectiveContratcValue.bindEntity("bFactor", billFactorId.getEntity());
		getEffectiveContratcValue.addResult("val", "CONT.value");
		getEffectiveContratcValue.addResult("startdt", "CONT.id.startDate");
		getEffectiveContratcValue.addResult("enddt", "CONT.endDate");
		
		queryList = getEffectiveContratcValue.list();

		SanctionLoadObj loadObj = null;
		java.util.Date startDt = null;
		java.util.Date endDt = null;
		BigDecimal val = BigDecimal.ZERO;
		// Dates round-trip through dd/MM/yyyy text, so any time of day is dropped.
		String dateFormat = "dd/MM/yyyy";
		
		if(queryList.size() >0){
			for (QueryResultRow row : queryList) {
				val = row.getBigDecimal("val");
				startDt = convertDateToJavaDate(row.getDate("startdt"), dateFormat);
				endDt = convertDateToJavaDate(row.getDate("enddt"), dateFormat);
				loadObj = new SanctionLoadObj(startDt, endDt, val); 
				sancList.add(loadObj);
			}
		}

		else {
			// An error is added, but the empty list is still returned.
			addError(MessageRepository.invalidBillFactor(billFactorId.getIdValue().trim()));
		}
		
		logger.info("CmEstimationMeterRead_Impl@getEffectiveSanctionLoadNew() (End):" +getSystemDateTime().getTime());
		return sancList;
	}
	
	/**
	 * Sorts bill segments by start date in descending order
	 */
	class BillSegmentSort implements Comparator{

		public int compare(Object arg0, Object arg1) {
			BillSegment date1 = null,date2=null;
			date1 = (BillSegment) arg0;
			date2 = (BillSegment) arg1;
			// Comparing the second start date against the first reverses natural order, so later
			// start dates sort first.
			return date2.getStartDate().compareTo(date1.getStartDate());
		}
	}

	/**
	 * This method converts a framework date to a java date, returning null when the conversion fails
	 */
	private java.util.Date convertDateToJavaDate(Date date, String dateFormat) {
		java.util.Date javaDate = null;
		String dateInString = null;
		try{
			// Any exception during conversion, including one caused by a null date, is logged and
			// turns into a null result.
			DateFormat format = new DateFormat(dateFormat);
			dateInString = format.format(date);
			javaDate = convertStringToDate(dateInString, dateFormat);
		}catch (Exception e) {
			logger.info("Error during converting spl date to java date***");
		}
		return javaDate;

	}

	/**
	 * This method will convert string to date
	 * 
	 */
	private java.util.Date convertStringToDate(String Date, String dateFormat) {
		java.util.Date outputDateInDateObject = null;
		// A new SimpleDateFormat is built on each call because instances hold mutable parse state.
		// A parse failure returns null.
		SimpleDateFormat format = new SimpleDateFormat(dateFormat);
		try {
			outputDateInDateObject = format.parse(Date);			
		} catch (ParseException e) {
			System.out.println("Parsing Exception ::"+e.getMessage());
		}
		return outputDateInDateObject;

	}

	/*This method collects the latest non provisional frozen bill segments of the master SA; the returned bill is not set*/
	private Bill getLastXMonthsNonProvisionalEnergyBillsJava(boolean lastSameMonth,Account_Id AccountId){
		Bill bill = null;
		ServiceAgreement_Id serviceAgreement_Id = cmCommonUtilsPreAdt.getEligibleSA(AccountId);
		ServiceAgreement_Id masterElectricSA = null;

		if (cmCommonUtilsPreAdt.isMasterServiceAgreement(serviceAgreement_Id)) {
			masterElectricSA = serviceAgreement_Id;
		}

		// Frozen segments of the master service agreement are the starting point for the
		// non-provisional scan.
		List<BillSegment> masterFrozenBillSegmentsList = getMasterFrozenBillSegments((ServiceAgreement)masterElectricSA.getEntity());
		for(BillSegment segment : masterFrozenBillSegmentsList){
			logger.info("BillSege ----------> 1"+segment.getId().getIdValue());	
		}
		if(masterFrozenBillSegmentsList.size() !=0){
			// Sorting newest first is what lets the scan below stop at the most recent provisional
			// segment.
			Collections.sort(masterFrozenBillSegmentsList, new BillSegmentSort());
		}
		collectNonProvisionalBillSegments(masterFrozenBillSegmentsList);
		return bill;
	}
	private List<BillSegment> collectNonProvisionalBillSegments(List<BillSegment> billSegment){
		BillSegment provisionalBillSegment = null;
		ArrayList provisionalBillSegmentList = new ArrayList();
		Bool isProvisionalBill = Bool.FALSE;
		// Segments arrive newest first, and collection stops at the first provisional one, so only
		// the unbroken run of non-provisional segments newer than it is kept. With Mar and Feb
		// actual, Jan provisional and Dec actual, the result is Mar and Feb.
		for(BillSegment billSeg :billSegment){
			logger.info("Bill Segment -----> 1"+billSeg.getId());
			provisionalBillSegment = (BillSegment)billSeg.getId().getEntity();
			isProvisionalBill = checkProvisionalBill(provisionalBillSegment);
			if(isProvisionalBill.isFalse()){
				provisionalBillSegmentList.add(provisionalBillSegment);
			}else{
				break;
			}
		}
		return provisionalBillSegmentList;
	}
	private List<BillSegment> getMasterFrozenBillSegments(ServiceAgreement serviceAgreement){
		StringBuffer bsegString = new StringBuffer();
		bsegString.append(" from BillSegment bs ");
		bsegString.append(" where bs.serviceAgreement = :saId ");
		bsegString.append(" and bs.billSegmentStatus = :bsStatus ");
		Query bsegQuery = createQuery(bsegString.toString());
		bsegQuery.bindId("saId", serviceAgreement.getId());
		bsegQuery.bindLookup("bsStatus", BillSegmentStatusLookup.constants.FROZEN);
		List<BillSegment> bsegList = bsegQuery.list();
		return bsegList;
	}
	private Bool checkProvisionalBill(BillSegment billSegment){
		RegisterRead_Id regReadId = null;
		StringBuffer billSegmentString = new StringBuffer();
		Bool islastBillProvisionalBill = Bool.FALSE;
		billSegmentString.append(" from BillSegmentRegisterRead bsegRead , RegisterRead registerRead ");
		billSegmentString.append(" where bsegRead.endRegisterReadingId = registerRead.id  ");
		billSegmentString.append(" and bsegRead.id.billSegment =:billSegment ");
		// Only register reads that do not measure peak quantity decide whether the segment is
		// provisional.
		billSegmentString.append(" and bsegRead.measuresPeakQuantity =:msrPeak ");
		Query billSegmentQuery = createQuery(billSegmentString.toString());
		billSegmentQuery.bindId("billSegment", billSegment.getId());
		billSegmentQuery.bindBoolean("msrPeak", Bool.FALSE);	
		billSegmentQuery.addResult("regReadId", "registerRead.id");
		billSegmentQuery.addResult("endReadDate", "bsegRead.endReadDateTime");
		// latest end read first
		billSegmentQuery.orderBy("endReadDate",-1);
		// With no matching register read, or a null read id, the segment counts as not
		// provisional.
		if(!isNull(billSegmentQuery.firstRow())){
			QueryResultRow bsegQueryResult = (QueryResultRow)billSegmentQuery.firstRow();
			regReadId = (RegisterRead_Id)bsegQueryResult.get("regReadId");
			if(notNull(regReadId)){
				// The read type lookup value must parse as an integer, or a NumberFormatException
				// is thrown. Types below 50 mark the segment provisional, so "30" is provisional
				// and "60" is not.
				Integer readType = new Integer(((RegisterRead)regReadId.getEntity()).getReadType().getLookupValue().fetchIdFieldValue().trim());
				if(readType<50){
					islastBillProvisionalBill = Bool.TRUE;
				}else if(readType>=50){
					islastBillProvisionalBill = Bool.FALSE;
				}
			}

		}
		return islastBillProvisionalBill;
	}

	/** 
	 * Identifies E1 for a TOU meter read
	 * */ 
	private BigDecimal calculateE1ForTOU(String locationType,String industrialType,BigDecimal estimatedConsumptionofMainRegister){
		// A location and industry pair that matches no branch leaves E1 at zero.
		BigDecimal e1Value = BigDecimal.ZERO;
		BigDecimal threePointFive = new BigDecimal("3.5");
		BigDecimal X = estimatedConsumptionofMainRegister;
		BigDecimal Y = BigDecimal.ZERO;

		// Y is the account's peak load percentage characteristic, parsed as a number.
		String peakLoad =  commomBusinessComp.getAccountCharVal(getPeakLoadPercentageChar(),sa.getAccount().getId());
		if(isBlankOrNull(peakLoad)){
			addError(MessageRepository.invalidAccountChar("PLAHPERC"));
		}
		Y = new BigDecimal(peakLoad);

		if(locationType.equalsIgnoreCase(CmMeterReadConstants.URBAN.toString()) && industrialType.equalsIgnoreCase(CmMeterReadConstants.GENERAL_TYPE.toString())){
			// E1 = 3.5·X·Y / (k + 3.5·Y), where k depends on location and industry type. For X =
			// 1000 and Y = 20 with urban general, 70000 / (850 + 70) gives about 76.087.
			e1Value = (threePointFive.multiply(X).multiply(Y)). divide(new BigDecimal("850").add(threePointFive.multiply(Y)),mc);
		}
		else if(locationType.equalsIgnoreCase(CmMeterReadConstants.RURAL.toString()) &&  industrialType.equalsIgnoreCase(CmMeterReadConstants.GENERAL_TYPE.toString())){
			// Rural uses k = 450 for both general and continuous types.
			e1Value = (threePointFive.multiply(X).multiply(Y)). divide(new BigDecimal("450").add(threePointFive.multiply(Y)),mc);
		}
		else if(locationType.equalsIgnoreCase(CmMeterReadConstants.URBAN.toString()) && industrialType.equalsIgnoreCase(CmMeterReadConstants.CONTINUS_TYPE.toString())){
			e1Value = (threePointFive.multiply(X).multiply(Y)). divide(new BigDecimal("1650").add(threePointFive.multiply(Y)),mc);
		}
		else if(locationType.equalsIgnoreCase(CmMeterReadConstants.RURAL.toString()) && industrialType.equalsIgnoreCase(CmMeterReadConstants.CONTINUS_TYPE.toString())){
			e1Value = (threePointFive.multiply(X).multiply(Y)). divide(new BigDecimal("450").add(threePointFive.multiply(Y)),mc);
		}
		return e1Value;
	}

	/* Returns true when a billable meter read of the meter configuration within the day before the
	 * read date time carries the meter read remark 'MC'*/
	private boolean getEscapeP5RuleForMCMeterReadRemark(){
		logger.info("CmEstimationMeterRead_Impl@getEscapeP5RuleForMCMeterReadRemark() (Start):" +getSystemDateTime().getTime());
		MeterConfiguration_Id meterConfigId = register.getMeterConfiguration().getId();
		// 86400000 ms is 24 hours. The window is (read − 24h, read], with the start excluded and
		// the end included.
		DateTime rspStartDate = readDateTime.subtract(new TimeInterval(86400000L));
		DateTime rspEndDate = readDateTime;

		Query checkBillableMeterReadRemark = null;
		StringBuilder checkBillableMeterReadRemarkQuery = new StringBuilder();			
		checkBillableMeterReadRemarkQuery.append(" FROM MeterRead A, RegisterRead B ");
		checkBillableMeterReadRemarkQuery.append(" WHERE ");
		checkBillableMeterReadRemarkQuery.append(" A.meterConfiguration = :mtrCfgId ");
		checkBillableMeterReadRemarkQuery.append(" AND A.readDateTime > :rspStartDate ");
		checkBillableMeterReadRemarkQuery.append(" AND A.readDateTime <= :rspEndDate ");
		checkBillableMeterReadRemarkQuery.append(" AND NOT EXISTS ");
		checkBillableMeterReadRemarkQuery.append(" (SELECT C.id FROM RegisterRead C ");
		checkBillableMeterReadRemarkQuery.append(" WHERE ");
		checkBillableMeterReadRemarkQuery.append(" A.id = C.meterRead ");
		// A meter read that has any register read of type '30' is left out entirely, even if its
		// other registers qualify.
		checkBillableMeterReadRemarkQuery.append(" AND C.readType='30') ");
		checkBillableMeterReadRemarkQuery.append(" AND A.canUseOnBill='Y' ");
		// The join yields one row per register read, so only whether the count is non-zero
		// matters.
		checkBillableMeterReadRemarkQuery.append(" AND A.id = B.meterRead ");
		checkBillableMeterReadRemarkQuery.append(" AND EXISTS  ");
		checkBillableMeterReadRemarkQuery.append(" ( SELECT D.id.meterRead  ");
		checkBillableMeterReadRemarkQuery.append(" FROM MeterReadRemark D ");
		checkBillableMeterReadRemarkQuery.append(" WHERE A.id = D.id.meterRead  ");
		checkBillableMeterReadRemarkQuery.append(" AND  ");
		checkBillableMeterReadRemarkQuery.append(" D.id.meterReaderRemark IN ('MC')) ");

		checkBillableMeterReadRemark = createQuery(checkBillableMeterReadRemarkQuery.toString());
		checkBillableMeterReadRemark.bindId("mtrCfgId", meterConfigId);
		checkBillableMeterReadRemark.bindDateTime("rspStartDate", rspStartDate);
		checkBillableMeterReadRemark.bindDateTime("rspEndDate", rspEndDate);
		logger.info("CmEstimationMeterRead_Impl@getEscapeP5RuleForMCMeterReadRemark() checkBillableMeterReadRemark.listSize:----------"+checkBillableMeterReadRemark.listSize());
		logger.info("CmEstimationMeterRead_Impl@getEscapeP5RuleForMCMeterReadRemark() (End):" +getSystemDateTime().getTime());

		// A single matching row is enough to return true.
		if(checkBillableMeterReadRemark.listSize() != 0){
			return true;
		}
		return false;
	}

}
