/*
 * A base class for the GisPreAcctId entity in which every accessor, both setDTO overloads, getDTO
 * and delete throw UnsupportedOperationException. Real values must come from a subclass that
 * overrides these methods. Calling one that is not overridden fails at once, before any field is
 * read. The getters have the same names and return types as those in the GisPreAcctId interface.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class GisPreAcctId_Gen extends AbstractBusinessEntity<GisPreAcctId> {
    public GisPreAcctId_Gen() {
    }

    /**
     * The cast succeeds only when the runtime object also implements GisPreAcctId; otherwise it
     * throws ClassCastException.
     */
    protected GisPreAcctId thisEntity() {
        return (GisPreAcctId)this;
    }

    public GisPreAcctId_Id getId() {
        // Each accessor below follows this same pattern: it reads no field and only throws.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getAction() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getBookno() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getBuildingId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getCinNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDivision() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDivisionCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDtNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDtrName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getFeederCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getGroupCd() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getKNO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Date getMigrationDate() {
        // Returns the framework's own Date type, not java.util.Date.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getPloeNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getRemark() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getServiceConnNo() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getServicePointId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getAliasStatusDescr() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSubDivisionCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSubStationCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Of the two setDTO overloads, Java picks this one when the argument's static type is
     * GisPreAcctId_DTO, and the other one for any other DataTransferObject of GisPreAcctId; both
     * throw here.
     */
    public void setDTO(GisPreAcctId_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public GisPreAcctId_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<GisPreAcctId> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * delete throws as well, so an instance that does not override it cannot be removed through
     * this method.
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
