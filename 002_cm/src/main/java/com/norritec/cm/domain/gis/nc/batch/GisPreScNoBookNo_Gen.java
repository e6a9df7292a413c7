/*
 * Supplies an abstract base for gisPreScNoBookNo entities in which every getter, both setDTO
 * overloads, getDTO and delete throw UnsupportedOperationException. A concrete subclass must
 * override each method it needs, because any call that reaches this class fails at run time
 * instead of returning a default. thisEntity gives subclasses the same object typed as the entity
 * interface.
 */
package com.norritec.cm.domain.gis.nc.batch;

public abstract class GisPreScNoBookNo_Gen extends
		com.norritec.base.support.api.AbstractBusinessEntity<GisPreScNoBookNo> {

	/**
	 * Casts this to GisPreScNoBookNo; the cast succeeds only when the runtime subclass implements
	 * that interface, and throws ClassCastException otherwise.
	 */
	protected com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo thisEntity() {
		return (com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo) this;
	}

	/**
	 * Every getter from here down throws rather than reading a column, so a subclass that leaves
	 * one unoverridden fails on its first access with the message below.
	 */
	public com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo_Id getId() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getAccountId() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getAction() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getBuildingId() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getCinNumber() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getDivision() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getDivisionCode() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getDtNumber() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getDtrName() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getFeederCode() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getGroupCd() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getKNO() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * The date-typed getter behaves the same way as the String ones.
	 */
	public com.norritec.base.api.datatypes.Date getMigrationDate() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getPloeNumber() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getRemark() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getServicePointId() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getAliasStatusDescr() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getSubDivisionCode() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public java.lang.String getSubStationCode() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Typed overload taking the concrete DTO; the overload below taking any DataTransferObject for
	 * this entity is a separate method, so a subclass must override both.
	 */
	public void setDTO(
			com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo_DTO dto) {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo_DTO getDTO() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public void setDTO(
			com.norritec.base.api.DataTransferObject<GisPreScNoBookNo> dto) {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Deletion likewise throws until a subclass overrides it.
	 */
	public void delete() {
		throw new java.lang.UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

}
