/*
 * Mutable carrier for the values of one CmSbmBillDtl row, tied to that entity type through
 * AbstractDataTransferObject. Each column has a private field with a getter and setter; the id and
 * the entity creation come from the inherited abstract methods, cast to the bill-detail types. A
 * freshly built instance holds zero for every amount, an empty bill basis and the status lookup
 * for an empty code, so unset fields read as those defaults rather than null. Setters store what
 * they are given with no checks.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;

public class CmSbmBillDtl_DTO
  extends AbstractDataTransferObject<CmSbmBillDtl>
{
  /**
   * Amount fields start at com.ibm.icu.math.BigDecimal.ZERO, so a DTO whose amount was never set
   * reads as zero.
   */
  private BigDecimal acmRbtAmt = BigDecimal.ZERO;
  private BigDecimal adjAftLastBill = BigDecimal.ZERO;
  private String billBasis = "";
  private BigDecimal capRntAmt = BigDecimal.ZERO;
  private BigDecimal capSchgAmt = BigDecimal.ZERO;
  private BigDecimal demandChgAmt = BigDecimal.ZERO;
  private BigDecimal edAmt = BigDecimal.ZERO;
  private BigDecimal energyChgAmt = BigDecimal.ZERO;
  private BigDecimal excLdSchgAmt = BigDecimal.ZERO;
  private BigDecimal fixedChgAmt = BigDecimal.ZERO;
  private BigDecimal fsaAmt = BigDecimal.ZERO;
  private BigDecimal govtSubAmt = BigDecimal.ZERO;
  private BigDecimal lpcRate = BigDecimal.ZERO;
  private BigDecimal minChgAmt = BigDecimal.ZERO;
  private BigDecimal mtaxAmt = BigDecimal.ZERO;
  private BigDecimal mtrRntAmt = BigDecimal.ZERO;
  private BigDecimal payAftLastBill = BigDecimal.ZERO;
  private BigDecimal provBillCancelAmt = BigDecimal.ZERO;
  private BigDecimal rebateSolrAmt = BigDecimal.ZERO;
  private BigDecimal rebateWmnAmt = BigDecimal.ZERO;
  private BigDecimal sbmlpcAmt = BigDecimal.ZERO;
  /**
   * Default status is the lookup instance for the empty code, obtained from LookupHelper and cast
   * to StatusSbmFlgLookup.
   */
  private StatusSbmFlgLookup statusSbmFlg = (StatusSbmFlgLookup)LookupHelper.getLookupInstance(StatusSbmFlgLookup.class, "");
  private BigDecimal svcRntAmt = BigDecimal.ZERO;
  
  /**
   * Same entity name string that CmSbmBillDtl.EntityProperties.getEntityName returns.
   */
  public String entityName()
  {
    return "cmSbmBillDtl";
  }
  
  /**
   * Casts the inherited untyped id to CmSbmBillDtl_Id.
   */
  public CmSbmBillDtl_Id getId()
  {
    return (CmSbmBillDtl_Id)getAbstractId();
  }
  
  public BigDecimal getAcmRbtAmt()
  {
    return this.acmRbtAmt;
  }
  
  /**
   * Like every setter here, stores the reference as given, so passing null replaces the zero
   * default with null.
   */
  public void setAcmRbtAmt(BigDecimal value)
  {
    this.acmRbtAmt = value;
  }
  
  public BigDecimal getAdjAftLastBill()
  {
    return this.adjAftLastBill;
  }
  
  public void setAdjAftLastBill(BigDecimal value)
  {
    this.adjAftLastBill = value;
  }
  
  public String getBillBasis()
  {
    return this.billBasis;
  }
  
  /**
   * Accepts a string of any length; the column metadata in CmSbmBillDtl passes 1 and 0 for
   * billBasis, but nothing here enforces that.
   */
  public void setBillBasis(String value)
  {
    this.billBasis = value;
  }
  
  public BigDecimal getCapRntAmt()
  {
    return this.capRntAmt;
  }
  
  public void setCapRntAmt(BigDecimal value)
  {
    this.capRntAmt = value;
  }
  
  public BigDecimal getCapSchgAmt()
  {
    return this.capSchgAmt;
  }
  
  public void setCapSchgAmt(BigDecimal value)
  {
    this.capSchgAmt = value;
  }
  
  public BigDecimal getDemandChgAmt()
  {
    return this.demandChgAmt;
  }
  
  public void setDemandChgAmt(BigDecimal value)
  {
    this.demandChgAmt = value;
  }
  
  public BigDecimal getEdAmt()
  {
    return this.edAmt;
  }
  
  public void setEdAmt(BigDecimal value)
  {
    this.edAmt = value;
  }
  
  public BigDecimal getEnergyChgAmt()
  {
    return this.energyChgAmt;
  }
  
  public void setEnergyChgAmt(BigDecimal value)
  {
    this.energyChgAmt = value;
  }
  
  public BigDecimal getExcLdSchgAmt()
  {
    return this.excLdSchgAmt;
  }
  
  public void setExcLdSchgAmt(BigDecimal value)
  {
    this.excLdSchgAmt = value;
  }
  
  public BigDecimal getFixedChgAmt()
  {
    return this.fixedChgAmt;
  }
  
  public void setFixedChgAmt(BigDecimal value)
  {
    this.fixedChgAmt = value;
  }
  
  public BigDecimal getFsaAmt()
  {
    return this.fsaAmt;
  }
  
  public void setFsaAmt(BigDecimal value)
  {
    this.fsaAmt = value;
  }
  
  public BigDecimal getGovtSubAmt()
  {
    return this.govtSubAmt;
  }
  
  public void setGovtSubAmt(BigDecimal value)
  {
    this.govtSubAmt = value;
  }
  
  public BigDecimal getLpcRate()
  {
    return this.lpcRate;
  }
  
  public void setLpcRate(BigDecimal value)
  {
    this.lpcRate = value;
  }
  
  public BigDecimal getMinChgAmt()
  {
    return this.minChgAmt;
  }
  
  public void setMinChgAmt(BigDecimal value)
  {
    this.minChgAmt = value;
  }
  
  public BigDecimal getMtaxAmt()
  {
    return this.mtaxAmt;
  }
  
  public void setMtaxAmt(BigDecimal value)
  {
    // Takes any value; the 15 and 2 passed in the mtaxAmt column metadata are not checked here.
    this.mtaxAmt = value;
  }
  
  public BigDecimal getMtrRntAmt()
  {
    return this.mtrRntAmt;
  }
  
  public void setMtrRntAmt(BigDecimal value)
  {
    this.mtrRntAmt = value;
  }
  
  public BigDecimal getPayAftLastBill()
  {
    return this.payAftLastBill;
  }
  
  public void setPayAftLastBill(BigDecimal value)
  {
    this.payAftLastBill = value;
  }
  
  public BigDecimal getProvBillCancelAmt()
  {
    return this.provBillCancelAmt;
  }
  
  public void setProvBillCancelAmt(BigDecimal value)
  {
    this.provBillCancelAmt = value;
  }
  
  public BigDecimal getRebateSolrAmt()
  {
    return this.rebateSolrAmt;
  }
  
  public void setRebateSolrAmt(BigDecimal value)
  {
    this.rebateSolrAmt = value;
  }
  
  public BigDecimal getRebateWmnAmt()
  {
    return this.rebateWmnAmt;
  }
  
  public void setRebateWmnAmt(BigDecimal value)
  {
    this.rebateWmnAmt = value;
  }
  
  public BigDecimal getSbmlpcAmt()
  {
    return this.sbmlpcAmt;
  }
  
  public void setSbmlpcAmt(BigDecimal value)
  {
    this.sbmlpcAmt = value;
  }
  
  public StatusSbmFlgLookup getStatusSbmFlg()
  {
    return this.statusSbmFlg;
  }
  
  /**
   * Replaces the empty-code lookup default with the given instance, including null.
   */
  public void setStatusSbmFlg(StatusSbmFlgLookup value)
  {
    this.statusSbmFlg = value;
  }
  
  public BigDecimal getSvcRntAmt()
  {
    return this.svcRntAmt;
  }
  
  public void setSvcRntAmt(BigDecimal value)
  {
    this.svcRntAmt = value;
  }
  
  /**
   * Creates the entity through the inherited abstractNewEntity and casts it to CmSbmBillDtl.
   */
  public CmSbmBillDtl newEntity()
  {
    return (CmSbmBillDtl)abstractNewEntity();
  }
}
