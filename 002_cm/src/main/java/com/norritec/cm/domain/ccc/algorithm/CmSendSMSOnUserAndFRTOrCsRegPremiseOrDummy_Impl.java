/*
 * When a case enters a status, builds one SMS text from the case, its person and its
 * characteristics, collects recipient mobile numbers, and sends the text to all of them in one
 * call. For the CM_BILLCOM case type, the recipients are the users of the configured user group
 * who are linked to the premise's SDO office characteristic value, and their USERPHNR
 * characteristics supply the numbers. For SR_FAIL or SR_TLPA, the numbers come from the
 * comma-separated FRTPHNR case characteristic. setCase must be called before invoke, because
 * invoke reads the case throughout. The transition getters return null, so the algorithm steers no
 * transition.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonNames;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.interfaces.common.bussinessComp.CmBusinessComponentSMSSender_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmSendSMSOnUserAndFRTOrCsRegPremiseOrDummy_Impl extends CmSendSMSOnUserAndFRTOrCsRegPremiseOrDummy_Gen
		implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmSendSMSOnUserAndFRTOrCsRegPremiseOrDummy_Impl.class);

	/**
	 * Set by setCase; invoke dereferences it without a null check.
	 */
	ToDoCase toDoCase = null;
	String msgNumber = null;
	/**
	 * This field initialiser calls the soft parameter getter when the object is constructed;
	 * invoke recomputes the value before using it.
	 */
	String caseType = notNull(getCaseType()) ? getCaseType().getId().getIdValue().trim() : null;
	UserGroup userGroup = null;
	CmCommonBusinessComp_Impl commomBusinessComp = null;

	/**
	 * Return next case status that will be set and triggered when the algorithm
	 * completes
	 * 
	 * @return Case Status
	 */
	public String getNextCaseStatus() {
		// Null means this algorithm chooses no next status.
		return null;
	}

	/**
	 * Return next transition condition that will be set and triggered once the
	 * algorithm completes
	 * 
	 * @return Condition Id
	 */
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * Returns whether automatic transition is required
	 * 
	 * @return True/False
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * Set Case on which algorithm executes
	 * 
	 * @param toDoCase : ToDo case
	 */
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * Set case status from which transition occurs
	 * 
	 * @param caseStatus : Status to transition
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	/**
	 * Method that does the actual processing for the algorithm that eventually
	 * determine what the transition will be from the case status.
	 */
	public void invoke() {

		logger.info(" CmSendSMSOnUserAndFRTOrCsRegPremiseOrDummy_Impl@invoke  ---  START--");

		// Checks if case characteristics "FRTPHNR", "LANDMARK", "FRTDIV" are available
		Person_Id person_Id = toDoCase.getPersonId();
		// Stays "0" in the message text when the person has no MOB phone; the variable is later
		// reused to hold user phone numbers.
		String mobNbr = "0";
		String personName = "";
		
		String sdoCharValue = null;
		String division = "";
		String landMark = "";
		String fRTChar = "";
		Bool divCharFlg = Bool.FALSE;
		Bool landCharFlg = Bool.FALSE;
		Bool fRTCharFlg = Bool.FALSE;

		StringBuilder txtMsg = new StringBuilder("");
		Bool mobileNbrFlg = Bool.FALSE;

		// Ordering the MOB phones by sequence descending makes firstRow return the highest
		// sequence; for example, with sequences 1 and 3, the phone with sequence 3 is used.
		PersonPhones perPhs = person_Id.getEntity().getPhones();
		PhoneType_Id pt = new PhoneType_Id("MOB");

		ListFilter<PersonPhone> perLisPho = perPhs
				.createFilter(" where this.phoneType = :phoneType order by  this.id.sequence desc");
		perLisPho.bindEntity("phoneType", pt.getEntity());

		PersonPhone ph = perLisPho.firstRow();
		if (notNull(ph)) {
			mobNbr = ph.getPhone().trim();
		}

		// Re-read at invoke time so the comparisons below use the current parameter value, not the
		// one captured at construction.
		caseType = notNull(getCaseType()) ? getCaseType().getId().getIdValue().trim() : null;
		PersonNames names = toDoCase.getPersonId().getEntity().getNames();

		// If a characteristic type appears more than once, the last one overwrites the value; the
		// flags record presence for the SR_FAIL/SR_TLPA check.
		for (CaseCharacteristic caseCharacteristic : toDoCase.getCharacteristics()) {// SR case char
			if (caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
					.equalsIgnoreCase("LANDMARK")) {
				landCharFlg = Bool.TRUE;
				landMark = caseCharacteristic.getAdhocCharacteristicValue().trim();
			}
			if (caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
					.equalsIgnoreCase("FRTDIV")) {
				divCharFlg = Bool.TRUE;
				division = caseCharacteristic.getAdhocCharacteristicValue().trim();
			}
			if (caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
					.equalsIgnoreCase("FRTPHNR")) {
				fRTChar = caseCharacteristic.getAdhocCharacteristicValue().trim();
				fRTCharFlg = Bool.TRUE;
			}

		}

		// Takes only the first name returned; with no names, personName stays "".
		for (PersonName personName1 : names) {
			PersonName pn = personName1;
			personName = pn.getEntityName();
			break;
		}

		// Create text message for FRT/User
		if (notNull(toDoCase.getPremiseId())) {
			txtMsg.append(" Account ID:  ");
			txtMsg.append(toDoCase.getAccountId().getIdValue().trim());
			txtMsg.append(" /");
			txtMsg.append("Complaint No: ");
			txtMsg.append(toDoCase.getId().getIdValue());
			txtMsg.append(" /");
			txtMsg.append("Complaint Type: ");
			txtMsg.append((toDoCase.getId().getEntity().getCaseStatus().fetchIdCaseType())
					.fetchLanguageDescription());
			txtMsg.append(" /");
			txtMsg.append("Name: ");
			txtMsg.append(personName);
			txtMsg.append(" /");
			txtMsg.append("Mob: ");
			txtMsg.append(mobNbr);
			txtMsg.append(" /");
			txtMsg.append("Address: ");
			txtMsg.append(toDoCase.getPersonId().getEntity().getAddress1());
			txtMsg.append(toDoCase.getPersonId().getEntity().getAddress2());
			txtMsg.append(toDoCase.getPersonId().getEntity().getAddress3());
			txtMsg.append(toDoCase.getPersonId().getEntity().getAddress4());
			
		} else {
			txtMsg.append("  Complaint No: ");
			txtMsg.append(toDoCase.getId().getIdValue());
			txtMsg.append(" /");
			txtMsg.append("Complaint Type: ");
			txtMsg.append((toDoCase.getId().getEntity().getCaseStatus().fetchIdCaseType())
					.fetchLanguageDescription());
			txtMsg.append(" /");
			txtMsg.append("Name: ");
			txtMsg.append(personName);
			txtMsg.append(" /");
			txtMsg.append("Division: ");
			txtMsg.append(division);
			txtMsg.append(" /");
			txtMsg.append("Landmark: ");
			txtMsg.append(landMark);
		}

		logger.info(new StringBuilder(" Created Text Message  : ").append(txtMsg).toString());

		commomBusinessComp = new CmCommonBusinessComp_Impl();
		List<User> usrList = null;
		List<String> mobileNbr = new ArrayList<String>();

		// Both the current status's case type must equal the parameter and the parameter must be
		// CM_BILLCOM, compared without regard to case. A null parameter fails equalsIgnoreCase,
		// and the else branch then also fails, so no number is collected.
		if ((toDoCase.getCaseStatus().getId().getCaseType().getId().getIdValue().trim())
				.equalsIgnoreCase(caseType) && ("CM_BILLCOM".equalsIgnoreCase(caseType))) {
			// Searches the premise SDO office characteristic, then the users of that office
			ListFilter<String> perLisPremchr = (ListFilter) (toDoCase.getPremiseId().getEntity())
					.getCharacteristics()
					.createFilter(" where this.id.characteristicType.id = :charType");
			// Binds the SDO office characteristic type, and addResult makes the filter return the
			// characteristic's first foreign key value as a string.
			perLisPremchr.bindId("charType", new CharacteristicType_Id(getSDOOffice().getId().getIdValue().trim()));
			perLisPremchr.addResult("chahFkVal", "this.characteristicValueForeignKey1");

			// If the premise has no SDO office characteristic, no users are searched and no
			// warning is added.
			if (notNull(perLisPremchr) && (perLisPremchr.list()).size() > 0) {
				if (notNull(perLisPremchr.firstRow())) {
					sdoCharValue = perLisPremchr.firstRow();

				}
				// Selects users by group id, characteristic type and the premise's SDO value.
				usrList = commomBusinessComp.getUsers(getUserGroup().getId(), getSDOOffice(), sdoCharValue);
				for (User usr1 : usrList) {// User start
					

					// Every non-blank USERPHNR value of every user is added, so one user can
					// contribute several numbers, and duplicates are kept.
					for (UserCharacteristic userChar : usr1.getCharacteristics()) {
						
						if (userChar.getId().getCharacteristicType().getId().getIdValue().trim()
								.equalsIgnoreCase("USERPHNR")) {
							mobNbr = userChar.getAdhocCharacteristicValue().trim();
							if (!isBlankOrNull(mobNbr)) {
								mobileNbr.add(mobNbr);
								mobileNbrFlg = Bool.TRUE;
							}
						}
					}
					
				} // User end

				// A warning rather than an error, because finding no user numbers is reported but
				// not treated as a failure.
				if (mobileNbrFlg.isFalse()) {
					addWarning(MessageRepository.noMobFound("User"));
				}

			}
		}
		else {// fRT start
			if ((toDoCase.getCaseStatus().getId().getCaseType().getId().getIdValue().trim())
					.equalsIgnoreCase(caseType) && ("SR_FAIL".equalsIgnoreCase(caseType)
							|| "SR_TLPA".equalsIgnoreCase(caseType))) {
				// Adds an error if any of the three characteristics was missing from the case.
				if (landCharFlg.isFalse() || divCharFlg.isFalse() || fRTCharFlg.isFalse()) {
					addError(MessageRepository.noFTRCharFound("Landmark/Div/FRTPHNR", toDoCase.getCaseStatus().getId()
							.getCaseType().getId().getIdValue().trim()));
				}

				// Searched FRT mobile number which is available on case char
				String frtPhNbr = commomBusinessComp
						.getCaseCharVal(new CharacteristicType_Id("FRTPHNR").getEntity(), toDoCase);
				// Only the whole string is trimmed before splitting, so "111,,222" gives "111", ""
				// and "222"; the blank entry is skipped, while inner spaces around an entry would
				// be kept.
				String mob[] = (frtPhNbr.trim()).split(",");
				
				for (String m : mob) {
					if (!isBlankOrNull(m)) {
						mobileNbr.add(m);
						mobileNbrFlg = Bool.TRUE;
					}

				}

				if (mobileNbrFlg.isFalse()) {
					addWarning(MessageRepository.noMobFound("FRT"));
				}

			}
		} // fRT end

		CmBusinessComponentSMSSender_Impl sendSms = new CmBusinessComponentSMSSender_Impl();

		// One send call covers the whole list with the same text; an empty list sends nothing.
		if (notNull(mobileNbr) && mobileNbr.size() > 0) {
			sendSms.ValidatingandExecutingSMSSenderServiceForPhoneNumberList(mobileNbr, txtMsg.toString());

		}

	}

}
