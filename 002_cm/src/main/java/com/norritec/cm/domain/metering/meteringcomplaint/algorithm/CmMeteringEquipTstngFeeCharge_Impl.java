package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Transfers high tension/extra high tension (HT/EHT), LT/CT SIN and HTCT SIN charge code values from case
 * characteristics to premise characteristics.
 */

public class CmMeteringEquipTstngFeeCharge_Impl extends CmMeteringEquipTstngFeeCharge_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set through setCase and read by invoke for the query binding and the premise id.
	 */
	ToDoCase toDoCase;
	Premise_Id premise_Id = null;
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar = null;
	private static final Logger logger = LoggerFactory.getLogger(CmMeteringEquipTstngFeeCharge_Impl.class);

	/**
	 * All three transition methods return null, so this algorithm proposes no next status,
	 * condition or auto-transition.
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
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	/*
	 * This method calls one business component which transfers the charge code values from
	 * case characteristics to Premise characteristics.
	 * 
	 * (non-Javadoc)
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#invoke()
	 */
	@Override
	public void invoke() {
		// A new business component is created on every invoke, so nothing carries over between
		// cases.
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();

		retrieveAndSetCaseData();
	}

	/*
	 * This method will loop over case characteristics and places it to premise characteristics.
	 */
	private void retrieveAndSetCaseData() {
		logger.info("----CmMeteringEquipTstngFeeCharge_Impl@retrieveAndSetCaseData method@Start : " + getSystemDateTime().getTime());

		// Fetching case characteristics of provided case
		StringBuilder fetchCaseChar = new StringBuilder();
		// The from clause lists CaseCharacteristic first and CharacteristicType second. The row[0]
		// and row[1] casts below depend on that order.
		fetchCaseChar.append(" from CaseCharacteristic caseChar, CharacteristicType charType")
				.append("   where caseChar.id.characteristicType.id = charType.id ")
				.append(" and caseChar.id.toDoCase =:toDoCase ");
		Query<Object[]> getCaseChar = createQuery(fetchCaseChar.toString());
		getCaseChar.bindEntity("toDoCase", toDoCase);
		CaseCharacteristic caseCharacteristic;
		CharacteristicType characteristicType;

		// A case with no characteristics skips the loop, and nothing is posted to the premise.
		if (getCaseChar.listSize() > 0) {
			List<Object[]> charTypeCharValueRows = getCaseChar.list();

			// Getting date from current system time
			Date Date = getSystemDateTime().getDate();

			// The date is read once before the loop, so every characteristic posted in one call
			// gets the same date.
			for (Object[] row : charTypeCharValueRows) {
				caseCharacteristic = (CaseCharacteristic) row[0];
				characteristicType = (CharacteristicType) row[1];

				// Matching is trimmed and case-insensitive, so a type id of "htchg  " matches a
				// configured "HTCHG".
				String charType = characteristicType.getId().getIdValue().toString().trim();

				// Verifying with HT/EXHT charges code
				if (notNull(getHT_EHT())
						&& charType.trim().equalsIgnoreCase(getHT_EHT().getId().getIdValue().trim())) {

					// The three checks are separate ifs. A type configured in two parameters is
					// posted once for each match, and the getters re-resolve their parameters on
					// every row.
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType,
							toDoCase.getPremiseId(), Date);
				}

				// Verifying with LT/CT SIN charges code
				if (notNull(getLTCT_SIN())
						&& charType.trim().equalsIgnoreCase(getLTCT_SIN().getId().getIdValue().trim())) {

					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType,
							toDoCase.getPremiseId(), Date);
				}

				// Verifying with HTCT SIN charges code
				if (notNull(getHTCT_SIN())
						&& charType.trim().equalsIgnoreCase(getHTCT_SIN().getId().getIdValue().trim())) {
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType,
							toDoCase.getPremiseId(), Date);
				}

			}

		}
		logger.info("----CmMeteringEquipTstngFeeCharge_Impl@retrieveAndSetCaseData method@End : " + getSystemDateTime().getTime());
	}

}
