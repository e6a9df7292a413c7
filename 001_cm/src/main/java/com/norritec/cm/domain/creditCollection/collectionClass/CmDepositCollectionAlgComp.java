package com.norritec.cm.domain.creditCollection.collectionClass;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.ccb.api.lookup.CollectionConditionPriorityLookup;
import com.norritec.ccb.domain.admin.collectionClassControl.algorithm.collection.CollectionClassControlCollectionAlgorithmSpot;
import com.norritec.ccb.domain.admin.collectionClassControl.entity.CollectionClassControl;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

/**
 * To check the deposit balance is more than the threshold amount
 */
public interface CmDepositCollectionAlgComp extends BusinessComponent,
		CollectionClassControlCollectionAlgorithmSpot {

	/**
	 * Reads the result of the last invoke(). It is TRUE only if the summed current balance of the
	 * account's deposit service agreements is strictly greater than the configured threshold.
	 */
	Bool getIsConditionSatisfied();

	/**
	 * @param account
	 *            The account whose deposit balance is checked.
	 * 
	 * 
	 */
	public void setAccount(Account account);

	/**
	 * @param collectionClassControl
	 *            The Collection Class Control.
	 * 
	 * 
	 */
	public void setCollectionClassControl(
			CollectionClassControl collectionClassControl);

	/**
	 * @param collectionConditionAlgorithm
	 *            The Collection Condition Algorithm Linked To This Spot.
	 * 
	 * 
	 */
	public void setCollectionConditionAlgorithm(
			Algorithm collectionConditionAlgorithm);

	/**
	 * @param collectionConditionPriority
	 *            The Collection Condition Priority.
	 * 
	 * 
	 */
	public void setCollectionConditionPriority(
			CollectionConditionPriorityLookup collectionConditionPriority);

	/**
	 * @param debtClass
	 *            The Debt Class Of The Active Debt.
	 * 
	 * 
	 */
	public void setDebtClass(DebtClass debtClass);

	/**
	 * Code The Logic To Decide If The Condition Is Met.
	 */
	public void invoke();

}
