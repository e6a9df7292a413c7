/*
 * Gives a cmSbmLog entity its base shape: a typed self-reference plus every attribute getter,
 * getId, both setDTO forms, getDTO and delete. Every one of these except thisEntity throws
 * UnsupportedOperationException, so none of them may run on an object whose class leaves it
 * unoverridden. CmSbmLog_Per, which extends this class through CmSbmLog_Impl, overrides the
 * getters, getId, getDTO, the DataTransferObject form of setDTO, and delete.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

@SuppressWarnings("all")
public abstract class CmSbmLog_Gen extends AbstractBusinessEntity<CmSbmLog> {
    
    /**
     * Casts this to the CmSbmLog interface, which succeeds only when the concrete subclass
     * implements CmSbmLog, as CmSbmLog_Per does; otherwise it throws ClassCastException.
     */
    protected CmSbmLog thisEntity() {
        return (CmSbmLog)this;
    }
        
    public CmSbmLog_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    
    public String getBatchControl() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getBatchDttm() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getBatchID() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getBatchUserID() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getDivision() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getErrorFlag() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getFileName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMachineID() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getPayMode() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigInteger getSbmBillCnt() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSdo() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * CmSbmLog_Per overrides only the DataTransferObject overload below, so a call bound at
     * compile time to this CmSbmLog_DTO overload still reaches this throwing body unless a further
     * subclass overrides it.
     */
    public void setDTO(CmSbmLog_DTO lowestDto ){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public CmSbmLog_DTO getDTO(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
           
    public void setDTO(DataTransferObject<CmSbmLog> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
            
    /**
     * CmSbmLog_Per overrides this to run executeDelete; this body is reached only by a subclass
     * that does not override it.
     */
    public void delete(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
