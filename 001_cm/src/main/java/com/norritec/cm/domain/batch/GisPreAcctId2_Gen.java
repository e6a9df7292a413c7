package com.norritec.cm.domain.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * @BusinessEntity
 */
@SuppressWarnings({"unused","rawtypes"})
public abstract class GisPreAcctId2_Gen extends AbstractBusinessEntity<GisPreAcctId2> {


	// Casts itself to the entity interface. It succeeds only for a subclass that also implements
	// GisPreAcctId2, and otherwise throws ClassCastException.
	protected GisPreAcctId2 thisEntity() {
		return (GisPreAcctId2) this;
	}

	/**
	 * @return the value of field id
	 * @BusinessEntityId
	 */
	public GisPreAcctId2_Id getId( ) {
		// Every accessor in this class throws until a subclass overrides it. A call on an instance
		// that lacks the override fails at once instead of returning null.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field action
	 */
	public String getAction( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field bookno
	 */
	public String getBookno( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field buildingId
	 */
	public String getBuildingId( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field cinNumber
	 */
	public String getCinNumber( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field division
	 */
	public String getDivision( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field divisionCode
	 */
	public String getDivisionCode( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field dtNumber
	 */
	public String getDtNumber( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field dtrName
	 */
	public String getDtrName( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field feederCode
	 */
	public String getFeederCode( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field groupCode
	 */
	public String getGroupCode( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field KNO
	 */
	public String getKNO( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field migrationDate
	 */
	public Date getMigrationDate( ) {
		// Like the others, this throws rather than returning a null date.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field ploeNumber
	 */
	public String getPloeNumber( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field premiseId
	 */
	public String getPremiseId( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field remark
	 */
	public String getRemark( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field serviceConnNo
	 */
	public String getServiceConnNo( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field aliasStatusDescr
	 */
	public String getAliasStatusDescr( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field subDivisionCode
	 */
	public String getSubDivisionCode( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return the value of field subStationCode
	 */
	public String getSubStationCode( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @param lowestDto the DTO whose values are to be set on this entity
	 */
	public void setDTO(GisPreAcctId2_DTO lowestDto) {
		// Overload that takes the concrete DTO type. It and the DataTransferObject overload below
		// must both be overridden, because either may be chosen depending on the argument's static
		// type.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @return GisPreAcctId2_DTO populated with the entity values
	 */
	@Override
	public GisPreAcctId2_DTO getDTO() {
		// The covariant return matches GisPreAcctId2.getDTO, so callers get the concrete DTO
		// without a cast.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * @param dto the DTO whose values are to be set on this entity
	 */
	public void setDTO(DataTransferObject<GisPreAcctId2> dto) {
		// Accepts any DataTransferObject for this entity. It throws until overridden, just like
		// the typed overload.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Deletes this entity.
	 */
	public void delete( ) {
		// Deletion also throws here. Nothing is removed unless a subclass overrides this method.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
