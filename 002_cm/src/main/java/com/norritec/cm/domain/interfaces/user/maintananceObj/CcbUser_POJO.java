/*
 * Plain holder for a CcbUser row: a CcbUser_POJO_Id key and the setting string, with accessors
 * that store and return values without checking them; toString prints the key after "Entity: ".
 */
package com.norritec.cm.domain.interfaces.user.maintananceObj;

public class CcbUser_POJO
{
  private CcbUser_POJO_Id id;
  private String setting;

  public CcbUser_POJO_Id getId(){
    return this.id;
  }
  public void setId(CcbUser_POJO_Id newId){
    this.id = newId;
  }

  public String getSetting(){
    return this.setting;
  }
  public void setSetting(String value){
    this.setting = value;
  }

  public String toString()
  { 
     return new StringBuilder("Entity: ").append(this.id.toString()).toString();
  }
}
