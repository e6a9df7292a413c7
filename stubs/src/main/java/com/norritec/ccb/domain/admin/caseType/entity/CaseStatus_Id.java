/*
 * Stand-in for the host framework: key of a case status: CASE_TYPE_CD, CASE_STATUS_CD.
 */
package com.norritec.ccb.domain.admin.caseType.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class CaseStatus_Id extends EntityCompositeId<CaseStatus> {

	private static final long serialVersionUID = 1L;

	public static final CaseStatus_Id NULL = new CaseStatus_Id(CaseType_Id.NULL, (String) null);

	private final CaseType_Id caseTypeId;
	private final String status;

	public CaseStatus_Id(CaseType_Id caseTypeId, String status) {
		this.caseTypeId = caseTypeId;
		this.status = status;
	}

	public CaseStatus_Id(CaseType caseType, String status) {
		this(caseType == null ? null : caseType.getId(), status);
	}

	public CaseStatus_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.caseTypeId = new CaseType_Id(valuePairs);
		this.status = valuePairs.get("CASE_STATUS_CD") == null ? null : valuePairs.get("CASE_STATUS_CD").toString();
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CASE_TYPE_CD", caseTypeId == null ? null : caseTypeId.getIdValue());
		map.put("CASE_STATUS_CD", status == null || status.isEmpty() ? " " : status);
		return map;
	}

	public CaseType_Id getCaseTypeId() {
		return caseTypeId;
	}

	public CaseType getCaseType() {
		return caseTypeId == null ? null : caseTypeId.getEntity();
	}

	public String getStatus() {
		return status;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "caseType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "status" };
	}

	public Class<CaseStatus> getEntityInterface() {
		return CaseStatus.class;
	}
}
