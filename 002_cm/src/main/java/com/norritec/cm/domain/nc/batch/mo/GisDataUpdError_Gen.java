package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base of the entity chain GisDataUpdError_Gen, GisDataUpdError_Impl, GisDataUpdError_Per. Every
 * accessor here only throws UnsupportedOperationException, so a method works only where
 * GisDataUpdError_Per overrides it.
 */
public abstract class GisDataUpdError_Gen extends AbstractBusinessEntity<GisDataUpdError>{

	  /**
	   * The cast succeeds only when the runtime object implements GisDataUpdError.
	   * GisDataUpdError_Per does; a subclass that did not would get ClassCastException here.
	   */
	  protected GisDataUpdError thisEntity()
	  {
	    return (GisDataUpdError)this;
	  }

	  /**
	   * GisDataUpdError_Per overrides this with its stored id, so reaching this body means the
	   * object is not a GisDataUpdError_Per.
	   */
	  public GisDataUpdError_Id getId()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the KNO field.
	   * @return the value of the KNO field.
	   */
	  public String getKNO()
	  {
	    // Each getter below throws the same way. GisDataUpdError_Per overrides all of them with
	    // freshness-checked field reads.
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the serviceConnNo field.
	   * @return the value of the serviceConnNo field.
	   */
	  public String getServiceConnNo()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the bookno field.
	   * @return the value of the bookno field.
	   */
	  public String getBookno()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the groupCd field.
	   * @return the value of the groupCd field.
	   */
	  public String getGroupCd()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the divisionCode field.
	   * @return the value of the divisionCode field.
	   */
	  public String getDivisionCode()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the cinNumber field.
	   * @return the value of the cinNumber field.
	   */
	  public String getCinNumber()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the subDivisionCode field.
	   * @return the value of the subDivisionCode field.
	   */
	  public String getSubDivisionCode()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the subStationCode field.
	   * @return the value of the subStationCode field.
	   */
	  public String getSubStationCode()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the feederCode field.
	   * @return the value of the feederCode field.
	   */
	  public String getFeederCode()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the ploeNumber field.
	   * @return the value of the ploeNumber field.
	   */
	  public String getPloeNumber()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the dtNumber field.
	   * @return the value of the dtNumber field.
	   */
	  public String getDtNumber()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the dtrName field.
	   * @return the value of the dtrName field.
	   */
	  public String getDtrName()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the buildingId field.
	   * @return the value of the buildingId field.
	   */
	  public String getBuildingId()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the division field.
	   * @return the value of the division field.
	   */
	  public String getDivision()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the accountId field.
	   * @return the value of the accountId field.
	   */
	  public String getAccountId()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the migrationDate field.
	   * @return the value of the migrationDate field.
	   */
	  public Date getMigrationDate()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the aliasStatusDescr field.
	   * @return the value of the aliasStatusDescr field.
	   */
	  public String getAliasStatusDescr()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the remark field.
	   * @return the value of the remark field.
	   */
	  public String getRemark()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets the batchStamp field.
	   * @return the value of the batchStamp field.
	   */
	  public String getBatchStamp()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Sets this object's DTO.
	   * @param lowestDto the DTO for this object.
	   * @see #setDTO(DataTransferObject)
	   */
	  public void setDTO(GisDataUpdError_DTO lowestDto)
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Gets this object's DTO.
	   * @return this object's DTO.
	   */
	  @Override
	  public GisDataUpdError_DTO getDTO()
	  {
	    // GisDataUpdError_Per overrides this and builds a new DTO from its fields on each call.
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * Sets this object's DTO from a generic DTO.
	   * @param dto the desired DTO.
	   * @see #setDTO(GisDataUpdError_DTO)
	   */
	  public void setDTO(DataTransferObject<GisDataUpdError> dto)
	  {
	    // GisDataUpdError_Per overrides this overload and passes the DTO to setDTOEtc.
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

	  /**
	   * GisDataUpdError_Per overrides this with executeDelete(). Without that override, deleting
	   * throws.
	   */
	  public void delete()
	  {
	    throw new UnsupportedOperationException(
	      "This method should be overridden by generated persistence code");
	  }

}
