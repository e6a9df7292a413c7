package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Lookup helpers for bill, meter, account and meter-read data. Each method runs its own query and
 * returns an empty, zero or null result when nothing matches, instead of failing.
 */
public class CmBillInfoForMOBServiceRevised extends CmBillInfoForMOBServiceRevised_Gen {
	// logger variable
	Logger logger = LoggerFactory.getLogger(CmBillInfoForMOBServiceRevised.class);
	/**
	 * Scans reads on this meter configuration taken at or before the given read, newest first, and
	 * stops at the first read that carries an "OK" remark. It returns that read's register reads,
	 * each with its unit of measure and reading. The list is empty when no read qualifies.
	 */
	public List<QueryResultRow> getCurrMRForSystemEstimate(MeterConfiguration_Id meterConfiguration_Id,MeterRead_Id meterRead_Id){
		logger.info("into the getCurrMRForSystemEstimate funcation");
		List<QueryResultRow> regReadList = new ArrayList<QueryResultRow>();		
		DateTime meterDateTime =meterRead_Id.getEntity().getReadDateTime();
		MeterRead_Id meterRead_Id2 =null;
		int count = 0;
		boolean OKMeterReadRemakFound =false;
		Query meterReadQuery = createQuery( "From MeterRead mr  Where "+
				"mr.meterConfiguration=:meterConfigId  and mr.readDateTime<=:dateTimeToCheck");

		meterReadQuery.bindId("meterConfigId",(StringId) meterConfiguration_Id);
		meterReadQuery.bindDateTime("dateTimeToCheck",meterDateTime);
		meterReadQuery.addResult("readId", "mr.id");
		meterReadQuery.addResult("readDttm", "mr.readDateTime");
		// The newest-first order is what makes the first "OK" read the latest one, not just any
		// one.
		meterReadQuery.orderBy("readDttm",-1);
		if(notNull(meterReadQuery.list())){
			List<QueryResultRow> meterReadList =meterReadQuery.list();
			for(QueryResultRow row:meterReadList){
				meterRead_Id2 = (com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id)row.get("readId");
				Set<MeterReadRemark> meterReadRemarksToCheck = meterRead_Id2.getEntity().getRemarks().asSet();
				int meterReadRemarksToCheckSetLength = meterReadRemarksToCheck.size();
				logger.info("length of the meter read remark to check is: "+meterReadRemarksToCheckSetLength);
				Iterator<MeterReadRemark> meterReadRemIterator = meterReadRemarksToCheck.iterator();
				String meterReadRem ="";
				while(meterReadRemIterator.hasNext()){
					meterReadRem = meterReadRemIterator.next().getId().getMeterReaderRemark().getId().getIdValue().trim();
					if(meterReadRem.equals("OK")){
						// The flag is never reset, so once it is set both loops end with
						// meterRead_Id2 pointing at the matching read.
						OKMeterReadRemakFound =true;
						break;
					}
				}
				if(OKMeterReadRemakFound){
					break;
				}
			}
		}
		// Without the flag check, meterRead_Id2 would still hold the last read scanned even when
		// none had an "OK" remark.
		if(notNull(meterRead_Id2) && OKMeterReadRemakFound){
			Query regReadQuery = createQuery("From RegisterRead rr,Register reg  Where rr.meterRead=:mrId and "+"rr.register=reg.id ");
			regReadQuery.bindId("mrId", (StringId) meterRead_Id2);
			regReadQuery.addResult("regreadId", "rr.id");
			regReadQuery.addResult("uomCD", "reg.unitOfMeasure");
			regReadQuery.addResult("regReading", "rr.registerReading");

			if(notNull(regReadQuery.list())){
				regReadList = regReadQuery.list();
			}
		}
		return regReadList;
		
	}
	
	/**
	 * Returns the ID of the account's most recent completed bill by bill date, trimmed. Returns ""
	 * when the account has no completed bill.
	 */
	public String getLatestBillIdFromAccount(Account_Id account_Id)	{
		logger.info("into the getLatestBillIdFromAccount method"+" "+"start");
		String billIdStr = "";
		Bill_Id bill_Id = null;
		Query getBillQuery = createQuery("From Bill bill  Where bill.account=:acctId and bill.billStatus=:billSt ");
		getBillQuery.bindId("acctId",(StringId) account_Id);
		getBillQuery.bindLookup("billSt",BillStatusLookup.constants.COMPLETE);

		getBillQuery.addResult("billId", "bill.id");
		getBillQuery.addResult("billDt", "bill.billDate");
		getBillQuery.orderBy("billDt",-1);

		if(notNull(getBillQuery.firstRow())){
			QueryResultRow queryRow = (QueryResultRow) getBillQuery.firstRow();
			bill_Id = (com.norritec.ccb.domain.billing.bill.entity.Bill_Id) queryRow.get("billId");
			billIdStr = bill_Id.getIdValue().trim();
		}
		logger.info("into the getLatestBillIdFromAccount method"+" "+"end value of the bill id retreived:"+billIdStr);
		return billIdStr;
	}
	
	
	/**
	 * Returns the account whose service agreement is linked to the meter's current installation,
	 * or null. Only installation history rows with no removal time count. If several agreements
	 * match, the query sets no order, so which account comes back is not fixed.
	 */
	public String getAccountNoFrmMtrSerialNo(String meterSerialNo){

		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		SQLResultRow sqlResultRow = null;
	    String  acctId = null;
	
	
		sb.append( " SELECT " + " SA.ACCT_ID,SASP.SA_ID " + " FROM " + "CI_MTR MTR, " + "CI_SA_SP SASP, "
				+ "CI_SA SA, " + "CI_SP_MTR_HIST SPMTRHIST, " + "CI_MTR_CONFIG MTRCFG " + "WHERE " );
		sb.append( "MTR.SERIAL_NBR= :serialNbr ");
		sb.append( "AND SA.SA_ID = SASP.SA_ID " + "AND SASP.SP_ID = SPMTRHIST.SP_ID "
						+ "AND MTR.MTR_ID = MTRCFG.MTR_ID "
						+ "AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID "+ "AND SPMTRHIST.REMOVAL_DTTM is null"
				);

		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("serialNbr", meterSerialNo, "SERIAL_NBR");
		sqlResultRow = preparedStatement.firstRow();
		if (notNull(sqlResultRow)) {
			acctId = ((SQLResultRow) sqlResultRow).getString("ACCT_ID");
		}

		return acctId;
	}
	
	
	/**
	 * Returns the first meter with this serial number, or null when none exists.
	 */
	public Meter_Id getMeterFromSerialNo(String serialNumber){
		Meter_Id meter_Id = null;
		Query getMeterQuery = createQuery("From Meter meter  Where meter.serialNumber=:serNumber");
		getMeterQuery.bindStringProperty("serNumber", Meter.properties.serialNumber,serialNumber);
		getMeterQuery.addResult("meterId", "meter.id");
		getMeterQuery.addResult("meterBadgeNo", "meter.badgeNumber");

		if(notNull(getMeterQuery.firstRow())){
			QueryResultRow queryResultRow = (QueryResultRow) getMeterQuery.firstRow();
			meter_Id = (com.norritec.ccb.domain.meterread.meter.entity.Meter_Id) queryResultRow.get("meterId");

		}
		return meter_Id;
	}
	
	

	/**
	 * Returns the account where the person holding this ID number is the main customer, or null.
	 */
	public Account getAcctFromPerId(String personIdString){
		Account account = null;
		Query getAcctQuery = createQuery("From PersonId personId,AccountPerson accountPerson  Where personId.id.person=accountPerson.id.person and "+
				"personId.personIdNumber=:perIdNo  and accountPerson.isMainCustomer='Y'");
		getAcctQuery.bindStringProperty("perIdNo", PersonId.properties.personIdNumber,personIdString);
		getAcctQuery.addResult("acctId", "accountPerson.id.account");
		getAcctQuery.addResult("perId", "accountPerson.id.person");

		if(notNull(getAcctQuery.firstRow())){
			QueryResultRow queryResultRow = (QueryResultRow) getAcctQuery.firstRow();
			account = (com.norritec.ccb.domain.customerinfo.account.entity.Account) queryResultRow.get("acctId");

		}
		return account;
	}

	/**
	 * Returns the largest initial service quantity among the four listed SQI codes, across all
	 * segments of this bill for this agreement. For example, 120, 95.5 and 140 give 140. The
	 * result is ZERO when nothing matches.
	 */
	public BigDecimal getMAXSQIValue(Bill_Id billid,
			ServiceAgreement_Id sAgreement_Id) {
		
		logger.info("into the getMAXSQIValue funcation");
		BigDecimal maxVal = BigDecimal.ZERO;
		BigDecimal tempVal =null;
		List<BigDecimal> sqiValList = new ArrayList<BigDecimal>();
		
	
		Query sqValQuery = createQuery(
				" FROM BillSegment bseg,BillSegmentServiceQuantity bseq WHERE "
						+ "bseg.id=bseq.id.billSegment AND bseg.billId=:billId  AND bseg.serviceAgreement=:saId "
						+ " AND bseq.id.serviceQuantityIdentifier in(:sqiCD1,:sqiCD3,:sqiCD4,:sqiCD5) ");

		sqValQuery.bindId("saId", (StringId) sAgreement_Id);
		sqValQuery.bindId("billId",(StringId) billid);
		
		sqValQuery.bindStringProperty("sqiCD1",BillSegmentServiceQuantity.properties.serviceQuantityIdentifier,"75XKVAFC");
		sqValQuery.bindStringProperty("sqiCD3",BillSegmentServiceQuantity.properties.serviceQuantityIdentifier,"75XBRKFC");
		sqValQuery.bindStringProperty("sqiCD4",BillSegmentServiceQuantity.properties.serviceQuantityIdentifier,"75XKWSL");
		sqValQuery.bindStringProperty("sqiCD5",BillSegmentServiceQuantity.properties.serviceQuantityIdentifier,"XBRKW75");
		
		sqValQuery.addResult("INIT_SQ", "bseq.initialServiceQuantity");
		sqValQuery.addResult("bsegVal", "bseg.id");
		if(notNull(sqValQuery.list())) {
			List<QueryResultRow> qList = sqValQuery.list();
			for (QueryResultRow sqiValRow : qList ) {
				tempVal = (BigDecimal) sqiValRow.get("INIT_SQ");
				sqiValList.add(tempVal);
			}
			
		}
		
		// Collections.max throws on an empty list, so an empty result keeps the ZERO default.
		if(notNull(sqiValList) && sqiValList.size() >0) {
			maxVal = Collections.max(sqiValList);
		}
		logger.info("max sqi amount value is: "+maxVal);
		
		return maxVal;

	}
	
	
	/**
	 * True when the segment has at least one calculation line with one of the listed rate
	 * component sequences. False otherwise, including when it has no lines at all.
	 */
	public Boolean getLTMeterCheck(BillSegment billSegment) {

		PreparedStatement preparedStatement = null;
		Boolean ltMeterAcct = false;
		BigDecimal tempCalcAmt =BigDecimal.ZERO;

		String extractBillSegmentCL = " SELECT " + "calc.BSEG_ID," + "calc.RC_SEQ," + "calc.CALC_AMT,"
				+ "calc.DESCR_ON_BILL " + " FROM " + "CI_BSEG_CALC_LN calc "
				+ "WHERE " + "bseg_id=:bsegId " + " AND RC_SEQ in ('555','560','554','558','562','561','556','565','550','553','557','563','559','568','552','569','551','566') ";

		preparedStatement = createPreparedStatement(extractBillSegmentCL.toString());
		preparedStatement.bindEntity("bsegId",billSegment);

		if (notNull(preparedStatement.list())) {
			List<SQLResultRow> sqlResultRow = preparedStatement.list();
			if (sqlResultRow.size() > 0) {
				ltMeterAcct = true;
			}
		}
		return ltMeterAcct;
	}
	
	/**
	 * Finds the frozen segments for this agreement on this bill, ordered by end date, latest
	 * first. When there are none, the no-segment message for the bill's account is added.
	 */
	public BillSegment getBsegVal(Bill bill, ServiceAgreement_Id serviceAgreement_Id) {
		BillSegment bseg = null;
		Query<QueryResultRow> extractLatestBillSegment = createQuery(
				" from BillSegment bseg  where bseg.billSegmentStatus=:bsegStatus " 
						+ " and bseg.serviceAgreement=:sa and "
						+ " bseg.billId=:billId");

		extractLatestBillSegment.bindLookup("bsegStatus",BillSegmentStatusLookup.constants.FROZEN);
		extractLatestBillSegment.bindEntity("sa",serviceAgreement_Id.getEntity());
		extractLatestBillSegment.bindEntity("billId", bill);
		extractLatestBillSegment.addResult("bsegId", "bseg.id");
		extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
		
		extractLatestBillSegment.orderBy("bsegEndDt", -1);
		
		if (isNull(extractLatestBillSegment.firstRow())) {
			addError(MessageRepository.noBsegExistsforAccount(bill.getAccount().getId().getIdValue()));
		}

		List<QueryResultRow> bsegIdResultRows = extractLatestBillSegment.list();
		if (notNull(bsegIdResultRows)) {
			// Each row overwrites bseg, so under the descending order the segment returned is the
			// one with the earliest end date. The result is null when no row exists.
			for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
				bseg = ((BillSegment_Id) bsegIdResultRow.get("bsegId")).getEntity();
			}
			return bseg;
		}
		return bseg;

	}
	
	/**
	 * Walks reads at or before the given read, newest first, and stops at the first read carrying
	 * any remark in remarkSet. If none carries one, the loop leaves the oldest read scanned in
	 * meterRead_Id2 and that read is returned. The result is null only when no reads exist at all.
	 */
	public MeterRead_Id getCurrMeterReadForSystemEstimate(MeterConfiguration_Id meterConfiguration_Id,MeterRead_Id meterRead_Id){
		logger.info("into the getCurrMeterReadForSystemEstimate funcation");
		Set<String> remarkSet = new HashSet<String>();
		remarkSet.add("ADF");
		remarkSet.add("IDF");
		remarkSet.add("RDF");
		remarkSet.add("DO");		
		DateTime meterDateTime =meterRead_Id.getEntity().getReadDateTime();
		MeterRead_Id meterRead_Id2 =null;
		boolean meterReadRemakFound =false;
		Query meterReadQuery = createQuery("From MeterRead mr  Where "+
				"mr.meterConfiguration=:meterConfigId  and mr.readDateTime<=:dateTimeToCheck");

		meterReadQuery.bindId("meterConfigId",(StringId) meterConfiguration_Id);
		meterReadQuery.bindDateTime("dateTimeToCheck",meterDateTime);
		meterReadQuery.addResult("readId", "mr.id");
		meterReadQuery.addResult("readDttm", "mr.readDateTime");
		meterReadQuery.orderBy("readDttm",-1);
		if(notNull(meterReadQuery.list())){
			List<QueryResultRow> meterReadList =meterReadQuery.list();
			for(QueryResultRow row:meterReadList){
				meterRead_Id2 = (com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id)row.get("readId");
				Set<MeterReadRemark> meterReadRemarksToCheck = meterRead_Id2.getEntity().getRemarks().asSet();
				int meterReadRemarksToCheckSetLength = meterReadRemarksToCheck.size();
				logger.info("length of the meter read remark to check is: "+meterReadRemarksToCheckSetLength);
				Iterator<MeterReadRemark> meterReadRemIterator = meterReadRemarksToCheck.iterator();
				String meterReadRem ="";
				while(meterReadRemIterator.hasNext()){
					meterReadRem = meterReadRemIterator.next().getId().getMeterReaderRemark().getId().getIdValue().trim();
					// Remark codes are trimmed before matching, so padded codes still match.
					if(remarkSet.contains(meterReadRem)){
						meterReadRemakFound =true;
						break;
					}
				}
				if(meterReadRemakFound){
					break;
				}				
			}
		}
		return meterRead_Id2;
	}
	
		
/**
 * Sums the billed quantity of the four listed SQI codes on this segment. For example, rows of 100
 * and 250 give 350. The result is ZERO when no rows exist.
 */
public BigDecimal getBilledUnitsforCeilBill( BillSegment bseg){
	logger.info("into the method of getting billed  units for cieling bill ");	
	 BigDecimal ceilBilledUnits = BigDecimal.ZERO;
	 PreparedStatement preparedStatement = null;
	 String extractbillsq=" select BILL_SQ "+" from cisadm.ci_bseg_sq "+
			    " where  "+"bseg_id=:bsegId "+
				 " AND SQI_CD in ('XX-CRKVN','L1CEKVAH','XX-CLRND','XX-L1CEI')";
	 
	 preparedStatement = createPreparedStatement(extractbillsq.toString());
	 preparedStatement.bindId("bsegId", bseg.getId());		 
	 if(notNull(preparedStatement.list())){
		 List<SQLResultRow> sqlResultRow = preparedStatement.list();
		 for(SQLResultRow billsqRow:sqlResultRow){
			 ceilBilledUnits = ceilBilledUnits.add((BigDecimal) billsqRow.get("BILL_SQ"));
		 }
	 }
	  logger.info("ceil billed units  is: "+ceilBilledUnits);
	 return ceilBilledUnits;
  }

/**
 * Returns the segment's start date read as a DateTime, or null when the segment row is not found.
 */
private DateTime getstreadDttm(BillSegment bseg) {

	logger.info("into getstreadDttm >>>>>  ");

	DateTime sReadDate = null;
	PreparedStatement prepst = null;
	SQLResultRow sqlResultRow = null;

	String extractDTTM = "SELECT START_DT " + "FROM cisadm.CI_BSEG " + " WHERE bseg_id=:bsegId ";

	prepst = createPreparedStatement(extractDTTM.toString());
	prepst.bindId("bsegId", bseg.getId());

	sqlResultRow = prepst.firstRow();

	if (notNull(sqlResultRow)) {
		sReadDate = ((SQLResultRow) sqlResultRow).getDateTime("START_DT");
	}
	return sReadDate;
}

}
