/*
 * Completes a new-connection order from a UI request and builds the customer records around it.
 * read copies header values into instance fields, finds the order's campaign and package, and runs
 * the CMORDER service script to get an account. For four portal campaigns it then creates a case
 * and case log, copies order fields and header values into case, account, service point and
 * service agreement characteristics, and checks the town against the SDO service point. It also
 * sets the bill cycle, meter read route, contract quantities and rate schedule. Helpers pass data
 * through shared instance fields, so read's call order matters: getCampaignType fills startDateStr
 * before startDate is derived, and postData fills loadStr, typeOfPhase, purposeOfSupply,
 * typconCharVal and town before later steps read them. Every return path of read reports its
 * outcome in ERROR_DESCR, starting with SUCCESS or FAILURE.
 */
package com.norritec.cm.domain.newConnection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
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
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRouteCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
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

/**
 * Per-request data lives in instance fields rather than locals. Fields that read does not reach on
 * a given path keep whatever value they already held on this instance.
 */
public class CmOrderCompletionForUI extends CmOrderCompletionForUI_Gen {
	private Logger logger = LoggerFactory.getLogger(CmOrderCompletionForUI.class);
	private static final String SUCCESS = "SUCCESS";
	private static final String FAILURE = "FAILURE";
	private static final String TYPCON = "TYPCON";
	/**
	 * SQL condition passed to ccbUtils.getSPId in read. It restricts the service point lookup to
	 * SP_STATUS_FLG 'C' or 'R'.
	 */
	private String spQueryCondition = " and CSP.SP_STATUS_FLG in('C','R')";
	/**
	 * SQL condition passed to ccbUtils.getSAId in read. It restricts the agreement lookup to the
	 * five listed SA_STATUS_FLG values.
	 */
	private String saQueryCon = "and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	/**
	 * Contract quantity type codes for read's three setServiceAgreementConQtyType calls. The KW
	 * type receives the order's total load, and KVA and BHP receive zero.
	 */
	private static final String contQTypeKW = "SANCKW";
	private static final String contQTypeKVA = "SANCKVA";
	private static final String contQTypeBHP = "SANCBHP";
	String enrlId = null;
	String caseTypeCd = null;
	String compId = null;
	String packageId = null;
	String errorMsg = "";
	String acctId = "";
	String sanctionLoad = null;
	CCBUtils ccbUtils = null;
	/**
	 * Starts true and is set false only when createCase catches an exception. read checks it
	 * together with a non-null case before continuing.
	 */
	boolean isCaseCreated = true;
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
	 * Set by postData from the order's TOWN field. If it stays null, read skips the town check.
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
	String charFlg = null;
	BigInteger seqNum;
	OrderField ordField;
	CharacteristicType_Id characteristicType_Id;
	CaseCharacteristic_Id caseCharId;
	String typeService = null;
	/**
	 * Set by postData from the order's TYPCON field and written as the TYPCON account
	 * characteristic by setAccountChar. It stays null when the order has no TYPCON field.
	 */
	String typconCharVal = null;
	List<User_Id> userList = new ArrayList<User_Id>();
	ToDoEntry toDoEntry;
	User_Id user_Id = null;
	String sdoCode = null;
	CaseType_Id caseTypeId;
	PreparedStatement selectStatement;
	DataElement dataElement = null;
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
	 * Adhoc value of the order's TOTLOAD field, captured in postData. read parses it with new
	 * BigDecimal, so it must be a decimal number string such as "5.5".
	 */
	String loadStr = null;
	String typeOfPhase = null;
	String updatTownOrder = null;
	String purposeOfSupply = null;
	String startDateStr = null;
	String consty = null;
	CreateSASP_Impl createSASp = null;
	String assignedUser = null;
	String saType = null;
	private CMFeatureConfigurationValue_Impl featureConfigValue = null;
	String rateSch = null;
	String enclID = null;
	String encNoc = null;
	/**
	 * The five TOWNn characteristics of the SDO service point, filled in read only when the
	 * premise has an SDOFICE characteristic.
	 */
	ServicePointCharacteristic town2SPChar = null;
	ServicePointCharacteristic town1SPChar = null;
	ServicePointCharacteristic town3SPChar = null;
	ServicePointCharacteristic town4SPChar = null;
	ServicePointCharacteristic town5SPChar = null;
	/**
	 * Service point id taken from the premise's SDOFICE foreign-key characteristic. It is also
	 * passed to getSAType.
	 */
	String value = null;
	/**
	 * Derived in read from startDateStr, the order start date formatted by getCampaignType. It
	 * dates the case log, the billable SA and the account characteristics.
	 */
	com.norritec.base.api.datatypes.Date startDate = null;
	/**
	 * Taken from the RECEIVE_DT header field. It is the effective date for service point and
	 * agreement characteristics, contract quantities and the rate schedule history.
	 */
	com.norritec.base.api.datatypes.Date readDate = null;
	User user = null;


	/**
	 * Checks run in order: order id, case type, order existence, order completion, account id,
	 * campaign code, case creation, SDO service point and town. The first check that fails sets a
	 * FAILURE message and returns early. On success the response carries CASE_ID, ACCT_ID and
	 * SUCCESS in ERROR_DESCR.
	 */
	@Override
	protected DataElement read(PageHeader aPageHeader) throws ApplicationError {
		createSASp = new CreateSASP_Impl();
		ccbUtils = new CCBUtils();
		logger.info("************* Inside read method Start *********************");
		dataElement = new DataElement();
		// Each value read with trim() here must be present in the header, because calling trim on
		// null throws a NullPointerException. enclID, encNoc and readDate are stored as given.
		caseTypeCd = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.CASE_TYPE_CD).trim();
		enrlId = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.ENRL_ID).trim();
		logger.info(new StringBuilder().append("Enrollment Id >>>>>> ").append(enrlId).toString());
		bookNo = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.BOOKNO).trim();
		cusType = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.CUSTTYPE).trim();
		routeSeq = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.ROUTESEQ).trim();
		bpCeil = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.BPCEIL).trim();
		edexmFlg = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.EDEXMFLG).trim();
		
		mtrVolt = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.METER_VOLT_VAL).trim();
		sbmCust = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.SBMCUST).trim();
		sbmExtrt = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.SBMEXTRT).trim();
		taxRates = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.TAX_CERT).trim();
		tfrCode1 = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.TFRCODE1).trim();
		volTage = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.VOLTAGELEVEL).trim();
		cmstCd = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.SUPPLYTYPE).trim();
		enclID = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.PER_IDENTIFIER);
		encNoc = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.ENCNOC);
		assignedUser = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.BYUSER_TLBL).trim();
		readDate = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.RECEIVE_DT);
		updatTownOrder = aPageHeader.get(CmOrderCompletionForUI_Gen.STRUCTURE.HEADER.TOWN).trim();
		logger.info(new StringBuilder().append("enclID >>> ").append(enclID).toString());
		logger.info(new StringBuilder().append("encNoc >>> ").append(encNoc).toString());
		logger.info(new StringBuilder().append("Assigned User >>>>>>> ").append(assignedUser).toString());
		logger.info(new StringBuilder().append("Read Date >>>>>>>>>>>>>>>").append(readDate).toString()); 
		
		
		// The assigned user is loaded before any validation. It becomes the case owner in
		// createCase and the user on the case log.
		user = (User)(new User_Id(assignedUser).getEntity());
		
		
		if (isBlankOrNull(enrlId)) {
			errorMsg = new StringBuilder().append(FAILURE).append("/ ").append("Order Id required").toString();
			logger.info(new StringBuilder().append(errorMsg).append(" / ").append("Order Id required ").toString());
			generateResponseDataElement();
			return dataElement;
		}
		
		if (isBlankOrNull(caseTypeCd)) {
			errorMsg = new StringBuilder().append(FAILURE).append("/ ").append("Case Type is mandatory field").toString();
			logger.info(new StringBuilder().append(errorMsg).append(" / ").append("Case Type is mandatory field ").toString());
			generateResponseDataElement();
			return dataElement;
		}
		
		logger.info(new StringBuilder().append("Case Type >>>>>> ").append(caseTypeCd).toString());

		// A null entity for this id sends read to the "Invalid Order Id" failure at the end of the
		// method.
		Order_Id orderId = new Order_Id(enrlId);
		order = orderId.getEntity();

		if (notNull(order)) {
			logger.info(new StringBuilder().append("orderId Value >>>>>>>>>>>>>> ").append(order.getId().getIdValue())
					.toString());
			// getCampaignType also sets startDateStr, which startDate is derived from later. The
			// package lookup runs only when a campaign code was found.
			compId = getCampaignType(enrlId);
			logger.info(new StringBuilder().append("Campaign Code >>>>>>>>>>>>>").append(compId).toString());
			if (notNull(compId)) {
				packageId = getPackageId(compId);
			}

			logger.info(new StringBuilder().append("Package ID >>>>>>>>>>>>>").append(packageId).toString());

			// completeOrder runs the CMORDER script and sets acctId from its output. It returns
			// false if any exception occurs.
			isOrderCompleted = completeOrder();

			if (isOrderCompleted) {
				logger.info(new StringBuilder().append("Account Id >>>>>>>>>>>>>>>>>> ").append(acctId).toString());
				// acctId starts as "" rather than null, so this test sees null only if
				// completeOrder stored a null.
				if (notNull(acctId)) {
					// Only these four campaign codes get a case; matching trims the code and
					// ignores case. Any other campaign, even after a successful order completion,
					// fails with "invalid Campaign Type".
					if (order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWDVPORTAL")
							|| order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWMVPORTAL")
							|| order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWPVPORTAL")
							|| order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWPUPORTAL")) {

						// startDateStr holds START_DT from getCampaignType in 'DD-MM-YYYY' form.
						// startDate must be set here because createCaseLog and createBillableSA
						// read the field.
						startDate = createSASp.getSADate(startDateStr);
						caseTypeId = new CaseType_Id(caseTypeCd);
						logger.info(
								new StringBuilder().append("caseType Id  >>>>>>>>>>>>>>>>>>>>> ").append(caseTypeId.getIdValue()).toString());
						// createCase returns null and clears isCaseCreated when the case entity
						// cannot be created.
						toDoCase = createCase(order, caseTypeId, user);
						if (isCaseCreated && notNull(toDoCase)) {
							caseId = toDoCase.getId().getIdValue();
							logger.info(new StringBuilder().append("Case Created with ID >>>>>>>>>>>>>>>>>>>>> ").append(caseId)
									.toString());
							accountId = toDoCase.getAccountId();
							createCaseLog(toDoCase, caseTypeId, user);
							String customerClass = accountId.getEntity().getCustomerClass().getId()
									.getIdValue().trim();
							
							// The header town is written as both CITY and ADDRESS4 of the order
							// address. This runs before getAddressDetail reads that row, so the
							// values read back are the updated ones.
							updateAddr(updatTownOrder, updatTownOrder);
							
							logger.info(
									new StringBuilder().append(" Customer Class >>>>>>>>>").append(customerClass).toString());

							getAddressDetail(order);
							createBillableSA();
							postData(order);
							postCaseCharData(toDoCase);
							logger.info("Char Posted >>>>>>");
							// The premise's SDOFICE foreign-key value is treated as a service
							// point id. If the premise has no such characteristic, value and the
							// town characteristics are not filled here.
							CharacteristicType sdOfice = new CharacteristicType_Id("SDOFICE")
									.getEntity();
							PremiseCharacteristic premChar = (toDoCase.getPremiseId()
									.getEntity()).getEffectiveCharacteristic(sdOfice);
							if(notNull(premChar)) {
								value = premChar.getCharacteristicValueForeignKey1();
								// A missing service point, or one without a DIV characteristic,
								// ends the request with FAILURE. By then the case and earlier
								// records have already been written in this call.
								ServicePoint sp = new ServicePoint_Id(value).getEntity();
								if(!notNull(sp)) {
									errorMsg = new StringBuilder().append(FAILURE).toString();
									logger.info(new StringBuilder().append(errorMsg).append(" / ").append("invalid SDO Value ").toString());
									generateResponseDataElement();
									return dataElement;
								}
								CharacteristicType town1 = new CharacteristicType_Id("TOWN1")
										.getEntity();
								CharacteristicType town2 = new CharacteristicType_Id("TOWN2")
										.getEntity();
								CharacteristicType town3 = new CharacteristicType_Id("TOWN3")
										.getEntity();
								CharacteristicType town4 = new CharacteristicType_Id("TOWN4")
										.getEntity();
								CharacteristicType town5 = new CharacteristicType_Id("TOWN5")
										.getEntity();
								town1SPChar = sp.getEffectiveCharacteristic(town1);
								town2SPChar = sp.getEffectiveCharacteristic(town2);
								town3SPChar = sp.getEffectiveCharacteristic(town3);
								town4SPChar = sp.getEffectiveCharacteristic(town4);
								town5SPChar = sp.getEffectiveCharacteristic(town5);
								CharacteristicType div = new CharacteristicType_Id("DIV")
										.getEntity();
								ServicePointCharacteristic spChar = sp
										.getEffectiveCharacteristic(div);
								if (isNull(spChar)) {
									errorMsg = new StringBuilder().append(FAILURE).toString();
									logger.info(new StringBuilder().append(errorMsg).append(" / ").append("invalid SDO Value ").toString());
									generateResponseDataElement();
									return dataElement;
								}
							}
							// The town check passes if the order town matches any present TOWN1 to
							// TOWN5 value, trimmed and ignoring case. For example, town "Alpha"
							// matches a TOWN2 value of "ALPHA ". If town is set but none of the
							// five characteristics match, or none exist, the request fails.
							Bool isValidTown = Bool.FALSE;
							if (notNull(town)) {
								if (notNull(town1SPChar) && town.trim()
									.equalsIgnoreCase(town1SPChar.getCharacteristicValue().trim())) {
									isValidTown = Bool.TRUE;
								}
								if (notNull(town2SPChar) && town.trim()
										.equalsIgnoreCase(town2SPChar.getCharacteristicValue().trim())) {
									isValidTown = Bool.TRUE;
								}
								if (notNull(town3SPChar) && town.trim()
										.equalsIgnoreCase(town3SPChar.getCharacteristicValue().trim())) {
									isValidTown = Bool.TRUE;
								}
								if (notNull(town4SPChar) && town.trim()
										.equalsIgnoreCase(town4SPChar.getCharacteristicValue().trim())) {
									isValidTown = Bool.TRUE;
								}
								if (notNull(town5SPChar) && town.trim()
										.equalsIgnoreCase(town5SPChar.getCharacteristicValue().trim())) {
									isValidTown = Bool.TRUE;
								}
								if (isValidTown.isFalse()) {
									errorMsg = new StringBuilder().append(FAILURE).append(" / ").append("invalid Town ").toString();
									logger.info(new StringBuilder().append(errorMsg).append(" / ").append("invalid Town ").toString());
									generateResponseDataElement();
									return dataElement;
								}
							}
							// Sets the account's division, access group (from bookNo) and bill
							// cycle, which is derived from cusType and the order division.
							updateCISDivAcct(accountId.getEntity(),order);
							logger.info("Activatin sa process fee ");
							// activateSA sets every agreement on the account to active. This
							// includes the billable SA that createBillableSA created as pending
							// start.
							activateSA(accountId);
							logger.info("Actvated sa process fee ");

							
							// The SDO service point id in value and the total load from postData
							// feed getSAType. The first argument is fixed at "Y".
							saType = createSASp.getSAType("Y", customerClass, cmstCd,
									order.getDivisionId().getIdValue(), toDoCase,
									toDoCase.getPremiseId().getEntity().getId().getIdValue(), value,
									loadStr, readDate);
							setAccountChar(toDoCase.getAccountId().getEntity(), startDate);
							logger.info("Account Char Updagted >>>>>>>>>");
							// The service point id is found through the account with
							// spQueryCondition. setSPField and updateSPChar each load the entity
							// again from this id.
							spId = ccbUtils.getSPId(accountId.getEntity(), spQueryCondition);
							logger.info(new StringBuilder().append("Service Point  >>>>>>>>>>>.. ").append(spId).toString());
							setSPField( new ServicePoint_Id(spId).getEntity());
							updateSPChar(
									new ServicePoint_Id(spId).getEntity(), readDate);
							logger.info("Service Point Char Updagted >>>>>>>>>");
							
							saId = ccbUtils.getSAId(accountId.getEntity(), saQueryCon);
							logger.info(new StringBuilder().append(" Service Agreement Id >>> ").append(saId).toString());
							updateSAChar(
									new ServiceAgreement_Id(saId).getEntity(), readDate);
							

							// For loadStr "5", the agreement gets SANCKW = 5 and SANCKVA = SANCBHP
							// = 0, all effective readDate.
							setServiceAgreementConQtyType(contQTypeKW, new BigDecimal(loadStr),saId,readDate);
							setServiceAgreementConQtyType(contQTypeKVA, BigDecimal.ZERO,saId,readDate);
							setServiceAgreementConQtyType(contQTypeBHP, BigDecimal.ZERO,saId,readDate);
							
							// The rate schedule is chosen from the supply type code cmstCd through
							// the RATEMAPPING feature option.
							setRateSchedule( new ServiceAgreement_Id(saId).getEntity(),
									 cmstCd, readDate);
							logger.info("SA Char updated ");
							
							// Success response. ERROR_DESCR is set directly and then set again to
							// the same SUCCESS value by generateResponseDataElement.
							dataElement.put(CmOrderCompletionForUI_Gen.STRUCTURE.CASE_ID, caseId);
							dataElement.put(CmOrderCompletionForUI_Gen.STRUCTURE.ACCT_ID, acctId);
							dataElement.put(CmOrderCompletionForUI_Gen.STRUCTURE.ERROR_DESCR, SUCCESS);
							errorMsg = SUCCESS;
							generateResponseDataElement();
							logger.info("************* END read method  *********************");
							return dataElement;
						}

						// Reached when createCase caught an exception or returned no case.
						errorMsg = new StringBuilder().append(FAILURE).append(" / ").append("Case Id not generated  ").toString();
						logger.info(new StringBuilder().append(errorMsg).append(" / ").append("Case Id not generated  ").toString());
						generateResponseDataElement();
						return dataElement;

					} else {
						// Reached for any campaign code outside the four portal codes.
						errorMsg = new StringBuilder().append(FAILURE).toString();
						logger.info(new StringBuilder().append(errorMsg).append(" / ").append("invalid Campaign Type").toString());
						generateResponseDataElement();
						return dataElement;
					}
				}

				// Reached only when acctId is null after a completed order.
				errorMsg = new StringBuilder().append(FAILURE).append(" / ").append("Account Id not found ").toString();
				logger.info(new StringBuilder().append(errorMsg).append(" / ").append("Account Id not found ").toString());
				generateResponseDataElement();
				return dataElement;

			}

			// Reached when completeOrder caught an exception.
			errorMsg = new StringBuilder().append(FAILURE).append(" / ").append("Order Not Completed ").toString();
			logger.info(new StringBuilder().append(errorMsg).append(" / ").append("Order Not Completed ").toString());
			generateResponseDataElement();
			return dataElement;
		} else {
			errorMsg = new StringBuilder().append(FAILURE).append(" / ").append("Invalid Order Id ").toString();
			logger.info(new StringBuilder().append(errorMsg).append(" / ").append("Invalid Order Id ").toString());
			generateResponseDataElement();
			return dataElement;
		}

	}
	
	/**
	 * Adds six account characteristics effective startDate through ccbUtils. MIGCUST and ADMFLG
	 * get the fixed values "NC" and "N". TYPCON comes from the order field captured by postData.
	 * BOOKNO, CUSTYPE and SBMCUST come from the header.
	 */
	void setAccountChar(Account account, com.norritec.base.api.datatypes.Date effectiveDate) {
		logger.info("Updating account Char ");
		ccbUtils.addAccountChar(account, new CharacteristicType_Id("MIGCUST").getEntity(),
				effectiveDate, "NC");
		logger.info("Updated  MIGCUST ");
		ccbUtils.addAccountChar(account, new CharacteristicType_Id("ADMFLG").getEntity(),
				effectiveDate, "N");
		logger.info("Updated  ADMFLG ");
		ccbUtils.addAccountChar(account, new CharacteristicType_Id(TYPCON).getEntity(),
				effectiveDate, typconCharVal);
		logger.info("Updated  TYPCON ");
		ccbUtils.addAccountChar(account, new CharacteristicType_Id("BOOKNO").getEntity(),
				effectiveDate, bookNo);
		logger.info("Updating BOOKNO ");
		ccbUtils.addAccountChar(account, new CharacteristicType_Id("CUSTYPE").getEntity(),
				effectiveDate, cusType);
		logger.info("Updating CUSTYPE ");
		ccbUtils.addAccountChar(account, new CharacteristicType_Id("SBMCUST").getEntity(),
				effectiveDate, sbmCust);
		logger.info("Updating SBMCUST ");

	}
	
	/**
	 * Inserts four service point characteristics effective on the given date. typeOfPhase comes
	 * from the order's 1PH/3PH field in postData; VOLTAGE, MTRVOLT and ROUTESEQ come from header
	 * values.
	 */
	public void updateSPChar(ServicePoint servicePoint,com.norritec.base.api.datatypes.Date effectiveDate) {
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
	
	
	/**
	 * Inserts five agreement characteristics. PUROFSUP comes from the order field captured in
	 * postData, and three come from the header. BPCEIL is always "Y" here, while the header's
	 * bpCeil value goes only to the case characteristic.
	 */
	public void updateSAChar(ServiceAgreement serviceAgreement ,com.norritec.base.api.datatypes.Date effectiveDate) {
		logger.info("Updating service Agreement char ");
		addServiceAgrementChar(serviceAgreement, "PUROFSUP", purposeOfSupply, effectiveDate);
		addServiceAgrementChar(serviceAgreement, "EDEXMFLG", edexmFlg, effectiveDate);
		addServiceAgrementChar(serviceAgreement, "TAXRATES", taxRates, effectiveDate);
		addServiceAgrementChar(serviceAgreement, "CMSTCD", cmstCd, effectiveDate);
		addServiceAgrementChar(serviceAgreement, "BPCEIL", "Y", effectiveDate);
		logger.info("Updated service Agreement char ");
	}
	 
	
	
	/**
	 * Builds an open case for the order's account, person and premise, with phone as the preferred
	 * contact method. The initial status is looked up from the caseTypeId field, not the
	 * caseTypeID parameter; read sets that field to the same value just before calling.
	 */
	public ToDoCase createCase(Order order, CaseType_Id caseTypeID, User user) {
		ToDoCase toCase = null;
		ToDoCase_DTO caseDto = new ToDoCase_DTO();
		caseDto.setAccountId(order.fetchAccount().getId());
		caseDto.setPersonId(order.getPersonId());
		caseDto.setPremiseId(order.getPremiseId());
		caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
		caseDto.setCaseStatusId(getCaseStatus(caseTypeId));
		caseDto.setUserId(user.getId());
		caseDto.setContactPersonId(order.getPersonId());
		caseDto.setPreferredContactMethod(ContactMethodLookup.constants.PHONE);
		// Each phone overwrites the previous one, so the case keeps the last phone the iterator
		// returns. For example, with home then mobile, the case gets the mobile number. With no
		// phones, no phone is set.
		PersonPhones pp = order.getPersonId().getEntity().getPhones();
		Iterator<PersonPhone> saItr = pp.iterator();
		while (saItr.hasNext()) {
			PersonPhone saChar = saItr.next();
			caseDto.setPhone(saChar.getPhone());
			caseDto.setPhoneTypeId(saChar.getPhoneType().getId());
		}

		// Any failure to create the case is swallowed. The method then returns null and clears
		// isCaseCreated, and read reports "Case Id not generated".
		try {
			toCase = caseDto.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
			isCaseCreated = false;
		}
		return toCase;
	}

	/**
	 * Adds one case characteristic at the given sequence number. The value goes to the predefined,
	 * adhoc or foreign-key field according to the characteristic type; a type of none of these
	 * kinds gets no value.
	 */
	public void addCaseChars(ToDoCase todoCase, String charTypeId, String charVal, BigInteger seqNo) {
		CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id(charTypeId);
		CaseCharacteristic_Id caseCharacteristicId = new CaseCharacteristic_Id(characteristicTypeId, todoCase.getId(),
				seqNo);
		CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
		caseCharDto.setId(caseCharacteristicId);
		if (characteristicTypeId.getEntity().getCharacteristicType().isPredefinedValue()) {
			caseCharDto.setCharacteristicValue(charVal);
		} else if (characteristicTypeId.getEntity().getCharacteristicType().isAdhocValue()) {
			caseCharDto.setAdhocCharacteristicValue(charVal);

		} else if (characteristicTypeId.getEntity().getCharacteristicType().isForeignKeyValue()) {
			caseCharDto.setCharacteristicValueForeignKey1(charVal);
		}
		try {
			caseCharDto.newEntity();
		} catch (Exception e) {
			// Only an exception whose runtime class is exactly ApplicationError is rethrown, since
			// the test compares class names. Any other exception adds the repository message to
			// this service's errors and processing continues.
			if (e.getClass().getName().equalsIgnoreCase("com.norritec.shared.common.ApplicationError")) {
				throw (ApplicationError) e;
			}
			this.addError(MessageRepository.sbmMachineIdUpdated());
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes fifteen case characteristics at sequence 1, fourteen from header values and APPNUM
	 * from the trimmed order id. Sequence 1 keeps these apart from the sequence 0 rows that
	 * postData writes for the same types, such as CMSTCD.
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
		addCaseChars(toDoCase, "ENCL-ID", enclID, BigInteger.ONE);
		logger.info("Updating ENCL-ID ");
		addCaseChars(toDoCase, "ENCNOC", encNoc, BigInteger.ONE);
		logger.info("Updating ENCNOC ");
	}
	/**
	 * Reads the order's first address row into the address fields, each trimmed. If no row exists,
	 * the fields keep their previous values. read calls updateAddr first, so CITY and ADDRESS4
	 * come back as the header town.
	 */
	public void getAddressDetail(Order order) {

		PreparedStatement selectStatementPrem = null;
		StringBuilder queryBuilderPrem = null;

		if (notNull(order.getId().getIdValue())) {
			queryBuilderPrem = new StringBuilder(
					" SELECT POSTAL,ADDRESS1,ADDRESS2,ADDRESS3,ADDRESS4,CITY , STATE FROM CI_ENRL_ADDR enrl WHERE enrl.ENRL_ID=:enrlId ");
			logger.info(new StringBuilder().append("Get the Order Id from Account query >>>>>>>> ").append(queryBuilderPrem.toString()).toString());

			selectStatementPrem = createPreparedStatement(queryBuilderPrem.toString());
			selectStatementPrem.bindString("enrlId", order.getId().getIdValue(), "ENRL_ID");
			SQLResultRow row = selectStatementPrem.firstRow();

			if (notNull(row)) {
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


	/**
	 * Lists the campaign's field definitions whose sequence numbers appear among this order's
	 * fields, joined with each characteristic type's value kind. Selected types are copied to the
	 * case at sequence 0 through setCharValue, and some are also captured into fields for later
	 * steps. Afterwards the address fields are pushed onto the premise and the person.
	 */
	private void postData(Order order) {
		selectStatement = createPreparedStatement(
				"SELECT CT.SEQ_NUM,CT.CHAR_TYPE_CD,CTF.CHAR_TYPE_FLG FROM CI_CAMP_FLD_TYPE CT,CI_CHAR_TYPE CTF  "
				+ "WHERE (ctf.char_type_cd = ct.char_type_cd and CT.CAMPAIGN_CD=:campaign_cd) and CT.SEQ_NUM in(select seq_num from CI_ENRL_FLD where ENRL_ID=:orderId)");
		selectStatement.bindString("campaign_cd", order.getCampaign().getId().getIdValue(), "CAMPAIGN_CD");
		selectStatement.bindString("orderId", order.getId().getIdValue(), "ENRL_ID");
		List<SQLResultRow> rows = selectStatement.list();
		for (SQLResultRow seqrow1 : rows) {
			// seqNum and ordField are instance fields. setCharValue reads seqNum through its
			// parameter and loads ordField again itself.
			seqNum = seqrow1.getInteger("SEQ_NUM");
			charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
			logger.info(new StringBuilder().append(" seqNum :: ").append(seqNum).append(" CHAR_TYPE_CD  : :  ").append(seqrow1.getString("CHAR_TYPE_CD")).toString());
			ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
			// TOTLOAD is read from the adhoc value. The other captured fields below are read from
			// the predefined characteristic value.
			if ((seqrow1.getString("CHAR_TYPE_CD")).trim().equalsIgnoreCase("TOTLOAD")) {
				loadStr = ordField.getAdhocCharacteristicValue();
				setCharValue(charFlg, seqNum, "TOTLOAD");
			}

			if ((seqrow1.getString("CHAR_TYPE_CD")).trim().equalsIgnoreCase("LOCTYPE")) {
				setCharValue(charFlg, seqNum, "LOCTYPE");
			}

			if ((seqrow1.getString("CHAR_TYPE_CD")).trim().equalsIgnoreCase("1PH/3PH")) {
				typeOfPhase = ordField.getCharacteristicValue();
				setCharValue(charFlg, seqNum, "1PH/3PH");
			}

			if ((seqrow1.getString("CHAR_TYPE_CD")).trim().equalsIgnoreCase("PUROFSUP")) {
				setCharValue(charFlg, seqNum, "PUROFSUP");
				purposeOfSupply = ordField.getCharacteristicValue();
			}

			if ((seqrow1.getString("CHAR_TYPE_CD")).trim().equalsIgnoreCase("LOADUNIT")) {
				setCharValue(charFlg, seqNum, "LOADUNIT");
			}

			if ((seqrow1.getString("CHAR_TYPE_CD")).trim().equalsIgnoreCase("CMSTCD")) {
				setCharValue(charFlg, seqNum, "CMSTCD");
			}

			// typeService mirrors the TYPCON value and controls whether DATESUPP and DATEUPTO are
			// posted below.
			if ((seqrow1.getString("CHAR_TYPE_CD")).trim().equalsIgnoreCase(TYPCON)) {
					typconCharVal = ordField.getCharacteristicValue();
					typeService = typconCharVal;
					logger.info(new StringBuilder().append("Typ Of Con Char Value :- ------------- ").append(typconCharVal).toString());
					setCharValue(charFlg, seqNum, TYPCON);
			}
			
			// LOCTYPE is both posted to the case above and captured here, trimmed, into locType.
			if ((seqrow1.getString("CHAR_TYPE_CD")).trim().equalsIgnoreCase("LOCTYPE")) {
				locType = ordField.getCharacteristicValue().trim();
			}

			if ((seqrow1.getString("CHAR_TYPE_CD")).trim().equalsIgnoreCase("LOADUNIT")) {
				 loadUnit = ordField.getCharacteristicValue().trim();
			}
			if ((seqrow1.getString("CHAR_TYPE_CD")).trim().equalsIgnoreCase("CONST")) {
				setCharValue(charFlg, seqNum, "CONST");
				consty = ordField.getCharacteristicValue().trim();
				logger.info(new StringBuilder().append("CONST value >>>>>>>").append(consty).toString());

			}
			if ((seqrow1.getString("CHAR_TYPE_CD")).trim().equalsIgnoreCase("TOWN")) {
				town = ordField.getCharacteristicValue().trim();
			}
			// DATESUPP and DATEUPTO are posted only after typeService is NCTEM or TAT_TEMP.
			// Because typeService is set when the TYPCON row is reached, and the query sets no row
			// order, a date row listed before TYPCON is skipped.
			if (notNull(typeService)
					&& (typeService.trim().equalsIgnoreCase("NCTEM") || typeService.trim().equalsIgnoreCase("TAT_TEMP"))) {
				if ((seqrow1.getString("CHAR_TYPE_CD")).trim().equalsIgnoreCase("DATESUPP")) {
					setCharValue(charFlg, seqNum, "DATESUPP");
				}

				if ((seqrow1.getString("CHAR_TYPE_CD")).trim().equalsIgnoreCase("DATEUPTO")) {
					setCharValue(charFlg, seqNum, "DATEUPTO");
				}
			}
		}

		logger.info("Char updated to case successfully >>>>>>>>>>>>>>>>>>>>>>");
		// Only non-null address parts replace the premise's values. State is not copied to the
		// premise.
		Premise_DTO premise_DTO = toDoCase.fetchPremise().getDTO();
		if (notNull(pincode))
			premise_DTO.setPostal(pincode);
		if (notNull(houseNumber))
			premise_DTO.setAddress1(houseNumber);
		if (notNull(buildingName))
			premise_DTO.setAddress2(buildingName);
		if (notNull(area))
			premise_DTO.setAddress3(area);
		if (notNull(district))
			premise_DTO.setAddress4(district);
		if (notNull(city))
			premise_DTO.setCity(city);
		toDoCase.fetchPremise().setDTO(premise_DTO);
		logger.info(new StringBuilder().append("State >>>>>>>>>>>>.").append(state).toString());
		// The person gets the same non-null address parts plus state. County and country are
		// always set to "IND".
		Person_DTO personDto = order.getPersonId().getEntity().getDTO();
		Person person = order.getPersonId().getEntity();
		if (notNull(pincode))
			personDto.setPostal(pincode);
		if (notNull(houseNumber))
			personDto.setAddress1(houseNumber);
		if (notNull(buildingName))
			personDto.setAddress2(buildingName);
		if (notNull(area))
			personDto.setAddress3(area);
		if (notNull(district))
			personDto.setAddress4(district);
		if (notNull(city))
			personDto.setCity(city);
		if (notNull(state))
			personDto.setState(state);
		personDto.setCounty("IND");
		personDto.setCountryId(new Country_Id("IND"));
		person.setDTO(personDto);
		logger.info("Person Created");

	}

	/**
	 * Adds one case characteristic at sequence 0 from an order field. charFlg selects the source
	 * value: ADV copies the adhoc value, DFV the trimmed predefined value, FKV the foreign-key
	 * value. Any other flag leaves the value empty. Unlike addCaseChars, creation errors propagate
	 * to the caller.
	 */
	void setCharValue(String charFlg, BigInteger seqNum, String cValue) {
		CaseCharacteristic_DTO caseCharacteristic_DTO = null;

		ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
		characteristicType_Id = new CharacteristicType_Id(cValue);

		caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.ZERO);

		logger.info(new StringBuilder().append("Post Case Char :: ").append(charFlg).append("::").append(cValue).toString());

		caseCharacteristic_DTO = new CaseCharacteristic_DTO();
		caseCharacteristic_DTO.setId(caseCharId);

		if (charFlg.equalsIgnoreCase("ADV")) {
			caseCharacteristic_DTO.setAdhocCharacteristicValue(ordField.getAdhocCharacteristicValue());
		}
		if (charFlg.equalsIgnoreCase("DFV")) {
			caseCharacteristic_DTO.setCharacteristicValue((ordField.getCharacteristicValue().trim()));
		}
		if (charFlg.equalsIgnoreCase("FKV")) {
			caseCharacteristic_DTO.setCharacteristicValueForeignKey1(ordField.getForeignKeyCharValue());
		}

		caseCharacteristic_DTO.newEntity();
	}
	
	
	/**
	 * The loop only logs the existing case log ids. The new log uses sequence 1, the case type's
	 * initial status and a CREATED type. Its time combines startDate's date with the current
	 * system time of day.
	 */
	private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId, User user) {
		ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
		Iterator caseLogIterator = toDoCaseLogs.iterator();
		while (caseLogIterator.hasNext()) {
			CaseLog caseStatus = (CaseLog) caseLogIterator.next();
			logger.info(new StringBuilder().append("case status >>>>>>>>>>>>> ").append(caseStatus.getId()).toString());
		}
		CaseLog_DTO caseLogDto = (CaseLog_DTO) toDoCase.getLogs().newChildDTO();
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, BigInteger.ONE);
		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(new DateTime(startDate, getSystemDateTime().getTime()));
		caseLogDto.setUserId(user.getId());
		caseLogDto.setCaseStatusId(getCaseStatus(caseTypeId));
		caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);
		caseLogDto.newEntity();
	}

	/**
	 * Runs the CMORDER service script with the order id, package id and campaign code, then reads
	 * the new account id from its acctId output. Any exception, including a missing output value,
	 * returns false and leaves acctId unchanged.
	 */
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
			logger.info(new StringBuilder().append("acctId has been created with account Id : >>>>>>>>>>>>>>>>   ").append(acctId).toString());
		} catch (Exception e) {
			e.printStackTrace();
			isCreated =  false;
			logger.info(new StringBuilder().append("  Exception Thrown >>>>>>>>>>> ").append(e.getMessage()).toString());
		}
		return isCreated;
	}

	/**
	 * Returns the first status in the case type's list whose condition is initial. It returns null
	 * if none is marked initial.
	 */
	private CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId) {

		CaseTypeCaseStatues caseStatues = caseTypeId.getEntity().getCaseStatues();
		
		Iterator caseStatusIterator = caseStatues.iterator();
		while (caseStatusIterator.hasNext()) {
			CaseStatus caseStatus = (CaseStatus) caseStatusIterator.next();

			if (caseStatus.getStatusCondition().isInitial()) {
				return new CaseStatus_Id(caseTypeId, caseStatus.getId().getStatus());
			}
		}

		return null;
	}
	
	/**
	 * Each result row overwrites the campaign code and start date, so the last row wins. With no
	 * rows, null is returned and startDateStr is left unchanged.
	 */
	public String getCampaignType(String orderId) {
		String campaignType = null;
		PreparedStatement campstr = createPreparedStatement(
				"SELECT  TO_CHAR(START_DT, 'DD-MM-YYYY') START_DT , CAMPAIGN_CD FROM CI_ENRL WHERE enrl_id = :orderId ");
		campstr.bindString("orderId", orderId, "ENRL_ID");

		List<SQLResultRow> lst = campstr.list();
		Iterator<SQLResultRow> iterator = lst.iterator();
		while (iterator.hasNext()) {
			SQLResultRow sqlResultRow = iterator.next();
			campaignType = sqlResultRow.getString("CAMPAIGN_CD").trim();
			startDateStr = sqlResultRow.getString("START_DT");
		}
		logger.info(new StringBuilder().append("campaignType >>>>>>> ").append(campaignType).toString());
		return campaignType;

	}

	/**
	 * Runs the CMSETPACK script for the campaign and returns its trimmed packageId output.
	 * Exceptions from the invocation or output read are swallowed and give null. Errors while
	 * creating the script instance or setting its input are not caught.
	 */
	public String getPackageId(String campaignCode) {
		String packageId = null;
		ServiceScriptInstance srInstance = null;
		srInstance = ServiceScriptInstance.create("CMSETPACK");
		srInstance.getFieldAndMDForPath("campaign").setValue(campaignCode);

		try {
			ServiceScriptDispatcher.invoke(srInstance);
			packageId = srInstance.getFieldAndMDForPath("packageId").getValue().toString().trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return packageId;
	}
	
	/**
	 * Loads every service agreement on the account, whatever its current status, and saves each
	 * with status ACTIVE.
	 */
	public void activateSA(Account_Id accountId) {

		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", accountId.getEntity());

		Iterator<ServiceAgreement> serviceAgreementIterator = saQuery.list().iterator();
		while (serviceAgreementIterator.hasNext()) {
			ServiceAgreement_DTO sadto =null;
			ServiceAgreement serviceAgreement = serviceAgreementIterator.next();
			sadto = serviceAgreement.getId().getEntity().getDTO();
			sadto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
			sadto.getEntity().setDTO(sadto);
			logger.info(new StringBuilder().append("Activated service Agreement Id >>>>>>>>>>>>>>").append(serviceAgreement.getId().getIdValue()).toString());
		}
	}

	/**
	 * The access group id is the book number itself. The bill cycle id is the code from
	 * getMRCycleType, e.g. "ABMS" for an SBM customer in division "AB01".
	 */
	public void updateCISDivAcct(Account account,Order order) {
		Account_DTO actDTO = account.getDTO();
		actDTO.setDivisionId(order.getDivisionId());
		actDTO.setShouldProtectDivision(Bool.TRUE);
		actDTO.setAccessGroupId(new AccessGroup_Id(bookNo));
		actDTO.setBillCycleId(new BillCycle_Id(getMRCycleType(cusType, order.getDivisionId().getIdValue())));
		actDTO.getEntity().setDTO(actDTO);
		logger.info(" Updated bill cycle code ");
		
	}
	
	/**
	 * Uses the same cycle code as the account's bill cycle. The route is the one in that cycle
	 * whose BOOKNO characteristic equals bookNo. routeSeq must be an integer string such as "12"
	 * for the BigInteger constructor.
	 */
	private void setSPField(ServicePoint sp) {
		ServicePoint_DTO spDto = sp.getDTO();
		MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(
				getMRCycleType(cusType, order.getDivisionId().getIdValue()));
		MeterReadCycle mrCycle = mrCycleId.getEntity();
		String mrroute = getServiceRoute(mrCycle, bookNo, "BOOKNO");
		spDto.setMeterReadCycleId(mrCycleId);
		spDto.setMeterReadRoute(mrroute);
		spDto.setMeterReadCycleRouteSequence(new BigInteger(routeSeq));
		sp.setDTO(spDto);
		logger.info("Updated mterc ycle code >>>>>>>>>>>>>");
		
	}
	
	/**
	 * Copies errorMsg into ERROR_DESCR; every return path of read calls this last.
	 */
	public void generateResponseDataElement() {

		dataElement.put(CmOrderCompletionForUI_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
		logger.info("************* Inside generateResponseDataElement end *********************");
	}
	
	/**
	 * Prefixes the first two characters of the division to a suffix chosen by customer type: "SBM"
	 * gives "MS", "NON SBM" gives "MN", anything else "MH". For example, "AB01" with "non sbm"
	 * gives "ABMN". The division must have at least two characters for substring.
	 */
	public String getMRCycleType(String cusType, String cisDivision) {
		String mrCycleType = null;
		if (cusType.equalsIgnoreCase("SBM")) {
			mrCycleType = cisDivision.substring(0, 2).concat("MS");
		} else if (cusType.equalsIgnoreCase("NON SBM")) {
			mrCycleType = cisDivision.substring(0, 2).concat("MN");
		} else {
			mrCycleType = cisDivision.substring(0, 2).concat("MH");
		}
		logger.info(new StringBuilder().append("MR Cycle >>>>>>>").append(mrCycleType).toString());
		return mrCycleType;

	}


	/**
	 * Inserts a CI_SP_CHAR row directly with VERSION '1'. The value column is chosen from the
	 * characteristic type's kind: adhoc, predefined or foreign key. Only these three kinds set a
	 * statement.
	 */
	private void addServicePointChar(ServicePoint sp, String charType, String charVal, com.norritec.base.api.datatypes.Date effectiveDate) {
		CharacteristicType spCharType = new CharacteristicType_Id(charType).getEntity();
		PreparedStatement addServicePointCharStmt = null;
		String insertStmt = null;
		String charValColumn = null;
		if (spCharType.getCharacteristicType().isAdhocValue()) {
			charValColumn = "ADHOC_CHAR_VAL";
			insertStmt = " insert into CI_SP_CHAR(SP_ID,CHAR_TYPE_CD, ADHOC_CHAR_VAL, EFFDT,VERSION) VALUES  (:spId, :charType, :charVal, :effDt,'1')";

		} else if (spCharType.getCharacteristicType().isPredefinedValue()) {

			charValColumn = "CHAR_VAL";
			insertStmt = " insert into CI_SP_CHAR(SP_ID,CHAR_TYPE_CD, CHAR_VAL, EFFDT,VERSION) VALUES  (:spId, :charType, :charVal, :effDt,'1')";

		} else if (spCharType.getCharacteristicType().isForeignKeyValue()) {
			charValColumn = "CHAR_VAL_FK1";
			insertStmt = " insert into CI_SP_CHAR(SP_ID,CHAR_TYPE_CD, CHAR_VAL_FK1, EFFDT,VERSION) VALUES  (:spId, :charType, :charVal, :effDt,'1')";
		}
		logger.info(new StringBuilder().append("insertStmt >>>>>>>>>>>> ").append(insertStmt).toString());

		addServicePointCharStmt = createPreparedStatement(insertStmt);
		addServicePointCharStmt.bindString("spId", sp.getId().getIdValue(), "SP_ID");
		addServicePointCharStmt.bindString("charType", charType, "CHAR_TYPE_CD");
		addServicePointCharStmt.bindString("charVal", charVal, charValColumn);
		addServicePointCharStmt.bindDate("effDt", effectiveDate);
		addServicePointCharStmt.executeUpdate();
		logger.info(new StringBuilder().append("End adding Char >>>>>>>>>").append(charType).toString());

	}
	
	
	/**
	 * Same direct insert as addServicePointChar, into CI_SA_CHAR keyed by the agreement id.
	 */
	private void addServiceAgrementChar(ServiceAgreement sa, String charType, String charVal, com.norritec.base.api.datatypes.Date effectiveDate) {
		CharacteristicType saCharType = new CharacteristicType_Id(charType).getEntity();
		PreparedStatement addServiceAgrementCharStmt = null;
		String insertStmt = null;
		String charValColumn = null;
		if (saCharType.getCharacteristicType().isAdhocValue()) {
			charValColumn = "ADHOC_CHAR_VAL";
			insertStmt = " insert into CI_SA_CHAR(SA_ID,CHAR_TYPE_CD, ADHOC_CHAR_VAL, EFFDT,VERSION) VALUES  (:saId, :charType, :charVal, :effDt,'1')";

		} else if (saCharType.getCharacteristicType().isPredefinedValue()) {

			charValColumn = "CHAR_VAL";
			insertStmt = " insert into CI_SA_CHAR(SA_ID,CHAR_TYPE_CD, CHAR_VAL, EFFDT,VERSION) VALUES  (:saId, :charType, :charVal, :effDt,'1')";

		} else if (saCharType.getCharacteristicType().isForeignKeyValue()) {
			charValColumn = "CHAR_VAL_FK1";
			insertStmt = " insert into CI_SA_CHAR(SA_ID,CHAR_TYPE_CD, CHAR_VAL_FK1, EFFDT,VERSION) VALUES  (:saId, :charType, :charVal, :effDt,'1')";
		}
		logger.info(new StringBuilder().append("insertStmt >>>>>>>>>>>> ").append(insertStmt).toString());

		addServiceAgrementCharStmt = createPreparedStatement(insertStmt);
		addServiceAgrementCharStmt.bindString("saId", sa.getId().getIdValue(), "SA_ID");
		addServiceAgrementCharStmt.bindString("charType", charType, "CHAR_TYPE_CD");
		addServiceAgrementCharStmt.bindString("charVal", charVal, charValColumn);
		addServiceAgrementCharStmt.bindDate("effDt", effectiveDate);
		addServiceAgrementCharStmt.executeUpdate();
		logger.info(new StringBuilder().append("Service Agreement Char Updated >>>>>>>>>").append(charType).toString());
	}
	
	/**
	 * Creates one contract quantity row keyed by agreement, quantity type and effective date, with
	 * version 1.
	 */
	private void setServiceAgreementConQtyType(String contQType, BigDecimal load,String serviceAgrement,com.norritec.base.api.datatypes.Date effectiveDate) {
		ServiceAgreementContractQuantity_Id serAgreConQty = null;
		ServiceAgreementContractQuantity_DTO serAgreConDto = new ServiceAgreementContractQuantity_DTO();
		serAgreConQty = new ServiceAgreementContractQuantity_Id((new ServiceAgreement_Id(serviceAgrement)),
				new ContractQuantityType_Id(contQType), effectiveDate);
		serAgreConDto.setId(serAgreConQty);
		serAgreConDto.setContractQuantity(load);
		serAgreConDto.setVersion(1l);
		serAgreConDto.newEntity();

	}
	
	/**
	 * Looks up the rate schedule mapped to the supply type under the RATEMAPPING option. If one is
	 * found, all existing rate schedule histories are removed, so the agreement ends with a single
	 * history starting on the given date. A blank mapping adds the rate-schedule configuration
	 * error and changes nothing.
	 */
	private void setRateSchedule(ServiceAgreement utilitySa, String stCode,
			com.norritec.base.api.datatypes.Date startDate) {
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		rateSch = featureConfigValue.getOptionValue("RATEMAPPING", stCode);
		if (!isBlankOrNull(rateSch)) {
			RateSchedule_Id rateSchedule = new RateSchedule_Id(rateSch);
			if (!utilitySa.getRateScheduleHistories().isEmpty()) {
				utilitySa.getRateScheduleHistories().removeAll();
			}
			ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(utilitySa,
					startDate);
			ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();
			saRsHistory_DTO.setId(saRsHistory_Id);
			saRsHistory_DTO.setRateScheduleId(rateSchedule);
			saRsHistory_DTO.newEntity();

		} else {
			this.addError(MessageRepository.requriedRateScheduleConfig());
		}

	}

	/**
	 * Finds meter read routes in the given cycle whose characteristic of charType has an adhoc
	 * value equal to bookNo. If none match, it adds the no-book-number error. It returns the first
	 * route code, or null when there is none.
	 */
	public String getServiceRoute(MeterReadCycle mrCycle, String bookNo, String charType) {
		String mrroute = null;
		Query serviceRoute = this.createQuery(
				" from MeterReadRouteCharacteristic as meterReadChar  where meterReadChar.id.characteristicType=:bookType  and meterReadChar.adhocCharacteristicValue=:bookNo  and meterReadChar.id.meterReadRoute.id.meterReadCycle=:mrCycle");
		serviceRoute.bindEntity("bookType", (SimpleKeyedBusinessEntity) new CharacteristicType_Id(charType).getEntity());
		serviceRoute.bindEntity("mrCycle", mrCycle);
		serviceRoute.bindStringProperty("bookNo", MeterReadRouteCharacteristic.properties.adhocCharacteristicValue,
				bookNo);
		serviceRoute.addResult("serviceRoute", "meterReadChar.id.meterReadRoute.id.meterReadRoute");
		if (serviceRoute.listSize() == 0l) {
			this.addError(MessageRepository.noBookNumberAvailable());
		}
		mrroute = (String) serviceRoute.firstRow();
		return mrroute;

	}
	
	/**
	 * The billable SA type code is the first two characters of the division plus "-MBLL". For
	 * example, division "XY01" gives "XY-MBLL". The SA starts pending start with nothing to bill,
	 * dated startDate.
	 */
	private void createBillableSA() {
		String cisDivision = null;
		cisDivision = order.getDivisionId().getIdValue();
		String billsaType = (cisDivision.substring(0, 2)).concat("-MBLL");
		ServiceAgreement_DTO sadto = createDTO(ServiceAgreement.class);
		sadto.setAccountId(toDoCase.getAccountId());
		sadto.setBusinessActivityDescription("Mobile");
		sadto.setCiacReviewDate(startDate);
		sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.NO);
		sadto.setStartDate(startDate);
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		sadto.setTotalAmountToBill(Money.ZERO);
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(order.getDivisionId(), billsaType));
		// The new SA starts as pending start. activateSA, called later in read, turns it active
		// with the account's other agreements.
		ServiceAgreement sa = sadto.newEntity();
		logger.info(new StringBuilder().append("Billable SA >>>>>>>>").append(sa.getId().getIdValue()).toString());
		
	}
	
	/**
	 * Updates the order's address row found by the enrlId field, not by a parameter. The :city
	 * name appears twice in the statement and is bound under both the CITY and CITY_UPR column
	 * names.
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
