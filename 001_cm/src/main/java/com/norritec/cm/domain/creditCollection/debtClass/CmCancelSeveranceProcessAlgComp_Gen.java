package com.norritec.cm.domain.creditCollection.debtClass;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass_Id;

/**
 * Generated abstract superclass for Algorithm Type: CM Cancel Severance Process Alg Comp.
 */
public abstract class CmCancelSeveranceProcessAlgComp_Gen extends AbstractAlgorithmComponent implements CmCancelSeveranceProcessAlgComp {
	/**
	 * Returns the value of the depositDebtClass algorithm soft parameter.
	 */
	public final DebtClass getDepositDebtClass() {
		// Soft parameter position 0 holds the deposit debt class code; the name and position
		// passed below must match this position.
		String depositDebtClassValue = getSoftParameter(0);

		if (depositDebtClassValue == null)
			reportRequiredParameter("depositDebtClass", 0);

		DebtClass_Id depositDebtClassEntityId = new DebtClass_Id(depositDebtClassValue);
		DebtClass entity  = (DebtClass)depositDebtClassEntityId.getEntity();
		// Checks that the code read from parameter 0 resolves to an existing debt class entity.
		validateSoftEntityExists("depositDebtClass", 0, depositDebtClassEntityId, entity);

		return entity;
	}

	/**
	 * Returns the value of the depositThresholdAmount algorithm soft parameter.
	 */
	public final String getDepositThresholdAmount() {
		// The threshold is returned as a raw string and is converted to Money only in the
		// implementation class.
		String depositDebtThresholdAmountValue = getSoftParameter(1);

		if (depositDebtThresholdAmountValue == null)
			reportRequiredParameter("depositThresholdAmount", 1);

		return depositDebtThresholdAmountValue;
	}

	/**
	 * Returns the value of the utilityDebtClass algorithm soft parameter.
	 */
	public final DebtClass getUtilityDebtClass() {
		String utilityDebtClassValue = getSoftParameter(2);

		if (utilityDebtClassValue == null)
			reportRequiredParameter("utilityDebtClass", 2);

		DebtClass_Id utilityDebtClassEntityId = new DebtClass_Id(utilityDebtClassValue);
		DebtClass entity  = (DebtClass)utilityDebtClassEntityId.getEntity();
		validateSoftEntityExists("utilityDebtClass", 2, utilityDebtClassEntityId, entity);

		return entity;
	}

	/**
	 * Returns the value of the utilityThresholdAmount algorithm soft parameter.
	 */
	public final String getUtilityThresholdAmount() {
		String utilityThresholdAmountValue = getSoftParameter(3);

		if (utilityThresholdAmountValue == null)
			reportRequiredParameter("utilityThresholdAmount", 3);

		return utilityThresholdAmountValue;
	}

	/**
	 * Calls every getter so that each required-value and entity-existence check runs, in parameter
	 * order 0 to 3.
	 */
	protected final void validateParameterTypes(){
		getDepositDebtClass();
		getDepositThresholdAmount();
		getUtilityDebtClass();
		getUtilityThresholdAmount();
	}
}
