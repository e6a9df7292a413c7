package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Base of the header entity. Every method throws UnsupportedOperationException, so calls work only
 * on an instance whose persistence subclass overrides them, as CmMrUpDtl_Per does for details.
 */
public abstract class CmMrUpHdr_Gen extends AbstractBusinessEntity<CmMrUpHdr> {
    /** Returns this instance as a CmMrUpHdr. */
    protected CmMrUpHdr thisEntity() {
        // The cast holds only for instances that also implement CmMrUpHdr.
        return (CmMrUpHdr) this;
    }

    /**
     * Method which returns the identity of the entity.
     */
    public CmMrUpHdr_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Method which returns the property named: totRecUp
     */
    public BigInteger getTotRecUp() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Method which returns the property named: billCycle
     */
    public String getBillCycle() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Method which returns the property named: groupCd
     */
    public String getGroupCd() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Method which returns the property named: windowStartDate
     */
    public Date getWindowStartDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Method which returns the property named: windowEndDate
     */
    public Date getWindowEndDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Method which returns the property named: outboundMessageId
     */
    public String getOutboundMessageId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Method which returns the property named: upldStatus
     */
    public String getUpldStatus() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * There are two setDTO overloads, one typed to CmMrUpHdr_DTO and one to DataTransferObject. A
     * persistence subclass must override both, or the one it misses still throws.
     */
    public void setDTO(CmMrUpHdr_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Retrieves the DTO representing the current state of the entity.
     */
    public CmMrUpHdr_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CmMrUpHdrCmMrUpDtls getCmMrUpDtls() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Method which sets the values in this entity based on a DTO.
     */
    public void setDTO(DataTransferObject<CmMrUpHdr> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Deletes the entity.
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
