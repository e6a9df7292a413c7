/*
 * Decides whether a bill-related action may go ahead for an account, and writes "true" or "false"
 * into the FLAG output field. read takes the account and start bill from the input header, keeps
 * the bill's creation day, and asks getEligibleSA for the newest master agreement with service
 * type E. If that agreement has any rate-schedule history ending in T, the account's single
 * CM-EX-TC characteristic is parsed as an expiry date and checked against the bill day and today.
 * Otherwise the account passes. Rejections are reported through addError with a custom message.
 */
package com.norritec.cm.domain.br.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CmValidateTempConnAcct extends CmValidateTempConnAcct_Gen{
	private static final Logger logger = LoggerFactory.getLogger(CmValidateTempConnAcct.class);
	/**
	 * Creation day of the start bill, set at the start of each read call and used in the expiry
	 * comparison.
	 */
	Date credttm=null;
	/**
	 * Holds the result string that read writes into FLAG.
	 */
	String flag= null;
	DataElement root = new DataElement();
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		logger.info("CmValidateTempConnAcct:read...");
		Account_Id acctid = new Account_Id(getInputHeader().get(CmValidateTempConnAcct_Gen.STRUCTURE.HEADER.ACCT_ID));
		Bill_Id billid = new Bill_Id(getInputHeader().get(CmValidateTempConnAcct_Gen.STRUCTURE.HEADER.START_BILL_ID)); 
		// The creation timestamp is reduced to its date part and parsed back with the yyyy-MM-dd
		// pattern. This keeps the time of day out of the comparisons with the expiry date and
		// today.
		String credt=billid.getEntity().getCreationDateTime().getDate().toString();
		credttm=convertStringToDate(credt,"yyyy-MM-dd");	
		logger.info("credttm= "+credttm);
		ServiceAgreement_Id masterSaId = getEligibleSA(acctid);
		Query<String> adhocvalue = null;
		// A null here means getEligibleSA found no qualifying agreement, which leads to "false" at
		// the outer else.
		if (!isNull(masterSaId))
		{
			Boolean tempacct = isTempAcct(masterSaId);
			if (tempacct)
			{
				Query<String> getadhocvalue = getAdhocValue(acctid);
				adhocvalue = getadhocvalue;
				// Exactly one CM-EX-TC row is required. Both zero rows and several rows are
				// rejected.
				if(adhocvalue.listSize() < 1)
				{
					logger.info("There should be CM-EX-TC chartype present on this Temp acct");
					addError(MessageRepository.customMessage("Error: There should be CM-EX-TC chartype present on this Temp acct", "", "", "", ""));
					flag="false";
				}
				else if(adhocvalue.listSize() > 1)
				{
					logger.info("Error: More than one expiry date exists on Account, contact system administrator");
					addError(MessageRepository.customMessage("Error: More than one expiry date exists on Account, contact system administrator", "", "", "", ""));
					flag="false";
				}
				else
				{
					String charvalue = adhocvalue.firstRow();
						
					// The characteristic value is expected as dd/MM/yyyy. convertStringToDate
					// returns null when parsing fails, and the null check below handles that case.
					Date adhoccharvalue = convertStringToDate(charvalue, "dd/MM/yyyy");
					logger.info("adhoccharvalue= "+adhoccharvalue);
					// Today is put through the same string round trip as the bill date, so all
					// three values are midnight dates.
					String sysdt1=getSystemDateTime().getDate().toString().trim();	
					Date sysDt=convertStringToDate(sysdt1, "yyyy-MM-dd");
					if(isNull(adhoccharvalue))
					{
						logger.info("Error: CM-EX-TC value on Account is not in dd/MM/yyyy form");
						addError(MessageRepository.customMessage("Error: CM-EX-TC value on Account is not in dd/MM/yyyy form", "", "", "", ""));
					}
					else if((credttm.compareTo(adhoccharvalue) >0 && adhoccharvalue.compareTo(sysDt) < 0) || (credttm.compareTo(adhoccharvalue) <=0 && adhoccharvalue.compareTo(sysDt) >=0))
					{
						// Reached when the bill was created after expiry and expiry is before
						// today, or the bill was created on or before expiry and expiry is today
						// or later. For example, with expiry on day 10, a bill on day 15 and today
						// on day 20, the first half holds. With a bill on day 5 and today on day
						// 20, neither half holds, so the else branch rejects it.
						flag= "true";
						logger.info("Going through valid dttm condtion");
					}
					else
					{
						logger.info("BR3/BR4 is not allowed, selected bill(s) are generated on normal tariff and temporary connection date has expired now, only bills(s) generated after expiry date are allowed");
						addError(MessageRepository.customMessage("BR3/BR4 is not allowed, selected bill(s) are generated on normal tariff  and temporary connection date has expired now, only bills(s) generated after expiry date are allowed", "", "", "", ""));
						flag = "false";
					}
				}
			}
			else
			{
				logger.info("Not a temporary acct");
				flag = "true";
			}
		}
		else
		{
			logger.info("NO mastersa present ");
			flag="false";
		}
		root.put(CmValidateTempConnAcct_Gen.STRUCTURE.FLAG, flag);
		return root;
	}

	/**
	 * Builds a query on the account's CM-EX-TC characteristics that returns each ad hoc value. The
	 * query is left null when acctid is null.
	 */
	public Query<String> getAdhocValue(Account_Id acctid)
	{
		Query<String> getAdhoc = null;
		StringBuffer query = new StringBuffer();
		if(!isNull(acctid))
		{
			query.append(" from AccountCharacteristic ac where ac.id.characteristicType='CM-EX-TC' " +
			             "and ac.id.account = :acctId");
		    getAdhoc = createQuery(query.toString());
		    getAdhoc.bindId("acctId", acctid);
		    getAdhoc.addResult("ADHOC_CHAR_VAL", "ac.adhocCharacteristicValue");
		}
		logger.info("getAdhocValue size= "+getAdhoc.listSize());
		return getAdhoc;	
	}

	/**
	 * Returns TRUE when any rate-schedule history row of the agreement has a rate schedule ending
	 * in T. A null id gives FALSE.
	 */
	public Boolean isTempAcct (ServiceAgreement_Id saId)
	{
		if(!isNull(saId))
		{

			Query<ServiceAgreement_Id> getTempAcct =null;
			getTempAcct = createQuery(" from ServiceAgreementRateScheduleHistory sars " +
					"where sars.id.serviceAgreement = '"+saId.getIdValue().trim()+"' "  +  
					" and sars.rateSchedule like '%T'");
			getTempAcct.addResult("RS_CD", "sars.rateSchedule");	
			if(getTempAcct.listSize()>0)
			{
				return Boolean.TRUE;
			}

		}
		return Boolean.FALSE;

	}
	

	/**
	 * Lists the account's agreements in active, pending stop, stopped or pending start status,
	 * newest start date first. It returns the first one whose type has service type E and passes
	 * isMasterServiceAgreement, or null if none does.
	 */
	public ServiceAgreement_Id getEligibleSA(Account_Id acctId)
	{
		StringBuffer qryBuff =new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3,:statusFlg4)");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", (StringId)acctId);
		qry.bindLookup("statusFlg4", ServiceAgreementStatusLookup.constants.PENDING_START);
		qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");			
		// newest start date first
		qry.orderBy("startDttm",-1);
		List<QueryResultRow>  saList = qry.list();
		ServiceAgreement_Id saId=null;
		ServiceAgreement_Id eligibleSaId=null;
		QueryResultRow qRow=null;
		if(saList.size()>0){
			Iterator<QueryResultRow>  saIterater =saList.iterator();
			while(saIterater.hasNext()){
				qRow = saIterater.next();
				saId=(ServiceAgreement_Id)qRow.get("saId");
				// The break makes the newest matching agreement win, even when older ones also
				// match.
				if(("E").equals(saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim())&&isMasterServiceAgreement(saId)){
					eligibleSaId=saId;
					break;
				}
			}
			if (isNull(eligibleSaId))
			{
				logger.info("Eligible SA id not Found for Accont Id= "+acctId.getIdValue());
				return eligibleSaId;			
			}
			else
			{	
			logger.info("Eligible SA id ="+eligibleSaId.getIdValue()+" for Accont Id= "+acctId.getIdValue());
			return eligibleSaId;
			}
		}
		else
		{
		return eligibleSaId;
		}

	}

	/**
	 * Returns true at the first characteristic of the agreement's type that has type MASTERSA and
	 * value Y, ignoring surrounding spaces in the value.
	 */
	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId){

		ServiceAgreementTypeCharacteristic saTypeCharistic = null;
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		while(saTypeCharIterator.hasNext()){
			saTypeCharistic = saTypeCharIterator.next();
			if((("MASTERSA").equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue())) && ("Y").equals(saTypeCharistic.getCharacteristicValue().trim())){
				return true;
			}
		}
		return false;
	}
	/**
	 * Creates a new SimpleDateFormat on each call and parses with its default lenient setting, so
	 * out-of-range day or month fields roll over instead of failing. On a ParseException it prints
	 * the message and returns null.
	 */
	private java.util.Date convertStringToDate(String Date,String dateFormat){
		java.util.Date outputDateInDateObject=null;
		SimpleDateFormat format = new SimpleDateFormat(dateFormat);
		try {
			outputDateInDateObject = format.parse(Date);        	
		}
		catch(ParseException e)
		{
			System.out.println("Parsing Exception ::" + e.getMessage() );
		}

		return outputDateInDateObject;
	}

}
