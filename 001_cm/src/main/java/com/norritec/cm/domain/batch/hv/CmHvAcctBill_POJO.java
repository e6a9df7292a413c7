/*
 * Plain bean for an account-bill record, holding a CmHvAcctBill_POJO_Id, account and bill ids, an
 * upload-status lookup and a raw set in cmHvMtrs. Each field has a getter and setter pair that
 * reads or writes it directly, with no checks.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class CmHvAcctBill_POJO {

   private CmHvAcctBill_POJO_Id id;
   private String accountId;
   private String billId;
   private HibernatePOJOLookup hvBillUploadStatus;
   /**
    * Starts as an empty HashSet, so getCmHvMtrs returns a usable set until setCmHvMtrs replaces
    * it.
    */
   private Set cmHvMtrs = new HashSet();

   public CmHvAcctBill_POJO() {
   }

   public CmHvAcctBill_POJO_Id getId() {
      return this.id;
   }

   public void setId(CmHvAcctBill_POJO_Id newId) {
      this.id = newId;
   }

   public String getAccountId() {
      return this.accountId;
   }

   public void setAccountId(String value) {
      this.accountId = value;
   }

   public String getBillId() {
      return this.billId;
   }

   public void setBillId(String value) {
      this.billId = value;
   }

   public HibernatePOJOLookup getHvBillUploadStatus() {
      return this.hvBillUploadStatus;
   }

   public void setHvBillUploadStatus(HibernatePOJOLookup value) {
      this.hvBillUploadStatus = value;
   }

   public Set getCmHvMtrs() {
      return this.cmHvMtrs;
   }

   public void setCmHvMtrs(Set newSet) {
      this.cmHvMtrs = newSet;
   }

   public String toString() {
      // Produces "Entity: " followed by the id's text, so the id must be set before toString is
      // called.
      return new StringBuilder().append("Entity: ").append(this.id.toString()).toString();
   }
}
