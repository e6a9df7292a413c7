/*
 * Plain mutable holder for one CmSbmExtrPrm row, with a private field and a getter and setter for
 * each column and for the key. Unlike CmSbmExtrPrm_DTO it sets no defaults, so every field starts
 * null, and no setter checks length. The flag is kept as a HibernatePOJOLookup and the key as a
 * CmSbmExtrPrm_POJO_Id, instead of the lookup and id types the DTO uses.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

public class CmSbmExtrPrm_POJO {

    /**
     * Key wrapper; toString depends on this being set.
     */
    private CmSbmExtrPrm_POJO_Id id;
    private String batchControl;
    private String batchJobId;
    private BigInteger batchNumber;
    private String billCycle;
    private String encryptSwitch;
    private DateTime extrDt;
    /**
     * Holds the flag in raw lookup form, not as the typed ExtractPrmFlagLookup that the DTO
     * exposes.
     */
    private HibernatePOJOLookup extractPrmFlag;
    private BigInteger extrVersion;
    private String groupCd;
    private String hdrSw;
    private String machineID;
    private BigInteger maxExtrCount;
    private String outFileName;
    private String outputFilePath;
    private DateTime prmCreationDttm;
    private String reExtractSwitch;
    private String sdoID;
    private String user;

    public CmSbmExtrPrm_POJO_Id getId(){
        return id;
    }

    /**
     * Stores the given reference directly, without validation.
     */
    public void setId(CmSbmExtrPrm_POJO_Id newId){
        id = newId;
    }

    public String getBatchControl(){
        return batchControl;
    }

    public void setBatchControl(String value){
        batchControl = value;
    }

    public String getBatchJobId(){
        return batchJobId;
    }

    public void setBatchJobId(String value){
        batchJobId = value;
    }

    public BigInteger getBatchNumber(){
        return batchNumber;
    }

    public void setBatchNumber(BigInteger value){
        batchNumber = value;
    }

    public String getBillCycle(){
        return billCycle;
    }

    public void setBillCycle(String value){
        billCycle = value;
    }

    public String getEncryptSwitch(){
        return encryptSwitch;
    }

    public void setEncryptSwitch(String value){
        encryptSwitch = value;
    }

    public DateTime getExtrDt(){
        return extrDt;
    }

    public void setExtrDt(DateTime value){
        extrDt = value;
    }

    public HibernatePOJOLookup getExtractPrmFlag(){
        return extractPrmFlag;
    }

    public void setExtractPrmFlag(HibernatePOJOLookup value){
        extractPrmFlag = value;
    }

    public BigInteger getExtrVersion(){
        return extrVersion;
    }

    public void setExtrVersion(BigInteger value){
        extrVersion = value;
    }

    public String getGroupCd(){
        return groupCd;
    }

    /**
     * Stores the value unchanged, so the 254 limit that the DTO passes for this field is not
     * applied here.
     */
    public void setGroupCd(String value){
        groupCd = value;
    }

    public String getHdrSw(){
        return hdrSw;
    }

    public void setHdrSw(String value){
        hdrSw = value;
    }

    public String getMachineID(){
        return machineID;
    }

    /**
     * Stores the value unchanged; the DTO's limit of 9 for this field is not applied.
     */
    public void setMachineID(String value){
        machineID = value;
    }

    public BigInteger getMaxExtrCount(){
        return maxExtrCount;
    }

    public void setMaxExtrCount(BigInteger value){
        maxExtrCount = value;
    }

    public String getOutFileName(){
        return outFileName;
    }

    public void setOutFileName(String value){
        outFileName = value;
    }

    public String getOutputFilePath(){
        return outputFilePath;
    }

    public void setOutputFilePath(String value){
        outputFilePath = value;
    }

    public DateTime getPrmCreationDttm(){
        return prmCreationDttm;
    }

    public void setPrmCreationDttm(DateTime value){
        prmCreationDttm = value;
    }

    public String getReExtractSwitch(){
        return reExtractSwitch;
    }

    public void setReExtractSwitch(String value){
        reExtractSwitch = value;
    }

    public String getSdoID(){
        return sdoID;
    }

    public void setSdoID(String value){
        sdoID = value;
    }

    public String getUser(){
        return user;
    }

    public void setUser(String value){
        user = value;
    }

    /**
     * Prefixes "Entity: " to the key's text, so a key whose toString gives X yields "Entity: X".
     * If no key has been set, id is null and the call throws NullPointerException.
     */
    public String toString() {
        return new StringBuilder("Entity: ").append(id.toString()).toString();
    }
}
