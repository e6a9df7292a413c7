/*
 * Abstract entity base for audittable records. It declares the read accessors, the DTO exchange
 * methods and delete, and each of these bodies throws UnsupportedOperationException, so any real
 * value has to come from a subclass that overrides them. thisEntity is the only method whose body
 * does work: it hands the generic base this object typed as Audittable. No setters are declared,
 * so among the shown methods setDTO is the only one that takes values in, either typed as
 * Audittable_DTO or as a generic DataTransferObject.
 */
package com.norritec.cm.domain.audit.audittable;

import com.norritec.base.api.DataTransferObject;

public abstract class Audittable_Gen extends  com.norritec.base.support.api.AbstractBusinessEntity<com.norritec.cm.domain.audit.audittable.Audittable> {
	
	/**
	 * The cast succeeds only when the runtime object is an Audittable; on any other instance it
	 * throws ClassCastException.
	 */
	protected com.norritec.cm.domain.audit.audittable.Audittable thisEntity(){
		return (com.norritec.cm.domain.audit.audittable.Audittable) this;
	}

    /**
     * Returns the key typed as Audittable_Id, the string id whose field name is AUDIT_KEY. This
     * body throws instead of returning.
     */
    public Audittable_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

	/**
	 * Each getter from here through getVoltageLevel has the same throwing body. Every one matches
	 * the getter of the same name and return type in Audittable_DTO.
	 */
	public String getAddress2(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getBadgenumber(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getBaudRate(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getBillcycleflg(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Date getters return the framework Date type, the same type the DTO keeps, which defaults to
	 * null there.
	 */
	public com.norritec.base.api.datatypes.Date getBusinessChangeDate(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getCity(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getConnectedmPort(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getConcategory(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getCnumber(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public com.norritec.base.api.datatypes.Date getCreatedttm(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getDiscomid(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getDisconnectionStatus(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public com.norritec.base.api.datatypes.Date getEnergisationDate(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Returns ICU's BigDecimal, matching the DTO field, which starts at ZERO.
	 */
	public com.ibm.icu.math.BigDecimal getEnergyMF(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getExternalCTRatio(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getExternalPTRatio(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getImeino(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getInternalCTRatio(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getInternalPTRatio(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getManufctr(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getManufacturerName(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getMeasurementTp(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getMeterId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public com.norritec.base.api.datatypes.Date getMeterInstallationDate(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getMtrmodel(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getMeterNumber(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getMeterUsageType(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public com.norritec.base.api.datatypes.Date getModemInstallationDate(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getModemSerailNo(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getMultiplier(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Its DTO counterpart setName passes a size of 254 to modifyVarCharString; this getter only
	 * throws.
	 */
	public String getName(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getOrganisationType(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getPersonId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getPhoneNumber(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getPostal(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getPremid(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getPttype(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getRecordType(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getRecordtpflg(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Returns String, as the DTO does, even though the other date-like accessors use the Date
	 * type.
	 */
	public String getRemovalDateTime(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getSaId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * SanctionedLoad is the second of the two ICU BigDecimal accessors, alongside getEnergyMF.
	 */
	public com.ibm.icu.math.BigDecimal getSanctionedLoad(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getSnumber(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getSpid(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getSIMSerialNo(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getSimipaddress(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getAliasStatusDescr(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getSTATUS_FLG(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getSubDivisionId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getSupplyType(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getTimeofuse(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getUser(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getVoltageLevel(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Java resolves overloads by static type, so a call whose argument is declared as
     * Audittable_DTO picks this overload over setDTO(DataTransferObject<Audittable>). A subclass
     * overriding only one of the two leaves the other throwing.
     */
    public void setDTO(Audittable_DTO lowestDto) {
        throw new UnsupportedOperationException( "This method should be overridden by generated persistence code" );
    }

    /**
     * Returns the concrete DTO type, so callers can reach its typed getters and setters without
     * casting; this body throws.
     */
    public Audittable_DTO getDTO() {
        throw new UnsupportedOperationException( "This method should be overridden by generated persistence code" );
    }

    /**
     * This generic overload is chosen when the argument's static type is only
     * DataTransferObject<Audittable>, even if the object at runtime is an Audittable_DTO.
     */
    public void setDTO( DataTransferObject<Audittable> lowestDto ) {
        throw new UnsupportedOperationException( "This method should be overridden by generated persistence code" );
    }

    /**
     * Throws like every other accessor here, so calling delete on an instance that does not
     * override it fails with UnsupportedOperationException.
     */
    public void delete(){
    	throw new UnsupportedOperationException( "This method should be overridden by generated persistence code" );
    }


}
