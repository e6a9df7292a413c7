/*
 * Declares the collection-condition algorithm contract for debt-class checks. Callers supply the
 * account, collection class control, condition algorithm, priority and debt class through the
 * setters, then call invoke. After invoke, they read the outcome from getIsConditionSatisfied.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.ccb.api.lookup.CollectionConditionPriorityLookup;
import com.norritec.ccb.domain.admin.collectionClassControl.algorithm.collection.CollectionClassControlCollectionAlgorithmSpot;
import com.norritec.ccb.domain.admin.collectionClassControl.entity.CollectionClassControl;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

/**
 * @BusinessComponent
 */
public interface CmCollectionProcessControlDebtSA
	extends
		BusinessComponent,
		CollectionClassControlCollectionAlgorithmSpot {

	/**
	 * Valid only after invoke has run for the current account.
	 */
	public Bool getIsConditionSatisfied();

	public void setAccount(Account account);

	public void setCollectionClassControl(
			CollectionClassControl collectionClassControl);

	public void setCollectionConditionAlgorithm(
			Algorithm collectionConditionAlgorithm);

	public void setCollectionConditionPriority(
			CollectionConditionPriorityLookup collectionConditionPriority);

	public void setDebtClass(DebtClass debtClass);

	public void invoke();
}
