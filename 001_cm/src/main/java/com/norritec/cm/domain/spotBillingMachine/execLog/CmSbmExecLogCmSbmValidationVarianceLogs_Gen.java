/*
 * Implements the validation variance log child list of one exec log over a backing Set. As in the
 * other child lists, a DTO is given an id, turned into an entity and added through safeAdd, and
 * removing by id resolves the entity first.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class CmSbmExecLogCmSbmValidationVarianceLogs_Gen
  extends AbstractEntityList<CmSbmValidationVarianceLog>
  implements CmSbmExecLogCmSbmValidationVarianceLogs {

  public CmSbmExecLogCmSbmValidationVarianceLogs_Gen(BusinessEntity owner, Set<CmSbmValidationVarianceLog> theSet) {
    super(owner, theSet);
  }

  public CmSbmExecLog getOwner() {
    return (CmSbmExecLog) getAbstractOwner();
  }

  /**
   * The key is built only from bill id, message number and sequence number; unlike the upload and
   * download lists, the owner's id is not used here.
   */
  public CmSbmValidationVarianceLog add(CmSbmValidationVarianceLog_DTO childDTO, String sbmBillId, java.math.BigInteger messageNumber, java.math.BigInteger seqNo) {
    CmSbmValidationVarianceLog_Id childId = new CmSbmValidationVarianceLog_Id(sbmBillId, messageNumber, seqNo);
    childDTO.setId(childId);
    CmSbmValidationVarianceLog child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Copies each key part from an id already on the DTO, so re-adding such a DTO keeps its full
   * key; a DTO without an id passes three nulls. A DTO of any other type fails the cast.
   */
  public CmSbmValidationVarianceLog add(DataTransferObject dto) {
    CmSbmValidationVarianceLog_DTO childDTO = (CmSbmValidationVarianceLog_DTO) dto;
    CmSbmValidationVarianceLog_Id passedChildId = childDTO.getId();
    return add(childDTO, (passedChildId == null) ? null : passedChildId.getSbmBillId(), (passedChildId == null) ? null : passedChildId.getMessageNumber(), (passedChildId == null) ? null : passedChildId.getSeqNo());
  }

  public boolean add(CmSbmValidationVarianceLog child) {
    return safeAdd(child);
  }

  public boolean remove(CmSbmValidationVarianceLog child) {
    return safeRemove(child);
  }

  public boolean remove(CmSbmValidationVarianceLog_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((CmSbmValidationVarianceLog) anId.getEntity());
  }

  public CmSbmValidationVarianceLog_DTO newChildDTO() {
    return (CmSbmValidationVarianceLog_DTO) SessionHolder.getSession().createDTO(CmSbmValidationVarianceLog.class);
  }

}
