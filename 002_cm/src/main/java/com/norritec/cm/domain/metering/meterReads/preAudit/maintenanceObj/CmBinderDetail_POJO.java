package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Plain holder of the same columns for the Hibernate side. Unlike the DTO, fields start as null
 * and setters apply no length handling.
 */
public class CmBinderDetail_POJO {

    // The POJO Id object
	private com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_POJO_Id id;

    //Fields
    private java.lang.String category;
    private java.lang.String binderType;
    private java.lang.String sdoID;
    private java.lang.String preAuditFlg;
    private java.lang.String groupCd;
    /**
     * Field name binderDisc1 is kept identical to the entity property name, not the column name.
     */
    private java.lang.String binderDisc1;
    private java.lang.String binderDesc2;
    private java.lang.String binderDesc3;
    private java.lang.String binderDesc4;
    private java.lang.String binderDesc5;
    private java.lang.String binderDesc6;
    private java.lang.String binderDesc7;
    private java.lang.String binderDesc8;
    private java.lang.String binderDesc9;
    private java.lang.String binderDesc10;
    /**
     * Held as HibernatePOJOLookup, whereas the entity and DTO use BinderMonthLookup.
     */
    private HibernatePOJOLookup bindermonth;

    /**
   * Access to the Id object
   */
  public CmBinderDetail_POJO_Id getId() {
    return this.id;
  }
  
  /**
   * Update the Id object value
   */
  public void setId(CmBinderDetail_POJO_Id newId) {
    // Replaces the whole composite Id; the bill cycle is held only inside it.
    this.id = newId;
  }
  
  /**
   * Getter of the Category Field.
   */
    public java.lang.String getCategory() {
        return this.category;
    }
    
    /**
     * Setter for the Category Field.
     */
    public void setCategory(java.lang.String value) {
        // Any value is stored, null or longer than the column; no constraint is checked in these
        // setters.
        this.category = value;
    }
  
  /**
   * Getter of the BinderType Field.
   */
    public java.lang.String getBinderType() {
        return this.binderType;
    }
    
    /**
     * Setter for the BinderType Field.
     */
    public void setBinderType(java.lang.String value) {
        this.binderType = value;
    }
  
  /**
   * Getter of the SdoID Field.
   */
    public java.lang.String getSdoID() {
        return this.sdoID;
    }
    
    /**
     * Setter for the SdoID Field.
     */
    public void setSdoID(java.lang.String value) {
        this.sdoID = value;
    }
  
  /**
   * Getter of the PreAuditFlg Field.
   */
    public java.lang.String getPreAuditFlg() {
        return this.preAuditFlg;
    }
    
    /**
     * Setter for the PreAuditFlg Field.
     */
    public void setPreAuditFlg(java.lang.String value) {
        this.preAuditFlg = value;
    }
  
  /**
   * Getter of the GroupCd Field.
   */
    public java.lang.String getGroupCd() {
        return this.groupCd;
    }
    
    /**
     * Setter for the GroupCd Field.
     */
    public void setGroupCd(java.lang.String value) {
        this.groupCd = value;
    }
  
  /**
   * Getter of the BinderDisc1 Field.
   */
    public java.lang.String getBinderDisc1() {
        return this.binderDisc1;
    }
    
    /**
     * Setter for the BinderDisc1 Field.
     */
    public void setBinderDisc1(java.lang.String value) {
        this.binderDisc1 = value;
    }
  
  /**
   * Getter of the BinderDesc2 Field.
   */
    public java.lang.String getBinderDesc2() {
        return this.binderDesc2;
    }
    
    /**
     * Setter for the BinderDesc2 Field.
     */
    public void setBinderDesc2(java.lang.String value) {
        this.binderDesc2 = value;
    }
  
  /**
   * Getter of the BinderDesc3 Field.
   */
    public java.lang.String getBinderDesc3() {
        return this.binderDesc3;
    }
    
    /**
     * Setter for the BinderDesc3 Field.
     */
    public void setBinderDesc3(java.lang.String value) {
        this.binderDesc3 = value;
    }
  
  /**
   * Getter of the BinderDesc4 Field.
   */
    public java.lang.String getBinderDesc4() {
        return this.binderDesc4;
    }
    
    /**
     * Setter for the BinderDesc4 Field.
     */
    public void setBinderDesc4(java.lang.String value) {
        this.binderDesc4 = value;
    }
  
  /**
   * Getter of the BinderDesc5 Field.
   */
    public java.lang.String getBinderDesc5() {
        return this.binderDesc5;
    }
    
    /**
     * Setter for the BinderDesc5 Field.
     */
    public void setBinderDesc5(java.lang.String value) {
        this.binderDesc5 = value;
    }
  
  /**
   * Getter of the BinderDesc6 Field.
   */
    public java.lang.String getBinderDesc6() {
        return this.binderDesc6;
    }
    
    /**
     * Setter for the BinderDesc6 Field.
     */
    public void setBinderDesc6(java.lang.String value) {
        this.binderDesc6 = value;
    }
  
  /**
   * Getter of the BinderDesc7 Field.
   */
    public java.lang.String getBinderDesc7() {
        return this.binderDesc7;
    }
    
    /**
     * Setter for the BinderDesc7 Field.
     */
    public void setBinderDesc7(java.lang.String value) {
        this.binderDesc7 = value;
    }
  
  /**
   * Getter of the BinderDesc8 Field.
   */
    public java.lang.String getBinderDesc8() {
        return this.binderDesc8;
    }
    
    /**
     * Setter for the BinderDesc8 Field.
     */
    public void setBinderDesc8(java.lang.String value) {
        this.binderDesc8 = value;
    }
  
  /**
   * Getter of the BinderDesc9 Field.
   */
    public java.lang.String getBinderDesc9() {
        return this.binderDesc9;
    }
    
    /**
     * Setter for the BinderDesc9 Field.
     */
    public void setBinderDesc9(java.lang.String value) {
        this.binderDesc9 = value;
    }
  
  /**
   * Getter of the BinderDesc10 Field.
   */
    public java.lang.String getBinderDesc10() {
        return this.binderDesc10;
    }
    
    /**
     * Setter for the BinderDesc10 Field.
     */
    public void setBinderDesc10(java.lang.String value) {
        this.binderDesc10 = value;
    }
  
  /**
   * Getter of the Bindermonth Field.
   */
    public HibernatePOJOLookup getBindermonth() {
        return this.bindermonth;
    }
    
    /**
     * Setter for the Bindermonth Field.
     */
    public void setBindermonth(HibernatePOJOLookup value) {
        this.bindermonth = value;
    }
  
  /**
    * Provide a human readable description of this POJO object so that it can be easily viewed during debugging
    */
	public String toString() {
    // Only the Id appears in the output; no column values are printed.
    return new StringBuilder().append("Entity: ").append(id.toString()).toString();
    }
}
