/*
 * Holds the values of one AMR upload detail record: a composite id, account and meter identity,
 * read time and remarks, four register readings, time-of-use readings in slots 1 to 8 for kWh,
 * kVAh and kVA, a start and end time string per slot, and upload status fields. Field getters
 * check freshness before returning; setters assign directly. getDTO copies every field out into a
 * CmAmrUpDtl_DTO, and setAbstractDTOValues takes a DTO in, pushes it to the persistence backend
 * and, when the strategy asks for it, copies it back into the fields, returning a snapshot of the
 * prior values. One persistence strategy is cached statically and shared by all instances.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public abstract class CmAmrUpDtl_Per extends CmAmrUpDtl_Impl implements CmAmrUpDtl, FrameworkBusinessEntity<CmAmrUpDtl> {
  /**
   * Shared by every instance of this class and filled lazily by getPersistenceStrategy; it stays
   * null until the first call, so code must go through that getter rather than read the field.
   */
  private static PersistenceStrategy _persistenceStrategy;

  /**
   * Composite key whose parts are read by the fetchId methods; a null id or one whose isNull() is
   * true marks a record that has not been added yet, which is how setAbstractDTOValues decides
   * between add and change.
   */
  private CmAmrUpDtl_Id id;

  private String accountId;

  private String meter;

  private String badgeNumber;

  private String manufacturer;

  private String serialNumber;

  private DateTime readDateTime;

  private String meterReaderRemark;

  private String meterReadSource;

  /**
   * The numeric readings use the ICU BigDecimal type imported above, not java.math.BigDecimal, so
   * values from code using the JDK type need converting before they can be assigned.
   */
  private BigDecimal regReadKWH;

  private BigDecimal regReadKw;

  private BigDecimal regReadKvah;

  private BigDecimal regReadKva;

  private BigDecimal kwhTod1;

  private BigDecimal kwhTod2;

  private BigDecimal kwhTod3;

  private BigDecimal kwhTod4;

  private BigDecimal kwhTod5;

  private BigDecimal kwhTod6;

  private BigDecimal kwhTod7;

  private BigDecimal kvahTod1;

  private BigDecimal kvahTod2;

  private BigDecimal kvahTod3;

  private BigDecimal kvahTod4;

  private BigDecimal kvahTod5;

  private BigDecimal kvahTod6;

  private BigDecimal kvahTod7;

  private BigDecimal kvaTod1;

  private BigDecimal kvaTod2;

  private BigDecimal kvaTod3;

  private BigDecimal kvaTod4;

  private BigDecimal kvaTod5;

  private BigDecimal kvaTod6;

  private BigDecimal kvaTod7;

  private String operName;

  private String uploadStatus;

  private String autoOrManual;

  /**
   * The only BigInteger field; it is copied to and from the DTO like the others, with no check
   * here on its range or sign.
   */
  private BigInteger meterReadUploadStagingId;

  private String remark;

  private DateTime creationDateTime;

  /**
   * The slot 8 readings are declared apart from slots 1 to 7, and getDTO and setAbstractDTOValues
   * follow this same declaration order.
   */
  private BigDecimal kwhTod8;

  private BigDecimal kvahTod8;

  private BigDecimal kvaTod8;

  /**
   * Each slot has a start and an end time held as plain strings; nothing in this class parses them
   * or checks that the start comes before the end.
   */
  private String startTimeTod1;

  private String endTimeTod1;

  private String startTimeTod2;

  private String endTimeTod2;

  private String startTimeTod3;

  private String endTimeTod3;

  private String startTimeTod4;

  private String endTimeTod4;

  private String startTimeTod5;

  private String endTimeTod5;

  private String startTimeTod6;

  private String endTimeTod6;

  private String startTimeTod7;

  private String endTimeTod7;

  private String startTimeTod8;

  private String endTimeTod8;

  /**
   * Returns the persistence strategy, determining and caching it on first use.
   */
  public PersistenceStrategy getPersistenceStrategy() {
    // Only the first call determines the strategy, passing the current instance; later calls, from
    // any instance, return that cached result.
    if (_persistenceStrategy == null) {
      _persistenceStrategy = determinePersistenceStrategy(this);
    }
    return _persistenceStrategy;
  }

  /**
   * Subclasses inherit this capture of freshness information, which the verifyFreshState calls in
   * the getters depend on.
   */
  public CmAmrUpDtl_Per() {
    // Get the persistent state so you can see if this entity has been changed
    storePersistentFreshnessInfo(this);
  }

  /**
   * Unlike the field getters below, the id is returned without a freshness check, so it can be
   * read even when the other fields would fail verifyFreshState.
   */
  public CmAmrUpDtl_Id getId() {
    return this.id;
  }

  /**
   * Replacing the id can turn a stored record back into one that setAbstractDTOValues treats as
   * being added, since that method decides from this field alone.
   */
  public void setId(CmAmrUpDtl_Id newId) {
    this.id = newId;
  }

  /**
   * Each field getter calls verifyFreshState before returning the raw field; the setters below
   * assign straight to the field without that check and without recording the change.
   */
  public String getAccountId() {
    verifyFreshState();
    return this.accountId;
  }

  public void setAccountId(String value) {
    this.accountId = value;
  }

  public String getMeter() {
    verifyFreshState();
    return this.meter;
  }

  public void setMeter(String value) {
    this.meter = value;
  }

  public String getBadgeNumber() {
    verifyFreshState();
    return this.badgeNumber;
  }

  public void setBadgeNumber(String value) {
    this.badgeNumber = value;
  }

  public String getManufacturer() {
    verifyFreshState();
    return this.manufacturer;
  }

  public void setManufacturer(String value) {
    this.manufacturer = value;
  }

  public String getSerialNumber() {
    verifyFreshState();
    return this.serialNumber;
  }

  public void setSerialNumber(String value) {
    this.serialNumber = value;
  }

  public DateTime getReadDateTime() {
    verifyFreshState();
    return this.readDateTime;
  }

  public void setReadDateTime(DateTime value) {
    this.readDateTime = value;
  }

  public String getMeterReaderRemark() {
    verifyFreshState();
    return this.meterReaderRemark;
  }

  public void setMeterReaderRemark(String value) {
    this.meterReaderRemark = value;
  }

  public String getMeterReadSource() {
    verifyFreshState();
    return this.meterReadSource;
  }

  public void setMeterReadSource(String value) {
    this.meterReadSource = value;
  }

  /**
   * The four register readings are stored independently; nothing here relates them to each other
   * or to the time-of-use slots.
   */
  public BigDecimal getRegReadKWH() {
    verifyFreshState();
    return this.regReadKWH;
  }

  public void setRegReadKWH(BigDecimal value) {
    this.regReadKWH = value;
  }

  public BigDecimal getRegReadKw() {
    verifyFreshState();
    return this.regReadKw;
  }

  public void setRegReadKw(BigDecimal value) {
    this.regReadKw = value;
  }

  public BigDecimal getRegReadKvah() {
    verifyFreshState();
    return this.regReadKvah;
  }

  public void setRegReadKvah(BigDecimal value) {
    this.regReadKvah = value;
  }

  public BigDecimal getRegReadKva() {
    verifyFreshState();
    return this.regReadKva;
  }

  public void setRegReadKva(BigDecimal value) {
    this.regReadKva = value;
  }

  /**
   * Time-of-use kWh slots 1 to 7 follow; slot 8 has its accessors further down, beside the kVAh
   * and kVA slot 8 accessors.
   */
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

  public String getOperName() {
    verifyFreshState();
    return this.operName;
  }

  public void setOperName(String value) {
    this.operName = value;
  }

  public String getUploadStatus() {
    verifyFreshState();
    return this.uploadStatus;
  }

  public void setUploadStatus(String value) {
    this.uploadStatus = value;
  }

  public String getAutoOrManual() {
    verifyFreshState();
    return this.autoOrManual;
  }

  public void setAutoOrManual(String value) {
    this.autoOrManual = value;
  }

  /**
   * Returns the staging id as held, which is null until it is set or copied in from a DTO.
   */
  public BigInteger getMeterReadUploadStagingId() {
    verifyFreshState();
    return this.meterReadUploadStagingId;
  }

  public void setMeterReadUploadStagingId(BigInteger value) {
    this.meterReadUploadStagingId = value;
  }

  public String getRemark() {
    verifyFreshState();
    return this.remark;
  }

  public void setRemark(String value) {
    this.remark = value;
  }

  public DateTime getCreationDateTime() {
    verifyFreshState();
    return this.creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }

  /**
   * Slot 8 accessors for kWh, kVAh and kVA sit here instead of next to slots 1 to 7, matching the
   * field order.
   */
  public BigDecimal getKwhTod8() {
    verifyFreshState();
    return this.kwhTod8;
  }

  public void setKwhTod8(BigDecimal value) {
    this.kwhTod8 = value;
  }

  public BigDecimal getKvahTod8() {
    verifyFreshState();
    return this.kvahTod8;
  }

  public void setKvahTod8(BigDecimal value) {
    this.kvahTod8 = value;
  }

  public BigDecimal getKvaTod8() {
    verifyFreshState();
    return this.kvaTod8;
  }

  public void setKvaTod8(BigDecimal value) {
    this.kvaTod8 = value;
  }

  /**
   * The start and end time accessors come in pairs per slot, 1 through 8, and pass the stored
   * string through unchanged.
   */
  public String getStartTimeTod1() {
    verifyFreshState();
    return this.startTimeTod1;
  }

  public void setStartTimeTod1(String value) {
    this.startTimeTod1 = value;
  }

  public String getEndTimeTod1() {
    verifyFreshState();
    return this.endTimeTod1;
  }

  public void setEndTimeTod1(String value) {
    this.endTimeTod1 = value;
  }

  public String getStartTimeTod2() {
    verifyFreshState();
    return this.startTimeTod2;
  }

  public void setStartTimeTod2(String value) {
    this.startTimeTod2 = value;
  }

  public String getEndTimeTod2() {
    verifyFreshState();
    return this.endTimeTod2;
  }

  public void setEndTimeTod2(String value) {
    this.endTimeTod2 = value;
  }

  public String getStartTimeTod3() {
    verifyFreshState();
    return this.startTimeTod3;
  }

  public void setStartTimeTod3(String value) {
    this.startTimeTod3 = value;
  }

  public String getEndTimeTod3() {
    verifyFreshState();
    return this.endTimeTod3;
  }

  public void setEndTimeTod3(String value) {
    this.endTimeTod3 = value;
  }

  public String getStartTimeTod4() {
    verifyFreshState();
    return this.startTimeTod4;
  }

  public void setStartTimeTod4(String value) {
    this.startTimeTod4 = value;
  }

  public String getEndTimeTod4() {
    verifyFreshState();
    return this.endTimeTod4;
  }

  public void setEndTimeTod4(String value) {
    this.endTimeTod4 = value;
  }

  public String getStartTimeTod5() {
    verifyFreshState();
    return this.startTimeTod5;
  }

  public void setStartTimeTod5(String value) {
    this.startTimeTod5 = value;
  }

  public String getEndTimeTod5() {
    verifyFreshState();
    return this.endTimeTod5;
  }

  public void setEndTimeTod5(String value) {
    this.endTimeTod5 = value;
  }

  public String getStartTimeTod6() {
    verifyFreshState();
    return this.startTimeTod6;
  }

  public void setStartTimeTod6(String value) {
    this.startTimeTod6 = value;
  }

  public String getEndTimeTod6() {
    verifyFreshState();
    return this.endTimeTod6;
  }

  public void setEndTimeTod6(String value) {
    this.endTimeTod6 = value;
  }

  public String getStartTimeTod7() {
    verifyFreshState();
    return this.startTimeTod7;
  }

  public void setStartTimeTod7(String value) {
    this.startTimeTod7 = value;
  }

  public String getEndTimeTod7() {
    verifyFreshState();
    return this.endTimeTod7;
  }

  public void setEndTimeTod7(String value) {
    this.endTimeTod7 = value;
  }

  public String getStartTimeTod8() {
    verifyFreshState();
    return this.startTimeTod8;
  }

  public void setStartTimeTod8(String value) {
    this.startTimeTod8 = value;
  }

  public String getEndTimeTod8() {
    verifyFreshState();
    return this.endTimeTod8;
  }

  public void setEndTimeTod8(String value) {
    this.endTimeTod8 = value;
  }

  /**
   * Delegates all the work to the inherited setDTOEtc; this class adds nothing to the incoming DTO
   * before handing it on.
   */
  public void setDTO(DataTransferObject<CmAmrUpDtl> dto) {
    setDTOEtc(dto);
  }

  /**
   * Return a DTO with data loaded from this instance.
   * 
   * @return the DTO.
   */
  public CmAmrUpDtl_DTO getDTO() {
    // Freshness is checked once here, after which fields are read directly instead of through the
    // getters, so the check is not repeated for each field.
    verifyFreshState();
    CmAmrUpDtl_DTO dto = new CmAmrUpDtl_DTO();
    // References are handed to the DTO as they are; no value is copied or cloned on the way.
    dto.setId(id);
    dto.setAccountId(accountId);
    dto.setMeter(meter);
    dto.setBadgeNumber(badgeNumber);
    dto.setManufacturer(manufacturer);
    dto.setSerialNumber(serialNumber);
    dto.setReadDateTime(readDateTime);
    dto.setMeterReaderRemark(meterReaderRemark);
    dto.setMeterReadSource(meterReadSource);
    dto.setRegReadKWH(regReadKWH);
    dto.setRegReadKw(regReadKw);
    dto.setRegReadKvah(regReadKvah);
    dto.setRegReadKva(regReadKva);
    dto.setKwhTod1(kwhTod1);
    dto.setKwhTod2(kwhTod2);
    dto.setKwhTod3(kwhTod3);
    dto.setKwhTod4(kwhTod4);
    dto.setKwhTod5(kwhTod5);
    dto.setKwhTod6(kwhTod6);
    dto.setKwhTod7(kwhTod7);
    dto.setKvahTod1(kvahTod1);
    dto.setKvahTod2(kvahTod2);
    dto.setKvahTod3(kvahTod3);
    dto.setKvahTod4(kvahTod4);
    dto.setKvahTod5(kvahTod5);
    dto.setKvahTod6(kvahTod6);
    dto.setKvahTod7(kvahTod7);
    dto.setKvaTod1(kvaTod1);
    dto.setKvaTod2(kvaTod2);
    dto.setKvaTod3(kvaTod3);
    dto.setKvaTod4(kvaTod4);
    dto.setKvaTod5(kvaTod5);
    dto.setKvaTod6(kvaTod6);
    dto.setKvaTod7(kvaTod7);
    dto.setOperName(operName);
    dto.setUploadStatus(uploadStatus);
    dto.setAutoOrManual(autoOrManual);
    dto.setMeterReadUploadStagingId(meterReadUploadStagingId);
    dto.setRemark(remark);
    dto.setCreationDateTime(creationDateTime);
    dto.setKwhTod8(kwhTod8);
    dto.setKvahTod8(kvahTod8);
    dto.setKvaTod8(kvaTod8);
    dto.setStartTimeTod1(startTimeTod1);
    dto.setEndTimeTod1(endTimeTod1);
    dto.setStartTimeTod2(startTimeTod2);
    dto.setEndTimeTod2(endTimeTod2);
    dto.setStartTimeTod3(startTimeTod3);
    dto.setEndTimeTod3(endTimeTod3);
    dto.setStartTimeTod4(startTimeTod4);
    dto.setEndTimeTod4(endTimeTod4);
    dto.setStartTimeTod5(startTimeTod5);
    dto.setEndTimeTod5(endTimeTod5);
    dto.setStartTimeTod6(startTimeTod6);
    dto.setEndTimeTod6(endTimeTod6);
    dto.setStartTimeTod7(startTimeTod7);
    dto.setEndTimeTod7(endTimeTod7);
    dto.setStartTimeTod8(startTimeTod8);
    dto.setEndTimeTod8(endTimeTod8);
    return dto;
  }

  /**
   * This literal is the name passed to validateIdOnAdd when a new record is checked.
   */
  public String entityName() {
    return "cmAmrUpDtl";
  }

  /**
   * Each fetchId method dereferences getId() at once, so calling it while the id is null throws a
   * NullPointerException.
   */
  public CmAmrUpHdr fetchIdAmrUpload() {
    return this.getId().getAmrUpload();
  }

  public ServicePoint fetchIdServicePoint() {
    return this.getId().getServicePoint();
  }

  public String fetchIdAmrReqId() {
    return this.getId().getAmrReqId();
  }

  /**
   * Yields at most one list, the detail list of the header the id points to; if the id has no
   * header, the result is an empty list, and a null id throws as in the fetchId methods.
   */
  public final List<SimpleEntityList<CmAmrUpDtl>> getOwningLists() {
    List<SimpleEntityList<CmAmrUpDtl>> owners = new ArrayList<SimpleEntityList<CmAmrUpDtl>>();

    CmAmrUpHdr myCmAmrUpHdr = this.getId().getAmrUpload();
    if (myCmAmrUpHdr != null) {
      owners.add(myCmAmrUpHdr.getCmAmrUpDtls());
    }

    return owners;
  }

  public DataTransferObject<CmAmrUpDtl> setAbstractDTOValues(DataTransferObject<CmAmrUpDtl> newDto) {

    // The cast throws ClassCastException if any other DataTransferObject implementation is passed
    // in.
    CmAmrUpDtl_DTO dto = (CmAmrUpDtl_DTO) newDto;

    // Add versus change is decided from the id held before the DTO is applied; for example, a
    // fresh instance with a null id gives beingAdded true even if the DTO carries a full id.
    boolean beingAdded = this.id == null || this.id.isNull();

    // Verifies that the database has not changed since this instance of this entity has been read into memory.
    verifyFreshState();

    CmAmrUpDtl_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
    // A snapshot of the prior values is taken only for an existing record while change handling is
    // enabled; for an add, or with change handling disabled, the method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = this.getDTO();
    }

    // The prepare step runs before the backend is touched, receiving the add flag, this entity and
    // the new DTO.
    performPrepareAddOrChange(beingAdded, this, newDto);

    PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

    // The backend is updated from the DTO first; only afterwards are the in-memory fields
    // overwritten, and freshness is checked again right after this update.
    persistenceStrategy.updatePersistentBackendForChange(dto);
    verifyFreshState();
    CmAmrUpDtl_Id proposedId = dto.getId();
    // The id is validated only on an add and only when the strategy relies on the set DTO; a
    // change never revalidates it.
    if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A missing proposed id is validated as the NULL id.
      validateIdOnAdd(this.entityName(), proposedId == null ? CmAmrUpDtl_Id.NULL : proposedId);
    }
    // Copy the dto into this business object only if the strategy relies on the set dto
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A missing id or a NULL id is stored as null, so a DTO with CmAmrUpDtl_Id.NULL leaves this
      // record counted as not yet added on the next call.
      id = proposedId != null && !(proposedId.isNull()) ? proposedId : null;
      // All remaining fields are overwritten from the DTO, including nulls, so a DTO that omits a
      // value clears it here.
      accountId = dto.getAccountId();
      meter = dto.getMeter();
      badgeNumber = dto.getBadgeNumber();
      manufacturer = dto.getManufacturer();
      serialNumber = dto.getSerialNumber();
      readDateTime = dto.getReadDateTime();
      meterReaderRemark = dto.getMeterReaderRemark();
      meterReadSource = dto.getMeterReadSource();
      regReadKWH = dto.getRegReadKWH();
      regReadKw = dto.getRegReadKw();
      regReadKvah = dto.getRegReadKvah();
      regReadKva = dto.getRegReadKva();
      kwhTod1 = dto.getKwhTod1();
      kwhTod2 = dto.getKwhTod2();
      kwhTod3 = dto.getKwhTod3();
      kwhTod4 = dto.getKwhTod4();
      kwhTod5 = dto.getKwhTod5();
      kwhTod6 = dto.getKwhTod6();
      kwhTod7 = dto.getKwhTod7();
      kvahTod1 = dto.getKvahTod1();
      kvahTod2 = dto.getKvahTod2();
      kvahTod3 = dto.getKvahTod3();
      kvahTod4 = dto.getKvahTod4();
      kvahTod5 = dto.getKvahTod5();
      kvahTod6 = dto.getKvahTod6();
      kvahTod7 = dto.getKvahTod7();
      kvaTod1 = dto.getKvaTod1();
      kvaTod2 = dto.getKvaTod2();
      kvaTod3 = dto.getKvaTod3();
      kvaTod4 = dto.getKvaTod4();
      kvaTod5 = dto.getKvaTod5();
      kvaTod6 = dto.getKvaTod6();
      kvaTod7 = dto.getKvaTod7();
      operName = dto.getOperName();
      uploadStatus = dto.getUploadStatus();
      autoOrManual = dto.getAutoOrManual();
      meterReadUploadStagingId = dto.getMeterReadUploadStagingId();
      remark = dto.getRemark();
      creationDateTime = dto.getCreationDateTime();
      kwhTod8 = dto.getKwhTod8();
      kvahTod8 = dto.getKvahTod8();
      kvaTod8 = dto.getKvaTod8();
      startTimeTod1 = dto.getStartTimeTod1();
      endTimeTod1 = dto.getEndTimeTod1();
      startTimeTod2 = dto.getStartTimeTod2();
      endTimeTod2 = dto.getEndTimeTod2();
      startTimeTod3 = dto.getStartTimeTod3();
      endTimeTod3 = dto.getEndTimeTod3();
      startTimeTod4 = dto.getStartTimeTod4();
      endTimeTod4 = dto.getEndTimeTod4();
      startTimeTod5 = dto.getStartTimeTod5();
      endTimeTod5 = dto.getEndTimeTod5();
      startTimeTod6 = dto.getStartTimeTod6();
      endTimeTod6 = dto.getEndTimeTod6();
      startTimeTod7 = dto.getStartTimeTod7();
      endTimeTod7 = dto.getEndTimeTod7();
      startTimeTod8 = dto.getStartTimeTod8();
      endTimeTod8 = dto.getEndTimeTod8();
    }
    // Callers get the pre-change snapshot, or null when none was taken, not the DTO that was
    // applied.
    return oldDTO;
  }
}
