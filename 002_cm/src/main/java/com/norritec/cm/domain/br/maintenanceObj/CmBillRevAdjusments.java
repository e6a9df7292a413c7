/*
 * Owned collection of a bill revision's adjustments, with typed add, remove and child-DTO
 * creation; each new child's key comes from the owner plus a sequence number.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface CmBillRevAdjusments extends SimpleEntityList<CmBillRevAdjusment> {

  public CmBillRev getOwner();

  public CmBillRevAdjusment_DTO newChildDTO();

  public CmBillRevAdjusment add(CmBillRevAdjusment_DTO dto, BigInteger seqNo);

  public boolean add(CmBillRevAdjusment entity);

  public boolean remove(CmBillRevAdjusment entity);

  public boolean remove(CmBillRevAdjusment_Id id);

}
