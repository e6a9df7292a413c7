/*
 * Persistent form of the account-bill entity, holding account id, bill id, upload-status lookup
 * and a set of CmHvMtr children, with the id kept in the base class through getPrivateId and
 * setPrivateId. Field getters call verifyFreshState before reading, while setters write directly.
 * getDTO copies the fields into a CmHvAcctBill_DTO, and setAbstractDTOValues copies a DTO back
 * into the fields and returns the prior snapshot. The child set is exposed raw, or through a
 * wrapper that is built lazily and kept on the same set.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.HvBillUploadStatusLookup;

import java.util.HashSet;
import java.util.Set;

public class CmHvAcctBill_Per extends CmHvAcctBill_Impl implements CmHvAcctBill, FrameworkBusinessEntity<CmHvAcctBill>
{
   private String accountId;
   private String billId;
   private HvBillUploadStatusLookup hvBillUploadStatus;
   private Set<CmHvMtr> cmHvMtrs = new HashSet();
   private CmHvAcctBillCmHvMtrs cmHvMtrsList;

   public CmHvAcctBill_Per()
   {
      // Registers freshness info as soon as the instance is created, before any getter can call
      // verifyFreshState.
      storePersistentFreshnessInfo(this);
   }

   @Override
   public CmHvAcctBill_Id getId()
   {
      return (CmHvAcctBill_Id) getPrivateId();
   }

   public void setId(CmHvAcctBill_Id newId)
   {
      setPrivateId(newId);
   }

   @Override
   public String getAccountId()
   {
      verifyFreshState();
      return this.accountId;
   }

   public void setAccountId(String value)
   {
      this.accountId = value;
   }

   @Override
   public String getBillId()
   {
      verifyFreshState();
      return this.billId;
   }

   public void setBillId(String value)
   {
      this.billId = value;
   }

   @Override
   public HvBillUploadStatusLookup getHvBillUploadStatus()
   {
      verifyFreshState();
      return this.hvBillUploadStatus;
   }

   public void setHvBillUploadStatus(HvBillUploadStatusLookup value)
   {
      this.hvBillUploadStatus = value;
   }

   @Override
   public void setDTO(DataTransferObject<CmHvAcctBill> dto)
   {
      setDTOEtc(dto);
   }

   @Override
   public CmHvAcctBill_DTO getDTO()
   {
      verifyFreshState();
      CmHvAcctBill_DTO dto = new CmHvAcctBill_DTO();
      dto.setId(getId());
      dto.setAccountId(this.accountId);
      dto.setBillId(this.billId);
      dto.setHvBillUploadStatus(this.hvBillUploadStatus);
      return dto;
   }

   public String entityName()
   {
      return "cmHvAcctBill";
   }

   @Override
   public CmHvAcctBillCmHvMtrs getCmHvMtrs()
   {
      verifyFreshState();
      // Built on the first call from this entity and the current cmHvMtrs set, then reused on
      // every later call.
      if (this.cmHvMtrsList == null)
         this.cmHvMtrsList = new CmHvAcctBillCmHvMtrs_Gen(this, this.cmHvMtrs);
      return this.cmHvMtrsList;
   }

   public Set<CmHvMtr> getRawCmHvMtrs()
   {
      return this.cmHvMtrs;
   }

   public void setRawCmHvMtrs(Set<CmHvMtr> newSet)
   {
      this.cmHvMtrs = newSet;
      // An existing wrapper is given the new set so it does not keep the old one; before the first
      // getCmHvMtrs call there is no wrapper to update.
      if (this.cmHvMtrsList != null)
         ((EntityList) this.cmHvMtrsList).updateRawList(this.cmHvMtrs);
   }

   @Override
   public void delete()
   {
      executeDelete();
   }

   public DataTransferObject<CmHvAcctBill> setAbstractDTOValues(DataTransferObject<CmHvAcctBill> newDto)
   {
      CmHvAcctBill_DTO dto = (CmHvAcctBill_DTO) newDto;
      Id id = getPrivateId();
      // Treats a missing id and an id whose isNull() is true alike; for example, a new instance
      // with no id gives beingAdded = true, and the method returns null.
      boolean beingAdded = (id == null) || (id.isNull());
      verifyFreshState();
      CmHvAcctBill_DTO oldDTO = null;
      FrameworkSession frameworkSession = (FrameworkSession) getSession();
      // The snapshot is taken before any field is overwritten, so the returned DTO holds the prior
      // values; for new entities, or when the session disables change handling, oldDTO stays null.
      if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
         oldDTO = getDTO();
      }
      PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
      privateSetAbstractDTOValuesMiddle(beingAdded, CmHvAcctBill_Id.NULL, dto, persistenceStrategy);
      Id proposedId = dto.getId();

      // Fields are copied only when the persistence strategy asks for it; otherwise only the
      // middle step and the snapshot take effect.
      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
         // A null or isNull() proposed id is stored as null instead of as an empty id object.
         id = ((proposedId == null) || (proposedId.isNull())) ? null : proposedId;

         setPrivateId(id);
         this.accountId = dto.getAccountId();
         this.billId = dto.getBillId();
         this.hvBillUploadStatus = dto.getHvBillUploadStatus();
      }
      return oldDTO;
   }
}
