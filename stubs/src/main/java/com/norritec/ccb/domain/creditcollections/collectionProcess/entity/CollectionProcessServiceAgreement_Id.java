/*
 * Stand-in for the host framework: key of a collection process service agreement
 * (CI_COLL_PROC_SA), keyed by COLL_PROC_ID, SA_ID.
 */
package com.norritec.ccb.domain.creditcollections.collectionProcess.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class CollectionProcessServiceAgreement_Id extends EntityCompositeId<CollectionProcessServiceAgreement> {

	private static final long serialVersionUID = 1L;

	public static final CollectionProcessServiceAgreement_Id NULL = new CollectionProcessServiceAgreement_Id(CollectionProcess_Id.NULL, ServiceAgreement_Id.NULL);

	private final CollectionProcess_Id collectionProcessId;
	private final ServiceAgreement_Id serviceAgreementId;

	public CollectionProcessServiceAgreement_Id(CollectionProcess_Id collectionProcessId, ServiceAgreement_Id serviceAgreementId) {
		this.collectionProcessId = collectionProcessId;
		this.serviceAgreementId = serviceAgreementId;
	}

	public CollectionProcessServiceAgreement_Id(CollectionProcess collectionProcess, ServiceAgreement serviceAgreement) {
		this(collectionProcess == null ? null : collectionProcess.getId(), serviceAgreement == null ? null : serviceAgreement.getId());
	}

	public CollectionProcessServiceAgreement_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.collectionProcessId = new CollectionProcess_Id(valuePairs);
		this.serviceAgreementId = new ServiceAgreement_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("COLL_PROC_ID", collectionProcessId == null ? null : collectionProcessId.getIdValue());
		map.put("SA_ID", serviceAgreementId == null ? null : serviceAgreementId.getIdValue());
		return map;
	}

	public CollectionProcess_Id getCollectionProcessId() {
		return collectionProcessId;
	}

	public CollectionProcess getCollectionProcess() {
		return collectionProcessId == null ? null : collectionProcessId.getEntity();
	}

	public ServiceAgreement_Id getServiceAgreementId() {
		return serviceAgreementId;
	}

	public ServiceAgreement getServiceAgreement() {
		return serviceAgreementId == null ? null : serviceAgreementId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "collectionProcess", "serviceAgreement" };
	}

	public Class<CollectionProcessServiceAgreement> getEntityInterface() {
		return CollectionProcessServiceAgreement.class;
	}
}
