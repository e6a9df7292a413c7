/*
 * Declares the accessors for one detail record that pairs a Meter with a CmMrDwnHdr. It exposes
 * text fields, two status lookups, read date-times, four decimal register values each with an
 * ok-prefixed counterpart, four whole-number detail values, and DTO access. Every method except
 * thisEntity throws UnsupportedOperationException, so the class only fixes signatures, and a
 * subclass must override any accessor that is called at run time. The key is a CmMrDwnDtl_Id, and
 * CmMrDwnDtl_POJO holds the same values as plain mutable fields.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;

import java.math.BigInteger;
import java.util.List;

public abstract class CmMrDwnDtl_Gen extends AbstractBusinessEntity<CmMrDwnDtl> {


	/**
	 * The cast succeeds only when the runtime object also implements CmMrDwnDtl; this class does
	 * not declare that interface itself, so an instance that lacks it fails here with
	 * ClassCastException.
	 */
	protected CmMrDwnDtl thisEntity() {
		return (CmMrDwnDtl)this;
	}
	
	/**
	 * The returned key combines the header id and the meter id; see CmMrDwnDtl_Id for how each
	 * part is built and converted to a column map.
	 */
	public CmMrDwnDtl_Id getId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getBinderInitName(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getMeterConfigurationType(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getBinderMrSeq(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getBadgeNumber(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Status values come back as typed lookups here, while the POJO form keeps them as
	 * HibernatePOJOLookup, so conversion is needed between the two shapes.
	 */
	public MeterStatusLookup getMeterStatus(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getIdType(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getAccountId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getEntityName(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getAddress1(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * The read date-time pairs with the four register values below, and getOkReadDateTime pairs
	 * with the ok-prefixed set in the same way.
	 */
	public DateTime getReadDateTime(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * These readings use com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, so arithmetic or
	 * comparison with JDK decimals needs an explicit conversion first.
	 */
	public BigDecimal getRegReadKWH(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public BigDecimal getRegReadKvah(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public BigDecimal getRegReadKva(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public BigDecimal getRegReadKw(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getMeterReaderRemark(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public ServicePointStatusLookup getServicePointStatus(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getMeterReadSource(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * The ok-prefixed values mirror the four register readings above with the same ICU BigDecimal
	 * type; the two groups are separate values and nothing here keeps them in step.
	 */
	public BigDecimal getOkRegReadKvah(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public BigDecimal getOkRegReadKva(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public BigDecimal getOkRegReadKwh(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public BigDecimal getOkRegReadKw(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getOkMeterReaderRemark(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public DateTime getOkReadDateTime(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getMeterReadId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getSeasonalFlag(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getPersonIdNumber(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * The detail values are BigInteger, unlike the decimal readings, so combining them with a
	 * reading requires converting one side to the other type.
	 */
	public BigInteger getRegReadDtlKwh(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public BigInteger getRegReadDtlKw(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public BigInteger getRegReadDtlKva(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public BigInteger getRegReadDtlKvah(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getOkMeterReadId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Overload resolution uses the static argument type: a CmMrDwnDtl_DTO held in a variable of
	 * that type selects this method, even though the same object also matches the
	 * DataTransferObject overload.
	 */
	public void setDTO(CmMrDwnDtl_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Overrides the base method and narrows its return type to CmMrDwnDtl_DTO, so callers need no
	 * cast.
	 */
	@Override
	public CmMrDwnDtl_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This overload is selected only when the argument's static type is the general
	 * DataTransferObject<CmMrDwnDtl>.
	 */
	public void setDTO(DataTransferObject<CmMrDwnDtl> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Each SimpleEntityList in the result is typed to CmMrDwnDtl; this declaration states no order
	 * or size for the list.
	 */
	public List<SimpleEntityList<CmMrDwnDtl>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
