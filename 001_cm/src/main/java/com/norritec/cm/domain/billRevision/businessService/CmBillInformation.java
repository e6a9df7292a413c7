/*
 * Answers an inquiry for an account by gathering details of its most recently completed bill into
 * one response element. read checks that the account exists and takes the newest bill from
 * getBill. It then fills in the bill and due dates, a rebate characteristic, total current charges
 * from a business service, the account balance, the service point connection status of the utility
 * service agreement, a month/year label and a date seven days after the due date. When the account
 * or a qualifying bill is missing, it returns only a failure flag with a description.
 */
package com.norritec.cm.domain.billRevision.businessService;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.cm.api.lookup.ServiceStatusFlagLookup;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmBillInformation extends CmBillInformation_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmBillInformation.class);
	String rebateamnt;
	/**
	 * read fills and returns this one element held by the instance rather than building a new one
	 * per call.
	 */
	DataElement root = new DataElement();
	PreparedStatement prepare = null;
	PreparedStatement prepare1 = null;
	PreparedStatement prepare2 = null;
	/**
	 * Set by read from the first getBill row; the rebate lookup and the month/year label both read
	 * it afterwards.
	 */
	Bill latestBill;
	boolean STATUS_FLG = false;
	CCBUtils ccb=new CCBUtils();

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("****inside program*******");
		// fetching the account id
		String account = header.get(STRUCTURE.HEADER.ACCT_ID);
		logger.info("*********AccountId*******" + account);

		// creating account id
		Account_Id acctId = new Account_Id(account);
		// Checking that the account exists
		if (notNull(acctId.getEntity())) {
		// Everything up to the first successful return runs only when the account id resolves to
		// an entity; otherwise the else branch reports Invalid Account ID.
		String latestbillId="";
		// fetching the bill id
		List<SQLResultRow> getBills = getBill(acctId.getEntity());
		Iterator<SQLResultRow> sqlResultIterate = getBills.iterator();
		// getBill orders rows by completion time, newest first, so only the first row is used and
		// the rest are ignored.
		if (sqlResultIterate.hasNext()) {
			SQLResultRow node = sqlResultIterate.next();
			latestbillId = node.getString("BILL_ID");
			latestBill = new Bill_Id(latestbillId).getEntity();
		} else {
			// With no qualifying bill the response carries only the failure flag and description,
			// with no dates or amounts.
			root.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
			root.put(STRUCTURE.DESCR, "No completed bill found for the account");
			return root;
		}
		logger.info("######fetched bill id is ######" + latestbillId);

		// creating a prepared statement to fetch bill due date and bill date
		// from CI_BILL
		prepare = createPreparedStatement("select Bill_DT,Due_DT from ci_bill where acct_id=:acctId and bill_id=:billId");
		prepare.bindId("acctId", (StringId) acctId);
		prepare.bindString("billId", latestbillId, "bill_id");
		// The bill id came from getBill for this same account, so a row is expected; its BILL_DT
		// and DUE_DT columns are read directly.
		SQLResultRow sqlRow1 = prepare.firstRow();

		Date billdt = sqlRow1.getDate("BILL_DT");
		// getting bill date of the bill
		logger.info("*****bill_DT****" + billdt);

		Date duedt = sqlRow1.getDate("DUE_DT");
		// getting due date of the bill
		logger.info("*****Due-DT****" + duedt);
		// pushing data to node BILLDUE_DT
		root.put(STRUCTURE.BILLDUE_DT, duedt);

		// pushing data to node BILL_DT
		root.put(STRUCTURE.BILL_DT, billdt);

		// Rebate amount

		CharacteristicType_Id rebatevalue = new CharacteristicType_Id("PAYREB");
		CharacteristicType rebatval = rebatevalue.getEntity();
		logger.info("******rebate payreb********" + rebatval);
		// Stays "0" when the bill has no PAYREB characteristic or its value is empty or blank; the
		// lookup runs a second time to fetch the value once it is known to be non-blank.
		String rebate = "0";
		if (StringUtilities.notEmptyOrBlank(retrieveBillCharacteristicValues(latestBill, rebatval))) {
			rebate = retrieveBillCharacteristicValues(latestBill, rebatval);
			logger.info("****rebate amount found*****" + rebate);
		}
		logger.info("****final Rebate amount is ****" + rebate);
		// pushing rebate amount to node CHAR_FLD1
		root.put(STRUCTURE.CHAR_FLD1, rebate);

		// total charges fetched using a business service with the bill id
		// as input
		BusinessServiceInstance bsInstance = BusinessServiceInstance.create("CMGetCurrBillAmt");
		// The business service takes the bill id as input, and its totalCurrCharges output goes
		// unchanged into CHAR_FLD2.
		bsInstance.getFieldAndMD("billId").setXMLValue(latestbillId);
		bsInstance = BusinessServiceDispatcher.execute(bsInstance);
		String ttlPayment = bsInstance.getFieldAndMDForPath("totalCurrCharges").getXMLValue();
		logger.info("*****Total Charges******" + ttlPayment);
		root.put(STRUCTURE.CHAR_FLD2, ttlPayment);

		// outstanding amount.
		CMAccountDue_Impl accdue=new CMAccountDue_Impl();
		logger.info("*******outstanding amount*****" + accdue);
		// Concatenating with an empty string turns the balance returned for the account into text
		// for CHAR_FLD3.
		root.put(STRUCTURE.CHAR_FLD3, ""+accdue.getAccCurrBalance(acctId));
		CCBUtils ccbutils=new CCBUtils();
		ServiceAgreement service=ccbutils.getUtilitySA(acctId);
		
		ServiceAgreementServicePoints servicepoint=service.getServicePoints();
	
		Iterator<ServiceAgreementServicePoint> spitr=servicepoint.iterator();
		
		// Each service point overwrites BILL_STATUS, so with several points the last one iterated
		// supplies the connection status.
		while(spitr.hasNext()){
			ServiceAgreementServicePoint serPoint=spitr.next();
			String connectionstatus=serPoint.getServicePoint().getServicePointStatus().getLookupValue().getValueName();
			logger.info("*******connection status******"+connectionstatus);
			//connection status pushed in BILL_STATUS
			root.put(STRUCTURE.BILL_STATUS, connectionstatus);
			
			
		}
		// getting bill date
		String billmonth=String.valueOf(latestBill.getBillDate().getMonthValue());//monthvalue of the bill
		String billyear=Integer.toString(latestBill.getBillDate().getYear());//year value of the bill
		String date=billmonth.concat("/").concat(billyear);//merging month and year with "/"
		logger.info("******Bill Month and Year****"+date);
		//billmonth/billyear pushed in CHAR_FLD5
		root.put(STRUCTURE.CHAR_FLD5, date);
		// The stop date is the due date plus seven days.
		Date disDate=duedt.addDays(7);
		logger.info("******Disconnection Date******"+disDate);
		root.put(STRUCTURE.STOP_DT, disDate);
		return root;
		}
		else{
			//invalid error returns
			root.put(STRUCTURE.CM_SER_STAT_FLG,ServiceStatusFlagLookup.constants.FAILURE );
			root.put(STRUCTURE.DESCR, "Invalid Account ID");
			return root;
		}
	}

	// fetch characteristic values
	private String retrieveBillCharacteristicValues(Bill bill, CharacteristicType characteristicType) {
		// Finds the bill characteristic whose trimmed type id equals the given type's id, and
		// returns its ad hoc, predefined or foreign-key value according to how that type is
		// defined; returns an empty string when no characteristic matches.
		String charType = null;
		String billCharVal = "";
		
		//fetching characteristics into set.
		Set<BillCharacteristic> billCharSet = bill.getCharacteristics().asSet();
		

		for (BillCharacteristic billChar : billCharSet) {
			//fetching type value of the character
			charType = billChar.getId().getCharacteristicType().getId().getIdValue().trim();
			//compare the character
			if (charType.equals(characteristicType.getId().getIdValue().trim())) {
				//if adhoc value obtained
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					billCharVal = billChar.getAdhocCharacteristicValue();
				}
				//if predefined value present 
				else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					billCharVal = billChar.getCharacteristicValue();
				}
				//if foreign key value present
				else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					billCharVal = billChar.getCharacteristicValueForeignKey1();
				}
				// The break stops at the first characteristic of the type; if the type is none of
				// the three kinds, the result stays an empty string.
				break;
			}
		}
		return billCharVal;
	}

	/**
	 * Returns rows for the account's bills that have a segment with status flag '50' and a bill
	 * characteristic whose value is not PROV, newest completion first; distinct applies to the
	 * whole row, so one bill can appear once per segment.
	 */
	private List<SQLResultRow> getBill(Account acct) {
	
		List<SQLResultRow> sqlResultRow = null;

		String query = " select distinct(a.bill_id),a.complete_dttm MAX_COMPLETE_DTTM,b.Closing_Bseg_Sw,b.bseg_id from ci_bill a,ci_bseg b,ci_bill_char c  where a.bill_id=b.bill_id and a.bill_id=c.bill_id and a.acct_id = :acctId and b.bseg_stat_flg = '50' and c.char_val <> 'PROV' order by complete_dttm DESC";
		//Prepare SQL statement to get the record
				prepare2 = createPreparedStatement(query);
				//bind the acct id
				prepare2.bindString("acctId", acct.getId().getIdValue(),"acct_id");
				//execute and get the result
				sqlResultRow = prepare2.list();
				
		return sqlResultRow;
		
	}
}
