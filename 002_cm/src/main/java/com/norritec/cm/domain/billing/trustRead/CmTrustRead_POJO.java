/*
 * Holds one trust-read record as plain mutable fields. Each field matches, by name and type, a
 * getter of CmTrustRead_Gen, except the identifier, which is a CmTrustRead_POJO_Id rather than a
 * CmTrustRead_Id. Each getter returns its field as last stored, and each setter stores its
 * argument as given, with no checks or conversion, so every field is null until set. No method
 * depends on another being called first except toString, which needs the id to be set.
 */
package com.norritec.cm.domain.billing.trustRead;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;

/**
 * CMTrustRead
 */
public class CmTrustRead_POJO {
    /**
     * Its type is the class that CmTrustRead_POJO_IdType reports and builds, so changing it here
     * means changing that type too. It stays null after construction until setId stores a value.
     */
    private CmTrustRead_POJO_Id id;
    private String accountId;
    private String badgeNumber;
    private String billCycle;
    /**
     * DateTime is com.norritec.base.api.datatypes.DateTime, not a java.time class; billDateTime,
     * creationDateTime and readDateTime all use it.
     */
    private DateTime billDateTime;
    private String billId;
    private String businessObjectDataArea;
    private DateTime creationDateTime;
    /**
     * errorCode and excpMsg are plain strings kept as given; nothing here fills them or relates
     * one to the other.
     */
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
     * The reading fields use com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, so java.math
     * values must be converted before they can be passed to these setters.
     */
    private BigDecimal regReadKva;
    private BigDecimal regReadKvah;
    /**
     * Each of kvah, kva and kwh has eight numbered slots, Tod1 to Tod8, beside its single regRead
     * value. Each slot is a separate field with its own getter and setter, and nothing here sums
     * the slots or checks them against the regRead totals.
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
    /**
     * Note the capitals in regReadKWH; its getter and setter follow them exactly, unlike the
     * lower-case kwh slots below.
     */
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
     * Returns the stored id, or null if setId has not been called yet.
     */
    public CmTrustRead_POJO_Id getId(){
        return id;
    }
    
    /**
     * Replaces the id with no check. Storing null here makes toString throw NullPointerException.
     */
    public void setId(CmTrustRead_POJO_Id newId) {
        this.id=newId;
    }
    /**
     * Like every accessor pair below, this reads and writes one field directly. An empty string is
     * stored as empty, distinct from null.
     */
    public String getAccountId() {
        return accountId;
    }
    public void setAccountId(String value) {
        // Only the reference is stored. String is immutable, so the caller cannot alter the value
        // afterwards.
        this.accountId = value;
    }
    
    public String getBadgeNumber() {
        return badgeNumber;
    }
    public void setBadgeNumber(String value) {
        this.badgeNumber = value;
    }
    
    public String getBillCycle() {
        return billCycle;
    }
    public void setBillCycle(String value) {
        this.billCycle = value;
    }
    
    public DateTime getBillDateTime() {
        return billDateTime;
    }
    public void setBillDateTime(DateTime value) {
        this.billDateTime = value;
    }
    
    public String getBillId() {
        return billId;
    }
    public void setBillId(String value) {
        this.billId = value;
    }
    
    public String getBusinessObjectDataArea() {
        return businessObjectDataArea;
    }
    public void setBusinessObjectDataArea(String value) {
        this.businessObjectDataArea = value;
    }
    
    public DateTime getCreationDateTime() {
        return creationDateTime;
    }
    public void setCreationDateTime(DateTime value) {
        this.creationDateTime = value;
    }
    
    public String getErrorCode() {
        return errorCode;
    }
    public void setErrorCode(String value) {
        this.errorCode = value;
    }
    
    public String getExcpMsg() {
        return excpMsg;
    }
    public void setExcpMsg(String value) {
        this.excpMsg = value;
    }
    
    public String getManufacturer() {
        return manufacturer;
    }
    public void setManufacturer(String value) {
        this.manufacturer = value;
    }
    
    public String getMeterReadId() {
        return meterReadId;
    }
    public void setMeterReadId(String value) {
        this.meterReadId = value;
    }
    
    public String getMeterConfigurationId() {
        return meterConfigurationId;
    }
    public void setMeterConfigurationId(String value) {
        this.meterConfigurationId = value;
    }
    
    public String getMeter() {
        return meter;
    }
    public void setMeter(String value) {
        this.meter = value;
    }
    
    public String getName() {
        return name;
    }
    public void setName(String value) {
        this.name = value;
    }
    
    public String getPreChkID() {
        return preChkID;
    }
    public void setPreChkID(String value) {
        this.preChkID = value;
    }
    
    public String getMeterReaderRemark() {
        return meterReaderRemark;
    }
    public void setMeterReaderRemark(String value) {
        this.meterReaderRemark = value;
    }
    
    public DateTime getReadDateTime() {
        return readDateTime;
    }
    public void setReadDateTime(DateTime value) {
        this.readDateTime = value;
    }
    
    public BigDecimal getRegReadKva() {
        return regReadKva;
    }
    public void setRegReadKva(BigDecimal value) {
        // The ICU BigDecimal is immutable, so the value stored by reference cannot change after
        // this call.
        this.regReadKva = value;
    }
    
    public BigDecimal getRegReadKvah() {
        return regReadKvah;
    }
    public void setRegReadKvah(BigDecimal value) {
        this.regReadKvah = value;
    }
    
    public BigDecimal getKvahTod1() {
        return kvahTod1;
    }
    public void setKvahTod1(BigDecimal value) {
        this.kvahTod1 = value;
    }
    
    public BigDecimal getKvahTod2() {
        return kvahTod2;
    }
    public void setKvahTod2(BigDecimal value) {
        this.kvahTod2 = value;
    }
    
    public BigDecimal getKvahTod3() {
        return kvahTod3;
    }
    public void setKvahTod3(BigDecimal value) {
        this.kvahTod3 = value;
    }
    
    public BigDecimal getKvahTod4() {
        return kvahTod4;
    }
    public void setKvahTod4(BigDecimal value) {
        this.kvahTod4 = value;
    }
    
    public BigDecimal getKvahTod5() {
        return kvahTod5;
    }
    public void setKvahTod5(BigDecimal value) {
        this.kvahTod5 = value;
    }
    
    public BigDecimal getKvahTod6() {
        return kvahTod6;
    }
    public void setKvahTod6(BigDecimal value) {
        this.kvahTod6 = value;
    }
    
    public BigDecimal getKvahTod7() {
        return kvahTod7;
    }
    public void setKvahTod7(BigDecimal value) {
        this.kvahTod7 = value;
    }
    
    public BigDecimal getKvahTod8() {
        return kvahTod8;
    }
    public void setKvahTod8(BigDecimal value) {
        this.kvahTod8 = value;
    }
    
    public BigDecimal getKvaTod1() {
        return kvaTod1;
    }
    public void setKvaTod1(BigDecimal value) {
        this.kvaTod1 = value;
    }
    
    public BigDecimal getKvaTod2() {
        return kvaTod2;
    }
    public void setKvaTod2(BigDecimal value) {
        this.kvaTod2 = value;
    }
    
    public BigDecimal getKvaTod3() {
        return kvaTod3;
    }
    public void setKvaTod3(BigDecimal value) {
        this.kvaTod3 = value;
    }
    
    public BigDecimal getKvaTod4() {
        return kvaTod4;
    }
    public void setKvaTod4(BigDecimal value) {
        this.kvaTod4 = value;
    }
    
    public BigDecimal getKvaTod5() {
        return kvaTod5;
    }
    public void setKvaTod5(BigDecimal value) {
        this.kvaTod5 = value;
    }
    
    public BigDecimal getKvaTod6() {
        return kvaTod6;
    }
    public void setKvaTod6(BigDecimal value) {
        this.kvaTod6 = value;
    }
    
    public BigDecimal getKvaTod7() {
        return kvaTod7;
    }
    public void setKvaTod7(BigDecimal value) {
        this.kvaTod7 = value;
    }
    
    public BigDecimal getKvaTod8() {
        return kvaTod8;
    }
    public void setKvaTod8(BigDecimal value) {
        this.kvaTod8 = value;
    }
    
    public BigDecimal getRegReadKw() {
        return regReadKw;
    }
    public void setRegReadKw(BigDecimal value) {
        this.regReadKw = value;
    }
    
    public BigDecimal getRegReadKWH() {
        return regReadKWH;
    }
    public void setRegReadKWH(BigDecimal value) {
        this.regReadKWH = value;
    }
    
    public BigDecimal getKwhTod1() {
        return kwhTod1;
    }
    public void setKwhTod1(BigDecimal value) {
        this.kwhTod1 = value;
    }
    
    public BigDecimal getKwhTod2() {
        return kwhTod2;
    }
    public void setKwhTod2(BigDecimal value) {
        this.kwhTod2 = value;
    }
    
    public BigDecimal getKwhTod3() {
        return kwhTod3;
    }
    public void setKwhTod3(BigDecimal value) {
        this.kwhTod3 = value;
    }
    
    public BigDecimal getKwhTod4() {
        return kwhTod4;
    }
    public void setKwhTod4(BigDecimal value) {
        this.kwhTod4 = value;
    }
    
    public BigDecimal getKwhTod5() {
        return kwhTod5;
    }
    public void setKwhTod5(BigDecimal value) {
        this.kwhTod5 = value;
    }
    
    public BigDecimal getKwhTod6() {
        return kwhTod6;
    }
    public void setKwhTod6(BigDecimal value) {
        this.kwhTod6 = value;
    }
    
    public BigDecimal getKwhTod7() {
        return kwhTod7;
    }
    public void setKwhTod7(BigDecimal value) {
        this.kwhTod7 = value;
    }
    
    public BigDecimal getKwhTod8() {
        return kwhTod8;
    }
    public void setKwhTod8(BigDecimal value) {
        this.kwhTod8 = value;
    }
    
    public String getSdoID() {
        return sdoID;
    }
    public void setSdoID(String value) {
        this.sdoID = value;
    }
    
    public String getSerialNumber() {
        return serialNumber;
    }
    public void setSerialNumber(String value) {
        this.serialNumber = value;
    }
    
    public String getStatusFlag() {
        return statusFlag;
    }
    public void setStatusFlag(String value) {
        this.statusFlag = value;
    }
    
    /**
     * Builds "Entity: " followed by the id's own text; for example, an id whose toString gives X
     * yields "Entity: X". No reading fields appear in the result.
     */
    @Override
    public String toString(){
		// id.toString() is called with no null check, so this throws NullPointerException while id
		// is unset.
		return new StringBuilder("Entity: ").append(id.toString()).toString();
	}

}
