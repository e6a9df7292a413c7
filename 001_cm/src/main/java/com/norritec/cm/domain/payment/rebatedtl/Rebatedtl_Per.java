/*
 * Persistent form of one rebatedtl row, holding account and bill ids, bill and rebate amounts,
 * bill, due and payment dates, a status flag and a payment event id, and converting it to and from
 * Rebatedtl_DTO. Getters call verifyFreshState before returning a field, while setters write
 * fields directly. getDTO copies the id and fields into a new DTO. setAbstractDTOValues goes the
 * other way: it first snapshots the old values for change handling, then copies the DTO's id and
 * fields in only when the persistence strategy asks.
 */
package com.norritec.cm.domain.payment.rebatedtl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public class  Rebatedtl_Per extends Rebatedtl_Impl implements Rebatedtl,FrameworkBusinessEntity<Rebatedtl> {

	private String accountId;
	private String billId;
	private com.ibm.icu.math.BigDecimal billAmount;
	private com.ibm.icu.math.BigDecimal payRebateAmt;
	private Date billDate;
	private Date dueDate;
	private String payStatusFlag;
	private String paymentEventId;
	private Date paymentDate;
	
	
	/**
	 * Constructor for CM-rebatedtl class.
	 */
	public Rebatedtl_Per(){
		// Freshness information is stored as soon as the object exists, ahead of every
		// verifyFreshState call made by the getters and getDTO.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public Rebatedtl_Id getId() {

		// Reads the inherited private id slot, which setId and setAbstractDTOValues fill; the cast
		// expects a Rebatedtl_Id to be stored there.
		return (Rebatedtl_Id) getPrivateId();
	}

	public void setId(Rebatedtl_Id newId) {

		setPrivateId(newId);
	}

	@Override
	public String getAccountId() {

		verifyFreshState();
		return accountId;
	}

			
	public void setAccountId(String newValue) {

		accountId = newValue;
	}

	@Override
	public String getBillId() {

		verifyFreshState();
		return billId;
	}

			
	public void setBillId(String newValue) {

		billId = newValue;
	}

	@Override
	public com.ibm.icu.math.BigDecimal getBillAmount() {

		verifyFreshState();
		return billAmount;
	}

			
	public void setBillAmount(com.ibm.icu.math.BigDecimal newValue) {

		billAmount = newValue;
	}

	@Override
	public com.ibm.icu.math.BigDecimal getPayRebateAmt() {

		verifyFreshState();
		return payRebateAmt;
	}

			
	public void setPayRebateAmt(com.ibm.icu.math.BigDecimal newValue) {

		payRebateAmt = newValue;
	}

	@Override
	public Date getBillDate() {

		verifyFreshState();
		return billDate;
	}

			
	public void setBillDate(Date newValue) {

		billDate = newValue;
	}

	@Override
	public Date getDueDate() {

		verifyFreshState();
		return dueDate;
	}

			
	public void setDueDate(Date newValue) {

		dueDate = newValue;
	}

	@Override
	public String getPayStatusFlag() {

		verifyFreshState();
		return payStatusFlag;
	}

			
	public void setPayStatusFlag(String newValue) {

		payStatusFlag = newValue;
	}

	@Override
	public String getPaymentEventId() {

		verifyFreshState();
		return paymentEventId;
	}

			
	public void setPaymentEventId(String newValue) {

		paymentEventId = newValue;
	}

	@Override
	public Date getPaymentDate() {

		verifyFreshState();
		return paymentDate;
	}

			
	public void setPaymentDate(Date newValue) {

		paymentDate = newValue;
	}

	
	
	public void setDTO(DataTransferObject<Rebatedtl> dto){
		setDTOEtc(dto);
	}
	
	/**
	 * Calls verifyFreshState once, then reads the fields directly rather than through the getters,
	 * so the copy does not repeat the check for each field.
	 */
	public Rebatedtl_DTO getDTO(){
		verifyFreshState();
		
		final Rebatedtl_DTO dto = new Rebatedtl_DTO();
		
		dto.setId(this.getId());
		dto.setAccountId(this.accountId);
		dto.setBillId(this.billId);
		dto.setBillAmount(this.billAmount);
		dto.setPayRebateAmt(this.payRebateAmt);
		dto.setBillDate(this.billDate);
		dto.setDueDate(this.dueDate);
		dto.setPayStatusFlag(this.payStatusFlag);
		dto.setPaymentEventId(this.paymentEventId);
		dto.setPaymentDate(this.paymentDate);
		return dto;
	}

	public String entityName() {

		return "rebatedtl";
	}

	
	
	public void delete() {
		executeDelete();
	}

	@SuppressWarnings({ "unused", "rawtypes" })
	public DataTransferObject<Rebatedtl> setAbstractDTOValues(DataTransferObject<Rebatedtl> newDto) {
		final Rebatedtl_DTO dto = (Rebatedtl_DTO) newDto;
		Id id = this.getPrivateId();
		// The entity counts as new when it has no private id yet or holds an id object whose value
		// is null.
		final boolean beingAdded = (id == null || id.isNull());
		verifyFreshState();
		Rebatedtl_DTO oldDTO = null;
		final FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// An old snapshot is taken only for an existing record and only when the session has
		// change handling enabled; otherwise the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// This has to run before the fields below are overwritten, or the snapshot would hold
			// the new values instead of the old ones.
			oldDTO = this.getDTO();
		}
		final PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, Rebatedtl_Id.NULL, (Rebatedtl_DTO) dto,
				persistenceStrategy);
		
		final Id proposedId = dto.getId();
		
		// Copying happens only when the persistence strategy asks for it; otherwise the fields
		// keep their values and only the snapshot is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// common
			id = ((proposedId == null) || (proposedId.isNull()) ? null : proposedId);
			this.setPrivateId(id);
			
			// native
			accountId = dto.getAccountId();
			billId = dto.getBillId();
			billAmount = dto.getBillAmount();
			payRebateAmt = dto.getPayRebateAmt();
			billDate = dto.getBillDate();
			dueDate = dto.getDueDate();
			payStatusFlag = dto.getPayStatusFlag();
			paymentEventId = dto.getPaymentEventId();
			paymentDate = dto.getPaymentDate();
		}
		return oldDTO;
	}
	

}
