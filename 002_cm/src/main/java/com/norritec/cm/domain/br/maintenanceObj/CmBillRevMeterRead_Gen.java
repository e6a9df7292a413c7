package com.norritec.cm.domain.br.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.api.lookup.ReadTypeLookup;

import java.util.List;

/**
* This one holds the meter reads entered for a bill revision.
* 
* This BO has an owner-owned relationship with CmBillRev
* 
*/
public abstract class CmBillRevMeterRead_Gen extends AbstractBusinessEntity<CmBillRevMeterRead> {

	/**
	 * Casts this to the entity interface; a subclass that does not implement CmBillRevMeterRead
	 * gets a ClassCastException here.
	 */
	protected CmBillRevMeterRead thisEntity(){
		return (CmBillRevMeterRead)this;
	}

	/**
	 * This method should be overridden by generated EntityImpl classes. This method will provide access to the Id for
	 * the entity.
	 */
	public CmBillRevMeterRead_Id getId(){
		// Each accessor in this class throws until a subclass overrides it, so a call on a
		// subclass that lacks the override fails at run time.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by generated EntityImpl classes. This method will provide access to the badgeNumber field.
	 */
	public String getBadgeNumber(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by generated EntityImpl classes. This method will provide access to the meter field.
	 */
	public String getMeter(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by generated EntityImpl classes. This method will provide access to the meterConfigurationId field.
	 */
	public String getMeterConfigurationId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by generated EntityImpl classes. This method will provide access to the meterReadId field.
	 */
	public String getMeterReadId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by generated EntityImpl classes. This method will provide access to the registerReadingId field.
	 */
	public String getRegisterReadingId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by generated EntityImpl classes. This method will provide access to the unitOfMeasure field.
	 */
	public String getUnitOfMeasure(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by generated EntityImpl classes. This method will provide access to the timeOfUse field.
	 */
	public String getTimeOfUse(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by generated EntityImpl classes. This method will provide access to the registerReading field.
	 */
	public BigDecimal getRegisterReading(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by generated EntityImpl classes. This method will provide access to the readType field.
	 */
	public ReadTypeLookup getReadType(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by generated EntityImpl classes. This method will provide access to the readDate field.
	 */
	public Date getReadDate(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be overridden by generated EntityImpl classes. This method will provide access to the billRevMrEx1 field.
	 */
	public String getBillRevMrEx1(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * This method should be overridden by generated EntityImpl classes. This method will provide access to the meterReaderRemark field.
	 */
	public String getMeterReaderRemark(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * There are two setDTO overloads: this one takes the typed DTO, the one below takes any DTO
	 * for this entity. Both throw unless overridden.
	 */
	public void setDTO(CmBillRevMeterRead_DTO lowestDto){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Provide a DTO for this Entity
	 */
	@Override
	public CmBillRevMeterRead_DTO getDTO(){
		// Throws unless overridden, so getDTO on the interface depends on the subclass supplying
		// it.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<CmBillRevMeterRead> dto){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Throws unless overridden, like every other member here.
	 */
	public List<SimpleEntityList<CmBillRevMeterRead>> getOwningLists(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
