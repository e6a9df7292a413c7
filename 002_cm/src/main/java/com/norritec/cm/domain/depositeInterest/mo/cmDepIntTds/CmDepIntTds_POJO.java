/*
 * Holds a cmDepIntTds row as a bare bean with the same 38 fields as CmDepIntTds_DTO, plus an id of
 * type CmDepIntTds_POJO_Id rather than CmDepIntTds_Id. Unlike the DTO, it has no base class, no
 * defaults and no value handling: every field starts null and every setter assigns its argument
 * unchanged. toString depends on id alone, so the id has to be set before the object is printed or
 * logged.
 */
package com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;

/**
 * Plain object holding the fields of the cmDepIntTds entity
 */
public class CmDepIntTds_POJO {

    /**
     * Key object, of the type CmDepIntTds_POJO_IdType builds for each string id it reads; it
     * shares the DWNLD_ID field name with CmDepIntTds_Id.
     */
    private CmDepIntTds_POJO_Id id;
    /**
     * Field names and types match the DTO one for one, which lets values be copied by name between
     * the two; here, though, unset strings are null, not "".
     */
    private String discom;   
    private String zonSpId;
    private String zoneName;
    private String cirSpId;
    private String circleName;
    private String divisionCode;
    private String divName;
    private String town;
    private String sdoID;
    private String sdoName;
    private String groupCd;
    private String billCycle;
    private String accountId;
    private String entityName;
    private String panCardNo;
    private String masterSaId;
    private String masteSaStatus;
    private String acdESaId;
    /**
     * Money amounts start null, not Money.ZERO as in the DTO, so calling a method on an unset
     * amount throws NullPointerException.
     */
    private Money depAcdEAmt;
    private Money depIntAcdEAmt;
    private String acdNeSaId;
    private Money depAcdNeAmt;
    private Money depIntAcdNeAmt;
    private String mtSNeSaId;
    private Money depMtSNeAmt;
    private Money depIntMtSNeAmt;
    private String mtSESaId;
    private Money depMtSEAmt;
    private Money depIntMtSEAmt;
    /**
     * Totals are independent fields: setting the per-id amounts does not change them, and setting
     * the totals does not check that they agree.
     */
    private Money totalDepAmt;
    private Money totalDepIntAmt;
    private Money tdsAmt;
    private String depAdjType;
    private String tdsAdjType;
    /**
     * Both timestamps start null here just as in the DTO, so these two fields behave the same on
     * either side.
     */
    private DateTime creationDateTime;
    private DateTime tdsCreDttm;
    /**
     * statusFlag and errorMsg are free strings, with no fixed set of values enforced here.
     */
    private String statusFlag;
    private String errorMsg;

    public CmDepIntTds_POJO_Id getId(){
        return this.id;
    }

    /**
     * Replaces the key with no check; passing null makes a later toString call throw.
     */
    public void setId(CmDepIntTds_POJO_Id newId){
        this.id = newId;
    }

    public String getDiscom(){
        return this.discom;
    }

    /**
     * Stores the value with no call like the DTO's modifyVarCharString, so whatever that call
     * would do to it on the DTO side does not happen here.
     */
    public void setDiscom(String value){
        this.discom = value;
    }

    public String getZonSpId(){
        return this.zonSpId;
    }

    public void setZonSpId(String value){
        this.zonSpId = value;
    }

    public String getZoneName(){
        return this.zoneName;
    }

    public void setZoneName(String value){
        this.zoneName = value;
    }

    public String getCirSpId(){
        return this.cirSpId;
    }

    public void setCirSpId(String value){
        this.cirSpId = value;
    }

    public String getCircleName(){
        return this.circleName;
    }

    public void setCircleName(String value){
        this.circleName = value;
    }

    public String getDivisionCode(){
        return this.divisionCode;
    }

    public void setDivisionCode(String value){
        this.divisionCode = value;
    }

    public String getDivName(){
        return this.divName;
    }

    public void setDivName(String value){
        this.divName = value;
    }

    public String getTown(){
        return this.town;
    }

    public void setTown(String value){
        this.town = value;
    }

    public String getSdoID(){
        return this.sdoID;
    }

    public void setSdoID(String value){
        this.sdoID = value;
    }

    public String getSdoName(){
        return this.sdoName;
    }

    public void setSdoName(String value){
        this.sdoName = value;
    }

    public String getGroupCd(){
        return this.groupCd;
    }

    public void setGroupCd(String value){
        this.groupCd = value;
    }

    public String getBillCycle(){
        return this.billCycle;
    }

    public void setBillCycle(String value){
        this.billCycle = value;
    }

    public String getAccountId(){
        return this.accountId;
    }

    public void setAccountId(String value){
        this.accountId = value;
    }

    /**
     * Returns the entityName data field; this class has no separate method for the fixed type name
     * "cmDepIntTds".
     */
    public String getEntityName(){
        return this.entityName;
    }

    public void setEntityName(String value){
        this.entityName = value;
    }

    public String getPanCardNo(){
        return this.panCardNo;
    }

    public void setPanCardNo(String value){
        this.panCardNo = value;
    }

    public String getMasterSaId(){
        return this.masterSaId;
    }

    public void setMasterSaId(String value){
        this.masterSaId = value;
    }

    public String getMasteSaStatus(){
        return this.masteSaStatus;
    }

    public void setMasteSaStatus(String value){
        this.masteSaStatus = value;
    }

    public String getAcdESaId(){
        return this.acdESaId;
    }

    public void setAcdESaId(String value){
        this.acdESaId = value;
    }

    public Money getDepAcdEAmt(){
        return this.depAcdEAmt;
    }

    /**
     * Keeps the caller's Money object itself; like every setter here, it takes no copy and accepts
     * null.
     */
    public void setDepAcdEAmt(Money value){
        this.depAcdEAmt = value;
    }

    public Money getDepIntAcdEAmt(){
        return this.depIntAcdEAmt;
    }

    public void setDepIntAcdEAmt(Money value){
        this.depIntAcdEAmt = value;
    }

    public String getAcdNeSaId(){
        return this.acdNeSaId;
    }

    public void setAcdNeSaId(String value){
        this.acdNeSaId = value;
    }

    public Money getDepAcdNeAmt(){
        return this.depAcdNeAmt;
    }

    public void setDepAcdNeAmt(Money value){
        this.depAcdNeAmt = value;
    }

    public Money getDepIntAcdNeAmt(){
        return this.depIntAcdNeAmt;
    }

    public void setDepIntAcdNeAmt(Money value){
        this.depIntAcdNeAmt = value;
    }

    public String getMtSNeSaId(){
        return this.mtSNeSaId;
    }

    public void setMtSNeSaId(String value){
        this.mtSNeSaId = value;
    }

    public Money getDepMtSNeAmt(){
        return this.depMtSNeAmt;
    }

    public void setDepMtSNeAmt(Money value){
        this.depMtSNeAmt = value;
    }

    public Money getDepIntMtSNeAmt(){
        return this.depIntMtSNeAmt;
    }

    public void setDepIntMtSNeAmt(Money value){
        this.depIntMtSNeAmt = value;
    }

    public String getMtSESaId(){
        return this.mtSESaId;
    }

    public void setMtSESaId(String value){
        this.mtSESaId = value;
    }

    public Money getDepMtSEAmt(){
        return this.depMtSEAmt;
    }

    public void setDepMtSEAmt(Money value){
        this.depMtSEAmt = value;
    }

    public Money getDepIntMtSEAmt(){
        return this.depIntMtSEAmt;
    }

    public void setDepIntMtSEAmt(Money value){
        this.depIntMtSEAmt = value;
    }

    public Money getTotalDepAmt(){
        return this.totalDepAmt;
    }

    public void setTotalDepAmt(Money value){
        this.totalDepAmt = value;
    }

    public Money getTotalDepIntAmt(){
        return this.totalDepIntAmt;
    }

    public void setTotalDepIntAmt(Money value){
        this.totalDepIntAmt = value;
    }

    public Money getTdsAmt(){
        return this.tdsAmt;
    }

    public void setTdsAmt(Money value){
        this.tdsAmt = value;
    }

    public String getDepAdjType(){
        return this.depAdjType;
    }

    public void setDepAdjType(String value){
        this.depAdjType = value;
    }

    public String getTdsAdjType(){
        return this.tdsAdjType;
    }

    public void setTdsAdjType(String value){
        this.tdsAdjType = value;
    }

    public DateTime getCreationDateTime(){
        return this.creationDateTime;
    }

    /**
     * Accepts null, which is also the starting value, so null cannot tell an explicit clear from a
     * never-set timestamp.
     */
    public void setCreationDateTime(DateTime value){
        this.creationDateTime = value;
    }

    public DateTime getTdsCreDttm(){
        return this.tdsCreDttm;
    }

    public void setTdsCreDttm(DateTime value){
        this.tdsCreDttm = value;
    }

    public String getStatusFlag(){
        return this.statusFlag;
    }

    public void setStatusFlag(String value){
        this.statusFlag = value;
    }

    public String getErrorMsg(){
        return this.errorMsg;
    }

    public void setErrorMsg(String value){
        this.errorMsg = value;
    }

/**
 * Builds "Entity: " followed by the id's own toString; for example, an id whose toString is X
 * gives "Entity: X". No other field appears, and a null id throws NullPointerException.
 */
public String toString() {
 return (new StringBuilder()).append("Entity: ").append(this.id.toString()).toString(); }

}
