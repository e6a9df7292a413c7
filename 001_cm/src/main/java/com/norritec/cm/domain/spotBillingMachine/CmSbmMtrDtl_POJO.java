/*
 * Plain holder for a meter-detail row keyed by CmSbmMtrDtl_POJO_Id, with one field and accessor
 * pair per column and no change tracking.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;

public class CmSbmMtrDtl_POJO {

	private CmSbmMtrDtl_POJO_Id _id;

  /**
   * Unlike the DTO, these fields start as null, and setters store any value unchecked.
   */
  private String _uom;

  private BigDecimal _preMr;

  private BigDecimal _curMr;

  private BigDecimal _provEstUnitsKVAH;

  private BigDecimal _avgEstUnitsKVAH;

  public CmSbmMtrDtl_POJO_Id getId( ) {
    return _id;
  }

  public void setId(CmSbmMtrDtl_POJO_Id newId) {
    _id = newId;
  }

  public String getUom( ) {
    return _uom;
  }

  public void setUom( String value) {
    _uom = value;
  }

  public BigDecimal getPreMr( ) {
    return _preMr;
  }

  public void setPreMr( BigDecimal value) {
    _preMr = value;
  }

  public BigDecimal getCurMr( ) {
    return _curMr;
  }

  public void setCurMr( BigDecimal value) {
    _curMr = value;
  }

  public BigDecimal getProvEstUnitsKVAH( ) {
    return _provEstUnitsKVAH;
  }

  public void setProvEstUnitsKVAH( BigDecimal value) {
    _provEstUnitsKVAH = value;
  }

  public BigDecimal getAvgEstUnitsKVAH( ) {
    return _avgEstUnitsKVAH;
  }

  public void setAvgEstUnitsKVAH( BigDecimal value) {
    _avgEstUnitsKVAH = value;
  }

  /**
   * Calls toString on the id, so it throws NullPointerException when setId has not been given a
   * non-null id.
   */
  public String toString(){
    return new StringBuilder("Entity: ").append(_id.toString()).toString();
  }
}
