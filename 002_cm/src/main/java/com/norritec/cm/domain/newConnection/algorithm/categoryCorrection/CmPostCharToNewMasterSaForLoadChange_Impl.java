/*
 * Copies characteristics from a to-do case onto its account and premise as an exit-status
 * algorithm. invoke reads each value from the case through CmCommonBusinessComp, starting with the
 * TCON value. A matching proposed service agreement type can override TCON, which is then saved
 * back to the case and used as the account's customer class. The remaining values go to the
 * account through setDataToAccountChar or to the premise through setDataToPremiseChar. Each is
 * written only when the case holds a non-blank value and is dated with the current system date.
 * setCase must run before invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmPostCharToNewMasterSaForLoadChange_Impl extends
		CmPostCharToNewMasterSaForLoadChange_Gen implements
		ExitStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory
			.getLogger(CmPostCharToNewMasterSaForLoadChange_Impl.class);
	ToDoCase toDoCase = null;

	public CmPostCharToNewMasterSaForLoadChange_Impl() {
	}

	@Override
	public void invoke() {

		String charTcon = null;
		String appLoad = null;
		String propsedSaValue = null;
		String charLtHt = null;
		String charValUsageType = null;
		String charValTypeOfPhase = null;
		String charValBillingOption = null;
		String forceAverageKW = null;
		String forceAverageKV = null;
		String acctChar1 = null;
		String acctChar2 = null;
		String premChar1 = null;
		String premChar2 = null;
		CmCommonBusinessComp combusscomp = CmCommonBusinessComp.Factory
				.newInstance();

		logger.info(" setting of softchars starting"
				+ getSystemDateTime().getTime());
		// The case's own TCON value is the default, and it is replaced below only when the
		// proposed SA type has a matching prefix.
		charTcon = combusscomp.getCaseCharVal(getTCon(), toDoCase);

		// APLOAD and PROPSATY are fixed characteristic type ids, unlike the other types, which
		// come from soft parameters.
		CharacteristicType_Id apploadChar = new CharacteristicType_Id(
				"APLOAD");
		appLoad = combusscomp.getCaseCharVal(apploadChar.getEntity(), toDoCase);

		CharacteristicType_Id propsedSaChar = new CharacteristicType_Id(
				"PROPSATY");
		// CharacteristicType PROPSATY
		propsedSaValue = combusscomp.getCaseCharVal(propsedSaChar.getEntity(),
				toDoCase);

		if (!isBlankOrNull(propsedSaValue)) {
			// The first six characters of the trimmed proposed SA type are compared, and a shorter
			// value matches neither prefix. For example, "SOP-LT1" gives "SOP-LT", which makes TCON
			// "LT".
			if (propsedSaValue.trim()
					.regionMatches(true, 0, "SOP-LT", 0, 6)) {
				charTcon = "LT";
			}
			if (propsedSaValue.trim()
					.regionMatches(true, 0, "SOP-HT", 0, 6)) {
				charTcon = "HT";
			}

		}

		// The resulting TCON value is written back to the case whether it came from the case or
		// from the proposed SA type.
		combusscomp.addUpdateCaseCharacteristic(toDoCase, getTCon(), charTcon);

		if (!isBlankOrNull(charTcon)) {
			// The trimmed TCON value serves as the customer class id, so "LT" sets customer class
			// "LT"; setDTO then applies the changed DTO to the account.
			CustomerClass_Id cusClass = new CustomerClass_Id(charTcon.trim());
			Account account = toDoCase.getAccountId().getEntity();
			Account_DTO account_DTO = account.getDTO();
			account_DTO.setCustomerClassId(cusClass);
			toDoCase.getAccountId().getEntity()
					.setDTO((DataTransferObject) account_DTO);

			// Only the first account characteristic whose type id trims to TCON, ignoring case, is
			// removed. The loop stops right after changing the collection it is iterating, and
			// setDataToAccountChar then adds the new value.
			for (AccountCharacteristic acchar : (toDoCase
					.getAccountId().getEntity()).getCharacteristics()) {
				if (acchar.fetchIdCharacteristicType().getId().getIdValue()
						.trim().equalsIgnoreCase("TCON")) {
					toDoCase.getAccountId().getEntity()
							.getCharacteristics().remove(acchar);
					break;
				}
			}

			combusscomp.setDataToAccountChar(charTcon.trim(), getTCon(),
					toDoCase.getAccountId(), getSystemDateTime().getDate());
		}

		// The LT/HT value is copied to the account as read from the case, without the prefix
		// override applied to TCON.
		charLtHt = combusscomp.getCaseCharVal(getLthtChar(), toDoCase);

		if (!isBlankOrNull(charLtHt)) {
			combusscomp.setDataToAccountChar(charLtHt, getLthtChar(),
					toDoCase.getAccountId(), getSystemDateTime().getDate());
		}

		// Every premise characteristic below is written to the premise linked on the case.
		Premise_Id premiseId = toDoCase.getPremiseId();

		charValUsageType = combusscomp.getCaseCharVal(getUsageType(), toDoCase);
		if (!isBlankOrNull(charValUsageType)) {
			setDataToPremiseChar(charValUsageType, getUsageType(), premiseId,
					getSystemDateTime().getDate());
		}
		// Phase and the two extra premise types are optional parameters, so each is read only when
		// its getter returns a type.
		if (notNull(getTypeOfPhase())) {
			charValTypeOfPhase = combusscomp.getCaseCharVal(getTypeOfPhase(),
					toDoCase);
			if (!isBlankOrNull(charValTypeOfPhase)) {
				setDataToPremiseChar(charValTypeOfPhase, getTypeOfPhase(),
						premiseId, getSystemDateTime().getDate());
			}
		}
		if (!isNull(getPremChar1())) {
			premChar1 = combusscomp.getCaseCharVal(getPremChar1(), toDoCase);
			if (!isBlankOrNull(premChar1)) {
				setDataToPremiseChar(premChar1, getPremChar1(), premiseId,
						getSystemDateTime().getDate());
			}
		}
		if (!isNull(getPremChar2())) {
			premChar2 = combusscomp.getCaseCharVal(getPremChar2(), toDoCase);
			if (!isBlankOrNull(premChar2)) {
				setDataToPremiseChar(premChar2, getPremChar2(), premiseId,
						getSystemDateTime().getDate());
			}
		}
		logger.info(" setting of softchars between"
				+ getSystemDateTime().getTime());

		charValBillingOption = combusscomp.getCaseCharVal(getBillingOption(),
				toDoCase);

		// The billing option is the only value stored on both the account and the premise.
		if (!isBlankOrNull(charValBillingOption)) {

			combusscomp.setDataToAccountChar(charValBillingOption,
					getBillingOption(), toDoCase.getAccountId(),
					getSystemDateTime().getDate());

			setDataToPremiseChar(charValBillingOption, getBillingOption(),
					premiseId, getSystemDateTime().getDate());
		}

		forceAverageKW = combusscomp.getCaseCharVal(getForceAverageKW(),
				toDoCase);
		if (!isBlankOrNull(forceAverageKW)) {
			combusscomp.setDataToAccountChar(forceAverageKW,
					getForceAverageKW(), toDoCase.getAccountId(),
					getSystemDateTime().getDate());
		}
		forceAverageKV = combusscomp.getCaseCharVal(getForceAverageKV(),
				toDoCase);
		if (!isBlankOrNull(forceAverageKV)) {
			combusscomp.setDataToAccountChar(forceAverageKV,
					getForceAverageKV(), toDoCase.getAccountId(),
					getSystemDateTime().getDate());
		}

		// The two extra account types follow the same pattern as the premise ones: they are
		// skipped when the parameter is unset or the case value is blank.
		if (!isNull(getAcctChar1())) {
			acctChar1 = combusscomp.getCaseCharVal(getAcctChar1(), toDoCase);
			if (!isBlankOrNull(acctChar1)) {
				combusscomp.setDataToAccountChar(acctChar1, getAcctChar1(),
						toDoCase.getAccountId(), getSystemDateTime().getDate());
			}
		}
		if (!isNull(getAcctChar2())) {
			acctChar2 = combusscomp.getCaseCharVal(getAcctChar2(), toDoCase);
			if (!isBlankOrNull(acctChar2)) {
				combusscomp.setDataToAccountChar(acctChar2, getAcctChar2(),
						toDoCase.getAccountId(), getSystemDateTime().getDate());
			}
		}

		logger.info(" setting of softchars ending"
				+ getSystemDateTime().getTime());
	}

	/**
	 * Adds one premise characteristic keyed by the trimmed premise id, the trimmed characteristic
	 * type id and the effective date. A null value adds nothing, and each call saves its change at
	 * once through saveChanges.
	 */
	public void setDataToPremiseChar(String charVal,
			CharacteristicType charType, Premise_Id premise_Id,
			Date effectiveDate) {

		if (!isNull(charVal)) {

			PremiseCharacteristic_DTO premCharDto = new PremiseCharacteristic_DTO();
			PremiseCharacteristic_Id premCharId = null;
			premCharId = new PremiseCharacteristic_Id(new Premise_Id(
					premise_Id.getIdValue().trim()),
					new CharacteristicType_Id(charType.getId().getIdValue()
							.trim()), effectiveDate);
			premCharDto.setId((EntityId) premCharId);

			// The value goes into the field that matches the type's kind: ad hoc text, predefined
			// value or first foreign key. If the type is none of these, the entity is added with
			// no value set.
			if (charType.getCharacteristicType().isAdhocValue()) {
				premCharDto.setAdhocCharacteristicValue(charVal);
			} else if (charType.getCharacteristicType().isPredefinedValue()) {
				premCharDto.setCharacteristicValue(charVal);

			} else if (charType.getCharacteristicType().isForeignKeyValue()) {
				premCharDto.setCharacteristicValueForeignKey1(charVal);
			}
			premCharDto.newEntity();
			saveChanges();

		}
	}

	@Override
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;

	}

	@Override
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {

	}

}
