/*
 * Stand-in for the host framework: the algorithm spot CollectionClassControlCollectionAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.collectionClassControl.algorithm.collection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.api.lookup.CollectionConditionPriorityLookup;
import com.norritec.ccb.domain.admin.collectionClassControl.entity.CollectionClassControl;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

public interface CollectionClassControlCollectionAlgorithmSpot extends AlgorithmSpot {

	void setAccount(Account account);

	void setCollectionClassControl(CollectionClassControl collectionClassControl);

	void setCollectionConditionAlgorithm(Algorithm algorithm);

	void setCollectionConditionPriority(CollectionConditionPriorityLookup collectionConditionPriorityLookup);

	void setDebtClass(DebtClass debtClass);

	Bool getIsConditionSatisfied();
}
