package com.norritec.cm.domain.wssLoadEnhancement;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroupDataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.RoleUser;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class  Cm_onlineLoadEnhance extends Cm_onlineLoadEnhance_Gen {
	Logger logger = LoggerFactory.getLogger(Cm_onlineLoadEnhance.class);
	
	/**
	 * Response element; read replaces it on each call and serviceRequestCaseCreation writes either
	 * an error description or the results into it.
	 */
	DataElement root =null;
	String accounttId;
	String complaintType,remark,lastBillId;
	String customerName,totalLoad,loadUnit;
	Account_Id account_Id;
	String customerComplaintId;
	CaseType_Id caseType_Id;
	String tcase;
	Premise_Id premise_Id;
	Person_Id person_Id;
	ToDoCase todocase;
	ToDoEntry toDoEntry;
	String user;
	Account account;
	AccessGroup accessGroup ;
	AccessGroupDataAccessRole accessGroupDataAccessRole;
	DataAccessRole dataAccessRole;
	DataAccessUser dataAccessUser;
	ToDoType toDoType;
	UserGroup userGroup;
	Role toDoRole;
	User_Id user_Id;
	/**
	 * Candidate assignees gathered by storeUserList; a user can appear more than once when found
	 * through several data access roles.
	 */
	ArrayList<User_Id> userList = new ArrayList<>();
	/**
	 * Count of entries added to userList, kept equal to its size by storeUserList and used as the
	 * bound for the random pick.
	 */
	int i=0;
	User_Id userId;
	/**
	 * Set by createToDoAndSendSMS and read by the user search, createToDoEntry and getSMSContent,
	 * so they are only meaningful after that method has started.
	 */
	String parmtoDoType="", parmtoDoRole="", parmuserGroup="";
	BigInteger parmmessageCatagory=null, parmmessageNumber=null;
	CCBUtils ccbUtils = null;
	CmGetWssDetails_Impl commonUtils = null;
	BigDecimal sa;
	String processFeeSa=null,adjId=null,billId=null;
	BigDecimal outstanding=null;
	String purpousOfSupply=null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// Both helpers must exist before serviceRequestCaseCreation runs, because it calls them
		// for the SA lookup, load check and billing.
		root = new DataElement();
		commonUtils = new CmGetWssDetails_Impl();
		ccbUtils = new CCBUtils();
		root=serviceRequestCaseCreation(header);
		return root;
	}

	public DataElement serviceRequestCaseCreation(PageHeader header){

		// Extra SQL condition passed to getSAId to limit the SA lookup to the two listed status
		// codes.
		String saQueryCondition = " and CSA.SA_STATUS_FLG in ('20', '50')";
		accounttId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		complaintType = getInputHeader().get(STRUCTURE.HEADER.CASE_TYPE_CD).trim();
		totalLoad = getInputHeader().get(STRUCTURE.HEADER.TOTLOAD).toString().trim();
		loadUnit = getInputHeader().get(STRUCTURE.HEADER.LOADUNIT).trim();

		// The account id must be resolved before the SA lookup, which dereferences its entity.
		account_Id=validateAcctId(accounttId);

		String saId = ccbUtils.getSAId(account_Id.getEntity(), saQueryCondition);
		ServiceAgreement sa = new ServiceAgreement_Id(saId).getEntity();

		// Only null and empty text are rejected here; numeric format is left to parseDouble below.
		boolean isValidLoad = validateTotalLoad(totalLoad);
		if( !isValidLoad ) {
			logger.info("Invalid Load >>>>>>>>>>>>>>>>");
			root.put(STRUCTURE.ERROR_DESCR, "Invalid Load");
			return root;
		}

		double requestedLoad= Double.parseDouble(totalLoad);
		// Both bounds are inclusive, so 1 and 19 pass while 0.5 or 19.5 return an error.
		if ( requestedLoad < 1 || requestedLoad > 19 ) {
			logger.info("Requested Load is either greate than 19 or less than 1>>>>>>>>>>>>>>");
			root.put(STRUCTURE.ERROR_DESCR, "Requested Load is either greate than 19 or less than 1");
			return root;
		}
		double currentLoadUnit=commonUtils.validateLoadUnit(sa);
		logger.info("Current Load >>>>>>>>>>"+currentLoadUnit);
		// The new load must be strictly higher than the current one: with a current load of 5, a
		// request of 5 is rejected and 5.5 is accepted.
		if ( requestedLoad <=  currentLoadUnit) {
			logger.info("Requested load is less than current load >>>>>>>>>>>>>>>>");
			root.put(STRUCTURE.ERROR_DESCR, "Invalid Load");
			return root;
		}
		// user_Id must hold the context user before createLoadEnhancementCase, which writes it
		// into the case request; the user search later overwrites this field.
		user_Id = getActiveContextUser().getId();
		outstanding=getOutStandingAmount(account_Id);
		// intValue drops the fraction, so a balance of 1.75 becomes 1 and passes, while 2.00 or
		// more stops the request.
		if (outstanding.intValue()>1) {
			logger.info("OutStanding Amount Exist >>>>>>>>>>>>>>>>"+outstanding.intValue());
			root.put(STRUCTURE.ERROR_DESCR, "OutStanding Amount exist");
			return root;
		}
		
		// The match ignores case, so load_enhc_sr is accepted too; any other case type returns an
		// error without creating anything.
		if (notNull(complaintType) && complaintType.equalsIgnoreCase("LOAD_ENHC_SR")	) { 
			logger.info("complaint Type >>>>>>>>>>>>>>>"+complaintType);
			// Besides returning the id, this leaves it in tcase, which the next call reads.
			customerComplaintId = createLoadEnhancementCase( account_Id, remark, loadUnit, totalLoad, complaintType);
			
			// Passes the hard-coded to do type, to do role, user group and message category and
			// number for the assignment and SMS text.
			createToDoAndSendSMS (tcase,"LOADENH","TR-SDO","SDO",90000,90443);
			
			purpousOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(sa, 
					new CharacteristicType_Id("PUROFSUP").getEntity());

			// Creating an Adjustment 
			//get Process fee which depends on requested load, consumer type and purpose of supply
			int processFee = ccbUtils.getProcessFeeOptionTypeValue( requestedLoad, getPersConsumerType(accounttId), purpousOfSupply);
			processFeeSa = ccbUtils.getProcessFeeSA ( account_Id);
			// By the time a zero fee is detected, the case and the to do entry from the calls
			// above already exist; this return only skips the adjustment and bill.
			if (processFee == 0)
			{
				logger.info("Processing Fee not calculated >>>>>>>");
				root.put(STRUCTURE.ERROR_DESCR, "Processing Fee Not Calculated");
				return root;
			}
			// The fee is passed as whole-number text, for example 500 becomes "500", for the
			// adjustment of type PROCEF on the process fee SA.
			adjId = ccbUtils.createAdjustment(processFeeSa, "PROCEF", new Integer(processFee).toString());

			//Create Adhoc Bill 
			billId=ccbUtils.generateOffCycleBill(account_Id,new Adjustment_Id (adjId));
			//Complete the off-cycle bill
			ccbUtils.completeOffCycleBill(account_Id,billId);
			// Reached only after the bill is generated and completed; on success no ERROR_DESCR is
			// set.
			root.put(STRUCTURE.CC_ID, customerComplaintId );
			root.put(STRUCTURE.PROCESSING_FEE, Integer.toString(processFee));

			return root;
		}
		else {
			logger.info("Case Type not Specified >>>>>>>>>>>>>>>>");
			root.put(STRUCTURE.ERROR_DESCR, "Case Type not Specified");
			return root;
		}
	}


	private String createLoadEnhancementCase(Account_Id account_Id, String remark, String loadUnit,
			String totalLoad, String complaintType) {
		
		// Both ids are also stored in fields by these helpers; either may be null if the account
		// has no main customer or no SA with service type E.
		person_Id = retrievePerson(account_Id);
		premise_Id = retrievePremise(account_Id);
		//Create Load Enhancement Case
		Document request = DocumentHelper.createDocument();
		// This local element shadows the root response field; only the XML request is built on it.
		Element root = request.addElement("CM-Case");

		Element elementCustType = root.addElement("accountId");
		elementCustType.addText(account_Id.getIdValue().trim());

		Element premiseId = root.addElement("premiseId");
		premiseId.addText(premise_Id.getIdValue().trim());

		Element personId = root.addElement("personId");
		personId.addText(person_Id.getIdValue().trim());

		Element userId = root.addElement("user");
		// Reads the user_Id field, which at this point holds the context user set before the call.
		userId.addText(user_Id.getIdValue().trim());

		Element caseType = root.addElement("caseType");
		caseType.addText(complaintType);

		// The loop writes one caseCharacteristic per listed type; LOADUNIT goes in
		// characteristicValue with sequence 10, and TOTLOAD goes in adhocCharacteristicValue with
		// sequence 20.
		ArrayList<String> caseCharList = new ArrayList<String>();
		caseCharList.add("LOADUNIT");
		caseCharList.add("TOTLOAD");

		for (int i = 0; i < caseCharList.size(); i++) {
			Element charElement = root.addElement("caseCharacteristic");
			if (caseCharList.get(i).equals("LOADUNIT")) {
				Element charEle = charElement
						.addElement("characteristicType");
				charEle.addText("LOADUNIT");
				Element charValEle = charElement

				.addElement("characteristicValue");
				charValEle.addText(loadUnit);
				Element seq = charElement.addElement("sequence");
				seq.addText("10");
			} else if (caseCharList.get(i).equals("TOTLOAD")) {
				Element charEle = charElement
						.addElement("characteristicType");
				charEle.addText("TOTLOAD");
				Element charValEle = charElement

				.addElement("adhocCharacteristicValue");
				charValEle.addText(totalLoad);
				Element seq = charElement.addElement("sequence");
				seq.addText("20");
			}
		}
		logger.info("BO instance 1" + request.asXML());
		Document result = null;
		try {
			// Adds the business object instance; any exception is printed and rethrown, so no case
			// id is read on failure.
			result = BusinessObjectDispatcher.execute(request,
					BusinessObjectActionLookup.constants.ADD);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		root = result.getRootElement();
		// The created case id is read back from the result document and kept in tcase for the to
		// do step.
		tcase = root.element("toDoCaseId").getData().toString();
		logger.info("case id "+tcase);
		return tcase;
	}


	private boolean validateTotalLoad( String totalLoad) {
		boolean isValidLoad = false;
		// Text made only of spaces has already been trimmed to empty by the caller, so it counts
		// as invalid here.
		if(notNull(totalLoad) && !(totalLoad.equals("")) ){
			isValidLoad = true;
		}
		return isValidLoad;
	}
	
	private Account_Id validateAcctId( String acctId) {
		Account_Id account_Id = null;
		if(!notNull(acctId) && acctId.equals("?") && acctId.equals("")){
			addError(MessageRepository.accountIdInvalid());
		}
		else {
			// Builds the id and reports accountIdInvalid through addError when no account entity
			// exists for it.
			account_Id = new Account_Id(acctId);
			if (isNull(account_Id.getEntity())) {
				addError(MessageRepository.accountIdInvalid());
			}
		}
		return account_Id;
	}

	public Person_Id retrievePerson(Account_Id account_Id) {
		AccountPersons accPers = account_Id.getEntity().getPersons();
		// Every account person is checked, so when several are flagged main customer the last one
		// in iteration order wins; with none, the previous value of the person_Id field is
		// returned.
		for(AccountPerson accPer : accPers) {
			if(accPer.getIsMainCustomer().isTrue()){
				person_Id = accPer.fetchIdPerson().getId();
			}
		}
		return person_Id;
	}

	private Premise_Id retrievePremise(Account_Id account_Id) {
		ServiceAgreement sa = null;
		// Loads all SAs of the account; the premise of the last one whose service type id trims to
		// E is returned, or the premise_Id field's previous value if none matches.
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", (SimpleKeyedBusinessEntity)account_Id.getEntity());
		List<ServiceAgreement> saList = saQry.list();
		for(ServiceAgreement agreement : saList) {
			if(agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")) {
				sa = agreement;
				premise_Id = sa.getPremiseId();
			}
		}
		return premise_Id;
	}

	private void createToDoAndSendSMS(String tcaseConst, String tdTypeConst, String tdRoleConst, String userGroupConst, 
			int messageCategory, int messageNumber){

		// set the parameter to be used 
		parmtoDoType = tdTypeConst; 
		parmtoDoRole = tdRoleConst;
		parmuserGroup = userGroupConst;
		parmmessageCatagory = BigInteger.valueOf(messageCategory);
		parmmessageNumber = BigInteger.valueOf(messageNumber);

		ToDoCase_Id case_Id = new ToDoCase_Id(tcaseConst);
		todocase = case_Id.getEntity();

		account = todocase.getAccountId().getEntity();
		// The assignee search starts from the access group of the case's account, not from the
		// user group directly.
		AccessGroup accessGroup = account.getAccessGroup();

		// get all data access roles in accessgroup
		Set roleSet = accessGroup.getDataAccessRoles().asSet();
		Iterator roleIterator = roleSet.iterator();
		// For each data access role in the group and each user in that role, the user becomes a
		// candidate only if it also belongs to the parameter user group and the to do role.
		while(roleIterator.hasNext()){
			accessGroupDataAccessRole = (AccessGroupDataAccessRole) roleIterator.next();
			// get all users under the data access role
			Set userSet = accessGroupDataAccessRole.getId().getDataAccessRole().getDataAccessUser().asSet();
			Iterator userIterator =  userSet.iterator();
			while(userIterator.hasNext()){
				dataAccessUser = (DataAccessUser) userIterator.next();
				// Overwrites the shared user_Id field, which retrieveUserFromUserGroup reads to
				// match this user.
				user_Id = dataAccessUser.getId().getUserId();
				// check if the user is in the user group parameter.
				retrieveUserFromParameter();
				if(notNull(userGroup)){
					retrieveUserFromUserGroup(userGroup);
				}
			}
		}
		// addError is raised when no candidate was collected; the random pick below runs only when
		// i is nonzero.
		if(userList.size() == 0){
			addError(MessageRepository.noUserFoundForToDo());
		}
		if(i !=0){
			//choose a user
			Random randomGenerator = new Random();
			// nextInt(i) returns a value from 0 to i-1, and the draw is the userList index.
			int randomInt = randomGenerator.nextInt(i);
			// Duplicates weight the draw: with userList holding A, A and B, A is picked two times
			// in three.
			userId = (User_Id) userList.get(randomInt);
			createToDoEntry();
		}
	}

	private void retrieveUserFromParameter() {
		//retrieve user group provided in parameter.
		userGroup =  validateSoftParameter(parmuserGroup);
		//retrieve todoType
		ToDoType_Id toDoType_Id = new ToDoType_Id(parmtoDoType.trim());
		if(notNull(toDoType_Id.getEntity())){
			toDoType = toDoType_Id.getEntity();
		}
		//retrieve todorole
		Role_Id role_Id = new Role_Id(parmtoDoRole);
		if(notNull(role_Id.getEntity())){
			toDoRole =role_Id.getEntity();
		}

	}	

	private UserGroup validateSoftParameter( String userGroup) {
		UserGroup group = null;
		// Returns null when the parameter is null or names no user group, which makes the caller
		// skip the group check.
		if(notNull(userGroup)){
			UserGroup_Id userGroup_Id = new UserGroup_Id(userGroup.trim());
			if(notNull(userGroup_Id.getEntity())){
				group = userGroup_Id.getEntity();
			}
		}
		return group;
	}
	private void retrieveUserFromUserGroup(UserGroup userGroup) {
		Set userSet = userGroup.getUsers().asSet();
		Iterator userIterator = userSet.iterator();
		while(userIterator.hasNext()){
			UserGroupUser user = (UserGroupUser) userIterator.next();
			// Ids are compared trimmed and ignoring case; a group member matching the current data
			// access user is then checked against the to do role's users.
			if((notNull(user_Id)) && user.getId().getUser().getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())){
				if(notNull(toDoRole)){
					Set toDoRoleUserSet = toDoRole.getUsers().asSet();
					Iterator toDoRoleUserIterator = toDoRoleUserSet.iterator();
					while(toDoRoleUserIterator.hasNext()){
						RoleUser roleUser = (RoleUser) toDoRoleUserIterator.next();
						User todoRoleUser = roleUser.fetchIdUser();
						if(todoRoleUser.getId().getIdValue().trim().equalsIgnoreCase(user_Id.getIdValue().trim())){
							storeUserList(user_Id);
						}
					}
				}
			}
		}	
	}

	/**
	 * Keeps i and userList in step; called once per match, so repeated matches add repeated
	 * entries.
	 */
	private void storeUserList(User_Id user_Id) {
		i++;
		userList.add(user_Id);
	}

	private void createToDoEntry() {
		String drillKey=null;
		String sortKey=null;
		ToDoEntry toDoEntry = null;
		BigInteger messageNo;

		messageNo = parmmessageNumber;
		
		// With no to do type the entry is never built and the method returns below without saving
		// or sending an SMS.
		if(notNull(toDoType)){
			drillKey=todocase.getId().getIdValue().trim();
			sortKey=todocase.getId().getIdValue().trim();

			MessageCategory_Id messageCategory_Id = new MessageCategory_Id(parmmessageCatagory);

			// instantiating the todo entry.
			ToDoEntry_DTO toDoEntry_DTO = new ToDoEntry_DTO();
			toDoEntry_DTO.setToDoTypeId(toDoType.getId());
			// The entry starts as being worked on and is assigned straight to the randomly chosen
			// user.
			toDoEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			toDoEntry_DTO.setCreationDateTime(getSystemDateTime());			
			toDoEntry_DTO.setAssignedToUserId(userId);
			toDoEntry_DTO.setToDoRoleId(toDoRole.getId());
			// The message id combines the category and number stored in the parm fields by
			// createToDoAndSendSMS.
			toDoEntry_DTO.setMessageId(new Message_Id(messageCategory_Id , messageNo));
			try {
				toDoEntry = toDoEntry_DTO.newEntity();
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}
		if (isNull(toDoEntry)) {
			return;
		}
		//instantiating the DrillKey
		ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
		drillKeyDto.setKeyValue(drillKey);
		toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.ONE);

		//instantiating the sortkey
		ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
		// Sort key 1 is set from the case creation time, then the same DTO is given the case
		// status and added as sort key 2.
		sortKeyDto.setKeyValue(todocase.getLogCreateDateTime().toString());
		toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.ONE);

		sortKeyDto.setKeyValue(todocase.getCaseStatus().getId().getStatus().toString());
		toDoEntry.getSortKeyValues().add(sortKeyDto, new BigInteger("2"));


		//adding the TransactionLog history
		ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry.getTransactionHistories().newChildDTO();
		// Records the creation against the context user, not the assignee.
		transHistDto.setLogType(LogTypeLookup.constants.CREATED);
		transHistDto.setUserId(getActiveContextUser().getId());
		toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.ONE);

		//adding ToDoEntry Charateristics
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CASE");
		// The CASE characteristic uses sequence 10 and carries the case id as its foreign key
		// value.
		ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(toDoEntry.getId(), characteristicType_Id, BigInteger.TEN);
		ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();

		toDoEntryCharDto.setId(toDoEntryCharId);
		toDoEntryCharDto.setCharacteristicValueForeignKey1(todocase.getId().getIdValue().trim());
		toDoEntryCharDto.newEntity();

		//saving the todoEntry
		saveChanges();
		//sending SMS
		sendSMS();
	}

	@SuppressWarnings("unchecked")
	private void sendSMS() {

		String usrPhNr = getUserPhoneNumber();
		// An SMS is sent only when the assignee has a non-blank USERPHNR characteristic; otherwise
		// nothing is dispatched.
		if( StringUtilities.notEmptyOrBlank(usrPhNr) && notNull(usrPhNr) ){
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CmCCCEmailAndSmsSender");
			Element emailOrSms = root.addElement("emailOrSMS");
			emailOrSms.addText("SMS");
			Element cellPhone = root.addElement("phone");
			// The stored number is trimmed and prefixed with 91, so a stored value of 12345 is
			// sent as 9112345.
			cellPhone.addText("91"+usrPhNr.trim());
			Element smsSubject = root.addElement("subject");
			smsSubject.addText("TEST SMS");
			Element smsBody = root.addElement("content");
			String smsContent = getSMSContent();
			smsBody.addText(smsContent.trim());
			
			//calling BS for SMS sending
			BusinessServiceDispatcher.execute(request);
		}
	}

	private String getUserPhoneNumber() {
		String usrPhNr = null;
		CharacteristicType_Id userPhoneNumberId = new CharacteristicType_Id("USERPHNR");
		if ( notNull(userId)) {
			// Only the first USERPHNR characteristic row of the chosen user is used; null is
			// returned if the user or the characteristic is missing.
			ListFilter userPhoneNbr = ((User) userId.getEntity())
					.getCharacteristics().createFilter(
							"where this.id.characteristicType = :userPhoneNumber");
			userPhoneNbr.bindEntity("userPhoneNumber", (SimpleKeyedBusinessEntity) userPhoneNumberId.getEntity());
			UserCharacteristic userPhoneNo = (UserCharacteristic)userPhoneNbr.firstRow();
			if(notNull(userPhoneNo)){
				usrPhNr = userPhoneNo.getAdhocCharacteristicValue().trim();
			}
		}
		return usrPhNr;
	}
	private String getSMSContent(){
		String smsContent1="";
		String smsContent2="";
		String smsContent3="";
		PreparedStatement pstmt = null;
		String sqlQuery ="";
		smsContent1 ="A To Do has been assigned to you. ";
		// Fetches the text of the message selected by the category and number set in
		// createToDoAndSendSMS.
		sqlQuery = " SELECT MESSAGE_TEXT from CI_MSG_L WHERE MESSAGE_CAT_NBR =:messageCategory " + " AND MESSAGE_NBR = :messageNumber ";
		try{

			pstmt = createPreparedStatement(sqlQuery);
			pstmt.bindBigInteger("messageCategory", parmmessageCatagory);
			pstmt.bindBigInteger("messageNumber", parmmessageNumber);
			pstmt.execute();
			// If no row matches or the query throws, the middle part stays empty and the SMS
			// carries only the fixed prefix and case details.
			if((pstmt.list()).size()>0){
				smsContent2 = (pstmt.firstRow()).getString("MESSAGE_TEXT");
			}

		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			pstmt.close();
		}
		// The final text is the fixed prefix, the message text, then " Case Id: <case id>/Creation
		// Date and Time: <case creation time>".
		smsContent3 = " Case Id: " + todocase.getId().getIdValue().trim() + "/" + "Creation Date and Time: " + todocase.getLogCreateDateTime().toString();
		String smsContent = smsContent1 + smsContent2 + smsContent3;
		return smsContent;
	}
	private String getPersConsumerType(String acctId){
		logger.info("************* Inside getPersConsumerType Start *********************");
		String perType=null;
		PreparedStatement selectStatement= createPreparedStatement("select a.CHAR_VAL from ci_acct_char a " +
		"where a.char_type_cd='CONST' and a.acct_id =:acctId ");
		selectStatement.bindString("acctId", acctId, "ACCT_ID");
		List<SQLResultRow> rows = selectStatement.list();
		if(rows.size()>0){
			// Each row overwrites perType, so with several rows the last one returned wins; with
			// none the result is null.
			for (SQLResultRow seqrow1 : rows) {
				perType=seqrow1.getString("CHAR_VAL").trim();
			}
		}
		
		
		logger.info("************* Inside getPersConsumerType end *********************");
		return perType;
	}

	public BigDecimal getOutStandingAmount( Account_Id acctId){
		BigDecimal amt=new BigDecimal(0);
		// Sums payoff amounts of financial transactions on the account's SAs whose redundant flag
		// is false, frozen flag is true and not-in-arrears flag is false, leaving out the listed
		// SA types.
		Query q = createQuery(" from FinancialTransaction ft " + " where ft.serviceAgreement.id in ( "
				+ " select sa.id from ServiceAgreement sa ,ServiceAgreementType sat " + " where sa.account.id=:acctId " + " and ft.isRedundant=:isRedun " + " and ft.isFrozen=:isFreez "
				+ " and ft.isNotInArrears=:isNotInArrear " + " and sa.serviceAgreementType.id.saType = sat.id.saType "
				+ " and sat.id.saType not in ('DV-PA','MV-PA','PU-PA','PV-PA','DV-DIS','MV-DIS','PU-DIS','PV-DIS'))");
		q.bindId("acctId", acctId);
		q.bindBoolean("isRedun", Bool.FALSE);
		q.bindBoolean("isFreez", Bool.TRUE);
		q.bindBoolean("isNotInArrear", Bool.FALSE);
		// The single result row is the sum, read below as a Money value whose amount is returned.
		q.addResult("totalAmt", "sum(ft.payoffAmount)");
		Money money= (Money) q.firstRow();
		amt = money.getAmount();
		logger.info(acctId+"Outstanding Amount:"+amt);
		return amt;
	}

}
