/*
 * Runs as an enter-status algorithm on a case. invoke loads the soft parameters and finds the
 * service point of the case's account, and goes on only when its type differs from both configured
 * types. It then reads the case's field-activity characteristics to pick a TDCO and a PDCO
 * activity. Based on the configured status code and that activity's status, it creates a
 * reconnection case through the business object dispatcher, cancels the activity, or does both.
 * The helpers share state through fields, chiefly caseCharValueCR and checkFlagDisc, and setCase
 * must run before invoke.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.StartStopEventTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityCancelProcessorData;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityCancelProcessorData;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCACAutoRCOAlg_Impl extends CmCACAutoRCOAlg_Gen implements EnterStatusAlgorithmSpot {

	private ToDoCase toDoCase;
	private ToDoCase_Id toDoCase_Id;
	private Account_Id account_Id;
	ServicePoint_Id servicePoint_Id;
	ServicePointType_Id servicePointType_Id;
	CharacteristicType_Id characteristicType_Id;
	/**
	 * Last row read from the case's cancel-reason characteristic; each of the three helpers that
	 * read it overwrites it.
	 */
	CaseCharacteristic caseCharacteristicCR;
	CaseCharacteristic caseCharacteristicFA;
	FieldActivityType_Id fieldActivityType_TDCO;
	FieldActivityType_Id fieldActivityType_PDCO;
	FieldActivity_Id fieldActivity_Id;
	FieldActivity_Id fieldActivity_IdTDCO;
	FieldActivity_Id fieldActivity_IdPDCO;
	String caseStatus = null;
	/**
	 * Turns TRUE once createNewCaseBO has added a case; autoReconnectionCaseCreation creates a
	 * case only while it is FALSE, and nothing here sets it back.
	 */
	Bool checkFlagDisc = Bool.FALSE;
	/**
	 * Trimmed cancel reason value, set only when the cancel-reason characteristic exists and its
	 * type is predefined-value; otherwise it keeps whatever value it held before.
	 */
	String caseCharValueCR = null;
	String spType1 = null;
	String spType2 = null;
	/**
	 * Six configured reason values; a case reason equal to one of them, ignoring case but not
	 * surrounding spaces, allows a reconnection case.
	 */
	String cV1 = null;
	String cV2 = null;
	String cV3 = null;
	String cV4 = null;
	String cV5 = null;
	String cV6 = null;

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

	/**
	 * Must be called before invoke, which reads the case's id, account and characteristics from
	 * this field.
	 */
	@Override
	public void setCase(ToDoCase caseParm) {
		toDoCase = caseParm;
	}

	/**
	 * The original status is ignored; the branching in invoke depends only on the configured
	 * status code and the field activities.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatusParm) {
	}

	@Override
	public void invoke() {
		toDoCase_Id = toDoCase.getId();
		account_Id = toDoCase.getAccountId();
		// Built before validateSoftParameters; it names the characteristic type whose foreign key
		// 1 holds a field activity id.
		CharacteristicType_Id fieldActivityChar = new CharacteristicType_Id(getCharTypeFAID().toString().trim());
		validateSoftParameters();
		// Without a case id or an account nothing happens, since the service point is found from
		// the account.
		if (notNull(toDoCase_Id) && notNull(account_Id)) {
			CmCACRetrieveServicePoint_Impl retrieveServicePoint_Id = new CmCACRetrieveServicePoint_Impl();
			servicePoint_Id = retrieveServicePoint_Id.getServicePointId(account_Id);
			servicePointType_Id = servicePoint_Id.getEntity().getSpType().getId();
			// Case-insensitive test: with spt1 "A" and spt2 "B", a service point of type "a" or
			// "B" is skipped and only other types go on.
			if (!servicePointType_Id.getIdValue().toString().equalsIgnoreCase(spType1)
					&& !servicePointType_Id.getIdValue().toString().equalsIgnoreCase(spType2)) {
				ListFilter<CaseCharacteristic> fieldActivityCharValue = toDoCase.getCharacteristics()
						.createFilter("where this.id.characteristicType = :fa");
				fieldActivityCharValue.bindEntity("fa", (SimpleKeyedBusinessEntity) fieldActivityChar.getEntity());
				// A later characteristic whose activity has the same type overwrites an earlier
				// one, so the last in list order wins; activities of any other type are ignored.
				// Types are compared trimmed and ignoring case here, while the checks below use
				// exact Id equality.
				for (CaseCharacteristic caseCharacteristicFA : fieldActivityCharValue.list()) {
					if (notNull(caseCharacteristicFA)) {
						String fieldActivityId = caseCharacteristicFA.getCharacteristicValueForeignKey1().toString()
								.trim();
						fieldActivity_Id = new FieldActivity_Id(fieldActivityId);
						if (fieldActivity_Id.getEntity().getFieldActivityType().getId().getIdValue()
								.trim().equalsIgnoreCase(fieldActivityType_TDCO.getIdValue().trim())) {
							fieldActivity_IdTDCO = fieldActivity_Id;
						} else if (fieldActivity_Id.getEntity().getFieldActivityType().getId()
								.getIdValue().trim().equalsIgnoreCase(fieldActivityType_PDCO.getIdValue().trim())) {
							fieldActivity_IdPDCO = fieldActivity_Id;
						}
					}
				}
				// The configured status code picks the branch, ignoring case, and any other code
				// does nothing. With TDCOCANCEL, a completed TDCO activity gets a reconnection
				// case only, and a pending one is only cancelled.
				if (caseStatus.equalsIgnoreCase("TDCOCANCEL")) {
					if (notNull(fieldActivity_IdTDCO)
							&& fieldActivity_IdTDCO.getEntity().getFieldActivityType().getId()
									.equals(fieldActivityType_TDCO)
							&& fieldActivity_IdTDCO.getEntity().getFieldActivityStatus().isCompleted()) {
						autoReconnectionCaseCreation();
					} else if (notNull(fieldActivity_IdTDCO)
							&& fieldActivity_IdTDCO.getEntity().getFieldActivityType().getId()
									.equals(fieldActivityType_TDCO)
							&& fieldActivity_IdTDCO.getEntity().getFieldActivityStatus().isPending()) {
						cancelFAWithReason(fieldActivity_IdTDCO);
					}
				} else if (caseStatus.equalsIgnoreCase("PDCOCANCEL")) {
					// With PDCOCANCEL, a canceled PDCO activity gets a reconnection case only; a
					// pending one goes to bothAutoReconCaseAndCancelFieldActivity.
					if (notNull(fieldActivity_IdPDCO)
							&& fieldActivity_IdPDCO.getEntity().getFieldActivityType().getId()
									.equals(fieldActivityType_PDCO)
							&& fieldActivity_IdPDCO.getEntity().getFieldActivityStatus().isCanceled()) {
						autoReconnectionCaseCreation();
					} else if (notNull(fieldActivity_IdPDCO)
							&& fieldActivity_IdPDCO.getEntity().getFieldActivityType().getId()
									.equals(fieldActivityType_PDCO)
							&& fieldActivity_IdPDCO.getEntity().getFieldActivityStatus().isPending()) {
						bothAutoReconCaseAndCancelFieldActivity();
					}
				}
			}
		}
	}

	/**
	 * Copies the soft parameters into fields before any branching reads them; the status code and
	 * service point types are trimmed, the six reason values are not. A field activity type is
	 * stored only if its entity exists, otherwise the field keeps its earlier value.
	 */
	private void validateSoftParameters() {
		caseStatus = getCaseStausCode().toString().trim();
		spType1 = getSpt1().toString().trim();
		spType2 = getSpt2().toString().trim();
		cV1 = getCharValue1();
		cV2 = getCharValue2();
		cV3 = getCharValue3();
		cV4 = getCharValue4();
		cV5 = getCharValue5();
		cV6 = getCharValue6();
		if (notNull(getFieldActivityTypeTDCO())) {
			FieldActivityType_Id activityType_1 = new FieldActivityType_Id(getFieldActivityTypeTDCO().trim());
			if (notNull(activityType_1.getEntity())) {
				fieldActivityType_TDCO = activityType_1;
			}
		}
		if (notNull(getFieldActivityTypePDCO())) {
			FieldActivityType_Id activityType_2 = new FieldActivityType_Id(getFieldActivityTypePDCO().trim());
			if (notNull(activityType_2.getEntity())) {
				fieldActivityType_PDCO = activityType_2;
			}
		}
	}

	/**
	 * Handles a pending PDCO activity: reads the first cancel-reason characteristic of the case
	 * and, when the reason condition below holds, creates a case before cancelling; otherwise it
	 * only cancels, so the activity is cancelled on both paths.
	 */
	private void bothAutoReconCaseAndCancelFieldActivity() {
		CharacteristicType_Id cancelReasonChar = new CharacteristicType_Id(
				getCharTypeCR().getId().getIdValue().toString().trim());
		ListFilter cancelReasCharValue = toDoCase.getCharacteristics()
				.createFilter("where this.id.characteristicType = :cr");
		cancelReasCharValue.bindEntity("cr", (SimpleKeyedBusinessEntity) cancelReasonChar.getEntity());
		caseCharacteristicCR = (CaseCharacteristic) cancelReasCharValue.firstRow();
		if (notNull(caseCharacteristicCR)
				&& cancelReasonChar.getEntity().getCharacteristicType().isPredefinedValue()) {
			caseCharValueCR = caseCharacteristicCR.getCharacteristicValue().trim();
		}
		if (notNull(caseCharacteristicCR)
				&& (caseCharValueCR.equalsIgnoreCase(cV1) || caseCharValueCR.equalsIgnoreCase(cV2)
						|| caseCharValueCR.equalsIgnoreCase(cV3) || caseCharValueCR.equalsIgnoreCase(cV4)
						|| caseCharValueCR.equalsIgnoreCase(cV5)
						|| caseCharValueCR.equalsIgnoreCase(cV6) && checkFlagDisc.isFalse())) {
			// Case creation comes first, so the new case exists before cancelFAWithReason re-reads
			// the reason and cancels the activity.
			createNewCaseBO();
			cancelFAWithReason(fieldActivity_IdPDCO);
		} else {
			cancelFAWithReason(fieldActivity_IdPDCO);
		}
	}

	/**
	 * Creates a case only when the case's cancel-reason value equals one of the six configured
	 * values, ignoring case, and no case has yet been created by this instance; e.g. a value "x1"
	 * with charValue3 "X1" and the flag FALSE creates one.
	 */
	@SuppressWarnings("rawtypes")
	private void autoReconnectionCaseCreation() {
		CharacteristicType_Id cancelReasonChar = new CharacteristicType_Id(
				getCharTypeCR().getId().getIdValue().toString().trim());
		ListFilter cancelReasCharValue = toDoCase.getCharacteristics()
				.createFilter("where this.id.characteristicType = :cr");
		cancelReasCharValue.bindEntity("cr", (SimpleKeyedBusinessEntity) cancelReasonChar.getEntity());
		caseCharacteristicCR = (CaseCharacteristic) cancelReasCharValue.firstRow();
		if (notNull(caseCharacteristicCR)
				&& cancelReasonChar.getEntity().getCharacteristicType().isPredefinedValue()) {
			caseCharValueCR = caseCharacteristicCR.getCharacteristicValue().trim();
		}
		if ((notNull(caseCharacteristicCR)
				&& (caseCharValueCR.equalsIgnoreCase(cV1) || caseCharValueCR.equalsIgnoreCase(cV2)
						|| caseCharValueCR.equalsIgnoreCase(cV3) || caseCharValueCR.equalsIgnoreCase(cV4)
						|| caseCharValueCR.equalsIgnoreCase(cV5) || caseCharValueCR.equalsIgnoreCase(cV6))
				&& checkFlagDisc.isFalse())) {
			createNewCaseBO();
		}
	}

	/**
	 * This method creates a case for auto reconnection for the TDCOCANCEL and PDCOCANCEL case statuses.
	 */
	private void createNewCaseBO() {
		Document result = null;
		final String BUSINESS_OBJECT = "CM-Case";
		final String BUSINESS_OBJECT_LIST = "caseCharacteristic";
		String CASE_TYPE_CD = getCaseTypeCode().trim(); 
		String accountId = account_Id.getIdValue().toString().trim();
		String person_Id = toDoCase.getPersonId().getIdValue().toString().trim();
		String phone_Number = "";
		String autoReconnectCaseId = null;
		// Collects the person's MOB and LANDLINE numbers in set iteration order; a comma follows a
		// number whenever any phone, of any type, comes after it in the set, so MOB 111 then
		// LANDLINE 222 gives "111,222".
		Set perPhoneSet = toDoCase.getPersonId().getEntity().getPhones().asSet();
		for (Iterator i = perPhoneSet.iterator(); i.hasNext();) {
			PersonPhone phoneNo = (PersonPhone) i.next();
			if (phoneNo.getPhoneType().getId().getIdValue().trim().equalsIgnoreCase("MOB")
					|| phoneNo.getPhoneType().getId().getIdValue().trim().equalsIgnoreCase("LANDLINE")) {
				phone_Number = (new StringBuilder(String.valueOf(phone_Number))).append(phoneNo.getPhone().toString().trim()).toString();
				if (i.hasNext()) {
					phone_Number = (new StringBuilder(String.valueOf(phone_Number))).append(",").toString();
				}
			}
		}

		String premise_Id = toDoCase.getPremiseId().getIdValue().toString().trim();
		String currentUser = toDoCase.getUserId().getIdValue().toString().trim();
		String phonecharTypeCd = getCharTypePH().trim();
		String caseIdCharTypeCd = getCharTypeCaseId1().trim();
		try {
			// Create Request Document
			Document newCaserequest = DocumentHelper.createDocument();
			// Request for the CM-Case business object: header fields, then one caseCharacteristic
			// linking back to this case by id, and a second carrying the phone list only when that
			// list is not blank.
			Element newCaseroot = newCaserequest.addElement(BUSINESS_OBJECT);
			Element newCaseChar1;
			Element newCaseChar2;
			newCaseroot.addElement("caseType").addText(CASE_TYPE_CD); 															
			newCaseroot.addElement("accountId").addText(accountId);
			newCaseroot.addElement("personId").addText(person_Id);
			newCaseroot.addElement("premiseId").addText(premise_Id);
			newCaseroot.addElement("user").addText(currentUser);
			newCaseChar1 = newCaseroot.addElement(BUSINESS_OBJECT_LIST);
			newCaseChar1.addElement("characteristicType").addText(caseIdCharTypeCd); 											
			newCaseChar1.addElement("characteristicValueForeignKey1").addText(toDoCase.getId().getIdValue().toString());
			if (StringUtilities.notEmptyOrBlank(phone_Number)) {
				newCaseChar2 = newCaseroot.addElement(BUSINESS_OBJECT_LIST);
				newCaseChar2.addElement("characteristicType").addText(phonecharTypeCd);
				newCaseChar2.addElement("adhocCharacteristicValue").addText(phone_Number);
			}
			try {
				result = BusinessObjectDispatcher.execute(newCaserequest, BusinessObjectActionLookup.constants.ADD);
			} catch (Exception e) {
				throw e;
			}
			// Set right after a successful add, so a later call to autoReconnectionCaseCreation on
			// this instance creates no further case.
			checkFlagDisc = Bool.TRUE;
			newCaseroot = result.getRootElement();
			autoReconnectCaseId = newCaseroot.element("toDoCaseId").getData().toString();
			// Save Case
			saveChanges();
		} catch (ApplicationError e1) {
			throw e1;
		}
		// add case characteristic as a reference to the newly created case
		addcharARCONID(autoReconnectCaseId);

	}

	/**
	 * This method stores the Newly generated case Id in the case characteristic field Auto-Reconnect Case ID.
	 * For both TDCOCANCEL and PDCOCANCEL.
	 *
	 * @param parmAutoReconnectCaseId the parm auto reconnect case id
	 */
	private void addcharARCONID(String parmAutoReconnectCaseId) {
		// Adds a characteristic to the current case, typed by charTypeCaseId2 with sequence zero,
		// whose foreign key 1 holds the new case's id; newEntity inserts it.
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(getCharTypeCaseId2().trim());
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(),
				BigInteger.ZERO);
		CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
		caseCharacteristic_DTO.setId((EntityId) caseCharId);
		caseCharacteristic_DTO.setCharacteristicValueForeignKey1(parmAutoReconnectCaseId);
		caseCharacteristic_DTO.newEntity();
	}

	/**
	 * This method cancels the given field activity, using the cancel reason held in the case's
	 * cancel reason characteristic.
	 * 
	 * @param fieldActivity_IdParm
	 */
	@SuppressWarnings("rawtypes")
	private void cancelFAWithReason(FieldActivity_Id fieldActivity_IdParm) {
		// Re-reads the cancel reason so caseCharValueCR reflects this case before the cancel data
		// is built; if the characteristic type is not predefined-value, the earlier value is kept.
		CharacteristicType_Id cancelReasonChar = new CharacteristicType_Id(
				getCharTypeCR().getId().getIdValue().toString().trim());
		ListFilter cancelReasCharValue = toDoCase.getCharacteristics()
				.createFilter("where this.id.characteristicType = :cr");
		cancelReasCharValue.bindEntity("cr", (SimpleKeyedBusinessEntity) cancelReasonChar.getEntity());
		caseCharacteristicCR = (CaseCharacteristic) cancelReasCharValue.firstRow();
		if (notNull(caseCharacteristicCR)
				&& cancelReasonChar.getEntity().getCharacteristicType().isPredefinedValue()) {
			caseCharValueCR = caseCharacteristicCR.getCharacteristicValue().trim();
		}
		fieldActivity_IdParm.getEntity()
				.cancel(retrieveFieldActivityCancelProcessorData(fieldActivity_IdParm.getEntity()));
	}

	/**
	 * This method prepares the detail to be passed to the canceled field activity.
	 * 
	 * @param fieldActivity the field activity to cancel
	 */
	private FieldActivityCancelProcessorData retrieveFieldActivityCancelProcessorData(FieldActivity fieldActivity) {
		// If the reason code is missing or names no existing cancel reason, the returned data
		// carries neither a reason nor the field activity.
		FieldActivityCancelProcessorData cancelFieldActivity = FieldActivityCancelProcessorData.Factory.newInstance();
		FieldActivityCancelReason_Id cancelReason_Id = notNull(caseCharValueCR) ? new FieldActivityCancelReason_Id(caseCharValueCR.trim()) : null;
		if (notNull(cancelReason_Id) && notNull(cancelReason_Id.getEntity())) {
			cancelFieldActivity.setCancelReason(cancelReason_Id.getEntity());
			// With a valid reason, the cancel goes through even for dispatched activities, skips
			// the external system check and uses the change start/stop date event type.
			cancelFieldActivity.setMustCancelDispatchedFa(Bool.TRUE);
			cancelFieldActivity.setMustIgnoreExternalSystemCheck(Bool.TRUE);
			cancelFieldActivity.setStartStopEventType(StartStopEventTypeLookup.constants.CHANGE_START_STOP_DATE);
			cancelFieldActivity.setFieldActivity(fieldActivity);
		}
		return cancelFieldActivity;
	}

}
