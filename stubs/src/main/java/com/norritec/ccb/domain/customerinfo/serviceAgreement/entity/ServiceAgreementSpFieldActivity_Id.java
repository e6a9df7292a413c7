/*
 * Stand-in for the host framework: key of a service agreement sp field activity: SA_SP_ID, FA_ID.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;

public class ServiceAgreementSpFieldActivity_Id extends EntityCompositeId<ServiceAgreementSpFieldActivity> {

	private static final long serialVersionUID = 1L;

	public static final ServiceAgreementSpFieldActivity_Id NULL = new ServiceAgreementSpFieldActivity_Id(ServiceAgreementServicePoint_Id.NULL, FieldActivity_Id.NULL);

	private final ServiceAgreementServicePoint_Id serviceAgreementServicePointId;
	private final FieldActivity_Id fieldActivityId;

	public ServiceAgreementSpFieldActivity_Id(ServiceAgreementServicePoint_Id serviceAgreementServicePointId, FieldActivity_Id fieldActivityId) {
		this.serviceAgreementServicePointId = serviceAgreementServicePointId;
		this.fieldActivityId = fieldActivityId;
	}

	public ServiceAgreementSpFieldActivity_Id(ServiceAgreementServicePoint serviceAgreementServicePoint, FieldActivity_Id fieldActivityId) {
		this(serviceAgreementServicePoint == null ? null : serviceAgreementServicePoint.getId(), fieldActivityId);
	}

	public ServiceAgreementSpFieldActivity_Id(ServiceAgreementServicePoint_Id serviceAgreementServicePointId, FieldActivity fieldActivity) {
		this(serviceAgreementServicePointId, fieldActivity == null ? null : fieldActivity.getId());
	}

	public ServiceAgreementSpFieldActivity_Id(ServiceAgreementServicePoint serviceAgreementServicePoint, FieldActivity fieldActivity) {
		this(serviceAgreementServicePoint == null ? null : serviceAgreementServicePoint.getId(), fieldActivity == null ? null : fieldActivity.getId());
	}

	public ServiceAgreementSpFieldActivity_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.serviceAgreementServicePointId = new ServiceAgreementServicePoint_Id(valuePairs);
		this.fieldActivityId = new FieldActivity_Id(valueOf(valuePairs, "FA_ID"));
	}

	private static String valueOf(Map<String, Object> valuePairs, String column) {
		Object value = valuePairs.get(column);
		return value == null ? null : value.toString();
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SA_SP_ID", serviceAgreementServicePointId == null ? null : serviceAgreementServicePointId.getIdValue());
		map.put("FA_ID", fieldActivityId == null ? null : fieldActivityId.getIdValue());
		return map;
	}

	public ServiceAgreementServicePoint_Id getServiceAgreementServicePointId() {
		return serviceAgreementServicePointId;
	}

	public ServiceAgreementServicePoint getServiceAgreementServicePoint() {
		return serviceAgreementServicePointId == null ? null : serviceAgreementServicePointId.getEntity();
	}

	public FieldActivity_Id getFieldActivityId() {
		return fieldActivityId;
	}

	public FieldActivity getFieldActivity() {
		return fieldActivityId == null ? null : fieldActivityId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "serviceAgreementServicePoint", "fieldActivity" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<ServiceAgreementSpFieldActivity> getEntityInterface() {
		return ServiceAgreementSpFieldActivity.class;
	}
}
