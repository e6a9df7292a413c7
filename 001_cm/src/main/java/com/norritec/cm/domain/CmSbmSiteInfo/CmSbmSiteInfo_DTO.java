package com.norritec.cm.domain.CmSbmSiteInfo;

import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Change-side holder for the entity's fields. Each setter passes its value through
 * modifyVarCharString with the column's length.
 */
public class CmSbmSiteInfo_DTO extends AbstractDataTransferObject<CmSbmSiteInfo> {
  
/**
 * Fields start as empty strings, not null, so the getters return "" on a new DTO.
 */
private String exceptionNo = "";
private String gisPoleId = "";
private String mobileNumber = "";
private String newMtrSrlNo = "";

  /**
   * @return "cmSbmSiteInfo"
   */
  public String entityName() {
    return "cmSbmSiteInfo";
  }

  /**
   * @return The unique identifier for this CmSbmSiteInfo entity.
   */
  public CmSbmSiteInfo_Id getId() {
    return (CmSbmSiteInfo_Id) getAbstractId();
  }

    /**
     * @return the value of the exceptionNo property
     */
    public String getExceptionNo() {
      return exceptionNo;
    }

   /**
    * @param value new value of the exceptionNo property
    */
    public void setExceptionNo(String value) {
      // The limit of 2 matches the exceptionNo length in CmSbmSiteInfo's metadata. Change both
      // together.
      this.exceptionNo = modifyVarCharString("exceptionNo", value, 2);
    }
    /**
     * @return the value of the gisPoleId property
     */
    public String getGisPoleId() {
      return gisPoleId;
    }

   /**
    * @param value new value of the gisPoleId property
    */
    public void setGisPoleId(String value) {
      this.gisPoleId = modifyVarCharString("gisPoleId", value, 30);
    }
    /**
     * @return the value of the mobileNumber property
     */
    public String getMobileNumber() {
      return mobileNumber;
    }

   /**
    * @param value new value of the mobileNumber property
    */
    public void setMobileNumber(String value) {
      // The limit of 12 matches MOB_NUM in the entity metadata.
      this.mobileNumber = modifyVarCharString("mobileNumber", value, 12);
    }
    /**
     * @return the value of the newMtrSrlNo property
     */
    public String getNewMtrSrlNo() {
      return newMtrSrlNo;
    }

   /**
    * @param value new value of the newMtrSrlNo property
    */
    public void setNewMtrSrlNo(String value) {
      this.newMtrSrlNo = modifyVarCharString("newMtrSrlNo", value, 30);
    }
  /**
   * @return The entity associated with this Dto
   */
  @Override
  public CmSbmSiteInfo newEntity() {
    // The cast holds only if the base class creates an instance of CmSbmSiteInfo.
    return (CmSbmSiteInfo) abstractNewEntity();
  }

}
