/*
 * Carries the non-key column values of one gisPreScNoBookNo record, plus its composite key through
 * getId, as the object exchanged by the entity's getDTO and setDTO. String fields start as empty
 * strings and the date as null. Most setters route the value through modifyVarCharString with the
 * column's length before storing it. newEntity asks the base class for a new entity and casts it
 * to GisPreScNoBookNo.
 */
package com.norritec.cm.domain.gis.nc.batch;

public class GisPreScNoBookNo_DTO extends
		com.norritec.base.support.impl.AbstractDataTransferObject<GisPreScNoBookNo> {

	public String entityName() {
		return "gisPreScNoBookNo";
	}

	/**
	 * With these defaults a fresh DTO returns an empty string rather than null from every String
	 * getter until a setter runs.
	 */
	private String accountId = "";
	private String action = "";
	private String buildingId = "";
	private String cinNumber = "";
	private String division = "";
	private String divisionCode = "";
	private String dtNumber = "";
	private String dtrName = "";
	private String feederCode = "";
	private String groupCd = "";
	private String KNO = "";
	/**
	 * The only field that starts as null.
	 */
	private com.norritec.base.api.datatypes.Date migrationDate = null;
	private String ploeNumber = "";
	private String remark = "";
	private String servicePointId = "";
	private String aliasStatusDescr = "";
	private String subDivisionCode = "";
	private String subStationCode = "";

	/**
	 * The key is not kept in a field of this class; it is the base class's abstract id cast to the
	 * concrete key type.
	 */
	public com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo_Id getId() {
		return (com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo_Id) getAbstractId();
	}

	public java.lang.String getAccountId() {
		return accountId;
	}

	/**
	 * Stored exactly as given, with no modifyVarCharString call; the same holds for division,
	 * servicePointId, aliasStatusDescr and migrationDate.
	 */
	public void setAccountId(java.lang.String newValue) {

		accountId = newValue;
	}

	public java.lang.String getAction() {
		return action;
	}

	/**
	 * Passes the property name and the length 16, the same figure as the action metadata in
	 * EntityProperties, to modifyVarCharString and keeps whatever it returns.
	 */
	public void setAction(java.lang.String newValue) {

		action = modifyVarCharString("action", newValue, 16);
	}

	public java.lang.String getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(java.lang.String newValue) {

		buildingId = modifyVarCharString("buildingId", newValue, 75);
	}

	public java.lang.String getCinNumber() {
		return cinNumber;
	}

	public void setCinNumber(java.lang.String newValue) {

		cinNumber = modifyVarCharString("cinNumber", newValue, 75);
	}

	public java.lang.String getDivision() {
		return division;
	}

	public void setDivision(java.lang.String newValue) {

		division = newValue;
	}

	public java.lang.String getDivisionCode() {
		return divisionCode;
	}

	public void setDivisionCode(java.lang.String newValue) {

		divisionCode = modifyVarCharString("divisionCode", newValue, 9);
	}

	public java.lang.String getDtNumber() {
		return dtNumber;
	}

	public void setDtNumber(java.lang.String newValue) {

		dtNumber = modifyVarCharString("dtNumber", newValue, 75);
	}

	public java.lang.String getDtrName() {
		return dtrName;
	}

	public void setDtrName(java.lang.String newValue) {

		dtrName = modifyVarCharString("dtrName", newValue, 50);
	}

	public java.lang.String getFeederCode() {
		return feederCode;
	}

	public void setFeederCode(java.lang.String newValue) {

		feederCode = modifyVarCharString("feederCode", newValue, 50);
	}

	public java.lang.String getGroupCd() {
		return groupCd;
	}

	public void setGroupCd(java.lang.String newValue) {

		// 254 is the largest length passed by any setter here, shared with remark.
		groupCd = modifyVarCharString("groupCd", newValue, 254);
	}

	public java.lang.String getKNO() {
		return KNO;
	}

	public void setKNO(java.lang.String newValue) {

		KNO = modifyVarCharString("KNO", newValue, 100);
	}

	public com.norritec.base.api.datatypes.Date getMigrationDate() {
		return migrationDate;
	}

	public void setMigrationDate(
			com.norritec.base.api.datatypes.Date newValue) {

		migrationDate = newValue;
	}

	public java.lang.String getPloeNumber() {
		return ploeNumber;
	}

	public void setPloeNumber(java.lang.String newValue) {

		ploeNumber = modifyVarCharString("ploeNumber", newValue, 50);
	}

	public java.lang.String getRemark() {
		return remark;
	}

	public void setRemark(java.lang.String newValue) {

		remark = modifyVarCharString("remark", newValue, 254);
	}

	public java.lang.String getServicePointId() {
		return servicePointId;
	}

	public void setServicePointId(java.lang.String newValue) {

		servicePointId = newValue;
	}

	public java.lang.String getAliasStatusDescr() {
		return aliasStatusDescr;
	}

	public void setAliasStatusDescr(java.lang.String newValue) {

		aliasStatusDescr = newValue;
	}

	public java.lang.String getSubDivisionCode() {
		return subDivisionCode;
	}

	public void setSubDivisionCode(java.lang.String newValue) {

		// 7 is the smallest length passed by any setter, matching the SUBDIVISIONCODE metadata.
		subDivisionCode = modifyVarCharString("subDivisionCode", newValue, 7);
	}

	public java.lang.String getSubStationCode() {
		return subStationCode;
	}

	public void setSubStationCode(java.lang.String newValue) {

		subStationCode = modifyVarCharString("subStationCode", newValue, 50);
	}

	/**
	 * Casts the result of abstractNewEntity to the entity interface, so callers get a typed entity
	 * without casting themselves.
	 */
	public com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo newEntity() {
		return (com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo) abstractNewEntity();
	}

}
