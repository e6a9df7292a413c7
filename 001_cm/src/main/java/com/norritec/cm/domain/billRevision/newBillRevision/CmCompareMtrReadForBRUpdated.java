/*
 * Computes per-register consumption for a bill revision by subtracting readings on an earlier
 * meter read from new readings held on a business object. read takes the meter, fact and bill ids
 * from the page header and finds the meter's newest configuration. It then walks the bill's
 * segments to find the meter read that a matching segment register read started from. For each
 * register in the fact's meter reads group, read stores the reading, sequence and register id in
 * instance fields and calls getRegisterdetails. That method matches on those fields and appends
 * one entry to the REGISTER_DTLS list under root, so all entries from one read call end up in the
 * returned element.
 */
package com.norritec.cm.domain.billRevision.newBillRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmCompareMtrReadForBRUpdated extends CmCompareMtrReadForBRUpdated_Gen 
{
	private final static Logger logger = LoggerFactory.getLogger(CmCompareMtrReadForBRUpdated.class);
	/**
	 * Element returned by read; it owns registerReadingList, so entries appended to that list
	 * appear in the result.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Set once per read call and reused for every register, so every register is compared against
	 * the same earlier meter read.
	 */
	MeterRead_Id prevMrId = null;
	/**
	 * currRegReading, readSeq and regId are loaded for one register at a time and must be set
	 * before each getRegisterdetails call, which reads them.
	 */
	BigDecimal currRegReading = null ;
	String readSeq; 
	String regId;
	/**
	 * Created once with the instance, so rows added by every getRegisterdetails call accumulate in
	 * this single list.
	 */
	ItemList<DataElement> registerReadingList = root.newList(STRUCTURE.list_REGISTER_DTLS.name);
	
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError
	{
		
		String factId = getInputHeader().get(STRUCTURE.HEADER.FACT_ID).trim();
		logger.info(" fact Id is >>>>>>>>>> " + factId);
		
		String billId = getInputHeader().get(STRUCTURE.HEADER.BILL_ID).trim();
		logger.info(" bill Id is >>>>>>>>>> " + billId);
		
		String mtrId = getInputHeader().get(STRUCTURE.HEADER.MTR_ID);
		logger.info("***---mtrConfigId----****" + mtrId);
				
		String mtrConfigId = geMeterConfigId(new Meter_Id(mtrId)).getIdValue();
		// The earlier read is the start read of the newest electric bill segment whose register
		// read belongs to this configuration.
		prevMrId = fetchMeterReadId(new MeterConfiguration_Id(mtrConfigId).getEntity(), new Bill_Id(billId));
		logger.info("prev mr id is " + prevMrId);
		
		BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");
		boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
		boInstance = BusinessObjectDispatcher.read(boInstance);
		COTSInstanceNode factDataArea = boInstance.getGroup("factDataArea");
		COTSInstanceNode mtrReadsGrp = factDataArea.getGroup("mtrReads");
		Iterator<COTSInstanceListNode> registerIterate = mtrReadsGrp.getList("registers").iterator();
				while (registerIterate.hasNext()) {
					COTSInstanceNode regNode = (COTSInstanceNode) registerIterate.next();
					// Scaled to two decimals half-up to match the previous reading's scale, so for
					// example "120.345" becomes 120.35.
					currRegReading = new BigDecimal(regNode.getFieldAndMD("reading").getXMLValue().trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
					readSeq = regNode.getFieldAndMD("readSequence").getXMLValue().trim();
					regId = regNode.getFieldAndMD("registerId").getXMLValue().trim();
					// Each register issues its own query against the same meter read, and only
					// rows matching this register's sequence and id are added.
					getRegisterdetails(prevMrId.getIdValue());
					}
				
				logger.info("currRegReading is----*** " + currRegReading + " readseq" );
				

		
		logger.info("----End of the program----");
		return root;
	}
	
	/*
	 * Private Method to fetch the latest meter configuration id (by effective date) of a meter.
	 */
	private MeterConfiguration_Id geMeterConfigId(Meter_Id mtrId) {

		logger.info("***--- Start of geMeterConfigId Function ---***");
		MeterConfiguration_Id mtrConfigId=null;
		StringBuilder queryBuilder = new StringBuilder();
		queryBuilder.append("from MeterConfiguration mtrConfig where mtrConfig.meter.id = :mtrId");
		Query<QueryResultRow> query = createQuery(queryBuilder.toString());

		query.bindId("mtrId", mtrId);
		query.addResult("efftDate", "mtrConfig.effectiveDateTime");
		query.addResult("mtrConfigId", "mtrConfig.id");
		// -1: descending
		query.orderBy("efftDate", -1);
		// Rows are ordered by effective date descending, so the first row is the newest
		// configuration; without any row the method returns null.
		if(!isNull(query.firstRow())) {
			logger.info("***--- MeterConfig Found ---***");
			 mtrConfigId = (MeterConfiguration_Id) query.firstRow().getId("mtrConfigId", MeterConfiguration.class);
		}
		logger.info("***--- mtrConfigId Fetched ---***"+mtrConfigId);
		logger.info("***--- End of geMeterConfigId Function ---***");
		return mtrConfigId;
	}
	
	public MeterRead_Id fetchMeterReadId(MeterConfiguration mtrConfig, Bill_Id billId){
		logger.info("***--- Start of  fetchMeterReadId function---***");
		logger.info("***---mtrConfig ---***" + mtrConfig);
		logger.info("***--- bill id ---***" + billId);
		
		MeterRead_Id metrId = null;
		BillSegment latestBillSeg = null;
		StringBuilder queryBuilder = new StringBuilder();
		// Joins segments to the requested bill, keeping only bills whose offCycleBillGeneratorId
		// is a single blank.
		queryBuilder.append(" from BillSegment bseg , Bill bill where bseg.billId=bill.id  and bill.id=:billId and bill.offCycleBillGeneratorId=' ' ");
		
		Query<QueryResultRow> caseQuery = createQuery(queryBuilder.toString());
		caseQuery.bindId("billId", billId);
		caseQuery.addResult("startDate", "bseg.startDate");
		caseQuery.addResult("billSeg", "bseg");
		// -1: descending
		caseQuery.orderBy("startDate", -1);
		
		
		List<QueryResultRow> bsegIdResultRows = caseQuery.list();
		if (notNull(bsegIdResultRows)) {
			// The label lets a match inside the register-read loop leave both loops at once, so
			// the first match wins.
			bsegLoop:
			for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
				latestBillSeg = (BillSegment) bsegIdResultRow.get("billSeg");
				logger.info("fectched bseg id is " + latestBillSeg);
				ServiceAgreement sa= latestBillSeg.getServiceAgreement();
				ServiceAgreementType satype = sa.getServiceAgreementType();
				logger.info("fecthed sa type is " + satype);
				
				// Only segments whose agreement type has service type "E" after trimming are
				// searched; all others are passed over.
				if(satype.getServiceType().getId().getIdValue().trim().equals("E")) {
				Iterator<BillSegmentRegisterRead> bsegMtrItr  = latestBillSeg.getRegisterReads().iterator();
				while(bsegMtrItr.hasNext()) {
					BillSegmentRegisterRead bsegMtrNode = bsegMtrItr.next();
					//Comparing meterconfig id and if same stop searching the bill segments
					if(bsegMtrNode.getStartRegisterReadId().getEntity().getMeterRead().getMeterConfiguration().getId().getIdValue().equalsIgnoreCase(mtrConfig.getId().getIdValue().trim())) {
						logger.info("same meter configid found" + mtrConfig.getId().getIdValue().trim());
						// The start register read's meter read is taken, i.e. the reading at the
						// start of the segment period.
						metrId = bsegMtrNode.getStartRegisterReadId().getEntity().getMeterRead().getId();
						break bsegLoop;
						
					}
				}
				
				logger.info("meter read id fetched from bseg is " + metrId + " and bseg id is " + latestBillSeg + "previous mtr id****");
				}
			}
		}
			logger.info("***--- Meter Read Id Fetched---***" + metrId);
			
		
		// Null when no segment of the bill has a register read on the given configuration.
		return metrId;
	}
	
	
	/**
	 * Reads every register reading on the given meter read and appends one list entry for each row
	 * whose sequence and register id equal readSeq and regId, ignoring case, carrying current
	 * minus previous reading as consumption.
	 */
	private void getRegisterdetails(String meterreadId) {
		logger.info("Into the get Latestmtrremak >>>>>>>>>");
		String uom = "";
		String registerId=null;
		BigDecimal previousRegRead=null;
		BigDecimal consumption=null;
		String seqNumber=null;
		String tou=null;

		StringBuilder queryString= new StringBuilder();
		
		queryString.append(" select reg.read_seq SEQ, reg.reg_id REGID, regd.reg_reading REGREAD, reg.uom_cd UOM, tou_cd TOU ");
		queryString.append(" from ci_reg reg, ci_reg_read regd where regd.mr_id =:mrReadId and regd.reg_id = reg.reg_id ");
		
		PreparedStatement mtrReadStmt = createPreparedStatement(queryString.toString());
		mtrReadStmt.bindString("mrReadId", meterreadId, "MR_ID");
		List<SQLResultRow> contQtyList = mtrReadStmt.list();
		Iterator<SQLResultRow>iterator =contQtyList.iterator();
		// Starts at 1 and grows once per matched row, so the logged total is the match count plus
		// one.
		int i=1;
		while (iterator.hasNext()) {
			SQLResultRow sqlResult=iterator.next();
			// SEQ is read through get and toString because the sequence column is not read as a
			// string; the text is then compared with readSeq.
			seqNumber=sqlResult.get("SEQ").toString().trim();
			registerId=sqlResult.getString("REGID").trim();
			uom=sqlResult.getString("UOM").trim();
			tou=sqlResult.getString("TOU").trim();
			// Scaled like the current reading so the difference keeps two decimals.
			previousRegRead=sqlResult.getBigDecimal("REGREAD").setScale(2,BigDecimal.ROUND_HALF_UP);
			if((seqNumber.equalsIgnoreCase(readSeq)) && (registerId.equalsIgnoreCase(regId))) {
					// For example, a current reading of 150.25 against a previous 120.10 gives
					// consumption 30.15; a lower current reading gives a negative value.
					consumption=(currRegReading.subtract(previousRegRead)).setScale(2, BigDecimal.ROUND_HALF_UP);
				
					logger.info("curent registerRead >>>>>>>> " + consumption);
					logger.info("previousRegRead >>>>>>>>>>>> " + previousRegRead);
					logger.info("consumption >>>>>>>>>>>> " + consumption);
					logger.info("seqNumber >>>>>>>>>>>> " + seqNumber);
					logger.info("uom >>>>>>>>>>>> " + uom);
					logger.info("curent registerRead >>>>>>>> " + consumption);
					logger.info("register Id >>>>>>>> " + registerId);
					
					DataElement pAltLineElement = registerReadingList.newDataElement();
					
					// SEQ_NO is a BigInteger field, so the trimmed sequence text is parsed, e.g.
					// "2" becomes 2; non-numeric text would throw NumberFormatException.
					pAltLineElement.put(STRUCTURE.list_REGISTER_DTLS.SEQ_NO, new BigInteger(seqNumber));
					pAltLineElement.put(STRUCTURE.list_REGISTER_DTLS.REG_ID, registerId);
					pAltLineElement.put(STRUCTURE.list_REGISTER_DTLS.UOM_CD, uom);
					pAltLineElement.put(STRUCTURE.list_REGISTER_DTLS.TOU_CD, tou);
					// The reading field carries the computed consumption, not the raw register
					// reading.
					pAltLineElement.put(STRUCTURE.list_REGISTER_DTLS.REG_READING, consumption);
					
					i=i+1;
				
				
			}
				
		}
		logger.info("total number register fetched" + i);
		
	
	}
	
	

}
