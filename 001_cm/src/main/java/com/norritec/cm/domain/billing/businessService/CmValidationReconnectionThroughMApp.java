/*
 * Checks whether an account can be reconnected and, if so, returns the account's reconnection
 * details in a page data element. read trims the account id and user id from the input header and
 * checks the user's access to the account through validateUser. It then picks the account's first
 * service agreement with service type id E and classifies its service points. For temporarily
 * disconnected points it checks for a smart meter and a pending reconnection request. Results pass
 * through instance fields: spStatusValidation sets spIdVal and smartMeterCheck sets meter, which
 * dispalyData then reads, so these calls must run in that order.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmValidationReconnectionThroughMApp extends CmValidationReconnectionThroughMApp_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmValidationReconnectionThroughMApp.class);

	/**
	 * Response built up across read and dispalyData; every return in read hands back this same
	 * element, with CHAR_FLD1 carrying "S" or "F" and CHAR_FLD8 the message.
	 */
	DataElement root = new DataElement();
	/**
	 * First service agreement of the account whose service type id is E; set in read and passed to
	 * spStatusValidation and dispalyData.
	 */
	ServiceAgreement utilitySaId = null;
	/**
	 * Service point of the last status match in spStatusValidation; smartMeterCheck reads it.
	 */
	ServicePoint spIdVal = null;
	String meterType = "";
	/**
	 * Result holder for smartMtrCheck, which sets it to true on a configured meter type match.
	 */
	Boolean isSmartMeter = false;
	/**
	 * Becomes "T" once the checks for a temporarily disconnected point pass; read then fills the
	 * details.
	 */
	String finalFlg = "F";
	/**
	 * Current meter found by smartMeterCheck; dispalyData reads its serial number and type from
	 * here.
	 */
	Meter meter = null;
	CCBUtils ccbUtils = new CCBUtils();
	
	/**
	 * Read Method
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// 1) Validate User
		// Get Input - ACCT ID and User Id			
		String account = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info("Enter Account is >>>>>>>>>" + account);
		String userid = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD10).trim();

		// validateUser gives "T" when one of the user's DAR codes occurs in the account's access
		// group code, else "F".
		String userflg = validateUser(account, userid);
		logger.info("user flag >>>>>>>>" + userflg);
		if(userflg.equalsIgnoreCase("F")) {
			root.put(STRUCTURE.CHAR_FLD1, "F");
			root.put(STRUCTURE.CHAR_FLD8, "Not Valid User");					
		}
		else {
			logger.info("valid user>>>>>");
			// Only an account id that resolves to an entity gets further checks; otherwise root is
			// returned without any field set here.
			if (notNull(new Account_Id(account).getEntity())) {
					//2) SA Validation
					Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
					saQry.bindEntity("acct",(SimpleKeyedBusinessEntity) new Account_Id(account).getEntity());
					// Keeps the first agreement with service type E in query order; later ones are
					// ignored.
					for (ServiceAgreement sa : saQry.list()) {
						if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim()
								.equals("E")) {
							if (notNull(sa)) {
								utilitySaId = sa;
								logger.info("utility sa >>>>>>>>>>>" + utilitySaId);
								break;
							}
						}
					}
					//3) SP Validation
					String spFlg = spStatusValidation(utilitySaId);
					if(spFlg.equalsIgnoreCase("C")) {
						root.put(STRUCTURE.CHAR_FLD1, "F");
						root.put(STRUCTURE.CHAR_FLD8, "SP Status is already reconnected on this account");
						return root;						
					}
					if(spFlg.equalsIgnoreCase("A")) {
						root.put(STRUCTURE.CHAR_FLD1, "F");
						root.put(STRUCTURE.CHAR_FLD8, "SP Status is abolished on this account");
						return root;						
					}
				
					// By here the flag is neither C nor A; only T leads on to the meter and sync
					// checks.
					if(spFlg.equalsIgnoreCase("T")) {	
						//4) SmartMeter Check
						if(smartMeterCheck(spIdVal)) {
							//5) Open Case validation
							// Read data from custom table
							// Check the sync status is I or not
							String dt = dataFromCustomTable(account);		
							if(dt.equalsIgnoreCase("N")) {		
								root.put(STRUCTURE.CHAR_FLD1, "F");
								root.put(STRUCTURE.CHAR_FLD8, "Reconnection request already received");
								logger.info("Case exit in open case>>>>>>>>>");
								return root;
							}	
							else {								
								//If done with valid chk flg = "T"
								finalFlg="T";
								logger.info("eligiable for discconection >>>>>>>>>");								
							}			
						}
						else {
							// A point without a smart meter needs no sync or case check and is
							// eligible directly.
							finalFlg ="T";
							logger.info("eligiable for discconection >>>>>>>>>");
						}
													
					}				
				
				// dispalyData relies on meter set by smartMeterCheck and on utilitySaId from the
				// query above.
				if (finalFlg.equalsIgnoreCase("T")) {
					dispalyData(account,utilitySaId,meter,root);
					root.put(STRUCTURE.CHAR_FLD8, "eligible");	
					root.put(STRUCTURE.CHAR_FLD1, "S");
				}
			}
		}
		return root;
	}
	
	/**
	 * Walks every service point of the agreement, overwriting flg and spIdVal at each point that
	 * matches. A connected point (status C or in service) gives "C", otherwise status T gives "T",
	 * otherwise abolished gives "A". Points matching none keep the previous value, so the result
	 * is that of the last matching point in set iteration order, and null when none match. For
	 * points visited T then C, the result is "C".
	 */
	public String spStatusValidation(ServiceAgreement saIdVal) {
		String flg = null;
		@SuppressWarnings({"cast", "unchecked"})
		Iterator<ServiceAgreementServicePoint> spiter = saIdVal.getServicePoints().asSet().iterator();
		while (spiter.hasNext()) {
			ServiceAgreementServicePoint sasp = spiter.next();
			//1) SP status should not be connected i.e C - Validation
			if(sasp.getServicePoint().getServicePointStatus().getLookupValue().fetchIdFieldValue().trim().equals("C") 
					|| sasp.getServicePoint().getServicePointStatus().isInService() == true) {				
				logger.info("***---sp status is already reconnected***--- " + 
						sasp.getServicePoint().getServicePointStatus().getLookupValue().fetchIdFieldValue());					
				flg="C";
				spIdVal = sasp.getServicePoint();
				
				continue;				
			}
			//2) SP status should not be Abolish i.e A - Validation
			else {
				//If done with valid chk flg = "T"
				if(sasp.getServicePoint().getServicePointStatus().getLookupValue().fetchIdFieldValue().trim().equals("T")) {
					flg = "T";
					spIdVal = sasp.getServicePoint();
					logger.info("***---sp status is temp disconnected***--- " + 
							sasp.getServicePoint().getServicePointStatus().getLookupValue().fetchIdFieldValue());										
				}
				else if(sasp.getServicePoint().getServicePointStatus().isAbolished()) {
					flg = "A";	
					spIdVal = sasp.getServicePoint();
					logger.info("***---sp status is abolished***--- " + 
							sasp.getServicePoint().getServicePointStatus().getLookupValue().fetchIdFieldValue());																
				}						
			}			
		}
		logger.info("final sp validation flag is >>>>>>>> " + flg  );
		logger.info("spid value " + spIdVal);
		return flg;
	}
	
	/**
	 * Finds the meter currently installed at the service point: meter history rows with no removal
	 * time, joined to their configuration and meter. Only the first row is read; its meter and
	 * trimmed type code are stored in fields, then smartMtrCheck decides whether that type counts
	 * as smart.
	 */
	private boolean smartMeterCheck(ServicePoint spIdValue) {
		boolean flg = false;
		Query<QueryResultRow> mtrQuery = createQuery("from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr where hist.meterConfiguration = config.id and  hist.servicePoint=:servicePoint_Id and hist.removalDateTime is  null and config.meter.id=mtr.id ");
		mtrQuery.bindId("servicePoint_Id", spIdValue.getId());
		mtrQuery.addResult("configuration_Id", "config.id");
		mtrQuery.addResult("meter", "mtr");
		QueryResultRow queryResultRow = mtrQuery.firstRow();
		meter = (Meter) (queryResultRow.get("meter"));
		meterType = meter.getMeterType().getId().getIdValue().trim();
		logger.info("meterType**********" + meterType);
	
		if(smartMtrCheck(meterType) == true) {
			flg = true;
			logger.info("<<<<<<<<<<smart meter >>>>>>>>>>");
		}			
		else {			
			flg = false;
			logger.info("<<<<<<<<<<Not smart meter >>>>>>>>>>");
		}		
		return flg;
	}
	
	/**
	 * Reads a comma-separated list of meter type codes from feature configuration SMTS_PREPAID,
	 * option SM1, and compares each entry, trimmed and ignoring case, with the trimmed code. For
	 * list "AB, CD" and code "cd", the second entry matches and the loop stops. A null code never
	 * matches.
	 */
	private boolean smartMtrCheck(String mtrTypeCd) {
		CMFeatureConfigurationValue_Impl featureConfigValue = new CMFeatureConfigurationValue_Impl();	
		String[] mtrTypeArry = (featureConfigValue.getOptionValue("SMTS_PREPAID" , "SM1")).split(",");		
		logger.info("Mtr Type value from feature config >>>>> " + mtrTypeArry);
		for (int loopMeterType = 0; loopMeterType < mtrTypeArry.length ; loopMeterType++) {
			if (notNull(mtrTypeCd)) {
				mtrTypeCd = mtrTypeCd.trim();
				if (mtrTypeArry[loopMeterType].trim().equalsIgnoreCase(mtrTypeCd)) {
					isSmartMeter = true;
					break;
				}
			}
		}
		return isSmartMeter;
	}
	
	
	private String dataFromCustomTable(String acctIdVal) {
		String flg = "";
		PreparedStatement preparedstatement = createPreparedStatement("select sync_status, acctid from CM_SMPOSTPAID_RECONN_SYNC where acctid=:accountIdVal order by cre_dttm desc ");
		preparedstatement.bindId("accountIdVal", new Account_Id(acctIdVal));			
		SQLResultRow row = preparedstatement.firstRow();
				
		if(notNull(row)) {
			logger.info("<<<<<< record found>>>>>>");
			String status = row.getString("SYNC_STATUS").trim();
			logger.info("sync status is >>>>>>>>>> " + status);
			
			if(status.equalsIgnoreCase("I")) {
				String opnFlg = openCaseValidation(acctIdVal);
				if(opnFlg.equalsIgnoreCase("F")) {
					flg = "N";					
				}
				else {
					// No open reconnection case - can proceed for reconnection
					flg = "Y";					
				}
			}		
			else 
			{
				flg = "Y";
			}
		}
		else {
			// no record found in custom table
			flg = "Y";
			logger.info("<<<<<<no record found>>>>>>");
		}		
		return flg;
	}
	
	private String openCaseValidation(String account) {
		String flg = "T";
		Query<QueryResultRow> caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId  and todoCase.caseStatus.id.caseType.id = castat.id.caseType  and todoCase.caseCondition=:casetypeflag  and todoCase.caseStatus.id.status = castat.id.status  and castat.id.caseType in ('CM_SMRC_USER','CM_RECN_SMPP')");
		caseQuery.bindId("AccId", new Account_Id(account));		
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
		if (caseQuery.listSize() > 0) {
			logger.info("case type already in open state");
			flg = "F";
		}	
		return flg;
	}
	
	/**
	 * Writes the account id, main customer name, meter type, meter serial number, purpose of
	 * supply characteristic, last payment date and due amount into CHAR_FLD2 to CHAR_FLD7 and
	 * CHAR_FLD9 of root.
	 */
	private void dispalyData(String accountId, ServiceAgreement sa, Meter meterVal, DataElement root) {
		Person_Id perid = null;
		//ii. Purpose of supply
		String purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(sa,new CharacteristicType_Id("PUROFSUP").getEntity());
		logger.info("<<<<<<<<<category >>>>>>>>" + purposeOfSupply);
		//3. Meter details
		//i. Meter serial no.
		String meterSerial = meterVal.getSerialNumber().trim();
		logger.info("<<<<<<<<<meterSerial >>>>>>>>" + meterSerial);
		//iii. Meter Type
		String meterTypeCd = meterVal.getMeterType().getId().getIdValue();
		logger.info("<<<<<<<<<meterTypeCd >>>>>>>>" + meterTypeCd);
		
		//1. Due amount
		CMAccountDue_Impl cmAccDueOb = new CMAccountDue_Impl();			
		BigDecimal dueAmountOnAccount = cmAccDueOb.getAccCurrBalanceRebate(new Account_Id(accountId));
		// Rounds half up to two places: 105.455 becomes 105.46, 105.454 becomes 105.45.
		dueAmountOnAccount = dueAmountOnAccount.setScale(2, BigDecimal.ROUND_HALF_UP);
		logger.info("################ Total due amount on the account is : "+ dueAmountOnAccount);
		
		// 2. customer name
		 for ( AccountPerson acctPer : new Account_Id(accountId).getEntity().getPersons().asSet()) {
			 // The first account person marked as main customer supplies the person whose name is
			 // shown.
			 if (acctPer.getIsMainCustomer().isTrue()) {
			 	perid = acctPer.getId().getPersonId();
			 	break;
			 }
		 }
		String perName = getPersonName(perid.getEntity());
		logger.info("per name " + perName);
		//4.last payment date
		Date lastPayDt = getLastPaymentDateandAmount(new Account_Id(accountId).getEntity());	
		
		root.put(STRUCTURE.CHAR_FLD2, accountId);
		root.put(STRUCTURE.CHAR_FLD3, perName);
		root.put(STRUCTURE.CHAR_FLD4, meterTypeCd);
		root.put(STRUCTURE.CHAR_FLD5, meterSerial);
		root.put(STRUCTURE.CHAR_FLD6, purposeOfSupply);
		// account may have no frozen payment yet
		root.put(STRUCTURE.CHAR_FLD7, notNull(lastPayDt) ? lastPayDt.toString() : "");	
		root.put(STRUCTURE.CHAR_FLD9, dueAmountOnAccount.toString());	
	}
	
	/**
	 * Takes the first name marked primary from the person's name set and replaces commas with
	 * spaces, so "AB,CD" becomes "AB CD"; with no primary name the result is the empty string.
	 */
	private String getPersonName(Person person) {
		String name = "";
		for (@SuppressWarnings({ "rawtypes", "unchecked" })
		Iterator i = (person.getId().getEntity()).getNames().asSet().iterator(); i.hasNext();) {
			PersonName personname = (PersonName) i.next();

			if (personname.getIsPrimaryName().equals(Bool.TRUE)) {
				name = personname.getEntityName();
				break;
			}
		}
		name = name.replace(',', ' ');
		return name;
	}
	
	/**
	 * Finds frozen payments of the account joined to their payment events and returns the event
	 * date of the first row's payment, or null when there is none. The amount variable stays zero
	 * and is only logged.
	 */
	public Date getLastPaymentDateandAmount(Account acctVal) {
		logger.info("into the getLastPaymentDateandAmount funcation");
		Money lastPayAmtValue =  new Money( BigDecimal.ZERO , new Currency_Id( "INR" ) );
		Date lastPayDate = null;
		Query<QueryResultRow> payQuery = createQuery("from Payment pay,PaymentEvent event  where pay.account=:acct  and pay.paymentEvent=event.id  and pay.paymentStatus=:payStFlg");
		payQuery.bindEntity("acct", acctVal);
		payQuery.bindLookup("payStFlg", PaymentStatusLookup.constants.FROZEN);
		payQuery.addResult("paymentDate", "event.paymentDate");
		payQuery.addResult("Payment", "pay.id");
				
		// -1 sorts by payment date descending, so the first row is the latest frozen payment.
		payQuery.orderBy("paymentDate", -1);
		if (notNull(payQuery.firstRow())) {
			QueryResultRow queryResultRow = payQuery.firstRow();
			Payment_Id payment_Id = (Payment_Id) queryResultRow.get("Payment");
			lastPayDate = payment_Id.getEntity().getPaymentEvent().getPaymentDate();
			
		}
		logger.info(" last payment Amount is :" + lastPayAmtValue + "last payment date value is: " + lastPayDate);
		return lastPayDate;
	}
	
	/**
	 * Looks up every DAR code of the user, then for each checks whether the account's access group
	 * code contains it, using LIKE with % on both sides; for code D1 a group XD1Y matches. The
	 * first match gives "T"; no codes or no match gives "F".
	 */
	public String validateUser(String account, String userId) {
		String flg = "F";
		String darId = "";
		String darLike = "";
		//1) Get the DAR CD from user Id
		PreparedStatement preparedstatement = createPreparedStatement("SELECT DAR_CD FROM CI_DAR_USR WHERE USER_ID=:userIdVal ");	
		preparedstatement.bindId("userIdVal", new User_Id(userId));
		List<SQLResultRow> sqlResultRow =  preparedstatement.list(); 	
		logger.info("total dar id fetched "+ sqlResultRow.size());
		
		for (SQLResultRow row : sqlResultRow) {
			darId = row.get("DAR_CD").toString().trim();
			darLike = "%".concat(darId).concat("%");
			logger.info("dar like stmt>>>>>>" + darLike);
			
			PreparedStatement preparedstatement1 = createPreparedStatement(
					"SELECT acct_id FROM CI_ACCT WHERE ACCESS_GRP_CD LIKE :darLike"
							+ " and acct_id=:accountIdval");
			preparedstatement1.bindString("darLike", darLike, "ACCESS_GRP_CD");
			preparedstatement1.bindId("accountIdval",new Account_Id(account));
			if(preparedstatement1.list().size() >0) {
				flg = "T";
				logger.info("eligiable user>>>>>>>>>>>>");
				break;
			}				
		}
		return flg;
	}
}
