/*
 * Stand-in for the host framework: the values of a collection process service agreement
 * (CI_COLL_PROC_SA), kept by property name.
 */
package com.norritec.ccb.domain.creditcollections.collectionProcess.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CollectionProcessServiceAgreement_DTO extends AbstractDataTransferObject<CollectionProcessServiceAgreement> {

	public CollectionProcessServiceAgreement_Id getId() {
		return (CollectionProcessServiceAgreement_Id) getAbstractId();
	}
}
