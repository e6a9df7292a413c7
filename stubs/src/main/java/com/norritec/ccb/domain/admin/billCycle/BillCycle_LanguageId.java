/*
 * Stand-in for the host framework: key of a bill cycle's row in its language table: the bill
 * cycle and the language.
 */
package com.norritec.ccb.domain.admin.billCycle;

import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;

public class BillCycle_LanguageId {

	private final BillCycle_Id parentId;
	private final Language_Id languageId;

	public BillCycle_LanguageId(BillCycle_Id parentId, Language_Id languageId) {
		this.parentId = parentId;
		this.languageId = languageId;
	}

	public BillCycle_Id getParentId() {
		return parentId;
	}

	public Language_Id getLanguageId() {
		return languageId;
	}
}
