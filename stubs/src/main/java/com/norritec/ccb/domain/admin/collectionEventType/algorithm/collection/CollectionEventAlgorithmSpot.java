/*
 * Stand-in for the host framework: the algorithm spot CollectionEventAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.collectionEventType.algorithm.collection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.creditcollections.collectionProcess.entity.CreditAndCollectionEvent;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

public interface CollectionEventAlgorithmSpot extends AlgorithmSpot {

	void setAccount(Account account);

	void setAddWorkDays(Bool bool);

	void setCreditAndCollectionEvent(CreditAndCollectionEvent creditAndCollectionEvent);
}
