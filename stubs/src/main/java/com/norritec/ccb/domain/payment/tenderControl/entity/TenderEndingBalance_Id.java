/*
 * Stand-in for the host framework: key of a tender ending balance (CI_TNDR_CTL_END_BAL), keyed by
 * TNDR_CTL_ID, TENDER_TYPE_CD.
 */
package com.norritec.ccb.domain.payment.tenderControl.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class TenderEndingBalance_Id extends EntityCompositeId<TenderEndingBalance> {

	private static final long serialVersionUID = 1L;

	public static final TenderEndingBalance_Id NULL = new TenderEndingBalance_Id(TenderControl_Id.NULL, TenderType_Id.NULL);

	private final TenderControl_Id tenderControlId;
	private final TenderType_Id tenderTypeId;

	public TenderEndingBalance_Id(TenderControl_Id tenderControlId, TenderType_Id tenderTypeId) {
		this.tenderControlId = tenderControlId;
		this.tenderTypeId = tenderTypeId;
	}

	public TenderEndingBalance_Id(TenderControl tenderControl, TenderType tenderType) {
		this(tenderControl == null ? null : tenderControl.getId(), tenderType == null ? null : tenderType.getId());
	}

	public TenderEndingBalance_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.tenderControlId = new TenderControl_Id(valuePairs);
		this.tenderTypeId = new TenderType_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("TNDR_CTL_ID", tenderControlId == null ? null : tenderControlId.getIdValue());
		map.put("TENDER_TYPE_CD", tenderTypeId == null ? null : tenderTypeId.getIdValue());
		return map;
	}

	public TenderControl_Id getTenderControlId() {
		return tenderControlId;
	}

	public TenderControl getTenderControl() {
		return tenderControlId == null ? null : tenderControlId.getEntity();
	}

	public TenderType_Id getTenderTypeId() {
		return tenderTypeId;
	}

	public TenderType getTenderType() {
		return tenderTypeId == null ? null : tenderTypeId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "tenderControl", "tenderType" };
	}

	public Class<TenderEndingBalance> getEntityInterface() {
		return TenderEndingBalance.class;
	}
}
