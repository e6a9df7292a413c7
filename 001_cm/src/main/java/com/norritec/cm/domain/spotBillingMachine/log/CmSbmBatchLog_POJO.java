/*
 * Plain mutable bean for the batch-log record. It holds the composite key, the batch, location and
 * file values, three lookup flags, the extract time, two counts, and two raw Sets of child
 * records. Unlike CmSbmBatchLog_Per, it stores lookup columns as generic HibernatePOJOLookup
 * values and keeps untyped Sets. Every setter stores the reference it is given, and every getter
 * returns it, with no validation or freshness check. toString can only run once an id has been
 * set.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class CmSbmBatchLog_POJO {
   /**
    * Composite key; toString dereferences it, so calling toString while it is null throws
    * NullPointerException.
    */
   private CmSbmBatchLog_POJO_Id id;
   private String sbmBatchId;
   private String division;
   private String subDivisionOfficeId;
   private String machineId;
   private String bookNumber;
   /**
    * The lookup columns here are generic HibernatePOJOLookup values rather than the typed lookups
    * that CmSbmBatchLog_Per uses.
    */
   private HibernatePOJOLookup logModeFld;
   private String sbmFileName;
   private HibernatePOJOLookup statusSbmFlag;
   private DateTime fileExtractDateTime;
   /**
    * Both counts are BigInteger, and nothing here ties totalErrCount to totalCount.
    */
   private BigInteger totalErrCount;
   private BigInteger totalCount;
   private HibernatePOJOLookup errorSourceFlag;
   /**
    * Both child sets start empty rather than null; a setter that receives null makes the matching
    * getter return null.
    */
   private Set cmSbmLogDtls = new HashSet();
   private Set cmSbmLogs = new HashSet();

   public CmSbmBatchLog_POJO_Id getId() {
      return this.id;
   }

   public void setId(CmSbmBatchLog_POJO_Id newId) {
      this.id = newId;
   }

   public String getSbmBatchId() {
      return this.sbmBatchId;
   }

   public void setSbmBatchId(String value) {
      this.sbmBatchId = value;
   }

   public String getDivision() {
      return this.division;
   }

   public void setDivision(String value) {
      this.division = value;
   }

   public String getSubDivisionOfficeId() {
      return this.subDivisionOfficeId;
   }

   public void setSubDivisionOfficeId(String value) {
      this.subDivisionOfficeId = value;
   }

   public String getMachineId() {
      return this.machineId;
   }

   public void setMachineId(String value) {
      this.machineId = value;
   }

   public String getBookNumber() {
      return this.bookNumber;
   }

   public void setBookNumber(String value) {
      this.bookNumber = value;
   }

   public HibernatePOJOLookup getLogModeFld() {
      return this.logModeFld;
   }

   public void setLogModeFld(HibernatePOJOLookup value) {
      this.logModeFld = value;
   }

   public String getSbmFileName() {
      return this.sbmFileName;
   }

   public void setSbmFileName(String value) {
      this.sbmFileName = value;
   }

   public HibernatePOJOLookup getStatusSbmFlag() {
      return this.statusSbmFlag;
   }

   public void setStatusSbmFlag(HibernatePOJOLookup value) {
      this.statusSbmFlag = value;
   }

   public DateTime getFileExtractDateTime() {
      return this.fileExtractDateTime;
   }

   public void setFileExtractDateTime(DateTime value) {
      this.fileExtractDateTime = value;
   }

   public BigInteger getTotalErrCount() {
      return this.totalErrCount;
   }

   public void setTotalErrCount(BigInteger value) {
      this.totalErrCount = value;
   }

   public BigInteger getTotalCount() {
      return this.totalCount;
   }

   public void setTotalCount(BigInteger value) {
      this.totalCount = value;
   }

   public HibernatePOJOLookup getErrorSourceFlag() {
      return this.errorSourceFlag;
   }

   public void setErrorSourceFlag(HibernatePOJOLookup value) {
      this.errorSourceFlag = value;
   }

   /**
    * Returns the live set, so a caller that adds to it changes this bean's collection.
    */
   public Set getCmSbmLogDtls() {
      return this.cmSbmLogDtls;
   }

   public void setCmSbmLogDtls(Set newSet) {
      this.cmSbmLogDtls = newSet;
   }

   public Set getCmSbmLogs() {
      return this.cmSbmLogs;
   }

   public void setCmSbmLogs(Set newSet) {
      this.cmSbmLogs = newSet;
   }

   public String toString() {
      // The result is "Entity: " followed by the id's own toString.
      StringBuilder sb = new StringBuilder("Entity: ");
      sb.append(id.toString());
      return sb.toString();
   }
}
