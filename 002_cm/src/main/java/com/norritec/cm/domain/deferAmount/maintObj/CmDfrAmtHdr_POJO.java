/*
 * Holds the Defer Amount fields as plain mutable properties with no framework checks: each setter
 * stores its value and each getter returns it unchanged, so nulls pass straight through. The key
 * is a CmDfrAmtHdr_POJO_Id, and CmDfrAmtHdr_POJO_IdType is the matching Hibernate type that
 * converts a stored string into that id. Unlike CmDfrAmtHdr_Per, the getters here do not verify
 * freshness, and there is no DTO conversion.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

/**
 * Defer Amount entity
 */
public class CmDfrAmtHdr_POJO {
	/**
	 * The unique key
	 */
	private CmDfrAmtHdr_POJO_Id id;

	/**
	 * Get the unique key.
	 */
	public CmDfrAmtHdr_POJO_Id getId() {
		return id;
	}
		
	/**
	 * No format or length check is made here, even though the id class declares a ten-character
	 * field size.
	 */
	public void setId(CmDfrAmtHdr_POJO_Id newId) {
		this.id = newId;
	}
	
	private String accountId;
	public String getAccountId(){
		return this.accountId;
	}
	
	public void setAccountId(String value){
		this.accountId = value;
	}

	private String approvedUserId;
	public String getApprovedUserId(){
		return this.approvedUserId;
	}
	
	public void setApprovedUserId(String value){
		this.approvedUserId = value;
	}

	private String approverComments;
	public String getApproverComments(){
		return this.approverComments;
	}
	
	public void setApproverComments(String value){
		this.approverComments = value;
	}

	/**
	 * Approval, creation and rejection each keep a user id, comments and a timestamp as separate
	 * plain properties, and nothing here ties them to deferStatusCd.
	 */
	private com.norritec.base.api.datatypes.DateTime approveDateTime;
	public com.norritec.base.api.datatypes.DateTime getApproveDateTime(){
		return this.approveDateTime;
	}
	
	public void setApproveDateTime(com.norritec.base.api.datatypes.DateTime value){
		this.approveDateTime = value;
	}

	private String courtCaseNo;
	public String getCourtCaseNo(){
		return this.courtCaseNo;
	}
	
	public void setCourtCaseNo(String value){
		this.courtCaseNo = value;
	}

	private String createdUserId;
	public String getCreatedUserId(){
		return this.createdUserId;
	}
	
	public void setCreatedUserId(String value){
		this.createdUserId = value;
	}

	private String creatorComments;
	public String getCreatorComments(){
		return this.creatorComments;
	}
	
	public void setCreatorComments(String value){
		this.creatorComments = value;
	}

	private com.norritec.base.api.datatypes.DateTime creationDateTime;
	public com.norritec.base.api.datatypes.DateTime getCreationDateTime(){
		return this.creationDateTime;
	}
	
	public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value){
		this.creationDateTime = value;
	}

	/**
	 * The status and type codes are free strings in this class, and nothing restricts them to a
	 * set of values.
	 */
	private String deferStatusCd;
	public String getDeferStatusCd(){
		return this.deferStatusCd;
	}
	
	public void setDeferStatusCd(String value){
		this.deferStatusCd = value;
	}

	private String dfrTypeCd;
	public String getDfrTypeCd(){
		return this.dfrTypeCd;
	}
	
	public void setDfrTypeCd(String value){
		this.dfrTypeCd = value;
	}

	private com.norritec.base.api.datatypes.Money netDeferAmt;
	public com.norritec.base.api.datatypes.Money getNetDeferAmt(){
		return this.netDeferAmt;
	}
	
	public void setNetDeferAmt(com.norritec.base.api.datatypes.Money value){
		this.netDeferAmt = value;
	}

	private String rejectorComments;
	public String getRejectorComments(){
		return this.rejectorComments;
	}
	
	public void setRejectorComments(String value){
		this.rejectorComments = value;
	}

	private com.norritec.base.api.datatypes.DateTime rejectDttm;
	public com.norritec.base.api.datatypes.DateTime getRejectDttm(){
		return this.rejectDttm;
	}
	
	public void setRejectDttm(com.norritec.base.api.datatypes.DateTime value){
		this.rejectDttm = value;
	}

	private String rejectedUserId;
	public String getRejectedUserId(){
		return this.rejectedUserId;
	}
	
	public void setRejectedUserId(String value){
		this.rejectedUserId = value;
	}

	private String sdoID;
	public String getSdoID(){
		return this.sdoID;
	}
	
	public void setSdoID(String value){
		this.sdoID = value;
	}

	@Override
	public String toString() {
		// id is dereferenced directly, so setId must have been called first or this throws
		// NullPointerException. With an id set, the result is "Entity: " followed by the id's own
		// string form.
		return new StringBuilder("Entity: ").append(id.toString()).toString();
	}

	
}
