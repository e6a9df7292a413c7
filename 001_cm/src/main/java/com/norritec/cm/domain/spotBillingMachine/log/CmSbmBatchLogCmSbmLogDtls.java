/*
 * Declares the typed list of log detail children owned by a batch log, adding and removing by
 * entity or by id.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface CmSbmBatchLogCmSbmLogDtls extends
		SimpleEntityList<CmSbmLogDtl> {

	public CmSbmBatchLog getOwner();

	public CmSbmLogDtl_DTO newChildDTO();

	public CmSbmLogDtl add(CmSbmLogDtl_DTO child, String sbmBillId,
			BigInteger messageCode);

	public boolean add(CmSbmLogDtl child);

	public boolean remove(CmSbmLogDtl child);

	public boolean remove(CmSbmLogDtl_Id childId);

}
