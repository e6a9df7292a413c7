/*
 * Holds the field values of one cmPancardGroup as a transfer object. String fields start as empty
 * strings and the date fields as null. Setters for boDefinitionArea, circleName, financialYear,
 * name and sdoName route the value through modifyVarCharString with the field's name and size. The
 * other setters store the value as given. getId and newEntity cast the results of the inherited
 * abstract methods to this entity's types.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmPancardGroup_DTO extends AbstractDataTransferObject<CmPancardGroup> {

	private String accountId = "";
	private String boDefinitionArea = "";
	private String circleName = "";
	private DateTime creationDateTime = null;
	private Date effectiveDate = null;
	private Date expireDate = null;
	private String expireUser = "";
	private String financialYear = "";
	private String name = "";
	private String panCard = "";
	private String sdoID = "";
	private String sdoName = "";
	private String tdsTcsExemptFlag = "";
	private String user = "";

	//Abstract Methods
	public String entityName(){
		return "cmPancardGroup";
	}

	/**
	 * The cast holds only while the inherited id is a CmPancardGroup_Id; any other id type throws
	 * ClassCastException.
	 */
	public CmPancardGroup_Id getId() {
		return (CmPancardGroup_Id) getAbstractId();
	}

	public String getAccountId(){
		return accountId;
	}
	/**
	 * Stored as given, with no size handling, as are expireUser, panCard, sdoID, tdsTcsExemptFlag,
	 * user and the three date fields.
	 */
	public void setAccountId(String value){
		this.accountId = value;
	}
	public String getBoDefinitionArea(){
		return boDefinitionArea;
	}
	public void setBoDefinitionArea(String value){
		// The name and size passed here match the boDefinitionArea metadata in
		// CmPancardGroup.EntityProperties. Keep the two in step if the column changes.
		this.boDefinitionArea = this.modifyVarCharString("boDefinitionArea", value, 1048576);
	}
	public String getCircleName(){
		return circleName;
	}
	public void setCircleName(String value){
		this.circleName = this.modifyVarCharString("circleName", value, 254);
	}
	public DateTime getCreationDateTime(){
		return creationDateTime;
	}
	public void setCreationDateTime(DateTime value){
		this.creationDateTime = value;
	}
	public Date getEffectiveDate(){
		return effectiveDate;
	}
	public void setEffectiveDate(Date value){
		this.effectiveDate = value;
	}
	public Date getExpireDate(){
		return expireDate;
	}
	public void setExpireDate(Date value){
		this.expireDate = value;
	}
	public String getExpireUser(){
		return expireUser;
	}
	public void setExpireUser(String value){
		this.expireUser = value;
	}
	public String getFinancialYear(){
		return financialYear;
	}
	public void setFinancialYear(String value){
		this.financialYear = this.modifyVarCharString("financialYear", value, 20);
	}
	public String getName(){
		return name;
	}
	public void setName(String value){
		this.name = this.modifyVarCharString("name", value, 254);
	}
	public String getPanCard(){
		return panCard;
	}
	public void setPanCard(String value){
		this.panCard = value;
	}
	public String getSdoID(){
		return sdoID;
	}
	public void setSdoID(String value){
		this.sdoID = value;
	}
	public String getSdoName(){
		return sdoName;
	}
	public void setSdoName(String value){
		this.sdoName = this.modifyVarCharString("sdoName", value, 254);
	}
	public String getTdsTcsExemptFlag(){
		return tdsTcsExemptFlag;
	}
	public void setTdsTcsExemptFlag(String value){
		this.tdsTcsExemptFlag = value;
	}
	public String getUser(){
		return user;
	}
	public void setUser(String value){
		this.user = value;
	}
	/**
	 * The cast depends on abstractNewEntity building a CmPancardGroup from this DTO.
	 */
	public CmPancardGroup newEntity(){
		return (CmPancardGroup) this.abstractNewEntity();
	}
}
