/*
 * Declares the typed list of log children owned by a batch log, keyed by account id.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.SimpleEntityList;

public interface CmSbmBatchLogCmSbmLogs extends SimpleEntityList<CmSbmLog> {

	public CmSbmBatchLog getOwner();

	public CmSbmLog_DTO newChildDTO();

	public CmSbmLog add(CmSbmLog_DTO child, String accountId);

	public boolean add(CmSbmLog child);

	public boolean remove(CmSbmLog child);

	public boolean remove(CmSbmLog_Id childId);

}
