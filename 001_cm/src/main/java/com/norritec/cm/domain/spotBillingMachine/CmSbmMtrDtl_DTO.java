/*
 * Carries one meter-detail row to and from the database as plain fields; the id is held by the
 * base class and read back through getId, and newEntity turns the DTO into an entity.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
* This class is used to transfer data to and from the database
*/
public class CmSbmMtrDtl_DTO extends AbstractDataTransferObject<CmSbmMtrDtl> {
	/**
	 * Defaults to an empty string, and the decimals to zero, so a new DTO returns no nulls until a
	 * setter stores one; setters take any value unchecked.
	 */
	private String uom = "";

	private BigDecimal preMr = BigDecimal.ZERO;

	private BigDecimal curMr = BigDecimal.ZERO;

	private BigDecimal provEstUnitsKVAH = BigDecimal.ZERO;

	private BigDecimal avgEstUnitsKVAH = BigDecimal.ZERO;

	public CmSbmMtrDtl_DTO(){
		super();
	}

	// Return the entity name
	public String entityName() {
		return "cmSbmMtrDtl";
	}

	public CmSbmMtrDtl_Id getId(){
		return (CmSbmMtrDtl_Id)getAbstractId();
	}
	public String getUom() {
		return uom;
	}

	public void setUom( String value) {
		this.uom = value;
	}

	public BigDecimal getPreMr() {
		return preMr;
	}

	public void setPreMr( BigDecimal value) {
		this.preMr = value;
	}

	public BigDecimal getCurMr() {
		return curMr;
	}

	public void setCurMr( BigDecimal value) {
		this.curMr = value;
	}

	public BigDecimal getProvEstUnitsKVAH() {
		return provEstUnitsKVAH;
	}

	public void setProvEstUnitsKVAH( BigDecimal value) {
		this.provEstUnitsKVAH = value;
	}

	public BigDecimal getAvgEstUnitsKVAH() {
		return avgEstUnitsKVAH;
	}

	public void setAvgEstUnitsKVAH( BigDecimal value) {
		this.avgEstUnitsKVAH = value;
	}

	public CmSbmMtrDtl newEntity(){
		return (CmSbmMtrDtl)abstractNewEntity();
	}
}
