/*
 * Copies shift request and customer owned meter equipment characteristics from a case onto the
 * case's premise. setCase stores the case, and invoke creates the posting component and runs
 * retrieveAndSetCaseData. That method queries the case's characteristics together with their types
 * and posts each one whose type matches a configured parameter. The status queries return null, so
 * this algorithm supplies no next status or condition.
 */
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
 * This algorithm is used to transfer shift request and customer owned meter equipment characteristics from case
 * to premise.
 */

public class CmMtrialRplcmntProCharOnPrem_Impl extends CmMtrialRplcmntProCharOnPrem_Gen implements EnterStatusAlgorithmSpot {
	/**
	 * Only setCase sets this, and it has to be set before invoke, because the query binds it and
	 * its premise id is where postings go.
	 */
	ToDoCase toDoCase;
	Premise_Id premise_Id = null;
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar = null;
	private static final Logger logger = LoggerFactory.getLogger(CmMtrialRplcmntProCharOnPrem_Impl.class);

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

	@Override
	public void invoke() {

		// This is created here and not at the field declaration, so retrieveAndSetCaseData only
		// works when it runs after this line.
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		retrieveAndSetCaseData();

	}

	// This method will call one business component which will get data from case chars and
	// set data to premise chars.
	private void retrieveAndSetCaseData() {
		logger.info("----CmMtrialRplcmntProCharOnPrem_Impl@retrieveAndSetCaseData method@Start : " + getSystemDateTime().getTime());

		StringBuilder fetchCaseChar = new StringBuilder();
		fetchCaseChar.append(" from CaseCharacteristic caseChar, CharacteristicType charType")
				.append("   where caseChar.id.characteristicType.id = charType.id ")
				.append(" and caseChar.id.toDoCase =:toDoCase ");
		Query<Object[]> getCaseChar = createQuery(fetchCaseChar.toString());
		getCaseChar.bindEntity("toDoCase", toDoCase);
		CaseCharacteristic caseCharacteristic;
		CharacteristicType characteristicType;

		// A case with no characteristics skips the loop and posts nothing.
		if (getCaseChar.listSize() > 0) {
			List<Object[]> charTypeCharValueRows = getCaseChar.list();
			// The date is read once so that every posting from this run carries the same date.
			Date Date = getSystemDateTime().getDate();
			for (Object[] row : charTypeCharValueRows) {
				// Each row follows the query's select order, with the case characteristic first
				// and then its joined type.
				caseCharacteristic = (CaseCharacteristic) row[0];
				characteristicType = (CharacteristicType) row[1];

				String charType = characteristicType.getId().getIdValue().toString().trim();

				// Both sides are trimmed and compared ignoring case, so a type id of 'ABC '
				// matches a parameter of 'abc'. Because of the else-if, a row that matches the
				// shift request type is never tested against the equipment type. An unset
				// parameter skips its branch.
				if (!isNull(getShiftReq())
						&& charType.trim().equalsIgnoreCase(getShiftReq().getId().getIdValue().trim())) {

					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType,
							toDoCase.getPremiseId(), Date);

				} else if (!isNull(getCustomerOwnedMeterEquipmnt())
						&& charType.trim().equalsIgnoreCase(getCustomerOwnedMeterEquipmnt().getId().getIdValue()
								.trim())) {

					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType,
							toDoCase.getPremiseId(), Date);

				}

			}

		}
		logger.info("----CmMtrialRplcmntProCharOnPrem_Impl@retrieveAndSetCaseData method@End : " + getSystemDateTime().getTime());

	}
}
