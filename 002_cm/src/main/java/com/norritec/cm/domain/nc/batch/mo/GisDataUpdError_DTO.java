/*
 * Carries a copy of one gisDataUpdError entity's values between the persistence layer and callers.
 * String fields start non-null and migrationDate starts null. Most string setters pass the value
 * through the inherited modifyVarCharString, with the field name and a size, before storing it.
 * division, accountId, aliasStatusDescr and migrationDate are stored as given.
 * GisDataUpdError_Per.getDTO fills an instance and setAbstractDTOValues reads one back; newEntity
 * and getId narrow the base class's generic results to this entity's types.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class GisDataUpdError_DTO extends AbstractDataTransferObject<GisDataUpdError> {
	//Fields
	private String 	KNO = "";
	private String 	serviceConnNo = "";
	private String 	bookno = "";
	private String 	groupCd = "";
	private String 	divisionCode = "";
	private String 	cinNumber = "";
	private String 	subDivisionCode = "";
	private String 	subStationCode = "";
	private String 	feederCode = "";
	private String 	ploeNumber = "";
	private String 	dtNumber = "";
	private String 	dtrName = "";
	private String 	buildingId = "";
	private String 	division = "";
	private String 	accountId = "";
	/**
	 * The only field that starts as null, and its setter applies no size handling.
	 */
	private Date 	migrationDate = null;
	private String 	aliasStatusDescr = "";
	private String 	remark = "";
	private String 	batchStamp = "";
	
	//Getters and Setters
	public String getKNO(){
	    return KNO;
	  }
	  public void setKNO(String value){
	    // Each of these setters gives modifyVarCharString its own field name and a size, here 100;
	    // the stored result, not the raw argument, is what the getter returns later.
	    KNO = modifyVarCharString("KNO", value, 100);
	  }
	public String getServiceConnNo(){
	    return serviceConnNo;
	  }
	  public void setServiceConnNo(String value){
		  serviceConnNo = modifyVarCharString("serviceConnNo", value, 15);
	  }
	  public String getBookno(){
		    return bookno;
		  }
	  public void setBookno(String value){
		  bookno = modifyVarCharString("bookno", value, 15);
	  }
	  public String getGroupCd(){
			return groupCd;
	  }
	  
	  public void setGroupCd(String value){
		  // groupCd and remark use the largest size here, 254. divisionCode uses 9 and
		  // subDivisionCode uses 7, the smallest.
		  groupCd = modifyVarCharString("groupCd", value, 254);
	  }
	  
	  public String getDivisionCode(){
		    return divisionCode;
	  }
	  public void setDivisionCode(String value){
		  divisionCode = modifyVarCharString("divisionCode", value, 9);
	  }
	  public String getCinNumber(){
	    return cinNumber;
	  }
	  public void setCinNumber(String value){
		  cinNumber = modifyVarCharString("cinNumber", value, 75);
	  }
	  public String getSubDivisionCode(){
		    return subDivisionCode;
	  }
	  public void setSubDivisionCode(String value){
		  subDivisionCode = modifyVarCharString("subDivisionCode", value, 7);
	  }
	  	  
	  public String getSubStationCode(){
		    return subStationCode;
	  }
	  
	  public void setSubStationCode(String value){
		  subStationCode = modifyVarCharString("subStationCode", value, 50);
	  }
	  
	  public String getFeederCode(){
		    return feederCode;
	  }
	  
	  public void setFeederCode(String value){
		  feederCode = modifyVarCharString("feederCode", value, 50);
	  }
	  
	  public String getPloeNumber(){
		    return ploeNumber;
	  }
	  
	  public void setPloeNumber(String value){
		  ploeNumber = modifyVarCharString("ploeNumber", value, 50);
	  }
	  
	  public String getDtNumber(){
		    return dtNumber;
	  }
	  
	  public void setDtNumber(String value){
		  dtNumber = modifyVarCharString("dtNumber", value, 75);
	  }
	  
	  public String getDtrName(){
		    return dtrName;
	  }
	  
	  public void setDtrName(String value){
		  dtrName = modifyVarCharString("dtrName", value, 50);
	  }
	  
	  public String getBuildingId(){
		    return buildingId;
	  }
	  
	  public void setBuildingId(String value){
		  buildingId = modifyVarCharString("buildingId", value, 75);
	  }
	  
	  public String getDivision(){
		    return division;
	  }
	  
	  public void setDivision(String value){
		  // Stored unchanged, like accountId and aliasStatusDescr below, so these three strings
		  // never go through modifyVarCharString.
		  division = value;
	  }
	  
	  public String getAccountId(){
		    return accountId;
	  }
	  
	  public void setAccountId(String value){
		  accountId = value;
	  }
	  
	  public Date getMigrationDate(){
		    return migrationDate;
	  }
	  
	  public void setMigrationDate(Date value){
		  migrationDate = value;
	  }
	  
	  public String getAliasStatusDescr(){
		    return aliasStatusDescr;
	  }
	  
	  public void setAliasStatusDescr(String value){
		  aliasStatusDescr = value;
	  }
	  
	  public String getRemark(){
		    return remark;
	  }
	  
	  public void setRemark(String value){
		  remark = modifyVarCharString("remark", value, 254);
	  }
	  
	  public String getBatchStamp(){
		    return batchStamp;
	  }
	  
	  public void setBatchStamp(String value){
		  batchStamp = modifyVarCharString("batchStamp", value, 20);
	  }
	  
	//Entity
	public String entityName() {
		// Matches the name returned by GisDataUpdError_Id.getEntityName and
		// GisDataUpdError_Per.entityName.
		return "gisDataUpdError";
	}
	
	@Override
	public GisDataUpdError newEntity() {
		// Casts the inherited abstractNewEntity result; the cast throws ClassCastException if the
		// base returns a different type.
		return (GisDataUpdError)abstractNewEntity();
	}
	
	@Override
	public GisDataUpdError_Id getId() {
		// The stored id is cast to GisDataUpdError_Id, which is the type
		// GisDataUpdError_Per.getDTO passes to setId.
		return (GisDataUpdError_Id)getAbstractId();
	}
	
	
}
