package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField_Id;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Extends the generated CmWssNcCaseBS_Gen, whose STRUCTURE constants name the header inputs and
 * response outputs. The instance fields below carry values from read into its helper methods while
 * one request is handled.
 */
public class CmWssNcCaseBS extends CmWssNcCaseBS_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmWssNcCaseBS.class);
	/**
	 * Response container; read replaces it at the start of each call, and
	 * generateResponseDataElement writes into it, so read must run first.
	 */
	DataElement dataElement = null;
	CCBUtils ccbUtils = null;
	/**
	 * SUCCESS and FAILURE are the only values read assigns to errorMsg, and they are returned as
	 * REMARKS.
	 */
	private static final String SUCCESS = "SUCCESS";
	private static final String FAILURE = "FAILURE";
	private static final String TYPCON = "TYPCON";

	String acctId = null;
	String caseTypeCd = null;
	String errorMsg = "";
	String orderId = null;
	/**
	 * Set to false only by createCase when building the case entity throws; read requires it to be
	 * true and the returned case to be non-null before going on.
	 */
	boolean isCaseCreated = true;
	String pincode = null;
	String houseNumber = null;
	String buildingName = null;
	String area = null;
	String district = null;
	String city = null;
	String plotSize = null;
	String occupiedArea = null;
	String locType = null;
	String loadUnit = null;
	String sdoOffice = null;
	String town = null;
	private Date effectiveDtm = null;
	private ServiceAgreement utilitySA;
	String caseId = null;
	private Order order;
	CaseStatus_Id caseStatusId;
	CaseType_Id caseTypeId;
	ToDoCase toDoCase;
	PreparedStatement selectStatement;
	String charFlg = null;
	BigInteger seqNum;
	OrderField ordField;
	CharacteristicType_Id characteristicType_Id;
	CaseCharacteristic_Id caseCharId;
	String typeService = null;
	String consumerType = null;
	/**
	 * Filled by postData when a TYPCON order field row is found, then written to the account by
	 * setTypconCharValue; it stays null when there is no such row.
	 */
	String typconCharVal;

	/**
	 * Filled by getUsers, which only appends to it; read picks one entry at random as the to-do
	 * assignee.
	 */
	List<User_Id> userList = new ArrayList<User_Id>();
	ToDoEntry toDoEntry;
	User_Id user_Id = null;
	/**
	 * Taken by postData from the SDOFICE order field's foreign key, and used by getUsers as the
	 * SDOFICE filter, so postData must run before getUsers.
	 */
	String sdoCode = null;

	/**
	 * Returns the response element in every case. A failure at any step sets FAILURE and returns
	 * at once, with CASE_ID still null if the failure comes before the case exists. On a full run
	 * it sets SUCCESS and returns the new case ID.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("************* Inside read method Start *********************");
		dataElement = new DataElement();
		ccbUtils = new CCBUtils();
		acctId = header.get(CmWssNcCaseBS_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
		caseTypeCd = header.get(CmWssNcCaseBS_Gen.STRUCTURE.HEADER.CASE_TYPE_CD).trim();
		logger.info("Account Id >>>>>>>>>>>>>>>>>> " + acctId);
		logger.info("Case Type >>>>>> " + caseTypeCd);
		// Both header values are required; a blank one ends the request with FAILURE before any
		// lookup is made.
		if (isBlankOrNull(acctId)) {
			errorMsg = FAILURE;
			logger.info(errorMsg + " / Account ID is mandatory field ");
			generateResponseDataElement();
			return dataElement;
		}
		if (isBlankOrNull(caseTypeCd)) {
			errorMsg = FAILURE;
			logger.info(errorMsg + " / Case Type is mandatory field ");
			generateResponseDataElement();
			return dataElement;
		}
		// Only these four case type codes go on. Any other code skips to the final return, which
		// gives back the empty element without CASE_ID or REMARKS.
		if (notNull(acctId) && notNull(caseTypeCd) && (caseTypeCd.equalsIgnoreCase("PUNC_WSS_PER")
				|| caseTypeCd.equalsIgnoreCase("DVNC_WSS_PER") || caseTypeCd.equalsIgnoreCase("MVNC_WSS_PER")
				|| caseTypeCd.equalsIgnoreCase("PVNC_WSS_PER"))) {
			logger.info("Inside Not Null condition of AcctId and CaseTypeCD >>>>>>>>>>>>>>>>>>>>");
			orderId = getOrderFromAccount(acctId);
			logger.info("Order Id >>>>>>>>>>>>>>>>>>>>" + orderId);
			if (notNull(orderId)) {
				// The order must belong to one of the four listed campaigns; otherwise the request
				// fails with "invalid Campaign Type".
				order = new Order_Id(orderId).getEntity();
				if (order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWCON-DVVNL")
						|| order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWCON-MVVNL")
						|| order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWCON-PVVNL")
						|| order.getCampaign().getId().getIdValue().trim().equalsIgnoreCase("NEWCON-PUVNL")) {
					// Order fields are matched by the text of their sequence number: sequence 52
					// supplies town and sequence 10 supplies consumerType. If there is no sequence
					// 52 field, town stays null and the town check below is skipped.
					for (OrderField orderField : order.getFields()) {
						if (orderField.getId().getSequence().toString().equalsIgnoreCase("52")) {
							town = orderField.getCharacteristicValue().trim();
							logger.info("Town >>>>>>>>>>>>>>>>>>>>> " + town);
						}
						if (orderField.getId().getSequence().toString().equalsIgnoreCase("10")) {
							consumerType = orderField.getCharacteristicValue().trim();
							logger.info("Consumer Type >>>>>>>>>>>>>>>>>>>>> " + consumerType);
						}
					}
					caseTypeId = new CaseType_Id(caseTypeCd);
					logger.info("caseType Id  >>>>>>>>>>>>>>>>>>>>> " + caseTypeId.getIdValue());
					// createCase builds the case from the order's account, person and premise; a
					// null result or a cleared isCaseCreated flag sends the request to the FAILURE
					// branch.
					toDoCase = createCase(order, caseTypeId);
					if (isCaseCreated && notNull(toDoCase)) {
						caseId = toDoCase.getId().getIdValue();
						logger.info("Case Created with ID >>>>>>>>>>>>>>>>>>>>> " + caseId);
						// Adds the first CREATED log with sequence 1 and the case type's initial
						// status.
						createCaseLog(toDoCase, caseTypeId);

						// Sdo and town Validation
						String value = null;
						String charType = null;
						ServicePointCharacteristic spChar = null,
								town2SPChar = null,
								town1SPChar = null,
								town3SPChar = null,
								town4SPChar = null,
								town5SPChar = null;
						// The premise's SDOFICE characteristic holds the ID of a service point in
						// its first foreign key. When the premise has no such characteristic, this
						// block is skipped and every town characteristic below stays null.
						CharacteristicType sdOfice = new CharacteristicType_Id("SDOFICE").getEntity();
						PremiseCharacteristic premChar = toDoCase.getPremiseId().getEntity().getEffectiveCharacteristic(sdOfice);
						if (notNull(premChar)) {
							value = premChar.getCharacteristicValueForeignKey1();
							ServicePoint sp = new ServicePoint_Id(value).getEntity();
							// The service point must exist and must carry a DIV characteristic; if
							// either is missing, the request fails as an invalid SDO value.
							if (!notNull(sp)) {
								errorMsg = FAILURE;
								logger.info(errorMsg + " / invalid SDO Value ");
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
							charType = "DIV";
							CharacteristicType div = new CharacteristicType_Id(charType).getEntity();
							spChar = sp.getEffectiveCharacteristic(div);
							if (isNull(spChar)) {
								errorMsg = FAILURE;
								logger.info(errorMsg + " / invalid SDO Value ");
								generateResponseDataElement();
								return dataElement;
							}
						}
						// The town is valid if it equals any of TOWN1 to TOWN5 on the service
						// point, ignoring case and surrounding spaces. For example, a town of "
						// ward a " matches a TOWN3 value of "WARD A". When the SDOFICE block was
						// skipped, no town characteristic is set, so any non-null town fails here.
						Bool isValidTown = Bool.FALSE;
						if(notNull(town)){
							if(notNull(town1SPChar) && town.trim().equalsIgnoreCase(town1SPChar.getCharacteristicValue().trim())){
								isValidTown = Bool.TRUE;
							}
							if(notNull(town2SPChar) && town.trim().equalsIgnoreCase(town2SPChar.getCharacteristicValue().trim())){
								isValidTown = Bool.TRUE;
							}
							if(notNull(town3SPChar) && town.trim().equalsIgnoreCase(town3SPChar.getCharacteristicValue().trim())){
								isValidTown = Bool.TRUE;
							}
							if(notNull(town4SPChar) && town.trim().equalsIgnoreCase(town4SPChar.getCharacteristicValue().trim())){
								isValidTown = Bool.TRUE;
							}
							if(notNull(town5SPChar) && town.trim().equalsIgnoreCase(town5SPChar.getCharacteristicValue().trim())){
								isValidTown = Bool.TRUE;
							}
							if(isValidTown.isFalse()){
								errorMsg = FAILURE;
								logger.info(errorMsg + " / invalid Town ");
								generateResponseDataElement();
								return dataElement;
							}
						}

						// Must run before setTypconCharValue and getUsers, because it sets
						// typconCharVal and sdoCode, which those methods read.
						postData(order);

						Date effctvDt = getSystemDateTime().getDate();
						// The TYPCON account characteristic is effective from today's date, taken
						// from the system date and time.
						setTypconCharValue(effctvDt, TYPCON);

						// Creating TO_DO Entry
						// Get list of users from SC_USER_CHAR
						getUsers("EE");
						if (notNull(userList) && userList.size() > 0) {
							// Picks one user uniformly by list position. With three entries,
							// nextInt(3) returns 0, 1 or 2. A user listed twice is therefore twice
							// as likely to be chosen.
							Random randomGenerator = new Random();
							int randomInt = randomGenerator.nextInt(userList.size());
							user_Id = userList.get(randomInt);
							// createToDoEntry assigns the entry to user_Id, so the random pick
							// must be stored in user_Id before this call.
							boolean isToDoEntryCreated = createToDoEntry();
							if (!isToDoEntryCreated) {
								errorMsg = FAILURE;
								logger.info(errorMsg + " / error in to do Creation ");
								generateResponseDataElement();
								return dataElement;
							}
							// The chosen user's access group code from SC_USER is copied onto the
							// account; it is null if the user has no row there.
							String accessGroup = getAccessGroup(user_Id.getIdValue());
							logger.info("accessGroup <<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>" + accessGroup);
							updateAccessGroupAcct(new Account_Id(acctId), accessGroup);
							logger.info("Updated user Access Group ");

							// Adds two account characteristics effective today: MIGCUST with value
							// "NC" and ADMFLG with value "N".
							AccountCharacteristic_DTO acctCharDTO = order.getAccountId().getEntity().getCharacteristics().newChildDTO();
							acctCharDTO.setCharacteristicValue("NC");
							order.getAccountId().getEntity().getCharacteristics().add(acctCharDTO, new CharacteristicType_Id("MIGCUST"), getSystemDateTime().getDate());
							acctCharDTO = order.getAccountId().getEntity().getCharacteristics().newChildDTO();
							acctCharDTO.setCharacteristicValue("N");
							order.getAccountId().getEntity().getCharacteristics().add(acctCharDTO, new CharacteristicType_Id("ADMFLG"), getSystemDateTime().getDate());
							logger.info("Access Group >>>>>>>>>>>>>>>>>> "
									+ ((User) user_Id.getEntity()).fetchAccessGroup().getId().getIdValue());
							// Reached only after every validation and creation step above has
							// passed.
							errorMsg = SUCCESS;
							generateResponseDataElement();
							logger.info("************* Inside read method end *********************");
							return dataElement;
						} else {
							errorMsg = FAILURE;
							logger.info(errorMsg + " / User List not found  ");
							generateResponseDataElement();
							return dataElement;
						}

					} else {
						// Reached when createCase returned null or caught an exception while
						// building the case.
						errorMsg = FAILURE;
						logger.info(errorMsg + " / error getting while case creation ");
						generateResponseDataElement();
						return dataElement;
					}
				} else {
					errorMsg = FAILURE;
					logger.info(errorMsg + " / invalid Campaign Type");
					generateResponseDataElement();
					return dataElement;
				}
			} else {
				errorMsg = FAILURE;
				logger.info(errorMsg + " / Order Id not found ");
				generateResponseDataElement();
				return dataElement;
			}
		}
		return dataElement;
	}

	/*
	 * This method is used to fetch the initial case status of the case type.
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

	/*
	 * This method is used for create the case and fill the header level details
	 * of case records.
	 * 
	 * @param Order enity and Case type id
	 * 
	 * @return newly created case record
	 */
	public ToDoCase createCase(Order order, CaseType_Id caseTypeID) {
		// The case status comes from the caseTypeId field, which read assigns just before calling
		// this method.
		ToDoCase toCase = null;
		ToDoCase_DTO caseDto = new ToDoCase_DTO();
		caseDto.setAccountId(order.fetchAccount().getId());
		caseDto.setPersonId(order.getPersonId());
		caseDto.setPremiseId(order.getPremiseId());
		caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
		caseDto.setCaseStatusId(getCaseStatus(caseTypeId));
		caseDto.setUserId(this.getActiveContextUser().getId());
		caseDto.setContactPersonId(order.getPersonId());
		caseDto.setPreferredContactMethod(ContactMethodLookup.constants.PHONE);
		PersonPhones pp = order.getPersonId().getEntity().getPhones();
		// Each phone overwrites the previous one, so the case keeps the last phone in iteration
		// order. A person with no phones leaves the phone fields unset.
		for (Iterator<PersonPhone> saItr = pp.iterator(); saItr.hasNext();) {
			PersonPhone saChar = saItr.next();
			caseDto.setPhone(saChar.getPhone());
			caseDto.setPhoneTypeId(saChar.getPhoneType().getId());
		}
		// An exception here is caught: the stack trace is printed, isCaseCreated is cleared and
		// null is returned, and read treats that as a failure.
		try {

			toCase = caseDto.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
			isCaseCreated = false;
		}
		return toCase;
	}

	/*
	 * This method is used to create the initial "created" log entry of the case.
	 */
	private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId) {
		ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
		// Prints the IDs of any existing logs to standard output; this does not change the case.
		Iterator caseLogIterator = toDoCaseLogs.iterator();
		while (caseLogIterator.hasNext()) {
			CaseLog caseStatus = (CaseLog) caseLogIterator.next();
			System.out.println(caseStatus.getId());
		}
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		// The log sequence is fixed at 1, because this runs once, right after the case is created.
		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, BigInteger.ONE);
		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(this.getActiveContextUser().getId());
		caseLogDto.setCaseStatusId(getCaseStatus(caseTypeId));
		caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);
		caseLogDto.newEntity();

	}

	/*
	 * This method is used for fill the create characteristics at case & premise
	 * level with data from application order
	 */
	private void postData(Order order) {

		// Selects the campaign's field definitions, together with each characteristic type flag,
		// but only for sequence numbers the order actually has in CI_ENRL_FLD.
		selectStatement = createPreparedStatement(
				"SELECT CT.SEQ_NUM,CT.CHAR_TYPE_CD,CTF.CHAR_TYPE_FLG FROM CI_CAMP_FLD_TYPE CT,CI_CHAR_TYPE CTF  WHERE (ctf.char_type_cd = ct.char_type_cd and CT.CAMPAIGN_CD=:campaign_cd) and CT.SEQ_NUM in(select seq_num from CI_ENRL_FLD where ENRL_ID=:orderId)");
		selectStatement.bindString("campaign_cd", order.getCampaign().getId().getIdValue(), "CAMPAIGN_CD");
		selectStatement.bindString("orderId", order.getId().getIdValue(), "ENRL_ID");
		List<SQLResultRow> rows = selectStatement.list();
		// Each row whose characteristic type is on the fixed list below is copied onto the case
		// through setCharValue, using the row's flag to choose the value source. Unlisted types
		// are not copied.
		for (SQLResultRow seqrow1 : rows) {
			seqNum = seqrow1.getInteger("SEQ_NUM");
			charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
			logger.info(" seqNum :: " + seqNum + " CHAR_TYPE_CD  : :  " + seqrow1.getString("CHAR_TYPE_CD"));

			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TOTLOAD")) {
				setCharValue(charFlg, seqNum, "TOTLOAD");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("LOCTYPE")) {
				setCharValue(charFlg, seqNum, "LOCTYPE");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("1PH/3PH")) {
				setCharValue(charFlg, seqNum, "1PH/3PH");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("PUROFSUP")) {
				setCharValue(charFlg, seqNum, "PUROFSUP");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("LOADUNIT")) {
				setCharValue(charFlg, seqNum, "LOADUNIT");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TYPCON-P")) {
				setCharValue(charFlg, seqNum, "TYPCON-P");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NSUBST")) {
				setCharValue(charFlg, seqNum, "NSUBST");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CMSTCD")) {
				setCharValue(charFlg, seqNum, "CMSTCD");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CAPACIT")) {
				setCharValue(charFlg, seqNum, "CAPACIT");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("PODSPROD")) {
				setCharValue(charFlg, seqNum, "PODSPROD");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("RATIO")) {
				setCharValue(charFlg, seqNum, "RATIO");
			}
			// SDOFICE also stores the order field's foreign key in sdoCode, which getUsers later
			// filters on.
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("SDOFICE")) {
				ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
				sdoCode = ordField.getForeignKeyCharValue();
				setCharValue(charFlg, seqNum, "SDOFICE");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCL-ID")) {
				setCharValue(charFlg, seqNum, "ENCL-ID");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCWORKC")) {
				setCharValue(charFlg, seqNum, "ENCWORKC");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCNOC")) {
				setCharValue(charFlg, seqNum, "ENCNOC");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("ENCOWNER")) {
				setCharValue(charFlg, seqNum, "ENCOWNER");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NUMOFENC")) {
				setCharValue(charFlg, seqNum, "NUMOFENC");
			}
			// TYPCON also stores the order field's value in typconCharVal for the account
			// characteristic added in read.
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TYPCON")) {
				ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
				typconCharVal = ordField.getCharacteristicValue();
				logger.info("Typ Of Con Char Value :- ------------- " + typconCharVal);
				setCharValue(charFlg, seqNum, "TYPCON");
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CONST")) {
				setCharValue(charFlg, seqNum, "CONST");
			}

			// TYPCONSR is not copied to the case; it only sets typeService, which gates the
			// DATESUPP and DATEUPTO rows.
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TYPCONSR")) {
				ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
				typeService = ordField.getCharacteristicValue().toString().trim();
			}
			// DATESUPP and DATEUPTO are copied only when typeService is NCTEM or TAT_TEMP. The
			// test reads typeService as set by rows handled so far, and the query sets no row
			// order.
			if (notNull(typeService) && (typeService.trim().equalsIgnoreCase("NCTEM")
					|| typeService.trim().equalsIgnoreCase("TAT_TEMP"))) {
				if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DATESUPP")) {
					setCharValue(charFlg, seqNum, "DATESUPP");
				}
				if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DATEUPTO")) {
					setCharValue(charFlg, seqNum, "DATEUPTO");
				}
			}

			// Loads the order field for every row, to record raw values in fields. TOWN overwrites
			// town here, but read has already done the town check by this point.
			ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("PLOTSIZE")) {
				plotSize = ordField.getCharacteristicValue().trim();
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("OCC_AREA")) {
				occupiedArea = ordField.getCharacteristicValue().trim();
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("LOCTYPE")) {
				locType = ordField.getCharacteristicValue().trim();
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("LOADUNIT")) {
				loadUnit = ordField.getCharacteristicValue().trim();
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("SDOFICE")) {
				sdoOffice = ordField.getCharacteristicValue().trim();
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TOWN")) {
				town = ordField.getCharacteristicValue().trim();
			}
		}
		logger.info("Char updated to case successfully >>>>>>>>>>>>>>>>>>>>>>");

		// Application Number char value
		CaseCharacteristic_Id appNumChar_Id = new CaseCharacteristic_Id(new CharacteristicType_Id("APPNUM"),
				toDoCase.getId(), BigInteger.ZERO);
		CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
		characteristic_DTO.setId(appNumChar_Id);
		characteristic_DTO.setCharacteristicValueForeignKey1(order.getId().getIdValue().trim());
		characteristic_DTO.newEntity();
		// fetching order address for case premise update
		PreparedStatement selectStatementPrem = null;
		StringBuilder queryBuilderPrem = null;
		// Uses the orderId field that read set, not the order parameter, to find the application
		// address.
		if (notNull(orderId)) {
			queryBuilderPrem = new StringBuilder(
					" SELECT POSTAL,ADDRESS1,ADDRESS2,ADDRESS3,ADDRESS4,CITY FROM CI_ENRL_ADDR enrl WHERE enrl.ENRL_ID=:enrlId ");
			logger.info("Get the Order Id from Account query >>>>>>>> " + queryBuilderPrem.toString());
			selectStatementPrem = createPreparedStatement(queryBuilderPrem.toString());
			selectStatementPrem.bindString("enrlId", orderId, "ENRL_ID");
			// Only the first address row is used; each column is trimmed before it is stored.
			SQLResultRow row = selectStatementPrem.firstRow();
			if (notNull(row)) {
				pincode = row.getString("POSTAL").trim();
				houseNumber = row.getString("ADDRESS1").trim();
				buildingName = row.getString("ADDRESS2").trim();
				area = row.getString("ADDRESS3").trim();
				district = row.getString("ADDRESS4").trim();
				city = row.getString("CITY").trim();
			}
		}

		// Updating Address to Premise
		Premise_DTO premise_DTO = toDoCase.fetchPremise().getDTO();
		if (notNull(pincode)) {
			premise_DTO.setPostal(pincode);
		}
		if (notNull(houseNumber)) {
			premise_DTO.setAddress1(houseNumber);
		}
		if (notNull(buildingName)) {
			premise_DTO.setAddress2(buildingName);
		}
		if (notNull(area)) {
			premise_DTO.setAddress3(area);
		}
		if (notNull(district)) {
			premise_DTO.setAddress4(district);
		}
		if (notNull(city)) {
			premise_DTO.setCity(city);
		}

		toDoCase.fetchPremise().setDTO(premise_DTO);
	}

	/*
	 * This method creates a case characteristic from the order field value,
	 * taken as adhoc (ADV), predefined (DFV) or foreign key (FKV) value
	 * according to the characteristic type flag.
	 */

	void setCharValue(String charFlg, BigInteger seqNum, String cValue) {
		CaseCharacteristic_DTO caseCharacteristic_DTO = null;
		ordField = new OrderField_Id(order.getId(), seqNum).getEntity();
		characteristicType_Id = new CharacteristicType_Id(cValue);
		caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.ZERO);

		logger.info("Post Case Char :: " + charFlg + "::" + cValue);

		caseCharacteristic_DTO = new CaseCharacteristic_DTO();
		caseCharacteristic_DTO.setId(caseCharId);

		if (charFlg.equalsIgnoreCase("ADV")) {
			caseCharacteristic_DTO.setAdhocCharacteristicValue(ordField.getAdhocCharacteristicValue());
		}
		if (charFlg.equalsIgnoreCase("DFV")) {
			caseCharacteristic_DTO.setCharacteristicValue(ordField.getCharacteristicValue().trim());
		}
		if (charFlg.equalsIgnoreCase("FKV")) {
			caseCharacteristic_DTO.setCharacteristicValueForeignKey1(ordField.getForeignKeyCharValue());
		}
		caseCharacteristic_DTO.newEntity();

	}

	/*
	 * This method is used for created TYPCON char in account
	 */

	void setTypconCharValue(Date effctvDt, String charType) {
		// The characteristic ID is built from the case's account and the given effective date, and
		// its value is typconCharVal as left by postData.
		AccountCharacteristic_DTO accountCharDTO = null;
		characteristicType_Id = new CharacteristicType_Id("TYPCON");
		AccountCharacteristic_Id accountCharId = new AccountCharacteristic_Id(characteristicType_Id,
				toDoCase.getAccountId(), effctvDt);
		accountCharDTO = new AccountCharacteristic_DTO();
		accountCharDTO.setId(accountCharId);

		accountCharDTO.setCharacteristicValue(typconCharVal);
		logger.info("Updating Typcon >>>");
		accountCharDTO.newEntity();
		logger.info("Updated Typcon >>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

	}

	/**
	 * This method is to fetch the Order of the Account
	 * 
	 * @param acct
	 *            Account id
	 * @return Order id, or null if none is found
	 */
	public String getOrderFromAccount(String acct) {
		logger.info("************* Inside getOrderFromAccount Start *********************");
		String orderId = null;
		PreparedStatement selectStatement = null;
		StringBuilder queryBuilder = null;
		if (notNull(acct)) {
			queryBuilder = new StringBuilder(
					" SELECT ENRL_ID FROM CI_ENRL enrl WHERE enrl.ACCT_ID=:acctId ");
			logger.info("Get the Order Id from Account query >>>>>>>> " + queryBuilder.toString());
			selectStatement = createPreparedStatement(queryBuilder.toString());
			selectStatement.bindString("acctId", acct, "ACCT_ID");
			SQLResultRow row = selectStatement.firstRow();
			if (notNull(row)) {
				orderId = row.getString("ENRL_ID").trim();
			}
		}
		logger.info("************* Inside getOrderFromAccount end *********************");
		return orderId;
	}

	/**
	 * This method is responsible to generate response Data Element
	 */
	public void generateResponseDataElement() {
		dataElement.put(CmWssNcCaseBS_Gen.STRUCTURE.CASE_ID, caseId);
		dataElement.put(CmWssNcCaseBS_Gen.STRUCTURE.REMARKS, errorMsg);
		logger.info("************* Inside generateResponseDataElement end *********************");
	}

	/*
	 * This method is used to retrieve the user list as per the SDO mapped in
	 * order application.
	 */
	private void getUsers(String userGroup) {
		selectStatement = createPreparedStatement(
				" SELECT SC_USER_CHAR.CHAR_VAL_FK1 ,SC_USR_GRP_USR.USER_ID FROM SC_USR_GRP_USR, SC_USER_CHAR  WHERE SC_USR_GRP_USR.USER_ID IN (SELECT USER_ID FROM CI_ROLE_USER WHERE ROLE_ID =:toDoType )  AND SC_USER_CHAR.USER_ID = SC_USR_GRP_USR.USER_ID  AND USR_GRP_ID =:userGrupId AND EXPIRATION_DT>=:expDate AND SC_USER_CHAR.CHAR_TYPE_CD =:scUserCharType AND  SC_USER_CHAR.CHAR_VAL_FK1 =:scUserCharVal ");
		selectStatement.bindString("toDoType", "WSSCASETR", "ROLE_ID");
		selectStatement.bindString("userGrupId", userGroup, "USR_GRP_ID");
		selectStatement.bindDate("expDate", getSystemDateTime().getDate());
		selectStatement.bindString("scUserCharType", "SDOFICE", "CHAR_TYPE_CD");
		selectStatement.bindString("scUserCharVal", sdoCode, "CHAR_VAL_FK1");
		List<SQLResultRow> rows = selectStatement.list();
		logger.info("User List size is " + rows.size());
		for (SQLResultRow seqrow1 : rows) {
			user_Id = new User_Id(seqrow1.getString("USER_ID"));
			logger.info("User ID >>>>>>>>>>>>>>>>>>>>>>  " + user_Id);
			userList.add(user_Id);
		}
	}

	/*
	 * This method is used for create a to do entry
	 */
	private boolean createToDoEntry() {
		boolean isToEntryCreated = true;
		ToDoType_Id toDoType = new ToDoType_Id("WSSCASET");
		if (notNull(toDoType)) {
			ToDoEntry_DTO dto = new ToDoEntry_DTO();
			dto.setToDoTypeId(toDoType);
			dto.setToDoTypeId(toDoType.getEntity().getId());
			dto.setCreationDateTime(getSystemDateTime());
			dto.setToDoPriority(TodoPriorityFlagLookup.constants.PRIORITY_1_0);
			MessageCategory_Id category_Id = new MessageCategory_Id(BigInteger.valueOf(90000));
			Message_Id id = new Message_Id(category_Id, BigInteger.valueOf(90438));
			dto.setMessageId(id);
			dto.setToDoRoleId(new Role_Id("WSSCASETR"));
			dto.setAssignedToUserId(user_Id);
			dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			try {
				toDoEntry = dto.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
				isToEntryCreated = false;
			}

		}

		if (notNull(toDoEntry)) {
			ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
			drillKeyDto.setKeyValue(toDoCase.getId().getIdValue().trim());
			toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);

			ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
			sortKeyDto.setKeyValue(toDoCase.getLogCreateDateTime().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.ONE);
			sortKeyDto.setKeyValue(toDoCase.getCaseStatus().getId().getStatus().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("2"));
			sortKeyDto.setKeyValue(toDoCase.getPersonId().getEntity().getPersonPrimaryName().toString());
			toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("3"));
			if (notNull(toDoCase.getPremiseId())) {
				sortKeyDto.setKeyValue(toDoCase.getPremiseId().getEntity().getAddress1().toString());
				toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("4"));
			}
			// Records a CREATED transaction history entry for the assigned user, with sequence 10.
			ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry.getTransactionHistories().newChildDTO();
			transHistDto.setLogType(LogTypeLookup.constants.CREATED);
			transHistDto.setUserId(user_Id);
			toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.TEN);
			CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CASE");
			ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(toDoEntry.getId(),
					characteristicType_Id, BigInteger.TEN);
			ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
			toDoEntryCharDto.setId(toDoEntryCharId);
			toDoEntryCharDto.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue().trim());
			toDoEntryCharDto.newEntity();
		}
		return isToEntryCreated;
	}

	/*
	 * This method returns the access group code of the given user.
	 */
	private String getAccessGroup(String userId) {
		selectStatement = null;
		String accessGroup = null;
		selectStatement = createPreparedStatement(" select ACCESS_GRP_CD from SC_USER where USER_ID =:userId");
		selectStatement.bindString("userId", userId, "USER_ID");
		SQLResultRow accessGroupRow = selectStatement.firstRow();
		logger.info("user acccess group list >>>>>> " + selectStatement.list().size());
		if (notNull(accessGroupRow)) {
			accessGroup = accessGroupRow.getString("ACCESS_GRP_CD");
		}
		logger.info("Access Group " + accessGroup);
		return accessGroup;
	}

	public void updateAccessGroupAcct(Account_Id accountId, String accessGroup) {
		// Attach the given access group to the Account
		Account_DTO actDTO = accountId.getEntity().getDTO();
		actDTO.setAccessGroupId(new AccessGroup_Id(accessGroup));
		actDTO.getEntity().setDTO(actDTO);
	}
}
