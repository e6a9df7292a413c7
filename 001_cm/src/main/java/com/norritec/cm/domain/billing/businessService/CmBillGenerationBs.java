/*
 * Generates and freezes a bill for an account, with the cutoff date chosen from the input, and
 * hands back the new bill's id. change loads the account, sets the accounting date to the process
 * date, disallows estimates and picks the cutoff according to FLD_VAL3. In one case it asks
 * fetchBillSegments for a segment end date from another bill. After generation the bill id is put
 * in root, which becomes the change result. Two private query helpers find the end dates of frozen
 * segments and the service agreement start dates for an account.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmBillGenerationBs 
		extends CmBillGenerationBs_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmBillGenerationBs.class);
	/**
	 * Kept per instance, and BILL_ID is overwritten on each change call.
	 */
	DataElement root = new DataElement();
	@Override
	protected void change(DataElement item) 
			throws ApplicationError 
	{
		logger.info("***--- Into Change Method---***");
		String acctId =item.getString(STRUCTURE.ACCT_ID).trim();
		Account acct = new Account_Id(acctId).getEntity();
		BillGenerationData billGenData = BillGenerationData.Factory.newInstance();
		billGenData.setAccountingDate(this.getProcessDateTime().getDate());
		billGenData.setAreEstimatesAllowed(Bool.FALSE);
		// FLD_VAL3 picks the cutoff. U uses the read date of meter read MR_ID. C uses CUTOFF_DT,
		// or a segment end date in the CA case. Any other value sets no cutoff at all.
		if("U".equalsIgnoreCase(item.getString(STRUCTURE.FLD_VAL3).trim())) 
		{
			logger.info("***--- Using Existing Meter read Id ---***");
			String mrIdStr = item.getString(STRUCTURE.MR_ID).trim();
			MeterRead mr = new MeterRead_Id(mrIdStr).getEntity();
			logger.info("***--- Using Existing Meter read Id Date time ---***"+mr.getReadDateTime());
			billGenData.setCutoffDate(mr.getReadDateTime().getDate());
		}
		else if("C".equalsIgnoreCase(item.getString(STRUCTURE.FLD_VAL3).trim())) 
		{
			logger.info("Meter read is not present ");
			Date cutoffDate = item.get(STRUCTURE.CUTOFF_DT);
			logger.info("***--- cutoffDate Fetched---***"+cutoffDate);
			logger.info("***--- acct Fetched---***"+acct.getId().getIdValue());
			
			// For example, FLD_VAL1 CA with FLD_VAL2 naming a bill takes that bill's segment end
			// date. CA with a blank FLD_VAL2, any other FLD_VAL1, or a blank FLD_VAL1 all fall
			// back to CUTOFF_DT.
			if (!StringUtilities.isBlankOrNull(item.getString(STRUCTURE.FLD_VAL1))) 
			{
				if (item.getString(STRUCTURE.FLD_VAL1).trim().equalsIgnoreCase("CA") && !StringUtilities.isBlankOrNull(item.getString(STRUCTURE.FLD_VAL2)))
				{
					logger.info(" for adjustment only");
					
					String billIdStr = item.getString(STRUCTURE.FLD_VAL2).trim();
					logger.info("***--- Generating Bill in CA---***"+billIdStr);
					
					Date cutOffDateStr = fetchBillSegments(new Bill_Id(billIdStr).getEntity()); 
					logger.info("***--- end date get latest com/frezz bill is ---***"+cutOffDateStr);
					billGenData.setCutoffDate(cutOffDateStr);
				}
				else 
				{					
					 billGenData.setCutoffDate(cutoffDate);
				}
			}
			else 
			{					
				 billGenData.setCutoffDate(cutoffDate);
			}
		} 	
		billGenData.setHasBillingOption(Bool.TRUE);
	
	
		// Generation uses every setting made above, and the id of the returned bill is what goes
		// back to the caller.
		Bill bill = acct.generateAndFreezeBill(billGenData);
		
		logger.info("***--- Bill Id generated ---***"+bill.getId().getIdValue());
		root.put(STRUCTURE.BILL_ID,bill.getId().getIdValue());
		saveLists(null, item, getAbstractDefinition().getBody());
		populateLists(root, null, getAbstractDefinition().getBody());
		setOverrideResultForChange(root);
	}
	/**
	 * Returns the end date of the first bill segment the query returns for the given bill. The
	 * query applies no ordering.
	 */
	public Date fetchBillSegments(Bill bill) 
	{
		logger.info("***--- Start Of Fetching BillSegment ---***");   
		List<BillSegment> bsegList = null;
		StringBuilder queryText = new StringBuilder();		
		queryText.append("from BillSegment bseg where bseg.billId = :billId");
		Query<BillSegment> bsegQuery = createQuery(queryText.toString());		
		// The id is rebuilt from the trimmed id value instead of being taken from bill as it is.
		bsegQuery.bindId("billId", new Bill_Id(bill.getId().getIdValue().trim()));
		Date bsegEndDate = bsegQuery.firstRow().getEndDate();		
		logger.info("***--- End Of Fetching BillSegment ---***");   
		return bsegEndDate;
	}
		/**
		 * Collects the end dates of frozen segments on complete bills of the account and sorts
		 * them by billDate with direction -1, the opposite of the 1 used in getSaStartDate. It
		 * returns the first row.
		 */
		private Date getLatestBillSegEdtDate(Account acct) 
		{
			StringBuilder queryText = new StringBuilder();
			queryText.append("from Bill bill , BillSegment billSeg WHERE bill.account.id =  :acctId AND ");
			queryText.append("bill.id = billSeg.billId AND "
					+ "billSeg.billSegmentStatus = :billStatFlag AND bill.billStatus = :billStatus");
			Query<Date> query = this.createQuery(queryText.toString());
			logger.info("sql query is "+query);
			query.bindId("acctId", (StringId) acct.getId());
			query.bindLookup("billStatFlag", BillSegmentStatusLookup.constants.FROZEN);
			query.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
			query.addResult("billDate", "billSeg.endDate");
			query.orderBy("billDate", -1);
			logger.info("fetched data is  "+query);
			return query.firstRow();
		}
		/**
		 * Lists the account's service agreements with their ids and start dates, sorted by start
		 * date with direction 1. It returns the first row as a QueryResultRow holding saId and
		 * saStartDate.
		 */
		private QueryResultRow getSaStartDate(Account acct) 
		{
			StringBuilder queryText = new StringBuilder();
			queryText.append("FROM ServiceAgreement sa WHERE sa.account.id =  :acctId ");
			Query<QueryResultRow> query = this.createQuery(queryText.toString());
			query.bindId("acctId", (StringId) acct.getId());	
			query.addResult("saId", "sa.id");
			query.addResult("saStartDate", "sa.startDate");
			query.orderBy("saStartDate", 1);
			return query.firstRow();
		}

	}
