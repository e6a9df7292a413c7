/*
 * Base entity type for CmSbmExtrPrm records. It declares the read accessors, the two setDTO
 * overloads, getDTO and delete, and every one of these bodies throws
 * UnsupportedOperationException. Only a subclass that overrides a method can use it, and
 * CmSbmExtrPrm_Impl overrides none. No per-field setters are declared, so the only write path
 * shown is setDTO. The one member with working code is thisEntity.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.ExtractPrmFlagLookup;

import java.math.BigInteger;

public abstract class CmSbmExtrPrm_Gen extends AbstractBusinessEntity<com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm> {

    /**
     * The cast succeeds only when the runtime object implements CmSbmExtrPrm; otherwise a
     * ClassCastException is thrown.
     */
    protected CmSbmExtrPrm thisEntity(){
        return (CmSbmExtrPrm)this;
    }

    /**
     * Like every accessor here, this throws until it is overridden. The declared key type is
     * CmSbmExtrPrm_Id, a single string field of size 10.
     */
    public CmSbmExtrPrm_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getBatchControl() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getBatchJobId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigInteger getBatchNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getBillCycle() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getEncryptSwitch() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getExtrDt() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public ExtractPrmFlagLookup getExtractPrmFlag() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigInteger getExtrVersion() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getGroupCd() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getHdrSw() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getMachineID() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public BigInteger getMaxExtrCount() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getOutFileName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getOutputFilePath() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public DateTime getPrmCreationDttm() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getReExtractSwitch() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getSdoID() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public String getUser() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }


    /**
     * Typed overload that takes this entity's own DTO. The overload below accepts any
     * DataTransferObject of CmSbmExtrPrm, and both throw until overridden.
     */
    public void setDTO(CmSbmExtrPrm_DTO lowestDto){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Would hand back the entity's values as a CmSbmExtrPrm_DTO, but throws here.
     */
    public CmSbmExtrPrm_DTO getDTO(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm> dto){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Throws until overridden, so no record is removed through this class itself.
     */
    public void delete(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
