/*
 * Runs when a case enters a status. It first checks the current balance of the account's service
 * agreement of the configured type and adds a demand note cancellation warning. It then strips a
 * fixed set of characteristic types from the case's premise, from the case itself and from the
 * establishment service agreement. setCase must supply the case before invoke runs, and invoke
 * keeps the premise and agreement it finds in fields. The status getters return null, so this
 * algorithm picks no next status, transition condition or auto transition of its own.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;

public class CmRemoveCharsForReCreationOfDemand_Impl
		extends
		com.norritec.cm.domain.newConnection.algorithm.CmRemoveCharsForReCreationOfDemand_Gen
		implements EnterStatusAlgorithmSpot {
	/**
	 * Case being processed, set by setCase; invoke reads its account, premise and characteristics
	 * from it.
	 */
	ToDoCase toDoCase;
	Premise premise;
	/**
	 * Agreement returned by getEstablishmentSA for the configured type; its characteristics are
	 * edited at the end of invoke.
	 */
	ServiceAgreement_Id establishmentsaid = null;
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;

	/**
	 * Returns null, as the next two getters also do, so entering this status never chooses a
	 * following status or transition here.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * The original status is ignored, and nothing in invoke depends on it.
	 */
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
	}

	/**
	 * @algorithm definition parameters are available through the getter methods
	 *            which will represent the xml element name of each parameters in
	 *            the xml element!
	 */

	public void invoke() {
		// Validation added to check SA Financial Balances (Current Amount).
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		Money currentAmt = Money.ZERO;

		// Trimmed so spaces around the configured SA type code do not spoil the lookup; the same
		// trimmed value is used again in the error text and for getEstablishmentSA.
		String saTypes = this.getEstablishmentSAType().trim();
		ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(
				saTypes, toDoCase.getAccountId());

		// When an agreement is found, its current amount is compared in INR against 1: a balance
		// of 0 or 0.50 adds the cancellation validation error, while 1 or 250 passes. When no
		// agreement is found, a required-value error naming the SA type is added instead.
		if (notNull(saId)) {
			ServiceAgreementBalanceData saBalanceData = (saId
					.getEntity()).getFinancialBalances();
			currentAmt = saBalanceData.getCurrentAmount();

			if (currentAmt.isLessThan(new Money("1", new Currency_Id("INR")))) {
				addError(MessageRepository.demandNoteCancellationValidation());
			}
		} else {
			addError(MessageRepository
					.requiredValues("SA Id for SA Type: "
							+ this.getEstablishmentSAType().trim()));
		}

		// A second business component supplies the establishment agreement used below, and its
		// lookup takes the same trimmed SA type and the case's account.
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		addWarning(MessageRepository.demandNoteCancellationWarning());

		// The premise comes from the case's premise id, so the case must carry one.
		premise = toDoCase.getPremiseId().getEntity();
		establishmentsaid = postDataToEntityChar.getEstablishmentSA(this
				.getEstablishmentSAType().trim(), toDoCase.getAccountId());
		// One slot per premise characteristic type to delete. A slot stays null when the premise
		// has none of that type, and when several share a type, only the last one met in the loop
		// is kept and removed.
		PremiseCharacteristic meterType = null;
		PremiseCharacteristic consumerOwnMtr = null;
		PremiseCharacteristic ctEquipmnt = null;
		PremiseCharacteristic ltct = null;
		PremiseCharacteristic mcbCost = null;
		PremiseCharacteristic meterBox = null;
		PremiseCharacteristic ptEquipmnt = null;
		PremiseCharacteristic unauthArea = null;
		for (PremiseCharacteristic premChar : this.premise.getCharacteristics()) {
			// Type codes are compared after trimming and ignoring case, so a stored code of "mtype
			// " matches MTYPE.
			if (premChar.getId().getCharacteristicType().getId().getIdValue()
					.toString().trim().equalsIgnoreCase("MTYPE")) {
				meterType = premChar;
			} else if (premChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim().equalsIgnoreCase("COM")) {
				consumerOwnMtr = premChar;
			} else if (premChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim().equalsIgnoreCase("CT-EQP")) {
				ctEquipmnt = premChar;
			} else if (premChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim().equalsIgnoreCase("LTCT")) {
				ltct = premChar;
			} else if (premChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim()
					.equalsIgnoreCase("MCB-COST")) {
				mcbCost = premChar;
			} else if (premChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim()
					.equalsIgnoreCase("METERBOX")) {
				meterBox = premChar;
			} else if (premChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim().equalsIgnoreCase("PT-EQP")) {
				ptEquipmnt = premChar;
			} else if (premChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim()
					.equalsIgnoreCase("UNAREA")) {
				unauthArea = premChar;
			}
		}
		// Removal waits until the loop has finished, so the collection is not changed while it is
		// being iterated.
		this.premise.getCharacteristics().remove(meterType);
		this.premise.getCharacteristics().remove(consumerOwnMtr);
		this.premise.getCharacteristics().remove(ctEquipmnt);
		this.premise.getCharacteristics().remove(ltct);
		this.premise.getCharacteristics().remove(mcbCost);
		this.premise.getCharacteristics().remove(meterBox);
		this.premise.getCharacteristics().remove(ptEquipmnt);
		this.premise.getCharacteristics().remove(unauthArea);

		// The case loses the same eight types as the premise plus ARPRESQF and TFRPLDIS, and again
		// only the last match per type is removed.
		CaseCharacteristic caseMtype = null;
		CaseCharacteristic caseCom = null;
		CaseCharacteristic caseCtequip = null;
		CaseCharacteristic caseLtct = null;
		CaseCharacteristic caseMcbCost = null;
		CaseCharacteristic caseMeterBox = null;
		CaseCharacteristic casePtequip = null;
		CaseCharacteristic caseUnarea = null;
		CaseCharacteristic caseArpresqf = null;
		CaseCharacteristic caseTfrpldis = null;

		for (CaseCharacteristic caseChar : this.toDoCase.getCharacteristics()) {
			if (caseChar.getId().getCharacteristicType().getId().getIdValue()
					.toString().trim().equalsIgnoreCase("MTYPE")) {
				caseMtype = caseChar;
			} else if (caseChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim().equalsIgnoreCase("COM")) {
				caseCom = caseChar;
			} else if (caseChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim().equalsIgnoreCase("CT-EQP")) {
				caseCtequip = caseChar;
			} else if (caseChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim().equalsIgnoreCase("LTCT")) {
				caseLtct = caseChar;
			} else if (caseChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim()
					.equalsIgnoreCase("MCB-COST")) {
				caseMcbCost = caseChar;
			} else if (caseChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim()
					.equalsIgnoreCase("METERBOX")) {
				caseMeterBox = caseChar;
			} else if (caseChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim().equalsIgnoreCase("PT-EQP")) {
				casePtequip = caseChar;
			} else if (caseChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim()
					.equalsIgnoreCase("UNAREA")) {
				caseUnarea = caseChar;
			} else if (caseChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim()
					.equalsIgnoreCase("ARPRESQF")) {
				caseArpresqf = caseChar;
			} else if (caseChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim()
					.equalsIgnoreCase("TFRPLDIS")) {
				caseTfrpldis = caseChar;
			}

		}
		this.toDoCase.getCharacteristics().remove(caseMtype);
		this.toDoCase.getCharacteristics().remove(caseCom);
		this.toDoCase.getCharacteristics().remove(caseCtequip);
		this.toDoCase.getCharacteristics().remove(caseLtct);
		this.toDoCase.getCharacteristics().remove(caseMcbCost);
		this.toDoCase.getCharacteristics().remove(caseMeterBox);
		this.toDoCase.getCharacteristics().remove(casePtequip);
		this.toDoCase.getCharacteristics().remove(caseUnarea);
		this.toDoCase.getCharacteristics().remove(caseArpresqf);
		this.toDoCase.getCharacteristics().remove(caseTfrpldis);

		// Only TFRPLDIS and ARPRESQF are removed from the establishment agreement, the two types
		// cleared from the case in addition to the premise ones.
		ServiceAgreementCharacteristic saTfrpldis = null;
		ServiceAgreementCharacteristic saArpresqf = null;
		// This agreement comes from getEstablishmentSA, not from the saId checked above, and the
		// loop reaches it through getEntity, so it relies on that lookup having returned an id.
		for (ServiceAgreementCharacteristic saChar : (establishmentsaid
				.getEntity()).getCharacteristics()) {
			if (saChar.getId().getCharacteristicType().getId().getIdValue()
					.toString().trim().equalsIgnoreCase("TFRPLDIS")) {
				saTfrpldis = saChar;
			} else if (saChar.getId().getCharacteristicType().getId()
					.getIdValue().toString().trim()
					.equalsIgnoreCase("ARPRESQF")) {
				saArpresqf = saChar;
			}

		}
		establishmentsaid.getEntity()
				.getCharacteristics().remove(saTfrpldis);
		establishmentsaid.getEntity()
				.getCharacteristics().remove(saArpresqf);
	}
}
