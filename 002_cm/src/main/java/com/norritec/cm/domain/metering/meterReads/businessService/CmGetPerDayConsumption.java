/*
 * Estimates a per-day consumption figure for one unit of measure and time of use from an account's
 * past bills. read takes the service agreement, unit of measure and time of use codes from the
 * input header. It uses the input service agreement only to find its account's master electric
 * service agreements. It looks up the bill segments that covered the date one year before the
 * latest qualifying bill, sums their consumption and days, and divides one by the other.
 * Consumption comes from the latest completed bill revision when it yields a positive share, else
 * from the segment's billable service quantity. When no estimate can be formed, defaultVal is
 * returned in EST_REG_READING.
 */
package com.norritec.cm.domain.metering.meterReads.businessService;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevBills;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmCommonUtilsMeterRead_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Returns the estimated consumption per day for a service agreement, unit of measure and time of use.
 */
public class CmGetPerDayConsumption extends CmGetPerDayConsumption_Gen {
	
	private Logger logger = LoggerFactory.getLogger(CmGetPerDayConsumption.class);
	private CmCommonUtilsMeterRead_Impl cmCommonUtilsMeterReadImpl = new CmCommonUtilsMeterRead_Impl();
	/**
	 * Response element created fresh in read and returned with the single EST_REG_READING value.
	 */
	DataElement rootElement;
	/**
	 * Set to TRUE in read when the account has more than one master electric service agreement;
	 * getP1LastYearSamemonthConsumption then also fetches bills for the second one.
	 */
	private Bool isMultipleMasterSAExist = Bool.FALSE;
	/**
	 * Master electric service agreements of the input SA's account; index 0 becomes sa and index
	 * 1, when present, is the second source of bills.
	 */
	List<ServiceAgreement_Id> masterSAList = null;
	String billBasisCharVal = "null";
	BigDecimal currentBillSegmentPeriod = null;
	/**
	 * Precision of 50 significant digits, used for the average-per-day and proportional-share
	 * divisions.
	 */
	MathContext mc = new MathContext(50);
	/**
	 * uom, tou and sa are set by read before any helper runs; the helpers bind uom and tou into
	 * their queries and read sa directly, so read must run first.
	 */
	private UnitOfMeasure uom;
	private TimeOfUse tou = null;
	private ServiceAgreement sa;
	private Bool sbmDownloadFlg = Bool.FALSE;
	/**
	 * Fallback result when no estimate can be made. It also marks "no quantity found" from
	 * getBillSegmentRegisterServiceQuantity: a segment whose consumption equals it is left out of
	 * both totals.
	 */
	BigDecimal defaultVal = new BigDecimal("0.999999");
	
	/**
	 * Entry point: reads the three header codes, resolves the entities and the master SA list,
	 * then stores either defaultVal or the computed average as EST_REG_READING.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		BigDecimal p1AccessesUnits = BigDecimal.ZERO;
		rootElement = new DataElement();

		logger.info(" START - CmGetPerDayConsumption");

		String saId = getInputHeader().get(CmGetPerDayConsumption_Gen.STRUCTURE.HEADER.SA_ID).trim();

		String uomcd = getInputHeader().get(CmGetPerDayConsumption_Gen.STRUCTURE.HEADER.UOM_CD).trim();

		String toucd = getInputHeader().get(CmGetPerDayConsumption_Gen.STRUCTURE.HEADER.TOU_CD).trim();

		uom = new UnitOfMeasure_Id(uomcd).getEntity();
		tou = new TimeOfUse_Id(toucd).getEntity();
		ServiceAgreement_Id said = new ServiceAgreement_Id(saId);
		logger.info(" UOM = " + uom);
		logger.info(" TOU = " + tou);
		logger.info(" SA_ID = " + said);
		// The input SA serves only to reach its account; the estimate is built from the account's
		// master electric SA, which can be a different agreement.
		masterSAList = cmCommonUtilsMeterReadImpl.getMasterElectricSA(said.getEntity().getAccount().getId());
		if (notNull(masterSAList) && !masterSAList.isEmpty()) {
			// The first master SA is the one whose bills are read and whose id is passed to
			// checkFirstBill for every row.
			sa = masterSAList.get(0).getEntity();
		}
		logger.info(" SA = " + sa);
		// Only the size matters here; with exactly one master SA, no second bill lookup is made.
		if (notNull(masterSAList) && masterSAList.size() > 1)
			isMultipleMasterSAExist = Bool.TRUE;
		// Without a master SA there is nothing to query, so defaultVal is returned directly.
		p1AccessesUnits = isNull(sa) ? defaultVal : getP1LastYearSamemonthConsumption();
		rootElement.put(CmGetPerDayConsumption_Gen.STRUCTURE.EST_REG_READING, p1AccessesUnits);

		return rootElement;

	}

	/**
	 * here we are returning average consumption
	 * */
	private BigDecimal getP1LastYearSamemonthConsumption() {

		// Builds the average by walking the qualifying bill segments. Each segment's consumption
		// is either its revised share or its billable service quantity. The segment's days are
		// added to totalConsumptionPeriod and its consumption to totalConsumption. The sum of
		// consumption is then divided by the sum of days.
		logger.info(" getP1LastYearSamemonthConsumption() (Start):");
	
		BigDecimal p1EstimatedConsumption = BigDecimal.ZERO;
	
		DateInterval billSegmentConsumptionPeriod = null;
		long billSegConsumptionPeriod=0;
		BigDecimal totalConsumption=BigDecimal.ZERO;
		BigDecimal totalConsumptionPeriod = BigDecimal.ZERO;
		BigDecimal consumptionOfBill = BigDecimal.ZERO;
		boolean lastSameMonth = true;
		
		List<SQLResultRow> lastXNonProvisionalEnergyBills = new ArrayList<SQLResultRow>();
		List<SQLResultRow> lastXNonProvisionalEnergyBillsFromOldSA = new ArrayList<SQLResultRow>();
		

		// lastSameMonth stays true in this method, so the query keeps only segments that cover the
		// date one year back.
		lastXNonProvisionalEnergyBills = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth,sa);
		logger.info(" isMultipleMasterSAExist= " + isMultipleMasterSAExist);
		if (isMultipleMasterSAExist.isTrue()) {
			
			// The second master SA is queried with the same rules and kept as a second list.
			lastXNonProvisionalEnergyBillsFromOldSA = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth,masterSAList.get(1).getEntity());

		}
		logger.info(" lastXNonProvisionalEnergyBills.size()= " + lastXNonProvisionalEnergyBills.size());
		logger.info(" lastXNonProvisionalEnergyBillsFromOldSA.size()= " + lastXNonProvisionalEnergyBillsFromOldSA.size());
		if (!isNull(lastXNonProvisionalEnergyBills) && !lastXNonProvisionalEnergyBills.isEmpty() || (!isNull(lastXNonProvisionalEnergyBillsFromOldSA) && !lastXNonProvisionalEnergyBillsFromOldSA.isEmpty())){
			logger.info(" in else  ");
			if(!lastXNonProvisionalEnergyBills.isEmpty() || !lastXNonProvisionalEnergyBillsFromOldSA.isEmpty()){
				logger.info(" in 2nd If ");
				boolean firstBillChecked = false;
				// Rows from the second SA are used only when the first SA returned none; the two
				// lists are never combined.
				if(lastXNonProvisionalEnergyBills.isEmpty()){
					lastXNonProvisionalEnergyBills = lastXNonProvisionalEnergyBillsFromOldSA;
				}
         		for (SQLResultRow row : lastXNonProvisionalEnergyBills) {
                    // MR_ID is the meter read of the segment's latest end register read, as picked
                    // by the query's row numbering.
                    MeterRead mr=new MeterRead_Id(String.valueOf(row.get("MR_ID"))).getEntity();
                    String mtrConfigtype=mr.getMeterConfiguration().getMeterConfigurationType().getId().getIdValue().trim();
                    logger.info("mtrConfigtype = " + mtrConfigtype);
                    // Only rows whose meter configuration type id equals "MCT-14", ignoring case,
                    // contribute; every other row adds neither days nor consumption.
                    if(mtrConfigtype.equalsIgnoreCase("MCT-14")){
                    	
    					BillSegment billSegment=new BillSegment_Id(String.valueOf(row.get("BSEG_ID"))).getEntity();
    						
    					Bill_Id billId = billSegment.getBillId();
    					Date billSegmentEndDate = billSegment.getEndDate();
    					Date billSegmentStartDate = billSegment.getStartDate();
    					// Interval from the segment start date to its end date; its day counts
    					// feed both the zero check and the totals.
    					billSegmentConsumptionPeriod = billSegmentEndDate.difference(billSegmentStartDate);
    					

    					logger.info(" billId= " + billId);
    					logger.info(" billSegment= " + billSegment);
    					logger.info(" billSegmentEndDate= " + billSegmentEndDate);
    					logger.info(" billSegmentStartDate= " + billSegmentStartDate);
    					logger.info(" billSegmentConsumptionPeriod= " + billSegmentConsumptionPeriod);
    					boolean firstBill=false; 
    					firstBill=cmCommonUtilsMeterReadImpl.checkFirstBill(sa.getId(), billId);
    					logger.info(" firstBill= " + firstBill);
    					if(firstBill && !firstBillChecked){
    						billSegConsumptionPeriod = billSegmentConsumptionPeriod.getTotalDays()+1;
    						logger.info(" billSegConsumptionPeriod= " + billSegConsumptionPeriod);
    						firstBillChecked=true;
    					}
    					billSegConsumptionPeriod = billSegmentConsumptionPeriod.getTotalDays();
    					logger.info(" billSegConsumptionPeriod= " + billSegConsumptionPeriod);
    					
    					// A zero-day segment is reported through addError with the consumption
    					// period message.
    					if (billSegConsumptionPeriod == 0) {
    						addError(MessageRepository.comsumptionPeriod());
    					}
    					
    					// A completed revision of this bill takes precedence over the billed
    					// quantity.
    					BigDecimal revisedConsumptionofBill = getLatestRevisedConsumptionofBill(billId);
    					logger.info(" revisedConsumptionofBill= "+revisedConsumptionofBill);
    					// A zero result means no revision, no share for this bill, or no revised
    					// units; in every such case the segment's billable service quantity is
    					// used instead.
    					if (revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0) {
    						consumptionOfBill = revisedConsumptionofBill;
    						logger.info("consumptionOfBill= "+consumptionOfBill);
    					} else {
    						consumptionOfBill = getBillSegmentRegisterServiceQuantity(billSegment);
    						logger.info(" consumptionOfBill= "+consumptionOfBill);
    					}
    				
    					// Segments whose consumption equals the marker value are skipped, so a
    					// missing quantity does not dilute the average.
    					if(!defaultVal.equals(consumptionOfBill)){
    						// Days are added from getDays of the interval, while the zero check
    						// above uses getTotalDays.
    						totalConsumptionPeriod=totalConsumptionPeriod.add(BigDecimal.valueOf(billSegmentConsumptionPeriod.getDays()));
    						totalConsumption=totalConsumption.add(consumptionOfBill);
    					}
    					
                    }
	   			}

			}
			BigDecimal averageConsumptionPerDay=BigDecimal.ZERO;
			// Guards the division: if no segment contributed, the result is defaultVal. Example:
			// contributing segments of 30 and 31 days with 300 and 310 units give 610 / 61 = 10
			// per day.
			if(!totalConsumptionPeriod.equals(BigDecimal.ZERO)){
				averageConsumptionPerDay =totalConsumption.divide(totalConsumptionPeriod,mc);
				logger.info(" averageConsumptionPerDay= " + averageConsumptionPerDay);
				p1EstimatedConsumption=averageConsumptionPerDay;
			}else{
				p1EstimatedConsumption = defaultVal;
			}
		} else {
			logger.info(" in if  ");
			// Reached when neither SA returned any bill segment rows.
			p1EstimatedConsumption = defaultVal ;
        }

		logger.info(" p1EstimatedConsumption= " + p1EstimatedConsumption);
		return p1EstimatedConsumption;

	}	
	
	
	/**
	 * Fetch non provisional energy bills.
	 * 
	 * @param lastSameMonth
	 * @param sa
	 */
	private List<SQLResultRow> getLastXMonthsNonProvisionalEnergyBills(boolean lastSameMonth,ServiceAgreement sa) {

		// Finds the reference date for the lookup and queries this SA's bill segments around the
		// same point one year earlier. For each segment, only its latest end register read is
		// returned.
		logger.info("getLastXMonthsNonProvisionalEnergyBills("+lastSameMonth+","+sa+")");

		PreparedStatement preparedStatement = null;		

		Date bsegEndDate = null;
		Date subtractDate = null;

		// Both branches call getRecentBillNew, which gives the end date of the newest qualifying
		// bill's segment, or null.
		if (lastSameMonth) {
			if (sbmDownloadFlg.isTrue()) {
				bsegEndDate = getRecentBillNew(sa.getId());
			} else {
				bsegEndDate = getRecentBillNew(sa.getId());
			}
		}

		logger.info("bsegEndDate fetched= " + bsegEndDate);
		Date brReadDate = null;
		// The newest complete bill of the whole account, for any SA and any bill basis, is checked
		// for a completed BR2 revision.
		Bill_Id repBillId = getReplaceBillId(sa.getAccount());
		/*
		 * This repbill is used for If the CM-BR2 Bill Replace request is
		 * completed, the new BR bills are created, and the latest bill's
		 * end date is considered for subtractDate.
		 */
		if (!isNull(repBillId)) {
			brReadDate = repBrEndDate(repBillId);
		}
		logger.info(" brReadDate fetched= " + brReadDate);
		// A read date from such a revision replaces the bill segment end date as the reference
		// point.
		if (!isNull(brReadDate)) {
			bsegEndDate = brReadDate;
		}
		logger.info(" New bsegEndDate After comparing fetched= " + bsegEndDate);

		// The reference date is moved back one year. With no reference date, the SA start date
		// minus one year is used instead.
		if (!isNull(bsegEndDate)) {
			subtractDate = bsegEndDate.addYears(-1);
		} else {
			logger.info(" Using SAStartDate as substract Date= " + sa.getStartDate());
			subtractDate = sa.getStartDate().addYears(-1);
		}
		logger.info(" subtractDate= " + subtractDate);
		logger.info(" SAStartDate= " + sa.getStartDate());
		
		/*
		 * Bill segments covering the date one year before, with the latest
		 * end read of each segment and its read type.
		 */
		StringBuilder lastXMonthsNonProvisionalEnergyBillsQuery = new StringBuilder();
		lastXMonthsNonProvisionalEnergyBillsQuery.append("SELECT ACCT_ID,BILL_ID,BSEG_ID,SP_ID,START_DT,END_DT,END_REG_READ_ID,MR_ID,END_READ_DTTM,UOM_CD,READ_TYPE_FLG,BILL_DT ");
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" FROM ( ");
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" SELECT BILL.ACCT_ID,BILL.BILL_ID , BSEG.BSEG_ID ,BSEG.SA_ID, BSR.SP_ID,BSEG.START_DT ,BILL.BILL_DT, ");
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" BSEG.END_DT , RR.MR_ID , BSR.END_REG_READ_ID ,BSR.END_READ_DTTM ,RR.READ_TYPE_FLG , BSR.UOM_CD, ");
		// Numbers each segment's read rows from the latest END_READ_DTTM down, so SRLNO = 1 marks
		// the latest end read of that segment.
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" ROW_NUMBER() OVER (PARTITION BY BSR.BSEG_ID ORDER BY BSR.END_READ_DTTM DESC ) SRLNO ");
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" FROM  CI_BILL BILL, CI_BSEG BSEG , CI_BSEG_READ BSR , CI_REG_READ RR ");
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" WHERE BILL.BILL_ID = BSEG.BILL_ID ");
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSEG.BSEG_ID = BSR.BSEG_ID ");
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BILL.ACCT_ID =:acctid");
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSEG.SA_ID   =:saId ");
		if (lastSameMonth) {
			
			// A segment qualifies when START_DT <= subtractDate < END_DT. One starting on that
			// date is included; one ending on it is excluded.
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND  BSEG.START_DT <='" + subtractDate.toString() + "'");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND  BSEG.END_DT >'" + subtractDate.toString() + "'");
			logger.info(" BSEG.END_DT > subtractDate ");
		}
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   RR.REG_READ_ID = BSR.END_REG_READ_ID");
		// Keeps only non-peak reads, segments with status '50' or '70', and segments with a blank
		// MASTER_BSEG_ID.
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSR.MSR_PEAK_QTY_SW = 'N'");
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSEG.BSEG_STAT_FLG in('50','70')");
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSEG.MASTER_BSEG_ID = ' ' ");
		
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" ORDER BY BSR.END_READ_DTTM DESC)");
		// The outer filter keeps one row per segment. READ_TYPE_FLG is compared as a string,
		// keeping only flags that sort above '50'.
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" WHERE SRLNO = 1 ");
		lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   READ_TYPE_FLG > '50' ");

		preparedStatement = createPreparedStatement(lastXMonthsNonProvisionalEnergyBillsQuery.toString());
		// Both account and SA are bound, so rows must belong to this SA under its current account.
		preparedStatement.bindId("acctid", sa.getAccount().getId());
		preparedStatement.bindId("saId", sa.getId());

		logger.info("getLastXMonthsNonProvisionalEnergyBills() (End):" + preparedStatement.list().size());
		// The statement is listed here; an empty result yields an empty list, which the caller
		// checks.
		return preparedStatement.list();
	}
	
	/**
	 * Fetch the end date of the latest frozen bill segment of a complete bill with bill basis "OK" or "AV"
	 * @param SaId
	 */
	public Date getRecentBillNew(ServiceAgreement_Id SaId) {

		// Runs one query joining bill, bill segment and the BILBASIS bill characteristic. It keeps
		// complete bills with a frozen segment on this SA whose characteristic value is "OK" or
		// "AV". It returns the end date of the segment on the newest such bill.
		logger.info("getRecentBillNew "+ "(" + SaId + ")");
		Bill_Id billId = null;
		Bill_Id latestBill = null;
		BillSegment_Id latestBsegId = null;
		ServiceAgreement_Id masterSaId = null;
		Account acct = SaId.getEntity().getAccount();
		CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		
		Query<QueryResultRow> getLatestBillId =
			createQuery("FROM Bill bill, BillSegment bseg, BillCharacteristic bc " + "where bill.account= :acct " + "AND bill.billStatus = :status " + "AND bseg.billId = bill.id "+ "AND bseg.serviceAgreement.id = :saId "+ "AND bseg.billSegmentStatus = :bsegStatus " + "AND bill.id = bc.id.bill " + "AND bc.id.characteristicType = :bchar " + "AND bc.characteristicValue in (:cv1,:cv2) ");getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindId("saId",SaId);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus",BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.bindEntity("bchar", charId.getEntity());
		getLatestBillId.bindStringProperty("cv1", BillCharacteristic.properties.characteristicValue,"OK");
		getLatestBillId.bindStringProperty("cv2", BillCharacteristic.properties.characteristicValue,"AV");
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("bsegid", "bseg.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		// Newest bill creation time first, so firstRow holds the most recent match.
		getLatestBillId.orderBy("creationDateTime", -1);
		if (!isNull(getLatestBillId.firstRow())) {
			QueryResultRow row = getLatestBillId.firstRow();
			billId = (Bill_Id) row.get("billid");
			latestBsegId = (BillSegment_Id) row.get("bsegid");
			latestBill = billId;
		}

		logger.info(" latestBillOkId fetched= " + latestBill);
		Date latestbillEndDate = null;
		// Null when nothing matched; the caller then falls back to a BR2 read date or the SA start
		// date.
		if (!isNull(latestBsegId)) {
		latestbillEndDate = latestBsegId.getEntity().getEndDate();
		}
		logger.info(" End Of getRecentBillNew Function= " + latestbillEndDate);
		return latestbillEndDate;
	}
	
	/**Fetch the latest complete Bill id of the account
	 * @param acct
	 * */
	public Bill_Id getReplaceBillId(Account acct) {
		// Unlike getRecentBillNew, this applies no SA, segment status or bill basis filter: it is
		// just the newest complete bill of the account.
		logger.info("getReplaceBillId "+ "(" + acct + ")");
		Bill_Id billId = null;
		Bill_Id latestBill = null;	
		Query<QueryResultRow> getLatestBillId =
			createQuery("FROM Bill bill " + "where bill.account= :acct " + "AND bill.billStatus = :status");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		if (!isNull(getLatestBillId.firstRow())) {
			QueryResultRow row = getLatestBillId.firstRow();
			billId = (Bill_Id) row.get("billid");
			latestBill = billId;
		}
		// Null when the account has no complete bill, in which case repBrEndDate is not called.
		return latestBill;
	}
	
	/**Fetch Reading Date for the Replace Bill ID 
	 * @param billId
	 * */
	public Date repBrEndDate(Bill_Id billId){
		// Looks up the read date recorded on a bill revision that lists this bill, restricted to
		// type 'BR2' and status '50'.
		logger.info("repBrEndDate "+ "(" + billId + ")");
		StringBuilder repBrEndDate = new StringBuilder();
		repBrEndDate.append("SELECT A.READ_DT FROM CM_BREV_MR A, CM_BREV B, CM_BREV_BILLS C ");
		repBrEndDate.append("WHERE A.BR_ID = B.BR_ID ");
		repBrEndDate.append("AND A.BR_ID = C.BR_ID ");
		repBrEndDate.append("AND C.BILL_ID = :billId ");
		repBrEndDate.append("AND B.BR_TYPE_FLG = 'BR2' ");
		// Latest completion first, so firstRow gives the read date of the most recently completed
		// matching revision.
		repBrEndDate.append("AND B.BR_STATUS_FLG = '50' ORDER BY B.COMPLETION_DTTM DESC ");
		PreparedStatement preparedStatement =  createPreparedStatement(repBrEndDate.toString());
		preparedStatement.bindId("billId",billId);
        
		Date dt = null;
        if(!isNull(preparedStatement.firstRow())){
             SQLResultRow row=preparedStatement.firstRow();
             dt=row.getDate("READ_DT");
             logger.info(" End repBrEndDate Function "+ dt);
        }

		// Null when no such revision exists; the caller keeps its earlier reference date.
		return dt;	
	}

    /**
     * This methods fetches the latest Revised Consumption of a Bill
     * @param billId
     */
    private BigDecimal getLatestRevisedConsumptionofBill(Bill_Id billId){

        // Spreads the revised units of the bill's latest completed BR2 revision over all bills in
        // that revision, in proportion to each bill's master segment days. It returns this bill's
        // share.
        logger.info("getLatestRevisedConsumptionofBill("+billId+")");
        BigDecimal revisedConsumptionofBill = BigDecimal.ZERO;

        StringBuilder latestBRIdQuery = new StringBuilder();
        latestBRIdQuery.append("FROM CmBillRevBills BRBL, CmBillRev BRV");
        latestBRIdQuery.append(" WHERE BRBL.id.billRevision_ = BRV.id");
        latestBRIdQuery.append(" AND BRBL.id.billId =:billId");
        // Only revisions with status '50' and type BR_TWO are considered.
        latestBRIdQuery.append(" AND BRV.brStatus = '50'");
        latestBRIdQuery.append(" AND BRV.brTypeFlag = :brTypeLookup");

        CmBillRev_Id lastesRevisedBRId = null;
        Query<QueryResultRow> latestBRId = createQuery(latestBRIdQuery.toString());
        latestBRId.bindId("billId", billId);
        latestBRId.bindLookup("brTypeLookup", BrTypeFlagLookup.constants.BR_TWO);
        latestBRId.addResult("completionDttm","BRV.completionDttm");
        // Ordered by completion time descending, so firstRow is the latest revision.
        latestBRId.orderBy("completionDttm",-1);
        latestBRId.addResult("id","BRV.id");
        QueryResultRow latestBRRow = null;
        // With no revision, zero is returned and the caller uses the billed service quantity.
        if(latestBRId.listSize()==0){
            revisedConsumptionofBill =BigDecimal.ZERO;
            return revisedConsumptionofBill;
        }
        latestBRRow = latestBRId.firstRow();
        lastesRevisedBRId = (CmBillRev_Id) latestBRRow.get("id");
        logger.info(" lastesRevisedBRId= " + lastesRevisedBRId);


        // Every bill attached to the chosen revision, including this one; their days form the
        // denominator of the share.
        StringBuilder billIdAttachedWithBRQuery = new StringBuilder();
        billIdAttachedWithBRQuery.append(" FROM CmBillRevBills BRBL ");
        billIdAttachedWithBRQuery.append(" WHERE BRBL.id.billRevision_ =:brId ");
        Query billIdAttachedWithBR = createQuery(billIdAttachedWithBRQuery.toString());
        billIdAttachedWithBR.bindId("brId", lastesRevisedBRId);
        
        
        // Revised debit units recorded on the revision for this unit of measure and time of use.
        StringBuilder totalRevisedAccesedUnitsofBillsQuery = new StringBuilder();
        totalRevisedAccesedUnitsofBillsQuery.append(" FROM CmBillRevUnits cbrUnit");
        totalRevisedAccesedUnitsofBillsQuery.append(" WHERE cbrUnit.id.billRevision_ =:brId");
        totalRevisedAccesedUnitsofBillsQuery.append(" AND cbrUnit.timeOfUse =:tou");
        totalRevisedAccesedUnitsofBillsQuery.append(" AND cbrUnit.unitOfMeasure =:uom");
        Query totalRevisedAccesedUnitsofBills = createQuery(totalRevisedAccesedUnitsofBillsQuery.toString());
        totalRevisedAccesedUnitsofBills.bindId("brId", lastesRevisedBRId);
        // A missing time of use is bound as TimeOfUse_Id.NULL, so the query still runs for
        // UOM-only readings.
        totalRevisedAccesedUnitsofBills.bindId("tou",tou==null?TimeOfUse_Id.NULL:tou.getId());
        totalRevisedAccesedUnitsofBills.bindId("uom",uom.getId());
        totalRevisedAccesedUnitsofBills.addResult("debitUnits", "cbrUnit.debitUnits");
        
        BigDecimal totRevisedAccesedUnitsofBills=null;
        BigDecimal totalConsumptionPeriod = BigDecimal.ZERO;
        if(billIdAttachedWithBR.listSize() >0){
            List<CmBillRevBills> billIdAttachedWithBRList = billIdAttachedWithBR.list();
            long consumptioniPeriodofBill = 0;
            Map<String, BigDecimal> billConsumptionDetailMap = new HashMap<String, BigDecimal>();
            for (CmBillRevBills cmBillRevBills : billIdAttachedWithBRList) {
                Bill_Id bilId = new Bill_Id(cmBillRevBills.fetchIdBillId());
                DateInterval masterEnergyBillSegmentConsumption = getMasterEnergyBillSegmentConsumptionDays(bilId);
                // Bills without a master segment carrying register reads are skipped; they add no
                // days and get no share.
                if (isNull(masterEnergyBillSegmentConsumption)) {
                    continue;
                }
                consumptioniPeriodofBill = masterEnergyBillSegmentConsumption.getTotalDays();
                // Example: bills of 30 and 60 days give a total period of 90 days.
                totalConsumptionPeriod = totalConsumptionPeriod.add(BigDecimal.valueOf(consumptioniPeriodofBill));
                billConsumptionDetailMap.put(bilId.getIdValue(), BigDecimal.valueOf(consumptioniPeriodofBill));
            }
            // Share of the revised units proportional to this bill's consumption period
            Set<String> billConsumptionDetailMapKeys = billConsumptionDetailMap.keySet();
            // First row of the units query, taken as the debitUnits value.
            totRevisedAccesedUnitsofBills = (BigDecimal)totalRevisedAccesedUnitsofBills.firstRow();
	        if (!isNull(billConsumptionDetailMapKeys) && billConsumptionDetailMapKeys.size() > 0) {
	            for (String bilId : billConsumptionDetailMapKeys) {
	                // Only the bill passed in gets a share computed; if it was skipped above, the
	                // result stays zero.
	                if(bilId.equalsIgnoreCase(billId.getIdValue().trim())){
	                BigDecimal consumptioniPeriodofBil = billConsumptionDetailMap.get(bilId);
		                if(notNull(totRevisedAccesedUnitsofBills)){
		                	// Share is days / total days × revised units. With the example above
		                	// and 900 units, the 30-day bill gets 30 / 90 × 900 = 300.
		                	revisedConsumptionofBill = consumptioniPeriodofBil.divide(totalConsumptionPeriod, mc).multiply(totRevisedAccesedUnitsofBills);
		                } else {
		                	// No revised units for this unit of measure and time of use gives
		                	// zero, which makes the caller fall back.
		                	revisedConsumptionofBill =new BigDecimal("0");
		                }
	                break;
	                }
	            }
	        }
        }
        else{
            // A revision with no attached bills is reported through addError, naming the revision
            // id.
            addError(MessageRepository.noBillIdWithBR(lastesRevisedBRId.getIdValue().trim()));
        }
        logger.info("getLatestRevisedConsumptionofBill() (End):" + revisedConsumptionofBill);
        return revisedConsumptionofBill;
    }
    /**
     * This method fetches the Bill Segment consumption period of a Bill
     * @param bilId
     */
    private DateInterval getMasterEnergyBillSegmentConsumptionDays(Bill_Id bilId){

        // Finds a segment of the bill that has no master segment and has at least one register
        // read row. It returns that segment's end date minus its start date.
        logger.info("getMasterEnergyBillSegmentConsumptionDays("+bilId+")");
        DateInterval consumptionPeriodofBill=null;

        StringBuilder getBillConsumptionDaysQuery = new StringBuilder();
        getBillConsumptionDaysQuery.append(" FROM Bill bill, BillSegment bseg");
        getBillConsumptionDaysQuery.append(" WHERE bill.id = bseg.billId");
        getBillConsumptionDaysQuery.append(" AND bseg.masterBillSegmentId = ' '");
        getBillConsumptionDaysQuery.append(" AND bill.id  = :billId");
        getBillConsumptionDaysQuery.append(" AND EXISTS (FROM BillSegmentRegisterRead BSR WHERE BSR.id.billSegment = bseg.id) ");
        
        Query getBillConsumptionDays = createQuery(getBillConsumptionDaysQuery.toString());
        getBillConsumptionDays.bindId("billId",bilId);
        getBillConsumptionDays.addResult("bill", "bill.id");
        getBillConsumptionDays.addResult("bsegId", "bseg.id");
        getBillConsumptionDays.addResult("startDate", "bseg.startDate");
        getBillConsumptionDays.addResult("endDate", "bseg.endDate");

        QueryResultRow row = null;
      
       
        // Only the first matching segment is used when a bill has several.
        if(getBillConsumptionDays.listSize()>0){
	        row = (QueryResultRow)getBillConsumptionDays.firstRow();
	        Date stDate = (Date)row.get("startDate");
	        Date endDate = (Date)row.get("endDate");
	        // The interval's getTotalDays is what the caller sums; no extra day is added.
	        consumptionPeriodofBill = endDate.difference(stDate); 
        }
        logger.info("getMasterEnergyBillSegmentConsumptionDays() (End):" + consumptionPeriodofBill);
        // Null when the bill has no such segment.
        return consumptionPeriodofBill;
    }
    
    /**
     * This Method fetches the register service quantity corresponding to bill segment
     * @param billSegment
     */
    private BigDecimal getBillSegmentRegisterServiceQuantity(BillSegment billSegment){

        // Sums the billable service quantity of this segment for the current unit of measure and
        // time of use.
        logger.info("getBillSegmentRegisterServiceQuantity("+billSegment+")");
        BigDecimal consumptionOfRegister = BigDecimal.ZERO;

        StringBuilder registerServiceQuantityQuery = new StringBuilder();
        registerServiceQuantityQuery.append(" FROM BillSegmentServiceQuantity BSQ ");
        registerServiceQuantityQuery.append(" WHERE BSQ.id.unitOfMeasure =:uom ");
        registerServiceQuantityQuery.append(" AND BSQ.id.timeOfUse =:tou ");
        registerServiceQuantityQuery.append(" AND BSQ.id.billSegment =:bsegid ");
        
        Query getRegisterServiceQuantity = createQuery(registerServiceQuantityQuery.toString());
        getRegisterServiceQuantity.bindId("uom",uom.getId());
        // As in the revision query, a missing time of use is bound as TimeOfUse_Id.NULL.
        getRegisterServiceQuantity.bindId("tou",tou==null?TimeOfUse_Id.NULL:tou.getId());
        getRegisterServiceQuantity.bindId("bsegid",billSegment.getId());
        // A SUM aggregate returns a row even when nothing matches, with a null value then; the
        // null check below handles that.
        getRegisterServiceQuantity.addResult("QUANT", "SUM(BSQ.billableServiceQuantity)");
        
        // When no quantity comes back, defaultVal is returned so the caller leaves this segment out of
        // the average.
        if(getRegisterServiceQuantity.listSize()>0){
        	BigDecimal quant =(BigDecimal) getRegisterServiceQuantity.firstRow();
        	consumptionOfRegister = notNull(quant) ? quant : defaultVal;
        }else{
        	consumptionOfRegister = defaultVal;
        }
        
        logger.info(" consumptionOfRegister= " + consumptionOfRegister);
        return consumptionOfRegister;
    }
	
}
