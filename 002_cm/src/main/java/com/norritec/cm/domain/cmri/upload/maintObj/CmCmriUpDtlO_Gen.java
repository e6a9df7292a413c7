package com.norritec.cm.domain.cmri.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Base class for the cmCmriUpDtlO business entity
 */
public abstract class CmCmriUpDtlO_Gen extends AbstractBusinessEntity<CmCmriUpDtlO> {

    /**
     * Returns <code>this</code>
     */
    protected CmCmriUpDtlO thisEntity(){
        // The cast holds only when the runtime object is a CmCmriUpDtlO. Any other subclass would
        // fail here with a ClassCastException.
        return (CmCmriUpDtlO) this;
    }
    
    /**
     * Returns this entity's ID
     */
    public CmCmriUpDtlO_Id getId() {
        // Every method in this class throws UnsupportedOperationException unless a subclass
        // overrides it. Calling any of them on an instance that lacks the overrides fails at
        // runtime.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of accountId
     *
     */
    public String getAccountId() {
        // The class declares getters only, with no setters. Field changes therefore go through
        // CmCmriUpDtlO_DTO and setDTO.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of addRemark
     *
     */
    public String getAddRemark() {
        // The getter set and return types here must match CmCmriUpDtlO_DTO one for one. Adding a
        // field means adding a getter in both classes.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of agentId
     *
     */
    public String getAgentId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of agentName
     *
     */
    public String getAgentName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of badgeNumber
     *
     */
    public String getBadgeNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of billCycle
     *
     */
    public String getBillCycle() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of billMonth
     *
     */
    public String getBillMonth() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of cmriMacId
     *
     */
    public String getCmriMacId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of devId
     *
     */
    public String getDevId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of errorCode
     *
     */
    public String getErrorCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of excpMsg
     *
     */
    public String getExcpMsg() {
        // Per the DTO setter, this value can be up to 2000 characters.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of groupCd
     *
     */
    public String getGroupCd() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of imageId
     *
     */
    public String getImageId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of imeiNo
     *
     */
    public String getImeiNo() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of latitude
     *
     */
    public String getLatitude() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of longitude
     *
     */
    public String getLongitude() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of meterLocation
     *
     */
    public String getMeterLocation() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of meterMake
     *
     */
    public String getMeterMake() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of meterType
     *
     */
    public String getMeterType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of meterReadId
     *
     */
    public String getMeterReadId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of meterReadSource
     *
     */
    public String getMeterReadSource() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of meterReadUploadStagingId
     *
     */
    public BigInteger getMeterReadUploadStagingId() {
        // The return type is java.math.BigInteger, matching the DTO field.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of mtrsrlno
     *
     */
    public String getMtrsrlno() {
        // Per the DTO setter, this value can be up to 17 characters.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of meterConfigurationId
     *
     */
    public String getMeterConfigurationId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of meter
     *
     */
    public String getMeter() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of opticalCableAvailability
     *
     */
    public String getOpticalCableAvailability() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of opticalPortWorking
     *
     */
    public String getOpticalPortWorking() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of preChkID
     *
     */
    public String getPreChkID() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of meterReaderRemark
     *
     */
    public String getMeterReaderRemark() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of readDateTime
     *
     */
    public DateTime getReadDateTime() {
        // Like the DTO field, this value may be null.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of regReadKva
     *
     */
    public BigDecimal getRegReadKva() {
        // The amount getters return com.ibm.icu.math.BigDecimal, so callers expecting
        // java.math.BigDecimal must convert.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of regReadKvah
     *
     */
    public BigDecimal getRegReadKvah() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvahTod1
     *
     */
    public BigDecimal getKvahTod1() {
        // kvahTod1 to kvahTod8 mirror the eight separate DTO fields. kvaTod and kwhTod follow the
        // same pattern below.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvahTod2
     *
     */
    public BigDecimal getKvahTod2() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvahTod3
     *
     */
    public BigDecimal getKvahTod3() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvahTod4
     *
     */
    public BigDecimal getKvahTod4() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvahTod5
     *
     */
    public BigDecimal getKvahTod5() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvahTod6
     *
     */
    public BigDecimal getKvahTod6() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvahTod7
     *
     */
    public BigDecimal getKvahTod7() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvahTod8
     *
     */
    public BigDecimal getKvahTod8() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvaTod1
     *
     */
    public BigDecimal getKvaTod1() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvaTod2
     *
     */
    public BigDecimal getKvaTod2() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvaTod3
     *
     */
    public BigDecimal getKvaTod3() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvaTod4
     *
     */
    public BigDecimal getKvaTod4() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvaTod5
     *
     */
    public BigDecimal getKvaTod5() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvaTod6
     *
     */
    public BigDecimal getKvaTod6() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvaTod7
     *
     */
    public BigDecimal getKvaTod7() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kvaTod8
     *
     */
    public BigDecimal getKvaTod8() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of regReadKw
     *
     */
    public BigDecimal getRegReadKw() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of regReadKWH
     *
     */
    public BigDecimal getRegReadKWH() {
        // The upper-case KWH in this name matches getRegReadKWH on the DTO.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kwhTod1
     *
     */
    public BigDecimal getKwhTod1() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kwhTod2
     *
     */
    public BigDecimal getKwhTod2() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kwhTod3
     *
     */
    public BigDecimal getKwhTod3() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kwhTod4
     *
     */
    public BigDecimal getKwhTod4() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kwhTod5
     *
     */
    public BigDecimal getKwhTod5() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kwhTod6
     *
     */
    public BigDecimal getKwhTod6() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kwhTod7
     *
     */
    public BigDecimal getKwhTod7() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of kwhTod8
     *
     */
    public BigDecimal getKwhTod8() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of remark
     *
     */
    public String getRemark() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of sdoID
     *
     */
    public String getSdoID() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of serialNumber
     *
     */
    public String getSerialNumber() {
        // Per the DTO setter, this value can be up to 16 characters.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of servicePointId
     *
     */
    public String getServicePointId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of uploadStatus
     *
     */
    public String getUploadStatus() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of uploadDttm
     *
     */
    public DateTime getUploadDttm() {
        // Like the DTO field, this value may be null.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Sets the value of the related data transfer object.
     * @param lowestDto cmCmriUpDtlO data transfer object.
     */
    public void setDTO(CmCmriUpDtlO_DTO lowestDto) {
        // This overload takes the concrete DTO. A call with a CmCmriUpDtlO_DTO argument binds to
        // this method rather than to the generic one below, because it is the more specific match.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * Returns the related data transfer object for this entity.
     */
    @Override
    public CmCmriUpDtlO_DTO getDTO() {
        // An override must return the DTO type for this entity, since callers rely on the
        // covariant return.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Fills in the related data transfer object with the contents of this entity.
     */
    public void setDTO(DataTransferObject<CmCmriUpDtlO> dto) {
        // This overload is chosen only when the argument's static type is the generic
        // DataTransferObject.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * Delete the entity and its children
     */
    public void delete() {
        // The contract covers the entity and its children, but no children are declared in this
        // class.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
