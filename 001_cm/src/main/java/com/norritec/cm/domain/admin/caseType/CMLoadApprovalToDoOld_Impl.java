package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.StringUtilities;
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

public class CMLoadApprovalToDoOld_Impl extends CMLoadApprovalToDoOld_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase;
	ToDoType toDoType;
	PreparedStatement preparedStatement;
	PreparedStatement selectStatement;
	String pursofsupply;
	String jeUserVal;
	String loadUnit, load, caseId;
	/**
	 * Load in kW that picks the user group. It starts at the field default 0.0, so a case with no
	 * load, or with an unrecognised unit, is sent to JE.
	 */
	double convertKVABHPtoKW;
	CaseCharacteristic caseCharacteristic;
	String jeUser = "";
	User_Id user_Id;
	/**
	 * Set to a fresh list by getUsers, which invoke calls on both branches, so it is never null by
	 * the time invoke iterates it.
	 */
	List<User_Id> userList = null;
	Account_Id acctId = null;
	/**
	 * Built by getPerNameAdd and only logged. It starts as a single space, so if Address1 is blank
	 * but City is "Y", the result is " Y,".
	 */
	String personAddress = " ";
	/**
	 * Filled from the main customer's name in getPerNameAdd and placed in the SMS text.
	 */
	String personName = null;
	String forSpace = ",";
	/**
	 * To-do type code chosen from the division in invoke and read by getUsers and createToDo. It
	 * stays "" for a division not in the mapping.
	 */
	String todoTyp = "";
	private static final Logger logger = LoggerFactory.getLogger(CMLoadApprovalToDoOld_Impl.class);

	/**
	 * All three outputs of this spot (next status, next transition condition, auto-transition
	 * flag) return null.
	 */
	@Override
	public String getNextCaseStatus() {

		return null;
	}

	@Override
	public String getNextTransCondition() {

		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {

		return null;
	}

	@Override
	public void setCase(ToDoCase caseBO) {
		this.toDoCase = caseBO;
	}

	/**
	 * The original status is ignored; only the case object from setCase is kept.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {
		logger.info("invoked CMLoadApprovalToDo_Impl..... ");
		// Kept in a field because the SMS text later reads the account ID from it.
		acctId = toDoCase.getAccountId();
		String cisDiv = acctId.getEntity().getDivisionId().getIdValue().trim();
		logger.info(
				"####################### CisDiv is #####################".concat(cisDiv));

		if (cisDiv.equalsIgnoreCase("PVVNL")) {
			todoTyp = "CM-PV-LD";
		} else if (cisDiv.equalsIgnoreCase("MVVNL")) {
			todoTyp = "CM-MV-LD";
		} else if (cisDiv.equalsIgnoreCase("PUVNL")) {
			todoTyp = "CM-PU-LD";
		} else if (cisDiv.equalsIgnoreCase("DVVNL")) {
			todoTyp = "CM-DV-LD";
		}
		logger.info(
				"####################### ToDo Type is #####################".concat(todoTyp));
		// Must run before the conversion below, because it fills loadUnit and load from the case
		// characteristics.
		retrieveCaseCharacteristicValues();

		// Load is compared in kW. A unit other than KVA, BHP or KW, or no unit or load at all,
		// leaves convertKVABHPtoKW unchanged.
		if (notNull(loadUnit) && notNull(load)) {
			if (loadUnit.trim().equalsIgnoreCase("KVA")) {
				convertKVABHPtoKW = convertKVABHPtoKW("KVA", load);
				System.out.println("convertKVABHPtoKW-->" + convertKVABHPtoKW);
			} else if (loadUnit.trim().equalsIgnoreCase("BHP")) {
				convertKVABHPtoKW = convertKVABHPtoKW("BHP", load);
				System.out.println("convertKVABHPtoKW-->" + convertKVABHPtoKW);
			} else if (loadUnit.trim().equalsIgnoreCase("KW")) {
				// A KW load is taken as given, with no factor applied.
				convertKVABHPtoKW = new BigDecimal(load).doubleValue();
			}
		}

		// getCaseCharData returns null when the case has no row of the SDO characteristic type, or
		// when its flag is not FKV, ADV or DFV. That case value is also what getUsers matches
		// users against.
		if (isNull(getCaseCharData(getCharTypeSDO().getId().getIdValue().trim()))) {
			addError(MessageRepository.sdovalueReqdonCase());
		}

		// Worked examples: 5 KVA gives 4.5 kW, so SDO; 4 BHP gives 2.96 kW, so JE; exactly 4 kW
		// still goes to JE.
		if (convertKVABHPtoKW <= 4) {
			getUsers("JE");
		} else {
			getUsers("SDO");
		}

		// Sets personName before the loop below, because each SMS text embeds it.
		getPerNameAdd(toDoCase.getAccountId().getIdValue());
		logger.info("got users  ............... ");
		// Sending SMS to user
		Iterator<User_Id> itr = userList.iterator();
		while (itr.hasNext()) {
			logger.info("ENTERED IN WHILE LOOP FOR SENDING SMS ............... ");
			String phoneNumber = null;
			User_Id userId = null;
			userId = itr.next();
			phoneNumber = getPhoneNumber(userId);
			if (notNull(phoneNumber)) {
				Document request = DocumentHelper.createDocument();
				Element root = request.addElement("CmEmailAndSmsSenderOTS");
				root.addElement("emailOrSMS").addText("SMS");
				// The country prefix 91 is prepended to the stored number as it is, so the stored
				// value must not already carry it.
				root.addElement("phone").addText("91" + phoneNumber);
				root.addElement("subject").addText("ACME POWER ALERT");
				root.addElement("content").addText(
						"Load Approval TO DO has been created for account id  " + acctId.getIdValue()
								+ " and applicant name " + personName + ". Now it is pending with you for your"
								+ " approval, please take action and proceed the case.");
				// The dom4j document, with root CmEmailAndSmsSenderOTS and the mode, phone,
				// subject and content children, is the request passed to
				// BusinessServiceDispatcher.
				BusinessServiceDispatcher.execute(request);
				logger.info("SMS Service Invoked ");
			}

		}
	}

	private void getUsers(String userGroup) {

		userList = new ArrayList<>();

		selectStatement = createPreparedStatement(
				" SELECT SC_USER_CHAR.CHAR_VAL_FK1 " + ",SC_USR_GRP_USR.USER_ID " + "FROM SC_USR_GRP_USR, "
						+ "SC_USER_CHAR  " + "WHERE SC_USR_GRP_USR.USER_ID IN "
						+ "( SELECT USER_ID FROM " + "CI_ROLE_USER " + " WHERE ROLE_ID IN "
						+ "(SELECT ROLE_ID FROM " + "CI_TD_VAL_ROLE    WHERE TD_TYPE_CD=:toDoType))"
						+ "AND SC_USER_CHAR.USER_ID = SC_USR_GRP_USR.USER_ID  AND USR_GRP_ID =:userGrupId "
						+ "AND EXPIRATION_DT>=:expDate AND SC_USER_CHAR.CHAR_TYPE_CD =:scUserCharType AND  "
						+ "SC_USER_CHAR.CHAR_VAL_FK1 =:scUserCharVal ");

		selectStatement.bindString("toDoType", todoTyp.trim(), "TD_TYPE_CD");
		selectStatement.bindString("userGrupId", userGroup.trim(), "USR_GRP_ID");
		// Binds today's system date, so a membership that expires today still qualifies.
		selectStatement.bindDate("expDate", getSystemDateTime().getDate());
		selectStatement.bindString("scUserCharType", (getCharTypeSDO().getId().getIdValue().trim()), "CHAR_TYPE_CD");
		// The case-side SDO value is read fresh from the database with the same characteristic
		// type bound as scUserCharType.
		selectStatement.bindString("scUserCharVal",
				(getCaseCharData(getCharTypeSDO().getId().getIdValue().trim())).trim(), "CHAR_VAL_FK1");

		List<SQLResultRow> rows = selectStatement.list();

		for (SQLResultRow seqrow1 : rows) {

			// Set on the field rather than a local variable, because createToDo reads user_Id for
			// both the assignee and the history row.
			user_Id = new User_Id(seqrow1.getString("USER_ID"));
			userList.add(user_Id);

			logger.info("user id is  :" + user_Id);
			createToDo();
		}

		logger.info("Users >>>>>>>>>>" + userList);
	}

	/**
	 * Joins the case characteristic rows of the given type with their characteristic type to learn
	 * how the value is stored. FKV reads CHAR_VAL_FK1, ADV reads ADHOC_CHAR_VAL and DFV reads
	 * CHAR_VAL. When several rows match, the last one wins. It returns null when there are no rows
	 * or no known flag.
	 */
	private String getCaseCharData(String charType) {
		System.out.println();
		String fkValue = "";
		String adhocValue = "";
		String charVal = "";
		String cValue = null;

		preparedStatement = createPreparedStatement(
				"select charType.CHAR_TYPE_FLG,case.CHAR_VAL_FK1,case.CHAR_VAL,case.ADHOC_CHAR_VAL "
						+ ",case.CHAR_TYPE_CD from " + "CI_CASE_CHAR case ,CI_CHAR_TYPE charType where "
						+ "(case.CHAR_TYPE_CD=:charTypeCd AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD)"
						+ " and case.CASE_ID =:caseId ");
		preparedStatement.bindId("caseId", (StringId) toDoCase.getId());
		preparedStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");

		List<SQLResultRow> rows = preparedStatement.list();
		if (rows.size() > 0) {
			for (SQLResultRow seqrow1 : rows) {

				String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
				if (charFlg.equalsIgnoreCase("FKV")) {
					fkValue = seqrow1.getString("CHAR_VAL_FK1");
					cValue = fkValue;
				}
				if (charFlg.equalsIgnoreCase("ADV")) {
					adhocValue = seqrow1.getString("ADHOC_CHAR_VAL");
					cValue = adhocValue;
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					charVal = seqrow1.getString("CHAR_VAL");
					cValue = charVal;
				}
			}

			return cValue;
		}

		return cValue;

	}

	/**
	 * Scans the case's characteristics in set order and matches each type code against three
	 * configured types: the LMV type fills pursofsupply, the load-unit type fills loadUnit, and
	 * the load type fills load. Unit values come from the characteristic value, but the load comes
	 * from the adhoc value. A repeated type overwrites the earlier one, and an absent type leaves
	 * the field as it was.
	 */
	private void retrieveCaseCharacteristicValues() {
		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator caseCharIterator = caseCharSet.iterator();

		while (caseCharIterator.hasNext()) {
			caseCharacteristic = (CaseCharacteristic) caseCharIterator.next();
			if (caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getLMV().getId().getIdValue().trim())) {
				pursofsupply = caseCharacteristic.getCharacteristicValue().trim();

			}

			if (caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getLoadUnit().getId().getIdValue().trim())) {
				loadUnit = caseCharacteristic.getCharacteristicValue().trim();

			}

			if (caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getLoadChar().getId().getIdValue().trim())) {
				load = caseCharacteristic.getAdhocCharacteristicValue().trim();
			}

		}

	}

	/**
	 * Parses the load with ICU BigDecimal and scales it: KVA is multiplied by 0.9 and BHP by 0.74,
	 * so 10 KVA gives 9.0 and 10 BHP gives 7.4. Any other unit returns 0.
	 */
	private double convertKVABHPtoKW(String UType, String load) {

		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0;
		if (UType.trim().equalsIgnoreCase("KVA")) {
			totLoadKW = tLoad * 0.9;
		}
		System.out.println("totLoadKW-->" + totLoadKW);
		if (UType.trim().equalsIgnoreCase("BHP")) {
			totLoadKW = tLoad * 0.74;
		}
		System.out.println("totLoadKW-->" + totLoadKW);
		return totLoadKW;
	}

	void createToDo() {

		ToDoType_Id toDoType = new ToDoType_Id(todoTyp.trim());

		ToDoEntry_DTO dto = (ToDoEntry_DTO) createDTO(ToDoEntry.class);
		// Resolves the type code to its entity and uses that entity's ID, not the ID built from
		// the string.
		dto.setToDoTypeId(((com.norritec.base.domain.todo.toDoType.ToDoType) toDoType.getEntity()).getId());
		dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);

		dto.setCreationDateTime(getSystemDateTime());
		dto.setAssignedToUserId(user_Id);

		// The child rows below are attached to this new entity, so they can only be added after it
		// exists.
		ToDoEntry toDoEntry = dto.newEntity();

		ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();
		drillKeyDto.setKeyValue(toDoCase.getId().getIdValue().trim());
		toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);

		ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();
		sortKeyDto.setKeyValue(toDoCase.getAccountId().getEntity().getId().getIdValue().toString());
		toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);

		ToDoEntryTransactionHistory_DTO transHistDto = toDoEntry.getTransactionHistories().newChildDTO();
		transHistDto.setLogType(LogTypeLookup.constants.CREATED);
		transHistDto.setUserId(user_Id);
		toDoEntry.getTransactionHistories().add(transHistDto, BigInteger.TEN);

		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("CASE");
		// The characteristic key uses the new entry's ID, so it can only be built after newEntity
		// above has run.
		ToDoEntryCharacteristic_Id toDoEntryCharId = new ToDoEntryCharacteristic_Id(toDoEntry.getId(),
				characteristicType_Id, BigInteger.TEN);
		ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
		toDoEntryCharDto.setId(toDoEntryCharId);
		toDoEntryCharDto.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue().trim());
		toDoEntryCharDto.newEntity();

		// Saves once per created to-do, inside the getUsers row loop.
		saveChanges();
	}

	/**
	 * Filters the user's characteristics on type USERPHNR and returns the adhoc value of the first
	 * match. It returns null when the user ID is null or the user has no such characteristic.
	 */
	private String getPhoneNumber(User_Id user_Id) {
		CharacteristicType_Id phoneNumCharId = new CharacteristicType_Id("USERPHNR");
		String phoneNumber = null;
		if (notNull(user_Id)) {
			ListFilter userFilter = (((User) user_Id.getEntity()).getCharacteristics())
					.createFilter(" where this.id.characteristicType = :phoneNum");
			userFilter.bindEntity("phoneNum", (SimpleKeyedBusinessEntity) phoneNumCharId.getEntity());
			if (notNull(userFilter.firstRow())) {
				UserCharacteristic phoneNumChar = (UserCharacteristic) userFilter.firstRow();
				phoneNumber = phoneNumChar.getAdhocCharacteristicValue();
			}
		}

		logger.info("Phone Number >>>>>>>>>>>>> " + phoneNumber);
		return phoneNumber;
	}

	/**
	 * For every account person flagged as main customer, appends the non-blank person address
	 * parts, each followed by a comma, except the country. For example, Address1 "X", City "Y" and
	 * no country give "X,Y,". The mailing premise and then the address override are tried only
	 * while the result is still blank. personName is overwritten for each main customer, so the
	 * last one wins.
	 */
	private void getPerNameAdd(String accountId) {

		for (AccountPerson acctPer : (new Account_Id(accountId)).getEntity().getPersons().asSet()) {

			if (acctPer.getIsMainCustomer().isTrue()) {

				if (StringUtilities.notEmptyOrBlank((acctPer.fetchIdPerson()).getAddress1())) {
					personAddress = (acctPer.fetchIdPerson()).getAddress1().concat(forSpace);
				}
				if (StringUtilities.notEmptyOrBlank((acctPer.fetchIdPerson()).getAddress2())) {
					personAddress = personAddress.concat((acctPer.fetchIdPerson()).getAddress2()).concat(forSpace);
				}
				if (StringUtilities.notEmptyOrBlank((acctPer.fetchIdPerson()).getAddress3())) {
					personAddress = personAddress.concat((acctPer.fetchIdPerson()).getAddress3()).concat(forSpace);
				}

				if (StringUtilities.notEmptyOrBlank((acctPer.fetchIdPerson()).getAddress4())) {
					personAddress = personAddress.concat((acctPer.fetchIdPerson()).getAddress4()).concat(forSpace);
				}

				if (StringUtilities.notEmptyOrBlank((acctPer.fetchIdPerson()).getCity())) {
					personAddress = personAddress.concat((acctPer.fetchIdPerson()).getCity()).concat(forSpace);
				}
				if (StringUtilities.notEmptyOrBlank((acctPer.fetchIdPerson()).getPostal())) {
					personAddress = personAddress.concat((acctPer.fetchIdPerson()).getPostal()).concat(forSpace);
				}
				if (StringUtilities.notEmptyOrBlank((acctPer.fetchIdPerson()).getState())) {
					personAddress = personAddress.concat((acctPer.fetchIdPerson()).getState()).concat(forSpace);
				}
				if (notNull((acctPer.fetchIdPerson()).getCountryId()) && StringUtilities
						.notEmptyOrBlank(((acctPer.fetchIdPerson()).getCountryId()).getIdValue())) {
					personAddress = personAddress.concat(((acctPer.fetchIdPerson()).getCountryId()).getIdValue());
				}

				// Fetching MailingAddress
				if (StringUtilities.isBlankOrNull(personAddress)
						&& notNull((acctPer.fetchIdAccount()).fetchMailingPremise())) {

					// Starts over from Address1 of the mailing premise, replacing the blank value
					// built so far.
					if (StringUtilities
							.notEmptyOrBlank(((acctPer.fetchIdAccount()).fetchMailingPremise()).getAddress1())) {
						personAddress = (acctPer.fetchIdAccount()).fetchMailingPremise().getAddress1()
								.concat(forSpace);
					}
					if (StringUtilities
							.notEmptyOrBlank((acctPer.fetchIdAccount()).fetchMailingPremise().getAddress2())) {
						personAddress = personAddress
								.concat((acctPer.fetchIdAccount()).fetchMailingPremise().getAddress2())
								.concat(forSpace);
					}
					if (StringUtilities
							.notEmptyOrBlank((acctPer.fetchIdAccount()).fetchMailingPremise().getAddress3())) {
						personAddress = personAddress
								.concat((acctPer.fetchIdAccount()).fetchMailingPremise().getAddress3())
								.concat(forSpace);
					}
					if (StringUtilities
							.notEmptyOrBlank((acctPer.fetchIdAccount()).fetchMailingPremise().getAddress4())) {
						personAddress = personAddress
								.concat((acctPer.fetchIdAccount()).fetchMailingPremise().getAddress4())
								.concat(forSpace);
					}

					if (StringUtilities.notEmptyOrBlank((acctPer.fetchIdAccount()).fetchMailingPremise().getCity())) {
						personAddress = personAddress.concat((acctPer.fetchIdAccount()).fetchMailingPremise().getCity())
								.concat(forSpace);
					}
					if (StringUtilities
							.notEmptyOrBlank((acctPer.fetchIdAccount()).fetchMailingPremise().getPostal())) {
						personAddress = personAddress
								.concat((acctPer.fetchIdAccount()).fetchMailingPremise().getPostal()).concat(forSpace);
					}
					if (StringUtilities.notEmptyOrBlank((acctPer.fetchIdAccount()).fetchMailingPremise().getState())) {
						personAddress = personAddress
								.concat((acctPer.fetchIdAccount()).fetchMailingPremise().getState()).concat(forSpace);
					}
					if (notNull((acctPer.fetchIdAccount()).fetchMailingPremise().getCountryId()) && StringUtilities
							.notEmptyOrBlank(((acctPer.fetchIdAccount()).fetchMailingPremise()).getCountryId().getIdValue())) {
						personAddress = personAddress
								.concat((acctPer.fetchIdAccount()).fetchMailingPremise().getCountryId().getIdValue());
					}
				}

				// Fetching the account person's address override
				if (StringUtilities.isBlankOrNull(personAddress)) {
					// The override is looked up by the account person's key.
					PersonAddressOverride perOver = (new PersonAddressOverride_Id(acctPer)).getEntity();
					if (StringUtilities.notEmptyOrBlank(perOver.getAddress1())) {
						personAddress = (perOver.getAddress1().concat(forSpace));
					}
					if (StringUtilities.notEmptyOrBlank(perOver.getAddress2())) {
						personAddress = personAddress.concat(perOver.getAddress2()).concat(forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(perOver.getAddress3())) {
						personAddress = personAddress.concat(perOver.getAddress3()).concat(forSpace);
					}

					if (StringUtilities.notEmptyOrBlank(perOver.getAddress4())) {
						personAddress = personAddress.concat(perOver.getAddress4()).concat(forSpace);
					}

					if (StringUtilities.notEmptyOrBlank(perOver.getCity())) {
						personAddress = personAddress.concat(perOver.getCity()).concat(forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(perOver.getPostal())) {
						personAddress = personAddress.concat(perOver.getPostal()).concat(forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(perOver.getState())) {
						personAddress = personAddress.concat(perOver.getState()).concat(forSpace);
					}
					if (notNull(perOver.getCountryId()) && StringUtilities.notEmptyOrBlank((perOver.getCountryId()).getIdValue())) {
						personAddress = personAddress.concat((perOver.getCountryId()).getIdValue());
					}
				}

				logger.info("Person Address >>>>>>>> " + personAddress);
				// Takes the person name with sequence 1 as the applicant name used in the SMS.
				PersonName_Id personName_Id = new PersonName_Id(acctPer.fetchIdPerson(), BigInteger.ONE);
				personName = personName_Id.getEntity().getEntityName();
				logger.info("Person Name >>>>>>>> " + personName);
			}
		}

	}

}
