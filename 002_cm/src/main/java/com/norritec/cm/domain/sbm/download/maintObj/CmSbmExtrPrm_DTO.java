/*
 * Holds the editable field values of one CmSbmExtrPrm record as a transfer object, and leaves
 * identity and entity creation to AbstractDataTransferObject. Callers read and write fields
 * through plain accessors. Four string setters pass the value through the inherited
 * modifyVarCharString with the field's name and a length limit; the other setters store the value
 * unchanged. getId and newEntity only cast what the base class returns, so the stored id and the
 * built entity must be of the CmSbmExtrPrm types.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.ExtractPrmFlagLookup;

import java.math.BigInteger;

/**
 * Each field starts at a fixed default: strings at empty, numbers at BigInteger.ZERO, both
 * date-times at null, and the flag at the lookup instance for an empty code. A new DTO therefore
 * returns null from a string or number getter only after a setter has stored null.
 */
public class CmSbmExtrPrm_DTO extends AbstractDataTransferObject<com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtrPrm>  {
    /**
     * Attribute Batch Control
     */
    private String batchControl = "";
    
    /**
     * Attribute Batch Job ID
     */
    private String batchJobId = "";
    
    /**
     * Attribute Batch Nbr
     */
    private BigInteger batchNumber = BigInteger.ZERO;
    
    /**
     * Attribute Bill Cycle
     */
    private String billCycle = "";
    
    /**
     * Attribute Encrypt Switch
     */
    private String encryptSwitch = "";
    
    /**
     * Attribute Extract Date
     */
    private DateTime extrDt = null;
    
    /**
     * Attribute Extract Parameter Flag
     */
    private ExtractPrmFlagLookup extractPrmFlag = (ExtractPrmFlagLookup)LookupHelper.getLookupInstance(com.norritec.cm.api.lookup.ExtractPrmFlagLookup.class, "");
    
    /**
     * Attribute Extract Version
     */
    private BigInteger extrVersion = BigInteger.ZERO;
    
    /**
     * Attribute Group
     */
    private String groupCd = "";
    
    /**
     * Attribute Header Switch
     */
    private String hdrSw = "";
    
    /**
     * Attribute Machine ID
     */
    private String machineID = "";
    
    /**
     * Attribute Max Extract Count
     */
    private BigInteger maxExtrCount = BigInteger.ZERO;
    
    /**
     * Attribute Output File Name
     */
    private String outFileName = "";
    
    /**
     * Attribute Output File Path
     */
    private String outputFilePath = "";
    
    /**
     * Attribute Parameter Creation Date Time
     */
    private DateTime prmCreationDttm = null;
    
    /**
     * Attribute Re Extract
     */
    private String reExtractSwitch = "";
    
    /**
     * Attribute SDO ID
     */
    private String sdoID = "";
    
    /**
     * Attribute User
     */
    private String user = "";

    /**
     * The name returned here is the same entity name that CmSbmExtrPrm_Id reports, which ties this
     * DTO to that key type.
     */
    public String entityName() {
        return "cmSbmExtrPrm";
    }
    
    
    /**
     * Casts the id kept by the base class; a ClassCastException results if the id held here is of
     * another id type.
     */
    public CmSbmExtrPrm_Id getId() {
        return (CmSbmExtrPrm_Id) getAbstractId();
    }
    
    public String getBatchControl() {
        return batchControl;
    }
    
    public void setBatchControl(String value) {
        this.batchControl = value;
    }
    
    public String getBatchJobId() {
        return batchJobId;
    }
    
    public void setBatchJobId(String value) {
        this.batchJobId = value;
    }
    
    public BigInteger getBatchNumber() {
        return batchNumber;
    }
    
    public void setBatchNumber(BigInteger value) {
        this.batchNumber = value;
    }
    
    public String getBillCycle() {
        return billCycle;
    }
    
    public void setBillCycle(String value) {
        this.billCycle = value;
    }
    
    public String getEncryptSwitch() {
        return encryptSwitch;
    }
    
    /**
     * Switch setters like this one store the argument as given, with no length handling, unlike
     * setGroupCd or setMachineID.
     */
    public void setEncryptSwitch(String value) {
        this.encryptSwitch = value;
    }
    
    public DateTime getExtrDt() {
        return extrDt;
    }
    
    public void setExtrDt(DateTime value) {
        this.extrDt = value;
    }
    
    public ExtractPrmFlagLookup getExtractPrmFlag() {
        return extractPrmFlag;
    }
    
    public void setExtractPrmFlag(ExtractPrmFlagLookup value) {
        this.extractPrmFlag = value;
    }
    
    public BigInteger getExtrVersion() {
        return extrVersion;
    }
    
    public void setExtrVersion(BigInteger value) {
        this.extrVersion = value;
    }
    
    public String getGroupCd() {
        return groupCd;
    }
    
    /**
     * Passes the field name and a limit of 254 to the inherited modifyVarCharString and stores
     * whatever it returns, so the stored value follows that method's rules rather than always
     * equalling the argument.
     */
    public void setGroupCd(String value) {
        this.groupCd = modifyVarCharString("groupCd", value, 254);
    }
    
    public String getHdrSw() {
        return hdrSw;
    }
    
    public void setHdrSw(String value) {
        this.hdrSw = value;
    }
    
    public String getMachineID() {
        return machineID;
    }
    
    /**
     * Same length handling as setGroupCd, with a limit of 9.
     */
    public void setMachineID(String value) {
        this.machineID = modifyVarCharString("machineID", value, 9);
    }
    
    public BigInteger getMaxExtrCount() {
        return maxExtrCount;
    }
    
    public void setMaxExtrCount(BigInteger value) {
        this.maxExtrCount = value;
    }
    
    public String getOutFileName() {
        return outFileName;
    }
    
    /**
     * Same length handling as setGroupCd, with a limit of 25.
     */
    public void setOutFileName(String value) {
        this.outFileName = modifyVarCharString("outFileName", value, 25);
    }
    
    public String getOutputFilePath() {
        return outputFilePath;
    }
    
    /**
     * Same length handling as setGroupCd, with a limit of 50.
     */
    public void setOutputFilePath(String value) {
        this.outputFilePath = modifyVarCharString("outputFilePath", value, 50);
    }
    
    public DateTime getPrmCreationDttm() {
        return prmCreationDttm;
    }
    
    public void setPrmCreationDttm(DateTime value) {
        this.prmCreationDttm = value;
    }
    
    public String getReExtractSwitch() {
        return reExtractSwitch;
    }
    
    public void setReExtractSwitch(String value) {
        this.reExtractSwitch = value;
    }
    
    public String getSdoID() {
        return sdoID;
    }
    
    public void setSdoID(String value) {
        this.sdoID = value;
    }
    
    public String getUser() {
        return user;
    }
    
    public void setUser(String value) {
        this.user = value;
    }
    
    /**
     * Builds the entity through the base class's abstractNewEntity and casts the result to
     * CmSbmExtrPrm.
     */
    public CmSbmExtrPrm newEntity() {
        return (CmSbmExtrPrm)abstractNewEntity();
    }
}
