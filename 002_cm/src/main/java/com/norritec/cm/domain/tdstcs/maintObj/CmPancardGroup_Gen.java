/*
 * Base class for the cmPancardGroup entity implementation. Every accessor, getDTO, both setDTO
 * overloads and delete throw UnsupportedOperationException here, so those behaviours exist only
 * where a subclass overrides them. thisEntity is the one method that returns normally: it casts
 * this to the CmPancardGroup interface.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class CmPancardGroup_Gen extends AbstractBusinessEntity<CmPancardGroup>{
	/**
	 * The cast succeeds only for a subclass that also implements CmPancardGroup. This class
	 * extends AbstractBusinessEntity but does not itself declare that interface.
	 */
	protected CmPancardGroup thisEntity(){
		return (CmPancardGroup)this;
	}

	/**
	 * Declared with a covariant CmPancardGroup_Id return type, so callers get the typed id without
	 * a cast.
	 */
	@Override
	public CmPancardGroup_Id getId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getAccountId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getBoDefinitionArea(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getCircleName(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public DateTime getCreationDateTime(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public Date getEffectiveDate(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public Date getExpireDate(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getExpireUser(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getFinancialYear(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getName(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getPanCard(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getSdoID(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getSdoName(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getTdsTcsExemptFlag(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getUser(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * This overload takes the typed DTO, while the overridden one below takes
	 * DataTransferObject<CmPancardGroup>. Both throw, so the caller gets the same exception
	 * whichever overload is resolved.
	 */
	public void setDTO(CmPancardGroup_DTO lowestDto){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	@Override
	public CmPancardGroup_DTO getDTO(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	@Override
	public void setDTO(DataTransferObject<CmPancardGroup> lowestDTO){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Deletion is not provided here; calling delete on an instance that does not override it
	 * throws.
	 */
	@Override
	public void delete(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
