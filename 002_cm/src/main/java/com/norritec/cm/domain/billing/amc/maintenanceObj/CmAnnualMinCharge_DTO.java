/*
 * Holds the field values of one annual minimum charge record apart from a live entity: bill and
 * segment keys, segment status, energy and AMC amounts with their cumulative counterparts, header
 * number, consecutive days, dates, and service agreement and account ids. Setters store whatever
 * they are given without checks, so a null passed in replaces the defaults set at the fields. The
 * two fetch methods turn the stored ids into loaded entities, and newEntity asks the base class to
 * build a CmAnnualMinCharge from the current values.
 */
package com.norritec.cm.domain.billing.amc.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

import java.math.BigInteger;

public class CmAnnualMinCharge_DTO extends AbstractDataTransferObject<CmAnnualMinCharge>{
	
	/**
	 * Both bill keys start as empty strings rather than null, so a getter called before its setter
	 * returns "" and not null.
	 */
	private String billId="";
    
    private String billSegmentId="";
    
    private BillSegmentStatusLookup billSegmentStatus=LookupHelper.getLookupInstance(BillSegmentStatusLookup.class,"");
    
    /**
     * Every amount starts at Money.ZERO, so code that reads an amount that was never set gets zero
     * rather than a null.
     */
    private Money energyChargeAmt=Money.ZERO;
    
    /**
     * Nothing in this class sums anything: each cumulative amount is only the value a caller last
     * set, and it is not derived from the matching per-period amount.
     */
    private Money cumEnergyChargeAmt=Money.ZERO;
    
    private Money amcAmtPerBP=Money.ZERO;
    
    private Money cumAmcAmtPerBP=Money.ZERO;
    
    private Money amcBillAmt=Money.ZERO;
    
    private Money cumAmcBillAmt=Money.ZERO;
    
    /**
     * Both counts start at BigInteger.ZERO, so an unset header number or day count reads as zero.
     */
    private BigInteger bsegHdrNbr=BigInteger.ZERO;
    
    private BigInteger consDays=BigInteger.ZERO;
    
    /**
     * Unlike the amounts, the creation time and the AMC start and end dates start as null, so
     * callers must check them for null before use.
     */
    private DateTime creationDateTime=null;
    
    private Date amcStartDate=null;
    
    private Date amcEndDate=null;
    
    /**
     * Both ids have no initial value and stay null until set, which is why the fetch methods below
     * test for null.
     */
    private ServiceAgreement_Id serviceAgreementId;
    
    private Account_Id accountId;
    
    /**
     * Returns the same entity name as CmAnnualMinCharge_Id and CmAnnualMinCharge_POJO_Id, so all
     * three refer to the same entity.
     */
    public String entityName() {
        return "cmAnnualMinCharge";
    }

    /**
     * Casts the id held by the base class, so it throws ClassCastException if an id of another
     * type was stored there.
     */
    public CmAnnualMinCharge_Id getId() {
        return (CmAnnualMinCharge_Id)getAbstractId();
    }

	public String getBillId() {
		return billId;
	}

	/**
	 * Like every setter here, it assigns the argument directly, so passing null replaces the
	 * default value.
	 */
	public void setBillId(String billId) {
		this.billId = billId;
	}

	public String getBillSegmentId() {
		return billSegmentId;
	}

	public void setBillSegmentId(String billSegmentId) {
		this.billSegmentId = billSegmentId;
	}

	public BillSegmentStatusLookup getBillSegmentStatus() {
		return billSegmentStatus;
	}

	public void setBillSegmentStatus(BillSegmentStatusLookup billSegmentStatus) {
		this.billSegmentStatus = billSegmentStatus;
	}

	public Money getEnergyChargeAmt() {
		return energyChargeAmt;
	}

	public void setEnergyChargeAmt(Money energyChargeAmt) {
		this.energyChargeAmt = energyChargeAmt;
	}

	public Money getCumEnergyChargeAmt() {
		return cumEnergyChargeAmt;
	}

	public void setCumEnergyChargeAmt(Money cumEnergyChargeAmt) {
		this.cumEnergyChargeAmt = cumEnergyChargeAmt;
	}

	public Money getAmcAmtPerBP() {
		return amcAmtPerBP;
	}

	public void setAmcAmtPerBP(Money amcAmtPerBP) {
		this.amcAmtPerBP = amcAmtPerBP;
	}

	public Money getCumAmcAmtPerBP() {
		return cumAmcAmtPerBP;
	}

	public void setCumAmcAmtPerBP(Money cumAmcAmtPerBP) {
		this.cumAmcAmtPerBP = cumAmcAmtPerBP;
	}

	public Money getAmcBillAmt() {
		return amcBillAmt;
	}

	public void setAmcBillAmt(Money amcBillAmt) {
		this.amcBillAmt = amcBillAmt;
	}

	public Money getCumAmcBillAmt() {
		return cumAmcBillAmt;
	}

	public void setCumAmcBillAmt(Money cumAmcBillAmt) {
		this.cumAmcBillAmt = cumAmcBillAmt;
	}

	public BigInteger getBsegHdrNbr() {
		return bsegHdrNbr;
	}

	public void setBsegHdrNbr(BigInteger bsegHdrNbr) {
		this.bsegHdrNbr = bsegHdrNbr;
	}

	public BigInteger getConsDays() {
		return consDays;
	}

	public void setConsDays(BigInteger consDays) {
		this.consDays = consDays;
	}

	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime creationDateTime) {
		this.creationDateTime = creationDateTime;
	}

	public Date getAmcStartDate() {
		return amcStartDate;
	}

	public void setAmcStartDate(Date amcStartDate) {
		this.amcStartDate = amcStartDate;
	}

	public Date getAmcEndDate() {
		return amcEndDate;
	}

	public void setAmcEndDate(Date amcEndDate) {
		this.amcEndDate = amcEndDate;
	}

	public ServiceAgreement_Id getServiceAgreementId() {
		return serviceAgreementId;
	}

	public void setServiceAgreementId(ServiceAgreement_Id serviceAgreementId) {
		this.serviceAgreementId = serviceAgreementId;
	}
	
	/**
     * Fetches Service Agreement
     */
    public ServiceAgreement fetchServiceAgreement() {
        ServiceAgreement_Id id1 = getServiceAgreementId();
        // Returns null in two cases: when no id was ever set, and when the id reports isNull. Only
        // a real id reaches getEntity, which loads the service agreement.
        return id1==null || id1.isNull() ?null:id1.getEntity();
    }
    
    public Account_Id getAccountId() {
		return accountId;
	}

	public void setAccountId(Account_Id accountId) {
		this.accountId = accountId;
	}
	
	/**
     * Fetches Account
     */
    public Account fetchAccount() {
        Account_Id accountId1 = getAccountId();
        // Uses the same null rule as fetchServiceAgreement: an unset or null-valued account id
        // gives null instead of a call to getEntity.
        return accountId1==null || accountId1.isNull() ?null:accountId1.getEntity();
    }


	/**
     *Creates a new CmAnnualMinCharge entity from this DTO
     */
    public CmAnnualMinCharge newEntity() {
        // Delegates construction to the base class and casts the result, so the new entity carries
        // this DTO's values as the base class applies them.
        return (CmAnnualMinCharge)abstractNewEntity();
    }

}
