/*
 * Reads three positional soft parameters of a collection-condition algorithm: a deposit debt class
 * id at position 0, a threshold amount kept as a string at position 1, and an integer day count at
 * position 2. Each getter passes the parameter's name and position to reportRequiredParameter when
 * the value is null. validateParameterTypes calls all three getters together.
 */
package com.norritec.cm.domain.creditCollection.collectionClass;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass_Id;

import java.math.BigInteger;

public abstract class CmDepositCollectionAlgComp_Gen extends
		AbstractAlgorithmComponent implements CmDepositCollectionAlgComp {

	public final DebtClass getDepositDebtClass() {

		String softParameterId = getSoftParameter(0);

		if (softParameterId == null) {

			reportRequiredParameter("depositDebtClass", 0);

		}

		// The position-0 id is wrapped in a key and resolved to an entity, and
		// validateSoftEntityExists receives both the key and the result, so an id with no matching
		// entity is reported under the parameter's name and position.
		final DebtClass_Id depositDebtClassId = new DebtClass_Id(
				softParameterId);

		DebtClass depositDebtClass = (DebtClass) depositDebtClassId
				.getEntity();

		validateSoftEntityExists("depositDebtClass", 0, depositDebtClassId,
				depositDebtClass);

		return depositDebtClass;
	}

	public final String getDepositThresholdAmount() {

		final String depositThresholdAmount = getSoftParameter(1);

		if (depositThresholdAmount == null) {

			reportRequiredParameter("depositThresholdAmount", 1);

		}

		return depositThresholdAmount;
	}

	public final BigInteger getNoOfDaysOutstanding() {

		// Position 2 is read through the integer accessor, so it is returned as a BigInteger
		// rather than as text.
		final BigInteger noOfDaysOutstanding = getIntegerSoftParameter(2);

		if (noOfDaysOutstanding == null) {

			reportRequiredParameter("noOfDaysOutstanding", 2);

		}

		return noOfDaysOutstanding;
	}

	/**
	 * Validate the consistency of plug-in parameters in the database.
	 */
	protected final void validateParameterTypes() {

		// The return values are discarded; these calls run only for the checks each getter makes.
		this.getDepositDebtClass();
		this.getDepositThresholdAmount();
		this.getNoOfDaysOutstanding();
	}
}
