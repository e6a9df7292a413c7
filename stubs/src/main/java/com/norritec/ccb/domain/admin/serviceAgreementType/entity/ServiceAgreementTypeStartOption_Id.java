/*
 * Stand-in for the host framework: key of a start option of a service agreement type: CIS_DIVISION,
 * SA_TYPE_CD, START_OPT_CD.
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class ServiceAgreementTypeStartOption_Id extends EntityCompositeId<ServiceAgreementTypeStartOption> {

	private static final long serialVersionUID = 1L;

	public static final ServiceAgreementTypeStartOption_Id NULL = new ServiceAgreementTypeStartOption_Id(ServiceAgreementType_Id.NULL, (String) null);

	private final ServiceAgreementType_Id serviceAgreementTypeId;
	private final String startOption;

	public ServiceAgreementTypeStartOption_Id(ServiceAgreementType_Id serviceAgreementTypeId, String startOption) {
		this.serviceAgreementTypeId = serviceAgreementTypeId;
		this.startOption = startOption;
	}

	public ServiceAgreementTypeStartOption_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.serviceAgreementTypeId = new ServiceAgreementType_Id(valuePairs);
		this.startOption = valuePairs.get("START_OPT_CD") == null ? null : valuePairs.get("START_OPT_CD").toString();
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (serviceAgreementTypeId != null) {
			map.putAll(serviceAgreementTypeId.toMap());
		} else {
			map.put("CIS_DIVISION", null);
			map.put("SA_TYPE_CD", null);
		}
		map.put("START_OPT_CD", startOption);
		return map;
	}

	public ServiceAgreementType_Id getServiceAgreementTypeId() {
		return serviceAgreementTypeId;
	}

	public String getStartOption() {
		return startOption;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "serviceAgreementType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "startOption" };
	}

	public Class<ServiceAgreementTypeStartOption> getEntityInterface() {
		return ServiceAgreementTypeStartOption.class;
	}
}
