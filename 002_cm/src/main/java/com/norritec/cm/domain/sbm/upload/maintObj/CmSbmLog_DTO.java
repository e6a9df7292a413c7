/*
 * Holds a detached copy of every cmSbmLog attribute as plain fields, so values can be read and
 * staged without touching a persistent entity. Fields start at empty strings or BigInteger.ZERO,
 * except batchDttm, which starts as null. The id is kept by the base class and read back through
 * getId. Five setters (batchUserID, errorFlag, fileName, machineID, Sdo) pass the value through
 * modifyVarCharString with a size; the rest store it as given. newEntity asks the base class for a
 * fresh entity of the matching type.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

@SuppressWarnings("all")
public class CmSbmLog_DTO extends AbstractDataTransferObject<CmSbmLog> {
    private String batchControl = "";
    private DateTime batchDttm = null;
    private String batchID = "";
    private String batchUserID = "";
    private String division = "";
    private String errorFlag = "";
    private String fileName = "";
    private String machineID = "";
    private String payMode = "";
    /**
     * Starts at BigInteger.ZERO rather than null, so a DTO built without a call to setSbmBillCnt
     * carries a zero count.
     */
    private BigInteger sbmBillCnt = BigInteger.ZERO;
    private String Sdo = "";

    public String entityName() {
        return "cmSbmLog";
    }
    public CmSbmLog_Id getId() {
        // The id is stored by the base class; this cast expects it to have been set as a
        // CmSbmLog_Id, as CmSbmLog_Per.getDTO does.
        return (CmSbmLog_Id)getAbstractId();
    }
    public String getBatchControl() {
        return batchControl;
    }

    
    public void setBatchControl(String value ) {
       batchControl = value ;
    }      
    
    public DateTime getBatchDttm() {
        return batchDttm;
    }

    
    public void setBatchDttm(DateTime value ) {
       batchDttm = value ;
    }      
    
    public String getBatchID() {
        return batchID;
    }

    
    public void setBatchID(String value ) {
       batchID = value ;
    }      
    
    public String getBatchUserID() {
        return batchUserID;
    }

    
    public void setBatchUserID(String value ) {
       // Passes the field name and a size of 20 to modifyVarCharString and keeps what it returns;
       // the other sized setters do the same with 10, 256, 9 and 16.
       batchUserID = modifyVarCharString("batchUserID", value, 20);
    }      
    
    public String getDivision() {
        return division;
    }

    
    public void setDivision(String value ) {
       division = value ;
    }      
    
    public String getErrorFlag() {
        return errorFlag;
    }

    
    public void setErrorFlag(String value ) {
       errorFlag = modifyVarCharString("errorFlag", value, 10);
    }      
    
    public String getFileName() {
        return fileName;
    }

    
    public void setFileName(String value ) {
       fileName = modifyVarCharString("fileName", value, 256);
    }      
    
    public String getMachineID() {
        return machineID;
    }

    
    public void setMachineID(String value ) {
       machineID = modifyVarCharString("machineID", value, 9);
    }      
    
    public String getPayMode() {
        return payMode;
    }

    
    public void setPayMode(String value ) {
       payMode = value ;
    }      
    
    public BigInteger getSbmBillCnt() {
        return sbmBillCnt;
    }

    
    public void setSbmBillCnt(BigInteger value ) {
       sbmBillCnt = value ;
    }      
    
    public String getSdo() {
        return Sdo;
    }

    
    public void setSdo(String value ) {
       Sdo = modifyVarCharString("Sdo", value, 16);
    }      
    
    @Override
    public CmSbmLog newEntity() {
        return (CmSbmLog) abstractNewEntity();
    }
}
