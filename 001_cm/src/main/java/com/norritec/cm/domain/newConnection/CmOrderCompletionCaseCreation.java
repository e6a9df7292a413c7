/*
 * Completes a new-connection order and builds the customer records around it in one service call.
 * read copies the header into instance fields and runs the CMORDER service script to complete the
 * order and get an account ID. It then opens a case for the order's account, person and premise,
 * copies order fields onto it as characteristics, updates addresses, and checks the order's town
 * against the SDO service point. After that it updates account, service point and service
 * agreement data, bills the security fee off-cycle and records the payment with deposit and tender
 * controls. Most data moves between methods through instance fields, so they must run in the order
 * read calls them.
 */
package com.norritec.cm.domain.newConnection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.country.Country_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField_Id;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * The STRUCTURE keys for the header and the response are reached through the generated parent
 * class, as are the unqualified helpers called below, such as createPreparedStatement,
 * createQuery, addError, startChanges and saveChanges.
 */
public class CmOrderCompletionCaseCreation extends CmOrderCompletionCaseCreation_Gen {

	private Logger logger = LoggerFactory.getLogger(CmOrderCompletionCaseCreation.class);
	/**
	 * errorMsg is set to one of these two values before each return from read; a FAILURE message
	 * may carry a reason after a slash.
	 */
	private static final String SUCCESS = "SUCCESS";
	private static final String FAILURE = "FAILURE";
	private static final String TYPCON = "TYPCON";
	/**
	 * Passed to ccbUtils.getSPId in read as an extra condition on the service point's
	 * SP_STATUS_FLG column.
	 */
	private String spQueryCondition = " and CSP.SP_STATUS_FLG in('C','R')";
	/**
	 * Passed to ccbUtils.getSAId in read as an extra condition on the service agreement's
	 * SA_STATUS_FLG column.
	 */
	private String saQueryCon = "and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	/**
	 * Contract quantity type codes; read gives the first one the order's total load and the other
	 * two a quantity of zero.
	 */
	private static final String contQTypeKW = "SANCKW";
	private static final String contQTypeKVA = "SANCKVA";
	private static final String contQTypeBHP = "SANCBHP";

	/**
	 * These three header values feed createPaymentForSD; securityFee is also turned into Money, so
	 * it must be a valid amount string.
	 */
	String securityFee = null;
	String tenderType = null;
	String chequeNbr = null;

	String enrlId = null;
	String caseTypeCd = null;
	String compId = null;
	String packageId = null;
	/**
	 * Copied into the ERROR_DESCR response element by generateResponseDataElement.
	 */
	String errorMsg = "";
	/**
	 * Empty until completeOrder copies the account ID returned by the CMORDER script.
	 */
	String acctId = "";
	/**
	 * Set by generateOffCycleBill from the business object response and read by
	 * completeOffCycleBill, so the two must run in that order.
	 */
	String offCycleGeneratorId = null;
	String sanctionLoad = null;
	CCBUtils  ccbUtils = null;
	/**
	 * Starts true and is cleared only by createCase when creating the case entity throws.
	 */
	boolean isCaseCreated = true;
	/**
	 * Address parts filled by getAddressDetail from the enrollment address; postData skips any
	 * that are null when it updates the premise and the person.
	 */
	String pincode = null;
	String houseNumber = null;
	String buildingName = null;
	String area = null;
	String district = null;
	String city = null;
	String state = null;
	String plotSize = null;
	String occupiedArea = null;
	String locType = null;
	String loadUnit = null;
	String sdoOffice = null;
	/**
	 * Set by postData from the order's TOWN field and checked in read against the SDO service
	 * point's town characteristics.
	 */
	String town = null;
	String caseId = null;
	private Order order;
	CaseStatus_Id caseStatusId;
	boolean isOrderCompleted = false;
	ToDoCase toDoCase;
	Account_Id accountId = null;
	String spId = null;
	String saId = null;
	/**
	 * Scratch values for the loop in postData, overwritten for each order field row.
	 */
	String charFlg = null;
	BigInteger seqNum;
	OrderField ordField;
	CharacteristicType_Id characteristicType_Id;
	CaseCharacteristic_Id caseCharId;
	/**
	 * postData copies the DATESUPP and DATEUPTO fields to the case only when this holds NCTEM or
	 * TAT_TEMP.
	 */
	String typeService = null;
	/**
	 * Taken from the order's TYPCON field in postData and written as the TYPCON account
	 * characteristic in setAccountChar.
	 */
	String typconCharVal = null;
	List<User_Id> userList = new ArrayList<User_Id>();
	ToDoEntry toDoEntry;
	User_Id user_Id = null;
	String sdoCode = null;
	CaseType_Id caseTypeId;
	PreparedStatement selectStatement;
	DataElement  dataElement = null;
	List<String> saLists = null;	
	String bookNo = null;
	String cusType = null;
	String routeSeq = null;
	String bpCeil = null;
	String edexmFlg = null;
	String mtrVolt = null;
	String sbmCust = null;
	String sbmExtrt = null;
	String taxRates = null;
	String tfrCode1 = null;
	String volTage = null;
	String cmstCd = null;
	/**
	 * Ad hoc value of the order's TOTLOAD field, read by postData; read parses it as a decimal, so
	 * it must be numeric by then.
	 */
	String loadStr = null;
	String typeOfPhase = null;
	String updatTownOrder = null;
	String purposeOfSupply = null;
	/**
	 * START_DT of the enrollment as text in DD-MM-YYYY form, set by getCampaignType and turned
	 * into startDate in read.
	 */
	String startDateStr=null;
	String consty = null; 
	CreateSASP_Impl createSASp = null;
	String assignedUser  = null;
	String saType = null;
	private CMFeatureConfigurationValue_Impl featureConfigValue =  null;
	String rateSch =null;
	String enclID = null;
	String encNoc = null;
	ServiceAgreement depositeSA = null;
	/**
	 * Effective TOWN1 to TOWN5 characteristics of the SDO service point, loaded in read and
	 * compared with town.
	 */
	ServicePointCharacteristic town2SPChar = null;
	ServicePointCharacteristic town1SPChar = null;
	ServicePointCharacteristic town3SPChar = null;
	ServicePointCharacteristic town4SPChar = null;
	ServicePointCharacteristic town5SPChar = null;
	/**
	 * Foreign key value of the premise's SDOFICE characteristic, used as a service point ID and
	 * later passed to getSAType.
	 */
	String value = null;
	/**
	 * Deposit date from the header; it dates the payment, the deposit and tender controls and
	 * every date of the off-cycle bill.
	 */
	Date depositDate = null ;
	/**
	 * Derived from the campaign start date; used for the billable SA, the case log and the account
	 * characteristics.
	 */
	Date startDate = null;
	/**
	 * Receive date from the header; the effective date of the service point, service agreement,
	 * contract quantity and rate schedule records.
	 */
	Date readDate = null;
	/**
	 * Entity of the assigned user from the header; it owns the case and the case log and is the
	 * user on the deposit and tender controls.
	 */
	User user = null;
		
	/**
	 * Always returns the same dataElement, whose ERROR_DESCR holds FAILURE with a reason, or
	 * SUCCESS along with CASE_ID and ACCT_ID. The two checks on enrlId and caseTypeCd return
	 * before any update. After that each step relies on fields set by earlier ones: completeOrder
	 * sets acctId, postData sets town, loadStr, typeOfPhase, purposeOfSupply and typconCharVal,
	 * and generateOffCycleBill sets the generator ID that completeOffCycleBill needs.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		// Fresh helper objects for this call; other fields keep whatever an earlier call on the
		// same instance left in them.
		createSASp = new CreateSASP_Impl();
		ccbUtils = new CCBUtils();
		logger.info("************* Inside read method Start *********************");
		dataElement = new DataElement();
		// trim is called on each of these header values, so each must be present; enclID, encNoc
		// and the two dates are taken as they come.
		caseTypeCd = header.get(STRUCTURE.HEADER.CASE_TYPE_CD).trim();
		enrlId = header.get(STRUCTURE.HEADER.ENRL_ID).trim();
		logger.info("Enrollment Id >>>>>> " + enrlId);
		bookNo = header.get(STRUCTURE.HEADER.BOOKNO).trim();
		cusType = header.get(STRUCTURE.HEADER.CUSTTYPE).trim();
		routeSeq = header.get(STRUCTURE.HEADER.ROUTESEQ).trim();
		bpCeil = header.get(STRUCTURE.HEADER.BPCEIL).trim();
		edexmFlg = header.get(STRUCTURE.HEADER.EDEXMFLG).trim();
		mtrVolt = header.get(STRUCTURE.HEADER.METER_VOLT_VAL).trim();
		sbmCust = header.get(STRUCTURE.HEADER.SBMCUST).trim();
		sbmExtrt = header.get(STRUCTURE.HEADER.SBMEXTRT).trim();
		taxRates = header.get(STRUCTURE.HEADER.TAX_CERT).trim();
		tfrCode1 =  header.get(STRUCTURE.HEADER.TFRCODE1).trim();
		volTage = header.get(STRUCTURE.HEADER.VOLTAGELEVEL).trim();
		cmstCd = header.get(STRUCTURE.HEADER.SUPPLYTYPE).trim();
		securityFee = header.get(STRUCTURE.HEADER.SECURITY_FEE).trim();
		tenderType = header.get(STRUCTURE.HEADER.TENDERTYPEDESCR).trim();
		chequeNbr = header.get(STRUCTURE.HEADER.EXT_REFERENCE_ID).trim();
		depositDate =  header.get(STRUCTURE.HEADER.DATE_PROCESSED);
		logger.info("Deposite Date >>>>>>>>>>>>>>"+depositDate);
		enclID = header.get(STRUCTURE.HEADER.PER_IDENTIFIER);
		encNoc = header.get(STRUCTURE.HEADER.ENCNOC);
		assignedUser = header.get(STRUCTURE.HEADER.BYUSER_TLBL).trim();
		readDate = header.get(STRUCTURE.HEADER.RECEIVE_DT);
		updatTownOrder = header.get(STRUCTURE.HEADER.TOWN).trim();
		logger.info("enclID >>> "+enclID);
		logger.info("encNoc >>> "+encNoc);
		logger.info("Assigned User >>>>>>> "+assignedUser);
		logger.info("Read Date >>>>>>>>>>>>>>>"+readDate);
		// The user is resolved before any validation, so assignedUser must be a user ID.
		user = (User) new User_Id(assignedUser).getEntity();
		// Missing order ID or case type gives a FAILURE response with a reason and no further
		// work.
		if (isBlankOrNull(enrlId)) {
			
    		errorMsg =  FAILURE+"/ Order Id required";
			logger.info(errorMsg+" / Order Id required ");
			generateResponseDataElement();
			return dataElement;
		}
		
		if(isBlankOrNull(caseTypeCd)){
			
			errorMsg =  FAILURE+"/ Case Type is mandatory field";
			logger.info(errorMsg+" / Case Type is mandatory field ");
    		generateResponseDataElement();
    		return dataElement;
		}
		logger.info("Case Type >>>>>> "+caseTypeCd);
		Order_Id orderId = new Order_Id(enrlId);
		// getEntity gives null for an ID with no order, which leads to the Invalid Order Id
		// response at the end.
		order = orderId.getEntity();
		
		if(notNull(order)){
			logger.info("orderId Value >>>>>>>>>>>>>> "+order.getId().getIdValue());
			// Besides returning the campaign code, getCampaignType stores the enrollment start
			// date in startDateStr, which is used below.
			compId = getCampaignType(enrlId);
			logger.info("Campaign Code >>>>>>>>>>>>>"+compId);

			// With no campaign code the package ID stays null and completeOrder still runs with
			// it.
			if (notNull(compId)) {
				packageId = getPackageId(compId);
		    }
            logger.info("Package ID >>>>>>>>>>>>>"+packageId);	        
		    // Completing the order is the first step that changes data; every failure reported
		    // after this point leaves the completed order in place.
		    isOrderCompleted = completeOrder();
		    
		    if(isOrderCompleted) {
		    	logger.info("Account Id >>>>>>>>>>>>>>>>>> "+acctId);
				if(notNull(acctId))
				{
					// Only four campaign codes are accepted; the code is trimmed and matched
					// ignoring case, so " newmvportal " passes. Any other code fails here, after
					// the order has already been completed.
					if(order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWDVPORTAL") ||order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWMVPORTAL")||
	  				   order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWPVPORTAL") || order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWPUPORTAL")){
						// startDate must be set here before createCaseLog, createBillableSA and
						// setAccountChar use it.
						startDate = createSASp.getSADate(startDateStr);
		
					}else{
						
						errorMsg =  FAILURE;
						logger.info(errorMsg+" / invalid Campaign Type");
				    	generateResponseDataElement();
			            return dataElement;
					}
										
					caseTypeId = new CaseType_Id(caseTypeCd);
					logger.info("caseType Id  >>>>>>>>>>>>>>>>>>>>> "+caseTypeId.getIdValue());
					// createCase clears isCaseCreated and returns null when creating the case
					// throws, which leads to the Case Id not generated response.
					toDoCase = createCase(order, caseTypeId, user);
					
		        	if(isCaseCreated && notNull(toDoCase)){
		        		
		        		caseId = toDoCase.getId().getIdValue();
		        		logger.info("Case Created with ID >>>>>>>>>>>>>>>>>>>>> "+caseId);
		        		// The account comes from the new case, which createCase took from the
		        		// order's account.
		        		accountId = toDoCase.getAccountId();
						createCaseLog(toDoCase, caseTypeId, user);
						// The customer class is read now and passed to getSAType further down.
						String customerClass = accountId.getEntity().getCustomerClass().getId().getIdValue().trim();
						// The TOWN header value is written as both the city and the district of
						// the enrollment address before getAddressDetail reads that address back,
						// so the premise and the person receive it as CITY and ADDRESS4.
						updateAddr(updatTownOrder,updatTownOrder);
						logger.info(" Customer Class >>>>>>>>>"+customerClass);					
						getAddressDetail(order);
						// The billable SA is created before activateSA runs, so it is among the
						// SAs of the account that are set to active.
						createBillableSA();
						// postData has to come before the town check and the account, service
						// point and SA updates, because it fills town, loadStr and the other
						// order-field values they use.
						postData(order);
						postCaseCharData(toDoCase);
						logger.info("Char Posted >>>>>>"); 
						
						//Validation check for CSP and acct on PREM
		       	        	CharacteristicType sdOfice = new CharacteristicType_Id("SDOFICE").getEntity();
		       		      	PremiseCharacteristic premChar =  toDoCase.getPremiseId().getEntity().getEffectiveCharacteristic(sdOfice);
		       		      	
		       		      	// When the premise has no SDOFICE characteristic this block is skipped
		       		      	// and the town fields are not loaded; in a fresh instance they are
		       		      	// still null, so the town check below fails.
		       		      	if(notNull(premChar)){
		       		      		
		       		      	  value = premChar.getCharacteristicValueForeignKey1();
		       		    	  ServicePoint sp = new ServicePoint_Id(value).getEntity();
		       		    	  
		       		    	  if(!notNull(sp)){
		       		    		  
		       		    		errorMsg =  FAILURE;
		       		    		logger.info(errorMsg+" / invalid SDO Value ");
		    			    	generateResponseDataElement();
		    		            return dataElement;
		       		    	  }
		       		    	  CharacteristicType town1 = new CharacteristicType_Id("TOWN1").getEntity();
		    		    	  CharacteristicType town2 = new CharacteristicType_Id("TOWN2").getEntity();
		    		    	  CharacteristicType town3 = new CharacteristicType_Id("TOWN3").getEntity();
		    		    	  CharacteristicType town4 = new CharacteristicType_Id("TOWN4").getEntity();
		    		    	  CharacteristicType town5 = new CharacteristicType_Id("TOWN5").getEntity();
		    		    	  town1SPChar = sp.getEffectiveCharacteristic(town1);
		    		    	  town2SPChar = sp.getEffectiveCharacteristic(town2);
		    		    	  town3SPChar = sp.getEffectiveCharacteristic(town3);
		    		    	  town4SPChar = sp.getEffectiveCharacteristic(town4); 
		    		    	  town5SPChar = sp.getEffectiveCharacteristic(town5);
		    		    	  
		    		    	  
		    		    	  CharacteristicType div = new CharacteristicType_Id("DIV").getEntity();
		    		    	  // The SDO service point must also carry an effective DIV
		    		    	  // characteristic, otherwise the call fails.
		    		    	  ServicePointCharacteristic spChar = sp.getEffectiveCharacteristic(div);
		    		    	  
		    		    	  if(isNull(spChar)){
		    		    		  
		    		    		  errorMsg =  FAILURE;
				       		      logger.info(errorMsg+" / invalid SDO Value ");
				    			  generateResponseDataElement();
				    		      return dataElement;
		    		    	  }
		       		      	}
		    		    	  
		    		    	  // The order's town must match one of the SDO service point's town characteristics
		    		    	  Bool isValidTown = Bool.FALSE;
		    		    	  if(notNull(town)){
		    		    	  if(notNull(town1SPChar)){ 
		    	    					if(town.trim().equalsIgnoreCase(town1SPChar.getCharacteristicValue().trim())){
		    	    						
		    	    						isValidTown = Bool.TRUE;
		    	    					}    	    					
				    		    	 } 
		    		    	  if(notNull(town2SPChar)){ 
		    	    					if(town.trim().equalsIgnoreCase(town2SPChar.getCharacteristicValue().trim())){
		    	    						
		    	    						isValidTown = Bool.TRUE;
		    	    					}    	    					
				    		    	 } 	
		    		    	  if(notNull(town3SPChar)){ 
			    	    					if(town.trim().equalsIgnoreCase(town3SPChar.getCharacteristicValue().trim())){
			    	    						
			    	    						isValidTown = Bool.TRUE;
			    	    					}    	    					
					    		    	 } 
		    		    	  if(notNull(town4SPChar)){ 
			    	    					if(town.trim().equalsIgnoreCase(town4SPChar.getCharacteristicValue().trim())){
			    	    						
			    	    						isValidTown = Bool.TRUE;
			    	    					}    	    					
					    		    	 }   
		    		    	  if(notNull(town5SPChar)){ 
			    	    					if(town.trim().equalsIgnoreCase(town5SPChar.getCharacteristicValue().trim())){
			    	    						
			    	    						isValidTown = Bool.TRUE;
			    	    					}    	    					
					    		    	 }
		    		    	  }
		    		    	  if(isValidTown.isFalse()){
		    		    		  
		    		    		  errorMsg =  FAILURE+" / invalid Town ";
				       		      logger.info(errorMsg+" / invalid Town ");
				    			  generateResponseDataElement();
				    		      return dataElement;
		    		    	  } 
		       		      	//Validation check for CSP and acct on PREM END  
		
				    	  	updateCISDivAcct(accountId.getEntity(), order);
				    		logger.info("Activatin sa process fee ");
				    		// Every service agreement of the account is set to active, including
				    		// the billable SA created above.
				    		activateSA(accountId);
				    		logger.info("Actvated sa process fee ");
//	POST SECURITY FEE******************************************************************					    
				    	  depositeSA = ccbUtils.getDepositSA(acctId).getEntity();
				    	  Money money = new Money(securityFee);
				   		  // Only a positive fee changes the SA: "1500" sets its total amount to
				   		  // bill to 1500, while "0" leaves it unchanged. startChanges is called
				   		  // first, and saveChanges is called later in changeTenderStatusBalance.
				   		  if(money.getAmount().compareTo(BigDecimal.ZERO) > 0){
				   			  
				   			startChanges();
				   			ServiceAgreement_DTO agreement_DTO = depositeSA.getDTO();
				   			agreement_DTO.setTotalAmountToBill(money);
				   			depositeSA.setDTO(agreement_DTO);//SA billing Amount to Security fee
				   		  }
				   		  logger.info("Security Fee Posted >>>>>>>>>>>>>>>>>>>>>>");
			////CREATE OFF CYCLE BILL START						    	  
				    	  generateOffCycleBill();
				    	  logger.info(" Bill Generated ");
				    	completeOffCycleBill();
				    	  logger.info(" Bill Completed");
////CREATE OFF CYCLE BILL END						    	    						    			    	    	    	  		    	  									
				    	   saType = createSASp.getSAType("Y", customerClass, cmstCd, order.getDivisionId().getIdValue(), toDoCase, toDoCase.getPremiseId().getEntity().getId().getIdValue(), value, loadStr , readDate);
				     	 
//ACCOUNT CHARACTERSTICS SET START HERE******************************************************************************************	 
    						
								setAccountChar(toDoCase.getAccountId().getEntity(), startDate);																					
								logger.info("Account Char Updagted >>>>>>>>>");
//ACCOUNT CHARACTERSTICS SET END HERE********************************************************************************************								    				
//SERVICE POINT CHARACTERSTICS START HERE******************************************************************************************										
								spId = ccbUtils.getSPId(accountId.getEntity(), spQueryCondition);
								logger.info("Service Point  >>>>>>>>>>>.. "+spId);
								setSPField(new ServicePoint_Id(spId).getEntity());
								updateSPChar(new ServicePoint_Id(spId).getEntity(), readDate);
								logger.info("Service Point Char Updagted >>>>>>>>>");
//SERVICE POINT CHARACTERSTICS END HERE********************************************************************************************					    				
//SERVICE AGREEMENT CHARACTERSTICS START HERE******************************************************************************************
								saId = ccbUtils.getSAId(accountId.getEntity(), saQueryCon);
								logger.info(" Service Agreement Id >>> "+saId);								
								updateSAChar(new ServiceAgreement_Id(saId).getEntity(), readDate);
						 		// loadStr is parsed as a decimal, so a non-numeric TOTLOAD value
						 		// throws NumberFormatException here; a value of "5" gives SANCKW 5
						 		// with SANCKVA and SANCBHP at zero.
						 		setServiceAgreementConQtyType(contQTypeKW, new BigDecimal(loadStr),saId , readDate);
								setServiceAgreementConQtyType(contQTypeKVA, BigDecimal.ZERO, saId, readDate);
								setServiceAgreementConQtyType(contQTypeBHP, BigDecimal.ZERO, saId, readDate);
								setRateSchedule(new ServiceAgreement_Id(saId).getEntity(), cmstCd, readDate);
								logger.info("SA Char updated ");
//SERVICE AGREEMENT CHARACTERSTICS END HERE********************************************************************************************															
//PAYMENT CREATION START HERE******************************************************************************************											    				
				     	createPaymentForSD();
//PAYMENT CREATION END HERE********************************************************************************************					
					     
				       	dataElement.put(CmOrderCompletionCaseCreation_Gen.STRUCTURE.CASE_ID, caseId);
				       	dataElement.put(CmOrderCompletionCaseCreation_Gen.STRUCTURE.ACCT_ID, acctId);
				        dataElement.put(CmOrderCompletionCaseCreation_Gen.STRUCTURE.ERROR_DESCR, "SUCESS");
						errorMsg = SUCCESS;
						generateResponseDataElement();
						logger.info("************* END read method  *********************");
				        return dataElement;
				        
			} else {
				
				errorMsg =  FAILURE+" / Case Id not generated  ";
				logger.info(errorMsg+" / Case Id not generated  ");
				generateResponseDataElement();
				return dataElement;
			}	  
					}else{
						
						errorMsg =  FAILURE+" / Account Id not found ";
						logger.info(errorMsg+" / Account Id not found ");		
						generateResponseDataElement();
						return dataElement;
						
					}
		    } else {
		    	
		    	errorMsg =  FAILURE+" / Order Not Completed ";
		    	logger.info(errorMsg+" / Order Not Completed ");		    			
				generateResponseDataElement();
				return dataElement;	    	
		    }
		}else{
			errorMsg =  FAILURE+" / Invalid Order Id ";
			logger.info(errorMsg+" / Invalid Order Id ");
			generateResponseDataElement();
			return dataElement;
		}
}
	/*************************************************************************************************************
	 * METHOD 	- setAccountChar START HERE													 					*
	 * PARM 	- Account																			 				*
	 * PARM 	- Effective Date																	 				*						
	 **************************************************************************************************************/
	
	void setAccountChar(Account account, Date effectiveDate) {
		logger.info("Updating account Char ");
			ccbUtils.addAccountChar(account, new CharacteristicType_Id("MIGCUST").getEntity(), effectiveDate, "NC");
			logger.info("Updated  MIGCUST ");
			ccbUtils.addAccountChar(account, new CharacteristicType_Id("ADMFLG").getEntity(), effectiveDate, "N");
			logger.info("Updated  ADMFLG ");
			ccbUtils.addAccountChar(account, new CharacteristicType_Id("TYPCON").getEntity(), effectiveDate, typconCharVal);
			logger.info("Updated  TYPCON ");
			ccbUtils.addAccountChar(account, new CharacteristicType_Id("BOOKNO").getEntity(), effectiveDate, bookNo);
			logger.info("Updating BOOKNO ");
			ccbUtils.addAccountChar(account, new CharacteristicType_Id("CUSTYPE").getEntity(), effectiveDate, cusType);
			logger.info("Updating CUSTYPE ");
			ccbUtils.addAccountChar(account, new CharacteristicType_Id("SBMCUST").getEntity(), effectiveDate, sbmCust);
			logger.info("Updating SBMCUST ");
		}

	
	/*************************************************************************************************************
	 * METHOD 	- updateSPChar START HERE													 					*
	 * PARM 	- Service Point																		 				*
	 * PARM 	- Effective Date																	 				*						
	 **************************************************************************************************************/
	
		public void updateSPChar(ServicePoint servicePoint, Date effectiveDate) {
			logger.info("updating sp char >>>>>>>>>>>");
				
				addServicePointChar(servicePoint, "1PH/3PH", typeOfPhase, effectiveDate);
				logger.info("updating 1PH/3PH >>>>>>>>>>>");
				addServicePointChar(servicePoint, "VOLTAGE", volTage, effectiveDate);
				logger.info("updating VOLTAGE >>>>>>>>>>>");
				addServicePointChar(servicePoint, "MTRVOLT", mtrVolt, effectiveDate);
				logger.info("updating MTRVOLT >>>>>>>>>>>");
				addServicePointChar(servicePoint, "ROUTESEQ", routeSeq, effectiveDate);
				logger.info("updating ROUTESEQ >>>>>>>>>>>");
			}

		/*************************************************************************************************************
		 * METHOD 	- updateSAChar START HERE													 					*
		 * PARM 	- Service Agreement																	 				*
		 * PARM 	- Effective Date																	 				*						
		 **************************************************************************************************************/
		
			
			public void updateSAChar(ServiceAgreement serviceAgreement, Date effectiveDate) {
				logger.info("Updating service Agreement char ");

				addServiceAgrementChar(serviceAgreement, "PUROFSUP", purposeOfSupply, effectiveDate);					
				addServiceAgrementChar(serviceAgreement, "EDEXMFLG", edexmFlg, effectiveDate);					
				addServiceAgrementChar(serviceAgreement, "TAXRATES", taxRates, effectiveDate);					
				addServiceAgrementChar(serviceAgreement, "CMSTCD", cmstCd, effectiveDate);					
				addServiceAgrementChar(serviceAgreement, "BPCEIL", "Y", effectiveDate);		
				logger.info("Updated service Agreement char ");
			}

	/*************************************************************************************************************
	 * METHOD 	- createCase START HERE														 					*
	 * PARM 	- ORDER																			 				*
	 * PARM 	- CASETYPEID																 				*						
	 * PARM 	- USER																			 				*
	 **************************************************************************************************************/
			
public ToDoCase createCase(Order order, CaseType_Id caseTypeID, User user) {

	ToDoCase toCase = null;
	com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO caseDto = new ToDoCase_DTO();
    caseDto.setAccountId(order.fetchAccount().getId());
    caseDto.setPersonId(order.getPersonId());
    caseDto.setPremiseId(order.getPremiseId());
    caseDto.setCaseCondition(com.norritec.ccb.api.lookup.CaseConditionLookup.constants.OPEN);
    caseDto.setCaseStatusId(getCaseStatus(caseTypeId));
 	caseDto.setUserId(user.getId());
  	caseDto.setContactPersonId(order.getPersonId());
   	caseDto.setPreferredContactMethod(com.norritec.ccb.api.lookup.ContactMethodLookup.constants.PHONE);
   	
	// Each phone of the person overwrites the previous one, so the case keeps the phone the
	// iterator returns last; a person with no phones leaves the phone fields unset.
	PersonPhones pp = (order.getPersonId().getEntity().getPhones());
	Iterator<PersonPhone> saItr = pp.iterator();
	while (saItr.hasNext()) {
		PersonPhone saChar = saItr.next();
		caseDto.setPhone(saChar.getPhone());
		caseDto.setPhoneTypeId(saChar.getPhoneType().getId());
	}
    try{
		toCase = caseDto.newEntity();
	}catch(Exception e){
		e.printStackTrace();
		isCaseCreated = false;
	}
	return toCase;
}

/*************************************************************************************************************
 * METHOD 	- addCaseChars START HERE														 					*
 * PARM 	- TODOCASE																			 				*
 * PARM 	- CHARTYPEID																 				*						
 * PARM 	- CHARACTRISTCVAL																 				*
 * PARM 	- SEQNUM																			 				*
 **************************************************************************************************************/
	
public void addCaseChars(ToDoCase todoCase, String charTypeId, String  charVal, BigInteger seqNo){
		
		CharacteristicType_Id characteristicTypeId  = new CharacteristicType_Id(charTypeId);
		CaseCharacteristic_Id caseCharacteristicId = new CaseCharacteristic_Id(characteristicTypeId, todoCase.getId(), seqNo);
		CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
		caseCharDto.setId(caseCharacteristicId); 
		if (characteristicTypeId.getEntity().getCharacteristicType().isPredefinedValue())
			caseCharDto.setCharacteristicValue(charVal);
		else if (characteristicTypeId.getEntity().getCharacteristicType().isAdhocValue())
			caseCharDto.setAdhocCharacteristicValue(charVal);
		else if (characteristicTypeId.getEntity().getCharacteristicType().isForeignKeyValue())
			caseCharDto.setCharacteristicValueForeignKey1(charVal);
		try{
			caseCharDto.newEntity();
		}catch(Exception e){
			// Only an exception whose class is exactly ApplicationError is rethrown; any other is
			// passed to addError with a MessageRepository message and printed.
			if (e.getClass().getName().equalsIgnoreCase("com.norritec.shared.common.ApplicationError")) {
		        throw (ApplicationError) e;
		    }
			addError(MessageRepository.sbmMachineIdUpdated()); 
			e.printStackTrace();
		}
	}		



/**
 * Every value here is posted with sequence 1, while setCharValue uses sequence 0, so a type posted
 * by both, such as CMSTCD, gets two separate keys. The values come from the header, the order ID
 * and the two enclosure fields.
 */
private void postCaseCharData(ToDoCase toDoCase) {

	addCaseChars(toDoCase, "BOOKNO", bookNo, BigInteger.ONE);
	logger.info("BOOK  UPDATED ");
	addCaseChars(toDoCase, "CUSTYPE", cusType, BigInteger.ONE);
	logger.info("CUSTYPE  UPDATED ");
    addCaseChars(toDoCase, "ROUTESEQ", routeSeq, BigInteger.ONE);
	logger.info("ROUTESEQ  UPDATED ");
	addCaseChars(toDoCase, "BPCEIL", bpCeil, BigInteger.ONE);
	logger.info("BPCEIL  UPDATED ");
	addCaseChars(toDoCase, "EDEXMFLG", edexmFlg, BigInteger.ONE);
	logger.info("EDEXMFLG  UPDATED ");
	addCaseChars(toDoCase, "MTRVOLT", mtrVolt, BigInteger.ONE);
	logger.info("MTRVOLT  UPDATED ");
	addCaseChars(toDoCase, "SBMCUST", sbmCust, BigInteger.ONE);
	logger.info("SBMCUST UPDATED ");
	addCaseChars(toDoCase, "SBMEXTRT", sbmExtrt, BigInteger.ONE);
	logger.info("SBMEXTRT UPDATED ");
	addCaseChars(toDoCase, "TAXRATES", taxRates, BigInteger.ONE);
	logger.info("taxRates  UPDATED ");
	addCaseChars(toDoCase, "TFRCODE1", tfrCode1, BigInteger.ONE);
	logger.info("tfrCode1  UPDATED ");
	addCaseChars(toDoCase, "CMSTCD", cmstCd, BigInteger.ONE);
	logger.info("cmstCd  UPDATED ");
	addCaseChars(toDoCase, "VOLTAGE", volTage, BigInteger.ONE);
	logger.info("VOLTAGE   UPDATED ");
	addCaseChars(toDoCase, "APPNUM", order.getId().getIdValue().trim(), BigInteger.ONE);
	logger.info("App Number updated UPDATED ");	
	addCaseChars(toDoCase, "ENCL-ID",enclID, BigInteger.ONE);
	logger.info("Updating ENCL-ID ");		
	addCaseChars(toDoCase, "ENCNOC",encNoc, BigInteger.ONE);
	logger.info("Updating ENCNOC ");

}

/**
 * Reads the first address row for the order's enrollment into the address fields. If there is no
 * row, the fields keep their earlier values. Each of the seven columns is trimmed, so each must
 * hold a value in the row.
 */
public void getAddressDetail(Order order) {

	PreparedStatement selectStatementPrem = null;
	StringBuilder queryBuilderPrem = null;  
	if(notNull(order.getId().getIdValue())) {
		queryBuilderPrem = new StringBuilder(" SELECT POSTAL,ADDRESS1,ADDRESS2,ADDRESS3,ADDRESS4,CITY , STATE FROM CI_ENRL_ADDR enrl WHERE enrl.ENRL_ID=:enrlId ");
		logger.info("Get the Order Id from Account query >>>>>>>> "+queryBuilderPrem.toString());
		selectStatementPrem = createPreparedStatement(queryBuilderPrem.toString());
		selectStatementPrem.bindString("enrlId", order.getId().getIdValue(), "ENRL_ID");
		SQLResultRow row = selectStatementPrem.firstRow();
		if(notNull(row)) {
		pincode = row.getString("POSTAL").trim();
		houseNumber = row.getString("ADDRESS1").trim();
		buildingName = row.getString("ADDRESS2").trim();
		area = row.getString("ADDRESS3").trim();
		district = row.getString("ADDRESS4").trim();
		city = row.getString("CITY").trim();
		state = row.getString("STATE").trim();		
		}
	}	
}

/*************************************************************************************************************
 * METHOD 	- postData START HERE														 					*
 * PARM 	- ORDER																			 				*
 **************************************************************************************************************/	
	private void postData(Order order) {

		// The join with CI_CHAR_TYPE supplies CHAR_TYPE_FLG, which tells setCharValue which value
		// slot to copy, and the subquery keeps only sequence numbers that the order has fields
		// for.
		selectStatement = createPreparedStatement("SELECT CT.SEQ_NUM,CT.CHAR_TYPE_CD,CTF.CHAR_TYPE_FLG FROM CI_CAMP_FLD_TYPE CT,CI_CHAR_TYPE CTF  WHERE (ctf.char_type_cd = ct.char_type_cd and CT.CAMPAIGN_CD=:campaign_cd) and CT.SEQ_NUM in(select seq_num from CI_ENRL_FLD where ENRL_ID=:orderId)");
		selectStatement.bindString("campaign_cd",order.getCampaign().getId().getIdValue(),"CAMPAIGN_CD");
		selectStatement.bindString("orderId",order.getId().getIdValue(),"ENRL_ID");
		List<SQLResultRow> rows = selectStatement.list();

		
		for (com.norritec.base.api.sql.SQLResultRow seqrow1 : rows) {
			
			seqNum = seqrow1.getInteger("SEQ_NUM");
			charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
			logger.info(" seqNum :: "+seqNum + " CHAR_TYPE_CD  : :  " + seqrow1.getString("CHAR_TYPE_CD"));
			// The order field is keyed by the order and the campaign field's sequence number.
			ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
			
			// TOTLOAD is read from the ad hoc slot, unlike the other fields below, which are read
			// from the predefined value.
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TOTLOAD")){
				loadStr = ordField.getAdhocCharacteristicValue();
				setCharValue(charFlg,seqNum,"TOTLOAD");
			}
			
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("LOCTYPE")){
				setCharValue(charFlg,seqNum,"LOCTYPE");
			}			
										
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("1PH/3PH")){					
				typeOfPhase = ordField.getCharacteristicValue();
				setCharValue(charFlg,seqNum,"1PH/3PH");	
				}
			
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("PUROFSUP")){
				setCharValue(charFlg,seqNum,"PUROFSUP");	
				purposeOfSupply = ordField.getCharacteristicValue();
			}
			
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("LOADUNIT")){
				setCharValue(charFlg,seqNum,"LOADUNIT");
			}
			
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CMSTCD")){
				setCharValue(charFlg,seqNum,"CMSTCD");
			}
			
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TYPCON")){
				typconCharVal = ordField.getCharacteristicValue();
				logger.info("Typ Of Con Char Value :- ------------- "+typconCharVal);					
				setCharValue(charFlg,seqNum,"TYPCON");
			}
			// LOCTYPE is handled twice: the first branch copies it to the case and this one keeps
			// the trimmed value in locType.
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("LOCTYPE")){
				locType = ordField.getCharacteristicValue().trim();						
			}	
			
            if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("LOADUNIT")){
            	loadUnit = ordField.getCharacteristicValue().trim();										
			}				
            
            if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CONST")){
            	setCharValue(charFlg,seqNum,"CONST");	
				consty = ordField.getCharacteristicValue().trim();
				logger.info("CONST value >>>>>>>"+consty);
			}
            
            if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TOWN")){
            	town = ordField.getCharacteristicValue().trim();										
			}			
            
			// DATESUPP and DATEUPTO are copied only when typeService holds NCTEM or TAT_TEMP,
			// ignoring case.
			if(notNull(typeService)){
				if(typeService.trim().equalsIgnoreCase("NCTEM") || typeService.trim().equalsIgnoreCase("TAT_TEMP")){
				
					if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DATESUPP")){
					   setCharValue(charFlg,seqNum,"DATESUPP");
					}

					if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DATEUPTO")){
					   setCharValue(charFlg,seqNum,"DATEUPTO");	
					}							
				}	
			}	
		}					
		logger.info("Char updated to case successfully >>>>>>>>>>>>>>>>>>>>>>");
		// Only non-null address parts replace the premise values; state is applied to the person
		// but not to the premise.
		Premise_DTO premise_DTO = toDoCase.fetchPremise().getDTO();
		if(notNull(pincode)){
			premise_DTO.setPostal(pincode);
		}
		if(notNull(houseNumber)){
			premise_DTO.setAddress1(houseNumber);
		}
		if(notNull(buildingName)){
			premise_DTO.setAddress2(buildingName);
		}
		if(notNull(area)){
			premise_DTO.setAddress3(area);
		}
		if(notNull(district)){
			premise_DTO.setAddress4(district);
		}
		if(notNull(city)){
			premise_DTO.setCity(city);
		}
		toDoCase.fetchPremise().setDTO(premise_DTO);	
		logger.info("State >>>>>>>>>>>>."+state);
		Person_DTO personDto = order.getPersonId().getEntity().getDTO();
		Person person = order.getPersonId().getEntity();		
		if(notNull(pincode)){
			personDto.setPostal(pincode);
		}
		if(notNull(houseNumber)){
			personDto.setAddress1(houseNumber);
		}
		if(notNull(buildingName)){
			personDto.setAddress2(buildingName);
		}
		if(notNull(area)){
			personDto.setAddress3(area);
		}
		if(notNull(district)){
			personDto.setAddress4(district);
		}
		if(notNull(city)){
			personDto.setCity(city);
		}
		if(notNull(state)){
			personDto.setState(state);
		}
		// County and country are always set to the fixed value IND, whatever the address holds.
		personDto.setCounty("IND"); 
		personDto.setCountryId(new Country_Id("IND"));
		person.setDTO(personDto);	
		logger.info("Person Created");
	}

	void setCharValue(String charFlg,BigInteger seqNum, String cValue){
		CaseCharacteristic_DTO caseCharacteristic_DTO = null;
		ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
		characteristicType_Id = new CharacteristicType_Id(cValue);
		caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.ZERO);	
		logger.info("Post Case Char :: "+charFlg+"::"+cValue);
		caseCharacteristic_DTO = new CaseCharacteristic_DTO();
		caseCharacteristic_DTO.setId(caseCharId);
		if(charFlg.equalsIgnoreCase("ADV")){
			caseCharacteristic_DTO.setAdhocCharacteristicValue(ordField.getAdhocCharacteristicValue());
				}
		if(charFlg.equalsIgnoreCase("DFV")){
			caseCharacteristic_DTO.setCharacteristicValue(ordField.getCharacteristicValue().trim());					
				}
		if(charFlg.equalsIgnoreCase("FKV")){
			caseCharacteristic_DTO.setCharacteristicValueForeignKey1(ordField.getForeignKeyCharValue());					
				}
    caseCharacteristic_DTO.newEntity();
   }


	/*************************************************************************************************************
	 * METHOD 	- createCaseLog START HERE													 					*
	 * PARM 	- TODOCASE																			 			*
	 * PARM 	- CASETYPEID																 					*						
	 * PARM 	- USER																			 				*
	 **************************************************************************************************************/

private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId, User user) {

	ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
    for (Iterator caseLogIterator = toDoCaseLogs.iterator(); caseLogIterator.hasNext();) {
        CaseLog caseStatus = (CaseLog) caseLogIterator.next();
        logger.info("case status >>>>>>>>>>>>> "+caseStatus.getId());
    }
    CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
    CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, BigInteger.ONE);
    caseLogDto.setId(caseLogId);
    caseLogDto.setLogDateTime(new DateTime(startDate,this.getSystemDateTime().getTime()));
    caseLogDto.setUserId(user.getId());
    caseLogDto.setCaseStatusId(getCaseStatus(caseTypeId));
    caseLogDto.setLogType(com.norritec.ccb.api.lookup.CaseLogTypeLookup.constants.CREATED);
    caseLogDto.newEntity();
	}

/*************************************************************************************************************
 * METHOD 	- completeOrder START HERE														 					*
 **************************************************************************************************************/
public boolean completeOrder() {

	ServiceScriptInstance srInstance = null;
	boolean isCreated = true;
	
	try {
			srInstance = ServiceScriptInstance.create("CMORDER");
			srInstance.getFieldAndMDForPath("orderId").setValue(enrlId);
			srInstance.getFieldAndMDForPath("packageId").setValue(packageId);
			srInstance.getFieldAndMDForPath("campaignCd").setValue(compId);
			logger.info("Invoking Service Script  CMORDER Completion>>>>>>>>>>>>>>");
			ServiceScriptDispatcher.invoke(srInstance);
			logger.info("Service Script Invoked >>>>>>>>>>>>>>");
			acctId = srInstance.getFieldAndMDForPath("acctId").getValue().toString().trim();
			logger.info("acctId has been created with account Id : >>>>>>>>>>>>>>>>   " + acctId);
		} catch (Exception e) {
			
					e.printStackTrace();
					isCreated = false;
					logger.info("  Exception Thrown >>>>>>>>>>> " + e.getMessage());
		}
                     
		return isCreated;
	}

// Returns the first status of the case type whose condition is initial
private CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId) {
	CaseTypeCaseStatues caseStatues = caseTypeId.getEntity().getCaseStatues();
	Iterator caseStatusIterator = caseStatues.iterator();

	CaseStatus caseStatus;
	do {
		if (!caseStatusIterator.hasNext())
			return null;
		caseStatus = (CaseStatus) caseStatusIterator.next();
	} while (!caseStatus.getStatusCondition().isInitial());

	return new CaseStatus_Id(caseTypeId, caseStatus.getId().getStatus());
}

/**
 * Reads the campaign code and start date of the enrollment. If several rows come back, the last
 * one wins for both values; with no rows it returns null and startDateStr is left unchanged.
 */
public String getCampaignType(String orderId) {

	String campaignType = null;
	PreparedStatement campstr = createPreparedStatement(
			"SELECT  TO_CHAR(START_DT, 'DD-MM-YYYY') START_DT , CAMPAIGN_CD FROM CI_ENRL WHERE enrl_id = :orderId ");
	campstr.bindString("orderId", orderId, "ENRL_ID");
	List<SQLResultRow> lst = campstr.list();
	Iterator<SQLResultRow> itr = lst.iterator();
	while (itr.hasNext()) {
		SQLResultRow sqlRow = itr.next();
		campaignType = sqlRow.getString("CAMPAIGN_CD").trim();
		startDateStr = sqlRow.getString("START_DT");
	}
	logger.info("campaignType >>>>>>> " + campaignType);
	return campaignType;
}

/**
 * Runs the CMSETPACK service script for the campaign and returns its packageId. An exception
 * during the call is printed and gives null, but creating the script instance is outside the try,
 * so a failure there propagates.
 */
public String getPackageId(String campaignCode) {

	String packageId = null;
	ServiceScriptInstance srInstance = null;
		srInstance = ServiceScriptInstance.create("CMSETPACK");
		srInstance.getFieldAndMDForPath("campaign").setValue(campaignCode);
			
		try{
			ServiceScriptDispatcher.invoke(srInstance);
			packageId = srInstance.getFieldAndMDForPath("packageId").getValue().toString().trim();
			}catch(Exception e){
				e.printStackTrace();
			}
		return packageId;	
	}
/**
 * Sets every service agreement of the account to ACTIVE through its DTO, whatever its current
 * status is.
 */
public void activateSA(Account_Id accountId) {
	
	ServiceAgreement_DTO sadto = null;
	Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
	saQuery.bindEntity("account1", (SimpleKeyedBusinessEntity) accountId.getEntity());
	for (ServiceAgreement serviceAgreement : saQuery.list()) {
		sadto = serviceAgreement.getId().getEntity().getDTO();
		sadto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		sadto.getEntity().setDTO(sadto);
		logger.info("Activated service Agreement Id >>>>>>>>>>>>>>" + serviceAgreement.getId().getIdValue());
	}
}

/**
 * Puts the order's division on the account, protects the division, uses bookNo as the access group
 * ID and sets the bill cycle that getMRCycleType builds from cusType and the division.
 */
public void updateCISDivAcct(Account account, Order order) {

    Account_DTO actDTO = account.getDTO();
    actDTO.setDivisionId(order.getDivisionId());
    actDTO.setShouldProtectDivision(Bool.TRUE);
    actDTO.setAccessGroupId(new AccessGroup_Id(bookNo));
    actDTO.setBillCycleId(new BillCycle_Id(getMRCycleType(cusType, order.getDivisionId().getIdValue())));  
    actDTO.getEntity().setDTO(actDTO);
	logger.info(" Updated bill cycle code ");
}

/**
 * Sets the service point's meter read cycle from getMRCycleType and its route from the BOOKNO
 * route lookup. The route sequence is parsed from routeSeq, so that header value must be an
 * integer.
 */
private void setSPField( ServicePoint sp) {

	ServicePoint_DTO spDto = sp.getDTO();
	MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(getMRCycleType(cusType, order.getDivisionId().getIdValue()));
	MeterReadCycle mrCycle =  mrCycleId.getEntity();
	String mrroute= getServiceRoute(mrCycle,bookNo,"BOOKNO");
    spDto.setMeterReadCycleId(mrCycleId);
    spDto.setMeterReadRoute(mrroute);
    spDto.setMeterReadCycleRouteSequence(new  BigInteger(routeSeq));
    sp.setDTO(spDto);
	logger.info("Updated mterc ycle code >>>>>>>>>>>>>");
}

/**
 * Called on every return path of read, so the response always carries the last errorMsg.
 */
public void generateResponseDataElement() {
	dataElement.put(CmOrderCompletionCaseCreation_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
	logger.info("************* Inside generateResponseDataElement end *********************");
	}

/**
 * Builds a cycle code from the first two characters of the division and the customer type. For
 * division "AB12", "SBM" gives "ABMS", "NON SBM" gives "ABMN" and any other type gives "ABMH". The
 * type is matched ignoring case, and a division shorter than two characters throws.
 */
public String getMRCycleType(String cusType, String cisDivision) {
	String mrCycleType = null;
	if(cusType.equalsIgnoreCase("SBM")){
		mrCycleType = cisDivision.substring(0, 2).concat("MS");
	}else if (cusType.equalsIgnoreCase("NON SBM")) {
		mrCycleType = cisDivision.substring(0, 2).concat("MN");
	}else{
		mrCycleType = cisDivision.substring(0, 2).concat("MH");
	}
	logger.info("MR Cycle >>>>>>>"+mrCycleType);
	return mrCycleType;
}
//UTILITY FUNCTIONS
/*************************************************************************************************************
 * METHOD 	- addServicePointChar Start
 * PARM 	- SP										*
 * PARM 	- CharType																 				*
 * PARM 	- CharValue																 				*
 * PARM 	- Effective Date																 				*								
 **************************************************************************************************************/
	
	private void addServicePointChar(ServicePoint sp, String charType, String charVal, Date effectiveDate) {
		CharacteristicType spCharType =  new CharacteristicType_Id(charType).getEntity();
		PreparedStatement addServicePointCharStmt = null;
		String insertStmt = null;
		if(spCharType.getCharacteristicType().isAdhocValue()){
		 insertStmt = " insert into CI_SP_CHAR(SP_ID,CHAR_TYPE_CD, ADHOC_CHAR_VAL, EFFDT,VERSION) VALUES  (:spId, :charType, :charVal, :effDt, 1)";
		}else if(spCharType.getCharacteristicType().isPredefinedValue()){
			 insertStmt = " insert into CI_SP_CHAR(SP_ID,CHAR_TYPE_CD, CHAR_VAL, EFFDT,VERSION) VALUES  (:spId, :charType, :charVal, :effDt, 1)";
		}else if(spCharType.getCharacteristicType().isForeignKeyValue()){
			 insertStmt = " insert into CI_SP_CHAR(SP_ID,CHAR_TYPE_CD, CHAR_VAL_FK1, EFFDT,VERSION) VALUES  (:spId, :charType, :charVal, :effDt, 1)";
		}
		logger.info("insertStmt >>>>>>>>>>>> "+insertStmt);
		addServicePointCharStmt = createPreparedStatement(insertStmt);
		addServicePointCharStmt.bindString("spId", sp.getId().getIdValue(), "SP_ID");
		addServicePointCharStmt.bindString("charType", charType, "CHAR_TYPE_CD");
		addServicePointCharStmt.bindString("charVal", String.valueOf(charVal), "CHAR_VAL");
		addServicePointCharStmt.bindDate("effDt", effectiveDate);
		addServicePointCharStmt.executeUpdate();
		logger.info("End adding Char >>>>>>>>>"+charType);
	}
	
	/**
	 * Same as addServicePointChar, but it writes to CI_SA_CHAR keyed by the service agreement ID.
	 */
	private void addServiceAgrementChar(ServiceAgreement sa, String charType, String charVal, Date effectiveDate) {
		CharacteristicType saCharType =  new CharacteristicType_Id(charType).getEntity();
		PreparedStatement addServiceAgrementCharStmt = null;
		String insertStmt = null;
		if(saCharType.getCharacteristicType().isAdhocValue()){
			insertStmt = " insert into CI_SA_CHAR(SA_ID,CHAR_TYPE_CD, ADHOC_CHAR_VAL, EFFDT,VERSION) VALUES  (:saId, :charType, :charVal, :effDt, 1)";
		 }else if(saCharType.getCharacteristicType().isPredefinedValue()){
			insertStmt = " insert into CI_SA_CHAR(SA_ID,CHAR_TYPE_CD, CHAR_VAL, EFFDT,VERSION) VALUES  (:saId, :charType, :charVal, :effDt, 1)";
		}else if(saCharType.getCharacteristicType().isForeignKeyValue()){
			insertStmt = " insert into CI_SA_CHAR(SA_ID,CHAR_TYPE_CD, CHAR_VAL_FK1, EFFDT,VERSION) VALUES  (:saId, :charType, :charVal, :effDt, 1)";
		}
		logger.info("insertStmt >>>>>>>>>>>> "+insertStmt);
		addServiceAgrementCharStmt = createPreparedStatement(insertStmt);
		addServiceAgrementCharStmt.bindString("saId", sa.getId().getIdValue(), "SA_ID");
		addServiceAgrementCharStmt.bindString("charType", charType, "CHAR_TYPE_CD");
		addServiceAgrementCharStmt.bindString("charVal", String.valueOf(charVal), "CHAR_VAL");
		addServiceAgrementCharStmt.bindDate("effDt", effectiveDate);
		addServiceAgrementCharStmt.executeUpdate();
		logger.info("Service Agreement Char Updated >>>>>>>>>"+charType);
	}
		/*************************************************************************************************************
		 * METHOD 	- setServiceAgreementConQtyType START HERE														*
		 * PARM 	- ContractQuantityTypeCode																 				*
		 * PARM 	- Load																 				*
		 * PARM 	- SERVICE AGREEMENT ID																 				*								
		 * PARM 	- Effective Date																 				*								
		 **************************************************************************************************************/	
		private void setServiceAgreementConQtyType(String contQType,BigDecimal load, String serviceAgrement, Date effectiveDate) {
			ServiceAgreementContractQuantity_Id serAgreConQty = null;
			ServiceAgreementContractQuantity_DTO serAgreConDto = new ServiceAgreementContractQuantity_DTO();
			serAgreConQty = new ServiceAgreementContractQuantity_Id(new ServiceAgreement_Id(serviceAgrement), new ContractQuantityType_Id(contQType), effectiveDate);
			serAgreConDto.setId(serAgreConQty);
			serAgreConDto.setContractQuantity(load);
			serAgreConDto.setVersion(1L);
			serAgreConDto.newEntity();
		} 	
		
		/*************************************************************************************************************
		 * METHOD 	- SETRATESCHEDULE START HERE													 					*
		 * PARM 	- SERVICE AGREEMENT																 				*								
		 * PARM 	- SUPPLY TYPE CODE																 				*
		 * PARM 	- START DATE																 				*
		 **************************************************************************************************************/
		private void setRateSchedule(ServiceAgreement utilitySa, String stCode ,Date startDate) {
			   
			   featureConfigValue = new CMFeatureConfigurationValue_Impl();
			   rateSch = featureConfigValue.getOptionValue("RATEMAPPING", stCode );
			   
			   if (!isBlankOrNull(rateSch)){
			   
			    RateSchedule_Id rateSchedule = new RateSchedule_Id(rateSch);			
			    
			    // Remove existing rate schedule if any
			    if  (!utilitySa.getRateScheduleHistories().isEmpty())
			    {
			      utilitySa.getRateScheduleHistories().removeAll();
			    }
		      
			    ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(utilitySa,  startDate);
			    ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();
			    saRsHistory_DTO.setId(saRsHistory_Id);
			    saRsHistory_DTO.setRateScheduleId(rateSchedule);
			    saRsHistory_DTO.newEntity();
			    
			   }
			   else
				{
					addError(MessageRepository.requriedRateScheduleConfig());		
				}
		}
		
		
		/******************************************************************************************************************
		 * METHOD	- createPaymentForSD START HERE
		 *****************************************************************************************************************/
		public void createPaymentForSD() {
			
			DepositControl depositControl = null;
			TenderControl tenderControl = null;
			// The payment event action asks for the payment to be distributed and frozen.
			String payEventFlag  = DistributeActionLookup.constants.DISTRIBUTEAND_FREEZE_IF_OK.toString().trim();
			
			depositControl = createDepositControl(user, depositDate);
			logger.info("Deposite control created >>>>>>>>> "+depositControl);
			if(notNull(depositControl)){
			 
			tenderControl = createTenderControl(depositControl, user, depositDate);	
			}else{
				addError(MessageRepository.depositContrlreqd());
			}
			logger.info("Tender control Creted"+tenderControl);
		    if(notNull(tenderControl)){
			// The tender control ID is stored as the TENDERCN case characteristic with sequence
			// number 10.
			addCaseChars(toDoCase, "TENDERCN",tenderControl.getId().getIdValue(), new BigInteger("10"));
		    }else{
		    	addError(MessageRepository.tenderContrlreqd());
		    }
			PaymentEvent payEvnt = createPayment(accountId.getIdValue(), depositDate, securityFee, payEventFlag, tenderType, chequeNbr);
		    logger.info("payment generated >>>>>>>>>");
			updatePaymentwithTenderControl(payEvnt.getId(), tenderControl);
			logger.info("updatePaymentwithTenderControl generated >>>>>>>>>");
			updateDate(depositControl,tenderControl,depositDate,user);
			logger.info("updateDate generated >>>>>>>>>");
			changeTenderStatusbBalanceinProgress(tenderControl,tenderType,securityFee);
			logger.info(" changeTenderStatusbBalanceinProgress  >>>>>>>>");
			changeTenderStatusBalance(tenderControl, depositDate, user,securityFee);
			logger.info(" changeTenderStatusBalance  >>>>>>>>");
			changeDepositStatusbBalanceinProgress(depositControl, securityFee);
			logger.info(" changeDepositStatusbBalanceinProgress ");
			changeDepositStatusBalance(depositControl, securityFee, depositDate, user);
			logger.info(" changeDepositStatusBalance ");
		}
		
		/**
		 * Creates an open deposit control in INR for online cashiering, dated from the deposit
		 * date with the current system time. It then inserts a DIVISION characteristic for it
		 * through SQL with sequence 10 and version 1. A failure to create the control is only
		 * logged, and the method then returns null.
		 */
		private DepositControl createDepositControl(User user, Date sdDate){
			
			DepositControl depositControl = null;
			String depCtlId = null;
			String charType = "DIVISION";
		    String charVal = null;
		    int seqNo = 10;
		    int version = 1;
		    
		    try{
		    	DepositControl_DTO depositDTO =new DepositControl_DTO();
			    depositDTO.setCreationDateTime(new DateTime(sdDate,this.getSystemDateTime().getTime()));
			    depositDTO.setDepositControlStatus(com.norritec.ccb.api.lookup.DepositControlStatusLookup.constants.OPEN);
			    depositDTO.setCurrencyId(new Currency_Id("INR"));
			    depositDTO.setTenderSourceType(com.norritec.ccb.api.lookup.TenderSourceTypeLookup.constants.ONLINE_CASHIERING);
			    depositDTO.setUserId(user.getId());
			    depositDTO.setComments("OLD");
			    depositControl = depositDTO.newEntity();
			    depCtlId = depositControl.getId().getIdValue();
			    
		      }catch(Exception e){
		    	  logger.info("Depositer Control not generated >>>>>>>"+e);
		      }
		    Set userCharSet = user.getCharacteristics().asSet();
			Iterator userCharIterator = userCharSet.iterator();
			// When the user has several DIVISION characteristics, the last one the iterator
			// returns is used.
			while(userCharIterator.hasNext()){
				
				UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
				if(userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("DIVISION")){
					charVal = userCharacteristic.getCharacteristicValue().trim();
				}		
			}
			
			PreparedStatement createDepChar = createPreparedStatement(
					" insert into ci_dep_ctl_char   (dep_ctl_id,char_type_cd,seq_num,char_val,version,srch_char_val)  values (:depCtlId, :charType, :seqNo, :charVal, :version, :srchCharVal ) ");
			createDepChar.bindString("depCtlId", String.valueOf(depCtlId), "DEP_CTL_ID");
			createDepChar.bindString("charType", charType, "CHAR_TYPE_CD");
			createDepChar.bindString("seqNo", String.valueOf(seqNo), "SEQ_NUM");
			createDepChar.bindString("charVal", String.valueOf(charVal), "CHAR_VAL");
			createDepChar.bindString("version", String.valueOf(version), "VERSION");
			// The search value is the same as the characteristic value.
			createDepChar.bindString("srchCharVal", String.valueOf(charVal), "SRCH_CHAR_VAL");
			createDepChar.executeUpdate();
			return depositControl;
		}
		
		
		
		/**
		 * Creates an open tender control in INR under the given deposit control with tender source
		 * OLDDEP. Any exception is logged and gives null.
		 */
		private TenderControl createTenderControl(DepositControl dectl, User user, Date sdDate){
			
			TenderControl tenderControl = null;
			try{
				TenderControl_DTO tenderDTO =new TenderControl_DTO();
			    tenderDTO.setCreationDateTime(new DateTime(sdDate,this.getSystemDateTime().getTime()));
			    tenderDTO.setCurrencyId(new Currency_Id("INR"));
			    tenderDTO.setDepositControlId(dectl.getId());
			    tenderDTO.setTenderSourceId(new TenderSource_Id("OLDDEP"));
			    tenderDTO.setTenderControlStagingStatus(com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup.constants.OPEN);
			    tenderDTO.setUserId(user.getId());
			    tenderControl = tenderDTO.newEntity();			    
		      }catch(Exception e){
		    	  logger.info("Tender Control not generated >>>>>>>>>>>>>"+e);
		      }
			return tenderControl;
		}

		/**
		 * Builds a C1-AddPayEvent request for the account, amount, date and action, with one
		 * tender, and runs it as a business service. It takes payEventId from the response and
		 * then sets the event's creation time to the deposit date with the system time.
		 */
		private PaymentEvent createPayment(String accountId, Date sdDate,
				                           String totalDepAmount, String payEventFlag,String tenderType,String chequeOrDraftNBR) {
			PaymentEvent payEvnt = null;
			Document request = DocumentHelper.createDocument();
			if (isNull(accountId) || isNull(totalDepAmount)
					|| isNull(sdDate))
				addError(MessageRepository.dataRequiredcmCreatePayment());
			Element root = request.addElement("C1-AddPayEvent");
			root.addElement("payorAccountId").addText(accountId);
			root.addElement("paymentAmount").addText(totalDepAmount);
			root.addElement("paymentDate").addText(sdDate.toString().trim());
			root.addElement("payEventAction").addText(payEventFlag);
			addTenders(root,tenderType,totalDepAmount,chequeOrDraftNBR);
			
			try{
			// If the call throws, root still points at the request, which has no payEventId, so
			// the lookup below gives null and addError is reached.
			Document result = BusinessServiceDispatcher.execute(request);
			root = result.getRootElement();
			}catch(Exception e){
				logger.info("Paymet Event not generated "+e);
			}
			String paymentEventID = root.elementText("payEventId");
			if (isNull(paymentEventID))
				addError(MessageRepository.paymentEventIdRequired());
			PaymentEvent_Id payemntEventId = new PaymentEvent_Id(
					paymentEventID);
			if (notNull(payemntEventId.getEntity())) {
				PaymentEvent_DTO paymentEventDTO = payemntEventId.getEntity().getDTO();
				paymentEventDTO.setCreationDateTime(new DateTime(sdDate,this.getSystemDateTime().getTime()));
				payemntEventId.getEntity().setDTO(paymentEventDTO);
				payEvnt = payemntEventId.getEntity();
			} else
				addError(MessageRepository.paymentEventIdRequired());
			
			return payEvnt;
		}

		/**
		 * Puts the tender control's ID on every tender of the payment event.
		 */
		private void updatePaymentwithTenderControl(PaymentEvent_Id payEventId,
				TenderControl tenderControl) {
			Query paymentTenders = createQuery(" from PaymentTender payTender where payTender.paymentEvent=:payEventId ");
			paymentTenders.bindEntity("payEventId",
					(SimpleKeyedBusinessEntity) payEventId.getEntity());
			Iterator tenderPayment = paymentTenders.list().iterator();
			while (tenderPayment.hasNext()) {
				PaymentTender payTndr = (PaymentTender) tenderPayment.next();
				PaymentTender_DTO payTndrDTO = payTndr.getDTO();
				payTndrDTO.setTenderControlId(tenderControl.getId());
				payTndr.setDTO(payTndrDTO);
			}
		}

		/**
		 * Adds the tender list with its type. CASH also gets the amount, and BNKD or CHEK get the
		 * amount and the cheque number. Any other type gets only the type. The type is matched
		 * case-sensitively.
		 */
		private void addTenders(Element root , String tenderType ,String amount,String chequeOrDraftNBR) {

		    Element tendersList = null;		    	
		    tendersList = root.addElement("tendersUI");
		    tendersList.addElement("tenderType").addText(tenderType);
		   if(tenderType.equals("CASH")){
			   tendersList.addElement("tenderedAmount").addText(amount);
		   }else if(tenderType.equals("BNKD") || tenderType.equals("CHEK")){
			   tendersList.addElement("tenderedAmount").addText(amount);
			   tendersList.addElement("checkNumber").addText(chequeOrDraftNBR);
		   }
		}

		/**
		 * Writes the creation and balanced times of both controls directly through SQL, using the
		 * deposit date with the current system time. Only the deposit control also gets the user
		 * ID.
		 */
		private void updateDate(DepositControl depositControl,
				                TenderControl tendercontrol, Date sdDate, User user) {
			
			PreparedStatement updateDepositControl = createPreparedStatement
											         (" update ci_dep_ctl set cre_dttm=:date , balanced_dttm=:date ,  user_id=:user " +
											         " where dep_ctl_id=:depCntrl ");
			updateDepositControl.bindDateTime("date",new DateTime(sdDate,this.getSystemDateTime().getTime()));
			updateDepositControl.bindId("depCntrl", depositControl.getId());
			updateDepositControl.bindId("user", user.getId());
			updateDepositControl.executeUpdate();
			PreparedStatement updateTenderControl = createPreparedStatement
										             (" update ci_tndr_ctl set cre_dttm=:date , balanced_dttm=:date" +
													         " where tndr_ctl_id=:tndrCntrl ");
			updateTenderControl.bindDateTime("date", new DateTime(sdDate,this.getSystemDateTime().getTime()));
			updateTenderControl.bindId("tndrCntrl", tendercontrol.getId());
			updateTenderControl.executeUpdate();

		}
		
		/**
		 * Finds the meter read route, within the given cycle, whose characteristic of the given
		 * type has an ad hoc value equal to bookNo. When there is no match, addError is called
		 * with the no-book-number message. The first route found is returned.
		 */
		public String getServiceRoute(MeterReadCycle mrCycle,String bookNo, String charType ){
	    	
	    	String mrroute = null;
	    	Query serviceRoute = createQuery(
	    			" from MeterReadRouteCharacteristic as meterReadChar "+
	    			" where meterReadChar.id.characteristicType=:bookType " +
	    			" and meterReadChar.adhocCharacteristicValue=:bookNo " +
	    			" and meterReadChar.id.meterReadRoute.id.meterReadCycle=:mrCycle");
	    	serviceRoute.bindEntity("bookType", (SimpleKeyedBusinessEntity)new CharacteristicType_Id(charType).getEntity());
	    	serviceRoute.bindEntity("mrCycle", (SimpleKeyedBusinessEntity)mrCycle);
	    	serviceRoute.bindStringProperty("bookNo", com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRouteCharacteristic.properties.adhocCharacteristicValue,bookNo);	
	    	serviceRoute.addResult("serviceRoute", "meterReadChar.id.meterReadRoute.id.meterReadRoute");	    	
	    	if(serviceRoute.listSize() == 0)
	    	{	
	    		addError(MessageRepository.noBookNumberAvailable());
	    	}	   
	    	mrroute = (String) serviceRoute.firstRow();
	    	return mrroute;
	    } 
		
/**
 * Sets the tender control to balancing in progress with the fee as its ending balance. It then
 * creates or updates the ending balance row for the tender type. Only CASH, BNKD and CHEK are
 * mapped to a tender type.
 */
private void changeTenderStatusbBalanceinProgress(TenderControl tender,
		String tenderType, String totalDepAmount) {

	TenderControl_DTO tdto = tender.getDTO();
	tdto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCING_IN_PROGRESS);
	tdto.setEndingBalance(new Money(totalDepAmount.trim()));
	tender.setDTO(tdto);

	TenderEndingBalance_Id tenderEndingBalance = null;
	if(tenderType.equals("CASH")){
		tenderEndingBalance = new TenderEndingBalance_Id(tender,
				new TenderType_Id("CASH").getEntity());
	}else if(tenderType.equals("BNKD")){
		tenderEndingBalance = new TenderEndingBalance_Id(tender,
				new TenderType_Id("BNKD").getEntity());
	}else if(tenderType.equals("CHEK")){
		tenderEndingBalance = new TenderEndingBalance_Id(tender,
				new TenderType_Id("CHEK").getEntity());
	}
	TenderEndingBalance_DTO tnderEndingBallancedto = null;
	// An existing ending balance row for this tender control and type is updated in place;
	// otherwise a new one is created with the same amount.
	if (isNull(tenderEndingBalance.getEntity())) {
		tnderEndingBallancedto = new TenderEndingBalance_DTO();
		tnderEndingBallancedto.setId(tenderEndingBalance);
		tnderEndingBallancedto.setEndingAmount(new Money(totalDepAmount));
		tnderEndingBallancedto.newEntity();
	} else {
		tnderEndingBallancedto = tenderEndingBalance.getEntity().getDTO();
		tnderEndingBallancedto.setEndingAmount(new Money(totalDepAmount));
		tnderEndingBallancedto.getEntity().setDTO(tnderEndingBallancedto);
	}
}

/**
 * Marks the tender control balanced with the deposit date, user and ending balance, then calls
 * saveChanges.
 */
private void changeTenderStatusBalance(TenderControl tender, Date sdDate,
		User user, String totalDepAmount) {

	TenderControl_DTO tndto =tender.getDTO();
	tndto.setBalancedDateTime(new DateTime(sdDate,this.getSystemDateTime().getTime()));
	tndto.setBalancedUserId(user.getId());
	tndto.setEndingBalance(new Money(totalDepAmount.trim()));
	tndto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCED);
	tender.setDTO(tndto);
	saveChanges();
}

/**
 * Moves the deposit control to balancing in progress with the fee as its ending balance;
 * changeDepositStatusBalance then completes the balancing.
 */
private void changeDepositStatusbBalanceinProgress(DepositControl deposit,
		String totalDepAmount) {

	DepositControl_DTO dpto = deposit.getDTO();
	dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);
	dpto.setEndingBalance(new Money(totalDepAmount.trim()));
	deposit.setDTO(dpto);
    

}

/**
 * Marks the deposit control balanced with the deposit date and system time, the user and the fee
 * as its ending balance.
 */
private void changeDepositStatusBalance(DepositControl deposit,
		String totalDepAmount, Date sdDate, User user) {
	
	DepositControl_DTO dpto = deposit.getDTO();
	dpto.setBalancedDateTime(new DateTime(sdDate,this.getSystemDateTime().getTime()));
	dpto.setBalancedUserId(user.getId());
	dpto.setEndingBalance(new Money(totalDepAmount.trim()));
	dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCED);
	deposit.setDTO(dpto);
}

/**
 * Adds a C1-OffCycleBillGenerator business object in PENDING status for the account, covering only
 * the deposit SA. Its cutoff, accounting and bill dates are all the deposit date, estimates are
 * not allowed and the billing option is true. The generator ID from the response is stored for
 * completeOffCycleBill, and checked exceptions are wrapped in RuntimeException.
 */
private void generateOffCycleBill() {

	Document offCycleBillDocReq = DocumentHelper.createDocument();
	Document offCycleBillDocRes = DocumentHelper.createDocument();
	try {
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(acctId);
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(new DateTime(depositDate,this.getSystemDateTime().getTime()).toString());
		Element saInfo = reqRoot.addElement("saInfo");
		Element saList = saInfo.addElement("saList");
		saList.addElement("saId").addText(depositeSA.getId().getIdValue());
		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(depositDate.toString());
		generateInfo.addElement("accountingDate").addText(depositDate.toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(depositDate.toString());
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
	} catch (Exception e) {
		e.printStackTrace();
		if (e instanceof RuntimeException) {
			throw (RuntimeException) e;
		}
		throw new RuntimeException(e);
	}
}

/**
 * Updates the same generator business object to COMPLETE, using the ID stored by
 * generateOffCycleBill. Exceptions are printed and not rethrown, so read carries on after a failed
 * completion.
 */
private void completeOffCycleBill() {

	try {
		Document completeOffCycBillreq = DocumentHelper.createDocument();
		Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
		updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").addText(acctId);
		updateRequestRoot.addElement("boStatus").addText("COMPLETE");
		updateRequestRoot.addElement("statusDateTime").addText(new DateTime(depositDate,this.getSystemDateTime().getTime()).toString());
		BusinessObjectDispatcher.update(completeOffCycBillreq);
		logger.info("bill completed ");
	} catch (Exception e) {
		e.printStackTrace();
	}
}

/**
 * Creates a pending-start service agreement on the case's account in the account's currency,
 * starting on startDate, with zero amount to bill and customer read set to no. Its SA type is
 * keyed by the order's division.
 */
private void createBillableSA() {

	String cisDivision = null;
	cisDivision = order.getDivisionId().getIdValue();
	// The SA type code is the first two characters of the division plus "-MBLL". For example,
	// division "AB12" gives "AB-MBLL".
	String billsaType = cisDivision.substring(0, 2).concat("-MBLL");
	ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
	sadto.setAccountId(toDoCase.getAccountId());
	sadto.setBusinessActivityDescription("Mobile");
	sadto.setCiacReviewDate(startDate);
	sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
	sadto.setCustomerRead(CustomerReadLookup.constants.NO);
	sadto.setStartDate(startDate);
	sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
	sadto.setTotalAmountToBill(Money.ZERO);
	sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(order.getDivisionId(), billsaType));
	ServiceAgreement sa = sadto.newEntity();
	logger.info("Billable SA >>>>>>>>"+sa.getId().getIdValue());
}

/**
 * Writes the given city to both CITY and CITY_UPR and the given district to ADDRESS4 of the
 * enrollment address for the enrlId field, through direct SQL.
 */
public void updateAddr(String city, String dist) {

	String updateCity = "UPDATE CI_ENRL_ADDR SET ADDRESS4= :district , CITY= :city  , CITY_UPR = :city  WHERE ENRl_ID= :enrlId ";
	PreparedStatement updateCityStmt = createPreparedStatement(updateCity);
	updateCityStmt.bindString("district", dist, "ADDRESS4");
	updateCityStmt.bindString("city", city, "CITY");
	updateCityStmt.bindString("city", city, "CITY_UPR");
	updateCityStmt.bindString("enrlId", enrlId, "ENRl_ID");
	updateCityStmt.executeUpdate();
}

}
