/*
 * Abstract base for CmMtrRpl entities in which every accessor, both setDTO overloads, getDTO and
 * delete throw UnsupportedOperationException. A concrete subclass must override each of these
 * before the entity can be read, copied or deleted. Only the constructor and thisEntity do real
 * work here, and thisEntity returns this object cast to CmMtrRpl. That cast succeeds only when the
 * runtime class also implements CmMtrRpl, which this class does not declare.
 */
package com.norritec.cm.domain.metering.meterReplacement.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class CmMtrRpl_Gen extends AbstractBusinessEntity<CmMtrRpl> {
    public CmMtrRpl_Gen() {
    }

    protected CmMtrRpl thisEntity() {
        return (CmMtrRpl) this;
    }

    /**
     * Each accessor below fails in the same way until a subclass overrides it.
     */
    public CmMtrRpl_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getAccountId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getBillCycle() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getCreationDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getOldMeterId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSdoID() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getUser() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Overload taking the concrete DTO, beside the generic setDTO below; both throw until
     * overridden.
     */
    public void setDTO(CmMtrRpl_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public CmMtrRpl_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<CmMtrRpl> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Delete throws as well, so an entity of a subclass that does not override it cannot be
     * removed.
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
