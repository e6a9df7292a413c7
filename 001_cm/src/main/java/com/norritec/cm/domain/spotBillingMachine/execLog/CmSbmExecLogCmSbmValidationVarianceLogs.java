/*
 * Contract for an exec log's set of validation variance log children. Unlike in the upload and
 * download lists, a child's key here is a bill id, message number and sequence number, with no
 * owner id in it.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface CmSbmExecLogCmSbmValidationVarianceLogs extends SimpleEntityList<CmSbmValidationVarianceLog> {

  public CmSbmExecLog getOwner();

  public CmSbmValidationVarianceLog_DTO newChildDTO();

  public CmSbmValidationVarianceLog add(CmSbmValidationVarianceLog_DTO childDTO, String sbmBillId, BigInteger messageNumber, BigInteger seqNo);

  public boolean add(CmSbmValidationVarianceLog child);

  public boolean remove(CmSbmValidationVarianceLog child);

  public boolean remove(CmSbmValidationVarianceLog_Id childId);

}
