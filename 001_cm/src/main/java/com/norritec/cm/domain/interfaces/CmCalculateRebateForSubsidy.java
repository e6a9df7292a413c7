/*
 * Builds a bill list for one account over a date range. read checks that the account exists,
 * parses the from and to dates, and selects the account's bills with status flag 'C' whose bill
 * date falls inside that range, bounds included. It hands each bill to getCummulativeBillAmt,
 * which adds a row only when the bill has a blank off-cycle generator id and a frozen segment on
 * the account's utility service agreement. After the loop, read stores the summed current amount
 * of financial transactions on the account's service agreements of four listed types and sets the
 * status to "Y". All output goes into the root field, which every return path of read gives back.
 */
package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCalculateRebateForSubsidy extends CmCalculateRebateForSubsidy_Gen {
	Logger logger=LoggerFactory.getLogger(CmCalculateRebateForSubsidy.class);
	/**
	 * Supplies getUtilitySA, whose service agreement read passes along with each bill so that
	 * getEnergyBseg can match segments against it.
	 */
	CCBUtils ccbUtils =new CCBUtils();
	String purpuseTypeChar = "PUROFSUP";
	String supplyTypeChar = "CMSTCD";	
	/**
	 * Response element for read; because it is a field, the status, description, amount and bill
	 * list written during read all land in this one object.
	 */
	DataElement root = new DataElement();
	
	

	/**
	 * Sets STATUS_LBL to "F" with a message when the account is unknown or no bill matches,
	 * otherwise to "Y"; a "Y" response can still have an empty bill list, because
	 * getCummulativeBillAmt may skip every bill found.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		logger.info("Start of read method in CmCalculateRebateForSubsidy");
		
		// ---------------------------------------------------------------
		// Extacting Account ID
		// ---------------------------------------------------------------
		String accountIdVal = getInputHeader().getString(CmCalculateRebateForSubsidy_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
		Account_Id accountId = new Account_Id(accountIdVal);
		// The code treats a null entity as an unknown account and stops here, before any query
		// runs.
		if(accountId.getEntity()==null) {
			logger.info("<<<<<account id is Null>>>>");
			root.put(CmCalculateRebateForSubsidy_Gen.STRUCTURE.DESCR, "Please Enter Correct Account");
			root.put(CmCalculateRebateForSubsidy_Gen.STRUCTURE.STATUS_LBL, "F");
			return root;
		}
		// --------------------------------------------------------------
		// Extacting from date
		// --------------------------------------------------------------
		String fromDateStr = getInputHeader().getString(CmCalculateRebateForSubsidy_Gen.STRUCTURE.HEADER.CHAR_FLD5).trim();			
		// --------------------------------------------------------------
		// Extacting to date
		// --------------------------------------------------------------
		String toDateStr = getInputHeader().getString(CmCalculateRebateForSubsidy_Gen.STRUCTURE.HEADER.CHAR_FLD8).trim();
		logger.info(new StringBuilder().append("fetched Account ").append(accountId).toString());
		logger.info(new StringBuilder().append("fetched from date ").append(fromDateStr).toString());
		logger.info(new StringBuilder().append("fetched to date ").append(toDateStr).toString());
		//----------------------------------------------------------------
		//Formatting Date
		//----------------------------------------------------------------
		Date fromdate = formateDate(fromDateStr);
		// formateDate returns null for a string that does not match yyyy-MM-dd, and that null is
		// bound into the bill query as it is.
		Date todDate = formateDate(toDateStr);
		//----------------------------------------------------------------
		//get UTL service agreement
		//----------------------------------------------------------------	
		ServiceAgreement serviceAgrrement = ccbUtils.getUtilitySA(accountId);
		// The list is created on root before the loop, so rows appended by getCummulativeBillAmt
		// end up in the response.
		ItemList<DataElement> billNewList = root.newList(CmCalculateRebateForSubsidy_Gen.STRUCTURE.list_billDetailList.name);				
		PreparedStatement preparedStatement = null ; 	
		// -------------------------------------------------------------------------
		// Bill Extractor
		// -------------------------------------------------------------------------		
 		preparedStatement = createPreparedStatement(" SELECT BILL_ID FROM CI_BILL WHERE bill_dt >=:fromDTT and bill_dt <=:toDTT and acct_id =:accountID  and bill_stat_flg = 'C' ");
		// The account id is bound as the raw header string, and both date bounds are inclusive
		// because the query uses >= and <=.
		preparedStatement.bindString("accountID", accountIdVal, "ACCT_ID");
		preparedStatement.bindDate("fromDTT", fromdate);
		preparedStatement.bindDate("toDTT", todDate);	
		List<SQLResultRow> sqlRow =	preparedStatement.list();		
		// No matching bill ends the request with status "F", so neither bill rows nor the
		// inoperative amount are written.
		if(sqlRow.size()==0) {
			logger.info("<<<<No Bill found in Given duration>>>>");
			root.put(CmCalculateRebateForSubsidy_Gen.STRUCTURE.DESCR, "No Bill found In Given Duration");
			root.put(CmCalculateRebateForSubsidy_Gen.STRUCTURE.STATUS_LBL, "F");
			return root;
		}		
		Iterator<SQLResultRow> sqlResultIterate = sqlRow.iterator();
		// -------------------------------------------------------------------------
		// 	Iterating Bills
		// -------------------------------------------------------------------------		
		String bill="";
		Bill billIdVal = null;
		Date billDate = null;		
		while (sqlResultIterate.hasNext()) { 
			logger.info("***--- Inside While Loop---***");
			SQLResultRow node = sqlResultIterate.next();
			bill = node.getString("BILL_ID").trim();
			// Each BILL_ID is turned back into a Bill entity because getCummulativeBillAmt needs
			// its characteristics and its off-cycle generator id.
			billIdVal=new Bill_Id(bill).getEntity();
			// billDate is used only for the log line below.
			billDate = billIdVal.getBillDate();	
			logger.info(new StringBuilder().append("bill id is ::").append(bill).toString());
			logger.info(new StringBuilder().append("bill date is ::").append(billDate).toString());
			getCummulativeBillAmt(billIdVal,billNewList,serviceAgrrement);
		}
		// Computed once per request after all bills; the underlying SQL filters only by account
		// and service agreement type, not by the date range.
		BigDecimal inoprativeAmt = getInoperativeSaAmount(accountId);
		logger.info(new StringBuilder().append("inoperative Sa amount").append(inoprativeAmt).toString());
		// Stored as the decimal's string form, so an account without such transactions gets "0".
		root.put(CmCalculateRebateForSubsidy_Gen.STRUCTURE.CHAR_FLD4, inoprativeAmt.toString());
		root.put(CmCalculateRebateForSubsidy_Gen.STRUCTURE.STATUS_LBL, "Y");
		root.put(CmCalculateRebateForSubsidy_Gen.STRUCTURE.DESCR, "Bill Ids Fetched");

		logger.info("****---End Of The code_---****");
		return root;
	}
	/************************************************************************/
	/* Helper Methods */
	/************************************************************************/
	// Converting String date to date-format
	private Date formateDate(String dateStr) {
		logger.info(new StringBuilder().append("fteched date is ").append(dateStr).toString());
		Date date = null;
		// Uses the pattern yyyy-MM-dd; any parse exception is logged and swallowed, which leaves
		// null as the result.
		try {
			DateFormat formatter = new DateFormat("yyyy-MM-dd");
			date = formatter.parseDate(dateStr);
		} catch (Exception e) {
			logger.info(new StringBuilder().append("Error :- ").append(e.getMessage()).toString());
		}
		logger.info(new StringBuilder().append("final formatted :::").append(date).toString());
		return date;
	}
	/************************************************************************
	* get a frozen bill segment of the Bill associated to the Service Agreement
	* billSegment bseg  where bseg.billSegmentStatus=:bsegStatus  and bseg.serviceAgreement=:sa And bseg.billId=:billId
	* @param bill
	* @param utiltySa
	* @return Bill Segment, or null if none is found
	************************************************************************/
	private BillSegment getEnergyBseg(Bill bill,ServiceAgreement utiltySa) {
		BillSegment bseg = null;
		// Selects frozen segments of this bill on the given service agreement, returning id and
		// end date so the rows can be ordered by end date.
		Query<QueryResultRow> extractLatestBillSegment = createQuery(
				" from BillSegment bseg " + " where " + "bseg.billSegmentStatus=:bsegStatus " + " and "
						+ "bseg.serviceAgreement=:sa and " + " bseg.billId=:billId");

		extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		extractLatestBillSegment.bindEntity("sa", utiltySa);
		extractLatestBillSegment.bindEntity("billId", bill);
		extractLatestBillSegment.addResult("bsegId", "bseg.id");
		extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
		extractLatestBillSegment.orderBy("bsegEndDt", -1);
		List<QueryResultRow> bsegIdResultRows = extractLatestBillSegment.list();
		if (notNull(bsegIdResultRows)) {
			// The loop overwrites bseg on each row, so the result is the segment from the last row
			// in the end-date order set above; with no rows bseg stays null and the caller skips
			// the bill.
			for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
				bseg = ((BillSegment_Id) bsegIdResultRow.get("bsegId")).getEntity();
			}
		} else {
			return bseg;
		}
		return bseg;
	}
	
	/************************************************************************
	* get the Bill CalcLine value
	*
	* @param billSegment
	* @param rcSeqNO
	* @return sum of the calculation line amounts in INR
	************************************************************************/
	public Money getCalLineVal(BillSegment billSegment, BigInteger rcSeqNO) {
		PreparedStatement preparedStatement = null;
		Money calcAmt = Money.ZERO;
		BigDecimal tempCalcAmt = BigDecimal.ZERO;
		// Sums CALC_AMT over every calculation line of the segment with the given RC_SEQ; for
		// example, lines of 10.50 and 4.25 give 14.75, and no lines give zero.
		String extractBillSegmentCL = " SELECT calc.BSEG_ID,calc.RC_SEQ,calc.CALC_AMT,calc.DESCR_ON_BILL  FROM CI_BSEG_CALC_LN calc WHERE bseg_id=:bsegId  AND RC_SEQ=:rcSeq";
		preparedStatement = createPreparedStatement(extractBillSegmentCL.toString());
		preparedStatement.bindEntity("bsegId", billSegment);
		preparedStatement.bindBigInteger("rcSeq", rcSeqNO);
		if (notNull(preparedStatement.list())) {
			List<SQLResultRow> sqlResultRow = preparedStatement.list();
			for (SQLResultRow row : sqlResultRow) {
				tempCalcAmt = tempCalcAmt.add((BigDecimal) row.get("CALC_AMT"));
			}
		}
		// The total is always tagged with currency INR, whatever currency the segment uses.
		calcAmt = new Money(tempCalcAmt, new Currency_Id("INR"));
		return calcAmt;
	}
	
	/************************************************************************/
	/* Inopertive Amount */
	/************************************************************************/
	private BigDecimal getInoperativeSaAmount(Account_Id accountId) {
		PreparedStatement preparedStatement = null;
		BigDecimal totalOutStading = BigDecimal.ZERO;
		// nvl(sum(...),0) makes the query return a single row even when nothing matches, so the
		// loop assigns once and the result is zero rather than null.
		preparedStatement = createPreparedStatement(
				" Select nvl(sum(cur_amt),0) CURAMT from cisadm.ci_ft ft, cisadm.ci_sa sa where ft.sa_id=sa.sa_Id  and sa.acct_id=:accountId  and sa.sa_type_cd in ('PU-DIS','PV-DIS','DV-DIS','MV-DIS')");
		preparedStatement.bindId("accountId", accountId);
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) {
			totalOutStading = row.getBigDecimal("CURAMT");
		}
		logger.info(new StringBuilder().append("***---otstadnig amount for lpsc and tcs sa for Account ")
				.append(accountId).append(" is ---***").append(totalOutStading).toString());
		return totalOutStading;
	}
	/************************************************************************/
	/* Get filed Values */
	/************************************************************************/	
	private void getCummulativeBillAmt(Bill bill,ItemList<DataElement> billNewList,ServiceAgreement serviceAgreement) {
		// Only bills with a blank off-cycle bill generator id are considered; any other bill adds
		// no row.
		if(StringUtilities.isEmptyOrNull(bill.getOffCycleBillGeneratorId().trim())) {
		BillSegment bsegId = getEnergyBseg(bill,serviceAgreement);
		// A bill with no frozen segment on the utility service agreement also adds no row.
		if(notNull(bsegId)) {
			Set<BillCharacteristic> billCharSet = bill.getCharacteristics().asSet();
			Iterator<BillCharacteristic> billChars = billCharSet.iterator();
			// "0" stays when the bill has no CMGSUBAM characteristic; the loop stops at the first
			// match the iterator yields.
			String billTypeValue = "0";
			while (billChars.hasNext()) {
				BillCharacteristic billChar = billChars.next();
				String billCharTypeCd = billChar.getId().getCharacteristicType().getId().getIdValue().trim();
				logger.info(new StringBuilder().append("############# BIll Type is: ").append(billCharTypeCd)
						.append(" ################").toString());

				if ("CMGSUBAM".equalsIgnoreCase(billCharTypeCd)) {
					billTypeValue = billChar.getAdhocCharacteristicValue().trim();
					break;
				}
			}
			logger.info(new StringBuilder().append("final cummulative subsidy amount is >>>>>>>")
					.append(billTypeValue).toString());
			// One row per bill that passes both checks, so the list can be shorter than the set of
			// bills read selected.
			DataElement billRow = billNewList.newDataElement();
			billRow.put(CmCalculateRebateForSubsidy_Gen.STRUCTURE.list_billDetailList.CHAR_FLD1,
					bill.getId().getIdValue().trim());
			billRow.put(CmCalculateRebateForSubsidy_Gen.STRUCTURE.list_billDetailList.CHAR_FLD2,
					bill.getBillDate().toString().trim());	
			billRow.put(CmCalculateRebateForSubsidy_Gen.STRUCTURE.list_billDetailList.CHAR_FLD6,
					billTypeValue);	
			}
		}
	
		}
}
