/*
 * Plain holder for the same cmPancardGroup fields, plus a CmPancardGroup_POJO_Id. Every field
 * starts null and every setter stores its argument unchanged. Unlike CmPancardGroup_DTO, which
 * starts its strings empty and passes several of them through modifyVarCharString, this class
 * applies no size handling. toString reports only the id.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;

public class CmPancardGroup_POJO{
	/**
	 * The id is kept as the POJO id type rather than as CmPancardGroup_Id. CmPancardGroup_POJO_Id
	 * names that entity id class through getSimpleIdClassName.
	 */
	private CmPancardGroup_POJO_Id id;
	private String accountId;
	private String boDefinitionArea;
	private String circleName;
	private DateTime creationDateTime;
	private Date effectiveDate;
	private Date expireDate;
	private String expireUser;
	private String financialYear;
	private String name;
	private String panCard;
	private String sdoID;
	private String sdoName;
	private String tdsTcsExemptFlag;
	private String user;

	public CmPancardGroup_POJO_Id getId(){
		return id;
	}
	public void setId(CmPancardGroup_POJO_Id newId){
		this.id = newId;
	}
	public String getAccountId(){
		return accountId;
	}
	public void setAccountId(String value){
		this.accountId = value;
	}
	public String getBoDefinitionArea(){
		return boDefinitionArea;
	}
	public void setBoDefinitionArea(String value){
		this.boDefinitionArea = value;
	}
	public String getCircleName(){
		return circleName;
	}
	public void setCircleName(String value){
		this.circleName = value;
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
		this.financialYear = value;
	}
	public String getName(){
		return name;
	}
	public void setName(String value){
		this.name = value;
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
		this.sdoName = value;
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
	 * Dereferences id, so setId must already have been called with a non-null id. The result is
	 * "Entity: " followed by the id's own text, and no other field appears in it.
	 */
	public String toString(){
		return new StringBuilder("Entity: ").append(id.toString()).toString();
	}
}
