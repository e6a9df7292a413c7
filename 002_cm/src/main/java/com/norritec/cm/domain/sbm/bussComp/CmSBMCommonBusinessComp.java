/*
 * Declares the shared SBM business component: binder checks by bill cycle or account, pre-check id
 * lookup, record counts, binder status updates and SBM bill id updates. Callers get an instance
 * from the current session through the nested Factory. The status-update batch relies on
 * fetchPreCheckIds to pick its work and on updateBinderStatus to process each unit.
 */
package com.norritec.cm.domain.sbm.bussComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id;

import java.util.List;

public interface CmSBMCommonBusinessComp extends BusinessComponent {

	public boolean checkSBMBinder(BillCycle_Id billcycle);
	public boolean checkSBMBinderOnAccountID(Account_Id accountId);
	/**
	 * The status-update batch passes INIT_BINDER, "I" and its process date, and reads the PRE_ID
	 * column from each returned row; it treats null and an empty list alike.
	 */
	public List<SQLResultRow> fetchPreCheckIds(BinderStatusLookup binderStatus, String proposedOpsListStatus, Date processDateTime);
	public Integer fetchSBMRecordsCount(String recordCode, String valueIn);
	public Integer fetchSBMExtrCount(Cmchkpradt_Id preId, String recordCode);
	public Integer fetchPradtRdCounts(Cmchkpradt_Id preId, String meterReadingTypeFlg1, String valueRead, String readSrc, String msrmntCond);
	/**
	 * The status-update batch passes the entity looked up from each pre-check id, BILL_SEND and
	 * the system date, and ignores the returned Boolean.
	 */
	public Boolean updateBinderStatus(Cmchkpradt binderId, BinderStatusLookup binderStatus, Date procDttm);
	public CmSbmHdr_Id getSbmBill(Account_Id accountId, Cmchkpradt_Id binderId);
	public Boolean updateSBMBillId(Cmchkpradt cmchkpradtId, String service, Bill billEntity);
	public Boolean updateSBMBillIdNew(Cmchkpradt cmchkpradtId, String service, Bill billEntity, Account billAccountEntity);
	public Boolean updateSBMBillDetailId(String cmSbmHdr, String sbmBillDetailId);
	
	public static class Factory {
		/**
		 * Resolves the implementation from the current session each time and casts it to this
		 * interface.
		 */
		public static CmSBMCommonBusinessComp newInstance() {
			return (CmSBMCommonBusinessComp) SessionHolder.getSession()
					.getBusinessComponent(CmSBMCommonBusinessComp.class);
		}
	}

}
