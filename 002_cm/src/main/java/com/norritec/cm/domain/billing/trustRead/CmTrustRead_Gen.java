package com.norritec.cm.domain.billing.trustRead;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * This is very abstract base class is for the generated code and is not user editable. 
 */
public abstract class CmTrustRead_Gen extends AbstractBusinessEntity<CmTrustRead> {
    /**
     * The cast is unchecked at compile time. It succeeds only when the runtime subclass also
     * implements CmTrustRead, and throws ClassCastException otherwise.
     */
    protected CmTrustRead thisEntity() {
    	return (CmTrustRead)this;
    }
    
    /**
     * Auto generated getter method.
     *
     * @return CmTrustRead_Id
     */
    public CmTrustRead_Id getId() {
	    // Every accessor in this class throws UnsupportedOperationException until a subclass
	    // overrides it. Calling one on an object that lacks the override fails at run time instead
	    // of returning null.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getAccountId() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getBadgeNumber() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getBillCycle() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return DateTime
     */
    public DateTime getBillDateTime() {
	    // DateTime here is com.norritec.base.api.datatypes.DateTime. An overriding method must return
	    // that same type to replace this one.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getBillId() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getBusinessObjectDataArea() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return DateTime
     */
    public DateTime getCreationDateTime() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getErrorCode() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getExcpMsg() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getManufacturer() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getMeterReadId() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getMeterConfigurationId() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getMeter() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getName() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getPreChkID() {
	    // The capitalisation of getPreChkID and getSdoID must be kept exactly, since Java method
	    // names are case-sensitive and an override with different case becomes a separate method.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getMeterReaderRemark() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return DateTime
     */
    public DateTime getReadDateTime() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getRegReadKva() {
	    // BigDecimal in this file is com.ibm.icu.math.BigDecimal, not java.math.BigDecimal. The
	    // compiler rejects an override that declares java.math.BigDecimal as its return type,
	    // because that type is incompatible with the ICU one.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getRegReadKvah() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvahTod1() {
	    // kvahTod1 through kvahTod8 form a fixed set of eight numbered values. The kvaTod and
	    // kwhTod groups use the same one-to-eight numbering, and CmTrustRead_POJO keeps a matching
	    // field for each.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

        /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvahTod2() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvahTod3() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvahTod4() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvahTod5() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvahTod6() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvahTod7() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvahTod8() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvaTod1() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvaTod2() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvaTod3() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvaTod4() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvaTod5() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvaTod6() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvaTod7() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKvaTod8() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getRegReadKw() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getRegReadKWH() {
	    // Spelled with upper-case KWH, unlike getRegReadKw and getRegReadKvah. Overrides and
	    // callers must use this exact name.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKwhTod1() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

        /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKwhTod2() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKwhTod3() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKwhTod4() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKwhTod5() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKwhTod6() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKwhTod7() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return BigDecimal
     */
    public BigDecimal getKwhTod8() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getSdoID() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getSerialNumber() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated getter method.
     *
     * @return String
     */
    public String getStatusFlag() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated DTO setter method.
     *
     * @param lowestDto Value to set as the DTO.
     */
    public void setDTO(CmTrustRead_DTO lowestDto) {
	    // setDTO is overloaded with setDTO(DataTransferObject<CmTrustRead>). The compiler picks an
	    // overload by the argument's declared type, not its runtime type.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
     * Auto generated DTO getter method.
     *
     * @return CmTrustRead_DTO
     */
    @Override
    public CmTrustRead_DTO getDTO() {
	    // Narrows the base entity's getDTO to return CmTrustRead_DTO. Like the getters, it throws
	    // until a subclass supplies the real body.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Auto generated simple DTO setter method.
     *
     * @param dto Simple DTO to set.
     */
    public void setDTO(DataTransferObject<CmTrustRead> dto) {
	    // Accepts any DataTransferObject for CmTrustRead. A CmTrustRead_DTO reaches this overload
	    // only when its declared type is the general one.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
    
    /**
     * Auto generated deletion method.
     */
    public void delete() {
	    // Deletion throws in the same way, so nothing is removed unless a subclass overrides this
	    // method.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
