package com.norritec.cm.domain.CmSbmSiteInfo;

/**
 * Plain holder for the same columns. Unlike the DTO, its setters store values unchanged, with no
 * length limit.
 */
public class CmSbmSiteInfo_POJO {
  
  /**
   * Unset fields stay null, unlike the DTO's empty-string defaults.
   */
  private CmSbmSiteInfo_POJO_Id id;
  private String exceptionNo;
  private String gisPoleId;
  private String mobileNumber;
  private String newMtrSrlNo;

  /**
   * @return The unique identifier for this CmSbmSiteInfo entity.
   */
  public CmSbmSiteInfo_POJO_Id getId() {
    return id;
  }

  /**
   * @param newId The newId to set.
   */
  public void setId(CmSbmSiteInfo_POJO_Id newId) {
    this.id = newId;
  }

  /**
   * @return The value of the exceptionNo property.
   */
  public String getExceptionNo() { 
    return exceptionNo; 
  }
  
  /**
   * @param value The new value of the exceptionNo property.
   */
  public void setExceptionNo(String value) { 
    this.exceptionNo = value; 
  }
  /**
   * @return The value of the gisPoleId property.
   */
  public String getGisPoleId() { 
    return gisPoleId; 
  }
  
  /**
   * @param value The new value of the gisPoleId property.
   */
  public void setGisPoleId(String value) { 
    this.gisPoleId = value; 
  }
  /**
   * @return The value of the mobileNumber property.
   */
  public String getMobileNumber() { 
    return mobileNumber; 
  }
  
  /**
   * @param value The new value of the mobileNumber property.
   */
  public void setMobileNumber(String value) { 
    this.mobileNumber = value; 
  }
  /**
   * @return The value of the newMtrSrlNo property.
   */
  public String getNewMtrSrlNo() { 
    return newMtrSrlNo; 
  }
  
  /**
   * @param value The new value of the newMtrSrlNo property.
   */
  public void setNewMtrSrlNo(String value) { 
    this.newMtrSrlNo = value; 
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // The id must be set first; with no id, this throws NullPointerException.
    return "Entity: "+ getId().toString();
  }

}
