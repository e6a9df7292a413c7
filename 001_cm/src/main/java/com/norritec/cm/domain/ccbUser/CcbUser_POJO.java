/*
 * Plain bean holding a CcbUser key and setting, with no validation.
 */
package com.norritec.cm.domain.ccbUser;

public class CcbUser_POJO {

  private CcbUser_POJO_Id id;
  private String          setting;

  public CcbUser_POJO_Id getId() {
    return this.id;
  }

  public void setId(CcbUser_POJO_Id newId) {
    this.id = newId;
  }

  public String getSetting() {
    return this.setting;
  }

  public void setSetting(String value) {
    this.setting = value;
  }

  public String toString() {
    // Throws NullPointerException when no id has been set.
    return "Entity: " + this.id.toString();
  }
}
