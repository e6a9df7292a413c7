/*
 * Declares the collection-event algorithm that starts severance processing for an account. Callers
 * set the account, work-day flag and collection event, then call invoke.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.collectionEventType.algorithm.collection.CollectionEventAlgorithmSpot;
import com.norritec.ccb.domain.creditcollections.collectionProcess.entity.CreditAndCollectionEvent;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

/**
 * @BusinessComponent
 */
public interface CmCreateSeverenceProcess
	extends
		BusinessComponent,
		CollectionEventAlgorithmSpot {

	public void setAccount(Account account);

	public void setAddWorkDays(Bool addWorkDays);

	public void setCreditAndCollectionEvent(
			CreditAndCollectionEvent creditAndCollectionEvent);

	public void invoke();
}
