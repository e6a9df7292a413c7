package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Fills the mobile bill-info response with arrears, late charges, tariff amounts, bill
 * characteristics and customer contact details.
 */
public class CmBillInfoForMOBServiceRevised extends CmBillInfoForMOBServiceRevised_Gen {

	Logger logger = LoggerFactory.getLogger(CmBillInfoForMOBServiceRevised.class);

	private CCBUtils ccbUtils = null;
	
	/**
	 * Returns the account's arrear as of this bill as a numeric string.
	 */
	private String getCurrentMonthArrear(Account_Id acctId, Bill_Id billId) {
		logger.info("************* Inside getCurrentMonthArrear function****************** ");
		String currentMonthArrear = "";

		PreparedStatement preStmnt = null;
		PreparedStatement preStmnt1 = null;

		String curMonthArQueryNew = 
				" SELECT sum(cur_Amt) CURAMT " 
						+ " FROM cisadm.ci_ft ft, cisadm.ci_Sa sa " 
						+ " WHERE sa.sa_id = ft.sa_id " 
						+ " AND sa.acct_id =:P_ACCT_ID " 						
						+ " AND ft.freeze_sw = 'Y' " 
						+ " AND ( "
						+ " SA.SA_TYPE_CD LIKE '%LV%' OR" 
						+ " SA.SA_TYPE_CD LIKE '%HV%' OR" 
						+ " SA.SA_TYPE_CD LIKE '%PA%' " 
						+ " OR SA.SA_TYPE_CD LIKE '%LPSC%' OR SA.SA_TYPE_CD LIKE '%MMC%' OR SA.SA_TYPE_CD LIKE '%FC%' " 
						+ " OR SA.SA_TYPE_CD LIKE '%EDC%' OR SA.SA_TYPE_CD LIKE '%EX%' OR SA.SA_TYPE_CD LIKE '%PA%' "
						+ " OR SA.SA_TYPE_CD LIKE '%TCS%' OR SA.SA_TYPE_CD LIKE '%FEE%' " + " ) AND exists (SELECT 1 FROM cisadm.ci_bill cc WHERE cc.bill_id =:P_BILL_ID "
								+ " AND sa.acct_id = cc.acct_id and ft.bill_id = cc.bill_id) "
								+ " group by acct_id ";

		// Arrear is the account's frozen charges on the listed agreement types dated before this
		// bill's date, less the size of this bill's CMPAYREB rebate; the outer join makes a
		// missing rebate count as 0, so 1500 arrear and a -200 rebate give 1300.
		String curMonthArQuery =
				"select arr.acct_id, arr.curamt - nvl(reb.reb_amt,0) NEW_ARR from " 
						+ " ( SELECT acct_id, sum(cur_Amt) CURAMT " 
						+ " FROM cisadm.ci_ft ft, cisadm.ci_Sa sa" 
						+ " WHERE sa.sa_id = ft.sa_id " 
						+ " AND sa.acct_id = :P_ACCT_ID"
						+ " AND ft.freeze_sw = 'Y' " 
						+ " AND ( SA.SA_TYPE_CD LIKE '%LV%' OR" 
						+ " SA.SA_TYPE_CD LIKE '%HV%' OR" 
						+ " SA.SA_TYPE_CD LIKE '%PA%' " 
						+ " OR SA.SA_TYPE_CD LIKE '%LPSC%' OR SA.SA_TYPE_CD LIKE '%MMC%' OR SA.SA_TYPE_CD LIKE '%FC%' " 
						+ " OR SA.SA_TYPE_CD LIKE '%EDC%' OR SA.SA_TYPE_CD LIKE '%EX%' OR SA.SA_TYPE_CD LIKE '%PA%' "
						+ " OR SA.SA_TYPE_CD LIKE '%TCS%' OR SA.SA_TYPE_CD LIKE '%FEE%' "
						+ " )"
						+ "AND ft.ars_dt < (SELECT bill_Dt FROM cisadm.ci_bill cc WHERE cc.bill_id = :P_BILL_ID "
						+ "AND sa.acct_id = cc.acct_id) group by acct_id " 
						+ " )arr,"
						+ "(" 
						+ " select  acct_id, abs(sum(Cur_Amt)) reb_amt " 
						+ " from ci_Ft ft, ci_sa sa "
						+ " where ft.sa_id = sa.sa_id " 
						+ " and ft.bill_id = :P_BILL_ID " 
						+ " and ft.parent_id = 'CMPAYREB' " 
						+ " group by acct_id" 
						+ " )reb "
						+ "where arr.acct_id = reb.acct_id(+)";

		preStmnt = createPreparedStatement(curMonthArQuery.toString());
		preStmnt.bindId("P_ACCT_ID", acctId);
		preStmnt.bindId("P_BILL_ID", billId);
		logger.info("preStmnt query ++++ " + preStmnt);
		if (notNull(preStmnt.firstRow())) {
			SQLResultRow sqlRow = (SQLResultRow) preStmnt.firstRow();
			currentMonthArrear = (sqlRow.getBigDecimal("NEW_ARR")).toString();
			logger.info("************* currentMonthArrear is ******************" + currentMonthArrear);
		} else {
			// When no charge predates the bill date, the arrear falls back to the frozen charges
			// of those agreement types posted on this bill itself, with no rebate taken off.
			preStmnt1 = createPreparedStatement(curMonthArQueryNew.toString());
			preStmnt1.bindId("P_ACCT_ID", acctId);
			preStmnt1.bindId("P_BILL_ID", billId);
			if (notNull(preStmnt1.firstRow())) {
				SQLResultRow sqlRow1 = (SQLResultRow) preStmnt1.firstRow();
				currentMonthArrear = (sqlRow1.getBigDecimal("CURAMT")).toString();
				logger.info("************* currentMonthArrear new is ******************" + currentMonthArrear);
			}
		}
		logger.info("************* Exiting getCurrentMonthArrear function****************** ");
		// Empty string when neither query returns a row, so callers must handle "" as well as a
		// numeric string.
		return currentMonthArrear;
	}

	/*
	 * Returns the current amount of the first bill service agreement
	 * whose agreement is of an inoperative (DIS) type.
	 */
	private String getInoperatioveSAAmount(Bill_Id billId) {
		logger.info("************* Inside getInoperatioveSAAmount function****************** ");
		String inoperativeSAAmt = "";
		PreparedStatement preStmnt = null;
		String inoperationAmtQuery = " select bill_sa.sa_id,bill_sa.bill_id,bill_sa.cur_amt " + " from ci_bill_sa bill_sa "
				+ " where bill_id =:P_BILL_ID " + " and not exists (select 1 " + " from ci_sa sa " + " where bill_sa.sa_id = sa.sa_id "
				+ " and sa_Type_Cd not like '%DIS%') ";
		preStmnt = createPreparedStatement(inoperationAmtQuery.toString());
		preStmnt.bindId("P_BILL_ID", billId);

		if (notNull(preStmnt.firstRow())) {
			SQLResultRow sqlRow = (SQLResultRow) preStmnt.firstRow();
			inoperativeSAAmt = (sqlRow.getBigDecimal("CUR_AMT")).toString();
			logger.info("************* inoperativeSAAmt is ******************" + inoperativeSAAmt);
		}

		logger.info("************* Exiting getInoperatioveSAAmount function****************** ");
		return inoperativeSAAmt;
	}
	/**
	 * Copies known bill characteristics into the output: LATITUDE to CHAR_FLD8, LONGITUD to
	 * CHAR_FLD9, CM_ADADJ to ED_ARREAR, CM_ADVPA to FC_ARREAR; other types are ignored.
	 */
	public void getBillCharTypeValue(Bill billEntity, DataElement root) {

		logger.info("############## Inside getBillCharTpeValue Method #############");
		Set<BillCharacteristic> billCharSet = billEntity.getCharacteristics().asSet();
		Iterator<BillCharacteristic> billChars = billCharSet.iterator();
		String billCharTypeCd = null;
		String billTypeValueLatitude = "";
		String billTypeValueLongitude = "";

		// If a type occurs more than once, the value met last in set order wins.
		while (billChars.hasNext()) {

			BillCharacteristic billChar = billChars.next();
			billCharTypeCd = (billChar.getId().getCharacteristicType().getId().getIdValue()).trim();
			logger.info("############# BIll Type is: " + billCharTypeCd + " ################");

			if (billCharTypeCd.equalsIgnoreCase("LATITUDE")) {
				billTypeValueLatitude = (billChar.getAdhocCharacteristicValue()).trim();
				logger.info("billTypeValueLatitude******" + billTypeValueLatitude);
				root.put(STRUCTURE.CHAR_FLD8, billTypeValueLatitude);
			}

			if (billCharTypeCd.equalsIgnoreCase("LONGITUD")) {
				billTypeValueLongitude = (billChar.getAdhocCharacteristicValue()).trim();
				logger.info("billTypeValueLongitude******" + billTypeValueLongitude);
				root.put(STRUCTURE.CHAR_FLD9, billTypeValueLongitude);
			}

			if (billCharTypeCd.equalsIgnoreCase("CM_ADADJ")) {
				billTypeValueLongitude = (billChar.getAdhocCharacteristicValue()).trim();
				logger.info("intrest on advance pay on bill******" + billTypeValueLongitude);
				// The adhoc value must be numeric text here, as the BigDecimal constructor throws
				// on anything else, blank included.
				root.put(STRUCTURE.ED_ARREAR, new BigDecimal(billTypeValueLongitude));
			}
			if (billCharTypeCd.equalsIgnoreCase("CM_ADVPA")) {
				billTypeValueLongitude = (billChar.getAdhocCharacteristicValue()).trim();
				logger.info("toal advance pay on bill******" + billTypeValueLongitude);
				root.put(STRUCTURE.FC_ARREAR, new BigDecimal(billTypeValueLongitude));
			}
		}
	}
	
	/**
	 * Writes the amount before and after the rebate as strings, rebate applied on top of the
	 * subsidy.
	 */
	public void setNewTarifBillAmountFileds(Money totalBilledAmt, Money tarrifSubsidy, Money TWDRebateAmount, DataElement root) {
		logger.info("total bill amount" + totalBilledAmt);
		logger.info("tarrif subsidy" + tarrifSubsidy);
		logger.info("TWD Rebate Amount" + TWDRebateAmount);
		
		// Both figures are plain sums, so the signs of the inputs decide the result: total 1000,
		// subsidy 200 and rebate -50 give 1200 in CHAR_FLD5 and 1150 in CHAR_FLD6.
		Money netCurrentBill = totalBilledAmt.add(tarrifSubsidy);
		logger.info("net Current Bill" + netCurrentBill);
		Money subsidizedBill = netCurrentBill.add(TWDRebateAmount);
		logger.info("subsidized Bill" + subsidizedBill);
		root.put(STRUCTURE.CHAR_FLD5, netCurrentBill.getAmount().toString());
		root.put(STRUCTURE.CHAR_FLD6, subsidizedBill.getAmount().toString());		
	}
	
	
	/**
	 * Sums this bill's adjustment charges ('AD') on agreements whose type contains LPS; Money.ZERO
	 * when there are none.
	 */
	public Money newLpscCalculculate(Bill_Id billIdVal) {
		Money lpcsAmt =  Money.ZERO;
		String qury =" select  acct_id, sum(Cur_Amt) LPSC_AMT " + 
					 " from ci_Ft ft, ci_sa sa " + 
					 " where ft.sa_id = sa.sa_id " + 
					 " and ft.bill_id = :P_BILL_ID " + 
					 " and sa_type_cd like '%LPS%' " + 
					 " and ft.ft_type_flg = 'AD' " + 
					 " group by acct_id ";
		PreparedStatement preStmnt = createPreparedStatement(qury.toString());
		preStmnt.bindId("P_BILL_ID", billIdVal);
		if (notNull(preStmnt.firstRow())) {
			SQLResultRow sqlRow = (SQLResultRow) preStmnt.firstRow();
			BigDecimal lpcsAmtBd = sqlRow.getBigDecimal("LPSC_AMT");
			logger.info("************* lpsc amount ******************" + lpcsAmtBd);	
			lpcsAmt = new Money(lpcsAmtBd);
		}
		logger.info("************* Exiting newLpscCalculculate function****************** " + lpcsAmt);
				return lpcsAmt;		
	}
	
	/**
	 * Sums this bill's agreement amounts whose type contains DIS or SUB, and returns them as text;
	 * empty string when no such agreement is on the bill.
	 */
	public String newInopAndSubsidyAmounr(Bill_Id billIdVal) {
		String inopAmt = "";
		
		String qury = " select bill_id, sum(bill_sa.cur_amt) FINALAMT " + 
					  " from ci_bill_sa bill_sa " + 
					  " where bill_id =:P_BILL_ID " + 
					  " and exists (select 1 from ci_sa sa " + 
					  " where bill_sa.sa_id = sa.sa_id " + 
					  " and (sa_Type_Cd like '%DIS%' "	+
					  " OR sa_Type_Cd like '%SUB%' )) " + 
					  " group by bill_id ";
		PreparedStatement preStmnt = createPreparedStatement(qury.toString());
		logger.info("newInopAndSubsidyAmounr>>>>>" + preStmnt);
		preStmnt.bindId("P_BILL_ID", billIdVal);
		if (notNull(preStmnt.firstRow())) {
			SQLResultRow sqlRow = (SQLResultRow) preStmnt.firstRow();
			 
			 inopAmt = (sqlRow.getBigDecimal("FINALAMT")).toString();
			 logger.info("************* final amount to be deducted******************" + inopAmt);	
			
		}
		logger.info("************* Exiting  function****************** " + inopAmt);
		return inopAmt;
	}
	
	/*
	 * to fetch connection type, contact details of user and service point status
	 */
	public void addExtraInfo(String accountIdVal,String servicePointVal,String personIdVal,DataElement deRoot)
	{
		logger.info("<<<<<<<<<<Start of the addExtraInfo>>>>>>>>>>>>>> ");
		logger.info("<<<<<<<<<fetched account id>>>>>>>>>>>>>> " + accountIdVal);
		logger.info("<<<<<<<<<<fetched service point >>>>>>>>>>>>>> " + servicePointVal);
		logger.info("<<<<<<<<<<fetched person id>>>>>>>>>>>>>> "+ personIdVal);
				
		//to fetch a type of connection char
		 String tycon = ccbUtils.retrieveAccountCharacteristicValues(new Account_Id(accountIdVal).getEntity(), new CharacteristicType_Id("TYPCON").getEntity());
		 logger.info("type of connection is>>>>>>>>>> "+tycon);
		 // The connection type and email are written only when present, so those fields may be
		 // absent from the output.
		 if(!StringUtilities.isEmptyOrNull(tycon)) {
			 deRoot.put(STRUCTURE.UDDD_FLD_1, tycon);
		 }
		 
		String email = new Person_Id(personIdVal).getEntity().getEmailAddress();
		logger.info("<<<<<<<<<<<<email id >>>>>>>>>>"+email);
		if(!StringUtilities.isEmptyOrNull(email)) {
			 deRoot.put(STRUCTURE.UDDD_FLD_2, email);
		}
		
		PersonPhones personPhones = new Person_Id(personIdVal).getEntity().getPhones();
		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");
		// Highest sequence first, so the most recently added mobile number is used; UDDD_FLD_3
		// stays unset when the person has no MOB phone.
		ListFilter<PersonPhone> personPhone = personPhones.createFilter("where this.phoneType=:phoneTypes order by this.id.sequence desc");
		personPhone.bindEntity("phoneTypes", phoneType_Id.getEntity());
		PersonPhone phone =(PersonPhone) personPhone.firstRow();
		if(notNull((PersonPhone) personPhone.firstRow()))
		{
			String usrPhNr = phone.getPhone().trim();
			logger.info("<<<<<<<<<phone number is >>>>>>>" + usrPhNr);
			deRoot.put(STRUCTURE.UDDD_FLD_3, usrPhNr);
		}
		/*
		 * to fetch the service point details
		 */
		
		String spsrc =new ServicePoint_Id(servicePointVal).getEntity().getServicePointSourceStatus().getLookupValue().getValueName();
		String spSt =new ServicePoint_Id(servicePointVal).getEntity().getServicePointStatus().getLookupValue().getValueName();
		logger.info("spsrc>>>>>>>"+spsrc+"spSt>>>>>>>"+spSt);
		
		// Service point source status and status are always written, as lookup value names.
		deRoot.put(STRUCTURE.UDDD_FLD_5, spsrc);
		deRoot.put(STRUCTURE.UDDD_FLD_6, spSt);
		
	}

	/*
	 * to check bill in last 1 year
	 */
	public void checkCurrentYearBill(String account,DataElement deroot1) {
	
		ServiceAgreement said = ccbUtils.getUtilitySA(new Account_Id(account));
		logger.info("<<<<<<<<utility sa >>>>>>>>>" +said);
		
		Calendar c= Calendar.getInstance();
		c.add(Calendar.YEAR, -1);
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String stDate=df.format(c.getTime());
        Date fromDate = null;
        Date toDate = getSystemDateTime().getDate();

        // The date one year back is formatted and parsed again to turn the Calendar value into the
        // framework Date type with no time part.
        try {
			fromDate = new DateFormat("dd-MM-yyyy").parseDate(stDate);
		} catch (DateFormatParseException e) {

			e.printStackTrace();
		}
        logger.info("from date>>>>>"+fromDate+"todate>>>>>>"+toDate);
		
		// Only completed bills ('C') with a blank off-cycle generator count, and only segments of
		// the account's utility agreement whose end date lies in the last year up to today.
		Query<QueryResultRow> caseQuery = createQuery(" from BillSegment bseg , Bill bill "
				+ "where bseg.billId=bill.id  "
				+ "and bseg.endDate >=:startDate "
				+ "and bseg.endDate <= :endDateVal "
				+ "and bill.offCycleBillGeneratorId=' ' "
				+ "and bill.billStatus='C' " 
				+ " and bseg.serviceAgreement =:saidVal ");
		caseQuery.bindDate("startDate", fromDate);
		caseQuery.bindDate("endDateVal", toDate);
		caseQuery.bindEntity("saidVal", said);
		caseQuery.addResult("endDate", "bseg.endDate");
		caseQuery.addResult("billSeg", "bseg");
		caseQuery.orderBy("endDate", -1);	
		

		List<QueryResultRow> bsegIdResultRows = caseQuery.list();
		logger.info("total number of Energy bill fetched in last 12 month"+bsegIdResultRows.size());
		// The flag is stored as the text "true" or "false", not as a boolean.
		if(bsegIdResultRows.size() == 0)
		{
			deroot1.put(STRUCTURE.UDDD_FLD_4, "false");
		}
		else
		{
			deroot1.put(STRUCTURE.UDDD_FLD_4, "true");
		}										
	}

}
