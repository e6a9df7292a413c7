package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * This class represents a data transfer object for the {@link GisPreAcctId2} entity.
 */
public class GisPreAcctId2_DTO extends
		AbstractDataTransferObject<GisPreAcctId2> {

	/**
	 * Text fields start as empty strings, so an unset field reads as "" rather than null.
	 */
	private String action = "";

	private String bookno = "";

	private String buildingId = "";

	private String cinNumber = "";

	private String division = "";

	private String divisionCode = "";

	private String dtNumber = "";

	private String dtrName = "";

	private String feederCode = "";

	private String groupCode = "";

	private String KNO = "";

	/**
	 * The only field left null until set, so readers must allow for a missing migration date.
	 */
	private Date migrationDate = null;

	private String ploeNumber = "";

	private String premiseId = "";

	private String remark = "";

	private String serviceConnNo = "";

	private String aliasStatusDescr = "";

	private String subDivisionCode = "";

	private String subStationCode = "";

	public String entityName() {

		// Same string as the entity name in the property holder of GisPreAcctId2.
		return "gisPreAcctId2";

	}

	@Override
	public GisPreAcctId2_Id getId() {
		// This cast fails with ClassCastException unless the stored id is a GisPreAcctId2_Id.
		return (GisPreAcctId2_Id) getAbstractId();
	}

	/** 
	* @Size = 16
	* @XMLName  ACTION
	*/
	public String getAction() {
		return action;
	}

	/** 
	* @Size = 16
	* @XMLName  ACTION
	*/
	public void setAction(String value) {
		// The first argument names the property and must match the entity's field name. 16 is the
		// size declared for this column in the entity metadata.
		action = modifyVarCharString("action", value, 16);
	}

	/** 
	* @Size = 50
	* @XMLName  BOOKNO
	*/
	public String getBookno() {
		return bookno;
	}

	/** 
	* @Size = 50
	* @XMLName  BOOKNO
	*/
	public void setBookno(String value) {
		bookno = modifyVarCharString("bookno", value, 50);
	}

	/** 
	* @Size = 50
	* @XMLName  BUILDINGID
	*/
	public String getBuildingId() {
		return buildingId;
	}

	/** 
	* @Size = 50
	* @XMLName  BUILDINGID
	*/
	public void setBuildingId(String value) {
		buildingId = modifyVarCharString("buildingId", value, 50);
	}

	/** 
	* @Size = 50
	* @XMLName  CINNUMBER
	*/
	public String getCinNumber() {
		return cinNumber;
	}

	/** 
	* @Size = 50
	* @XMLName  CINNUMBER
	*/
	public void setCinNumber(String value) {
		cinNumber = modifyVarCharString("cinNumber", value, 50);
	}

	/** 
	* @Size = 5
	* @XMLName  CIS_DIVISION
	*/
	public String getDivision() {
		return division;
	}

	/** 
	* @Size = 5
	* @XMLName  CIS_DIVISION
	*/
	public void setDivision(String value) {
		division = value;
	}

	/** 
	* @Size = 6
	* @XMLName  DIVISIONCODE
	*/
	public String getDivisionCode() {
		return divisionCode;
	}

	/** 
	* @Size = 6
	* @XMLName  DIVISIONCODE
	*/
	public void setDivisionCode(String value) {
		divisionCode = modifyVarCharString("divisionCode", value, 6);
	}

	/** 
	* @Size = 50
	* @XMLName  DTNUMBER
	*/
	public String getDtNumber() {
		return dtNumber;
	}

	/** 
	* @Size = 50
	* @XMLName  DTNUMBER
	*/
	public void setDtNumber(String value) {
		dtNumber = modifyVarCharString("dtNumber", value, 50);
	}

	/** 
	* @Size = 50
	* @XMLName  DTRNAME
	*/
	public String getDtrName() {
		return dtrName;
	}

	/** 
	* @Size = 50
	* @XMLName  DTRNAME
	*/
	public void setDtrName(String value) {
		dtrName = modifyVarCharString("dtrName", value, 50);
	}

	/** 
	* @Size = 50
	* @XMLName  FEEDERCODE
	*/
	public String getFeederCode() {
		return feederCode;
	}

	/** 
	* @Size = 50
	* @XMLName  FEEDERCODE
	*/
	public void setFeederCode(String value) {
		feederCode = modifyVarCharString("feederCode", value, 50);
	}

	/** 
	* @Size = 1
	* @XMLName  GROUPCODE
	*/
	public String getGroupCode() {
		return groupCode;
	}

	/** 
	* @Size = 1
	* @XMLName  GROUPCODE
	*/
	public void setGroupCode(String value) {
		// The limit is 1, matching the column size of GROUPCODE.
		groupCode = modifyVarCharString("groupCode", value, 1);
	}

	/** 
	* @Size = 10
	* @XMLName  KNO
	*/
	public String getKNO() {
		return KNO;
	}

	/** 
	* @Size = 10
	* @XMLName  KNO
	*/
	public void setKNO(String value) {
		// The property name is upper-case KNO, matching the entity field, not a camel-case form.
		KNO = modifyVarCharString("KNO", value, 10);
	}

	/** 
	* @XMLName  MIGRATIONDATE
	*/
	public Date getMigrationDate() {
		return migrationDate;
	}

	/** 
	* @XMLName  MIGRATIONDATE
	*/
	public void setMigrationDate(Date value) {
		// Stored as given, so null clears the date.
		migrationDate = value;
	}

	/** 
	* @Size = 50
	* @XMLName  POLENUMBER
	*/
	public String getPloeNumber() {
		return ploeNumber;
	}

	/** 
	* @Size = 50
	* @XMLName  POLENUMBER
	*/
	public void setPloeNumber(String value) {
		// Uses the property name ploeNumber, while the XML and column name is POLENUMBER.
		ploeNumber = modifyVarCharString("ploeNumber", value, 50);
	}

	/** 
	* @XMLName  PREM_ID
	*/
	public String getPremiseId() {
		return premiseId;
	}

	/** 
	* @XMLName  PREM_ID
	*/
	public void setPremiseId(String value) {
		premiseId = value;
	}

	/** 
	* @Size = 1000
	* @XMLName  REMARK
	*/
	public String getRemark() {
		return remark;
	}

	/** 
	* @Size = 1000
	* @XMLName  REMARK
	*/
	public void setRemark(String value) {
		// The largest text limit in this DTO: 1000.
		remark = modifyVarCharString("remark", value, 1000);
	}

	/** 
	* @Size = 10
	* @XMLName  SCNO
	*/
	public String getServiceConnNo() {
		return serviceConnNo;
	}

	/** 
	* @Size = 10
	* @XMLName  SCNO
	*/
	public void setServiceConnNo(String value) {
		// The property name serviceConnNo pairs with XML name SCNO, with a limit of 10.
		serviceConnNo = modifyVarCharString("serviceConnNo", value, 10);
	}

	/** 
	* @Size = 60
	* @XMLName  STATUS
	*/
	public String getAliasStatusDescr() {
		return aliasStatusDescr;
	}

	/** 
	* @Size = 60
	* @XMLName  STATUS
	*/
	public void setAliasStatusDescr(String value) {
		aliasStatusDescr = value;
	}

	/** 
	* @Size = 7
	* @XMLName  SUBDIVISIONCODE
	*/
	public String getSubDivisionCode() {
		return subDivisionCode;
	}

	/** 
	* @Size = 7
	* @XMLName  SUBDIVISIONCODE
	*/
	public void setSubDivisionCode(String value) {
		subDivisionCode = modifyVarCharString("subDivisionCode", value, 7);
	}

	/** 
	* @Size = 50
	* @XMLName  SUBSTATIONCODE
	*/
	public String getSubStationCode() {
		return subStationCode;
	}

	/** 
	* @Size = 50
	* @XMLName  SUBSTATIONCODE
	*/
	public void setSubStationCode(String value) {
		subStationCode = modifyVarCharString("subStationCode", value, 50);
	}

	@Override
	public GisPreAcctId2 newEntity() {
		// This cast fails with ClassCastException if abstractNewEntity returns anything other than
		// a GisPreAcctId2.
		return (GisPreAcctId2) abstractNewEntity();
	}

}
