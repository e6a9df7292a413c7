/*
 * Holds the stored column values of one meter-read upload detail record and moves them between the
 * entity and its DTO. The constructor records freshness information, and every column getter calls
 * verifyFreshState before it returns a field. The setters assign fields directly with no checks.
 * getDTO copies every field into a new CmCmrUpDtl_DTO. setAbstractDTOValues does the reverse: it
 * snapshots the old state, runs the add-or-change preparation, hands the DTO to the persistence
 * strategy and then, if the strategy allows, copies the DTO back into the fields. One lazily
 * resolved persistence strategy is shared by all instances.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * Abstract, so only a concrete subclass is ever instantiated. It implements both the CmCmrUpDtl
 * business interface and the framework entity contract typed to CmCmrUpDtl, which is why the DTO
 * methods take and return DataTransferObject<CmCmrUpDtl>.
 */
public abstract class CmCmrUpDtl_Per extends CmCmrUpDtl_Impl
    implements
        CmCmrUpDtl, FrameworkBusinessEntity<CmCmrUpDtl> {

   /**
    * Static, so it is shared by every instance of every subclass. It stays null until the first
    * getPersistenceStrategy call fills it, and is never reassigned after that.
    */
   private static PersistenceStrategy _persistenceStrategy;

   /**
    * A null id, or one whose isNull() is true, is what makes setAbstractDTOValues treat a call as
    * an add rather than a change.
    */
   private CmCmrUpDtl_Id id;

   private String accountId;

   private String badgeNumber;

   private String billCycle;

   private Date binderInitDttm;

   private String division;

   private String cmriExtrId;

   private String CmFlag;

   private String groupCd;

   private String manufacturer;

   private String meterReadSource;

   /**
    * The only BigInteger column. Every other numeric column uses the ICU BigDecimal imported
    * above, not java.math.BigDecimal.
    */
   private BigInteger meterReadUploadStagingId;

   private String meter;

   private String preChkID;

   private String meterReaderRemark;

   private DateTime readDateTime;

   /**
    * The reading columns from here to kwhTod8 are ICU com.ibm.icu.math.BigDecimal values. Code
    * that passes java.math.BigDecimal must convert first, or it will not compile against these
    * setters.
    */
   private BigDecimal regReadKva;

   private BigDecimal regReadKvah;

   /**
    * Each of the three reading families (kvah, kva, kwh) has eight numbered Tod slots next to its
    * regRead value. A new slot needs a field, a getter, a setter and a line in both DTO copy
    * blocks.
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

   private String remark;

   private String SDOCODE;

   private String sdoName;

   private String serialNumber;

   private String servicePointId;

   private String uploadStatus;

   private DateTime uploadDttm;

   private Date windowEndDate;

   private Date windowStartDate;

   /**
    * The freshness record is stored right after the superclass is built. Later verifyFreshState
    * calls in the getters and DTO methods check against that record.
    */
   public CmCmrUpDtl_Per() {
      super();
      storePersistentFreshnessInfo(this);
   }

   /**
    * Resolves the strategy on first use by asking determinePersistenceStrategy with this instance,
    * then caches it in the static field. Later calls from any instance return the cached strategy
    * without asking again.
    */
   public PersistenceStrategy getPersistenceStrategy() {
      if (_persistenceStrategy == null) {
         _persistenceStrategy = determinePersistenceStrategy(this);
      }

      return _persistenceStrategy;
   }

   /**
    * Unlike the column getters, this one reads id without calling verifyFreshState.
    */
   public CmCmrUpDtl_Id getId() {
      return id;
   }

   /**
    * Stores the id as given, including a null-like id. A null-like id makes the next
    * setAbstractDTOValues call treat the entity as being added.
    */
   public void setId(CmCmrUpDtl_Id newId) {
      id = newId;
   }

   /**
    * Each column getter follows this pattern: verifyFreshState first, then return the field. The
    * check therefore runs on every single read.
    */
   public String getAccountId() {
      verifyFreshState();

      return accountId;
   }

   /**
    * Each column setter only assigns its field: no freshness check, no validation and no call to
    * the persistence strategy. Only setAbstractDTOValues passes values to the backend.
    */
   public void setAccountId(String value) {
      accountId = value;
   }

   public String getBadgeNumber() {
      verifyFreshState();

      return badgeNumber;
   }

   public void setBadgeNumber(String value) {
      badgeNumber = value;
   }

   public String getBillCycle() {
      verifyFreshState();

      return billCycle;
   }

   public void setBillCycle(String value) {
      billCycle = value;
   }

   public Date getBinderInitDttm() {
      verifyFreshState();

      return binderInitDttm;
   }

   public void setBinderInitDttm(Date value) {
      binderInitDttm = value;
   }

   public String getDivision() {
      verifyFreshState();

      return division;
   }

   public void setDivision(String value) {
      division = value;
   }

   public String getCmriExtrId() {
      verifyFreshState();

      return cmriExtrId;
   }

   public void setCmriExtrId(String value) {
      cmriExtrId = value;
   }

   /**
    * The getter name is getCmFlag, but the field it returns is spelled CmFlag with a capital C.
    * Both DTO copy blocks use that same field.
    */
   public String getCmFlag() {
      verifyFreshState();

      return CmFlag;
   }

   public void setCmFlag(String value) {
      CmFlag = value;
   }

   public String getGroupCd() {
      verifyFreshState();

      return groupCd;
   }

   public void setGroupCd(String value) {
      groupCd = value;
   }

   public String getManufacturer() {
      verifyFreshState();

      return manufacturer;
   }

   public void setManufacturer(String value) {
      manufacturer = value;
   }

   public String getMeterReadSource() {
      verifyFreshState();

      return meterReadSource;
   }

   public void setMeterReadSource(String value) {
      meterReadSource = value;
   }

   public BigInteger getMeterReadUploadStagingId() {
      verifyFreshState();

      return meterReadUploadStagingId;
   }

   public void setMeterReadUploadStagingId(BigInteger value) {
      meterReadUploadStagingId = value;
   }

   public String getMeter() {
      verifyFreshState();

      return meter;
   }

   public void setMeter(String value) {
      meter = value;
   }

   public String getPreChkID() {
      verifyFreshState();

      return preChkID;
   }

   public void setPreChkID(String value) {
      preChkID = value;
   }

   public String getMeterReaderRemark() {
      verifyFreshState();

      return meterReaderRemark;
   }

   public void setMeterReaderRemark(String value) {
      meterReaderRemark = value;
   }

   public DateTime getReadDateTime() {
      verifyFreshState();

      return readDateTime;
   }

   public void setReadDateTime(DateTime value) {
      readDateTime = value;
   }

   public BigDecimal getRegReadKva() {
      verifyFreshState();

      return regReadKva;
   }

   public void setRegReadKva(BigDecimal value) {
      regReadKva = value;
   }

   public BigDecimal getRegReadKvah() {
      verifyFreshState();

      return regReadKvah;
   }

   public void setRegReadKvah(BigDecimal value) {
      regReadKvah = value;
   }

   public BigDecimal getKvahTod1() {
      verifyFreshState();

      return kvahTod1;
   }

   public void setKvahTod1(BigDecimal value) {
      kvahTod1 = value;
   }

   public BigDecimal getKvahTod2() {
      verifyFreshState();

      return kvahTod2;
   }

   public void setKvahTod2(BigDecimal value) {
      kvahTod2 = value;
   }

   public BigDecimal getKvahTod3() {
      verifyFreshState();

      return kvahTod3;
   }

   public void setKvahTod3(BigDecimal value) {
      kvahTod3 = value;
   }

   public BigDecimal getKvahTod4() {
      verifyFreshState();

      return kvahTod4;
   }

   public void setKvahTod4(BigDecimal value) {
      kvahTod4 = value;
   }

   public BigDecimal getKvahTod5() {
      verifyFreshState();

      return kvahTod5;
   }

   public void setKvahTod5(BigDecimal value) {
      kvahTod5 = value;
   }

   public BigDecimal getKvahTod6() {
      verifyFreshState();

      return kvahTod6;
   }

   public void setKvahTod6(BigDecimal value) {
      kvahTod6 = value;
   }

   public BigDecimal getKvahTod7() {
      verifyFreshState();

      return kvahTod7;
   }

   public void setKvahTod7(BigDecimal value) {
      kvahTod7 = value;
   }

   public BigDecimal getKvahTod8() {
      verifyFreshState();

      return kvahTod8;
   }

   public void setKvahTod8(BigDecimal value) {
      kvahTod8 = value;
   }

   public BigDecimal getKvaTod1() {
      verifyFreshState();

      return kvaTod1;
   }

   public void setKvaTod1(BigDecimal value) {
      kvaTod1 = value;
   }

   public BigDecimal getKvaTod2() {
      verifyFreshState();

      return kvaTod2;
   }

   public void setKvaTod2(BigDecimal value) {
      kvaTod2 = value;
   }

   public BigDecimal getKvaTod3() {
      verifyFreshState();

      return kvaTod3;
   }

   public void setKvaTod3(BigDecimal value) {
      kvaTod3 = value;
   }

   public BigDecimal getKvaTod4() {
      verifyFreshState();

      return kvaTod4;
   }

   public void setKvaTod4(BigDecimal value) {
      kvaTod4 = value;
   }

   public BigDecimal getKvaTod5() {
      verifyFreshState();

      return kvaTod5;
   }

   public void setKvaTod5(BigDecimal value) {
      kvaTod5 = value;
   }

   public BigDecimal getKvaTod6() {
      verifyFreshState();

      return kvaTod6;
   }

   public void setKvaTod6(BigDecimal value) {
      kvaTod6 = value;
   }

   public BigDecimal getKvaTod7() {
      verifyFreshState();

      return kvaTod7;
   }

   public void setKvaTod7(BigDecimal value) {
      kvaTod7 = value;
   }

   public BigDecimal getKvaTod8() {
      verifyFreshState();

      return kvaTod8;
   }

   public void setKvaTod8(BigDecimal value) {
      kvaTod8 = value;
   }

   public BigDecimal getRegReadKw() {
      verifyFreshState();

      return regReadKw;
   }

   public void setRegReadKw(BigDecimal value) {
      regReadKw = value;
   }

   public BigDecimal getRegReadKWH() {
      verifyFreshState();

      return regReadKWH;
   }

   public void setRegReadKWH(BigDecimal value) {
      regReadKWH = value;
   }

   public BigDecimal getKwhTod1() {
      verifyFreshState();

      return kwhTod1;
   }

   public void setKwhTod1(BigDecimal value) {
      kwhTod1 = value;
   }

   public BigDecimal getKwhTod2() {
      verifyFreshState();

      return kwhTod2;
   }

   public void setKwhTod2(BigDecimal value) {
      kwhTod2 = value;
   }

   public BigDecimal getKwhTod3() {
      verifyFreshState();

      return kwhTod3;
   }

   public void setKwhTod3(BigDecimal value) {
      kwhTod3 = value;
   }

   public BigDecimal getKwhTod4() {
      verifyFreshState();

      return kwhTod4;
   }

   public void setKwhTod4(BigDecimal value) {
      kwhTod4 = value;
   }

   public BigDecimal getKwhTod5() {
      verifyFreshState();

      return kwhTod5;
   }

   public void setKwhTod5(BigDecimal value) {
      kwhTod5 = value;
   }

   public BigDecimal getKwhTod6() {
      verifyFreshState();

      return kwhTod6;
   }

   public void setKwhTod6(BigDecimal value) {
      kwhTod6 = value;
   }

   public BigDecimal getKwhTod7() {
      verifyFreshState();

      return kwhTod7;
   }

   public void setKwhTod7(BigDecimal value) {
      kwhTod7 = value;
   }

   public BigDecimal getKwhTod8() {
      verifyFreshState();

      return kwhTod8;
   }

   public void setKwhTod8(BigDecimal value) {
      kwhTod8 = value;
   }

   public String getRemark() {
      verifyFreshState();

      return remark;
   }

   public void setRemark(String value) {
      remark = value;
   }

   /**
    * The field, getter and setter all use the all-caps name SDOCODE. The DTO methods use
    * setSDOCODE and getSDOCODE to match.
    */
   public String getSDOCODE() {
      verifyFreshState();

      return SDOCODE;
   }

   public void setSDOCODE(String value) {
      SDOCODE = value;
   }

   public String getSdoName() {
      verifyFreshState();

      return sdoName;
   }

   public void setSdoName(String value) {
      sdoName = value;
   }

   public String getSerialNumber() {
      verifyFreshState();

      return serialNumber;
   }

   public void setSerialNumber(String value) {
      serialNumber = value;
   }

   public String getServicePointId() {
      verifyFreshState();

      return servicePointId;
   }

   public void setServicePointId(String value) {
      servicePointId = value;
   }

   public String getUploadStatus() {
      verifyFreshState();

      return uploadStatus;
   }

   public void setUploadStatus(String value) {
      uploadStatus = value;
   }

   public DateTime getUploadDttm() {
      verifyFreshState();

      return uploadDttm;
   }

   public void setUploadDttm(DateTime value) {
      uploadDttm = value;
   }

   public Date getWindowEndDate() {
      verifyFreshState();

      return windowEndDate;
   }

   public void setWindowEndDate(Date value) {
      windowEndDate = value;
   }

   public Date getWindowStartDate() {
      verifyFreshState();

      return windowStartDate;
   }

   public void setWindowStartDate(Date value) {
      windowStartDate = value;
   }

   /**
    * Delegates the whole DTO update to setDTOEtc, which is inherited; this class adds no logic of
    * its own here.
    */
   public void setDTO(DataTransferObject<CmCmrUpDtl> dto) {
      setDTOEtc(dto);
   }

   /**
    * The freshness check runs once, before any field is read, and a fresh DTO object is built on
    * every call. The fields are then copied one setter per field, id included. A field missing
    * here would also drop out of the old-state snapshot that setAbstractDTOValues returns.
    */
   public CmCmrUpDtl_DTO getDTO() {
      verifyFreshState();

      CmCmrUpDtl_DTO dto = new CmCmrUpDtl_DTO();

      dto.setId(id);
      dto.setAccountId(accountId);
      dto.setBadgeNumber(badgeNumber);
      dto.setBillCycle(billCycle);
      dto.setBinderInitDttm(binderInitDttm);
      dto.setDivision(division);
      dto.setCmriExtrId(cmriExtrId);
      dto.setCmFlag(CmFlag);
      dto.setGroupCd(groupCd);
      dto.setManufacturer(manufacturer);
      dto.setMeterReadSource(meterReadSource);
      dto.setMeterReadUploadStagingId(meterReadUploadStagingId);
      dto.setMeter(meter);
      dto.setPreChkID(preChkID);
      dto.setMeterReaderRemark(meterReaderRemark);
      dto.setReadDateTime(readDateTime);
      dto.setRegReadKva(regReadKva);
      dto.setRegReadKvah(regReadKvah);
      dto.setKvahTod1(kvahTod1);
      dto.setKvahTod2(kvahTod2);
      dto.setKvahTod3(kvahTod3);
      dto.setKvahTod4(kvahTod4);
      dto.setKvahTod5(kvahTod5);
      dto.setKvahTod6(kvahTod6);
      dto.setKvahTod7(kvahTod7);
      dto.setKvahTod8(kvahTod8);
      dto.setKvaTod1(kvaTod1);
      dto.setKvaTod2(kvaTod2);
      dto.setKvaTod3(kvaTod3);
      dto.setKvaTod4(kvaTod4);
      dto.setKvaTod5(kvaTod5);
      dto.setKvaTod6(kvaTod6);
      dto.setKvaTod7(kvaTod7);
      dto.setKvaTod8(kvaTod8);
      dto.setRegReadKw(regReadKw);
      dto.setRegReadKWH(regReadKWH);
      dto.setKwhTod1(kwhTod1);
      dto.setKwhTod2(kwhTod2);
      dto.setKwhTod3(kwhTod3);
      dto.setKwhTod4(kwhTod4);
      dto.setKwhTod5(kwhTod5);
      dto.setKwhTod6(kwhTod6);
      dto.setKwhTod7(kwhTod7);
      dto.setKwhTod8(kwhTod8);
      dto.setRemark(remark);
      dto.setSDOCODE(SDOCODE);
      dto.setSdoName(sdoName);
      dto.setSerialNumber(serialNumber);
      dto.setServicePointId(servicePointId);
      dto.setUploadStatus(uploadStatus);
      dto.setUploadDttm(uploadDttm);
      dto.setWindowEndDate(windowEndDate);
      dto.setWindowStartDate(windowStartDate);

      return dto;
   }

   /**
    * This fixed entity name is what setAbstractDTOValues passes to validateIdOnAdd.
    */
   public String entityName() {
      return "cmCmrUpDtl";
   }

   /**
    * Removal is left entirely to the inherited executeDelete. No fields are cleared here.
    */
   public void delete() {
      executeDelete();
   }

   /**
    * Returns the state as it was before the call, or null. The cast means any DTO that is not a
    * CmCmrUpDtl_DTO fails with ClassCastException before anything else runs.
    */
   public DataTransferObject<CmCmrUpDtl> setAbstractDTOValues(DataTransferObject<CmCmrUpDtl> newDto) {
      CmCmrUpDtl_DTO dto = (CmCmrUpDtl_DTO) newDto;

      // Computed from id before anything can change it. For example, if id is null, beingAdded is
      // true for the whole call, even if the DTO carries a valid id.
      boolean beingAdded = id == null || id.isNull();

      // The entity is checked for freshness before getDTO reads it for the old-state snapshot.
      verifyFreshState();

      CmCmrUpDtl_DTO oldDTO = null;

      // The previous state is only captured when change handling is active
      FrameworkSession frameworkSession = (FrameworkSession) getSession();
      // An add never takes a snapshot, because beingAdded short-circuits the test. Adds therefore
      // always return null, just as changes with change handling disabled do.
      if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
         oldDTO = getDTO();
      }

      // The add-or-change preparation sees the incoming DTO while the fields still hold their old
      // values. It runs before the backend is updated.
      performPrepareAddOrChange(beingAdded, this, newDto);

      PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
      // The backend is written from the DTO before the local fields are overwritten below. If this
      // call throws, the fields keep their prior values.
      persistenceStrategy.updatePersistentBackendForChange(dto);

      // Freshness is checked again after the backend update and before the id is read from the
      // DTO.
      verifyFreshState();
      CmCmrUpDtl_Id proposedId = dto.getId();
      // Id validation runs only on an add, and only when the strategy copies values into fields. A
      // null proposed id becomes CmCmrUpDtl_Id.NULL, so validateIdOnAdd never receives null.
      if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
         validateIdOnAdd(entityName(),
            proposedId == null ? CmCmrUpDtl_Id.NULL : proposedId);
      }

      // If the strategy says not to set internal values, every field, including id, keeps its old
      // value. The method then only returns the snapshot.
      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
         // A null-like id is stored as plain null. For example, a DTO id whose isNull() is true
         // leaves id null, so the next call still counts as an add.
         id = proposedId != null && !proposedId.isNull()
               ? proposedId
               : null;
         // This block must list every field, in step with getDTO. A field left out here would
         // never pick up values from the DTO.
         accountId = dto.getAccountId();
         badgeNumber = dto.getBadgeNumber();
         billCycle = dto.getBillCycle();
         binderInitDttm = dto.getBinderInitDttm();
         division = dto.getDivision();
         cmriExtrId = dto.getCmriExtrId();
         CmFlag = dto.getCmFlag();
         groupCd = dto.getGroupCd();
         manufacturer = dto.getManufacturer();
         meterReadSource = dto.getMeterReadSource();
         meterReadUploadStagingId = dto.getMeterReadUploadStagingId();
         meter = dto.getMeter();
         preChkID = dto.getPreChkID();
         meterReaderRemark = dto.getMeterReaderRemark();
         readDateTime = dto.getReadDateTime();
         regReadKva = dto.getRegReadKva();
         regReadKvah = dto.getRegReadKvah();
         kvahTod1 = dto.getKvahTod1();
         kvahTod2 = dto.getKvahTod2();
         kvahTod3 = dto.getKvahTod3();
         kvahTod4 = dto.getKvahTod4();
         kvahTod5 = dto.getKvahTod5();
         kvahTod6 = dto.getKvahTod6();
         kvahTod7 = dto.getKvahTod7();
         kvahTod8 = dto.getKvahTod8();
         kvaTod1 = dto.getKvaTod1();
         kvaTod2 = dto.getKvaTod2();
         kvaTod3 = dto.getKvaTod3();
         kvaTod4 = dto.getKvaTod4();
         kvaTod5 = dto.getKvaTod5();
         kvaTod6 = dto.getKvaTod6();
         kvaTod7 = dto.getKvaTod7();
         kvaTod8 = dto.getKvaTod8();
         regReadKw = dto.getRegReadKw();
         regReadKWH = dto.getRegReadKWH();
         kwhTod1 = dto.getKwhTod1();
         kwhTod2 = dto.getKwhTod2();
         kwhTod3 = dto.getKwhTod3();
         kwhTod4 = dto.getKwhTod4();
         kwhTod5 = dto.getKwhTod5();
         kwhTod6 = dto.getKwhTod6();
         kwhTod7 = dto.getKwhTod7();
         kwhTod8 = dto.getKwhTod8();
         remark = dto.getRemark();
         SDOCODE = dto.getSDOCODE();
         sdoName = dto.getSdoName();
         serialNumber = dto.getSerialNumber();
         servicePointId = dto.getServicePointId();
         uploadStatus = dto.getUploadStatus();
         uploadDttm = dto.getUploadDttm();
         windowEndDate = dto.getWindowEndDate();
         windowStartDate = dto.getWindowStartDate();
      }

      // Holds the pre-change state captured at the start, not the values just copied in. It is
      // null for an add or when change handling is disabled.
      return oldDTO;
   }
}
