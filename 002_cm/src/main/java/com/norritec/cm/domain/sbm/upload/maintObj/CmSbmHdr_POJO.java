/*
 * Holds one uploaded SBM header record as a plain mutable bean with a string-based id, many scalar
 * columns, four Money amounts and four child collections. None of its methods validates, converts
 * or derives anything. Each setter stores its argument as given, and each getter returns the
 * stored reference, so any rule linking these values must be kept by the code that fills and reads
 * the bean. toString reads only the id, so the id must be set before the object is printed or
 * logged. The four sets start empty and non-null, but their setters can swap in any Set, including
 * null.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * Instances start empty through the implicit no-argument constructor and are filled one field at a
 * time. Nothing ties one field's value to another's, so a half-filled instance is a normal state
 * that readers must handle.
 */
public class CmSbmHdr_POJO {
/* Entity Property Declaration */
/* Primary Key */

   private CmSbmHdr_POJO_Id id;	

   /**
    * Every field below stays null until its setter runs, so every getter can return null and
    * callers must check before using a value.
    */
   private String accountId;
   private String addRemark; 
   private String batchControl;
   /**
    * Timestamps such as batchDttm, importDttm, uploadDttm and sbmBillDttm use DateTime, while the
    * cycle, bill-period and rebate dates use the date-only Date type. Keep the matching type when
    * copying between them.
    */
   private DateTime batchDttm;
   private String batchID;
   private String batchUserID;
   /**
    * Decimal fields here use com.ibm.icu.math.BigDecimal, as imported above, not
    * java.math.BigDecimal. Callers must pass the ICU class, because the two types are unrelated
    * and do not convert implicitly.
    */
   private BigDecimal billingDemand;
   private BigDecimal billrnddwn;
   /**
    * The field name starts with a capital letter, but its accessors are getBillrndup and
    * setBillrndup. Code that reaches fields by name must use the capital, while accessor-based
    * code uses the lower-case bean name.
    */
   private BigDecimal Billrndup;
   private String billCycle;
   /**
    * The start and end dates are set independently, and nothing checks that the start falls before
    * the end.
    */
   private Date billCycEndDt;
   private Date billCycStartDt;
   private String capinst; 
   private String category;
   private String ccbBillId;
   private String division;
   private String coc;
   private String comData;
   private String connType;
   private Date constartDT;
   private String divisionCode;
   private String dtCode;
   /**
    * Whole-number counts like this one use java.math.BigInteger, which never overflows. Only null
    * marks a value that was never set.
    */
   private BigInteger du;
   private String finalBill;
   private String firstBill;
   private String govtFlg;
   private String groupCode;
   private DateTime importDttm;
   /**
    * The all-capital field name differs from the bean name derived from getKNUMBERS and
    * setKNUMBERS. Keep both spellings in step when renaming.
    */
   private String KNUMBERS;
   private BigDecimal load;
   private String locType;
   private String machineID;
   private BigDecimal mf;
   private String mtrVolt;
   private BigDecimal mtrRentAmt;
   private BigInteger nosPlugPoint;
   private String payMode;
   private String poleID;
   private String prevCcbBillID;
   private BigDecimal prevLoad;
   /**
    * The prev*Amt, prevLoad and matching prev*Days fields have separate setters. Setting an amount
    * leaves its day count unchanged, so a caller that updates one must update the other itself.
    */
   private BigInteger prevLoadDays;
   private BigDecimal prevMtrRentAmt;
   private BigInteger prevMtrRentDays;
   private BigInteger prevSolDays;
   /**
    * prevSolLpd is a BigInteger while solarlpd is a BigDecimal. Copying from solarlpd into it
    * needs an explicit conversion that drops any fraction, for example 12.75 becomes 12.
    */
   private BigInteger prevSolLpd;
   private BigDecimal prevSvcAmt;
   private BigInteger prevSvcDays;
   private String preAdtFlg;
   private String preChkID;
   private BigInteger recondays;
   private String reconflg;
   private String routCd;
   private String routeSeq;
   /**
    * No scale or rounding is applied to the SBM bill amounts here. A value keeps whatever scale
    * the caller gave it, so 10.5 and 10.50 are stored as different representations.
    */
   private BigDecimal sbmBillAprAmt;
   private BigDecimal sbmBillCurrAmt;
   private DateTime sbmBillDttm;
   private Date sbmBillFrDt;
   private BigDecimal sbmBillTotAmt;
   private Date sbmBillToDt;
   private String sbmUserID;
   private String serviceConnNo;
   /**
    * The capitalised field name is reached through getSdo and setSdo, so reflection by field name
    * must use the capital S.
    */
   private String Sdo;
   private BigInteger seasonalBillCnt;
   private BigInteger sessonalBillMnth;
   private String seasonalFlg;
   private BigDecimal solarlpd;
   private String solrbte;
   private Date solrRbtEndDt;
   private Date solrRbtStrtDt;
   private String srvcrnt;
   private BigDecimal srvcRentAmt;
   /**
    * Stored as a HibernatePOJOLookup object instead of a plain String like the other flag fields.
    * Callers must pass and compare lookup instances, not raw codes.
    */
   private HibernatePOJOLookup  statusSbmFlg;
   private String subCategoty;
   private DateTime uploadDttm;
   private String usgType;
   private String voltage;
   private String womnrebt;

   /**
    * The fields from here down use the Money datatype, while the sbmBill amounts above are raw ICU
    * BigDecimal values. Comparing or subtracting across the two groups needs an explicit
    * conversion by the caller.
    */
   private Money ccbBillCurrentAmount;
   private Money ccbBillTotalAmount;
   /**
    * Nothing in this class computes the two difference fields from the other amounts. They hold
    * whatever a caller last set, and they go stale if an amount changes later without them being
    * reset.
    */
   private Money billDifferenceInCurrentAmount;
   private Money billDifferenceInTotalAmount;

/* Collections */
   private Set cmSbmPayDtls = new HashSet();

   /**
    * This is a raw, untyped Set, like its siblings, so the compiler checks no element type and
    * each element read back needs a cast.
    */
   private Set cmSbmMtrHdrs = new HashSet();

   private Set cmSbmMtrDtls = new HashSet();

   private Set cmSbmBillDtls = new HashSet();

/* Simple Getter/Setters */
  
   public CmSbmHdr_POJO_Id getId() {
		// Returns null until setId runs. toString dereferences this value, so it must be non-null
		// before printing.
		return id;
	}
   /**
    * Replaces the key outright, with no check for null or for a change of value.
    */
   public void setId(CmSbmHdr_POJO_Id newId) {
		 id = newId;
	}		
   
   public String getAccountId() {
		 return accountId;
   }
   /**
    * Stores the string unchanged, with no trimming, length or format check, so an empty string and
    * null are both kept as given.
    */
   public void setAccountId(String value) {
		 accountId = value;
   }   
   
    public String getAddRemark() {
		 return addRemark;
   }
   public void setAddRemark(String value) {
		 addRemark = value;
   }		
	
	public String getBatchControl() {
		 return batchControl;
   }
   public void setBatchControl(String value) {
		 batchControl = value;
   }	
	
	public DateTime getBatchDttm() {
		 return batchDttm;
   }
   public void setBatchDttm(DateTime value) {
		 batchDttm = value;
   }	
	
	
	public String getBatchID() {
		 return batchID;
   }
   public void setBatchID(String value) {
		 batchID = value;
   }	 
	
   
   public String getBatchUserID() {
		 return batchUserID;
   }
   public void setBatchUserID(String value) {
		 batchUserID = value;
   }	
   
   public BigDecimal getBillingDemand() {
		 return billingDemand;
   }
   public void setBillingDemand(BigDecimal value) {
		 billingDemand = value;
   }	
	
    /**
     * billrnddwn and Billrndup are separate fields with separate setters, and no rule here keeps
     * them in any relation to each other or to the bill amounts.
     */
    public BigDecimal getBillrnddwn() {
		 return billrnddwn;
   }
   public void setBillrnddwn(BigDecimal value) {
		 billrnddwn = value;
   }
	
	public BigDecimal getBillrndup() {
		 return Billrndup;
   }
   public void setBillrndup(BigDecimal value) {
		 Billrndup = value;
   }	 
	
   public String getBillCycle() {
		 return billCycle;
   }
   public void setBillCycle(String value) {
		 billCycle = value;
   }	 
   
   public Date getBillCycEndDt() {
		 return billCycEndDt;
   }
   public void setBillCycEndDt(Date value) {
		 billCycEndDt = value;
   }	 
   
   public Date getBillCycStartDt() {
		 return billCycStartDt;
   }
   public void setBillCycStartDt(Date value) {
		 billCycStartDt = value;
   }	 
   
   public String getCapinst() {
		 return capinst;
   }
   public void setCapinst(String value) {
		 capinst = value;
   }	 
      
   
   public String getCategory() {
		 return category;
   }
   public void setCategory(String value) {
		 category = value;
   }	 
   
   public String getCcbBillId() {
		 return ccbBillId;
   }
   public void setCcbBillId(String value) {
		 ccbBillId = value;
   }	 
   
   public String getDivision() {
		 return division;
   }
   public void setDivision(String value) {
		 division = value;
   }	 
  
   public String getCoc() {
		 return coc;
   }
   public void setCoc(String value) {
		 coc = value;
   }
   
   public String getComData() {
		 return comData;
   }
   public void setComData(String value) {
		 comData = value;
   }	
   
   public String getConnType() {
		 return connType;
   }
   public void setConnType(String value) {
		 connType = value;
   }	 
   
    public Date getConstartDT() {
		 return constartDT;
   }
   public void setConstartDT(Date value) {
		 constartDT = value;
   }	
   
   public String getDivisionCode() {
		 return divisionCode;
   }
   public void setDivisionCode(String value) {
		 divisionCode = value;
   }	
   
   public String getDtCode() {
		 return dtCode;
   }
   public void setDtCode(String value) {
		 dtCode = value;
   }
   
   public BigInteger getDu() {
		 return du;
   }
   public void setDu(BigInteger value) {
		 du = value;
   }	
   
   public String getFinalBill() {
		 return finalBill;
   }
   public void setFinalBill(String value) {
		 finalBill = value;
   }	 
   
   public String getFirstBill() {
		 return firstBill;
   }
   public void setFirstBill(String value) {
		 firstBill = value;
   }	 
   
   public String getGovtFlg() {
		 return govtFlg;
   }
   public void setGovtFlg(String value) {
		 govtFlg = value;
   }	     
   
   public String getGroupCode() {
		 return groupCode;
   }
   public void setGroupCode(String value) {
		 groupCode = value;
   }	  

   public DateTime getImportDttm() {
		 return importDttm;
   }
   public void setImportDttm(DateTime value) {
		 importDttm = value;
   }	  
   
   /**
    * Returns the capitalised KNUMBERS field. The derived bean property name comes from this
    * getter, not from the field.
    */
   public String getKNUMBERS() {
		 return KNUMBERS;
   }
   public void setKNUMBERS(String value) {
		 KNUMBERS = value;
   }	  
   
   public BigDecimal getLoad() {
		 return load;
   }
   public void setLoad(BigDecimal value) {
		 load = value;
   }	 
   
    public String getLocType() {
		 return locType;
   }
   public void setLocType(String value) {
		 locType = value;
   }	
   
    public String getMachineID() {
		 return machineID;
   }
   public void setMachineID(String value) {
		 machineID = value;
   }	
   
   public BigDecimal getMf() {
		 return mf;
   }
   public void setMf(BigDecimal value) {
		 mf = value;
   }
	public String getMtrVolt() {
		 return mtrVolt;
   }
   public void setMtrVolt(String value) {
		 mtrVolt = value;
   }	
	
	public BigDecimal getMtrRentAmt() {
		 return mtrRentAmt;
   }
   public void setMtrRentAmt(BigDecimal value) {
		 mtrRentAmt = value;
   }	
	
   public BigInteger getNosPlugPoint() {
		 return nosPlugPoint;
   }
   public void setNosPlugPoint(BigInteger value) {
		 nosPlugPoint = value;
   }

	public String getPayMode() {
		 return payMode;
   }
   public void setPayMode(String value) {
		 payMode = value;
   }	
	
	public String getPoleID() {
		 return poleID;
   }
   public void setPoleID(String value) {
		 poleID = value;
   }	

	public String getPrevCcbBillID() {
		 return prevCcbBillID;
   }
   public void setPrevCcbBillID(String value) {
		 prevCcbBillID = value;
   }	
	
	public BigDecimal getPrevLoad() {
		 return prevLoad;
   }
   public void setPrevLoad(BigDecimal value) {
		 prevLoad = value;
   }	
	
	public BigInteger getPrevLoadDays() {
		 return prevLoadDays;
   }
   public void setPrevLoadDays(BigInteger value) {
		 prevLoadDays = value;
   }

    public BigDecimal getPrevMtrRentAmt() {
		 return prevMtrRentAmt;
   }
   public void setPrevMtrRentAmt(BigDecimal value) {
		 prevMtrRentAmt = value;
   }
   
   public BigInteger getPrevMtrRentDays() {
		 return prevMtrRentDays;
   }
   public void setPrevMtrRentDays(BigInteger value) {
		 prevMtrRentDays = value;
   }
   
   public BigInteger getPrevSolDays() {
		 return prevSolDays;
   }
   public void setPrevSolDays(BigInteger value) {
		 prevSolDays = value;
   } 

   /**
    * Returns the BigInteger form; see the field for the conversion needed to compare it with
    * solarlpd.
    */
   public BigInteger getPrevSolLpd() {
		 return prevSolLpd;
   }
   public void setPrevSolLpd(BigInteger value) {
		 prevSolLpd = value;
   } 

	public BigDecimal getPrevSvcAmt() {
		 return prevSvcAmt;
   }
   public void setPrevSvcAmt(BigDecimal value) {
		 prevSvcAmt = value;
   }
	
	public BigInteger getPrevSvcDays() {
		 return prevSvcDays;
   }
   public void setPrevSvcDays(BigInteger value) {
		 prevSvcDays = value;
   }
   
   public String getPreAdtFlg() {
		 return preAdtFlg;
   }
   public void setPreAdtFlg(String value) {
		 preAdtFlg = value;
   }
   
   
   public String getPreChkID() {
		 return preChkID;
   }
   public void setPreChkID(String value) {
		 preChkID = value;
   }
   
   public BigInteger getRecondays() {
		 return recondays;
   }
   public void setRecondays(BigInteger value) {
		 recondays = value;
   }
   
   public String getReconflg() {
		 return reconflg;
   }
   public void setReconflg(String value) {
		 reconflg = value;
   }			   
   
   public String getRoutCd() {
		 return routCd;
   }
   public void setRoutCd(String value) {
		 routCd = value;
   }
   
   public String getRouteSeq() {
		 return routeSeq;
   }
   public void setRouteSeq(String value) {
		 routeSeq = value;
   }	
   
   public BigDecimal getSbmBillAprAmt() {
		 return sbmBillAprAmt;
   }
   public void setSbmBillAprAmt(BigDecimal value) {
		 sbmBillAprAmt = value;
   } 
   
   /**
    * Reads back exactly what setSbmBillCurrAmt stored. No Money conversion happens here, unlike
    * ccbBillCurrentAmount.
    */
   public BigDecimal getSbmBillCurrAmt() {
		 return sbmBillCurrAmt;
   }
   public void setSbmBillCurrAmt(BigDecimal value) {
		 sbmBillCurrAmt = value;
   }

	public DateTime getSbmBillDttm() {
		 return sbmBillDttm;
   }
   public void setSbmBillDttm(DateTime value) {
		 sbmBillDttm = value;
   }	
	
	public Date getSbmBillFrDt() {
		 return sbmBillFrDt;
   }
   public void setSbmBillFrDt(Date value) {
		 sbmBillFrDt = value;
   }	
	
	public BigDecimal getSbmBillTotAmt() {
		 return sbmBillTotAmt;
   }
   public void setSbmBillTotAmt(BigDecimal value) {
		 sbmBillTotAmt = value;
   }	
	
   public Date getSbmBillToDt() {
		 return sbmBillToDt;
   }
   public void setSbmBillToDt(Date value) {
		 sbmBillToDt = value;
   }	 
   
   public String getSbmUserID() {
		 return sbmUserID;
   }
   public void setSbmUserID(String value) {
		 sbmUserID = value;
   }
   
   public String getServiceConnNo() {
		 return serviceConnNo;
   }
   public void setServiceConnNo(String value) {
		 serviceConnNo = value;
   }
   
   /**
    * Exposes the capital-S field Sdo under the bean name sdo.
    */
   public String getSdo() {
		 return Sdo;
   }
   public void setSdo(String value) {
		 Sdo = value;
   }	
   
   public BigInteger getSeasonalBillCnt() {
		 return seasonalBillCnt;
   }
   public void setSeasonalBillCnt(BigInteger value) {
		 seasonalBillCnt = value;
   }
   
   public BigInteger getSessonalBillMnth() {
		 return sessonalBillMnth;
   }
   public void setSessonalBillMnth(BigInteger value) {
		 sessonalBillMnth = value;
   }
  
  	public String getSeasonalFlg() {
		 return seasonalFlg;
   }
   public void setSeasonalFlg(String value) {
		 seasonalFlg = value;
   }
   
   public BigDecimal getSolarlpd() {
		 return solarlpd;
   }
   public void setSolarlpd(BigDecimal value) {
		 solarlpd = value;
   }
   
   public String getSolrbte() {
		 return solrbte;
   }
   public void setSolrbte(String value) {
		 solrbte = value;
   }
  
  public Date getSolrRbtEndDt() {
		 return solrRbtEndDt;
   }
   public void setSolrRbtEndDt(Date value) {
		 solrRbtEndDt = value;
   }		 
  
   public Date getSolrRbtStrtDt() {
		 return solrRbtStrtDt;
   }
   public void setSolrRbtStrtDt(Date value) {
		 solrRbtStrtDt = value;
   }
  
    public String getSrvcrnt() {
		 return srvcrnt;
   }
   public void setSrvcrnt(String value) {
		 srvcrnt = value;
   }
   
    public BigDecimal getSrvcRentAmt() {
		 return srvcRentAmt;
   }
   public void setSrvcRentAmt(BigDecimal value) {
		 srvcRentAmt = value;
   }
   
   /**
    * Returns the lookup object itself, not its code. A null result means no status was assigned.
    */
   public HibernatePOJOLookup getStatusSbmFlg() {
		 return statusSbmFlg;
   }
   public void setStatusSbmFlg(HibernatePOJOLookup value) {
		 statusSbmFlg = value;
   }
   
    public String getSubCategoty() {
		 return subCategoty;
   }
   public void setSubCategoty(String value) {
		 subCategoty = value;
   }
   
   public DateTime getUploadDttm() {
		 return uploadDttm;
   }
   public void setUploadDttm(DateTime value) {
		 uploadDttm = value;
   }
   
    public String getUsgType() {
		 return usgType;
   }
   public void setUsgType(String value) {
		 usgType = value;
   }
   
    public String getVoltage() {
		 return voltage;
   }
   public void setVoltage(String value) {
		 voltage = value;
   }
   
    public String getWomnrebt() {
		 return womnrebt;
   }
   public void setWomnrebt(String value) {
		 womnrebt = value;
   }
   
   /**
    * The Money getters return the stored object, so any arithmetic must be done by the caller on
    * the returned value.
    */
   public Money getCcbBillCurrentAmount() {
		 return ccbBillCurrentAmount;
   }
   public void setCcbBillCurrentAmount(Money value) {
		 ccbBillCurrentAmount = value;
   }		
   public Money getCcbBillTotalAmount() {
		 return ccbBillTotalAmount;
   }
   public void setCcbBillTotalAmount(Money value) {
		 ccbBillTotalAmount = value;
   }
	public Money getBillDifferenceInCurrentAmount() {
		 return billDifferenceInCurrentAmount;
   }
   public void setBillDifferenceInCurrentAmount(Money value) {
		 billDifferenceInCurrentAmount = value;
   } 
	public Money getBillDifferenceInTotalAmount() {
		 return billDifferenceInTotalAmount;
   }
   public void setBillDifferenceInTotalAmount(Money value) {
		 billDifferenceInTotalAmount = value;
	}

/* Collections */		
   public Set getCmSbmPayDtls() {
		 // Returns the live set itself, not a copy, so adding or removing elements through the
		 // result changes this header's children directly.
		 return cmSbmPayDtls;
   }
	/**
	 * Swaps in the given set reference. The previous set is dropped from this object but not
	 * cleared, and passing null makes the getter return null afterwards instead of an empty set.
	 */
	public void setCmSbmPayDtls(Set newSet) {
		 cmSbmPayDtls = newSet;
	}

   /**
    * Also returns the live set, with the same sharing effect as getCmSbmPayDtls.
    */
   public Set getCmSbmMtrHdrs() {
		 return cmSbmMtrHdrs;
}	   
	/**
	 * Replaces the reference as given, so passing null makes the getter return null.
	 */
	public void setCmSbmMtrHdrs(Set newSet) {
		 cmSbmMtrHdrs = newSet;
	}
	
	 /**
	  * Returns the live detail set; changes through it are seen by every holder of this header.
	  */
	 public Set getCmSbmMtrDtls() {
		 return cmSbmMtrDtls;
}	   
	public void setCmSbmMtrDtls(Set newSet) {
		 cmSbmMtrDtls = newSet;
	}
	
	 /**
	  * Returns the live bill-detail set, not a snapshot.
	  */
	 public Set getCmSbmBillDtls() {
		 return cmSbmBillDtls;
}	   
	/**
	 * Replaces the bill-detail set reference, with no copying or merging of the old entries.
	 */
	public void setCmSbmBillDtls(Set newSet) {
		 cmSbmBillDtls = newSet;
	}
	

   @Override
   public String  toString() {
   // Produces "Entity: " followed by the id's own text. On a freshly built bean with a null id
   // this throws NullPointerException, so call setId first.
   return new StringBuilder("Entity: ").append(id.toString()).toString();
}
   
}
