/*
 * Holds a cmDepIntTds record as a mutable object: string location and account fields, eleven Money
 * amounts, two DateTime stamps, and the statusFlag and errorMsg strings. It sits on top of the id
 * and entity plumbing inherited from AbstractDataTransferObject. Callers fill it through the
 * setters, while getId and newEntity reach back into the base class for the record's key and its
 * matching entity. Every field starts non-null except the two DateTime fields, so a fresh instance
 * reads as empty strings and zero money until a setter changes it.
 */
package com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmDepIntTds_DTO extends AbstractDataTransferObject<CmDepIntTds> {
    
    /**
     * String fields default to the empty string rather than null, so a getter called before its
     * setter returns "".
     */
    private  String discom = "";
    private  String zonSpId = "";
    private  String zoneName = "";
    private  String cirSpId = "";
    private  String circleName = "";
    private  String divisionCode = "";
    private  String divName = "";
    private  String town = "";
    private  String sdoID = "";
    private  String sdoName = "";
    private  String groupCd = "";
    private  String billCycle = "";
    private  String accountId = "";
    private  String entityName = "";
    private  String panCardNo = "";
    private  String masterSaId = "";
    private  String masteSaStatus = "";
    private  String acdESaId = "";
    /**
     * Money fields start at Money.ZERO, and their setters store the given object as is, including
     * null.
     */
    private  Money depAcdEAmt = Money.ZERO;
    private  Money depIntAcdEAmt = Money.ZERO;
    private  String acdNeSaId = "";
    private  Money depAcdNeAmt = Money.ZERO;
    private  Money depIntAcdNeAmt = Money.ZERO;
    private  String mtSNeSaId = "";
    private  Money depMtSNeAmt = Money.ZERO;
    private  Money depIntMtSNeAmt = Money.ZERO;
    private  String mtSESaId = "";
    private  Money depMtSEAmt = Money.ZERO;
    private  Money depIntMtSEAmt = Money.ZERO;
    /**
     * totalDepAmt, totalDepIntAmt and tdsAmt are plain stored values: nothing in this class adds
     * up the per-id amounts above to produce them.
     */
    private  Money totalDepAmt = Money.ZERO;
    private  Money totalDepIntAmt = Money.ZERO;
    private  Money tdsAmt = Money.ZERO;
    private  String depAdjType = "";
    private  String tdsAdjType = "";
    /**
     * Both DateTime fields start as null, unlike every other field, so callers must check for null
     * before using them.
     */
    private  DateTime creationDateTime =null;
    private  DateTime tdsCreDttm =null;
    private  String statusFlag = "";
    private  String errorMsg = "";

	/**
	 * Returns the fixed entity type name, the same string CmDepIntTds_Id.getEntityName returns. It
	 * is unrelated to the entityName field that getEntityName and setEntityName read and write.
	 */
	public String entityName() {
		return "cmDepIntTds";
	}
	/**
	 * Narrows the base class's getAbstractId result to CmDepIntTds_Id; if the stored id is of
	 * another type, the cast throws ClassCastException.
	 */
	@Override
    public CmDepIntTds_Id getId() {
        return (CmDepIntTds_Id) getAbstractId();
    }


    public String getDiscom() {
        return this.discom;
    }

    /**
     * Passes the field name, the value and the number 5 to the inherited modifyVarCharString and
     * stores its result instead of the raw value. The other setters that call it differ only in
     * name and number.
     */
    public void setDiscom(String value) {
        this.discom = modifyVarCharString("discom",value,5);
    }

    public String getZonSpId() {
        return this.zonSpId;
    }

    public void setZonSpId(String value) {
        this.zonSpId = modifyVarCharString("zonSpId",value,50);
    }

    public String getZoneName() {
        return this.zoneName;
    }

    public void setZoneName(String value) {
        this.zoneName = modifyVarCharString("zoneName",value,254);
    }

    public String getCirSpId() {
        return this.cirSpId;
    }

    public void setCirSpId(String value) {
        this.cirSpId = modifyVarCharString("cirSpId",value,50);
    }

    public String getCircleName() {
        return this.circleName;
    }

    public void setCircleName(String value) {
        this.circleName = modifyVarCharString("circleName",value,254);
    }

    public String getDivisionCode() {
        return this.divisionCode;
    }

    public void setDivisionCode(String value) {
        this.divisionCode = modifyVarCharString("divisionCode",value,8);
    }

    public String getDivName() {
        return this.divName;
    }

    public void setDivName(String value) {
        this.divName = modifyVarCharString("divName",value,254);
    }

    public String getTown() {
        return this.town;
    }

    /**
     * Unlike setZoneName and setDivName, this setter stores the value without passing it through
     * modifyVarCharString. The setters for sdoID, billCycle, accountId, masterSaId, acdESaId,
     * acdNeSaId, mtSNeSaId, mtSESaId, depAdjType, tdsAdjType, statusFlag and errorMsg do the same.
     */
    public void setTown(String value) {
        this.town = value;
    }

    public String getSdoID() {
        return this.sdoID;
    }

    public void setSdoID(String value) {
        this.sdoID = value;
    }

    public String getSdoName() {
        return this.sdoName;
    }

    public void setSdoName(String value) {
        this.sdoName = modifyVarCharString("sdoName",value,254);
    }

    public String getGroupCd() {
        return this.groupCd;
    }

    public void setGroupCd(String value) {
        this.groupCd = modifyVarCharString("groupCd",value,254);
    }

    public String getBillCycle() {
        return this.billCycle;
    }

    public void setBillCycle(String value) {
        this.billCycle = value;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String value) {
        this.accountId = value;
    }

    public String getEntityName() {
        return this.entityName;
    }

    /**
     * Writes the entityName data field, not the type name that entityName() returns; like
     * setPanCardNo and setMasteSaStatus, it goes through modifyVarCharString, here with 254.
     */
    public void setEntityName(String value) {
        this.entityName = modifyVarCharString("entityName",value,254);
    }

    public String getPanCardNo() {
        return this.panCardNo;
    }

    public void setPanCardNo(String value) {
        this.panCardNo = modifyVarCharString("panCardNo",value,100);
    }

    public String getMasterSaId() {
        return this.masterSaId;
    }

    public void setMasterSaId(String value) {
        this.masterSaId = value;
    }

    public String getMasteSaStatus() {
        return this.masteSaStatus;
    }

    public void setMasteSaStatus(String value) {
        this.masteSaStatus = modifyVarCharString("masteSaStatus",value,20);
    }

    public String getAcdESaId() {
        return this.acdESaId;
    }

    public void setAcdESaId(String value) {
        this.acdESaId = value;
    }

    public Money getDepAcdEAmt() {
        return this.depAcdEAmt;
    }

    /**
     * Amount setters keep the caller's Money reference itself, with no copy taken and no sign or
     * scale check made here.
     */
    public void setDepAcdEAmt(Money value) {
        this.depAcdEAmt = value;
    }

    public Money getDepIntAcdEAmt() {
        return this.depIntAcdEAmt;
    }

    public void setDepIntAcdEAmt(Money value) {
        this.depIntAcdEAmt = value;
    }

    public String getAcdNeSaId() {
        return this.acdNeSaId;
    }

    public void setAcdNeSaId(String value) {
        this.acdNeSaId = value;
    }

    public Money getDepAcdNeAmt() {
        return this.depAcdNeAmt;
    }

    public void setDepAcdNeAmt(Money value) {
        this.depAcdNeAmt = value;
    }

    public Money getDepIntAcdNeAmt() {
        return this.depIntAcdNeAmt;
    }

    public void setDepIntAcdNeAmt(Money value) {
        this.depIntAcdNeAmt = value;
    }

    public String getMtSNeSaId() {
        return this.mtSNeSaId;
    }

    public void setMtSNeSaId(String value) {
        this.mtSNeSaId = value;
    }

    public Money getDepMtSNeAmt() {
        return this.depMtSNeAmt;
    }

    public void setDepMtSNeAmt(Money value) {
        this.depMtSNeAmt = value;
    }

    public Money getDepIntMtSNeAmt() {
        return this.depIntMtSNeAmt;
    }

    public void setDepIntMtSNeAmt(Money value) {
        this.depIntMtSNeAmt = value;
    }

    public String getMtSESaId() {
        return this.mtSESaId;
    }

    public void setMtSESaId(String value) {
        this.mtSESaId = value;
    }

    public Money getDepMtSEAmt() {
        return this.depMtSEAmt;
    }

    public void setDepMtSEAmt(Money value) {
        this.depMtSEAmt = value;
    }

    public Money getDepIntMtSEAmt() {
        return this.depIntMtSEAmt;
    }

    public void setDepIntMtSEAmt(Money value) {
        this.depIntMtSEAmt = value;
    }

    public Money getTotalDepAmt() {
        return this.totalDepAmt;
    }

    public void setTotalDepAmt(Money value) {
        this.totalDepAmt = value;
    }

    public Money getTotalDepIntAmt() {
        return this.totalDepIntAmt;
    }

    public void setTotalDepIntAmt(Money value) {
        this.totalDepIntAmt = value;
    }

    public Money getTdsAmt() {
        return this.tdsAmt;
    }

    public void setTdsAmt(Money value) {
        this.tdsAmt = value;
    }

    public String getDepAdjType() {
        return this.depAdjType;
    }

    public void setDepAdjType(String value) {
        this.depAdjType = value;
    }

    public String getTdsAdjType() {
        return this.tdsAdjType;
    }

    public void setTdsAdjType(String value) {
        this.tdsAdjType = value;
    }

    public DateTime getCreationDateTime() {
        return this.creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        this.creationDateTime = value;
    }

    public DateTime getTdsCreDttm() {
        return this.tdsCreDttm;
    }

    public void setTdsCreDttm(DateTime value) {
        this.tdsCreDttm = value;
    }

    public String getStatusFlag() {
        return this.statusFlag;
    }

    public void setStatusFlag(String value) {
        this.statusFlag = value;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setErrorMsg(String value) {
        this.errorMsg = value;
    }

    /**
     * Returns the base class's abstractNewEntity result narrowed to CmDepIntTds, and throws
     * ClassCastException if it is some other type.
     */
    @Override
    public CmDepIntTds newEntity() {
        return (CmDepIntTds) abstractNewEntity();
    }
}
