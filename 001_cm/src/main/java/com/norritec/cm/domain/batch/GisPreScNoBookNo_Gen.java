/*
 * Abstract base for the entity's implementation, built on AbstractBusinessEntity for
 * GisPreScNoBookNo. Every accessor, both setDTO overloads and delete throw
 * UnsupportedOperationException, so these members only work in a subclass that overrides the ones
 * it needs. thisEntity casts this object to the entity interface, which this class does not
 * declare itself, so the cast succeeds only when the runtime class implements GisPreScNoBookNo.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class GisPreScNoBookNo_Gen extends AbstractBusinessEntity<GisPreScNoBookNo> {

    /**
     * Gives code that is typed to the entity interface a view of this object; the cast throws
     * ClassCastException when the runtime class lacks that interface.
     */
    protected GisPreScNoBookNo thisEntity() {
        return (GisPreScNoBookNo) this;
    }

    /**
     * From here to delete, each method fails at run time unless a subclass overrides it, so any
     * caller of an accessor depends on that override being present.
     */
    public GisPreScNoBookNo_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getAccountId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getAction() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getBuildingId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getCinNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getDivision() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getDivisionCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getDtNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getDtrName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getFeederCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getGroupCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getKNO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public Date getMigrationDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getPloeNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getRemark() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getServicePointId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getAliasStatusDescr() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getSubDivisionCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getSubStationCode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Takes the concrete DTO; a call whose argument has static type GisPreScNoBookNo_DTO resolves
     * to this overload rather than the generic one below.
     */
    public void setDTO(GisPreScNoBookNo_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Same contract as the getDTO declared in the interface, which returns the concrete DTO type.
     */
    public GisPreScNoBookNo_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    

    /**
     * Generic overload, chosen when the argument's static type is only DataTransferObject of this
     * entity.
     */
    public void setDTO(DataTransferObject<GisPreScNoBookNo> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * Removal also throws here, so deleting an entity needs an overriding subclass as well.
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
