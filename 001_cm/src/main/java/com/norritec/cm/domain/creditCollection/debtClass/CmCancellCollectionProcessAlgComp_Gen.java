package com.norritec.cm.domain.creditCollection.debtClass;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass_Id;

/**
 * Generated abstract superclass for Algorithm Type: CM Cancel Collection Alg Comp.
 */
public abstract class CmCancellCollectionProcessAlgComp_Gen extends AbstractAlgorithmComponent implements CmCancellCollectionProcessAlgComp {
	/**
	 * Returns the value of the depositDebtClass algorithm soft parameter.
	 */
	public final DebtClass getDepositDebtClass() {
		String depositDebtClassValue = getSoftParameter(0);

		if (depositDebtClassValue == null)
			reportRequiredParameter("depositDebtClass", 0);

		DebtClass_Id depositDebtClassEntityId = new DebtClass_Id(depositDebtClassValue);
		DebtClass entity  = (DebtClass)depositDebtClassEntityId.getEntity();
		validateSoftEntityExists("depositDebtClass", 0, depositDebtClassEntityId, entity);

		return entity;
	}

	/**
	 * Returns the value of the depositThresholdAmount algorithm soft parameter.
	 */
	public final String getDepositThresholdAmount() {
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

	protected final void validateParameterTypes(){
		getDepositDebtClass();
		getDepositThresholdAmount();
		getUtilityDebtClass();
		getUtilityThresholdAmount();
	}
}
