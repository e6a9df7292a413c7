/*
 * Plain bean form of a cmSbmLog row: an id of type CmSbmLog_POJO_Id and eleven attribute fields.
 * Each field has a getter and setter that store and return the value unchanged, with no length
 * handling or freshness checks. Unlike CmSbmLog_DTO and CmSbmLog_Per, it uses the POJO id type,
 * which CmSbmLog_POJO_IdType builds from a string key.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;

@SuppressWarnings("all")
public class CmSbmLog_POJO {
    
    /**
     * Leaves every field, id included, null until its setter runs, since none of them is
     * initialised.
     */
    public CmSbmLog_POJO() {
    }
     
    ////////////////////////////////
    // Entity Identity Data Field //
    ////////////////////////////////
    private  CmSbmLog_POJO_Id id;

    // Primary Id Accessor
    public CmSbmLog_POJO_Id getId() { 
        return  this.id;
    }
    // Primary Id Mutator
    public void setId( CmSbmLog_POJO_Id newId ) { 
        this.id = newId;
    }
    
    ////////////////////////////
    // Entity Data Attributes //
    ////////////////////////////
    private  String batchControl;
    private  DateTime batchDttm;
    private  String batchID;
    private  String batchUserID;
    private  String division;
    private  String errorFlag;
    private  String fileName;
    private  String machineID;
    private  String payMode;
    /**
     * Null by default, whereas the matching CmSbmLog_DTO field starts at BigInteger.ZERO.
     */
    private  BigInteger sbmBillCnt;
    private  String Sdo;
        
    /////////////////////////
    // Attribute Accessors //
    ///////////////////////// 

    public String getBatchControl() { 
      return this.batchControl;
    }
    public void setBatchControl(String value) { 
      this.batchControl = value;
    }
    
    public DateTime getBatchDttm() { 
      return this.batchDttm;
    }
    public void setBatchDttm(DateTime value) { 
      this.batchDttm = value;
    }
    
    public String getBatchID() { 
      return this.batchID;
    }
    public void setBatchID(String value) { 
      this.batchID = value;
    }
    
    public String getBatchUserID() { 
      return this.batchUserID;
    }
    public void setBatchUserID(String value) { 
      // Stores the value as given, whereas CmSbmLog_DTO.setBatchUserID passes it through
      // modifyVarCharString with a size of 20.
      this.batchUserID = value;
    }
    
    public String getDivision() { 
      return this.division;
    }
    public void setDivision(String value) { 
      this.division = value;
    }
    
    public String getErrorFlag() { 
      return this.errorFlag;
    }
    public void setErrorFlag(String value) { 
      this.errorFlag = value;
    }
    
    public String getFileName() { 
      return this.fileName;
    }
    public void setFileName(String value) { 
      this.fileName = value;
    }
    
    public String getMachineID() { 
      return this.machineID;
    }
    public void setMachineID(String value) { 
      this.machineID = value;
    }
    
    public String getPayMode() { 
      return this.payMode;
    }
    public void setPayMode(String value) { 
      this.payMode = value;
    }
    
    public BigInteger getSbmBillCnt() { 
      return this.sbmBillCnt;
    }
    public void setSbmBillCnt(BigInteger value) { 
      this.sbmBillCnt = value;
    }
    
    public String getSdo() { 
      return this.Sdo;
    }
    public void setSdo(String value) { 
      this.Sdo = value;
    }
    
    

    
    /**
     * Prints only "Entity: " followed by id.toString(), so setId must have run first; with a null
     * id the call throws NullPointerException.
     */
    public String toString() { 
        StringBuilder builder = new StringBuilder("Entity: ");
        builder.append( id.toString() );
        return builder.toString();
    }
    
}
