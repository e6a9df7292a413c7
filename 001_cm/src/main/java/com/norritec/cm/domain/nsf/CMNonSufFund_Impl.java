/*
 * Charges an NSF fee when a payment tender bounces, working from the account and tender passed in
 * through the setters. invoke checks that the tender type is CHEK, then creates an NSF adjustment
 * and opens a customer contact. It then updates the account's dishonor characteristics. The
 * adjustment step looks up a service agreement through three SQL passes and reads the fee from a
 * tender characteristic. It also takes the adjustment type from the SA type's NSF column. The
 * account's dishonor count is incremented on each run, and reaching exactly 2 adds a temporary
 * bill message.
 */
package com.norritec.cm.domain.nsf;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillMessageTypeLookup;
import com.norritec.ccb.api.lookup.CustomerContactStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billMessage.entity.BillMessageType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.levyNsf.CustomerClassLevyNsfChargeAlgorithmSpot;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountMessage_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountMessage_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristics;
import com.norritec.cm.domain.MessageRepository;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CMNonSufFund_Impl extends  CMNonSufFund_Gen   implements CustomerClassLevyNsfChargeAlgorithmSpot  {

	
	String payid;
	/**
	 * Set only by setPaymentTender; invoke and getNsfCharge dereference it directly, so it must be
	 * set beforehand.
	 */
	PaymentTender pt ;
	boolean check ;
	String sagr ;
	String sagrtype;
	AdjustmentType_Id adtid ;
	/**
	 * Set only by setAccount; every SQL lookup and characteristic update reads its id, so it must
	 * be set before invoke.
	 */
	private Account acc ; 
	/**
	 * Overwritten for each row that getSaId scans, so after a lookup these hold the values from
	 * the last row examined in the last pass that ran.
	 */
	String SA_TYPE_CD = null;
	String CIS_DIVISION = null;
	CustomerContactType customerContactType;
	CustomerContactClass customerContactClass;
	
	@Override
	public Adjustment getAdjustment() {
		// Always returns null; the adjustment created by createNsfAdjustment is not kept on this
		// object.
		return null;
	}
	
	@Override
	public void setAccount(Account account) {
		 acc =account;
	}

	
	@Override
	public void setPaymentTender(PaymentTender paymentTender) {
		pt=paymentTender;
		
	}

	
	@Override
	public void invoke() {
		System.out.println("invoke() starts");
		// The comparison trims the tender type code and ignores case, so a stored value such as
		// "chek " passes the check.
		String tenderType =  pt.getTenderType().getId().getIdValue().trim();
		if (!tenderType.equalsIgnoreCase("CHEK")) {
			
			addError(MessageRepository.nsfNotAllowed());
		}
		
		// The steps run in a fixed order: adjustment first, then customer contact, then
		// characteristic and bill message updates.
		createNsfAdjustment();
		createCustomerContact();
		updateAccountCharacteristicsAndBillMsg();
		
	}
	
	@Override
	public void createNsfAdjustment() {
		System.out.println("createNsfAdjustment() starts;;;;;;;;;;");
		Document request = DocumentHelper.createDocument();
		// The root element name selects the business service to run, and its three children carry
		// the SA, the adjustment type and the amount.
		Element root = request.addElement("C1-CreateAdjustmentWithAppr");
	    root.addElement("saId").addText(getSaId());
	    // getAdjustmentType calls getSaId again inside its subquery, so the SA lookup queries run
	    // twice for each adjustment.
	    root.addElement("adjustmentType").addText(getAdjustmentType());
	    root.addElement("adjustmentAmount").addText(getNsfCharge());
	    Document result = BusinessServiceDispatcher.execute(request);
	    root = result.getRootElement();
	    System.out.println("nsf adjustment created:)");
	   
		
	}

	@Override
	public void createCustomerContact() {
		System.out.println("createCustomerContact() starts;;;;;;;;;;");
		Person_Id perId =null;
		Person_Id mainPerId = null;
		AccountPersons accPers = acc.getPersons();
		// perId ends up holding the last person iterated, and mainPerId the last one flagged as
		// main customer; with no persons, both stay null.
		for(AccountPerson accPer : accPers){
		
			perId =accPer.fetchIdPerson().getId();
			if(accPer.getIsMainCustomer().isTrue())
				mainPerId = accPer.fetchIdPerson().getId();
		}
		// prefer the main customer when the account has one
		if(mainPerId != null)
		{
			perId=mainPerId;
			
		}
			
		CustomerContact_DTO ccDto = new CustomerContact_DTO();
		// The contact type id combines the ccClass parameter (position 5) with the ccType
		// parameter (position 6).
		ccDto.setCustomerContactTypeId(new CustomerContactType_Id(new CustomerContactClass_Id(getCcClass()), getCcType()));
		ccDto.setContactDateTime(getSystemDateTime());
		ccDto.setCustomerContactStatus(CustomerContactStatusLookup.constants.OPEN);
		ccDto.setPersonId(perId);
		ccDto.newEntity();
		saveChanges();
	}

	@Override
	public String getSaId() {
	   System.out.println("getSaId() starts.......");
		String SA_ID = null;
		// The status parameter is concatenated verbatim, so a value like '20','50' yields
		// SA_STATUS_FLG IN ( '20','50' ).
		PreparedStatement PreStmnt = createPreparedStatement("Select SA_ID , SA_TYPE_CD , CIS_DIVISION FROM CI_SA WHERE  ACCT_ID = '" + acc.getId().getIdValue() + "'" 
				+ " and SA_STATUS_FLG IN ( " + getUtilitySAStatusFlag() + " )");
		List<SQLResultRow> rows = PreStmnt.list();
		
		System.out.println("rows Size:"+rows.size());
		
		// With no matching SAs, all passes are skipped and the method returns null at the end.
		if(rows.size()>0)
		{

			// The loop does not break on a match, so if two SAs A and B both match, SA_ID ends as
			// B.
			for(SQLResultRow row : rows )
			{
				SA_TYPE_CD =row.getString("SA_TYPE_CD").toString();
				CIS_DIVISION =row.getString("CIS_DIVISION").toString();
				// 1st :SA Type has Utility Service Type flag to identify correct SA under the account
				PreparedStatement svcTypStmnt = createPreparedStatement(" Select SVC_TYPE_CD FROM CI_SA_TYPE " + " WHERE  SA_TYPE_CD = '"  +SA_TYPE_CD  + "'" + " and CIS_DIVISION = '" +CIS_DIVISION +"'"
						+ " and SVC_TYPE_CD= '" + getUtilityServiceType()+"'");
				List<SQLResultRow> svcrows = svcTypStmnt.list();
				if(svcrows!=null && svcrows.size()>0)
				{
					SA_ID = row.getString("SA_ID").toString();
				}

			}//check for Utility Service Type

		//2nd :SA types don't have Utility Service Type flag, check for SA types outside the excluded special roles
			if(SA_ID==null){
			for(SQLResultRow row : rows )
			{
				SA_TYPE_CD =row.getString("SA_TYPE_CD").toString();
				CIS_DIVISION =row.getString("CIS_DIVISION").toString();

				PreparedStatement svcTypStmnt = createPreparedStatement(" Select SVC_TYPE_CD FROM CI_SA_TYPE " + " WHERE  SA_TYPE_CD = '"  +SA_TYPE_CD  + "'" + " and CIS_DIVISION = '" +CIS_DIVISION +"'"
						+ " and SPECIAL_ROLE_FLG NOT IN ('CD','WO','NB','PA')");
				List<SQLResultRow> svcrows = svcTypStmnt.list();
				if(svcrows!=null && svcrows.size()>0)
				{
					SA_ID = row.getString("SA_ID").toString();
				}
			}}
			//3rd :last, fall back to an SA whose SA type has the CD special role
			if(SA_ID==null){
			for(SQLResultRow row : rows )
			{
				SA_TYPE_CD =row.getString("SA_TYPE_CD").toString();
				CIS_DIVISION =row.getString("CIS_DIVISION").toString();


				PreparedStatement svcTypStmnt = createPreparedStatement(" Select SVC_TYPE_CD FROM CI_SA_TYPE " + " WHERE  SA_TYPE_CD = '"  +SA_TYPE_CD  + "'" + " and CIS_DIVISION = '" +CIS_DIVISION +"'"
						+ " and SPECIAL_ROLE_FLG = 'CD' ");
				List<SQLResultRow> svcrows = svcTypStmnt.list();
				if(svcrows!=null && svcrows.size()>0)
				{
					SA_ID = row.getString("SA_ID").toString();
				}
			}}
			return SA_ID;}

		return SA_ID;
	}


	@Override
	public String getNsfCharge() {
		System.out.println("getNsfCharge()");
		// The fee is the adhoc value of the tender characteristic whose type code equals the
		// nsfAmount parameter; if several match, the last one wins.
		String nsfCharge=null;
		PaymentTenderCharacteristics ptChars = pt.getCharacteristics();
		for(PaymentTenderCharacteristic ptChar : ptChars)
		{
			String ptCharVal= ptChar.fetchIdCharacteristicType().getId().getIdValue().trim();
			if(ptCharVal.equalsIgnoreCase(getNsfAmount()))
			{
				nsfCharge = ptChar.getAdhocCharacteristicValue();
			}
		}
		
		// A blank or missing charge adds an error, and the method then still returns that blank or
		// null value.
		if(isBlankOrNull(nsfCharge)){
			addError(MessageRepository.nsfChargesCharReqd());
		}
		return nsfCharge;
	}

	@Override
	public String getAdjustmentType() {
		String adjType= null;
		// The SA type is resolved through a subquery on the SA chosen by getSaId, and its
		// ADJ_TYPE_NSF column gives the adjustment type.
		PreparedStatement PreStmnt = createPreparedStatement("Select ADJ_TYPE_NSF from CI_SA_TYPE where SA_TYPE_CD=(select SA_TYPE_CD from CI_SA where SA_ID= '" + getSaId()+"')");
		List<SQLResultRow> rows = PreStmnt.list();
		System.out.println("rows size of Adj Type"+rows.size());
		// If several rows come back, the last one's value is kept; if none come back, null is
		// returned.
		for(SQLResultRow row : rows)
		{
			adjType= row.getString("ADJ_TYPE_NSF");
		}
		return adjType;
	}

	@Override
	public void updateAccountCharacteristicsAndBillMsg() {
		int dhCount=0;
		int lastDh=0;
		AccountCharacteristics accChars = acc.getCharacteristics();
		for(AccountCharacteristic accChar : accChars)
		{
			AccountCharacteristic_DTO accCharDto = accChar.getDTO();
			// An existing last-dishonor characteristic is overwritten with Y, and lastDh records
			// that it was found.
			if(accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getLastDishonor()))
			{
				accCharDto.setCharacteristicValue("Y");
				accChar.setDTO((DataTransferObject) accCharDto);
				
				lastDh=1;
			}
			if(accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getDishonorCount()))
			{		String charVal = accCharDto.getCharacteristicValue();
					dhCount = Integer.parseInt(charVal.trim());
					dhCount++;
					String incCharVal = Integer.toString(dhCount);
				    accCharDto.setCharacteristicValue(incCharVal);
				    accChar.setDTO((DataTransferObject) accCharDto);
			}

		}
		// Only a new count of exactly 2 adds the bill message, so moving from 2 to 3 adds none.
		if(dhCount==2){
			addNewBillMsg();
		}
		// dhCount stays 0 when no count characteristic was found, so one is created here with the
		// value 1.
		if(dhCount==0){
						      
			// The new characteristic is keyed by characteristic type, account and today's date as
			// its effective date.
			AccountCharacteristic_Id accCharId = new AccountCharacteristic_Id(new CharacteristicType_Id(getDishonorCount()), acc.getId(),getSystemDateTime().getDate());
			AccountCharacteristic_DTO accCharDto = new AccountCharacteristic_DTO();
			accCharDto.setId(accCharId);
			accCharDto.setCharacteristicValue("1");
			accCharDto.newEntity();
			saveChanges();
		}
		// When no last-dishonor characteristic existed, one is created with the value Y, keyed the
		// same way.
		if(lastDh ==0)
		{
			AccountCharacteristic_Id accCharId = new AccountCharacteristic_Id(new CharacteristicType_Id(getLastDishonor()), acc.getId(),getSystemDateTime().getDate());
			AccountCharacteristic_DTO accCharDto = new AccountCharacteristic_DTO();
			accCharDto.setId(accCharId);
			accCharDto.setCharacteristicValue("Y");
			accCharDto.newEntity();
			saveChanges();
		}

	}


	@Override
	public void addNewBillMsg() {
		System.out.println("addNewBillMsg() starts");
		BillMessageType_Id billMsgTypeId = new BillMessageType_Id(getBillMsgType());
		// The message is keyed by the billMsgType parameter (position 7) and the account, and is
		// marked TEMPORARY.
		AccountMessage_Id accMsgId = new AccountMessage_Id(billMsgTypeId, acc.getId());
		AccountMessage_DTO accMsgDto = new AccountMessage_DTO();
		accMsgDto.setBillMessageType(BillMessageTypeLookup.constants.TEMPORARY);
		accMsgDto.setId(accMsgId);
		accMsgDto.newEntity();
		saveChanges();
	}
	

}
