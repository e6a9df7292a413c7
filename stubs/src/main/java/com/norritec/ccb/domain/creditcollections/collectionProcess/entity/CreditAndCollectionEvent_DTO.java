/*
 * Stand-in for the host framework: the values of a credit and collection event (CI_COLL_EVT), kept
 * by property name.
 */
package com.norritec.ccb.domain.creditcollections.collectionProcess.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CreditAndCollectionEvent_DTO extends AbstractDataTransferObject<CreditAndCollectionEvent> {

	public CreditAndCollectionEvent_Id getId() {
		return (CreditAndCollectionEvent_Id) getAbstractId();
	}
}
