/*
 * Supplies the base entity class for meter-change records, declaring each getter, both setDTO
 * overloads, getDTO, fetchOnchange and delete from the entity contract. Each of these bodies
 * throws UnsupportedOperationException, so any call that reaches them fails at once, and working
 * behaviour must come from a subclass that overrides them. The only member that does not throw is
 * thisEntity, which casts the instance to the CmAmrMeterInfo interface.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * The class does not itself implement CmAmrMeterInfo; the interface type appears only as the
 * generic argument of AbstractBusinessEntity.
 */
public abstract class CmAmrMeterInfo_Gen extends AbstractBusinessEntity<CmAmrMeterInfo> {

    /**
     * The cast compiles because CmAmrMeterInfo is an interface, but it succeeds at run time only
     * when the concrete subclass implements CmAmrMeterInfo; otherwise it throws
     * ClassCastException.
     */
    protected CmAmrMeterInfo thisEntity() {
        return (CmAmrMeterInfo) this;
    }

    /**
     * This is reached by any caller of getId on an instance whose class does not override it,
     * including CmAmrMeterInfo_Impl, which adds no members.
     */
    public CmAmrMeterInfo_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getJobId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDivision() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getAccountId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getServicePointId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSerialNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getManufacturer() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMeasurementType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getModel() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getProtocol() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getIntCtRatio() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getIntPtRatio() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getExtCtRatio() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getExtPtRatio() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getBaudRate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The date/time getters follow the same pattern, so there is no null default here as there is
     * in the DTO; the call throws before any value is produced.
     */
    public DateTime getEffectiveDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getRemovalDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMtrUsageType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getUpdateDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getRecordType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getStatusFlag() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getCreationDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Both the id getter and fetchOnchange throw, and unlike CmAmrMeterInfo_DTO.fetchOnchange
     * there is no null check to fall back on.
     */
    public CmAttributeOnchange_Id getOnchangeId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CmAttributeOnchange fetchOnchange() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * There are two setDTO overloads: this one takes the concrete DTO and the next takes the
     * generic DataTransferObject. Overload resolution picks between them by the argument's static
     * type, and both throw.
     */
    public void setDTO(CmAmrMeterInfo_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CmAmrMeterInfo_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<CmAmrMeterInfo> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * delete throws too, so removing a record through this class fails with an exception rather
     * than doing nothing.
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
