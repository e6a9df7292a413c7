package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristics;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;
import com.norritec.cm.domain.MessageRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class contains Java code that executes as a part of the To Do Post Process Approval
 * W/F CM-LoadApprovalWorkFlow.
 */
public class CMLoadApprovalWorkFlow_Impl extends CMLoadApprovalWorkFlow_Gen implements
		ToDoTypeToDoPostProcessAlgorithmSpot {

	ToDoEntry todoEntry;
	ToDoEntry_Id todoEntry_Id;
	String str;
	UserGroup_Id userGroupByUser_Id, userGroupToUser_Id;
	PreparedStatement selectStatement;
	String cType = null;
	String loadUnit, caseId, load;
	ToDoCase toDoCase;
	ToDoType toDoType;
	/**
	 * Converted load in KW, shared by invoke, compareLoadVal and the JE 4 KW checks.
	 */
	double convertKVABHPtoKW;
	String[] firstFirst;
	String firstValueTwo;
	String[] firstValue;
	String[] firstValueOne;
	String firstVlaueOneOne;
	String pursofsupply;
	String featName, featOptType;
	/**
	 * Customer class compared with option types; it stays null if the case is not found.
	 */
	String custClass = null;
	FeatureConfiguration_Id featureNameJE;
	FeatureConfiguration_Id featureNameSDO;
	FeatureConfiguration_Id featureNameEE;
	FeatureConfiguration_Id featureNameCE;
	FeatureConfiguration_Id featureNameMD;
	FeatureConfiguration_Id featureNameSE;
	List featureOptTypeJE;
	List featureOptTypeSDO;
	List featureOptTypeEE;
	List featureOptTypeCE;
	List featureOptTypeMD;
	List featureOptTypeSE;
	Boolean status, Condition;

	Boolean ConditionInd = false;
	Boolean ConditionRes = false;
	Boolean ConditionAgr = false;
	Boolean ConditionCom = false;
	String action;
	User_Id currentAssignedBYUser, currentAssignedToUser;
	List<UserGroup_Id> userAssignedBYUserGroup_Id, userAssignedTOUserGroup_Id;
	String inputLMV;
	Double inputLoad;
	String featureOptTypese, featureOptTypeje, featureOptTypece, featureOptTypeee, featureOptTypesdo,
			featureOptTypemd;
	Boolean completeStatus, completeStatu = false;

	public CMLoadApprovalWorkFlow_Impl() {
		super();

	}

	public void setNewToDoEntry(ToDoEntry newToDoEntry) {
		todoEntry = newToDoEntry;
	}

	/**
	 * @param oldToDoEntryDTO
	 */
	public void setOldToDoEntryDTO(ToDoEntry_DTO oldToDoEntryDTO) {

	}

	/**
	 * Add the sequence of steps that will execute when this algorithm is invoked from the
	 * implementing To Do Type.
	 */
	@Override
	public void invoke() {

		todoEntry_Id = todoEntry.getId();
		// caseId must be set before getCaseCharData runs, because that query binds it. A to do
		// without a CASE characteristic leaves it null.
		caseId = getCaseId();
		// When the case entity is missing, custClass keeps its prior value (null on a new
		// instance) and no option type can match.
		if (notNull(new ToDoCase_Id(caseId).getEntity())) {
			String[] customerClass = null;
			// Fetching the customer class of the case's account
			customerClass = new ToDoCase_Id(caseId).getEntity().fetchAccount()
					.getCustomerClass().getId().getIdValue().trim().split("-");
			// The customer class id must contain "-", and the trimmed segment after the first
			// hyphen is used. For example, "R-CCOM" gives "CCOM", which then becomes "COM".
			custClass = customerClass[1].trim();

			// Maps CCOM onto COM so it can equal a feature option type name.
			if (custClass.equalsIgnoreCase("CCOM"))
				custClass = "COM";
		}

		// Fetching the Action Performed from the Transaction History for current Entry
		Iterator transHstry = todoEntry.getTransactionHistories().asSet().iterator();

		// action ends as the log type of the last history the iterator returns. With no histories
		// it stays unset and the action checks below fail on trim.
		while (transHstry.hasNext()) {
			ToDoEntryTransactionHistory element = (ToDoEntryTransactionHistory) transHstry.next();

			action = element.getLogType().getLookupValue().getValueName();

		}
		// Retrieving the characteristics Load-Unit and Load for current Entry
		loadUnit = getCaseCharData(getLoadUnit().getId().getIdValue().trim());
		// getCaseCharData returns null when no row matches.
		// load must be numeric text. Units other than KVA, BHP and KW, or no unit or load at all,
		// leave the converted load at its earlier value (0.0 on a new instance).
		load = getCaseCharData(getLoadChar().getId().getIdValue().trim());

		// converting load to KW before sending for feature configuration
		if (notNull(loadUnit) && notNull(load)) {
			if (loadUnit.trim().equalsIgnoreCase("KVA"))
				convertKVABHPtoKW = convertKVABHPtoKW("KVA", load);
			else if (loadUnit.trim().equalsIgnoreCase("BHP"))
				convertKVABHPtoKW = convertKVABHPtoKW("BHP", load);
			else if (loadUnit.trim().equalsIgnoreCase("KW"))
				convertKVABHPtoKW = new BigDecimal(load).doubleValue();
		}

		currentAssignedToUser = todoEntry.getId().getEntity().getAssignedToUserId();
		userAssignedTOUserGroup_Id = getUserGroupId(currentAssignedToUser);

		// Retrieving the Feature Configuration names to fetch Feature Configuration option types for
		// all User Groups
		featureNameJE = getFeatureConfigJE().getId();
		featureNameSDO = getFeatureConfigSDO().getId();
		featureNameEE = getFeatureConfigEE().getId();
		featureNameCE = getFeatureConfigCE().getId();
		featureNameMD = getFeatureConfigMD().getId();
		featureNameSE = getFeatureConfigSE().getId();

		// Retrieving the Purpose of Supply for current Entry
		pursofsupply = getCaseCharData(getLMV().getId().getIdValue());

		// Retrieving the Feature Configuration option types for all User Groups
		featureOptTypeJE = getLoadBandRangeOptionType(featureNameJE);
		featureOptTypeSDO = getLoadBandRangeOptionType(featureNameSDO);
		featureOptTypeEE = getLoadBandRangeOptionType(featureNameEE);
		featureOptTypeCE = getLoadBandRangeOptionType(featureNameCE);
		featureOptTypeMD = getLoadBandRangeOptionType(featureNameMD);
		featureOptTypeSE = getLoadBandRangeOptionType(featureNameSE);

		/*
		 * Validating a Forwarded ToDo Entry: the Assigned To User Group must be eligible according
		 * to its Feature Configuration load band range
		 */
		if (action.trim().equalsIgnoreCase("forwarded")) {

			Boolean isEEeligble = false;
			Boolean isSEeligble = false;
			Boolean isCEeligble = false;
			Boolean isMDeligble = false;

			// A JE forwarder with 4 KW or less is rejected, and the same 4 KW limit decides JE
			// completion.
			inputLoad = convertKVABHPtoKW;

			// Forwarding is rejected for a user in EE, CE, MD or SE unless that user also has SDO
			// among two or more active groups.
			currentAssignedBYUser = todoEntry.getId().getEntity().getAssignedByUserId();

			// Fetching the Current Assigned By User Groups
			userAssignedBYUserGroup_Id = getUserGroupId(currentAssignedBYUser);
			// only EE, CE, SE, MD vs SDO forward
			if ((userAssignedBYUserGroup_Id.size() <= 1
					|| !userAssignedBYUserGroup_Id.contains(new UserGroup_Id("SDO")))
					&& (userAssignedBYUserGroup_Id.contains(new UserGroup_Id("EE"))
					|| userAssignedBYUserGroup_Id.contains(new UserGroup_Id("CE"))
					|| userAssignedBYUserGroup_Id.contains(new UserGroup_Id("MD"))
					|| userAssignedBYUserGroup_Id.contains(new UserGroup_Id("SE"))))
				addError(MessageRepository.invalidToDoAssign());

			// Showing error message if ToDo Entry is Forwarded to Improper User Group
			if (inputLoad <= 4
					&& userAssignedBYUserGroup_Id.contains(new UserGroup_Id("JE")))
				addError(MessageRepository.imProperFWDJE());

			// The target user must hold at least one of EE, CE, MD or SE.
			if (!userAssignedTOUserGroup_Id.contains(new UserGroup_Id("EE"))
					&& !userAssignedTOUserGroup_Id.contains(new UserGroup_Id("CE"))
					&& !userAssignedTOUserGroup_Id.contains(new UserGroup_Id("MD"))
					&& !userAssignedTOUserGroup_Id.contains(new UserGroup_Id("SE")))
				addError(MessageRepository.imProperFWD());

			/*
			 * Calling Feature Configuration option type values for all User Groups other than JE All
			 * option type values are stored in Feature Configuration as Load Band Range under
			 * respective Feature Configuration options
			 */
			if (userAssignedBYUserGroup_Id.contains(new UserGroup_Id("SDO"))
					&& userAssignedTOUserGroup_Id.contains(new UserGroup_Id("EE"))) {
				// Band checks run only when the forwarder is in SDO. For any other forwarder all
				// flags stay false, so inProperUserJE is added as well.
				inputLMV = pursofsupply;
				inputLoad = convertKVABHPtoKW;
				isEEeligble = callFeatureConfigEE(featureOptTypeEE);
			}

			if (userAssignedBYUserGroup_Id.contains(new UserGroup_Id("SDO"))
					&& userAssignedTOUserGroup_Id.contains(new UserGroup_Id("SE"))) {
				inputLMV = pursofsupply;
				inputLoad = convertKVABHPtoKW;
				System.out.println("");
				isSEeligble = callFeatureConfigSE(featureOptTypeSE);
			}

			if (userAssignedBYUserGroup_Id.contains(new UserGroup_Id("SDO"))
					&& userAssignedTOUserGroup_Id.contains(new UserGroup_Id("CE"))) {
				inputLMV = pursofsupply;
				inputLoad = convertKVABHPtoKW;
				isCEeligble = callFeatureConfigCE(featureOptTypeCE);
			}

			System.out.println("");
			if (userAssignedBYUserGroup_Id.contains(new UserGroup_Id("SDO"))
					&& userAssignedTOUserGroup_Id.contains(new UserGroup_Id("MD"))) {
				System.out.println("MD");
				inputLMV = pursofsupply;
				inputLoad = convertKVABHPtoKW;
				isMDeligble = callFeatureConfigMD(featureOptTypeMD);
			}

			// Forwarding passes when any one of the target user's groups accepts the load band.
			if (!isEEeligble && !isSEeligble && !isCEeligble && !isMDeligble)
				addError(MessageRepository.inProperUserJE());

		}
		/*
		 * Validating a Completed ToDo Entry: the Assigned To User Group must be eligible according
		 * to its Feature Configuration load band range
		 */
		if (action.trim().equalsIgnoreCase("completed")) {

			Boolean isSDOeligble = false;
			Boolean isEEeligble = false;
			Boolean isSEeligble = false;
			Boolean isCEeligble = false;
			Boolean isMDeligble = false;
			// JE completion uses the fixed 4 KW limit rather than a feature configuration lookup.
			Boolean isJEeligble = false;

			// If User Group TO is JE, comparing the converted load with 4 KW
			if (userAssignedTOUserGroup_Id.contains(new UserGroup_Id("JE"))
					&& convertKVABHPtoKW <= 4)
				isJEeligble = true;

			/*
			 * Calling Feature Configuration option type values for all User Groups other than JE All
			 * option type values are stored in Feature Configuration as Load Band Range under
			 * respective Feature Configuration options
			 */
			// Completing Current Entry by comparing Load Band Range with the converted load
			if (userAssignedTOUserGroup_Id.contains(new UserGroup_Id("EE"))) {
				inputLMV = pursofsupply;
				inputLoad = convertKVABHPtoKW;
				isEEeligble = callFeatureConfigEE(featureOptTypeEE);
			}

			// Completing Current Entry by comparing Load Band Range with the converted load
			if (userAssignedTOUserGroup_Id.contains(new UserGroup_Id("SDO"))) {
				System.out.println("SDO");
				inputLMV = pursofsupply;
				inputLoad = convertKVABHPtoKW;
				isSDOeligble = callFeatureConfigSDO(featureOptTypeSDO);
			}

			// Completing Current Entry by comparing Load Band Range with the converted load
			if (userAssignedTOUserGroup_Id.contains(new UserGroup_Id("SE"))) {
				inputLMV = pursofsupply;
				inputLoad = convertKVABHPtoKW;
				isSEeligble = callFeatureConfigSE(featureOptTypeSE);
			}

			// Completing Current Entry by comparing Load Band Range with the converted load
			if (userAssignedTOUserGroup_Id.contains(new UserGroup_Id("CE"))) {
				inputLMV = pursofsupply;
				inputLoad = convertKVABHPtoKW;
				isCEeligble = callFeatureConfigCE(featureOptTypeCE);
			}

			// Completing Current Entry by comparing Load Band Range with the converted load
			if (userAssignedTOUserGroup_Id.contains(new UserGroup_Id("MD"))) {
				inputLMV = pursofsupply;
				inputLoad = convertKVABHPtoKW;
				isMDeligble = callFeatureConfigMD(featureOptTypeMD);
			}

			// Completion is accepted when any of the target user's groups accepts the load, so a
			// user in several groups needs only one match.
			if (!isEEeligble && !isJEeligble && !isSEeligble && !isCEeligble && !isMDeligble
					&& !isSDOeligble) {
				addError(MessageRepository.inProperUsertoToDo());
			}
		}
	}

	/**
	 * Below method returns Case ID
	 * 
	 * @return String
	 */
	private String getCaseId() {
		// Returns the first foreign-key value of the last CASE characteristic, or null when there
		// is none.
		String caseid = null;
		ToDoEntryCharacteristics toDoChars = todoEntry_Id.getEntity()
				.getCharacteristics();
		for (ToDoEntryCharacteristic toDoChar : toDoChars) {
			if (toDoChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase("CASE")) {
				caseid = toDoChar.getCharacteristicValueForeignKey1();

			}
		}
		return caseid;
	}

	/**
	 * Below method returns Multiple user group for Given User id.
	 * 
	 * @param userId
	 *            (User_Id)
	 * @return List
	 */

	private List getUserGroupId(User_Id userId) {

		// Only memberships whose expiration date is today or later count. The list may be empty or
		// hold several groups.
		List<UserGroup_Id> userGroup_Id = new ArrayList<UserGroup_Id>();
		Query<UserGroupUser> userQuery = createQuery(" from UserGroupUser u where u.id.user.id=:userId "
				+ "and u.expirationDate>=:expDate");
		userQuery.bindId("userId", userId);
		userQuery.bindDate("expDate", getSystemDateTime().getDate());
		List<UserGroupUser> userList = userQuery.list();
		for (UserGroupUser user : userList) {
			userGroup_Id.add(user.fetchIdUserGroup().getId());

		}
		return userGroup_Id;
	}

	/**
	 * Below method returns Case Characteristics values for Load and Unit characteristic
	 * 
	 * @param charType
	 * @return String (cValue)
	 */
	private String getCaseCharData(String charType) {
		String cValue = null;

		// Create_Prepared_Statement
		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where (case.CHAR_TYPE_CD=:charTypeCd AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and case.CASE_ID =:caseId ");

		// Binding_All_Parameters
		selectStatement.bindId("caseId", new ToDoCase_Id(caseId.trim()));
		selectStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");

		// Execute_the_Simple_Query
		List<SQLResultRow> rows = selectStatement.list();
		if (rows.size() > 0) {
			for (SQLResultRow seqrow1 : rows) {
				// ADV rows give the ad hoc value and DFV rows the predefined value. Other flags
				// leave the value null, and with several rows the last one wins.
				String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
				if (charFlg.equalsIgnoreCase("ADV"))
					cValue = seqrow1.getString("ADHOC_CHAR_VAL");

				if (charFlg.equalsIgnoreCase("DFV"))
					cValue = seqrow1.getString("CHAR_VAL");

			}

			return cValue;
		}
		return cValue;

	}

	/**
	 * Below method returns Converted Load which is in Kilowatt by multiplying Load in KVA or BHP
	 * default result in KW
	 * 
	 * @param UType
	 * @param load
	 * @return
	 */
	private double convertKVABHPtoKW(String UType, String load) {
		// KVA uses a factor of 0.9 and BHP 0.74. For example, 10 KVA gives 9.0 KW and 10 BHP gives
		// 7.4 KW, while any other unit returns 0.
		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0;
		if (UType.trim().equalsIgnoreCase("KVA"))
			totLoadKW = tLoad * 0.9;
		if (UType.trim().equalsIgnoreCase("BHP"))
			totLoadKW = tLoad * 0.74;
		return totLoadKW;
	}

	/**
	 * This method returns User Chararacteristics values for SDO
	 * 
	 * @param userId
	 * @param charType
	 * @return
	 */
	private String getSdoCharVal(User_Id userId, CharacteristicType charType) {

		String value = null;

		Query<String> usChQuery = createQuery(" from UserCharacteristic u where u.id.user=:userId "
				+ "and u.id.characteristicType=:charType");
		usChQuery.bindId("userId", userId);
		usChQuery.bindEntity("charType", charType);
		usChQuery.addResult("charvalue", "u.characteristicValue");
		// Returns the first matching characteristic value, or null when the user has none.
		if (usChQuery.list().size() > 0)
			value = usChQuery.firstRow();
		return value;
	}

	/**
	 * This method returns List of Load Band Range option types for given Feature Configuration for
	 * all User Group
	 * 
	 * @param FeatureConfigName
	 * @return
	 */
	private List getLoadBandRangeOptionType(FeatureConfiguration_Id FeatureConfigName) {

		String featureOptType = null;
		// Returns every option of the feature configuration, and the callers filter by option
		// type.
		Query<FeatureConfigurationOption> featureQuery = createQuery(" from FeatureConfigurationOption fco where fco.id.workforceManagementSystem=:featureId");
		featureQuery.bindId("featureId", (StringId) FeatureConfigName);
		List<FeatureConfigurationOption> userList = featureQuery.list();
		for (FeatureConfigurationOption user : userList) {

			featureOptType = user.fetchIdOptionType();
		}
		return userList;
	}

	/**
	 * This method returns Feature Configuration Load Band Range and its associated Purpose of Supply
	 * for given Feature Configuration and option type
	 * 
	 * @param featureNmae
	 * @param featureOptionType
	 * @return
	 */
	private String getLoadBandRangeVal(String featureNmae, String featureOptionType) {

		String featureVal = null;
		Query<FeatureConfigurationOption> featureQuery = createQuery(" from FeatureConfigurationOption fco where fco.id.workforceManagementSystem=:featureId and fco.id.optionType=:featureOptType");
		featureQuery.bindId("featureId", new FeatureConfiguration_Id(featureNmae));
		featureQuery.bindStringProperty("featureOptType",
				FeatureConfigurationOption.properties.optionType, featureOptionType);

		List<FeatureConfigurationOption> userList = featureQuery.list();
		// With several matching rows the last value wins. None gives null, which compareLoadVal
		// cannot split.
		for (FeatureConfigurationOption user : userList) {

			featureVal = user.getValue();
		}
		return featureVal;
	}

	/**
	 * This Method compares Load Band Value of Feature Configuration against the converted load and
	 * its associated Purpose of Supply from Case Characteristics
	 * 
	 * @param featureValue
	 * @return
	 */
	private Boolean compareLoadVal(String featureValue) {

		Boolean status = false;
		String load[];
		String ldRange1;
		// The option value has the form "low-high;purposes". Both bounds are inclusive, and the
		// purpose matches when its trimmed text occurs anywhere after the first ";". Example:
		// "5-50;P1,P2" with 9.0 KW and purpose P1 gives true. A first part without "-" gives
		// false, and a matching range with no ";" part throws.
		String ldRange[] = featureValue.split(";");
		System.out.println("");

		if (ldRange[0].contains("-")) {
			load = ldRange[0].trim().split("-");
			// Reads the fields convertKVABHPtoKW and pursofsupply, not parameters, so invoke must
			// set both before any band check runs.
			if (Double.parseDouble(load[0]) <= convertKVABHPtoKW
					&& convertKVABHPtoKW <= Double.parseDouble(load[1])) {
				ldRange1 = ldRange[1];
				if (ldRange1.contains(pursofsupply.trim()))
					status = true;
			}
		}
		return status;
	}

	/**
	 * This method invokes Method for JE Feature Configuration
	 * 
	 * @param OptionType
	 * @return
	 */
	private Boolean callFeatureConfigJE(List OptionType) {

		Boolean isUsereliglble = false;

		List<FeatureConfigurationOption> featurOptTypeJE = OptionType;

		for (FeatureConfigurationOption user : featurOptTypeJE) {
			featureOptTypeje = user.fetchIdOptionType();

			// comparing option type values of Feature configuration with the customer class
			if (featureOptTypeje.trim().equalsIgnoreCase(custClass)) {

				String featName = "JELOADAPP";
				String featOptType = featureOptTypeje.trim();
				String featureValue = getLoadBandRangeVal(featName, featOptType);
				isUsereliglble = compareLoadVal(featureValue);
				break;
			}
		}
		return isUsereliglble;
	}

	/**
	 * This method invokes Method for SE Feature Configuration
	 * 
	 * @param OptionType
	 * @return
	 */
	private Boolean callFeatureConfigSE(List OptionType) {

		Boolean isUsereliglble = false;

		List<FeatureConfigurationOption> featurOptTypeSE = OptionType;

		for (FeatureConfigurationOption user : featurOptTypeSE) {
			featureOptTypese = user.fetchIdOptionType();

			// comparing option type values of Feature configuration with the customer class
			if (featureOptTypese.trim().equalsIgnoreCase(custClass)) {

				String featName = "SELOADAPP";
				String featOptType = featureOptTypese.trim();
				String featureValue = getLoadBandRangeVal(featName, featOptType);
				isUsereliglble = compareLoadVal(featureValue);
				break;
			}
		}
		return isUsereliglble;
	}

	/**
	 * This method invokes Method for CE Feature Configuration
	 * 
	 * @param OptionType
	 * @return
	 */
	private Boolean callFeatureConfigCE(List OptionType) {

		Boolean isUsereliglble = false;

		List<FeatureConfigurationOption> featurOptTypeCE = OptionType;

		for (FeatureConfigurationOption user : featurOptTypeCE) {
			featureOptTypece = user.fetchIdOptionType();

			// comparing option type values of Feature configuration with the customer class
			if (featureOptTypece.trim().equalsIgnoreCase(custClass)) {

				String featName = "CELOADAPP";
				String featOptType = featureOptTypece.trim();
				String featureValue = getLoadBandRangeVal(featName, featOptType);

				isUsereliglble = compareLoadVal(featureValue);
				break;
			}
		}
		return isUsereliglble;
	}

	/**
	 * This method invokes Method for EE Feature Configuration
	 * 
	 * @param OptionType
	 * @return
	 */
	private Boolean callFeatureConfigEE(List OptionType) {

		Boolean isUsereliglble = false;

		List<FeatureConfigurationOption> featurOptTypeEE = OptionType;

		for (FeatureConfigurationOption user : featurOptTypeEE) {
			// Only the first option whose type equals the customer class, ignoring case, is
			// checked. With no match, or a null custClass, the result is false.
			featureOptTypeee = user.fetchIdOptionType();

			// comparing option type values of Feature configuration with the customer class
			if (featureOptTypeee.trim().equalsIgnoreCase(custClass)) {

				// The option list comes from the configured EE feature, but the value is read
				// under the fixed name EELOADAPP. The configured feature and this name must agree,
				// and the other roles follow the same rule with their own names.
				String featName = "EELOADAPP";
				String featOptType = featureOptTypeee.trim();
				String featureValue = getLoadBandRangeVal(featName, featOptType);

				isUsereliglble = compareLoadVal(featureValue);
				break;
			}
		}
		return isUsereliglble;
	}

	/**
	 * This method invokes Method for SDO Feature Configuration
	 * 
	 * @param OptionType
	 * @return
	 */
	private Boolean callFeatureConfigSDO(List OptionType) {

		Boolean isUsereliglble = false;
		System.out.println("");

		List<FeatureConfigurationOption> featurOptTypeSDO = OptionType;

		for (FeatureConfigurationOption user : featurOptTypeSDO) {
			featureOptTypesdo = user.fetchIdOptionType();

			// comparing option type values of Feature configuration with the customer class
			if (featureOptTypesdo.trim().equalsIgnoreCase(custClass)) {

				String featName = "SDOLOADAPP";
				String featOptType = featureOptTypesdo.trim();
				String featureValue = getLoadBandRangeVal(featName, featOptType);

				isUsereliglble = compareLoadVal(featureValue);
				break;
			}
		}
		return isUsereliglble;
	}

	/**
	 * This method invokes Method for MD Feature Configuration
	 * 
	 * @param OptionType
	 * @return
	 */
	private Boolean callFeatureConfigMD(List OptionType) {

		Boolean isUsereliglble = false;

		List<FeatureConfigurationOption> featurOptTypeMD = OptionType;

		for (FeatureConfigurationOption user : featurOptTypeMD) {
			featureOptTypemd = user.fetchIdOptionType();

			// comparing option type values of Feature configuration with the customer class
			if (featureOptTypemd.trim().equalsIgnoreCase(custClass)) {

				String featName = "MDLOADAPP";

				String featOptType = featureOptTypemd.trim();
				String featureValue = getLoadBandRangeVal(featName, featOptType);

				isUsereliglble = compareLoadVal(featureValue);
				break;
			}
		}

		return isUsereliglble;
	}

}
