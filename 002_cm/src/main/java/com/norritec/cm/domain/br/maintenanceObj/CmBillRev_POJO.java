/*
 * Mutable bean holding a bill revision's stored state: a CmBillRev_POJO_Id key, strings, two
 * HibernatePOJOLookup lookups, library Date, Bool and Money values, five raw child Sets and a
 * version number. Each getter returns the field's reference as is and each setter stores the given
 * reference with no copy, check or conversion, so a caller that changes a returned Set changes
 * this object. Field names follow the CmBillRev_Gen accessors, but lookups are held as
 * HibernatePOJOLookup instead of the typed lookup classes.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class CmBillRev_POJO {


	/**
	 * Primary Key.
	 * 
	 */
	private CmBillRev_POJO_Id		id;


	/**
	 * Stored exactly as set; no length or format rule is applied to any String field in this
	 * class.
	 */
	private String		startBillId;


	private String		accountId;


	/**
	 * Lookup
	 * 
	 */
	private HibernatePOJOLookup		brTypeFlag;


	/**
	 * Lookup
	 * 
	 */
	private HibernatePOJOLookup		brStatus;


	private String		newBillId;


	private String		manualBrId;


	/**
	 * Date/Time
	 * 
	 */
	private Date		manualCreationDttm;


	/**
	 * Date/Time
	 * 
	 */
	private Date		createDateTime;


	/**
	 * Date/Time
	 * 
	 */
	private Date		completionDttm;


	private String		brNarration;


	private String		approvedBy;


	/**
	 * Date/Time
	 * 
	 */
	private Date		billStdtbr5;


	/**
	 * Date/Time
	 * 
	 */
	private Date		billEndDtbr5;


	private String		useBillEndReadFlg;


	/**
	 * Boolean
	 * 
	 */
	private Bool		tdcoDisturbFlg;


	/**
	 * Boolean
	 * 
	 */
	private Bool		seasonalDisturbFlg;


	private String		brTransitionState;


	private String		businessObject;


	private String		rejectReason;


	/**
	 * User ID.
	 * 
	 */
	private String		createdBy;


	/**
	 * Money
	 * 
	 */
	private Money		revisedBillAmount;


	private String		noticeNo;

	/**
	 * Starts as an empty HashSet so getUnts returns a usable set on a new object; the four other
	 * child sets are set up the same way.
	 */
	private Set unts = new HashSet();

	private Set meterReads = new HashSet();

	private Set adjusments = new HashSet();

	private Set bils = new HashSet();

	private Set mtrs = new HashSet();

	/**
	 * Public and 0 by default; direct field access and getVersion/setVersion read and write the
	 * same value.
	 */
	public long version;

	/**
	 * Primary Key.
	 * 
	 */
	public CmBillRev_POJO_Id getId()	{
		// Null until setId is called, since the field has no initial value.
		return id;
	}

	public void setId(CmBillRev_POJO_Id		newId){
		// The 12-character limit declared by CmBillRev_POJO_Id is not checked when the id is
		// stored here.
		id = newId;
	}


	public String getStartBillId()	{
		return startBillId;
	}

	public void setStartBillId(String		value){
		startBillId = value;
	}


	public String getAccountId()	{
		return accountId;
	}

	public void setAccountId(String		value){
		accountId = value;
	}


	/**
	 * Lookup
	 * 
	 */
	public HibernatePOJOLookup getBrTypeFlag()	{
		return brTypeFlag;
	}

	public void setBrTypeFlag(HibernatePOJOLookup		value){
		// Holds the generic HibernatePOJOLookup, whereas the entity returns BrTypeFlagLookup for
		// the same attribute.
		brTypeFlag = value;
	}


	/**
	 * Lookup
	 * 
	 */
	public HibernatePOJOLookup getBrStatus()	{
		return brStatus;
	}

	public void setBrStatus(HibernatePOJOLookup		value){
		brStatus = value;
	}


	public String getNewBillId()	{
		return newBillId;
	}

	public void setNewBillId(String		value){
		newBillId = value;
	}


	public String getManualBrId()	{
		return manualBrId;
	}

	public void setManualBrId(String		value){
		manualBrId = value;
	}


	/**
	 * Date/Time
	 * 
	 */
	public Date getManualCreationDttm()	{
		return manualCreationDttm;
	}

	public void setManualCreationDttm(Date		value){
		manualCreationDttm = value;
	}


	/**
	 * Date/Time
	 * 
	 */
	public Date getCreateDateTime()	{
		return createDateTime;
	}

	public void setCreateDateTime(Date		value){
		createDateTime = value;
	}


	/**
	 * Date/Time
	 * 
	 */
	public Date getCompletionDttm()	{
		return completionDttm;
	}

	public void setCompletionDttm(Date		value){
		completionDttm = value;
	}


	public String getBrNarration()	{
		return brNarration;
	}

	public void setBrNarration(String		value){
		brNarration = value;
	}


	public String getApprovedBy()	{
		return approvedBy;
	}

	public void setApprovedBy(String		value){
		approvedBy = value;
	}


	/**
	 * Date/Time
	 * 
	 */
	public Date getBillStdtbr5()	{
		return billStdtbr5;
	}

	public void setBillStdtbr5(Date		value){
		billStdtbr5 = value;
	}


	/**
	 * Date/Time
	 * 
	 */
	public Date getBillEndDtbr5()	{
		return billEndDtbr5;
	}

	public void setBillEndDtbr5(Date		value){
		billEndDtbr5 = value;
	}


	public String getUseBillEndReadFlg()	{
		return useBillEndReadFlg;
	}

	public void setUseBillEndReadFlg(String		value){
		// Kept as text, unlike the two Bool flags that follow.
		useBillEndReadFlg = value;
	}


	/**
	 * Boolean
	 * 
	 */
	public Bool getTdcoDisturbFlg()	{
		return tdcoDisturbFlg;
	}

	public void setTdcoDisturbFlg(Bool		value){
		tdcoDisturbFlg = value;
	}


	/**
	 * Boolean
	 * 
	 */
	public Bool getSeasonalDisturbFlg()	{
		return seasonalDisturbFlg;
	}

	public void setSeasonalDisturbFlg(Bool		value){
		seasonalDisturbFlg = value;
	}


	public String getBrTransitionState()	{
		return brTransitionState;
	}

	public void setBrTransitionState(String		value){
		brTransitionState = value;
	}


	public String getBusinessObject()	{
		return businessObject;
	}

	public void setBusinessObject(String		value){
		businessObject = value;
	}


	public String getRejectReason()	{
		return rejectReason;
	}

	public void setRejectReason(String		value){
		rejectReason = value;
	}


	/**
	 * User ID.
	 * 
	 */
	public String getCreatedBy()	{
		return createdBy;
	}

	public void setCreatedBy(String		value){
		createdBy = value;
	}


	/**
	 * Money
	 * 
	 */
	public Money getRevisedBillAmount()	{
		return revisedBillAmount;
	}

	public void setRevisedBillAmount(Money		value){
		revisedBillAmount = value;
	}


	public String getNoticeNo()	{
		return noticeNo;
	}

	public void setNoticeNo(String		value){
		noticeNo = value;
	}


	public Set getUnts() {
		return unts;
	}

	public void setUnts(Set newSet){
		// Replaces the whole set reference rather than its contents; passing null makes getUnts
		// return null afterwards.
		unts = newSet;
	}

	public Set getMeterReads() {
		return meterReads;
	}

	public void setMeterReads(Set newSet){
		meterReads = newSet;
	}

	public Set getAdjusments() {
		return adjusments;
	}

	public void setAdjusments(Set newSet){
		adjusments = newSet;
	}

	public Set getBils() {
		return bils;
	}

	public void setBils(Set newSet){
		bils = newSet;
	}

	public Set getMtrs() {
		return mtrs;
	}

	public void setMtrs(Set newSet){
		mtrs = newSet;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
	  // Writes the public version field directly, the same as assigning to it.
	  version = newVersion;
	}


	public String toString() {
		// Dereferences id, so calling this before setId throws NullPointerException; otherwise the
		// result is "Entity: " followed by the id's own toString.
		return new StringBuilder("Entity: ").append(id.toString()).toString();
	}

}
