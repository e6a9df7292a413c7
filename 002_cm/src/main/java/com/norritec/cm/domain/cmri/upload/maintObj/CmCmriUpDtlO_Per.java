/*
 * Holds the persistent field values of one CmCmriUpDtlO record in memory and moves them between
 * the entity and a CmCmriUpDtlO_DTO. Each field getter calls verifyFreshState before returning its
 * field, while setters assign without any check. getDTO copies every field into a new DTO.
 * setAbstractDTOValues runs the add-or-change path: it snapshots the old state, hands the new DTO
 * to the persistence strategy, then copies the DTO's values back into the fields. One
 * PersistenceStrategy is looked up lazily and kept in a static field shared by every instance.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * Abstract, so it is never instantiated directly. It adds per-field storage and DTO conversion on
 * top of CmCmriUpDtlO_Impl, and meets the FrameworkBusinessEntity contract through getDTO, setDTO,
 * entityName, delete and setAbstractDTOValues.
 */
public abstract class CmCmriUpDtlO_Per extends CmCmriUpDtlO_Impl implements CmCmriUpDtlO,
        FrameworkBusinessEntity<CmCmriUpDtlO> {
    /**
     * Static, so one value is shared by all instances of this class and its subclasses. It stays
     * null until the first getPersistenceStrategy call fills it.
     */
    private static PersistenceStrategy _persistenceStrategy;
    /**
     * Key of the record. A null id, or one whose isNull() is true, marks an entity not yet added,
     * and setAbstractDTOValues then treats the call as an add rather than a change.
     */
    private CmCmriUpDtlO_Id id;
    /**
     * String fields are stored exactly as given; nothing in this class trims, validates or limits
     * their length, and null is accepted.
     */
    private String accountId;
    private String addRemark;
    private String agentId;
    private String agentName;
    private String badgeNumber;
    private String billCycle;
    private String billMonth;
    private String cmriMacId;
    private String devId;
    private String errorCode;
    private String excpMsg;
    private String groupCd;
    private String imageId;
    private String imeiNo;
    /**
     * Coordinates are held as strings, not numbers, so no range or format check happens in this
     * class.
     */
    private String latitude;
    private String longitude;
    private String meterLocation;
    private String meterMake;
    private String meterType;
    private String meterReadId;
    private String meterReadSource;
    /**
     * The only whole-number field; it uses java.math.BigInteger, while the readings further down
     * use a decimal type.
     */
    private BigInteger meterReadUploadStagingId;
    private String mtrsrlno;
    private String meterConfigurationId;
    private String meter;
    private String opticalCableAvailability;
    private String opticalPortWorking;
    private String preChkID;
    private String meterReaderRemark;
    /**
     * DateTime is the framework type from com.norritec.base.api.datatypes, not a java.time class;
     * it is used here and for uploadDttm.
     */
    private DateTime readDateTime;
    /**
     * Readings use com.ibm.icu.math.BigDecimal from the ICU library, not java.math.BigDecimal, so
     * callers must pass and expect the ICU type.
     */
    private BigDecimal regReadKva;
    private BigDecimal regReadKvah;
    /**
     * Eight numbered slots exist for each of the kvah, kva and kwh groups. Each slot is a separate
     * field with its own getter, setter and DTO copy, so adding a ninth means editing the field
     * list, the accessors, getDTO and setAbstractDTOValues.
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
    /**
     * The kw and kwh registers follow the same layout as the kva and kvah pair above: one register
     * field followed by eight numbered slots.
     */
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
    private String sdoID;
    private String serialNumber;
    private String servicePointId;
    private String uploadStatus;
    private DateTime uploadDttm;

    /**
     * Records the freshness baseline of the new instance. Every getter except getId later checks
     * the fields against it through verifyFreshState.
     */
    public CmCmriUpDtlO_Per() {
        // Store the initial state
        storePersistentFreshnessInfo(this);
    }

    /**
     * Fills the shared static field on first use by calling determinePersistenceStrategy with this
     * instance. Later calls, on this or any other instance, return that same strategy without
     * asking again.
     */
    public PersistenceStrategy getPersistenceStrategy() {
        if (_persistenceStrategy == null) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        }

        return _persistenceStrategy;
    }

    /**
     * Unlike the field getters, getId and setId skip verifyFreshState, so the key can be read or
     * replaced without a freshness check.
     */
    public CmCmriUpDtlO_Id getId() {
        return id;
    }

    public void setId(CmCmriUpDtlO_Id newId) {
        id = newId;
    }

    /**
     * Every field getter below follows this pattern: verifyFreshState runs first, so the field is
     * checked against persistent state before its value is returned. The matching setter only
     * assigns the field; it does not call verifyFreshState or the persistence strategy.
     */
    public String getAccountId() {
        this.verifyFreshState();
        return accountId;
    }

    public void setAccountId(String value) {
        this.accountId = value;
    }

    public String getAddRemark() {
        this.verifyFreshState();
        return addRemark;
    }

    public void setAddRemark(String value) {
        this.addRemark = value;
    }

    public String getAgentId() {
        this.verifyFreshState();
        return agentId;
    }

    public void setAgentId(String value) {
        this.agentId = value;
    }

    public String getAgentName() {
        this.verifyFreshState();
        return agentName;
    }

    public void setAgentName(String value) {
        this.agentName = value;
    }

    public String getBadgeNumber() {
        this.verifyFreshState();
        return badgeNumber;
    }

    public void setBadgeNumber(String value) {
        this.badgeNumber = value;
    }

    public String getBillCycle() {
        this.verifyFreshState();
        return billCycle;
    }

    public void setBillCycle(String value) {
        this.billCycle = value;
    }

    public String getBillMonth() {
        this.verifyFreshState();
        return billMonth;
    }

    public void setBillMonth(String value) {
        this.billMonth = value;
    }

    public String getCmriMacId() {
        this.verifyFreshState();
        return cmriMacId;
    }

    public void setCmriMacId(String value) {
        this.cmriMacId = value;
    }

    public String getDevId() {
        this.verifyFreshState();
        return devId;
    }

    public void setDevId(String value) {
        this.devId = value;
    }

    public String getErrorCode() {
        this.verifyFreshState();
        return errorCode;
    }

    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    public String getExcpMsg() {
        this.verifyFreshState();
        return excpMsg;
    }

    public void setExcpMsg(String value) {
        this.excpMsg = value;
    }

    public String getGroupCd() {
        this.verifyFreshState();
        return groupCd;
    }

    public void setGroupCd(String value) {
        this.groupCd = value;
    }

    public String getImageId() {
        this.verifyFreshState();
        return imageId;
    }

    public void setImageId(String value) {
        this.imageId = value;
    }

    public String getImeiNo() {
        this.verifyFreshState();
        return imeiNo;
    }

    public void setImeiNo(String value) {
        this.imeiNo = value;
    }

    /**
     * Returns the stored string unchanged; no parsing into a number happens here.
     */
    public String getLatitude() {
        this.verifyFreshState();
        return latitude;
    }

    public void setLatitude(String value) {
        this.latitude = value;
    }

    public String getLongitude() {
        this.verifyFreshState();
        return longitude;
    }

    public void setLongitude(String value) {
        this.longitude = value;
    }

    public String getMeterLocation() {
        this.verifyFreshState();
        return meterLocation;
    }

    public void setMeterLocation(String value) {
        this.meterLocation = value;
    }

    public String getMeterMake() {
        this.verifyFreshState();
        return meterMake;
    }

    public void setMeterMake(String value) {
        this.meterMake = value;
    }

    public String getMeterType() {
        this.verifyFreshState();
        return meterType;
    }

    public void setMeterType(String value) {
        this.meterType = value;
    }

    public String getMeterReadId() {
        this.verifyFreshState();
        return meterReadId;
    }

    public void setMeterReadId(String value) {
        this.meterReadId = value;
    }

    public String getMeterReadSource() {
        this.verifyFreshState();
        return meterReadSource;
    }

    public void setMeterReadSource(String value) {
        this.meterReadSource = value;
    }

    /**
     * Null until a value is set, since the field has no default.
     */
    public BigInteger getMeterReadUploadStagingId() {
        this.verifyFreshState();
        return meterReadUploadStagingId;
    }

    public void setMeterReadUploadStagingId(BigInteger value) {
        this.meterReadUploadStagingId = value;
    }

    /**
     * The name is used as it stands in the DTO accessors too, so a rename must be made in getDTO
     * and setAbstractDTOValues as well.
     */
    public String getMtrsrlno() {
        this.verifyFreshState();
        return mtrsrlno;
    }

    public void setMtrsrlno(String value) {
        this.mtrsrlno = value;
    }

    public String getMeterConfigurationId() {
        this.verifyFreshState();
        return meterConfigurationId;
    }

    public void setMeterConfigurationId(String value) {
        this.meterConfigurationId = value;
    }

    public String getMeter() {
        this.verifyFreshState();
        return meter;
    }

    public void setMeter(String value) {
        this.meter = value;
    }

    /**
     * Availability and working flags are plain strings, not booleans; any value, including null,
     * is accepted.
     */
    public String getOpticalCableAvailability() {
        this.verifyFreshState();
        return opticalCableAvailability;
    }

    public void setOpticalCableAvailability(String value) {
        this.opticalCableAvailability = value;
    }

    public String getOpticalPortWorking() {
        this.verifyFreshState();
        return opticalPortWorking;
    }

    public void setOpticalPortWorking(String value) {
        this.opticalPortWorking = value;
    }

    /**
     * ID is uppercase in this accessor and in getSdoID, while most other id accessors use Id;
     * callers must match each spelling exactly.
     */
    public String getPreChkID() {
        this.verifyFreshState();
        return preChkID;
    }

    public void setPreChkID(String value) {
        this.preChkID = value;
    }

    public String getMeterReaderRemark() {
        this.verifyFreshState();
        return meterReaderRemark;
    }

    public void setMeterReaderRemark(String value) {
        this.meterReaderRemark = value;
    }

    /**
     * Returns the stored DateTime reference itself; null means no read time was set.
     */
    public DateTime getReadDateTime() {
        this.verifyFreshState();
        return readDateTime;
    }

    public void setReadDateTime(DateTime value) {
        this.readDateTime = value;
    }

    /**
     * Returns the stored ICU BigDecimal reference directly; null means no value was set.
     */
    public BigDecimal getRegReadKva() {
        this.verifyFreshState();
        return regReadKva;
    }

    public void setRegReadKva(BigDecimal value) {
        this.regReadKva = value;
    }

    public BigDecimal getRegReadKvah() {
        this.verifyFreshState();
        return regReadKvah;
    }

    public void setRegReadKvah(BigDecimal value) {
        this.regReadKvah = value;
    }

    /**
     * First of eight kvah slots; the same getter and setter pair repeats for slots 2 to 8 and for
     * the kva and kwh groups.
     */
    public BigDecimal getKvahTod1() {
        this.verifyFreshState();
        return kvahTod1;
    }

    public void setKvahTod1(BigDecimal value) {
        this.kvahTod1 = value;
    }

    public BigDecimal getKvahTod2() {
        this.verifyFreshState();
        return kvahTod2;
    }

    public void setKvahTod2(BigDecimal value) {
        this.kvahTod2 = value;
    }

    public BigDecimal getKvahTod3() {
        this.verifyFreshState();
        return kvahTod3;
    }

    public void setKvahTod3(BigDecimal value) {
        this.kvahTod3 = value;
    }

    public BigDecimal getKvahTod4() {
        this.verifyFreshState();
        return kvahTod4;
    }

    public void setKvahTod4(BigDecimal value) {
        this.kvahTod4 = value;
    }

    public BigDecimal getKvahTod5() {
        this.verifyFreshState();
        return kvahTod5;
    }

    public void setKvahTod5(BigDecimal value) {
        this.kvahTod5 = value;
    }

    public BigDecimal getKvahTod6() {
        this.verifyFreshState();
        return kvahTod6;
    }

    public void setKvahTod6(BigDecimal value) {
        this.kvahTod6 = value;
    }

    public BigDecimal getKvahTod7() {
        this.verifyFreshState();
        return kvahTod7;
    }

    public void setKvahTod7(BigDecimal value) {
        this.kvahTod7 = value;
    }

    public BigDecimal getKvahTod8() {
        this.verifyFreshState();
        return kvahTod8;
    }

    public void setKvahTod8(BigDecimal value) {
        this.kvahTod8 = value;
    }

    public BigDecimal getKvaTod1() {
        this.verifyFreshState();
        return kvaTod1;
    }

    public void setKvaTod1(BigDecimal value) {
        this.kvaTod1 = value;
    }

    public BigDecimal getKvaTod2() {
        this.verifyFreshState();
        return kvaTod2;
    }

    public void setKvaTod2(BigDecimal value) {
        this.kvaTod2 = value;
    }

    public BigDecimal getKvaTod3() {
        this.verifyFreshState();
        return kvaTod3;
    }

    public void setKvaTod3(BigDecimal value) {
        this.kvaTod3 = value;
    }

    public BigDecimal getKvaTod4() {
        this.verifyFreshState();
        return kvaTod4;
    }

    public void setKvaTod4(BigDecimal value) {
        this.kvaTod4 = value;
    }

    public BigDecimal getKvaTod5() {
        this.verifyFreshState();
        return kvaTod5;
    }

    public void setKvaTod5(BigDecimal value) {
        this.kvaTod5 = value;
    }

    public BigDecimal getKvaTod6() {
        this.verifyFreshState();
        return kvaTod6;
    }

    public void setKvaTod6(BigDecimal value) {
        this.kvaTod6 = value;
    }

    public BigDecimal getKvaTod7() {
        this.verifyFreshState();
        return kvaTod7;
    }

    public void setKvaTod7(BigDecimal value) {
        this.kvaTod7 = value;
    }

    public BigDecimal getKvaTod8() {
        this.verifyFreshState();
        return kvaTod8;
    }

    public void setKvaTod8(BigDecimal value) {
        this.kvaTod8 = value;
    }

    public BigDecimal getRegReadKw() {
        this.verifyFreshState();
        return regReadKw;
    }

    public void setRegReadKw(BigDecimal value) {
        this.regReadKw = value;
    }

    /**
     * The name uses uppercase WH, unlike the lowercase kvah and kwh names of the neighbouring
     * accessors, and the DTO accessors copied in getDTO use the same spelling.
     */
    public BigDecimal getRegReadKWH() {
        this.verifyFreshState();
        return regReadKWH;
    }

    public void setRegReadKWH(BigDecimal value) {
        this.regReadKWH = value;
    }

    public BigDecimal getKwhTod1() {
        this.verifyFreshState();
        return kwhTod1;
    }

    public void setKwhTod1(BigDecimal value) {
        this.kwhTod1 = value;
    }

    public BigDecimal getKwhTod2() {
        this.verifyFreshState();
        return kwhTod2;
    }

    public void setKwhTod2(BigDecimal value) {
        this.kwhTod2 = value;
    }

    public BigDecimal getKwhTod3() {
        this.verifyFreshState();
        return kwhTod3;
    }

    public void setKwhTod3(BigDecimal value) {
        this.kwhTod3 = value;
    }

    public BigDecimal getKwhTod4() {
        this.verifyFreshState();
        return kwhTod4;
    }

    public void setKwhTod4(BigDecimal value) {
        this.kwhTod4 = value;
    }

    public BigDecimal getKwhTod5() {
        this.verifyFreshState();
        return kwhTod5;
    }

    public void setKwhTod5(BigDecimal value) {
        this.kwhTod5 = value;
    }

    public BigDecimal getKwhTod6() {
        this.verifyFreshState();
        return kwhTod6;
    }

    public void setKwhTod6(BigDecimal value) {
        this.kwhTod6 = value;
    }

    public BigDecimal getKwhTod7() {
        this.verifyFreshState();
        return kwhTod7;
    }

    public void setKwhTod7(BigDecimal value) {
        this.kwhTod7 = value;
    }

    public BigDecimal getKwhTod8() {
        this.verifyFreshState();
        return kwhTod8;
    }

    public void setKwhTod8(BigDecimal value) {
        this.kwhTod8 = value;
    }

    public String getRemark() {
        this.verifyFreshState();
        return remark;
    }

    public void setRemark(String value) {
        this.remark = value;
    }

    public String getSdoID() {
        this.verifyFreshState();
        return sdoID;
    }

    public void setSdoID(String value) {
        this.sdoID = value;
    }

    public String getSerialNumber() {
        this.verifyFreshState();
        return serialNumber;
    }

    public void setSerialNumber(String value) {
        this.serialNumber = value;
    }

    public String getServicePointId() {
        this.verifyFreshState();
        return servicePointId;
    }

    public void setServicePointId(String value) {
        this.servicePointId = value;
    }

    /**
     * Plain string; this class does not check it against any set of allowed values.
     */
    public String getUploadStatus() {
        this.verifyFreshState();
        return uploadStatus;
    }

    public void setUploadStatus(String value) {
        this.uploadStatus = value;
    }

    public DateTime getUploadDttm() {
        this.verifyFreshState();
        return uploadDttm;
    }

    public void setUploadDttm(DateTime value) {
        this.uploadDttm = value;
    }

    /**
     * Passes the DTO unchanged to setDTOEtc from the superclass chain; no field is assigned
     * directly in this method.
     */
    public void setDTO(DataTransferObject<CmCmriUpDtlO> dto) {
        setDTOEtc(dto);
    }

    /**
     * Calls verifyFreshState once up front instead of once per getter, then builds a new DTO on
     * every call and sets each field on it, id included, in declaration order.
     * setAbstractDTOValues uses this method to capture the state before a change.
     */
    public CmCmriUpDtlO_DTO getDTO() {
        this.verifyFreshState();
        CmCmriUpDtlO_DTO dto = new CmCmriUpDtlO_DTO();

        dto.setId(id);
        dto.setAccountId(accountId);
        dto.setAddRemark(addRemark);
        dto.setAgentId(agentId);
        dto.setAgentName(agentName);
        dto.setBadgeNumber(badgeNumber);
        dto.setBillCycle(billCycle);
        dto.setBillMonth(billMonth);
        dto.setCmriMacId(cmriMacId);
        dto.setDevId(devId);
        dto.setErrorCode(errorCode);
        dto.setExcpMsg(excpMsg);
        dto.setGroupCd(groupCd);
        dto.setImageId(imageId);
        dto.setImeiNo(imeiNo);
        dto.setLatitude(latitude);
        dto.setLongitude(longitude);
        dto.setMeterLocation(meterLocation);
        dto.setMeterMake(meterMake);
        dto.setMeterType(meterType);
        dto.setMeterReadId(meterReadId);
        dto.setMeterReadSource(meterReadSource);
        dto.setMeterReadUploadStagingId(meterReadUploadStagingId);
        dto.setMtrsrlno(mtrsrlno);
        dto.setMeterConfigurationId(meterConfigurationId);
        dto.setMeter(meter);
        dto.setOpticalCableAvailability(opticalCableAvailability);
        dto.setOpticalPortWorking(opticalPortWorking);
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
        dto.setSdoID(sdoID);
        dto.setSerialNumber(serialNumber);
        dto.setServicePointId(servicePointId);
        dto.setUploadStatus(uploadStatus);
        dto.setUploadDttm(uploadDttm);
        return dto;
    }

    /**
     * Fixed entity name; setAbstractDTOValues passes it to validateIdOnAdd when an id is checked
     * during an add.
     */
    public String entityName() {
        return "cmCmriUpDtlO";
    }

    /**
     * Delegates to executeDelete; no in-memory field is cleared here.
     */
    public void delete() {
        executeDelete();
    }

    /**
     * Runs an add or a change for the given DTO. It returns the DTO of the prior state, or null
     * when the entity is being added or the session has change handling disabled. newDto must be a
     * CmCmriUpDtlO_DTO, because the cast on the next line throws ClassCastException for any other
     * type.
     */
    public DataTransferObject<CmCmriUpDtlO> setAbstractDTOValues(DataTransferObject<CmCmriUpDtlO> newDto) {
        CmCmriUpDtlO_DTO dto = (CmCmriUpDtlO_DTO) newDto;
        // Example: an id of null, or an id whose isNull() is true, gives beingAdded true; a
        // populated id gives false, and the call is treated as a change.
        boolean beingAdded = (this.id == null) || this.id.isNull();

        //The persistence state needs to be verified before we can read any of the current fields.
        verifyFreshState();

        //Get a DTO of the old state if change handling is enabled.
        CmCmriUpDtlO_DTO oldDTO = null;

        // getSession() is cast to FrameworkSession to reach isChangeHandlingDisabled; a session of
        // another type would make this cast fail.
        FrameworkSession frameworkSession = (FrameworkSession) getSession();

        // The snapshot is taken before performPrepareAddOrChange and before the fields are copied
        // from dto below. Taking it after that copy would return the new values instead of the old
        // ones. For an add there is no prior state, so oldDTO stays null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }

        // Runs before the strategy receives the DTO. newDto and dto are the same object, so
        // whatever state this call leaves on newDto is what updatePersistentBackendForChange sees.
        performPrepareAddOrChange(beingAdded, this, newDto);

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        //Attach the field changes to the persistence object.
        persistenceStrategy.updatePersistentBackendForChange(dto);

        //Refresh the in memory version of the persistent fields.
        this.verifyFreshState();

        // Read after the backend update, so proposedId is whatever the DTO holds at this point.
        CmCmriUpDtlO_Id proposedId = dto.getId();

        // An id is validated only for an add, and only when the strategy asks for internal values
        // to be set from the DTO. A null proposed id is passed as CmCmriUpDtlO_Id.NULL, so
        // validateIdOnAdd always receives an id object.
        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            //Validate the id of the object being added.
            validateIdOnAdd(entityName(), (proposedId == null ? CmCmriUpDtlO_Id.NULL : proposedId));
        }

        // When the strategy returns false here, the in-memory fields keep whatever the refresh
        // above left, and only the backend update carries the change.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // Turns an empty key into null: a null proposedId, or one whose isNull() is true,
            // leaves id null, so beingAdded is true again on the next call.
            id = ((proposedId == null) || proposedId.isNull()) ? null : proposedId;
            accountId = dto.getAccountId();
            addRemark = dto.getAddRemark();
            agentId = dto.getAgentId();
            agentName = dto.getAgentName();
            badgeNumber = dto.getBadgeNumber();
            billCycle = dto.getBillCycle();
            billMonth = dto.getBillMonth();
            cmriMacId = dto.getCmriMacId();
            devId = dto.getDevId();
            errorCode = dto.getErrorCode();
            excpMsg = dto.getExcpMsg();
            groupCd = dto.getGroupCd();
            imageId = dto.getImageId();
            imeiNo = dto.getImeiNo();
            latitude = dto.getLatitude();
            longitude = dto.getLongitude();
            meterLocation = dto.getMeterLocation();
            meterMake = dto.getMeterMake();
            meterType = dto.getMeterType();
            meterReadId = dto.getMeterReadId();
            meterReadSource = dto.getMeterReadSource();
            meterReadUploadStagingId = dto.getMeterReadUploadStagingId();
            mtrsrlno = dto.getMtrsrlno();
            meterConfigurationId = dto.getMeterConfigurationId();
            meter = dto.getMeter();
            opticalCableAvailability = dto.getOpticalCableAvailability();
            opticalPortWorking = dto.getOpticalPortWorking();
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
            sdoID = dto.getSdoID();
            serialNumber = dto.getSerialNumber();
            servicePointId = dto.getServicePointId();
            uploadStatus = dto.getUploadStatus();
            uploadDttm = dto.getUploadDttm();
        }

        // Null unless this call was a change with change handling enabled, so callers must handle
        // a null result.
        return oldDTO;
    }
}
