/*
 * Stand-in for the host framework: key of a severance response: SEV_TMPL_CD, EVT_SEQ.
 */
package com.norritec.ccb.domain.admin.severanceProcessTemplate.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class SeveranceResponse_Id extends EntityCompositeId<SeveranceResponse> {

	private static final long serialVersionUID = 1L;

	public static final SeveranceResponse_Id NULL = new SeveranceResponse_Id(SeveranceProcessTemplate_Id.NULL, (BigInteger) null);

	private final SeveranceProcessTemplate_Id severanceProcessTemplateId;
	private final BigInteger eventSequence;

	public SeveranceResponse_Id(SeveranceProcessTemplate_Id severanceProcessTemplateId, BigInteger eventSequence) {
		this.severanceProcessTemplateId = severanceProcessTemplateId;
		this.eventSequence = eventSequence;
	}

	public SeveranceResponse_Id(SeveranceProcessTemplate severanceProcessTemplate, BigInteger eventSequence) {
		this(severanceProcessTemplate == null ? null : severanceProcessTemplate.getId(), eventSequence);
	}

	public SeveranceResponse_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.severanceProcessTemplateId = new SeveranceProcessTemplate_Id(valuePairs);
		this.eventSequence = valuePairs.get("EVT_SEQ") == null ? null : new BigInteger(valuePairs.get("EVT_SEQ").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SEV_TMPL_CD", severanceProcessTemplateId == null ? null : severanceProcessTemplateId.getIdValue());
		map.put("EVT_SEQ", eventSequence);
		return map;
	}

	public SeveranceProcessTemplate_Id getSeveranceProcessTemplateId() {
		return severanceProcessTemplateId;
	}

	public SeveranceProcessTemplate getSeveranceProcessTemplate() {
		return severanceProcessTemplateId == null ? null : severanceProcessTemplateId.getEntity();
	}

	public BigInteger getEventSequence() {
		return eventSequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "severanceProcessTemplate" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "eventSequence" };
	}

	public Class<SeveranceResponse> getEntityInterface() {
		return SeveranceResponse.class;
	}
}
