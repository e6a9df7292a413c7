package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill_POJO_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_POJO;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_POJO;

/**
 * 
 * Pre-Audit - Meter Reading
 * 
 * 
 */

public class CmChkPradtRd_POJO {

  /**
   * 
   * A unique key for the table. Includes a pre check id and meter read 
   * 
   */
  private CmChkPradtRd_POJO_Id id;
  
  /**
   * 
   * Bill Status of the related account. 
   * 
   */
  private String billStatus;
  
  /**
   * 
   * Date and time row was created in database 
   * 
   */
  private DateTime creationDateTime;
  
  /**
   * This is a separate column from the read id in the key; setting one leaves the other unchanged.
   */
  private String meterReadId;
  
  /**
   * Held as a HibernatePOJOLookup here, while the entity exposes this field as a
   * PreAuditStatusLookup.
   */
  private HibernatePOJOLookup preAuditStatus;
  
  /**
   * 
   * The value of the pre audit  kvah criteria 
   * 
   */
  
  private String preAdtCritKvah;
  
  /**
   * 
   * The value of the pre audit  kwh criteria 
   * 
   */
  private String preAdtCritKwh;
  
  /**
   * 
   * FK to the pre audit criteria for this read. 
   * 
   */
  private String preAdtCritRd;
  
  /**
   * A foreign key identifying a register read.
   */
  private String regRdKvahId;
  
  /**
   * A foreign key identifying a register read.
   */
  private String regReadKwhId;
  
  /**
   * This is com.ibm.icu.math.BigDecimal, matching the entity's getLowLimit, so a
   * java.math.BigDecimal needs conversion before it can be set.
   */
  private BigDecimal lowLimit;
  
  private BigDecimal highLimit;
  
  private String dtFailureCrt;
  /**
   * Register Read Kwh TOD 1 Id
   */
  private String regReadKwhTod1Id;
  /**
   * Register Read Kwh TOD 2 Id
   */
  private String regReadKwhTod2Id;
  /**
   * Register Read Kwh TOD 3 Id
   */
  private String regReadKwhTod3Id;
  /**
   * Register Read Kwh TOD 4 Id
   */
  private String regReadKwhTod4Id;
  /**
   * Register Read Kwh TOD 5 Id
   */
  private String regReadKwhTod5Id;
  /**
   * Register Read Kwh TOD 6 Id
   */
  private String regReadKwhTod6Id;
  /**
   * Register Read Kwh TOD 7 Id
   */
  private String regReadKwhTod7Id;
  /**
   * Pre-Audit Kwh Value of TOD 1
   */
  private String preAdtCritKwhTod1;
  /**
   * Pre-Audit Kwh Value of TOD 2
   */
  private String preAdtCritKwhTod2;
  /**
   * Pre-Audit Kwh Value of TOD 3
   */
  private String preAdtCritKwhTod3;
  /**
   * Pre-Audit Kwh Value of TOD 4
   */
  private String preAdtCritKwhTod4;
  /**
   * Pre-Audit Kwh Value of TOD 5
   */
  private String preAdtCritKwhTod5;
  /**
   * Pre-Audit Kwh Value of TOD 6
   */
  private String preAdtCritKwhTod6;
  
  /**
   * Kwh slot 7 criteria. It pairs with regReadKwhTod7Id, just as each slot n criteria pairs with
   * the register read id of the same n.
   */
  private String preAdtCritKwhTod7;
  /**
   * 
   * The value of the pre audit  kvah for TOD1 criteria 
   * 
   */  
  private String preAdtCritKvahTod1;
  /**
  * Register Read Kvah TOD 1 Id
  */
  private String regReadKvahTod1Id;
  /**
  * Pre-Audit Kvah Value of TOD 2
  */
  private String preAdtCritKvahTod2;
  /**
    * Register Read Kvah TOD 2 Id
    */
  private String regReadKvahTod2Id;
  /**
    * Pre-Audit Kvah Value of TOD 3
  	*/
  private String preAdtCritKvahTod3;
  /**
       	* Register Read Kvah TOD 3 Id
       	*/
  private String regReadKvahTod3Id;
  /**
    * Pre-Audit Kvah Value of TOD 4
    */
      	
  private String preAdtCritKvahTod4;
  /**
   * Register Read Kvah TOD 4 Id
   */
  private String regReadKvahTod4Id;
  /**
    * Pre-Audit Kvah Value of TOD 5
    */
  private String preAdtCritKvahTod5;
  /**
    * Register Read Kvah TOD 5 Id
    */
  private String regReadKvahTod5Id;
  /**
    * Pre-Audit Kvah Value of TOD 6
    */
  private String preAdtCritKvahTod6;
  /**
   * Register Read Kvah TOD 6 Id
   */
  private String regReadKvahTod6Id;
  /**
    * Pre-Audit Kvah Value of TOD 7
    */
  private String preAdtCritKvahTod7;
  /**
    * Register Read Kvah TOD 7 Id
    */
  private String regReadKvahTod7Id;
  	
  /**
   * Slot 8 fields for Kvah and Kwh. Their getters and setters come after the slot 7 Kvah methods
   * rather than in slot order.
   */
  private String preAdtCritKvahTod8;
 
  private String preAdtCritKwhTod8;
  
  private String regReadKvahTod8Id;
  
  private String regReadKwhTod8Id;

  
	/**
	 * Related records are held as whole POJOs, while the bill is held only by its Bill_POJO_Id.
	 */
	private ServicePoint_POJO servicePoint;
	private MeterConfiguration_POJO meterConfiguration;
	/**
	 * BillCycle_POJO has no import, so it resolves to a type in this package.
	 */
	private BillCycle_POJO billCycle;
	private Account_POJO account;
	/**
	* 
	* Foreign  key to a bill. 
	* 
	*/
	private Bill_POJO_Id billId;
  
  /**
  * 
  * @return id.
  */
  public CmChkPradtRd_POJO_Id getId() {
    // Returns the held key object itself, not a copy, so changing it changes this POJO's key and
    // what toString prints.
    return id;
  }
  
  /**
  * 
  * @param newId id.
  */
  public void setId(CmChkPradtRd_POJO_Id newId) {
    this.id = newId;
  }
   
  /**
  * 
  * @return billStatus.
  */
  public String getBillStatus() {
    return billStatus;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setBillStatus(String value) {
     // Like every setter in this class, this assigns the value as given, with no null, length or
     // format check.
     billStatus = value;
  }
   
  /**
  * 
  * @return creationDateTime.
  */
  public DateTime getCreationDateTime() {
    return creationDateTime;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setCreationDateTime(DateTime value) {
     creationDateTime = value;
  }
   
  /**
  * 
  * @return meterReadId.
  */
  public String getMeterReadId() {
    return meterReadId;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setMeterReadId(String value) {
     meterReadId = value;
  }
   
  /**
  * 
  * @return preAuditStatus.
  */
  public HibernatePOJOLookup getPreAuditStatus() {
    return preAuditStatus;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setPreAuditStatus(HibernatePOJOLookup value) {
     preAuditStatus = value;
  }
  
  /**
  * 
  * @return preAdtCritKvah.
  */
 public String getPreAdtCritKvah() {
   return preAdtCritKvah;
 }
 
 /**
 * 
 * @param  value 
 */
 public void setPreAdtCritKvah(String value) {
    preAdtCritKvah = value;
 }
  
 /**
  * 
  * @return preAdtCritKwh.
  */
 public String getPreAdtCritKwh() {
   return preAdtCritKwh;
 }
 
 /**
 * 
 * @param  value 
 */
 public void setPreAdtCritKwh(String value) {
    preAdtCritKwh = value;
 }
   
  /**
  * 
  * @return preAdtCritRd.
  */
  public String getPreAdtCritRd() {
    return preAdtCritRd;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setPreAdtCritRd(String value) {
     preAdtCritRd = value;
  }
   
  /**
  * 
  * @return regRdKvahId.
  */
  public String getRegRdKvahId() {
    return regRdKvahId;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setRegRdKvahId(String value) {
     regRdKvahId = value;
  }
   
  /**
  * 
  * @return regReadKwhId.
  */
  public String getRegReadKwhId() {
    return regReadKwhId;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setRegReadKwhId(String value) {
     regReadKwhId = value;
  }
   
  /**
  * 
  * @return lowLimit.
  */
  public BigDecimal getLowLimit() {
    return lowLimit;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setLowLimit(BigDecimal value) {
     // Accepts any value, including one above highLimit or null; nothing here orders the two
     // limits.
     lowLimit = value;
  }
   
  /**
  * 
  * @return highLimit.
  */
  public BigDecimal getHighLimit() {
    return highLimit;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setHighLimit(BigDecimal value) {
     highLimit = value;
  }
   
  /**
  * 
  * @return dtFailureCrt.
  */
  public String getDtFailureCrt() {
    return dtFailureCrt;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setDtFailureCrt(String value) {
     dtFailureCrt = value;
  }
  /**
  * 
  * @return regReadKwhTod1Id.
  */
  public String getRegReadKwhTod1Id() {
    return regReadKwhTod1Id;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setRegReadKwhTod1Id(String value) {
     regReadKwhTod1Id = value;
  }
  /**
  * 
  * @return regReadKwhTod2Id.
  */
  public String getRegReadKwhTod2Id() {
    return regReadKwhTod2Id;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setRegReadKwhTod2Id(String value) {
     regReadKwhTod2Id = value;
  }
  /**
  * 
  * @return regReadKwhTod3Id.
  */
  public String getRegReadKwhTod3Id() {
    return regReadKwhTod3Id;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setRegReadKwhTod3Id(String value) {
     regReadKwhTod3Id = value;
  }
  /**
  * 
  * @return regReadKwhTod4Id.
  */
  public String getRegReadKwhTod4Id() {
    return regReadKwhTod4Id;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setRegReadKwhTod4Id(String value) {
     regReadKwhTod4Id = value;
  }
  /**
  * 
  * @return regReadKwhTod5Id.
  */
  public String getRegReadKwhTod5Id() {
    return regReadKwhTod5Id;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setRegReadKwhTod5Id(String value) {
     regReadKwhTod5Id = value;
  }
  /**
  * 
  * @return regReadKwhTod6Id.
  */
  public String getRegReadKwhTod6Id() {
    return regReadKwhTod6Id;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setRegReadKwhTod6Id(String value) {
     regReadKwhTod6Id = value;
  }
  /**
  * 
  * @return regReadKwhTod7Id.
  */
  public String getRegReadKwhTod7Id() {
    return regReadKwhTod7Id;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setRegReadKwhTod7Id(String value) {
     regReadKwhTod7Id = value;
  }
  /**
  * 
  * @return preAdtCritKwhTod1.
  */
  public String getPreAdtCritKwhTod1() {
    return preAdtCritKwhTod1;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setPreAdtCritKwhTod1(String value) {
     preAdtCritKwhTod1 = value;
  }
  /**
  * 
  * @return preAdtCritKwhTod2.
  */
  public String getPreAdtCritKwhTod2() {
    return preAdtCritKwhTod2;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setPreAdtCritKwhTod2(String value) {
     preAdtCritKwhTod2 = value;
  }
  /**
  * 
  * @return preAdtCritKwhTod3.
  */
  public String getPreAdtCritKwhTod3() {
    return preAdtCritKwhTod3;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setPreAdtCritKwhTod3(String value) {
     preAdtCritKwhTod3 = value;
  }
  /**
  * 
  * @return preAdtCritKwhTod4.
  */
  public String getPreAdtCritKwhTod4() {
    return preAdtCritKwhTod4;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setPreAdtCritKwhTod4(String value) {
     preAdtCritKwhTod4 = value;
  }

  /**
  * 
  * @return preAdtCritKwhTod5.
  */
  public String getPreAdtCritKwhTod5() {
    return preAdtCritKwhTod5;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setPreAdtCritKwhTod5(String value) {
     preAdtCritKwhTod5 = value;
  }
  /**
  * 
  * @return preAdtCritKwhTod6.
  */
  public String getPreAdtCritKwhTod6() {
    return preAdtCritKwhTod6;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setPreAdtCritKwhTod6(String value) {
     preAdtCritKwhTod6 = value;
  }
  /**
  * 
  * @return preAdtCritKwhTod7.
  */
  public String getPreAdtCritKwhTod7() {
    return preAdtCritKwhTod7;
  }
  
  /**
  * 
  * @param  value 
  */
  public void setPreAdtCritKwhTod7(String value) {
     preAdtCritKwhTod7 = value;
  }
	/**
	* Returns the value of the 'Pre Adt Crit Kvah Tod 1' field.
	 */
	
	public String getPreAdtCritKvahTod1() {
		return preAdtCritKvahTod1;
	}
	/**
	* Returns the value of the 'Reg Read Kvah Tod 1 Id' field.
	 */
	
	public String getRegReadKvahTod1Id() {
		return regReadKvahTod1Id;
	}
	/**
	* Returns the value of the 'Pre Adt Crit Kvah Tod 2' field.
	 */
	
	public String getPreAdtCritKvahTod2() {
		return preAdtCritKvahTod2;
	}
	/**
	* Returns the value of the 'Reg Read Kvah Tod 2 Id' field.
	 */
	
	public String getRegReadKvahTod2Id() {
		return regReadKvahTod2Id;
	}
	/**
	* Returns the value of the 'Pre Adt Crit Kvah Tod 3' field.
	 */
	
	public String getPreAdtCritKvahTod3() {
		return preAdtCritKvahTod3;
	}
	/**
	* Returns the value of the 'Reg Read Kvah Tod 3 Id' field.
	 */
	
	public String getRegReadKvahTod3Id() {
		return regReadKvahTod3Id;
	}
	/**
	* Returns the value of the 'Pre Adt Crit Kvah Tod 4' field.
	 */
	
	public String getPreAdtCritKvahTod4() {
		return preAdtCritKvahTod4;
	}
	/**
	* Returns the value of the 'Reg Read Kvah Tod 4 Id' field.
	 */
	
	public String getRegReadKvahTod4Id() {
		return regReadKvahTod4Id;
	}
	/**
	* Returns the value of the 'Pre Adt Crit Kvah Tod 5' field.
	 */
	
	public String getPreAdtCritKvahTod5() {
		return preAdtCritKvahTod5;
	}
	/**
	* Returns the value of the 'Reg Read Kvah Tod 5 Id' field.
	 */
	
	public String getRegReadKvahTod5Id() {
		return regReadKvahTod5Id;
	}
	/**
	* Returns the value of the 'Pre Adt Crit Kvah Tod 6' field.
	 */
	
	public String getPreAdtCritKvahTod6() {
		return preAdtCritKvahTod6;
	}
	/**
	* Returns the value of the 'Reg Read Kvah Tod 6 Id' field.
	 */
	
	public String getRegReadKvahTod6Id() {
		return regReadKvahTod6Id;
	}
	/**
	* Returns the value of the 'Pre Adt Crit Kvah Tod 7' field.
	 */
	
	public String getPreAdtCritKvahTod7() {
		return preAdtCritKvahTod7;
	}
	/**
	* Returns the value of the 'Reg Read Kvah Tod 7 Id' field.
	 */
	
	public String getRegReadKvahTod7Id() {
		return regReadKvahTod7Id;
	}
	/**
    * Returns the value of the 'Pre Adt Crit Kvah Tod 8' field.
     */
    
	public String getPreAdtCritKvahTod8() {
	  return preAdtCritKvahTod8;
    }
   
	
	/**
	 * The Kvah slot setters take all-capital parameter names. Each one only assigns its field, as
	 * the other setters do.
	 */
	public void setPreAdtCritKvahTod1(String PREADCTKVAHTOD1) {
		this.preAdtCritKvahTod1 = PREADCTKVAHTOD1;
	}
	
	public void setRegReadKvahTod1Id(String REGREADKVAHTOD1ID) {
		this.regReadKvahTod1Id = REGREADKVAHTOD1ID;
	}
	
	public void setPreAdtCritKvahTod2(String PREADTCRTKVAHTOD2) {
		this.preAdtCritKvahTod2 = PREADTCRTKVAHTOD2;
	}
	
	public void setRegReadKvahTod2Id(String REGREADKVAHTOD2ID) {
		this.regReadKvahTod2Id = REGREADKVAHTOD2ID;
	}
	
	public void setPreAdtCritKvahTod3(String PREADTCRITKVAHTOD3) {
		this.preAdtCritKvahTod3 = PREADTCRITKVAHTOD3;
	}
	
	public void setRegReadKvahTod3Id(String REGREADKVAHTOD3ID) {
		this.regReadKvahTod3Id = REGREADKVAHTOD3ID;
	}
	
	public void setPreAdtCritKvahTod4(String PREADTCRITKVAHTOD4) {
		this.preAdtCritKvahTod4 = PREADTCRITKVAHTOD4;
	}
	
	public void setRegReadKvahTod4Id(String REGREADKVAHTOD4ID) {
		this.regReadKvahTod4Id = REGREADKVAHTOD4ID;
	}
	
	public void setPreAdtCritKvahTod5(String PREADTCRITKVAHTOD5) {
		this.preAdtCritKvahTod5 = PREADTCRITKVAHTOD5;
	}
	
	public void setRegReadKvahTod5Id(String REGREADKVAHTOD5ID) {
		this.regReadKvahTod5Id = REGREADKVAHTOD5ID;
	}
	
	public void setPreAdtCritKvahTod6(String PREADTCRTKVAHTOD6) {
		this.preAdtCritKvahTod6 = PREADTCRTKVAHTOD6;
	}
	
	public void setRegReadKvahTod6Id(String REGREADKVAHTOD6ID) {
		this.regReadKvahTod6Id = REGREADKVAHTOD6ID;
	}
	
	public void setPreAdtCritKvahTod7(String PREADTCRITKVAHTOD7) {
		this.preAdtCritKvahTod7 = PREADTCRITKVAHTOD7;
	}
	
	public void setRegReadKvahTod7Id(String REGREADKVAHTOD7ID) {
		this.regReadKvahTod7Id = REGREADKVAHTOD7ID;
	}
	
	/**
	 * The slot 8 setters are split: the Kvah criteria setter is here, and the Kwh criteria and
	 * register read id setters come after the slot 8 getters.
	 */
	public void setPreAdtCritKvahTod8(String PREADTCRITKVAHTOD8) {
		this.preAdtCritKvahTod8 = PREADTCRITKVAHTOD8;
	}
	  /**
	    * Returns the value of the 'Pre Adt Crit Kwh Tod 8' field.
	     */
	public String getPreAdtCritKwhTod8() {
	  return preAdtCritKwhTod8;
	}
	   /**
	    * Returns the value of the 'Reg Read Kvah Tod 8 Id' field.
	     */
	public String getRegReadKvahTod8Id() {
	  return regReadKvahTod8Id;
	}
	   /**
	    * Returns the value of the 'Reg Read Kwh Tod 8 Id' field.
	     */
	public String getRegReadKwhTod8Id() {
	  return regReadKwhTod8Id;
	}
	    
	public void setPreAdtCritKwhTod8(String PREADTCRITKWHTOD8) {
		this.preAdtCritKwhTod8 = PREADTCRITKWHTOD8;
	}
	
	public void setRegReadKvahTod8Id(String REGREADKVAHTOD8ID) {
		this.regReadKvahTod8Id = REGREADKVAHTOD8ID;
	}

	public void setRegReadKwhTod8Id(String REGREADKWHTOD8ID) {
		this.regReadKwhTod8Id = REGREADKWHTOD8ID;
	}   
	
  /**
  * 
  * @return servicePoint_POJO.
  */
  public ServicePoint_POJO getServicePoint() {
    // Returns the held ServicePoint_POJO itself, so changes made through it are visible from this
    // object.
    return servicePoint;
  }
  
  /**
  * 
  * @param  theValue
  */
  public void setServicePoint(ServicePoint_POJO theValue) {
     this.servicePoint = theValue;
  }
   
  /**
  * 
  * @return meterConfiguration_POJO.
  */
  public MeterConfiguration_POJO getMeterConfiguration() {
    return meterConfiguration;
  }
  
  /**
  * 
  * @param  theValue
  */
  public void setMeterConfiguration(MeterConfiguration_POJO theValue) {
     this.meterConfiguration = theValue;
  }
   
  /**
  * 
  * @return billCycle_POJO.
  */
  public BillCycle_POJO getBillCycle() {
    return billCycle;
  }
  
  /**
  * 
  * @param  theValue
  */
  public void setBillCycle(BillCycle_POJO theValue) {
     this.billCycle = theValue;
  }
   
  /**
  * 
  * @return account_POJO.
  */
  public Account_POJO getAccount() {
    return account;
  }
  
  /**
  * 
  * @param  theValue
  */
  public void setAccount(Account_POJO theValue) {
     this.account = theValue;
  }
   
  /**
  * 
  * @return billId_POJO_Id.
  */
  public Bill_POJO_Id getBillId() {
    // Only the bill key is held; this class has no Bill_POJO field to return.
    return billId;
  }
  
  /**
  * 
  * @param newId billId
  */
  public void setBillId(Bill_POJO_Id newId) {
    this.billId = newId;
  }
   

  @Override
  public String toString() {
    // Needs id to be set, because with a null id the call id.toString() throws
    // NullPointerException. With id set, the result is "Entity: " followed by the key's own
    // toString.
    return new StringBuilder("Entity: ").append(id.toString()).toString();
  }

}
