package com.norritec.cm.domain.cmri.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Data Transfer Object for the cmCmriUpDtlO entity
 */
public class CmCmriUpDtlO_DTO extends AbstractDataTransferObject<CmCmriUpDtlO> {

    
    /**
     * Strings start as empty text, the amounts as zero and the two DateTime fields as null. A
     * String or amount getter returns null only after a setter has stored one.
     */
    private String accountId = "";
    
    private String addRemark = "";
    
    private String agentId = "";
    
    private String agentName = "";
    
    private String badgeNumber = "";
    
    private String billCycle = "";
    
    private String billMonth = "";
    
    private String cmriMacId = "";
    
    private String devId = "";
    
    private String errorCode = "";
    
    private String excpMsg = "";
    
    private String groupCd = "";
    
    private String imageId = "";
    
    private String imeiNo = "";
    
    private String latitude = "";
    
    private String longitude = "";
    
    private String meterLocation = "";
    
    private String meterMake = "";
    
    private String meterType = "";
    
    private String meterReadId = "";
    
    private String meterReadSource = "";
    
    /**
     * This uses java.math.BigInteger, while the amount fields below use the ICU BigDecimal type.
     */
    private BigInteger meterReadUploadStagingId = BigInteger.ZERO;
    
    private String mtrsrlno = "";
    
    private String meterConfigurationId = "";
    
    private String meter = "";
    
    private String opticalCableAvailability = "";
    
    private String opticalPortWorking = "";
    
    private String preChkID = "";
    
    private String meterReaderRemark = "";
    
    /**
     * This stays null until set, so callers must check it before use.
     */
    private DateTime readDateTime = null;
    
    /**
     * The amounts are com.ibm.icu.math.BigDecimal, not java.math.BigDecimal. Passing a java.math
     * value needs an explicit conversion, because the two types are unrelated.
     */
    private BigDecimal regReadKva = BigDecimal.ZERO;
    
    private BigDecimal regReadKvah = BigDecimal.ZERO;
    
    /**
     * kvahTod1 to kvahTod8 are eight separate fields, not an array. A ninth slot would need a
     * field, a getter and a setter here, plus a matching getter in CmCmriUpDtlO_Gen. The kvaTod
     * and kwhTod groups follow the same pattern.
     */
    private BigDecimal kvahTod1 = BigDecimal.ZERO;
    
    private BigDecimal kvahTod2 = BigDecimal.ZERO;
    
    private BigDecimal kvahTod3 = BigDecimal.ZERO;
    
    private BigDecimal kvahTod4 = BigDecimal.ZERO;
    
    private BigDecimal kvahTod5 = BigDecimal.ZERO;
    
    private BigDecimal kvahTod6 = BigDecimal.ZERO;
    
    private BigDecimal kvahTod7 = BigDecimal.ZERO;
    
    private BigDecimal kvahTod8 = BigDecimal.ZERO;
    
    private BigDecimal kvaTod1 = BigDecimal.ZERO;
    
    private BigDecimal kvaTod2 = BigDecimal.ZERO;
    
    private BigDecimal kvaTod3 = BigDecimal.ZERO;
    
    private BigDecimal kvaTod4 = BigDecimal.ZERO;
    
    private BigDecimal kvaTod5 = BigDecimal.ZERO;
    
    private BigDecimal kvaTod6 = BigDecimal.ZERO;
    
    private BigDecimal kvaTod7 = BigDecimal.ZERO;
    
    private BigDecimal kvaTod8 = BigDecimal.ZERO;
    
    private BigDecimal regReadKw = BigDecimal.ZERO;
    
    private BigDecimal regReadKWH = BigDecimal.ZERO;
    
    private BigDecimal kwhTod1 = BigDecimal.ZERO;
    
    private BigDecimal kwhTod2 = BigDecimal.ZERO;
    
    private BigDecimal kwhTod3 = BigDecimal.ZERO;
    
    private BigDecimal kwhTod4 = BigDecimal.ZERO;
    
    private BigDecimal kwhTod5 = BigDecimal.ZERO;
    
    private BigDecimal kwhTod6 = BigDecimal.ZERO;
    
    private BigDecimal kwhTod7 = BigDecimal.ZERO;
    
    private BigDecimal kwhTod8 = BigDecimal.ZERO;
    
    private String remark = "";
    
    private String sdoID = "";
    
    private String serialNumber = "";
    
    private String servicePointId = "";
    
    private String uploadStatus = "";
    
    /**
     * This stays null until set, like readDateTime.
     */
    private DateTime uploadDttm = null;

    /**
     * Returns the value of entityName
     * @return entityName
     */
    public String entityName() {
        // This must equal CmCmriUpDtlO_Id.getEntityName(), which returns the same text.
        return "cmCmriUpDtlO";
    }
    
    
    /**
     * Returns the value of id
     * @return id
     */
    @Override
    public CmCmriUpDtlO_Id getId() {
        // The cast assumes the stored id is a CmCmriUpDtlO_Id. Any other id type fails here with a
        // ClassCastException.
        return (CmCmriUpDtlO_Id)getAbstractId();
    }

    
    /**
     * Returns the value of accountId
     * @return accountId
     */
    public String getAccountId() {
        return this.accountId;
    }    
    
    /**
     * Set the value of accountId
     * @param value accountId
     */
    public void setAccountId(String value) {
        // The value is stored as given, with no length limit. A null replaces the empty-text
        // default.
        this.accountId = value;
    }

    
    /**
     * Returns the value of addRemark
     * @return addRemark
     */
    public String getAddRemark() {
        return this.addRemark;
    }    
    
    /**
     * Set the value of addRemark
     * @param value addRemark
     */
    public void setAddRemark(String value) {
        // Input goes through modifyVarCharString with a limit of 100. The first argument must stay
        // the property name, "addRemark".
        this.addRemark = modifyVarCharString("addRemark", value, 100);
    }

    
    /**
     * Returns the value of agentId
     * @return agentId
     */
    public String getAgentId() {
        return this.agentId;
    }    
    
    /**
     * Set the value of agentId
     * @param value agentId
     */
    public void setAgentId(String value) {
        // The limit is 20, the same as devId, errorCode, billMonth and meterMake.
        this.agentId = modifyVarCharString("agentId", value, 20);
    }

    
    /**
     * Returns the value of agentName
     * @return agentName
     */
    public String getAgentName() {
        return this.agentName;
    }    
    
    /**
     * Set the value of agentName
     * @param value agentName
     */
    public void setAgentName(String value) {
        // The limit is 254, the same as groupCd and remark.
        this.agentName = modifyVarCharString("agentName", value, 254);
    }

    
    /**
     * Returns the value of badgeNumber
     * @return badgeNumber
     */
    public String getBadgeNumber() {
        return this.badgeNumber;
    }    
    
    /**
     * Set the value of badgeNumber
     * @param value badgeNumber
     */
    public void setBadgeNumber(String value) {
        // The value is stored as given, without the modifyVarCharString step that agentId uses.
        this.badgeNumber = value;
    }

    
    /**
     * Returns the value of billCycle
     * @return billCycle
     */
    public String getBillCycle() {
        return this.billCycle;
    }    
    
    /**
     * Set the value of billCycle
     * @param value billCycle
     */
    public void setBillCycle(String value) {
        // billCycle has no limit here, although billMonth is passed with 20.
        this.billCycle = value;
    }

    
    /**
     * Returns the value of billMonth
     * @return billMonth
     */
    public String getBillMonth() {
        return this.billMonth;
    }    
    
    /**
     * Set the value of billMonth
     * @param value billMonth
     */
    public void setBillMonth(String value) {
        // The limit is 20. The property name passed must stay "billMonth".
        this.billMonth = modifyVarCharString("billMonth", value, 20);
    }

    
    /**
     * Returns the value of cmriMacId
     * @return cmriMacId
     */
    public String getCmriMacId() {
        return this.cmriMacId;
    }    
    
    /**
     * Set the value of cmriMacId
     * @param value cmriMacId
     */
    public void setCmriMacId(String value) {
        // The limit is 30, the only field that uses this size.
        this.cmriMacId = modifyVarCharString("cmriMacId", value, 30);
    }

    
    /**
     * Returns the value of devId
     * @return devId
     */
    public String getDevId() {
        return this.devId;
    }    
    
    /**
     * Set the value of devId
     * @param value devId
     */
    public void setDevId(String value) {
        // The limit is 20.
        this.devId = modifyVarCharString("devId", value, 20);
    }

    
    /**
     * Returns the value of errorCode
     * @return errorCode
     */
    public String getErrorCode() {
        return this.errorCode;
    }    
    
    /**
     * Set the value of errorCode
     * @param value errorCode
     */
    public void setErrorCode(String value) {
        // The limit is 20.
        this.errorCode = modifyVarCharString("errorCode", value, 20);
    }

    
    /**
     * Returns the value of excpMsg
     * @return excpMsg
     */
    public String getExcpMsg() {
        return this.excpMsg;
    }    
    
    /**
     * Set the value of excpMsg
     * @param value excpMsg
     */
    public void setExcpMsg(String value) {
        // The limit is 2000, the largest in this class.
        this.excpMsg = modifyVarCharString("excpMsg", value, 2000);
    }

    
    /**
     * Returns the value of groupCd
     * @return groupCd
     */
    public String getGroupCd() {
        return this.groupCd;
    }    
    
    /**
     * Set the value of groupCd
     * @param value groupCd
     */
    public void setGroupCd(String value) {
        // The limit is 254.
        this.groupCd = modifyVarCharString("groupCd", value, 254);
    }

    
    /**
     * Returns the value of imageId
     * @return imageId
     */
    public String getImageId() {
        return this.imageId;
    }    
    
    /**
     * Set the value of imageId
     * @param value imageId
     */
    public void setImageId(String value) {
        // The limit is 50, the same as latitude, longitude, meterLocation, meterType and the two
        // optical fields.
        this.imageId = modifyVarCharString("imageId", value, 50);
    }

    
    /**
     * Returns the value of imeiNo
     * @return imeiNo
     */
    public String getImeiNo() {
        return this.imeiNo;
    }    
    
    /**
     * Set the value of imeiNo
     * @param value imeiNo
     */
    public void setImeiNo(String value) {
        // The limit is 100.
        this.imeiNo = modifyVarCharString("imeiNo", value, 100);
    }

    
    /**
     * Returns the value of latitude
     * @return latitude
     */
    public String getLatitude() {
        return this.latitude;
    }    
    
    /**
     * Set the value of latitude
     * @param value latitude
     */
    public void setLatitude(String value) {
        // Latitude is kept as text limited to 50, not as a number. No range check is made here.
        this.latitude = modifyVarCharString("latitude", value, 50);
    }

    
    /**
     * Returns the value of longitude
     * @return longitude
     */
    public String getLongitude() {
        return this.longitude;
    }    
    
    /**
     * Set the value of longitude
     * @param value longitude
     */
    public void setLongitude(String value) {
        // Longitude is kept as text limited to 50, like latitude.
        this.longitude = modifyVarCharString("longitude", value, 50);
    }

    
    /**
     * Returns the value of meterLocation
     * @return meterLocation
     */
    public String getMeterLocation() {
        return this.meterLocation;
    }    
    
    /**
     * Set the value of meterLocation
     * @param value meterLocation
     */
    public void setMeterLocation(String value) {
        // The limit is 50.
        this.meterLocation = modifyVarCharString("meterLocation", value, 50);
    }

    
    /**
     * Returns the value of meterMake
     * @return meterMake
     */
    public String getMeterMake() {
        return this.meterMake;
    }    
    
    /**
     * Set the value of meterMake
     * @param value meterMake
     */
    public void setMeterMake(String value) {
        // The limit is 20.
        this.meterMake = modifyVarCharString("meterMake", value, 20);
    }

    
    /**
     * Returns the value of meterType
     * @return meterType
     */
    public String getMeterType() {
        return this.meterType;
    }    
    
    /**
     * Set the value of meterType
     * @param value meterType
     */
    public void setMeterType(String value) {
        // The limit is 50.
        this.meterType = modifyVarCharString("meterType", value, 50);
    }

    
    /**
     * Returns the value of meterReadId
     * @return meterReadId
     */
    public String getMeterReadId() {
        return this.meterReadId;
    }    
    
    /**
     * Set the value of meterReadId
     * @param value meterReadId
     */
    public void setMeterReadId(String value) {
        // The value is stored as given, with no length limit.
        this.meterReadId = value;
    }

    
    /**
     * Returns the value of meterReadSource
     * @return meterReadSource
     */
    public String getMeterReadSource() {
        return this.meterReadSource;
    }    
    
    /**
     * Set the value of meterReadSource
     * @param value meterReadSource
     */
    public void setMeterReadSource(String value) {
        // The value is stored as given.
        this.meterReadSource = value;
    }

    
    /**
     * Returns the value of meterReadUploadStagingId
     * @return meterReadUploadStagingId
     */
    public BigInteger getMeterReadUploadStagingId() {
        return this.meterReadUploadStagingId;
    }    
    
    /**
     * Set the value of meterReadUploadStagingId
     * @param value meterReadUploadStagingId
     */
    public void setMeterReadUploadStagingId(BigInteger value) {
        // The value is stored as given. A null replaces the BigInteger.ZERO default, and nothing
        // here checks the sign.
        this.meterReadUploadStagingId = value;
    }

    
    /**
     * Returns the value of mtrsrlno
     * @return mtrsrlno
     */
    public String getMtrsrlno() {
        return this.mtrsrlno;
    }    
    
    /**
     * Set the value of mtrsrlno
     * @param value mtrsrlno
     */
    public void setMtrsrlno(String value) {
        // The limit is 17, one more than serialNumber's 16. The two limits are not
        // interchangeable.
        this.mtrsrlno = modifyVarCharString("mtrsrlno", value, 17);
    }

    
    /**
     * Returns the value of meterConfigurationId
     * @return meterConfigurationId
     */
    public String getMeterConfigurationId() {
        return this.meterConfigurationId;
    }    
    
    /**
     * Set the value of meterConfigurationId
     * @param value meterConfigurationId
     */
    public void setMeterConfigurationId(String value) {
        // The value is stored as given.
        this.meterConfigurationId = value;
    }

    
    /**
     * Returns the value of meter
     * @return meter
     */
    public String getMeter() {
        return this.meter;
    }    
    
    /**
     * Set the value of meter
     * @param value meter
     */
    public void setMeter(String value) {
        // The value is stored as given.
        this.meter = value;
    }

    
    /**
     * Returns the value of opticalCableAvailability
     * @return opticalCableAvailability
     */
    public String getOpticalCableAvailability() {
        return this.opticalCableAvailability;
    }    
    
    /**
     * Set the value of opticalCableAvailability
     * @param value opticalCableAvailability
     */
    public void setOpticalCableAvailability(String value) {
        // The limit is 50.
        this.opticalCableAvailability = modifyVarCharString("opticalCableAvailability", value, 50);
    }

    
    /**
     * Returns the value of opticalPortWorking
     * @return opticalPortWorking
     */
    public String getOpticalPortWorking() {
        return this.opticalPortWorking;
    }    
    
    /**
     * Set the value of opticalPortWorking
     * @param value opticalPortWorking
     */
    public void setOpticalPortWorking(String value) {
        // The limit is 50.
        this.opticalPortWorking = modifyVarCharString("opticalPortWorking", value, 50);
    }

    
    /**
     * Returns the value of preChkID
     * @return preChkID
     */
    public String getPreChkID() {
        return this.preChkID;
    }    
    
    /**
     * Set the value of preChkID
     * @param value preChkID
     */
    public void setPreChkID(String value) {
        // The value is stored as given.
        this.preChkID = value;
    }

    
    /**
     * Returns the value of meterReaderRemark
     * @return meterReaderRemark
     */
    public String getMeterReaderRemark() {
        return this.meterReaderRemark;
    }    
    
    /**
     * Set the value of meterReaderRemark
     * @param value meterReaderRemark
     */
    public void setMeterReaderRemark(String value) {
        // The value is stored as given, unlike remark and addRemark, which are limited.
        this.meterReaderRemark = value;
    }

    
    /**
     * Returns the value of readDateTime
     * @return readDateTime
     */
    public DateTime getReadDateTime() {
        return this.readDateTime;
    }    
    
    /**
     * Set the value of readDateTime
     * @param value readDateTime
     */
    public void setReadDateTime(DateTime value) {
        // A null is accepted and simply clears the value.
        this.readDateTime = value;
    }

    
    /**
     * Returns the value of regReadKva
     * @return regReadKva
     */
    public BigDecimal getRegReadKva() {
        return this.regReadKva;
    }    
    
    /**
     * Set the value of regReadKva
     * @param value regReadKva
     */
    public void setRegReadKva(BigDecimal value) {
        // The reference is stored as given, with no scale, sign or null check. The same holds for
        // every amount setter below.
        this.regReadKva = value;
    }

    
    /**
     * Returns the value of regReadKvah
     * @return regReadKvah
     */
    public BigDecimal getRegReadKvah() {
        return this.regReadKvah;
    }    
    
    /**
     * Set the value of regReadKvah
     * @param value regReadKvah
     */
    public void setRegReadKvah(BigDecimal value) {
        this.regReadKvah = value;
    }

    
    /**
     * Returns the value of kvahTod1
     * @return kvahTod1
     */
    public BigDecimal getKvahTod1() {
        return this.kvahTod1;
    }    
    
    /**
     * Set the value of kvahTod1
     * @param value kvahTod1
     */
    public void setKvahTod1(BigDecimal value) {
        this.kvahTod1 = value;
    }

    
    /**
     * Returns the value of kvahTod2
     * @return kvahTod2
     */
    public BigDecimal getKvahTod2() {
        return this.kvahTod2;
    }    
    
    /**
     * Set the value of kvahTod2
     * @param value kvahTod2
     */
    public void setKvahTod2(BigDecimal value) {
        this.kvahTod2 = value;
    }

    
    /**
     * Returns the value of kvahTod3
     * @return kvahTod3
     */
    public BigDecimal getKvahTod3() {
        return this.kvahTod3;
    }    
    
    /**
     * Set the value of kvahTod3
     * @param value kvahTod3
     */
    public void setKvahTod3(BigDecimal value) {
        this.kvahTod3 = value;
    }

    
    /**
     * Returns the value of kvahTod4
     * @return kvahTod4
     */
    public BigDecimal getKvahTod4() {
        return this.kvahTod4;
    }    
    
    /**
     * Set the value of kvahTod4
     * @param value kvahTod4
     */
    public void setKvahTod4(BigDecimal value) {
        this.kvahTod4 = value;
    }

    
    /**
     * Returns the value of kvahTod5
     * @return kvahTod5
     */
    public BigDecimal getKvahTod5() {
        return this.kvahTod5;
    }    
    
    /**
     * Set the value of kvahTod5
     * @param value kvahTod5
     */
    public void setKvahTod5(BigDecimal value) {
        this.kvahTod5 = value;
    }

    
    /**
     * Returns the value of kvahTod6
     * @return kvahTod6
     */
    public BigDecimal getKvahTod6() {
        return this.kvahTod6;
    }    
    
    /**
     * Set the value of kvahTod6
     * @param value kvahTod6
     */
    public void setKvahTod6(BigDecimal value) {
        this.kvahTod6 = value;
    }

    
    /**
     * Returns the value of kvahTod7
     * @return kvahTod7
     */
    public BigDecimal getKvahTod7() {
        return this.kvahTod7;
    }    
    
    /**
     * Set the value of kvahTod7
     * @param value kvahTod7
     */
    public void setKvahTod7(BigDecimal value) {
        this.kvahTod7 = value;
    }

    
    /**
     * Returns the value of kvahTod8
     * @return kvahTod8
     */
    public BigDecimal getKvahTod8() {
        return this.kvahTod8;
    }    
    
    /**
     * Set the value of kvahTod8
     * @param value kvahTod8
     */
    public void setKvahTod8(BigDecimal value) {
        this.kvahTod8 = value;
    }

    
    /**
     * Returns the value of kvaTod1
     * @return kvaTod1
     */
    public BigDecimal getKvaTod1() {
        return this.kvaTod1;
    }    
    
    /**
     * Set the value of kvaTod1
     * @param value kvaTod1
     */
    public void setKvaTod1(BigDecimal value) {
        this.kvaTod1 = value;
    }

    
    /**
     * Returns the value of kvaTod2
     * @return kvaTod2
     */
    public BigDecimal getKvaTod2() {
        return this.kvaTod2;
    }    
    
    /**
     * Set the value of kvaTod2
     * @param value kvaTod2
     */
    public void setKvaTod2(BigDecimal value) {
        this.kvaTod2 = value;
    }

    
    /**
     * Returns the value of kvaTod3
     * @return kvaTod3
     */
    public BigDecimal getKvaTod3() {
        return this.kvaTod3;
    }    
    
    /**
     * Set the value of kvaTod3
     * @param value kvaTod3
     */
    public void setKvaTod3(BigDecimal value) {
        this.kvaTod3 = value;
    }

    
    /**
     * Returns the value of kvaTod4
     * @return kvaTod4
     */
    public BigDecimal getKvaTod4() {
        return this.kvaTod4;
    }    
    
    /**
     * Set the value of kvaTod4
     * @param value kvaTod4
     */
    public void setKvaTod4(BigDecimal value) {
        this.kvaTod4 = value;
    }

    
    /**
     * Returns the value of kvaTod5
     * @return kvaTod5
     */
    public BigDecimal getKvaTod5() {
        return this.kvaTod5;
    }    
    
    /**
     * Set the value of kvaTod5
     * @param value kvaTod5
     */
    public void setKvaTod5(BigDecimal value) {
        this.kvaTod5 = value;
    }

    
    /**
     * Returns the value of kvaTod6
     * @return kvaTod6
     */
    public BigDecimal getKvaTod6() {
        return this.kvaTod6;
    }    
    
    /**
     * Set the value of kvaTod6
     * @param value kvaTod6
     */
    public void setKvaTod6(BigDecimal value) {
        this.kvaTod6 = value;
    }

    
    /**
     * Returns the value of kvaTod7
     * @return kvaTod7
     */
    public BigDecimal getKvaTod7() {
        return this.kvaTod7;
    }    
    
    /**
     * Set the value of kvaTod7
     * @param value kvaTod7
     */
    public void setKvaTod7(BigDecimal value) {
        this.kvaTod7 = value;
    }

    
    /**
     * Returns the value of kvaTod8
     * @return kvaTod8
     */
    public BigDecimal getKvaTod8() {
        return this.kvaTod8;
    }    
    
    /**
     * Set the value of kvaTod8
     * @param value kvaTod8
     */
    public void setKvaTod8(BigDecimal value) {
        this.kvaTod8 = value;
    }

    
    /**
     * Returns the value of regReadKw
     * @return regReadKw
     */
    public BigDecimal getRegReadKw() {
        return this.regReadKw;
    }    
    
    /**
     * Set the value of regReadKw
     * @param value regReadKw
     */
    public void setRegReadKw(BigDecimal value) {
        this.regReadKw = value;
    }

    
    /**
     * Returns the value of regReadKWH
     * @return regReadKWH
     */
    public BigDecimal getRegReadKWH() {
        return this.regReadKWH;
    }    
    
    /**
     * Set the value of regReadKWH
     * @param value regReadKWH
     */
    public void setRegReadKWH(BigDecimal value) {
        // Note the upper-case KWH in this name, unlike the lower-case kwhTod fields.
        this.regReadKWH = value;
    }

    
    /**
     * Returns the value of kwhTod1
     * @return kwhTod1
     */
    public BigDecimal getKwhTod1() {
        return this.kwhTod1;
    }    
    
    /**
     * Set the value of kwhTod1
     * @param value kwhTod1
     */
    public void setKwhTod1(BigDecimal value) {
        this.kwhTod1 = value;
    }

    
    /**
     * Returns the value of kwhTod2
     * @return kwhTod2
     */
    public BigDecimal getKwhTod2() {
        return this.kwhTod2;
    }    
    
    /**
     * Set the value of kwhTod2
     * @param value kwhTod2
     */
    public void setKwhTod2(BigDecimal value) {
        this.kwhTod2 = value;
    }

    
    /**
     * Returns the value of kwhTod3
     * @return kwhTod3
     */
    public BigDecimal getKwhTod3() {
        return this.kwhTod3;
    }    
    
    /**
     * Set the value of kwhTod3
     * @param value kwhTod3
     */
    public void setKwhTod3(BigDecimal value) {
        this.kwhTod3 = value;
    }

    
    /**
     * Returns the value of kwhTod4
     * @return kwhTod4
     */
    public BigDecimal getKwhTod4() {
        return this.kwhTod4;
    }    
    
    /**
     * Set the value of kwhTod4
     * @param value kwhTod4
     */
    public void setKwhTod4(BigDecimal value) {
        this.kwhTod4 = value;
    }

    
    /**
     * Returns the value of kwhTod5
     * @return kwhTod5
     */
    public BigDecimal getKwhTod5() {
        return this.kwhTod5;
    }    
    
    /**
     * Set the value of kwhTod5
     * @param value kwhTod5
     */
    public void setKwhTod5(BigDecimal value) {
        this.kwhTod5 = value;
    }

    
    /**
     * Returns the value of kwhTod6
     * @return kwhTod6
     */
    public BigDecimal getKwhTod6() {
        return this.kwhTod6;
    }    
    
    /**
     * Set the value of kwhTod6
     * @param value kwhTod6
     */
    public void setKwhTod6(BigDecimal value) {
        this.kwhTod6 = value;
    }

    
    /**
     * Returns the value of kwhTod7
     * @return kwhTod7
     */
    public BigDecimal getKwhTod7() {
        return this.kwhTod7;
    }    
    
    /**
     * Set the value of kwhTod7
     * @param value kwhTod7
     */
    public void setKwhTod7(BigDecimal value) {
        this.kwhTod7 = value;
    }

    
    /**
     * Returns the value of kwhTod8
     * @return kwhTod8
     */
    public BigDecimal getKwhTod8() {
        return this.kwhTod8;
    }    
    
    /**
     * Set the value of kwhTod8
     * @param value kwhTod8
     */
    public void setKwhTod8(BigDecimal value) {
        this.kwhTod8 = value;
    }

    
    /**
     * Returns the value of remark
     * @return remark
     */
    public String getRemark() {
        return this.remark;
    }    
    
    /**
     * Set the value of remark
     * @param value remark
     */
    public void setRemark(String value) {
        // The limit is 254.
        this.remark = modifyVarCharString("remark", value, 254);
    }

    
    /**
     * Returns the value of sdoID
     * @return sdoID
     */
    public String getSdoID() {
        return this.sdoID;
    }    
    
    /**
     * Set the value of sdoID
     * @param value sdoID
     */
    public void setSdoID(String value) {
        // The value is stored as given.
        this.sdoID = value;
    }

    
    /**
     * Returns the value of serialNumber
     * @return serialNumber
     */
    public String getSerialNumber() {
        return this.serialNumber;
    }    
    
    /**
     * Set the value of serialNumber
     * @param value serialNumber
     */
    public void setSerialNumber(String value) {
        // The limit is 16, one less than mtrsrlno.
        this.serialNumber = modifyVarCharString("serialNumber", value, 16);
    }

    
    /**
     * Returns the value of servicePointId
     * @return servicePointId
     */
    public String getServicePointId() {
        return this.servicePointId;
    }    
    
    /**
     * Set the value of servicePointId
     * @param value servicePointId
     */
    public void setServicePointId(String value) {
        // The value is stored as given.
        this.servicePointId = value;
    }

    
    /**
     * Returns the value of uploadStatus
     * @return uploadStatus
     */
    public String getUploadStatus() {
        return this.uploadStatus;
    }    
    
    /**
     * Set the value of uploadStatus
     * @param value uploadStatus
     */
    public void setUploadStatus(String value) {
        // Any text is accepted here. No status values are enforced.
        this.uploadStatus = value;
    }

    
    /**
     * Returns the value of uploadDttm
     * @return uploadDttm
     */
    public DateTime getUploadDttm() {
        return this.uploadDttm;
    }    
    
    /**
     * Set the value of uploadDttm
     * @param value uploadDttm
     */
    public void setUploadDttm(DateTime value) {
        // A null is accepted.
        this.uploadDttm = value;
    }

    
    /**
     * Returns a new business entity for this DTO.
     * @return CmCmriUpDtlO
     */
    @Override
    public CmCmriUpDtlO newEntity() {
        // The cast assumes abstractNewEntity() returns a CmCmriUpDtlO. Any other type fails with a
        // ClassCastException.
        return (CmCmriUpDtlO)abstractNewEntity();
    }
    
}
