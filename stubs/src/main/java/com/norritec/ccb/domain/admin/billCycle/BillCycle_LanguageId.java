/*
 * Stand-in for the host framework: key of a bill cycle's row in its language table: BILL_CYC_CD
 * (the parent) and LANGUAGE_CD.
 */
package com.norritec.ccb.domain.admin.billCycle;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;

public class BillCycle_LanguageId extends EntityCompositeId<BillCycle_Language> {

	private static final long serialVersionUID = 1L;

	public static final BillCycle_LanguageId NULL = new BillCycle_LanguageId(BillCycle_Id.NULL, Language_Id.NULL);

	private final BillCycle_Id parentId;
	private final Language_Id languageId;

	public BillCycle_LanguageId(BillCycle_Id parentId, Language_Id languageId) {
		this.parentId = parentId;
		this.languageId = languageId;
	}

	public BillCycle_LanguageId(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.parentId = new BillCycle_Id(valuePairs);
		this.languageId = new Language_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("BILL_CYC_CD", parentId == null ? null : parentId.getIdValue());
		map.put("LANGUAGE_CD", languageId == null ? null : languageId.getIdValue());
		return map;
	}

	public BillCycle_Id getParentId() {
		return parentId;
	}

	public Language_Id getLanguageId() {
		return languageId;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "parent", "language" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<BillCycle_Language> getEntityInterface() {
		return BillCycle_Language.class;
	}
}
