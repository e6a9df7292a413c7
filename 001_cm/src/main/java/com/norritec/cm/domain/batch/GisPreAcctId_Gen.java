/*
 * Abstract base for the gisPreAcctId entity. thisEntity is its one method that returns a value;
 * every accessor, both setDTO overloads, getDTO and delete throw UnsupportedOperationException. A
 * subclass must override every one of these methods that gets called. GisPreAcctId_Impl extends
 * this class without overriding anything, so the same calls on an Impl instance still throw.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * This is the generated base class for GisPreAcctId.  Its accessors must be
 * overridden by the generated persistence code.
 */
abstract public class GisPreAcctId_Gen extends AbstractBusinessEntity <GisPreAcctId>  {
    
    /**
     * Gives a typed self reference; the cast succeeds only if the runtime class implements
     * GisPreAcctId.
     */
    protected GisPreAcctId thisEntity() {
        return (GisPreAcctId) this;
    }

    /**
     * This getter and every getter down to getSubStationCode throw until a subclass overrides
     * them, so the failure only shows at run time, not at compile time.
     */
    public GisPreAcctId_Id getId()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getAction()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getBookno()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getBuildingId()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getCinNumber()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getDivision()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getDivisionCode()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getDtNumber()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getDtrName()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getFeederCode()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getGroupCode()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getKNO()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public com.norritec.base.api.datatypes.Date getMigrationDate()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getPloeNumber()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getRemark()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getServiceConnNo()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    /**
     * Matches the servicePointId value carried by GisPreAcctId_DTO.
     */
    public String getServicePointId()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getAliasStatusDescr()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getSubDivisionCode()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public String getSubStationCode()
    {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

     
    /**
     * One of two setDTO overloads: this one takes the concrete DTO, and the one below takes the
     * generic interface. Java picks the overload by the argument's static type, so a subclass that
     * overrides only one leaves calls routed to the other still throwing.
     */
    public void setDTO(GisPreAcctId_DTO lowestDto) {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    /**
     * Throws like the accessors; a subclass must override it to return the filled DTO.
     */
    public GisPreAcctId_DTO getDTO() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<GisPreAcctId> dto) {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

    /**
     * delete throws as well, so removal works only once a subclass overrides it.
     */
    public void delete() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }

}
