/*
 * Abstract persistent base for one CmTrustRead record. It holds an id plus text, date-time and ICU
 * decimal fields, and reads and writes them through plain accessors. Getters call verifyFreshState
 * before returning a value; setters assign with no check. getDTO copies every field into a new
 * CmTrustRead_DTO. setAbstractDTOValues applies an incoming DTO: it runs the framework prepare
 * step, pushes the DTO to the persistence strategy, then may copy the DTO back into the fields,
 * and returns a snapshot of the values from before the change. One persistence strategy, chosen
 * lazily, is shared by every instance.
 */
package com.norritec.cm.domain.billing.trustRead;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Declared abstract, so only a concrete subclass can be instantiated; the field storage and DTO
 * copying live here, and the rest is inherited from CmTrustRead_Impl.
 */
public abstract class CmTrustRead_Per extends CmTrustRead_Impl implements CmTrustRead,
      FrameworkBusinessEntity<CmTrustRead> {

   /**
    * Static, so one strategy serves every instance of the class and its subclasses; it stays null
    * until getPersistenceStrategy first runs.
    */
   private static PersistenceStrategy _persistenceStrategy;

   /**
    * Null while the record has not been added; setAbstractDTOValues treats either null or an id
    * whose isNull() is true as a new record.
    */
   private CmTrustRead_Id id;

   private String accountId;

   private String badgeNumber;

   private String billCycle;

   private DateTime billDateTime;

   private String billId;

   private String businessObjectDataArea;

   private DateTime creationDateTime;

   private String errorCode;

   private String excpMsg;

   private String manufacturer;

   private String meterReadId;

   private String meterConfigurationId;

   private String meter;

   private String name;

   private String preChkID;

   private String meterReaderRemark;

   private DateTime readDateTime;

   /**
    * These decimals are com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, so callers and the
    * DTO must use the ICU type.
    */
   private BigDecimal regReadKva;

   private BigDecimal regReadKvah;

   /**
    * kvahTod1 to kvahTod8 form one group of eight numbered slots, matched by kvaTod1–8 and
    * kwhTod1–8; each slot is copied by name in both getDTO and setAbstractDTOValues, so adding or
    * removing a slot means changing the field, its accessor pair and both copy blocks.
    */
   private BigDecimal kvahTod1;

   private BigDecimal kvahTod2;

   private BigDecimal kvahTod3;

   private BigDecimal kvahTod4;

   private BigDecimal kvahTod5;

   private BigDecimal kvahTod6;

   private BigDecimal kvahTod7;

   private BigDecimal kvahTod8;

   private BigDecimal kvaTod1;

   private BigDecimal kvaTod2;

   private BigDecimal kvaTod3;

   private BigDecimal kvaTod4;

   private BigDecimal kvaTod5;

   private BigDecimal kvaTod6;

   private BigDecimal kvaTod7;

   private BigDecimal kvaTod8;

   private BigDecimal regReadKw;

   private BigDecimal regReadKWH;

   private BigDecimal kwhTod1;

   private BigDecimal kwhTod2;

   private BigDecimal kwhTod3;

   private BigDecimal kwhTod4;

   private BigDecimal kwhTod5;

   private BigDecimal kwhTod6;

   private BigDecimal kwhTod7;

   private BigDecimal kwhTod8;

   private String sdoID;

   private String serialNumber;

   private String statusFlag;

   /**
    * Calls storePersistentFreshnessInfo on the new object before any field holds a value; every
    * getter except getId, and getDTO, later call verifyFreshState.
    */
   public CmTrustRead_Per() {
      storePersistentFreshnessInfo(this);
   }

   /**
    * On the first call this asks determinePersistenceStrategy with the calling instance, and every
    * later call from any instance reuses that result, so the first instance to ask decides the
    * strategy for all of them.
    */
   public PersistenceStrategy getPersistenceStrategy() {
      if (_persistenceStrategy == null) {
         _persistenceStrategy = determinePersistenceStrategy(this);
      }
      return _persistenceStrategy;
   }

   /**
    * Unlike the other getters, this skips verifyFreshState, so the id can be read without that
    * check; it may return null for a record not yet added.
    */
   public CmTrustRead_Id getId() {
      return this.id;
   }

   /**
    * Assigns the id directly with no validation; validateIdOnAdd only runs in
    * setAbstractDTOValues.
    */
   public void setId(CmTrustRead_Id newId) {
      this.id = newId;
   }

   /**
    * Every field getter follows this shape: call verifyFreshState first, then return the stored
    * reference, which may be null if the field was never set.
    */
   public String getAccountId() {
      verifyFreshState();
      return this.accountId;
   }

   /**
    * Every field setter follows this shape: a bare assignment with no freshness check, no
    * validation and no change tracking; values reach the persistence strategy only through
    * setAbstractDTOValues.
    */
   public void setAccountId(String value) {
      this.accountId = value;
   }

   public String getBadgeNumber() {
      verifyFreshState();
      return this.badgeNumber;
   }

   public void setBadgeNumber(String value) {
      this.badgeNumber = value;
   }

   public String getBillCycle() {
      verifyFreshState();
      return this.billCycle;
   }

   public void setBillCycle(String value) {
      this.billCycle = value;
   }

   public DateTime getBillDateTime() {
      verifyFreshState();
      return this.billDateTime;
   }

   public void setBillDateTime(DateTime value) {
      this.billDateTime = value;
   }

   public String getBillId() {
      verifyFreshState();
      return this.billId;
   }

   public void setBillId(String value) {
      this.billId = value;
   }

   public String getBusinessObjectDataArea() {
      verifyFreshState();
      return this.businessObjectDataArea;
   }

   public void setBusinessObjectDataArea(String value) {
      this.businessObjectDataArea = value;
   }

   public DateTime getCreationDateTime() {
      verifyFreshState();
      return this.creationDateTime;
   }

   public void setCreationDateTime(DateTime value) {
      this.creationDateTime = value;
   }

   public String getErrorCode() {
      verifyFreshState();
      return this.errorCode;
   }

   public void setErrorCode(String value) {
      this.errorCode = value;
   }

   public String getExcpMsg() {
      verifyFreshState();
      return this.excpMsg;
   }

   public void setExcpMsg(String value) {
      this.excpMsg = value;
   }

   public String getManufacturer() {
      verifyFreshState();
      return this.manufacturer;
   }

   public void setManufacturer(String value) {
      this.manufacturer = value;
   }

   public String getMeterReadId() {
      verifyFreshState();
      return this.meterReadId;
   }

   public void setMeterReadId(String value) {
      this.meterReadId = value;
   }

   public String getMeterConfigurationId() {
      verifyFreshState();
      return this.meterConfigurationId;
   }

   public void setMeterConfigurationId(String value) {
      this.meterConfigurationId = value;
   }

   public String getMeter() {
      verifyFreshState();
      return this.meter;
   }

   public void setMeter(String value) {
      this.meter = value;
   }

   public String getName() {
      verifyFreshState();
      return this.name;
   }

   public void setName(String value) {
      this.name = value;
   }

   public String getPreChkID() {
      verifyFreshState();
      return this.preChkID;
   }

   public void setPreChkID(String value) {
      this.preChkID = value;
   }

   public String getMeterReaderRemark() {
      verifyFreshState();
      return this.meterReaderRemark;
   }

   public void setMeterReaderRemark(String value) {
      this.meterReaderRemark = value;
   }

   public DateTime getReadDateTime() {
      verifyFreshState();
      return this.readDateTime;
   }

   public void setReadDateTime(DateTime value) {
      this.readDateTime = value;
   }

   /**
    * Returns the held ICU BigDecimal reference itself; nothing here copies it.
    */
   public BigDecimal getRegReadKva() {
      verifyFreshState();
      return this.regReadKva;
   }

   public void setRegReadKva(BigDecimal value) {
      this.regReadKva = value;
   }

   public BigDecimal getRegReadKvah() {
      verifyFreshState();
      return this.regReadKvah;
   }

   public void setRegReadKvah(BigDecimal value) {
      this.regReadKvah = value;
   }

   public BigDecimal getKvahTod1() {
      verifyFreshState();
      return this.kvahTod1;
   }

   public void setKvahTod1(BigDecimal value) {
      this.kvahTod1 = value;
   }

   public BigDecimal getKvahTod2() {
      verifyFreshState();
      return this.kvahTod2;
   }

   public void setKvahTod2(BigDecimal value) {
      this.kvahTod2 = value;
   }

   public BigDecimal getKvahTod3() {
      verifyFreshState();
      return this.kvahTod3;
   }

   public void setKvahTod3(BigDecimal value) {
      this.kvahTod3 = value;
   }

   public BigDecimal getKvahTod4() {
      verifyFreshState();
      return this.kvahTod4;
   }

   public void setKvahTod4(BigDecimal value) {
      this.kvahTod4 = value;
   }

   public BigDecimal getKvahTod5() {
      verifyFreshState();
      return this.kvahTod5;
   }

   public void setKvahTod5(BigDecimal value) {
      this.kvahTod5 = value;
   }

   public BigDecimal getKvahTod6() {
      verifyFreshState();
      return this.kvahTod6;
   }

   public void setKvahTod6(BigDecimal value) {
      this.kvahTod6 = value;
   }

   public BigDecimal getKvahTod7() {
      verifyFreshState();
      return this.kvahTod7;
   }

   public void setKvahTod7(BigDecimal value) {
      this.kvahTod7 = value;
   }

   public BigDecimal getKvahTod8() {
      verifyFreshState();
      return this.kvahTod8;
   }

   public void setKvahTod8(BigDecimal value) {
      this.kvahTod8 = value;
   }

   public BigDecimal getKvaTod1() {
      verifyFreshState();
      return this.kvaTod1;
   }

   public void setKvaTod1(BigDecimal value) {
      this.kvaTod1 = value;
   }

   public BigDecimal getKvaTod2() {
      verifyFreshState();
      return this.kvaTod2;
   }

   public void setKvaTod2(BigDecimal value) {
      this.kvaTod2 = value;
   }

   public BigDecimal getKvaTod3() {
      verifyFreshState();
      return this.kvaTod3;
   }

   public void setKvaTod3(BigDecimal value) {
      this.kvaTod3 = value;
   }

   public BigDecimal getKvaTod4() {
      verifyFreshState();
      return this.kvaTod4;
   }

   public void setKvaTod4(BigDecimal value) {
      this.kvaTod4 = value;
   }

   public BigDecimal getKvaTod5() {
      verifyFreshState();
      return this.kvaTod5;
   }

   public void setKvaTod5(BigDecimal value) {
      this.kvaTod5 = value;
   }

   public BigDecimal getKvaTod6() {
      verifyFreshState();
      return this.kvaTod6;
   }

   public void setKvaTod6(BigDecimal value) {
      this.kvaTod6 = value;
   }

   public BigDecimal getKvaTod7() {
      verifyFreshState();
      return this.kvaTod7;
   }

   public void setKvaTod7(BigDecimal value) {
      this.kvaTod7 = value;
   }

   public BigDecimal getKvaTod8() {
      verifyFreshState();
      return this.kvaTod8;
   }

   public void setKvaTod8(BigDecimal value) {
      this.kvaTod8 = value;
   }

   public BigDecimal getRegReadKw() {
      verifyFreshState();
      return this.regReadKw;
   }

   public void setRegReadKw(BigDecimal value) {
      this.regReadKw = value;
   }

   public BigDecimal getRegReadKWH() {
      verifyFreshState();
      return this.regReadKWH;
   }

   public void setRegReadKWH(BigDecimal value) {
      this.regReadKWH = value;
   }

   public BigDecimal getKwhTod1() {
      verifyFreshState();
      return this.kwhTod1;
   }

   public void setKwhTod1(BigDecimal value) {
      this.kwhTod1 = value;
   }

   public BigDecimal getKwhTod2() {
      verifyFreshState();
      return this.kwhTod2;
   }

   public void setKwhTod2(BigDecimal value) {
      this.kwhTod2 = value;
   }

   public BigDecimal getKwhTod3() {
      verifyFreshState();
      return this.kwhTod3;
   }

   public void setKwhTod3(BigDecimal value) {
      this.kwhTod3 = value;
   }

   public BigDecimal getKwhTod4() {
      verifyFreshState();
      return this.kwhTod4;
   }

   public void setKwhTod4(BigDecimal value) {
      this.kwhTod4 = value;
   }

   public BigDecimal getKwhTod5() {
      verifyFreshState();
      return this.kwhTod5;
   }

   public void setKwhTod5(BigDecimal value) {
      this.kwhTod5 = value;
   }

   public BigDecimal getKwhTod6() {
      verifyFreshState();
      return this.kwhTod6;
   }

   public void setKwhTod6(BigDecimal value) {
      this.kwhTod6 = value;
   }

   public BigDecimal getKwhTod7() {
      verifyFreshState();
      return this.kwhTod7;
   }

   public void setKwhTod7(BigDecimal value) {
      this.kwhTod7 = value;
   }

   public BigDecimal getKwhTod8() {
      verifyFreshState();
      return this.kwhTod8;
   }

   public void setKwhTod8(BigDecimal value) {
      this.kwhTod8 = value;
   }

   public String getSdoID() {
      verifyFreshState();
      return this.sdoID;
   }

   public void setSdoID(String value) {
      this.sdoID = value;
   }

   public String getSerialNumber() {
      verifyFreshState();
      return this.serialNumber;
   }

   public void setSerialNumber(String value) {
      this.serialNumber = value;
   }

   public String getStatusFlag() {
      verifyFreshState();
      return this.statusFlag;
   }

   public void setStatusFlag(String value) {
      this.statusFlag = value;
   }

   /**
    * Passes the DTO straight to the inherited setDTOEtc; this method copies no fields itself.
    */
   public void setDTO(DataTransferObject<CmTrustRead> dto) {
      setDTOEtc(dto);
   }

   /**
    * Checks freshness once, then builds a snapshot by assigning every field, id included, into a
    * new DTO. References are handed over as they are, not cloned, so DateTime and BigDecimal
    * objects are shared between this entity and the DTO.
    */
   public CmTrustRead_DTO getDTO() {
      verifyFreshState();
      CmTrustRead_DTO dto = new CmTrustRead_DTO();
      dto.setId(this.id);
      dto.setAccountId(this.accountId);
      dto.setBadgeNumber(this.badgeNumber);
      dto.setBillCycle(this.billCycle);
      dto.setBillDateTime(this.billDateTime);
      dto.setBillId(this.billId);
      dto.setBusinessObjectDataArea(this.businessObjectDataArea);
      dto.setCreationDateTime(this.creationDateTime);
      dto.setErrorCode(this.errorCode);
      dto.setExcpMsg(this.excpMsg);
      dto.setManufacturer(this.manufacturer);
      dto.setMeterReadId(this.meterReadId);
      dto.setMeterConfigurationId(this.meterConfigurationId);
      dto.setMeter(this.meter);
      dto.setName(this.name);
      dto.setPreChkID(this.preChkID);
      dto.setMeterReaderRemark(this.meterReaderRemark);
      dto.setReadDateTime(this.readDateTime);
      dto.setRegReadKva(this.regReadKva);
      dto.setRegReadKvah(this.regReadKvah);
      dto.setKvahTod1(this.kvahTod1);
      dto.setKvahTod2(this.kvahTod2);
      dto.setKvahTod3(this.kvahTod3);
      dto.setKvahTod4(this.kvahTod4);
      dto.setKvahTod5(this.kvahTod5);
      dto.setKvahTod6(this.kvahTod6);
      dto.setKvahTod7(this.kvahTod7);
      dto.setKvahTod8(this.kvahTod8);
      dto.setKvaTod1(this.kvaTod1);
      dto.setKvaTod2(this.kvaTod2);
      dto.setKvaTod3(this.kvaTod3);
      dto.setKvaTod4(this.kvaTod4);
      dto.setKvaTod5(this.kvaTod5);
      dto.setKvaTod6(this.kvaTod6);
      dto.setKvaTod7(this.kvaTod7);
      dto.setKvaTod8(this.kvaTod8);
      dto.setRegReadKw(this.regReadKw);
      dto.setRegReadKWH(this.regReadKWH);
      dto.setKwhTod1(this.kwhTod1);
      dto.setKwhTod2(this.kwhTod2);
      dto.setKwhTod3(this.kwhTod3);
      dto.setKwhTod4(this.kwhTod4);
      dto.setKwhTod5(this.kwhTod5);
      dto.setKwhTod6(this.kwhTod6);
      dto.setKwhTod7(this.kwhTod7);
      dto.setKwhTod8(this.kwhTod8);
      dto.setSdoID(this.sdoID);
      dto.setSerialNumber(this.serialNumber);
      dto.setStatusFlag(this.statusFlag);
      return dto;
   }

   /**
    * This literal is the entity name that setAbstractDTOValues passes to validateIdOnAdd.
    */
   public String entityName() {
      return "cmTrustRead";
   }

   /**
    * Delegates to the inherited executeDelete; no field is cleared here.
    */
   public void delete() {
      executeDelete();
   }

   /**
    * Applies newDto to this entity and returns the values held before the change, or null when no
    * snapshot was taken.
    */
   public DataTransferObject<CmTrustRead> setAbstractDTOValues(DataTransferObject<CmTrustRead> newDto) {
      // The cast throws ClassCastException if the caller passes any DTO type other than
      // CmTrustRead_DTO.
      CmTrustRead_DTO dto = (CmTrustRead_DTO) newDto;
      // Add versus change is decided from the id before anything is modified; for example, an
      // entity whose id was never set gives beingAdded = true.
      boolean beingAdded = (this.id == null) || this.id.isNull();
      verifyFreshState();
      CmTrustRead_DTO oldDTO = null;
      // The session is cast to FrameworkSession so that its isChangeHandlingDisabled flag can be
      // read.
      FrameworkSession frameworkSession = (FrameworkSession) getSession();
      // The old snapshot is taken only for a change with change handling enabled, and before the
      // backend update, so it reflects the pre-change fields; an add always leaves oldDTO null.
      if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled()))
         oldDTO = getDTO();
      // The prepare step runs before the backend is touched and receives the uncast newDto
      // together with the add/change flag.
      performPrepareAddOrChange(beingAdded, this, newDto);
      PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
      // The backend is updated from the DTO while this object's fields still hold the old values;
      // they are overwritten only afterwards, if the strategy allows it.
      persistenceStrategy.updatePersistentBackendForChange(dto);
      // Freshness is checked again because the backend update may have affected this entity's
      // persistent state.
      verifyFreshState();
      CmTrustRead_Id proposedId = dto.getId();
      // On an add, a missing proposed id is replaced by the CmTrustRead_Id.NULL sentinel so that
      // validateIdOnAdd never receives a Java null; this runs only when the strategy allows
      // setting internal values.
      if ((beingAdded) && (persistenceStrategy.shouldSetInternalValuesFromSetDto()))
         validateIdOnAdd(entityName(), (proposedId == null) ? CmTrustRead_Id.NULL : proposedId);
      // When the strategy returns false here, the fields keep their old values even though the
      // backend was already updated.
      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
         // A sentinel id is stored as null rather than as the NULL object, so the id field is
         // either null or a real id; for example, proposedId = CmTrustRead_Id.NULL gives isNull()
         // = true, this.id becomes null, and the next call again treats the record as being added.
         this.id = ((proposedId != null) && (!proposedId.isNull())) ? proposedId : null;
         // The remaining fields are overwritten from the DTO unconditionally, so a null in the DTO
         // clears the matching field rather than keeping its old value.
         this.accountId = dto.getAccountId();
         this.badgeNumber = dto.getBadgeNumber();
         this.billCycle = dto.getBillCycle();
         this.billDateTime = dto.getBillDateTime();
         this.billId = dto.getBillId();
         this.businessObjectDataArea = dto.getBusinessObjectDataArea();
         this.creationDateTime = dto.getCreationDateTime();
         this.errorCode = dto.getErrorCode();
         this.excpMsg = dto.getExcpMsg();
         this.manufacturer = dto.getManufacturer();
         this.meterReadId = dto.getMeterReadId();
         this.meterConfigurationId = dto.getMeterConfigurationId();
         this.meter = dto.getMeter();
         this.name = dto.getName();
         this.preChkID = dto.getPreChkID();
         this.meterReaderRemark = dto.getMeterReaderRemark();
         this.readDateTime = dto.getReadDateTime();
         this.regReadKva = dto.getRegReadKva();
         this.regReadKvah = dto.getRegReadKvah();
         this.kvahTod1 = dto.getKvahTod1();
         this.kvahTod2 = dto.getKvahTod2();
         this.kvahTod3 = dto.getKvahTod3();
         this.kvahTod4 = dto.getKvahTod4();
         this.kvahTod5 = dto.getKvahTod5();
         this.kvahTod6 = dto.getKvahTod6();
         this.kvahTod7 = dto.getKvahTod7();
         this.kvahTod8 = dto.getKvahTod8();
         this.kvaTod1 = dto.getKvaTod1();
         this.kvaTod2 = dto.getKvaTod2();
         this.kvaTod3 = dto.getKvaTod3();
         this.kvaTod4 = dto.getKvaTod4();
         this.kvaTod5 = dto.getKvaTod5();
         this.kvaTod6 = dto.getKvaTod6();
         this.kvaTod7 = dto.getKvaTod7();
         this.kvaTod8 = dto.getKvaTod8();
         this.regReadKw = dto.getRegReadKw();
         this.regReadKWH = dto.getRegReadKWH();
         this.kwhTod1 = dto.getKwhTod1();
         this.kwhTod2 = dto.getKwhTod2();
         this.kwhTod3 = dto.getKwhTod3();
         this.kwhTod4 = dto.getKwhTod4();
         this.kwhTod5 = dto.getKwhTod5();
         this.kwhTod6 = dto.getKwhTod6();
         this.kwhTod7 = dto.getKwhTod7();
         this.kwhTod8 = dto.getKwhTod8();
         this.sdoID = dto.getSdoID();
         this.serialNumber = dto.getSerialNumber();
         this.statusFlag = dto.getStatusFlag();
      }
      // Null on an add or when change handling is disabled; otherwise this is the snapshot taken
      // before the prepare step and the backend update.
      return oldDTO;
   }
}
