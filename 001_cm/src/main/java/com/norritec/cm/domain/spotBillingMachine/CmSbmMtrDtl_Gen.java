/*
 * Base for the meter-detail entity whose accessors all throw UnsupportedOperationException,
 * leaving CmSbmMtrDtl_Per to supply the stored fields, DTO conversion and owning lists. It sits
 * under CmSbmMtrDtl_Impl and does not itself implement CmSbmMtrDtl.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class CmSbmMtrDtl_Gen extends AbstractBusinessEntity<CmSbmMtrDtl> {

  /**
   * The cast succeeds only in a subclass that implements CmSbmMtrDtl, as CmSbmMtrDtl_Per does; on
   * any other subclass it throws ClassCastException.
   */
  protected CmSbmMtrDtl thisEntity() {
    return (CmSbmMtrDtl) this;
  }

	/**
	 * No state to set up here; CmSbmMtrDtl_Per's constructor records freshness information after
	 * this runs.
	 */
	public CmSbmMtrDtl_Gen(){
		
	}

	public CmSbmMtrDtl_Id getId( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getUom( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigDecimal getPreMr( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigDecimal getCurMr( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigDecimal getProvEstUnitsKVAH( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigDecimal getAvgEstUnitsKVAH( ) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Two setDTO overloads exist; CmSbmMtrDtl_Per overrides only the one taking
	 * DataTransferObject, forwarding it to setDTOEtc.
	 */
	public void setDTO(CmSbmMtrDtl_DTO lowestDto ){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public CmSbmMtrDtl_DTO getDTO( ){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO( DataTransferObject<CmSbmMtrDtl> dto){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<CmSbmMtrDtl>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
