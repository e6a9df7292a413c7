/*
 * Stand-in for the host framework: the row of a bill cycle in its language table (CI_BILL_CYC_L).
 */
package com.norritec.ccb.domain.admin.billCycle;

import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_DTO;

public interface BillCycle_Language {

	public BillCycle_LanguageId getId();

	public String getDescription();

	/** Writes the DTO's language description into the row (adds the row when there is none). */
	public void setDTO(BillCycle_DTO dto);
}
