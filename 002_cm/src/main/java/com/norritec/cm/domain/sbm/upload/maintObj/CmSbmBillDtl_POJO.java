/*
 * A plain bean with one private field and one get/set pair for each column of a bill-detail row,
 * used in place of the entity for Hibernate mapping. The key is a separate CmSbmBillDtl_POJO_Id,
 * and the status is a HibernatePOJOLookup instead of the entity's typed StatusSbmFlgLookup. All
 * amounts use the ICU BigDecimal type (com.ibm.icu.math), not java.math.BigDecimal, so values
 * copied to or from other code must use that same class. Fields start as null, and every setter
 * stores its argument as given, with no checks.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class CmSbmBillDtl_POJO {
	
	/**
	 * Composite key holding the header reference; toString relies on it being set.
	 */
	private CmSbmBillDtl_POJO_Id id;
	/**
	 * This and the amount fields below are ICU BigDecimal; null means no value has been set.
	 */
	private BigDecimal acmRbtAmt;
	private BigDecimal adjAftLastBill;
	/**
	 * Bill basis is the only plain text column.
	 */
	private String billBasis;
	private BigDecimal capRntAmt;
	private BigDecimal capSchgAmt;
	private BigDecimal demandChgAmt;
	private BigDecimal edAmt;
	private BigDecimal energyChgAmt;
	private BigDecimal excLdSchgAmt;
	private BigDecimal fixedChgAmt;
	private BigDecimal fsaAmt;
	private BigDecimal govtSubAmt;
	/**
	 * Despite the word Rate in its name, it has the same BigDecimal type as the amount fields.
	 */
	private BigDecimal lpcRate;
	private BigDecimal minChgAmt;
	private BigDecimal mtaxAmt;
	private BigDecimal mtrRntAmt;
	private BigDecimal payAftLastBill;
	private BigDecimal provBillCancelAmt;
	private BigDecimal rebateSolrAmt;
	private BigDecimal rebateWmnAmt;
	private BigDecimal sbmlpcAmt;
	/**
	 * Raw lookup holder for the upload status, where CmSbmBillDtl_Gen returns StatusSbmFlgLookup.
	 */
	private HibernatePOJOLookup statusSbmFlg;
	private BigDecimal svcRntAmt;

	public CmSbmBillDtl_POJO_Id getId() {
		return id;
	}

	/**
	 * Replaces the key reference directly; a null here makes a later toString throw.
	 */
	public void setId(CmSbmBillDtl_POJO_Id newId) {
		this.id = newId;
	}

	public BigDecimal getAcmRbtAmt() {
		return acmRbtAmt;
	}

	/**
	 * Like every setter here, it accepts null and keeps the same BigDecimal reference without
	 * copying it.
	 */
	public void setAcmRbtAmt(BigDecimal newAcmRbtAmt) {
		this.acmRbtAmt = newAcmRbtAmt;
	}

	public BigDecimal getAdjAftLastBill() {
		return adjAftLastBill;
	}

	public void setAdjAftLastBill(BigDecimal newAdjAftLastBill) {
		this.adjAftLastBill = newAdjAftLastBill;
	}

	public String getBillBasis() {
		return billBasis;
	}

	public void setBillBasis(String newBillBasis) {
		this.billBasis = newBillBasis;
	}

	public BigDecimal getCapRntAmt() {
		return capRntAmt;
	}

	public void setCapRntAmt(BigDecimal newCapRntAmt) {
		this.capRntAmt = newCapRntAmt;
	}

	public BigDecimal getCapSchgAmt() {
		return capSchgAmt;
	}

	public void setCapSchgAmt(BigDecimal newCapSchgAmt) {
		this.capSchgAmt = newCapSchgAmt;
	}

	public BigDecimal getDemandChgAmt() {
		return demandChgAmt;
	}

	public void setDemandChgAmt(BigDecimal newDemandChgAmt) {
		this.demandChgAmt = newDemandChgAmt;
	}

	public BigDecimal getEdAmt() {
		return edAmt;
	}

	public void setEdAmt(BigDecimal newEdAmt) {
		this.edAmt = newEdAmt;
	}

	public BigDecimal getEnergyChgAmt() {
		return energyChgAmt;
	}

	public void setEnergyChgAmt(BigDecimal newEnergyChgAmt) {
		this.energyChgAmt = newEnergyChgAmt;
	}

	public BigDecimal getExcLdSchgAmt() {
		return excLdSchgAmt;
	}

	public void setExcLdSchgAmt(BigDecimal newExcLdSchgAmt) {
		this.excLdSchgAmt = newExcLdSchgAmt;
	}

	public BigDecimal getFixedChgAmt() {
		return fixedChgAmt;
	}

	public void setFixedChgAmt(BigDecimal newFixedChgAmt) {
		this.fixedChgAmt = newFixedChgAmt;
	}

	public BigDecimal getFsaAmt() {
		return fsaAmt;
	}

	public void setFsaAmt(BigDecimal newFsaAmt) {
		this.fsaAmt = newFsaAmt;
	}

	public BigDecimal getGovtSubAmt() {
		return govtSubAmt;
	}

	public void setGovtSubAmt(BigDecimal newGovtSubAmt) {
		this.govtSubAmt = newGovtSubAmt;
	}

	public BigDecimal getLpcRate() {
		return lpcRate;
	}

	public void setLpcRate(BigDecimal newLpcRate) {
		this.lpcRate = newLpcRate;
	}

	public BigDecimal getMinChgAmt() {
		return minChgAmt;
	}

	public void setMinChgAmt(BigDecimal newMinChgAmt) {
		this.minChgAmt = newMinChgAmt;
	}

	public BigDecimal getMtaxAmt() {
		return mtaxAmt;
	}

	public void setMtaxAmt(BigDecimal newMtaxAmt) {
		this.mtaxAmt = newMtaxAmt;
	}

	public BigDecimal getMtrRntAmt() {
		return mtrRntAmt;
	}

	public void setMtrRntAmt(BigDecimal newMtrRntAmt) {
		this.mtrRntAmt = newMtrRntAmt;
	}

	public BigDecimal getPayAftLastBill() {
		return payAftLastBill;
	}

	public void setPayAftLastBill(BigDecimal newPayAftLastBill) {
		this.payAftLastBill = newPayAftLastBill;
	}

	public BigDecimal getProvBillCancelAmt() {
		return provBillCancelAmt;
	}

	public void setProvBillCancelAmt(BigDecimal newProvBillCancelAmt) {
		this.provBillCancelAmt = newProvBillCancelAmt;
	}

	public BigDecimal getRebateSolrAmt() {
		return rebateSolrAmt;
	}

	public void setRebateSolrAmt(BigDecimal newRebateSolrAmt) {
		this.rebateSolrAmt = newRebateSolrAmt;
	}

	public BigDecimal getRebateWmnAmt() {
		return rebateWmnAmt;
	}

	public void setRebateWmnAmt(BigDecimal newRebateWmnAmt) {
		this.rebateWmnAmt = newRebateWmnAmt;
	}

	public BigDecimal getSbmlpcAmt() {
		return sbmlpcAmt;
	}

	public void setSbmlpcAmt(BigDecimal newSbmlpcAmt) {
		this.sbmlpcAmt = newSbmlpcAmt;
	}

	public HibernatePOJOLookup getStatusSbmFlg() {
		return statusSbmFlg;
	}

	/**
	 * The lookup object is stored as passed in; nothing checks its value.
	 */
	public void setStatusSbmFlg(HibernatePOJOLookup newStatusSbmFlg) {
		this.statusSbmFlg = newStatusSbmFlg;
	}

	public BigDecimal getSvcRntAmt() {
		return svcRntAmt;
	}

	public void setSvcRntAmt(BigDecimal newSvcRntAmt) {
		this.svcRntAmt = newSvcRntAmt;
	}


	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Entity: ");
		// Calls toString on the key, so an unset id throws NullPointerException; with an id set,
		// the result is "Entity: " followed by the key's own text.
		builder.append(this.id.toString());
		return builder.toString();
	}
}
