/*
 * Plain bean form of a gisPreScNoBookNo record, holding a GisPreScNoBookNo_POJO_Id key and one
 * field per column. Unlike the DTO, fields start as null and every setter stores its argument
 * unchanged, with no length check or case change. toString describes the object by its key alone.
 */
package com.norritec.cm.domain.gis.nc.batch;

public class GisPreScNoBookNo_POJO {

	/**
	 * Must be set before toString is called, since toString dereferences it.
	 */
	private GisPreScNoBookNo_POJO_Id id;

	private java.lang.String accountId;
	private java.lang.String action;
	private java.lang.String buildingId;
	private java.lang.String cinNumber;
	private java.lang.String division;
	private java.lang.String divisionCode;
	private java.lang.String dtNumber;
	private java.lang.String dtrName;
	private java.lang.String feederCode;
	private java.lang.String groupCd;
	private java.lang.String KNO;
	/**
	 * The only column field that is not a String.
	 */
	private com.norritec.base.api.datatypes.Date migrationDate;
	private java.lang.String ploeNumber;
	private java.lang.String remark;
	private java.lang.String servicePointId;
	private java.lang.String aliasStatusDescr;
	private java.lang.String subDivisionCode;
	private java.lang.String subStationCode;

	public GisPreScNoBookNo_POJO_Id getId() {
		return id;
	}

	/**
	 * Stores the given key reference as is; no copy is made and null is accepted.
	 */
	public void setId(
			GisPreScNoBookNo_POJO_Id newId) {

		id = newId;
	}

	public java.lang.String getAccountId() {
		return accountId;
	}

	public void setAccountId(java.lang.String value) {
		accountId = value;
	}

	public java.lang.String getAction() {
		return action;
	}

	/**
	 * Stores the value without the modifyVarCharString call that the matching DTO setter makes.
	 */
	public void setAction(java.lang.String value) {
		action = value;
	}

	public java.lang.String getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(java.lang.String value) {
		buildingId = value;
	}

	public java.lang.String getCinNumber() {
		return cinNumber;
	}

	public void setCinNumber(java.lang.String value) {
		cinNumber = value;
	}

	public java.lang.String getDivision() {
		return division;
	}

	public void setDivision(java.lang.String value) {
		division = value;
	}

	public java.lang.String getDivisionCode() {
		return divisionCode;
	}

	public void setDivisionCode(java.lang.String value) {
		divisionCode = value;
	}

	public java.lang.String getDtNumber() {
		return dtNumber;
	}

	public void setDtNumber(java.lang.String value) {
		dtNumber = value;
	}

	public java.lang.String getDtrName() {
		return dtrName;
	}

	public void setDtrName(java.lang.String value) {
		dtrName = value;
	}

	public java.lang.String getFeederCode() {
		return feederCode;
	}

	public void setFeederCode(java.lang.String value) {
		feederCode = value;
	}

	public java.lang.String getGroupCd() {
		return groupCd;
	}

	public void setGroupCd(java.lang.String value) {
		groupCd = value;
	}

	public java.lang.String getKNO() {
		return KNO;
	}

	public void setKNO(java.lang.String value) {
		KNO = value;
	}

	public com.norritec.base.api.datatypes.Date getMigrationDate() {
		return migrationDate;
	}

	public void setMigrationDate(
			com.norritec.base.api.datatypes.Date value) {
		migrationDate = value;
	}

	public java.lang.String getPloeNumber() {
		return ploeNumber;
	}

	public void setPloeNumber(java.lang.String value) {
		ploeNumber = value;
	}

	public java.lang.String getRemark() {
		return remark;
	}

	public void setRemark(java.lang.String value) {
		remark = value;
	}

	public java.lang.String getServicePointId() {
		return servicePointId;
	}

	public void setServicePointId(java.lang.String value) {
		servicePointId = value;
	}

	public java.lang.String getAliasStatusDescr() {
		return aliasStatusDescr;
	}

	public void setAliasStatusDescr(java.lang.String value) {
		aliasStatusDescr = value;
	}

	public java.lang.String getSubDivisionCode() {
		return subDivisionCode;
	}

	public void setSubDivisionCode(java.lang.String value) {
		subDivisionCode = value;
	}

	public java.lang.String getSubStationCode() {
		return subStationCode;
	}

	public void setSubStationCode(java.lang.String value) {
		subStationCode = value;
	}

	/**
	 * Produces "Entity: " followed by the key's own toString; if id was never set, this throws
	 * NullPointerException.
	 */
	@Override
	public String toString() {
		StringBuilder entityDesc = new StringBuilder();
		entityDesc.append("Entity: ").append(this.id.toString());
		return entityDesc.toString();
	}
}
