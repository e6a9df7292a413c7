/*
 * Stand-in for the host framework: key of a deposit control staging (CI_DEP_CTL_ST), keyed by
 * EXT_SOURCE_ID, EXT_TRANSMIT_ID.
 */
package com.norritec.ccb.domain.payment.depositControlStaging.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class DepositControlStaging_Id extends EntityCompositeId<DepositControlStaging> {

	private static final long serialVersionUID = 1L;

	public static final DepositControlStaging_Id NULL = new DepositControlStaging_Id("", "");

	private final String externalSourceId;
	private final String externalTransmissionId;

	public DepositControlStaging_Id(String externalSourceId, String externalTransmissionId) {
		this.externalSourceId = externalSourceId;
		this.externalTransmissionId = externalTransmissionId;
	}

	public DepositControlStaging_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.externalSourceId = toText(valuePairs.get("EXT_SOURCE_ID"));
		this.externalTransmissionId = toText(valuePairs.get("EXT_TRANSMIT_ID"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("EXT_SOURCE_ID", externalSourceId);
		map.put("EXT_TRANSMIT_ID", externalTransmissionId);
		return map;
	}

	public String getExternalSourceId() {
		return externalSourceId;
	}

	public String getExternalTransmissionId() {
		return externalTransmissionId;
	}

	public String[] getSimpleProperties() {
		return new String[] { "externalSourceId", "externalTransmissionId" };
	}

	public Class<DepositControlStaging> getEntityInterface() {
		return DepositControlStaging.class;
	}

	private static String toText(Object value) {
		return value == null ? null : value.toString();
	}
}
