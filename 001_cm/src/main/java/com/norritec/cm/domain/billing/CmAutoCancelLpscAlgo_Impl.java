/*
 * Implements the excessive-read auto-cancel spot for one bill segment. The framework supplies the
 * service agreement, bill segment and its reads through the setters, calls invoke, and then reads
 * the segment back through the getters. Invoke first sends a CMLPSC request, built from the soft
 * parameters, to the business service dispatcher and only logs the reply. It then looks for later
 * usable meter reads on the segment's service agreement, or else for the start reads of service
 * points with faulty meters. It sends each register read found as a CMAUTOCNC request, and a
 * "true" cancel switch in a reply moves the segment's start date.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billSegmentType.algorithm.billSegmentAutoCancel.ExcessiveReadAutoCancelAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillSegmentData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/*
Algorithm to execute AutoCancel and LPSC BS.
*/

public class CmAutoCancelLpscAlgo_Impl extends
		CmAutoCancelLpscAlgo_Gen implements
		ExcessiveReadAutoCancelAlgorithmSpot {


	Logger logger = LoggerFactory.getLogger(CmAutoCancelLpscAlgo_Impl.class);

	/**
	 * Set by setServiceAgreement. invoke reads its account and callAutoCancelBS sends its id, so
	 * it must be set before invoke runs.
	 */
	private ServiceAgreement sa;

	private BillSegmentData billSegmentData; // - input/output
	private List<BillSegmentReadData> billSegmentReadData; // = readData for
															// this billSegment
															// - input/output
	private Date accountingDate; // - input
	/**
	 * Filled at the start of invoke from the service agreement; callAutoCancelBS reads it for the
	 * accountId element.
	 */
	private Account account;
	/**
	 * This field and the five after it hold soft parameter values that invoke copies in and writes
	 * into the CMLPSC request.
	 */
	private String tobeLpscSaTypeCode;
	private String more90DaysIntr;
	private String less91DaysIntr;
	
	private String lpscAdjustmentTypeCurrentYearCd;
	private String lpscAdjustmentTypePreviousYearCd;
	private String lpcAdjsutmentType;

	/**
	 * Returns the object given to setBillSegmentData, including any start date that invoke has set
	 * on its bill segment DTO.
	 */
	@Override
	public BillSegmentData getBillSegmentData() {
		logger.debug(new StringBuilder("Out billSegmentData: ").append(
				billSegmentData).toString());
		return this.billSegmentData;
	}

	@Override
	public List<BillSegmentReadData> getBillSegmentReadData() {
		logger.debug(new StringBuilder("Out billSegmentReadData: ").append(
				billSegmentReadData).toString());
		return this.billSegmentReadData;
	}

	@Override
	public void setAccountingDate(Date value) {

		logger.debug(new StringBuilder("Input Accounting Date: ").append(value)
				.toString());
		this.accountingDate = value;

	}

	@Override
	public void setBillSegmentData(BillSegmentData value) {

		logger.debug(new StringBuilder("bill Segment Data: ").append(value)
				.toString());
		this.billSegmentData = value;

	}

	@Override
	public void setBillSegmentReadData(List<BillSegmentReadData> value) {

		logger.debug(new StringBuilder("Input Bill SegmentReadData: ").append(
				value).toString());
		this.billSegmentReadData = value;

	}

	@Override
	public void setRateSchedule(RateSchedule value) {
		// No code required

	}

	@Override
	public void setServiceAgreement(ServiceAgreement value) {
		logger.debug(new StringBuilder("Service Agreement: ").append(value)
				.toString());
		this.sa = value;
	}

	/**
	 * Sent as completeSw in the CMLPSC request. It stays PENDING unless the completeSw soft
	 * parameter is non-blank.
	 */
	private String completeSw = "PENDING";

	@Override
	public void invoke() {
		
		logger.debug("inside the Autocancle and LPSC logic execution algorithm spot...");
		
		// Must run before any callAutoCancelBS call, which reads this field; a null service
		// agreement fails here with a NullPointerException.
		account = sa.getAccount();

		// Day-month-year pattern used to parse the bsegStartDate text that the auto-cancel service
		// returns.
		DateFormat dateFormat = new DateFormat("dd-MM-yyyy");

		tobeLpscSaTypeCode = this.getLpscServiceAgreementType();
		more90DaysIntr = this.getMore90DaysIntr();
		less91DaysIntr = this.getLess91DaysIntr();
		lpscAdjustmentTypeCurrentYearCd = this.getLpscAdjustmentTypeCurrentYearCd();
		lpscAdjustmentTypePreviousYearCd = this.getLpscAdjustmentTypePreviousYearCd();
		lpcAdjsutmentType = this.getLpcAdjsutmentType();
		
		// The lookup only logs when the adjustment type is missing, and processing continues
		// either way. The parameter must be non-null for trim to succeed.
		AdjustmentType_Id adjId = new AdjustmentType_Id(lpcAdjsutmentType.trim());
		if (isNull(adjId.getEntity()))
		{
			logger.debug("the given entity on 'lpcAdjsutmentType' as Adjustment Type doesn't exist...");
		}
		
		if(notBlank(this.getCompleteSw()))
		{
			this.completeSw = this.getCompleteSw();
		}
		
		logger.debug("Exeuting LPSC logic...");
		
		// The LPSC reply is only logged; nothing in it changes the bill segment or the auto-cancel
		// steps below.
		Document reqLpsc = DocumentHelper.createDocument();
		Document resLpsc = DocumentHelper.createDocument();
		Element rootLpsc = reqLpsc.addElement("CMLPSC");

		rootLpsc.addElement("accountId").addText(account.getId().getIdValue());
		rootLpsc.addElement("lpcSaType").addText(tobeLpscSaTypeCode);
		rootLpsc.addElement("more90DaysIntr").addText(more90DaysIntr);
		rootLpsc.addElement("less91DaysIntr").addText(less91DaysIntr);
		rootLpsc.addElement("lpcAdjsutmentTypeCurrYear").addText(lpscAdjustmentTypeCurrentYearCd);
		rootLpsc.addElement("lpcAdjsutmentTypePreYear").addText(lpscAdjustmentTypePreviousYearCd);
		rootLpsc.addElement("lpcAdjsutmentType").addText(lpcAdjsutmentType);
		rootLpsc.addElement("completeSw").addText(completeSw);

		System.out.println();
		logger.debug(reqLpsc.asXML());

		resLpsc = BusinessServiceDispatcher.execute(reqLpsc);
		logger.debug(resLpsc.asXML());
		
		logger.debug("Exeuting Auto Cancel logic...");
	
		// The segment end date anchors both queries below.
		Date billSegmentEndDate = this.billSegmentData.getBillSegmentDto()
				.getEndDate();
		// This local hides the sa field; the queries bind this bill segment's agreement.
		ServiceAgreement sa = this.billSegmentData.getBillSegmentDto()
				.fetchServiceAgreement();

		
		// Selects usable reads (use_on_bill_sw Y) on a meter configuration installed at any
		// service point of the agreement, read within the window bound below. Each read must have
		// at least one register read with read type flag of '50' or more, and must pass the
		// not-exists check on bill segment reads.
		PreparedStatement stmt = this.createPreparedStatement(
				
				"select mr_id from ci_mr mr "+
				" where exists "+
				"      (select 1 from ci_sp_mtr_hist hist "+
				"        where hist.mtr_config_id = mr.mtr_config_id "+
				"        and exists "+
				"            (select 1 from ci_sa_sp sasp "+
				"              where hist.sp_id = sasp.sp_id "+
				"              and sasp.sa_id = :saId)) "+
				" and mr.read_dttm between :billSegmentEndDate and :billSegmentEndDate2 "+
				" and not exists "+
				"        (select 1 from ci_bseg_read bsegread, ci_reg_read regread "+
				"          where bsegread.end_reg_read_id = regread.reg_read_id "+
				"          and mr.mr_id = regread.reg_read_id) "+
				" and exists "+
				"    (select 1 from ci_reg_read regread1 "+
				"      where regread1.mr_id = mr.mr_id "+
				"      and regread1.read_type_flg >= '50') "+
				" and use_on_bill_sw = 'Y'");
		stmt.bindDate("billSegmentEndDate", billSegmentEndDate);
		// BETWEEN includes both ends, so for an end date D the window runs from D to D plus one
		// day.
		stmt.bindDate("billSegmentEndDate2", billSegmentEndDate.addDays(1));
		stmt.bindId("saId", (StringId) sa.getId());
		
		
		SQLResultRow first_row =stmt.firstRow();
		// An empty list sends control to the faulty-meter path; otherwise the matching reads are
		// processed in the else branch.
		List<SQLResultRow> list_ = stmt.list();
		stmt.close();
		
		
		
		// This flag stays TRUE only if every service point visited reports FAULTY, and
		// meterReadList collects the start meter read of each such point.
		Bool checkForAutoCnclExecution = Bool.FALSE;
		List<com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead> meterReadList = new ArrayList<com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead>();
		
		if(list_.isEmpty())
		{
		//Adding meter status check for same status of all MR for a SA
		ServiceAgreementServicePoints sasps = sa.getServicePoints();

		for (ServiceAgreementServicePoint sasp : sasps) {

			// The query takes the status of meters installed (event flag I) at the agreement's
			// service points by a read before the end date and not removed before it. Its binds do
			// not depend on the loop's service point, so each pass runs with the same values.
			PreparedStatement stmtForAutocnclExecution = createPreparedStatement(
					" SELECT mtr.mtr_status_flg"+
					"  FROM ci_sp sp,"+
					"   ci_sp_mtr_hist mtr_hist,"+
					"   ci_mtr_config mtr_config,"+
					"   ci_mtr mtr,"+
					"   ci_sp_mtr_evt sp_mtr_evt,"+
					"   ci_mr mr,"+
					"   ci_sa_sp sa_sp"+
					"  WHERE EXISTS"+
					"   (SELECT 1 "+
					"  \t\tFROM ci_sa_sp sa_sp, ci_sp sp "+
					"  \t\tWHERE sa_sp.sp_id = sp.sp_id "+
					"  \t\tAND sa_sp.start_dttm <:date "+
					"  \t\tAND (sa_sp.stop_dttm IS NULL OR TRUNC(stop_dttm)>:date )"+
					"   \t\tAND sa_sp.sa_id=:saId "+
					"  \t\tAND sa_sp.usage_flg  <> 'C' "+
					"  ) "+
					" AND sp.sp_id= mtr_hist.sp_id "+
					" AND sa_sp.sp_id=sp.sp_id "+
					" AND sa_sp.sa_id=:saId AND mtr_hist.mtr_config_id = mtr_config.mtr_config_id "+
					" AND mtr_config.mtr_id = mtr.mtr_id "+
					" AND mtr_hist.sp_mtr_hist_id = sp_mtr_evt.sp_mtr_hist_id "+
					" AND sp_mtr_evt.sp_mtr_evt_flg = 'I' "+
					" AND sp_mtr_evt.mr_id = mr.mr_id "+
					" AND TRUNC(mr.read_dttm)<:date "+
					" AND (mtr_hist.removal_dttm IS NULL OR mtr_hist.removal_dttm >=:date) "+
					" ORDER BY mtr.mtr_status_flg ASC");
					
			stmtForAutocnclExecution.bindId("saId", (StringId) sa.getId());
			stmtForAutocnclExecution.bindDate("date", billSegmentEndDate);
			
			//set the value to default: ACTIVE
			MeterStatusLookup checkMeterStatus = MeterStatusLookup.constants.ACTIVE;
			
			// With ascending order, the first row carries the lowest status flag. If there is no
			// row, the default ACTIVE stays, and that ends the loop below.
			if(notNull(stmtForAutocnclExecution.firstRow()))
			{
				SQLResultRow row = stmtForAutocnclExecution.firstRow();
				checkMeterStatus = row.getLookup("MTR_STATUS_FLG", MeterStatusLookup.class);
			}
			
			
			// A FAULTY status keeps auto-cancel possible and queues this point's start meter read.
			if(checkMeterStatus.equals(MeterStatusLookup.constants.FAULTY))
			{
				checkForAutoCnclExecution = Bool.TRUE;
				meterReadList.add(sasp.getStartMeterReadId().getEntity());
				
			}
			else
			{
				// Any other status clears the flag and stops the loop, so one non-faulty point
				// turns off auto-cancel for the whole agreement. An agreement with no service
				// points also leaves the flag FALSE.
				checkForAutoCnclExecution = Bool.FALSE;
				break;
			}
			
		}
		
		// Sends every register read of each queued start read to the auto-cancel service.
		if(checkForAutoCnclExecution.isTrue() && !meterReadList.isEmpty())
		{
			for(com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead mtrRead:meterReadList)
			{
				MeterReadRegisterReads regReads = mtrRead.getRegisterReads();
				
				for(RegisterRead regRead:regReads)
				{
					Document res =  DocumentHelper.createDocument();
					
					res = callAutoCancelBS(regRead);
	
					Element resRootElm = res.getRootElement();
					
					// The reply must contain both elements; a missing element makes element()
					// return null, and the call then fails.
					String bsegCancelSw = resRootElm.element("bsegCancelSwitch").getStringValue();
					String startDate = resRootElm.element("bsegStartDate").getStringValue();
					
					// Only the exact text true, after trimming, counts. If several replies say
					// true, the start date from the last one is kept.
					if (bsegCancelSw.trim().equals("true"))
					{
						// If parsing fails, the segment start date becomes Date.MIN.
						Date startDt = Date.MIN;
						try
						{
							startDt = dateFormat.parseDate(startDate);
						}
						catch(Exception e)
						{						
							e.printStackTrace();
						}

						this.billSegmentData.getBillSegmentDto().setStartDate(startDt);
						
					}
				}
		}
		}
		
		
		}
		else
		{
				
		// Later usable reads exist, so each register read of each matching meter read goes to the
		// auto-cancel service, and its reply is handled the same way as above.
		for(SQLResultRow row_ : list_)
		{
			// Loads the meter read entity from the MR_ID column of the query row.
			MeterRead_Id mrId = new MeterRead_Id(row_.getString("MR_ID"));
			com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead mr = mrId.getEntity();
			
			MeterReadRegisterReads regReads = mr.getRegisterReads();
			
			for(RegisterRead regRead:regReads)
			{
				Document res =  DocumentHelper.createDocument();
				
				res = callAutoCancelBS(regRead);

				Element resRootElm = res.getRootElement();
				
				String bsegCancelSw = resRootElm.element("bsegCancelSwitch").getStringValue();
				String startDate = resRootElm.element("bsegStartDate").getStringValue();
				
				if (bsegCancelSw.trim().equals("true"))
				{
					Date startDt = Date.MIN;
					try
					{
						startDt = dateFormat.parseDate(startDate);
					}
					catch(Exception e)
					{						
						e.printStackTrace();
					}

					this.billSegmentData.getBillSegmentDto().setStartDate(startDt);
					
				}
			}

			
		}
	}
	}
	
	
	/**
	 * Builds a CMAUTOCNC request with the account, register read and service agreement ids,
	 * dispatches it, and returns the reply unchanged. invoke must already have set the account
	 * field.
	 */
	private Document callAutoCancelBS(RegisterRead regRead)
	{
		logger.debug("Executing Auto Cancle logic...");
		
		Document req = DocumentHelper.createDocument();
		Document res = DocumentHelper.createDocument();
		Element root = req.addElement("CMAUTOCNC");

		root.addElement("accountId").addText(account.getId().getIdValue());
		
		RegisterRead_Id rr = regRead.getId();
		
		root.addElement("registerReadId").addText(rr.getIdValue());
		
		// Sends the id of the sa field from setServiceAgreement, not the bill segment's agreement
		// that the queries bind.
		root.addElement("saId").addText(sa.getId().getIdValue());
		

		logger.debug(req.asXML());

		res = BusinessServiceDispatcher.execute(req);
		logger.debug(res.asXML());
		
		return res;
	}
	
	
}
